/*
 * Tests that open the recipe book through TestHost, click, drag, type and hover at the points
 * GuiBook uses, then check RecipeHelper's lists, the inventory and the drawn text. Each test
 * starts from openBook, and the @After method puts back the shift key, both button modes and the
 * held item, since these are static or shared between tests. The point helpers turn recipe slot
 * and category tab numbers into screen coordinates from the book's layout.
 */
package mods.craftinghandbook.gui;

import static mods.craftinghandbook.TestHost.*;
import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mods.craftinghandbook.container.ContainerCraft;
import mods.craftinghandbook.gui.ButtonHandler.Button;
import mods.craftinghandbook.helper.CategoryTemplate;
import mods.craftinghandbook.helper.RecipeHelper;
import mods.craftinghandbook.helper.RecipeTemplate;
import mods.craftinghandbook.registry.ItemRegistry;
import mods.craftinghandbook.util.TextUtils;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;

import org.junit.After;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

/**
 * The book screen driven through its own handlers, and the rules its work rests on.
 */
public class GuiBookTest
{
	@After
	public void restore()
	{
		Keyboard.setKeyDown(42, false);
		Button.FILTER.setMode(0);
		Button.POS_MODE.setMode(1);
		// The held item is cleared because some tests hold a log to give a category an icon.
		player.field_71071_by.func_70437_b(null);
	}
	
	/** Screen points of recipe slot i, category k and a button of the book. */
	private static int sx(int i)
	{
		// Recipe slots run ten to a row, 23 pixels apart from book x 20, with rows from y 87: slot
		// 15 is column 5, row 1, so book point (20 + 115, 87 + 23) = (135, 110).
		return bx(20 + 23 * (i % 10));
	}
	
	private static int sy(int i)
	{
		return by(87 + 23 * (i / 10));
	}
	
	private static int cx(int k)
	{
		// Category tabs sit 19 pixels apart from book x 87, all at book y 14 in these tests; tab 0
		// is "All Recipes" and tab 1 "Uncategorized".
		return bx(87 + 19 * k);
	}
	
	private static List<String> hover(Button button)
	{
		// Buttons are aimed 4 pixels inside their top-left corner so the point lands on the
		// button.
		return draw(bx(button.x + 4), by(button.y + 4));
	}
	
	private static void press(Button button) throws IOException
	{
		click(bx(button.x + 4), by(button.y + 4), 0);
	}
	
	private static void dragTo(int fromX, int fromY, Button button) throws IOException
	{
		drag(fromX, fromY, bx(button.x + 4), by(button.y + 4));
	}
	
	private static List<String> names()
	{
		List<String> names = new ArrayList<String>();
		for(RecipeTemplate template : RecipeHelper.getActiveRecipes())
			names.add(template.outputDisplayName);
		return names;
	}
	
	private static List<String> categories()
	{
		List<String> names = new ArrayList<String>();
		for(CategoryTemplate category : RecipeHelper.getCategories())
			names.add(category.name);
		return names;
	}
	
	@Test
	public void openBookLoadsDefaultProfile()
	{
		openBook();
		assertTrue(player.field_71070_bA instanceof ContainerCraft);
		assertEquals(Arrays.asList("All Recipes", "Uncategorized"), categories());
		assertEquals(Arrays.asList("Crafting Table", "Stick", "Oak Wood Planks", "Book and Quill", "Chest", "Button", "Recipe Book"), names());
	}
	
	@Test
	public void browseScrollAndPositioning() throws IOException
	{
		openBook();
		// Index 6 of Uncategorized is the Recipe Book; at index 25 it sits on row 2, out of view
		// until the list scrolls.
		RecipeHelper.getRecipe("Uncategorized", 6).index = 25;
		click(cx(1), by(14), 0);
		assertFalse(draw(sx(15), sy(15)).contains("1x Recipe Book"));
		// Wheel, down key and buttons each move one row: the book shows at slot 15 one row down
		// and at slot 5 two rows down; three more presses down still leave it at slot 5, so
		// scrolling stops at the last row.
		wheel(-1);
		assertTrue(draw(sx(15), sy(15)).contains("1x Recipe Book"));
		key((char) 0, Keyboard.KEY_DOWN);
		assertTrue(draw(sx(5), sy(5)).contains("1x Recipe Book"));
		press(Button.SCROLL_UP);
		assertTrue(draw(sx(15), sy(15)).contains("1x Recipe Book"));
		for(int i = 0; i < 3; i++)
			press(Button.SCROLL_DOWN);
		assertTrue(draw(sx(5), sy(5)).contains("1x Recipe Book"));
		// After POS_MODE the book lands on slot 6, its place among the seven recipes, instead of
		// by its index.
		press(Button.POS_MODE);
		assertTrue(draw(sx(6), sy(6)).contains("1x Recipe Book"));
	}
	
