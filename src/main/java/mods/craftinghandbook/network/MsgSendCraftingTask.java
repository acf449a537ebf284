/*
 * Carries a crafting request from client to server: an output stack plus a list of nine-int slot
 * arrays. sendMessage builds and sends it only for non-null output and a non-empty list. The wire
 * format is the list count, then the stack, then nine ints per array, and fromBytes reads that
 * order back. The server Handler queues a task that calls CraftingHelper.craftItemForPlayer with
 * the sending player and the decoded data.
 */
package mods.craftinghandbook.network;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import mods.craftinghandbook.helper.CraftingHelper;
import mods.craftinghandbook.registry.MessageRegistry;

import net.minecraft.item.ItemStack;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgSendCraftingTask implements IMessage
{
	private ItemStack output = null;
	/**
	 * Array count written first so fromBytes knows how many nine-int groups follow.
	 */
	private int size = 0;
	private List<Integer[]> inputSlotList = new ArrayList<Integer[]>();
	
	public MsgSendCraftingTask()
	{
		
	}
	
	public MsgSendCraftingTask(ItemStack output, List<Integer[]> inputSlotList)
	{
		this.size = inputSlotList.size();
		this.output = output;
		this.inputSlotList = inputSlotList;
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		// Example: two slot arrays are sent as int 2, the stack, then 18 ints.
		buf.writeInt(this.size);
		ByteBufUtils.writeItemStack(buf, output);
		for(Integer[] array : this.inputSlotList)
		{
			// Each array must hold exactly nine non-null values: fromBytes always reads nine per
			// array, and a null Integer fails on unboxing.
			for(Integer slot : array)
			{
				buf.writeInt(slot);
			}
		}
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.size = buf.readInt();
		this.output = ByteBufUtils.readItemStack(buf);
		for(int listIndex = 0; listIndex < this.size; listIndex++)
		{
			// Fixed length of nine matches the nine-slot layout written by toBytes.
			Integer[] array = new Integer[9];
			for(int i = 0; i < 9; i++)
			{
				array[i] = buf.readInt();
			}
			this.inputSlotList.add(array);
		}
	}
	
	public static class Handler implements IMessageHandler<MsgSendCraftingTask, IMessage>
	{
		@Override
		public IMessage onMessage(final MsgSendCraftingTask message, final MessageContext ctx)
		{
			IThreadListener mainThread = (WorldServer) ctx.getServerHandler().field_147369_b.func_130014_f_();
			mainThread.func_152344_a(new Runnable()
			{
				@Override
				public void run()
				{
					// Runs later on the queued task rather than inside onMessage, using the player
					// from the server handler that received the message.
					CraftingHelper.craftItemForPlayer(ctx.getServerHandler().field_147369_b, message.output, message.inputSlotList);
				}
			});
			return null;
		}
	}
	
	public static void sendMessage(ItemStack output, List<Integer[]> slots)
	{
		// Nothing is sent when slots is null or empty or output is null, so the server never
		// receives an empty request.
		if(slots != null && slots.size() > 0 && output != null)
		{
			MessageRegistry.network.sendToServer(new MsgSendCraftingTask(output, slots));
		}
	}
}
