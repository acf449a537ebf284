// Stand-in for Forge: the pre-initialization event. Not the real class; written from the mod's callers.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    /** "config" in the game folder (the working directory). */
    public File getModConfigurationDirectory() {
        return new File("config");
    }
}