	@Test
	public void browseSearchAndFilter() throws IOException
	{
		openBook();
		RecipeHelper.getRecipe("Uncategorized", 6).index = 25;
		click(cx(1), by(14), 0);
		// The list is filtered at each key: "plank" leaves only the planks, and four backspaces
		// (char 8, key 14) leave "p", which also matches Recipe Book.
		type("plank");
		assertEquals(Arrays.asList("Oak Wood Planks"), names());
		for(int i = 0; i < 4; i++)
			key((char) 8, 14);
		assertEquals(Arrays.asList("Oak Wood Planks", "Recipe Book"), names());
		// A right-click on the search bar at book point (50, 68) empties it, otherwise
		// "@craftinghandbook" would not start the text and would match by name.
		click(bx(50), by(68), 1);
		type("@craftinghandbook");
		assertEquals(Arrays.asList("Recipe Book"), names());
		// With one match the book is drawn in slot 0 though its index is 25.
		assertTrue(draw(sx(0), sy(0)).contains("1x Recipe Book"));
		click(bx(50), by(68), 1);
		player.field_71071_by.func_70441_a(stack("planks", 4));
		// With the search emptied and four planks held, the craftable recipes are Crafting Table
		// (four planks), Stick (two) and Button (one).
		press(Button.FILTER);
		assertEquals(Arrays.asList("Crafting Table", "Stick", "Button"), names());
	}
	
	@Test
	public void craftFromBook() throws IOException
	{
		openBook();
		// The first click, with no planks, crafts nothing; four planks then make one table; with
		// shift held, eight planks make two more, three in all.
		click(sx(0), sy(0), 0);
		assertEquals(0, count("crafting_table"));
		player.field_71071_by.func_70441_a(stack("planks", 4));
		click(sx(0), sy(0), 0);
		assertEquals(0, count("planks"));
		assertEquals(1, count("crafting_table"));
		player.field_71071_by.func_70441_a(stack("planks", 8));
		Keyboard.setKeyDown(42, true);
		click(sx(0), sy(0), 0);
		assertEquals(0, count("planks"));
		assertEquals(3, count("crafting_table"));
	}
	
	@Test
	public void addRecipeFromGrid() throws IOException
	{
		openBook();
		RecipeHelper.addCategory("Tools");
		click(cx(2), by(14), 0);
		ContainerCraft container = (ContainerCraft) ((GuiBook) screen()).field_147002_h;
		// Planks in grid slots 0, 1, 3 and 4 form the 2x2 table shape, and setting grid slots
		// updates the result slot straight away.
		for(int slot : new int[] {0, 1, 3, 4})
			container.craftMatrix.func_70299_a(slot, stack("planks", 1));
		assertEquals("Crafting Table", container.craftResult.func_70301_a(0).func_82833_r());
		press(Button.RECIPE_ADD);
		assertEquals(Arrays.asList("Crafting Table"), names());
		click(cx(0), by(14), 0);
		// On All Recipes the button adds nothing, so the list holds 7 + 1 = 8.
		press(Button.RECIPE_ADD);
		assertEquals(8, RecipeHelper.recipes.size());
		key(' ', Keyboard.KEY_ESCAPE);
		assertNull(screen());
		// Closing the screen hands the four grid planks back to the inventory.
		assertEquals(4, count("planks"));
	}
	
	@Test
	public void shiftClickMovesStacksAsACraftingTable() throws IOException
	{
		openBook();
		ContainerCraft container = (ContainerCraft) ((GuiBook) screen()).field_147002_h;
		ItemStack[] inventory = player.field_71071_by.field_70462_a;
		for(int slot : new int[] {0, 1, 3, 4})
			container.craftMatrix.func_70299_a(slot, stack("planks", 2));
		// Container slots: 0 result, 1 to 9 grid, 10 to 36 main inventory (inventory 9 to 35), 37
		// to 45 hotbar (inventory 0 to 8); points are 1 pixel inside each slot.
		Keyboard.setKeyDown(42, true);
		// Shift-clicking the result crafts until the grid is empty, two tables, filling from
		// container slot 45 backwards, which is inventory slot 8.
		click(bx(211), by(233), 0);
		assertTrue(container.isCraftingGridEmpty());
		assertEquals("2xminecraft:crafting_table@0", String.valueOf(inventory[8]));
		container.craftMatrix.func_70299_a(8, stack("planks", 3));
		// Grid slot 8 at book point (228, 210) moves to the first free slot from container 10,
		// inventory slot 9.
		click(bx(229), by(211), 0);
		assertTrue(container.isCraftingGridEmpty());
		assertEquals("3xminecraft:planks@0", String.valueOf(inventory[9]));
		// Hotbar slot 8 at (152, 232) goes to the main inventory; container 10 already holds
		// planks, so the tables go to container 11, inventory slot 10.
		click(bx(153), by(233), 0);
		assertNull(inventory[8]);
		assertEquals("2xminecraft:crafting_table@0", String.valueOf(inventory[10]));
		// Main slot at (8, 174) is inventory slot 9, and its planks go to the first hotbar slot,
		// inventory slot 0.
		click(bx(9), by(175), 0);
		assertEquals("3xminecraft:planks@0", String.valueOf(inventory[0]));
		assertNull(inventory[9]);
	}
	
