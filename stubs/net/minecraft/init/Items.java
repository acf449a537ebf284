// Stand-in for Minecraft: vanilla items. Not the real class; written from the mod's callers.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151099_bA = Item.func_111206_d("writable_book");
}
