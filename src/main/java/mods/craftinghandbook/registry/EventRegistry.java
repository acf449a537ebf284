/*
 * Hooks the player-login listener onto the Forge event bus, once, during init.
 */
package mods.craftinghandbook.registry;

import mods.craftinghandbook.event.EventPlayerLoggedIn;

import net.minecraftforge.common.MinecraftForge;

public class EventRegistry 
{
	public static void init()
	{
		MinecraftForge.EVENT_BUS.register(new EventPlayerLoggedIn());
	}
}
