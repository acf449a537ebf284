// Stand-in for Minecraft: crafting result. Not the real class; written from the mod's callers.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCraftResult implements IInventory {
    private ItemStack result;

    @Override
    public int func_70302_i_() { return 1; }

    @Override
    public ItemStack func_70301_a(int index) { return result; }

    @Override
    public void func_70299_a(int index, ItemStack stack) { result = stack; }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = result;
        result = null;
        return stack;
    }

    @Override
    public void func_70296_d() { }
}
