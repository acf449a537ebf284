/*
 * Item that opens the handbook GUI. On construction it registers itself, its creative tab and its
 * inventory model. When used, it either loads the default profile into an empty recipe list or
 * opens GUI id 0, depending on world.field_72995_K.
 */
package mods.craftinghandbook.item;

import java.util.List;

import mods.craftinghandbook.CraftingHandbook;
import mods.craftinghandbook.helper.ProfileHelper;
import mods.craftinghandbook.helper.RecipeHelper;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ItemRecipeBook extends Item
{
	public ItemRecipeBook()
	{
		this.func_77625_d(1);
		this.setRegistryName("recipe_book");
		this.func_77655_b("craftinghandbook.recipe_book");
		this.func_77637_a(CreativeTabs.field_78026_f);
		GameRegistry.register(this);
		CraftingHandbook.proxy.registerModel(this, 0, new ModelResourceLocation(getRegistryName(), "inventory"));
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(ItemStack stack, World world, EntityPlayer player, EnumHand hand)
	{
		// Runs only when world.field_72995_K is set and no recipes are loaded yet, so the first
		// use fills RecipeHelper.recipes and later uses skip the load.
		if(world.field_72995_K && RecipeHelper.recipes.size() == 0)
		{
			ProfileHelper.loadDefaultProfile();
		}
		
		// The opposite flag value from the branch above, so at most one of the two branches runs
		// per call.
		if(!world.field_72995_K)
		{
			player.openGui(CraftingHandbook.instance, 0, world, 0, 0, 0);
		}
		// Both paths report SUCCESS and hand back the same stack unchanged.
		return new ActionResult(EnumActionResult.SUCCESS, stack);
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced)
	{
		tooltip.add("Contains a list of crafting recipes.");
		tooltip.add("Can be used to craft items at any time as long as");
		tooltip.add("you have all required ingredients in your inventory.");
		tooltip.add("Serves as a portable crafting table.");
	}
}
