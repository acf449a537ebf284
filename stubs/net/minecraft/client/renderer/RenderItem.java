// Stand-in for Minecraft: the item renderer; draws nothing. Not the real class; written from the mod's callers.
package net.minecraft.client.renderer;

import net.minecraft.item.ItemStack;

public class RenderItem {
    /** renderItemIntoGUI */
    public void func_175042_a(ItemStack stack, int x, int y) {
    }
}
