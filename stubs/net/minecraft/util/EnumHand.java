// Stand-in for Minecraft: hand. Not the real class; written from the mod's callers.
package net.minecraft.util;

public enum EnumHand {
    /**
     * Minecraft also has OFF_HAND.
     */
    MAIN_HAND
}
