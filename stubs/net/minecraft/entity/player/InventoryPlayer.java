// Stand-in for Minecraft: player inventory. Not the real class; written from the mod's callers.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public final ItemStack[] field_70462_a = new ItemStack[36];
    public final EntityPlayer field_70458_d;
    private ItemStack held;

    public InventoryPlayer(EntityPlayer player) { field_70458_d = player; }

    public int func_70302_i_() { return field_70462_a.length; }

    @Override
    public ItemStack func_70301_a(int index) { return field_70462_a[index]; }

    @Override
    public void func_70299_a(int index, ItemStack stack) { field_70462_a[index] = stack; }

    /**
     * Fills stacks of the same item and damage up to the max stack size, then empty slots. What does
     * not fit stays in the given stack; true when all of it went in.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0) {
            return false;
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            ItemStack slot = field_70462_a[i];
            // Only item and damage are matched; the game also requires equal NBT tags.
            if (slot != null && slot.func_77969_a(stack)) {
                int moved = Math.max(0, Math.min(stack.field_77994_a, slot.func_77976_d() - slot.field_77994_a));
                slot.field_77994_a += moved;
                stack.field_77994_a -= moved;
            }
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            if (field_70462_a[i] == null) {
                ItemStack put = stack.func_77946_l();
                put.field_77994_a = Math.min(stack.field_77994_a, stack.func_77976_d());
                field_70462_a[i] = put;
                stack.field_77994_a -= put.field_77994_a;
            }
        }
        return stack.field_77994_a <= 0;
    }

    public ItemStack func_70445_o() { return held; }

    public void func_70437_b(ItemStack stack) { held = stack; }
}
