// Stand-in for Minecraft: the base of screens; its draw calls draw nothing. Not the real class; written from the mod's callers.
package net.minecraft.client.gui;

public class Gui {
    /** drawModalRectWithCustomSizedTexture */
    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
    }

    /** drawTexturedModalRect */
    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
    }

    /** drawTexturedModalRect with float position */
    public void func_175174_a(float x, float y, int u, int v, int width, int height) {
    }
}
