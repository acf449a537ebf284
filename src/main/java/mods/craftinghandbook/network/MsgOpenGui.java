/*
 * Network message carrying a single GUI id. toBytes and fromBytes write and read that id as one
 * int. On receipt, Handler queues a task on the IThreadListener taken from the sending player's
 * world, and the task opens that GUI for the player.
 */
package mods.craftinghandbook.network;

import io.netty.buffer.ByteBuf;

import mods.craftinghandbook.CraftingHandbook;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgOpenGui implements IMessage
{
	private int guiID = 0;
	
	/**
	 * The empty constructor lets the message be created before fromBytes fills guiID.
	 */
	public MsgOpenGui()
	{
		
	}
	
	public MsgOpenGui(int id)
	{
		this.guiID = id;
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.guiID);
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.guiID = buf.readInt();
	}

	public static class Handler implements IMessageHandler<MsgOpenGui, IMessage>
	{
		@Override
		public IMessage onMessage(final MsgOpenGui message, final MessageContext ctx)
		{
			// The cast to WorldServer assumes the message arrives through a server handler, whose
			// player's world provides the thread listener.
			IThreadListener mainThread = (WorldServer) ctx.getServerHandler().field_147369_b.func_130014_f_();
			mainThread.func_152344_a(new Runnable()
			{
				@Override
				public void run()
				{
					// The player is looked up again inside the task, so it is the one current when
					// the task runs.
					EntityPlayer player = ctx.getServerHandler().field_147369_b;
					if (player != null)
					{
						player.openGui(CraftingHandbook.instance, message.guiID, player.func_130014_f_(), 0, 0, 0);
					}
				}
			});
			// Returns null, so no reply message is sent.
			return null;
		}
	}
}
