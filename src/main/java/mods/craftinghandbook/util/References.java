/*
 * Holds the mod's id, display name and version as constants.
 */
package mods.craftinghandbook.util;

public class References 
{
	public static final String MODID = "craftinghandbook";
	public static final String MODNAME = "Crafting Handbook";
	public static final String VERSION = "1.0.0";
}
