// Stand-in for Minecraft: creative tabs. Not the real class; written from the mod's callers.
package net.minecraft.creativetab;

public class CreativeTabs {
    public static final CreativeTabs field_78026_f = new CreativeTabs();
}
