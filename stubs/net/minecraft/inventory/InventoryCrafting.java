// Stand-in for Minecraft: crafting grid. Not the real class; written from the mod's callers.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCrafting implements IInventory {
    private final ItemStack[] stacks;
    private final Container container;
    private final int width;
    private final int height;

    public InventoryCrafting(Container container, int width, int height) {
        this.container = container;
        this.width = width;
        this.height = height;
        this.stacks = new ItemStack[width * height];
    }

    public int func_70302_i_() { return stacks.length; }

    @Override
    public ItemStack func_70301_a(int index) { return stacks[index]; }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        stacks[index] = stack;
        container.func_75130_a(this);
    }

    public ItemStack func_70304_b(int index) {
        ItemStack stack = stacks[index];
        stacks[index] = null;
        container.func_75130_a(this);
        return stack;
    }

    /** As in Minecraft, the first argument is the column (x), the second the row (y); null outside the grid. */
    public ItemStack func_70463_b(int x, int y) {
        return x >= 0 && x < width && y >= 0 && y < height ? stacks[x + y * width] : null;
    }

    public int func_174922_i() { return width; }

    public int func_174923_h() { return height; }
}
