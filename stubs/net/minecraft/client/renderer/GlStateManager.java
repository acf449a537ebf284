// Stand-in for Minecraft: GL state calls; do nothing. Not the real class; written from the mod's callers.
package net.minecraft.client.renderer;

public class GlStateManager {
    /** disableDepth */
    public static void func_179097_i() {
    }

    /** enableDepth */
    public static void func_179126_j() {
    }

    /** color */
    public static void func_179131_c(float r, float g, float b, float a) {
    }
}
