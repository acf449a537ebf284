// Stand-in for Minecraft: crafting result. Not the real class; written from the mod's callers.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCraftResult implements IInventory {
    private ItemStack result;

    @Override
    public ItemStack func_70301_a(int index) { return result; }

    @Override
    public void func_70299_a(int index, ItemStack stack) { result = stack; }
}
