package mods.craftinghandbook.helper;

import java.util.ArrayList;
import java.util.List;

import mods.craftinghandbook.registry.ItemRegistry;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

/**
 * One listed recipe output, with a sub recipe for each readable crafting recipe that yields it.
 */
public class RecipeTemplate
{
	public ItemStack output = null;
	public String category = null;
	public int index = 0;
	
	public String outputDisplayName = "";
	public String outputModName = "";
	public String outputRegistryName = "";
	public int meta = 0;
	
	public boolean isValid = false;
	public boolean isCraftable = false;
	public boolean invalidOutput = false;
	
	public List<SubRecipe> subrecipes = new ArrayList<SubRecipe>();
	public int displayedInput = 0;
	
	/**
	 * The output is kept as a copy. The template is valid when at least one readable crafting
	 * recipe yields a stack equal to the output.
	 */
	public RecipeTemplate(ItemStack output, String category, int index)
	{
		this.output = output.func_77946_l();
		this.category = category;
		this.index = index;
		
		// The output's item must have a registry name. importModRecipes skips items without one.
		ResourceLocation name = output.func_77973_b().getRegistryName();
		outputDisplayName = output.func_82833_r();
		outputRegistryName = name.toString();
		outputModName = getModName(name.func_110624_b());
		meta = output.func_77960_j();
		
		ItemStack[][] inputs;
		for(IRecipe recipe : CraftingManager.func_77594_a().func_77592_b())
		{
			if(recipe.func_77571_b() != null && CraftingHelper.areStacksEqual(recipe.func_77571_b(), output))
			{
				inputs = RecipeHelper.getInputs(recipe);
				if(inputs != null)
				{
					// Keeps the recipe's own output size, which getCraftingSlots needs to work out
					// the number of crafts.
					subrecipes.add(new SubRecipe(inputs, recipe.func_77571_b().field_77994_a));
				}
			}
		}
		
		// A registered output with no readable recipe stays invalid but can still be listed by
		// addInvalidRecipe.
		isValid = !subrecipes.isEmpty();
	}
	
	/**
	 * A template for an item that is not registered: the dummy item stands in for the output, and
	 * the last known data is kept for display and saving.
	 */
	public RecipeTemplate(String category, int index, String id, String displayName, String modName, int damage)
	{
		this.output = new ItemStack(ItemRegistry.invalid_output);
		this.category = category;
		this.index = index;
		
		outputDisplayName = displayName;
		outputRegistryName = id;
		outputModName = modName;
		meta = damage;
		// With no sub recipes, isValid stays false and displayNextSubRecipe does nothing.
		invalidOutput = true;
	}
	
	/**
	 * Steps the shown sub recipe through its alternatives. Once it wraps, the next sub recipe is
	 * shown, back to the first after the last.
	 */
	public void displayNextSubRecipe()
	{
		if(subrecipes.isEmpty())
		{
			return;
		}
		
		if(subrecipes.get(displayedInput).displayNextStack())
		{
			// For example, with 3 sub recipes, 2 steps back to 0.
			displayedInput = displayedInput < subrecipes.size() - 1 ? displayedInput + 1 : 0;
		}
	}
	
	/**
	 * Minecraft itself is called "Minecraft"; a domain without a loaded mod keeps its own name.
	 */
	private static String getModName(String domain)
	{
		if(domain.equals("minecraft"))
		{
			return "Minecraft";
		}
		
		for(ModContainer mod : Loader.instance().getModList())
		{
			// Mod ids are matched against the domain ignoring case.
			if(mod.getModId().equalsIgnoreCase(domain))
			{
				return mod.getName();
			}
		}
		return domain;
	}
}