	@Test
	public void manageCategories() throws IOException
	{
		openBook();
		draw(bx(150), by(40));
		type("Tools");
		press(Button.CATEGORY_ADD);
		assertEquals(Arrays.asList("All Recipes", "Uncategorized", "Tools"), categories());
		click(cx(2), by(14), 0);
		RecipeHelper.addRecipe(stack("chest", 1), "Tools");
		type("Box");
		press(Button.CATEGORY_RENAME);
		assertEquals(Arrays.asList("All Recipes", "Uncategorized", "Box"), categories());
		// Renaming the shown category keeps it shown under the new name, with its Chest recipe.
		assertEquals("Box", GuiBook.activeCategory);
		assertEquals(Arrays.asList("Chest"), names());
		
		CategoryTemplate box = RecipeHelper.categories.get(2);
		player.field_71071_by.func_70437_b(stack("log", 1));
		// A left-click on a tab while holding an item makes that item the icon; a right-click
		// swaps in the dummy icon and marks it invalid.
		click(cx(2), by(14), 0);
		assertSame(Item.func_111206_d("log"), box.icon.func_77973_b());
		click(cx(2), by(14), 1);
		assertSame(ItemRegistry.invalid_output, box.icon.func_77973_b());
		assertTrue(box.invalidIcon);
		player.field_71071_by.func_70437_b(null);
		
		// Dragging tab 2 onto tab 1 swaps the two categories in the list.
		drag(cx(2), by(14), cx(1), by(14));
		assertEquals(Arrays.asList("All Recipes", "Box", "Uncategorized"), categories());
		// Trashing Box drops its Chest recipe too, leaving the default seven, and the book falls
		// back to All Recipes.
		dragTo(cx(1), by(14), Button.TRASH_CAN);
		assertEquals(Arrays.asList("All Recipes", "Uncategorized"), categories());
		assertEquals(7, RecipeHelper.recipes.size());
		assertEquals("All Recipes", GuiBook.activeCategory);
	}
	
	@Test
	public void manageRecipes() throws IOException
	{
		openBook();
		RecipeHelper.addCategory("Tools");
		RecipeHelper.addRecipe(stack("crafting_table", 1), "Tools");
		RecipeHelper.addRecipe(stack("stick", 4), "Tools");
		click(cx(2), by(14), 0);
		// Tools holds Crafting Table at index 0 and Stick at 1; dragging slot 0 onto slot 1 swaps
		// their indexes.
		drag(sx(0), sy(0), sx(1), sy(1));
		assertEquals("Crafting Table", RecipeHelper.getRecipe("Tools", 1).outputDisplayName);
		assertEquals("Stick", RecipeHelper.getRecipe("Tools", 0).outputDisplayName);
		// Dropping a recipe on a tab moves it there at the next free index, 7 after the defaults 0
		// to 6.
		drag(sx(1), sy(1), cx(1), by(14));
		assertEquals("Crafting Table", RecipeHelper.getRecipe("Uncategorized", 7).outputDisplayName);
		assertEquals(Arrays.asList("Stick"), names());
		dragTo(sx(0), sy(0), Button.TRASH_CAN);
		assertTrue(names().isEmpty());
		// Seven defaults plus two added, less the trashed Stick, makes 8.
		assertEquals(8, RecipeHelper.recipes.size());
	}
	
	@Test
	public void resetProfile() throws IOException
	{
		openBook();
		RecipeHelper.addCategory("Tools");
		RecipeHelper.removeRecipe("Uncategorized", 0);
		click(cx(2), by(14), 0);
		// The default profile drops Tools, brings back the removed recipe and shows All Recipes
		// again.
		press(Button.LOAD_DEFAULT);
		assertEquals(Arrays.asList("All Recipes", "Uncategorized"), categories());
		assertEquals("All Recipes", GuiBook.activeCategory);
		assertEquals(7, names().size());
	}
	
