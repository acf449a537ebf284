// Stand-in for Minecraft: the texture manager. Not the real class; written from the mod's callers.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /** bindTexture: a texture missing from the classpath is an error. */
    public void func_110577_a(ResourceLocation location) {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        // The game logs and binds a missing-texture image instead of throwing.
        if (TextureManager.class.getClassLoader().getResource(path) == null)
            throw new IllegalStateException("Missing texture: " + path);
    }
}
