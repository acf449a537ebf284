/*
 * Static helpers that let tests act on the current screen as a player would and read back the
 * result: openBook resets shared GUI state and opens a book for a new player, the mouse and key
 * helpers feed events to whatever screen is current, and stack and count build and tally items.
 * The player field is shared with every test that imports these helpers.
 */
package mods.craftinghandbook;

import java.io.IOException;
import java.util.List;

import host.Launcher;
import mods.craftinghandbook.gui.ButtonHandler.Button;
import mods.craftinghandbook.gui.GuiBook;
import mods.craftinghandbook.helper.RecipeHelper;
import mods.craftinghandbook.registry.ItemRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Drives the launcher's host as the game would: screens get mouse and key events in screen
 * coordinates and are drawn before each event, since the mod's screens hit-test the last frame.
 */
public class TestHost
{
	public static EntityPlayerMP player;
	
	/** A fresh player whose book is open on "All Recipes" with the default profile and no search. */
	public static GuiBook openBook()
	{
		// Key 42 is LWJGL's left shift, which tests hold down for shift-clicks, so it is released
		// before each book opens.
		Keyboard.setKeyDown(42, false);
		Mouse.setEvent(0, 0, 1, false, 0);
		Button.FILTER.setMode(0);
		Button.POS_MODE.setMode(1);
		GuiBook.activeCategory = null;
		if(GuiBook.searchbar != null && mc().field_71462_r instanceof GuiBook)
			GuiBook.searchbar.func_146180_a("");
		player = Launcher.start();
		// Emptying the recipe list lets the right-click below start from the default profile, so
		// no recipe from an earlier test remains.
		RecipeHelper.recipes.clear();
		Launcher.rightClick(player, new ItemStack(ItemRegistry.recipe_book));
		// The book used to open the screen is taken out of slot 0, so tests start with that slot
		// empty.
		player.field_71071_by.func_70299_a(0, null);
		return (GuiBook) screen();
	}
	
	public static Minecraft mc()
	{
		return Minecraft.func_71410_x();
	}
	
	public static GuiScreen screen()
	{
		return mc().field_71462_r;
	}
	
	/** Book-local coordinates to screen coordinates. */
	public static int bx(int x)
	{
		// The 256-wide book area is centred: on a 427-wide screen, book x 20 becomes 20 + (427 -
		// 256) / 2 = 20 + 85 = 105.
		return x + (screen().field_146294_l - 256) / 2;
	}
	
	public static int by(int y)
	{
		return y + (screen().field_146295_m - 256) / 2;
	}
	
	public static List<String> draw(int x, int y)
	{
		screen().func_73863_a(x, y, 0f);
		return mc().field_71466_p.drawn;
	}
	
	public static void mouse(int x, int y, int button, boolean pressed) throws IOException
	{
		draw(x, y);
		Mouse.setEvent(x, y, button, pressed, 0);
		screen().func_146274_d();
	}
	
	public static void click(int x, int y, int button) throws IOException
	{
		mouse(x, y, button, true);
		// A press can close the screen, and then no release is sent.
		if(screen() != null)
			mouse(x, y, button, false);
	}
	
	/** Right-button drag from one point to another. */
	public static void drag(int fromX, int fromY, int toX, int toY) throws IOException
	{
		mouse(fromX, fromY, 1, true);
		mouse(toX, toY, 1, false);
	}
	
	public static void wheel(int dWheel) throws IOException
	{
		// Button -1 at the origin makes this a wheel-only event; a negative value scrolls down one
		// row, as browseScrollAndPositioning shows.
		Mouse.setEvent(0, 0, -1, false, dWheel);
		screen().func_146274_d();
	}
	
	public static void key(char c, int key) throws IOException
	{
		Keyboard.setEvent(c, key, true);
		screen().func_146282_l();
		// Releasing the key after the event keeps a held state from carrying into the next key or
		// test.
		Keyboard.setKeyDown(key, false);
	}
	
	public static void type(String text) throws IOException
	{
		for(char c : text.toCharArray())
			key(c, 0);
	}
	
	public static ItemStack stack(String id, int size)
	{
		return new ItemStack(Item.func_111206_d(id), size);
	}
	
	public static int count(String id)
	{
		int count = 0;
		for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
		{
			ItemStack stack = player.field_71071_by.func_70301_a(i);
			// Sums stack sizes over every slot of the inventory holding that item, whatever their
			// metadata.
			if(stack != null && stack.func_77973_b() == Item.func_111206_d(id))
				count += stack.field_77994_a;
		}
		return count;
	}
}
