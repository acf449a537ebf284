// Stand-in for Forge: the initialization event. Not the real class; written from the mod's callers.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
