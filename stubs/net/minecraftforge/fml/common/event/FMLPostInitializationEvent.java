// Stand-in for Forge: the post-initialization event. Not the real class; written from the mod's callers.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
