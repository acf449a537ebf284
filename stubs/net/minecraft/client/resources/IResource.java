// Stand-in for Minecraft: a resource read from the classpath. Not the real class; written from the mod's callers.
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    InputStream func_110527_b();
}
