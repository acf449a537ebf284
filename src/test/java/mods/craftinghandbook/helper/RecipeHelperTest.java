/*
 * Tests RecipeHelper against the host's six vanilla recipes and the mod's recipe book. They cover
 * reading a recipe's inputs cell by cell, choosing which inventory slots feed each craft,
 * filtering the active list by search text or by craftability, and moving recipes between
 * categories or importing them by mod id. The static helpers find a recipe or template by output
 * item and turn inputs or the active list into strings, so each assertion compares a whole list at
 * once.
 */
package mods.craftinghandbook.helper;

import static mods.craftinghandbook.TestHost.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import mods.craftinghandbook.gui.GuiBook;

import net.minecraft.client.gui.GuiTextField;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

import org.junit.Test;

public class RecipeHelperTest
{
	/**
	 * What getCraftingSlots gives when not even one craft is possible: one empty list for each of
	 * the nine cells.
	 */
	static final String NONE = "[[], [], [], [], [], [], [], [], []]";
	
	/**
	 * Matches only on the output item, not its damage or count, and returns the first such recipe
	 * or null.
	 */
	static IRecipe recipe(String id)
	{
		for(IRecipe recipe : CraftingManager.func_77594_a().func_77592_b())
		{
			if(recipe.func_77571_b().func_77973_b() == Item.func_111206_d(id))
				return recipe;
		}
		return null;
	}
	
	static RecipeTemplate template(String id)
	{
		// Searches the book's templates rather than the game's recipe list, so a recipe removed
		// from the book is not found here.
		for(RecipeTemplate template : RecipeHelper.recipes)
		{
			if(template.output.func_77973_b() == Item.func_111206_d(id))
				return template;
		}
		return null;
	}
	
	/** The item path of each cell's stacks, "-" for an empty cell. */
	static String cells(String id)
	{
		List<String> names = new ArrayList<String>();
		for(ItemStack[] cell : RecipeHelper.getInputs(recipe(id)))
		{
			// A null cell prints "-". A cell that accepts several stacks, as an ore cell can,
			// joins their item paths with "|".
			String name = cell == null ? "-" : "";
			for(int i = 0; cell != null && i < cell.length; i++)
				name += (i > 0 ? "|" : "") + cell[i].func_77973_b().getRegistryName().func_110623_a();
			names.add(name);
		}
		return names.toString();
	}
	
	static String active()
	{
		List<String> names = new ArrayList<String>();
		for(RecipeTemplate template : RecipeHelper.recipes_active)
			names.add(template.outputDisplayName);
		return names.toString();
	}
	
	static String search(String text)
	{
		GuiTextField old = GuiBook.searchbar;
		// setActiveRecipes reads the filter text from the static GuiBook.searchbar. The field is
		// swapped in for the call and the old one is put back afterwards.
		GuiBook.searchbar = new GuiTextField(0, null, 0, 0, 0, 0);
		GuiBook.searchbar.func_146180_a(text);
		RecipeHelper.setActiveRecipes(player, CategoryTemplate.DEFAULTNAME, false);
		GuiBook.searchbar = old;
		return active();
	}
	
	@Test
	public void getInputsReadsEachRecipeKind()
	{
		openBook();
		// A 2x2 shaped recipe lands in a 3x3 grid of width 3, so its cells are 0, 1, 3 and 4. The
		// chest's ore recipe leaves the centre cell 4 empty.
		assertEquals("[planks, planks, -, planks, planks, -, -, -, -]", cells("crafting_table"));
		assertEquals("[planks, -, -, planks, -, -, -, -, -]", cells("stick"));
		assertEquals("[log, -, -, -, -, -, -, -, -]", cells("planks"));
		assertEquals("[book, dye, feather, -, -, -, -, -, -]", cells("writable_book"));
		assertEquals("[planks, planks, planks, planks, -, planks, planks, planks, planks]", cells("chest"));
		assertEquals("[planks, -, -, -, -, -, -, -, -]", cells("wooden_button"));
		// A recipe of none of the handled kinds gives null rather than a grid of empty cells.
		assertNull(RecipeHelper.getInputs(new IRecipe()
		{
			public boolean func_77569_a(InventoryCrafting inv, World world)
			{
				return false;
			}
			
			public ItemStack func_77571_b()
			{
				return stack("stick", 1);
			}
		}));
	}
	
