// Stand-in for Minecraft: the resource manager (assets/<domain>/<path> on the classpath). Not the real class; written from the mod's callers.
package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    /** A resource missing from the classpath throws FileNotFoundException. */
    IResource func_110536_a(ResourceLocation location) throws IOException;
}
