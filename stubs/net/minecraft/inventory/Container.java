// Stand-in for Minecraft: container. Not the real class; written from the mod's callers.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();

    public abstract boolean func_75145_c(EntityPlayer player);

    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    public void func_75130_a(IInventory inventory) { }

    public void func_75134_a(EntityPlayer player) { }
}
