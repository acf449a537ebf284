// Stand-in for Minecraft: lighting switches; do nothing. Not the real class; written from the mod's callers.
package net.minecraft.client.renderer;

public class RenderHelper {
    /** enableGUIStandardItemLighting */
    public static void func_74520_c() {
    }

    /** disableStandardItemLighting */
    public static void func_74518_a() {
    }
}
