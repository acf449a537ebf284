package mods.craftinghandbook.helper;

import com.google.common.base.Objects;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import mods.craftinghandbook.gui.GuiBook;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds the listed recipes and categories. Category names are kept as the String objects they
 * were given, because the GUI compares "All Recipes" by reference.
 */
public class RecipeHelper
{
	public static List<RecipeTemplate> recipes = new ArrayList<RecipeTemplate>();
	/**
	 * Holds the same template objects as recipes, in display order. A removal must reach both
	 * lists.
	 */
	public static List<RecipeTemplate> recipes_active = new ArrayList<RecipeTemplate>();
	public static List<CategoryTemplate> categories = new ArrayList<CategoryTemplate>();
	
	public static List<RecipeTemplate> getRecipes()
	{
		return recipes;
	}
	
	public static List<RecipeTemplate> getActiveRecipes()
	{
		return recipes_active;
	}
	
	public static List<CategoryTemplate> getCategories()
	{
		return categories;
	}
	
	public static boolean hasRecipe(ItemStack stack)
	{
		for(RecipeTemplate template : recipes)
		{
			if(CraftingHelper.areStacksEqual(template.output, stack))
			{
				return true;
			}
		}
		return false;
	}
	
	public static boolean hasCategory(String name)
	{
		for(CategoryTemplate category : categories)
		{
			// Compares by equals and accepts null names.
			if(Objects.equal(category.name, name))
			{
				return true;
			}
		}
		return false;
	}
	
	public static void addCategory(String name)
	{
		addCategory(name, null);
	}
	
	/**
	 * A null icon gives the category the dummy icon.
	 */
	public static void addCategory(String name, ItemStack icon)
	{
		categories.add(new CategoryTemplate(name, icon));
	}
	
	/**
	 * Adds the category under the given name, or with " (2)", " (3)" ... appended when the name is
	 * taken.
	 * @return The name the category was added under
	 */
	public static String addCategoryForcefully(String name)
	{
		String newname = name;
		// For example, with "Tools" and "Tools (2)" taken, "Tools" is added as "Tools (3)".
		for(int i = 2; hasCategory(newname); i++)
		{
			newname = name + " (" + i + ")";
		}
		addCategory(newname);
		return newname;
	}
	
	public static void renameCategory(String oldName, String newName)
	{
		for(CategoryTemplate category : categories)
		{
			if(Objects.equal(category.name, oldName))
			{
				// Every match is renamed, so duplicate names move together. The profile backups
				// are renamed last.
				category.name = newName;
			}
		}
		
		for(RecipeTemplate template : recipes)
		{
			if(Objects.equal(template.category, oldName))
			{
				template.category = newName;
			}
		}
		
		ProfileHelper.renameCategory(oldName, newName);
	}
	
	/**
	 * The category's recipes and the backups of its unresolved recipes and icon go with it.
	 */
	public static void removeCategory(String name)
	{
		for(Iterator<CategoryTemplate> it = categories.iterator(); it.hasNext();)
		{
			if(Objects.equal(it.next().name, name))
			{
				it.remove();
			}
		}
		
		// Iterates a copy, since removeRecipe removes from recipes.
		for(RecipeTemplate template : new ArrayList<RecipeTemplate>(recipes))
		{
			if(Objects.equal(template.category, name))
			{
				removeRecipe(template.category, template.index);
			}
		}
		
		ProfileHelper.removeBackupCategory(name);
	}
	
	/**
	 * Reads the nine grid cells of a recipe. Each cell holds every stack that fits there, ore
	 * lists expanded, or null when empty. Shaped recipes keep their shape at the top left.
	 * @return The cells, or null for a recipe that can't be read
	 */
	public static ItemStack[][] getInputs(IRecipe recipe)
	{
		if(recipe instanceof ShapedRecipes)
		{
			ShapedRecipes shaped = (ShapedRecipes) recipe;
			// The width and height are passed so that the flat item array can be placed on the 3x3
			// grid.
			return getShapedInputs(shaped.field_77576_b, shaped.field_77577_c, shaped.field_77574_d);
		}
		else if(recipe instanceof ShapelessRecipes)
		{
			return getShapelessInputs(((ShapelessRecipes) recipe).field_77579_b.toArray());
		}
		else if(recipe instanceof ShapedOreRecipe)
		{
			try
			{
				// This Forge version has no getters for the shape's size
				Field width = ShapedOreRecipe.class.getDeclaredField("width");
				Field height = ShapedOreRecipe.class.getDeclaredField("height");
				width.setAccessible(true);
				height.setAccessible(true);
				return getShapedInputs(width.getInt(recipe), height.getInt(recipe), ((ShapedOreRecipe) recipe).getInput());
			}catch(Exception e)
			{
				// Any reflection failure marks the recipe as unreadable instead of stopping the
				// listing.
				return null;
			}
		}
		else if(recipe instanceof ShapelessOreRecipe)
		{
			return getShapelessInputs(((ShapelessOreRecipe) recipe).getInput().toArray());
		}
		return null;
	}
	
