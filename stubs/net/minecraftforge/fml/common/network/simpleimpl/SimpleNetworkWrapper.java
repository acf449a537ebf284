// Stand-in for Forge: a network channel; messages go through a netty ByteBuf. Not the real class; written from the mod's callers.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    public final String channelName;
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Class<?>, Integer> ids = new HashMap<>();
    private final Map<Integer, IMessageHandler<?, ?>> serverHandlers = new HashMap<>();

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler,
            Class<REQ> type, int id, Side side) {
        types.put(id, type);
        ids.put(type, id);
        if (side == Side.SERVER) {
            try {
                serverHandlers.put(id, handler.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Writes the id byte and the message into a ByteBuf, reads a new message of that id back from it and
     * hands it to the server handler, with the player (Minecraft's) as the server handler's player.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void sendToServer(IMessage message) {
        Integer id = ids.get(message.getClass());
        if (id == null)
            throw new IllegalArgumentException("Message not registered on " + channelName + ": " + message.getClass());
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(id);
        message.toBytes(buf);

        int readId = buf.readUnsignedByte();
        IMessage received;
        try {
            received = types.get(readId).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        received.fromBytes(buf);
        IMessageHandler handler = serverHandlers.get(readId);
        if (handler == null)
            return;
        EntityPlayerMP player = (EntityPlayerMP) Minecraft.func_71410_x().field_71439_g;
        // Runs the handler at once on the calling thread and drops its reply; Forge sends the
        // bytes to the server and the reply back.
        handler.onMessage(received, new MessageContext(new NetHandlerPlayServer(player)));
    }
}
