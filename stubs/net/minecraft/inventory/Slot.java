// Stand-in for Minecraft: container slot. Not the real class; written from the mod's callers.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory field_75224_c;
    public int field_75223_e;
    public int field_75221_f;
    private final int index;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.field_75224_c = inventory;
        this.index = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    public boolean func_75216_d() { return func_75211_c() != null; }

    public ItemStack func_75211_c() { return field_75224_c.func_70301_a(index); }

    /** putStack */
    public void func_75215_d(ItemStack stack) { field_75224_c.func_70299_a(index, stack); }

    /** onSlotChanged: the game marks the inventory changed to send it; this host has nothing to send. */
    public void func_75218_e() { }

    /** onPickupFromSlot: nothing for a plain slot. */
    public void func_82870_a(EntityPlayer player, ItemStack stack) { }
}