	private static ItemStack[][] getShapedInputs(int width, int height, Object[] items)
	{
		// A shape wider or taller than 3, or with fewer items than width * height, can't be laid
		// on the grid.
		if(width > 3 || height > 3 || items == null || items.length < width * height)
		{
			return null;
		}
		
		ItemStack[][] inputs = new ItemStack[9][];
		for(int row = 0; row < height; row++)
		{
			for(int col = 0; col < width; col++)
			{
				// For example, in a 2x2 shape, item 3 (row 1, col 1) goes to cell 1 * 3 + 1 = 4.
				Object item = items[row * width + col];
				inputs[row * 3 + col] = getStacks(item);
				// A present ingredient with no stacks, such as an empty ore list, could never be
				// filled. So the whole recipe is unreadable.
				if(item != null && inputs[row * 3 + col] == null)
				{
					return null;
				}
			}
		}
		return inputs;
	}
	
	private static ItemStack[][] getShapelessInputs(Object[] items)
	{
		// More than nine ingredients can't fit the grid.
		if(items.length > 9)
		{
			return null;
		}
		
		ItemStack[][] inputs = new ItemStack[9][];
		for(int i = 0; i < items.length; i++)
		{
			inputs[i] = getStacks(items[i]);
			if(items[i] != null && inputs[i] == null)
			{
				return null;
			}
		}
		return inputs;
	}
	
	/**
	 * @return The stacks an ingredient stands for, or null when there are none
	 */
	private static ItemStack[] getStacks(Object item)
	{
		if(item instanceof ItemStack)
		{
			return new ItemStack[] {(ItemStack) item};
		}
		else if(item instanceof List && !((List) item).isEmpty())
		{
			return (ItemStack[]) ((List) item).toArray(new ItemStack[0]);
		}
		return null;
	}
	
	/**
	 * Used for outputs of recipes that were already read; the template collects every recipe that
	 * yields the output itself.
	 */
	public static boolean addRecipe(ItemStack output, ItemStack[][] inputs, String category)
	{
		// Only the null check uses inputs. The template reads the output's recipes again by
		// itself.
		return inputs != null && addRecipe(output, category);
	}
	
	public static boolean addRecipe(ItemStack output, String category)
	{
		// A null output is never listed. The new recipe goes after the category's highest index.
		return output != null && addRecipe(output, category, getNextIndex(category));
	}
	
	/**
	 * @return False when no crafting recipe yields the output
	 */
	public static boolean addRecipe(ItemStack output, String category, int index)
	{
		RecipeTemplate template = new RecipeTemplate(output, category, index);
		if(!template.isValid)
		{
			return false;
		}
		recipes.add(template);
		return true;
	}
	
	/**
	 * A null output means the item is not registered: the dummy item is shown instead. A
	 * registered output is listed without a recipe.
	 */
	public static void addInvalidRecipe(ItemStack output, String category, int index, String id, String displayName, String modName, int damage)
	{
		recipes.add(output != null ? new RecipeTemplate(output, category, index) : new RecipeTemplate(category, index, id, displayName, modName, damage));
	}
	
	public static RecipeTemplate getRecipe(String category, int index)
	{
		for(RecipeTemplate template : recipes)
		{
			if(Objects.equal(template.category, category) && template.index == index)
			{
				return template;
			}
		}
		return null;
	}
	
	public static void removeRecipe(String category, int index)
	{
		RecipeTemplate template = getRecipe(category, index);
		if(template != null)
		{
			recipes.remove(template);
			recipes_active.remove(template);
		}
		// The backup is removed even when no listed template matched.
		ProfileHelper.removeBackupRecipe(category, index);
	}
	
