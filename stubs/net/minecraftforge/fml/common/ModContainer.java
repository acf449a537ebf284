// Stand-in for Forge: a loaded mod. Not the real class; written from the mod's callers.
package net.minecraftforge.fml.common;

public class ModContainer {
    private final String modId;
    private final String name;
    private final Object mod;

    public ModContainer(String modId, String name, Object mod) {
        this.modId = modId;
        this.name = name;
        this.mod = mod;
    }

    public String getModId() {
        return modId;
    }

    public String getName() {
        return name;
    }

    public Object getMod() {
        return mod;
    }
}
