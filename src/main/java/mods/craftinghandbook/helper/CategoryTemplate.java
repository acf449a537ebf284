/*
 * Pairs a category name with an icon stack, putting in a placeholder item and setting a flag when
 * the icon is null.
 */
package mods.craftinghandbook.helper;

import mods.craftinghandbook.registry.ItemRegistry;

import net.minecraft.item.ItemStack;

public class CategoryTemplate
{
	public String name = null;
	public ItemStack icon = null;
	/**
	 * Set only by setIcon; true means icon holds the placeholder item rather than a given stack.
	 */
	public boolean invalidIcon = false;
	
	public static final String DEFAULTNAME = "All Recipes";
	
	public CategoryTemplate(String name, ItemStack icon)
	{
		this.name = name;
		setIcon(icon);
	}
	
	public void setIcon(ItemStack itemicon)
	{
		if(itemicon != null)
		{
			icon = itemicon;
			invalidIcon = false;
		}else
		{
			icon = new ItemStack(ItemRegistry.invalid_output);
			invalidIcon = true;
		}
	}
}
