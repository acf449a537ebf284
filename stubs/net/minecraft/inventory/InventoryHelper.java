// Stand-in for Minecraft: item dropping. Not the real class; written from the mod's callers.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryHelper {
    /** The world keeps the dropped stack in its droppedStacks list. */
    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
        // The game spawns item entities in the world instead.
        world.droppedStacks.add(stack);
    }
}