	/**
	 * @return The highest index in the category + 1, 0 when it is empty
	 */
	public static int getNextIndex(String category)
	{
		// For example, indices 0, 2 and 5 give 6. Gaps are not refilled.
		int highest = -1;
		for(RecipeTemplate template : recipes)
		{
			if(Objects.equal(template.category, category) && template.index > highest)
			{
				highest = template.index;
			}
		}
		return highest + 1;
	}
	
	/**
	 * @return The highest index among the active recipes, -1 when there are none
	 */
	public static int getHighestIndex()
	{
		int highest = -1;
		for(RecipeTemplate template : recipes_active)
		{
			highest = Math.max(highest, template.index);
		}
		return highest;
	}
	
	/**
	 * Lists the category's recipes (all of them for "All Recipes") sorted by index and filtered by
	 * the search text, and updates what the player can craft.
	 */
	public static void setActiveRecipes(EntityPlayer player, String category, boolean craftableOnly)
	{
		recipes_active.clear();
		for(RecipeTemplate template : recipes)
		{
			if(Objects.equal(category, CategoryTemplate.DEFAULTNAME) || Objects.equal(category, template.category))
			{
				recipes_active.add(template);
			}
		}
		
		// Collections.sort is stable, so equal indices from different categories keep their list
		// order.
		Collections.sort(recipes_active, new Comparator<RecipeTemplate>()
		{
			@Override
			public int compare(RecipeTemplate a, RecipeTemplate b)
			{
				return Integer.compare(a.index, b.index);
			}
		});
		
		// Filtering runs first, so craftability is worked out only for what is shown.
		filterActiveRecipes();
		
		for(Iterator<RecipeTemplate> it = recipes_active.iterator(); it.hasNext();)
		{
			RecipeTemplate template = it.next();
			template.isCraftable = false;
			
			for(SubRecipe subrecipe : template.subrecipes)
			{
				// Counts start afresh for each sub recipe, so every alternative is judged against
				// the full inventory. Within one sub recipe each cell takes its own item, so two
				// plank cells need two planks.
				int[] counts = getStackSizes(player);
				boolean craftable = true;
				for(int i = 0; i < 9; i++)
				{
					ItemStack[] input = subrecipe.getInputs()[i];
					boolean available = input == null || findSlot(player, input, counts) != -1;
					subrecipe.setInputAvailable(i, available);
					craftable &= available;
				}
				// The template is craftable when any one sub recipe is.
				template.isCraftable |= craftable;
			}
			
			// Removal comes after marking, so the kept templates carry an up-to-date isCraftable.
			if(craftableOnly && !template.isCraftable)
			{
				it.remove();
			}
		}
	}
	
	/**
	 * Keeps the active recipes that match the search text: plain text against the display name,
	 * "@text" against the mod id or mod name, both ignoring case.
	 */
	public static void filterActiveRecipes()
	{
		// Before the book has been opened there is no search bar, so nothing is filtered.
		String text = GuiBook.searchbar != null ? GuiBook.searchbar.func_146179_b() : "";
		if(text.isEmpty())
		{
			return;
		}
		
		for(Iterator<RecipeTemplate> it = recipes_active.iterator(); it.hasNext();)
		{
			RecipeTemplate template = it.next();
			boolean match;
			if(text.startsWith("@"))
			{
				String mod = text.substring(1);
				// For example, "@mine" matches both the registry domain "minecraft" and the mod
				// name "Minecraft".
				match = StringUtils.containsIgnoreCase(new ResourceLocation(template.outputRegistryName).func_110624_b(), mod) || StringUtils.containsIgnoreCase(template.outputModName, mod);
			}else
			{
				match = StringUtils.containsIgnoreCase(template.outputDisplayName, text);
			}
			
			if(!match)
			{
				it.remove();
			}
		}
	}
	
