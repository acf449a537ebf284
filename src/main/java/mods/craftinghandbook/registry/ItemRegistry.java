/*
 * Holds the mod's two item instances, which CommonProxy.preInit creates through init; both stay
 * null until then.
 */
package mods.craftinghandbook.registry;

import mods.craftinghandbook.item.ItemInvalidOutput;
import mods.craftinghandbook.item.ItemRecipeBook;

public class ItemRegistry 
{
	public static ItemRecipeBook recipe_book;
	public static ItemInvalidOutput invalid_output;
	
	public static void init()
	{
		recipe_book = new ItemRecipeBook();
		invalid_output = new ItemInvalidOutput();
	}
}
