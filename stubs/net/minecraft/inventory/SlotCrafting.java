// Stand-in for Minecraft: crafting result slot. Not the real class; written from the mod's callers.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class SlotCrafting extends Slot {
    private final InventoryCrafting matrix;

    public SlotCrafting(EntityPlayer player, InventoryCrafting matrix, IInventory result, int index, int x, int y) {
        super(result, index, x, y);
        this.matrix = matrix;
    }

    /** Taking the result uses up one of each grid stack; the grid tells its container, which recomputes the result. */
    @Override
    public void func_82870_a(EntityPlayer player, ItemStack stack) {
        // Unlike the game, no container items such as buckets are handed back.
        for (int i = 0; i < matrix.func_70302_i_(); i++) {
            ItemStack cell = matrix.func_70301_a(i);
            if (cell != null) {
                cell.field_77994_a--;
                matrix.func_70299_a(i, cell.field_77994_a > 0 ? cell : null);
            }
        }
    }
}
