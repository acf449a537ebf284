// Stand-in for LWJGL: OpenGL calls; do nothing. Not the real class; written from the mod's callers.
package org.lwjgl.opengl;

public class GL11 {
    public static void glColor4f(float red, float green, float blue, float alpha) {
    }
}
