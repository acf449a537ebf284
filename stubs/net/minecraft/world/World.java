// Stand-in for Minecraft: world. Not the real class; written from the mod's callers.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class World {
    public final boolean field_72995_K;
    /**
     * Minecraft's World has no such list.
     */
    public final List<ItemStack> droppedStacks = new ArrayList<>();

    public World(boolean isRemote) { field_72995_K = isRemote; }
}
