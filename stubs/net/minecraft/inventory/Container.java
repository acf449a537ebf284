// Stand-in for Minecraft: container. Not the real class; written from the mod's callers.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();

    public abstract boolean func_75145_c(EntityPlayer player);

    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    public void func_75130_a(IInventory inventory) { }

    public void func_75134_a(EntityPlayer player) { }

    /** transferStackInSlot (Shift-click): here, as in the game, the slot's stack as it is; containers override it. */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return field_75151_b.get(index).func_75211_c();
    }

    /**
     * mergeItemStack: moves the stack into the slots from start up to end (backwards when reverse),
     * first onto stacks of the same item and damage, then into empty slots, up to the max stack
     * size; what moved leaves the given stack. True when anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        int before = stack.field_77994_a;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && stack.field_77994_a > 0; i++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - i : start + i);
                ItemStack target = slot.func_75211_c();
                // Only item and damage are matched; the game also compares NBT tags.
                if (pass == 0 && stack.func_77969_a(target)) {
                    int moved = Math.max(0, Math.min(stack.field_77994_a, target.func_77976_d() - target.field_77994_a));
                    target.field_77994_a += moved;
                    stack.field_77994_a -= moved;
                } else if (pass == 1 && target == null) {
                    ItemStack put = stack.func_77946_l();
                    put.field_77994_a = Math.min(stack.field_77994_a, stack.func_77976_d());
                    slot.func_75215_d(put);
                    stack.field_77994_a -= put.field_77994_a;
                }
            }
        }
        return stack.field_77994_a != before;
    }
}
