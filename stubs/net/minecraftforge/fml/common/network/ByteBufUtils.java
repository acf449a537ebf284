// Stand-in for Forge: item stacks on a netty ByteBuf. Not the real class; written from the mod's callers.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;

public class ByteBufUtils {
    /** A presence flag, then the stack's NBT (none for null). */
    public static void writeItemStack(ByteBuf to, ItemStack stack) {
        // Forge writes an item id (-1 for null), count and damage instead.
        to.writeBoolean(stack != null);
        if (stack == null)
            return;
        try {
            CompressedStreamTools.func_74800_a(stack.serializeNBT(), new ByteBufOutputStream(to));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Null for a null stack, or one whose item is not registered. */
    public static ItemStack readItemStack(ByteBuf from) {
        if (!from.readBoolean())
            return null;
        try {
            return ItemStack.func_77949_a(CompressedStreamTools.func_74794_a(new DataInputStream(new ByteBufInputStream(from))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
