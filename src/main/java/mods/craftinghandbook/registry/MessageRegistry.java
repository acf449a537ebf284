/*
 * Opens a network channel named by the mod id and registers two messages, each with its own
 * discriminator.
 */
package mods.craftinghandbook.registry;

import mods.craftinghandbook.network.MsgOpenGui;
import mods.craftinghandbook.network.MsgSendCraftingTask;
import mods.craftinghandbook.util.References;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class MessageRegistry 
{
	public static SimpleNetworkWrapper network;
	
	public static void init()
    {
		network = NetworkRegistry.INSTANCE.newSimpleChannel(References.MODID);
		// Each discriminator must be unique within the channel. Side.SERVER makes these handlers
		// run on the server when a client sends the message.
		network.registerMessage(MsgSendCraftingTask.Handler.class, MsgSendCraftingTask.class, 0, Side.SERVER);
		network.registerMessage(MsgOpenGui.Handler.class, MsgOpenGui.class, 1, Side.SERVER);
	}
}
