// Stand-in for Forge: the base of bus events. Not the real class; written from the mod's callers.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
