// Stand-in for Minecraft: outcome with a result. Not the real class; written from the mod's callers.
package net.minecraft.util;

public class ActionResult<T> {
    /**
     * Both arguments are dropped here; Minecraft's ActionResult keeps them for reading back.
     */
    public ActionResult(EnumActionResult type, T result) {
    }
}