	@Test
	public void getCraftingSlotsCountsWhatEarlierCraftsTake()
	{
		openBook();
		player.field_71071_by.func_70299_a(0, stack("planks", 1));
		// A stick needs 2 planks, so a single plank allows no craft.
		assertEquals(NONE, RecipeHelper.getCraftingSlots(player, template("stick"), 64).toString());
		player.field_71071_by.func_70299_a(0, stack("planks", 3));
		player.field_71071_by.func_70299_a(1, stack("planks", 2));
		// Five planks make two sticks. In craft one, cells 0 and 3 both use slot 0. In craft two,
		// cell 0 takes slot 0's third plank and cell 3 takes slot 1. The one plank left is not
		// enough for a third craft.
		assertEquals("[[0, 0], [-1, -1], [-1, -1], [0, 1], [-1, -1], [-1, -1], [-1, -1], [-1, -1], [-1, -1]]", RecipeHelper.getCraftingSlots(player, template("stick"), 64).toString());
	}
	
	@Test
	public void searchMatchesNameOrModIgnoringCase()
	{
		openBook();
		assertEquals("[Book and Quill, Recipe Book]", search("BOOK"));
		// With "@" the text is matched against the mod name, ignoring case. "@G H" matching shows
		// that spaces count, and "@oak" finds nothing because item names are not searched.
		assertEquals("[Recipe Book]", search("@INGHANDB"));
		assertEquals("[Recipe Book]", search("@G H"));
		assertEquals("[]", search("@oak"));
	}
	
	@Test
	public void craftableOnlyKeepsCraftableRecipes()
	{
		openBook();
		// A single log makes only planks craftable, since every other host recipe needs planks or
		// other items.
		player.field_71071_by.func_70299_a(0, stack("log", 1));
		RecipeHelper.setActiveRecipes(player, CategoryTemplate.DEFAULTNAME, true);
		assertEquals("[Oak Wood Planks]", active());
		assertTrue(template("planks").isCraftable);
	}
	
	@Test
	public void categoriesTakeTheirRecipesAlong()
	{
		openBook();
		// A taken name gets " (2)", then " (3)", and so on.
		assertEquals("Uncategorized (2)", RecipeHelper.addCategoryForcefully("Uncategorized"));
		assertEquals("Uncategorized (3)", RecipeHelper.addCategoryForcefully("Uncategorized"));
		// Renaming moves the category's recipes along, so none are left under the old name and its
		// next index is 0.
		RecipeHelper.renameCategory("Uncategorized", "Wood");
		assertEquals("Wood", template("planks").category);
		assertEquals(0, RecipeHelper.getNextIndex("Uncategorized"));
		RecipeHelper.removeCategory("Wood");
		assertFalse(RecipeHelper.hasCategory("Wood"));
		assertTrue(RecipeHelper.recipes.isEmpty());
	}
	
	@Test
	public void importMovesListedOutputsOnlyWhenAsked()
	{
		openBook();
		// An import with false adds only outputs the book lacks, so only the removed chest returns
		// (1, then 0), and recipes already present keep their category. An import with true moves
		// all six, matches the mod id regardless of case and leaves the mod's own recipe book
		// where it was.
		RecipeHelper.removeRecipe("Uncategorized", template("chest").index);
		assertEquals(1, RecipeHelper.importModRecipes("minecraft", "Wood", false));
		assertEquals(0, RecipeHelper.importModRecipes("minecraft", "Wood", false));
		assertEquals("Wood", template("chest").category);
		assertEquals("Uncategorized", template("planks").category);
		assertEquals(6, RecipeHelper.importModRecipes("MINECRAFT", "Vanilla", true));
		assertEquals("Vanilla", template("planks").category);
		assertEquals("Uncategorized", template("craftinghandbook:recipe_book").category);
		assertEquals(7, RecipeHelper.recipes.size());
	}
}