	/**
	 * Finds the inventory slots for crafting quantity items, as far as the inventory reaches. The
	 * first sub recipe that can be crafted at least once is used.
	 * @return Nine lists, one per grid cell, holding one slot per craft (-1 for an empty cell);
	 * nine empty lists when nothing can be crafted
	 */
	public static List<List<Integer>> getCraftingSlots(EntityPlayer player, RecipeTemplate template, int quantity)
	{
		for(SubRecipe subrecipe : template.subrecipes)
		{
			List<List<Integer>> slots = getEmptySlotLists();
			// This is ceiling division. For example, 10 items with 4 per craft gives (10 + 3) / 4
			// = 3 crafts. The max(1, ...) keeps a zero output size from dividing by zero.
			int crafts = (quantity + Math.max(1, subrecipe.outputStackSize) - 1) / Math.max(1, subrecipe.outputStackSize);
			int[] counts = getStackSizes(player);
			
			for(int craft = 0; craft < crafts; craft++)
			{
				// Works on a copy, so a craft that doesn't fit takes nothing from counts.
				int[] trial = counts.clone();
				int[] row = new int[9];
				boolean craftable = true;
				
				for(int i = 0; i < 9 && craftable; i++)
				{
					ItemStack[] input = subrecipe.getInputs()[i];
					row[i] = input == null ? -1 : findSlot(player, input, trial);
					craftable = input == null || row[i] != -1;
				}
				
				if(!craftable)
				{
					// Stops at the first craft that doesn't fit. Earlier crafts are kept.
					break;
				}
				
				counts = trial;
				for(int i = 0; i < 9; i++)
				{
					slots.get(i).add(row[i]);
				}
			}
			
			// Every craft adds to all nine lists, so the size of list 0 is the number of crafts.
			// Empty means not even one.
			if(!slots.get(0).isEmpty())
			{
				return slots;
			}
		}
		return getEmptySlotLists();
	}
	
	private static List<List<Integer>> getEmptySlotLists()
	{
		List<List<Integer>> slots = new ArrayList<List<Integer>>();
		for(int i = 0; i < 9; i++)
		{
			slots.add(new ArrayList<Integer>());
		}
		return slots;
	}
	
	private static int[] getStackSizes(EntityPlayer player)
	{
		int[] counts = new int[player.field_71071_by.func_70302_i_()];
		for(int slot = 0; slot < counts.length; slot++)
		{
			ItemStack stack = player.field_71071_by.func_70301_a(slot);
			// An empty slot counts as 0, so findSlot never compares a null stack.
			counts[slot] = stack != null ? stack.field_77994_a : 0;
		}
		return counts;
	}
	
	/**
	 * Takes one item that fits any of the stacks from counts, which holds what is left in each
	 * inventory slot.
	 * @return The slot taken from, -1 when none is left
	 */
	private static int findSlot(EntityPlayer player, ItemStack[] stacks, int[] counts)
	{
		// Earlier alternatives are preferred over later ones, even if a later one sits in a lower
		// slot.
		for(ItemStack stack : stacks)
		{
			for(int slot = 0; slot < counts.length; slot++)
			{
				if(counts[slot] > 0 && CraftingHelper.areStacksEqual(player.field_71071_by.func_70301_a(slot), stack))
				{
					counts[slot]--;
					return slot;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Lists every readable recipe output of a mod (all mods for null) in the category, each output
	 * once. Outputs that are already listed are moved there when removeDuplicates is set, and left
	 * where they are otherwise.
	 * @return How many recipes were added or moved into the category
	 */
	public static int importModRecipes(String modid, String category, boolean removeDuplicates)
	{
		int count = 0;
		List<ItemStack> imported = new ArrayList<ItemStack>();
		
		for(IRecipe recipe : CraftingManager.func_77594_a().func_77592_b())
		{
			ItemStack output = recipe.func_77571_b();
			// Skips outputs the template can't describe (no item or registry name) and recipes
			// whose grid can't be read.
			if(output == null || output.func_77973_b() == null || output.func_77973_b().getRegistryName() == null || getInputs(recipe) == null)
			{
				continue;
			}
			
			// The mod id is compared with the registry domain, ignoring case.
			if(modid != null && !output.func_77973_b().getRegistryName().func_110624_b().equalsIgnoreCase(modid))
			{
				continue;
			}
			
			boolean done = false;
			for(ItemStack stack : imported)
			{
				// All stacks are checked even after a match.
				done |= CraftingHelper.areStacksEqual(stack, output);
			}
			if(done)
			{
				continue;
			}
			// Remembered before the duplicate check, so an output skipped as already listed is not
			// reconsidered by a later recipe.
			imported.add(output);
			
			if(hasRecipe(output))
			{
				if(!removeDuplicates)
				{
					continue;
				}
				
				// Every listed copy of the output goes, from any category, before it is added
				// here.
				for(Iterator<RecipeTemplate> it = recipes.iterator(); it.hasNext();)
				{
					if(CraftingHelper.areStacksEqual(it.next().output, output))
					{
						it.remove();
					}
				}
			}
			
			if(addRecipe(output, category))
			{
				// Counts only outputs that became valid templates.
				count++;
			}
		}
		return count;
	}
}
