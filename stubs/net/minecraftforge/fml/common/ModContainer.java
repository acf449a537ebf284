// Stand-in for Forge: a loaded mod. Not the real class; written from the mod's callers.
package net.minecraftforge.fml.common;

public class ModContainer {
    private final String modId;
    private final String name;

    public ModContainer(String modId, String name) {
        this.modId = modId;
        this.name = name;
    }

    public String getModId() {
        return modId;
    }

    public String getName() {
        return name;
    }
}
