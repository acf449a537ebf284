// Stand-in for Minecraft: inventory. Not the real class; written from the mod's callers.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    ItemStack func_70301_a(int index);

    void func_70299_a(int index, ItemStack stack);
}
