// Stand-in for Minecraft: crafting result slot. Not the real class; written from the mod's callers.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

public class SlotCrafting extends Slot {
    public SlotCrafting(EntityPlayer player, InventoryCrafting matrix, IInventory result, int index, int x, int y) {
        super(result, index, x, y);
    }
}
