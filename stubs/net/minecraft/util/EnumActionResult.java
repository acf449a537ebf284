// Stand-in for Minecraft: outcome of an action. Not the real class; written from the mod's callers.
package net.minecraft.util;

public enum EnumActionResult {
    /**
     * Minecraft also has FAIL.
     */
    SUCCESS, PASS
}