	@Test
	public void hoverDetails() throws IOException
	{
		openBook();
		List<String> text = hover(Button.INFO);
		assertTrue(text.contains(TextFormatting.BLUE + "Controls"));
		assertTrue(text.contains(TextUtils.ctext("#GREEN#Left Click: #RESET#Craft item")));
		type("Tools");
		assertTrue(hover(Button.CATEGORY_ADD).contains(TextUtils.ctext("Add #GREEN#Tools#RESET# as a new category")));
		click(bx(50), by(68), 1);
		
		// The search is empty, so slot 0 is Crafting Table; with no planks its tooltip shows
		// missing ingredients, and the item list only with shift held.
		text = draw(sx(0), sy(0));
		assertTrue(text.contains(TextUtils.ctext("#RED#Missing ingredients")));
		assertFalse(text.contains(TextUtils.ctext("#GOLD#Required Items:")));
		Keyboard.setKeyDown(42, true);
		text = draw(sx(0), sy(0));
		assertTrue(text.contains(TextUtils.ctext("#GOLD#Required Items:")));
		assertTrue(text.contains(TextUtils.ctext("#RED#- Oak Wood Planks")));
		// A null output lists the dummy item as "Unknown Item"; a registered output without a
		// recipe lists as "Unknown Recipe".
		RecipeHelper.addInvalidRecipe(null, "Uncategorized", 7, "gears:gear", "Gear", "Gears", 0);
		RecipeHelper.addInvalidRecipe(stack("log", 1), "Uncategorized", 8, "minecraft:log", "Oak Wood", "Minecraft", 0);
		player.field_71071_by.func_70441_a(stack("planks", 4));
		text = draw(sx(0), sy(0));
		assertFalse(text.contains(TextUtils.ctext("#RED#Missing ingredients")));
		assertTrue(text.contains(TextUtils.ctext("#GREEN#- Oak Wood Planks")));
		assertTrue(draw(sx(7), sy(7)).contains("Unknown Item: Gear"));
		assertTrue(draw(sx(8), sy(8)).contains("Unknown Recipe: Oak Wood"));
	}
	
	@Test
	public void allRecipesCannotBeMovedDeletedOrGivenAnIcon() throws IOException
	{
		openBook();
		CategoryTemplate all = RecipeHelper.categories.get(0);
		ItemStack icon = all.icon;
		player.field_71071_by.func_70437_b(stack("log", 1));
		// On All Recipes, icon clicks, trashing, tab drags and recipe drags must each leave
		// everything as it was.
		click(cx(0), by(14), 0);
		click(cx(0), by(14), 1);
		assertSame(icon, all.icon);
		player.field_71071_by.func_70437_b(null);
		dragTo(cx(0), by(14), Button.TRASH_CAN);
		drag(cx(1), by(14), cx(0), by(14));
		assertEquals(Arrays.asList("All Recipes", "Uncategorized"), categories());
		drag(sx(0), sy(0), sx(5), sy(5));
		drag(sx(0), sy(0), cx(0), by(14));
		assertEquals("Crafting Table", RecipeHelper.getRecipe("Uncategorized", 0).outputDisplayName);
	}
	
	@Test
	public void categoryNamesEmptyOrTakenAreRefused() throws IOException
	{
		openBook();
		draw(bx(150), by(40));
		// Adding with an empty name is refused, and so is renaming here while All Recipes is
		// shown.
		press(Button.CATEGORY_ADD);
		type("Box");
		press(Button.CATEGORY_RENAME);
		assertEquals(Arrays.asList("All Recipes", "Uncategorized"), categories());
		RecipeHelper.addCategory("Tools");
		click(bx(50), by(68), 1);
		click(cx(1), by(14), 0);
		type("Tools");
		// With "Tools" taken, adding it and renaming Uncategorized to it are both refused.
		press(Button.CATEGORY_ADD);
		press(Button.CATEGORY_RENAME);
		assertEquals(Arrays.asList("All Recipes", "Uncategorized", "Tools"), categories());
	}
	
	@Test
	public void keysSkipSearchBarOutsideBookOrOverFilledSlot() throws IOException
	{
		openBook();
		player.field_71071_by.func_70441_a(stack("planks", 4));
		// Typed keys skip the search bar with the mouse over slot 0, which holds the planks, or
		// outside the book, so the text stays empty.
		draw(bx(12), by(236));
		type("x");
		draw(bx(-20), by(40));
		type("y");
		assertEquals("", GuiBook.searchbar.func_146179_b());
	}
}
