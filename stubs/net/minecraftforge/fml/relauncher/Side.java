// Stand-in for Forge: the side. Not the real class; written from the mod's callers.
package net.minecraftforge.fml.relauncher;

public enum Side {
    /**
     * Forge also has CLIENT.
     */
    SERVER
}
