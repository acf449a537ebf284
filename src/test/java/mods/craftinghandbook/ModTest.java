/*
 * Tests that start the game host and check the mod end to end: loading writes the config and
 * profile folder, registers both items, the book's recipe and its GUI handler; a player gets one
 * book on first login unless the config turns it off; and both items show their tooltip lines. The
 * tests share TestHost.player and the config file on disk, so the test that edits the file puts it
 * back.
 */
package mods.craftinghandbook;

import static org.junit.Assert.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Launcher;
import mods.craftinghandbook.container.ContainerCraft;
import mods.craftinghandbook.container.ContainerFake;
import mods.craftinghandbook.gui.GuiBook;
import mods.craftinghandbook.gui.GuiHandler;
import mods.craftinghandbook.network.MsgOpenGui;
import mods.craftinghandbook.registry.ItemRegistry;
import mods.craftinghandbook.registry.MessageRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.junit.Test;

public class ModTest
{
	/**
	 * Relative to the working directory; both tests read this file and the second one rewrites it.
	 */
	private static final Path CONFIG = Paths.get("config/craftinghandbook/craftinghandbook.cfg");
	private static final String BOOK = "craftinghandbook:recipe_book";
	
	/** Config and profile folder, both items, the recipe, the GUI handler and message 1 of the channel. */
	@Test
	public void modLoads() throws IOException
	{
		TestHost.player = Launcher.start();
		// A file left by an earlier run would hide one that is no longer written: write it again.
		Files.delete(CONFIG);
		Config.init(new FMLPreInitializationEvent());
		assertTrue(new String(Files.readAllBytes(CONFIG), StandardCharsets.UTF_8).contains("B:spawn_with_book=true"));
		assertTrue(Files.isDirectory(Paths.get("config/craftinghandbook/profiles")));
		assertNotNull(Item.func_111206_d("craftinghandbook:invalid_output"));
		assertEquals("Recipe Book", new ItemStack(Item.func_111206_d(BOOK)).func_82833_r());
		
		// The loop steps by two from slot 1, so crafting tables go on the edge slots 1, 3, 5 and
		// 7, the writable book goes in the centre slot 4 and the corners stay empty.
		InventoryCrafting grid = new InventoryCrafting(new ContainerFake(), 3, 3);
		for(int slot = 1; slot < 9; slot += 2)
			grid.func_70299_a(slot, TestHost.stack("crafting_table", 1));
		grid.func_70299_a(4, TestHost.stack("writable_book", 1));
		ItemStack result = CraftingManager.func_77594_a().func_82787_a(grid, TestHost.player.func_130014_f_());
		assertSame(ItemRegistry.recipe_book, result.func_77973_b());
		
		assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(CraftingHandbook.instance) instanceof GuiHandler);
		// GUI id 0 is the book in GuiHandler, so afterwards the client screen should be a GuiBook
		// and the player's open container a ContainerCraft.
		MessageRegistry.network.sendToServer(new MsgOpenGui(0));
		assertTrue(TestHost.screen() instanceof GuiBook);
		assertTrue(TestHost.player.field_71070_bA instanceof ContainerCraft);
	}
	
	/** One book on the first login, none on the next; none at all with spawn_with_book=false in the file. */
	@Test
	public void bookOnFirstLoginOnly() throws IOException
	{
		TestHost.player = Launcher.start();
		assertEquals(1, TestHost.count(BOOK));
		// A second login for the same player must leave the count at one, and the flag under
		// PlayerPersisted is then checked as set.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(TestHost.player));
		assertEquals(1, TestHost.count(BOOK));
		assertTrue(TestHost.player.getEntityData().func_74775_l("PlayerPersisted").func_74775_l("craftinghandbook").func_74767_n("GaveBookOnSpawn"));
		
		// Both the file bytes and the loaded field are saved first, so the finally block restores
		// the file and the in-memory setting even when an assertion fails.
		byte[] file = Files.readAllBytes(CONFIG);
		boolean spawnWithBook = Config.spawnWithBook;
		try
		{
			Files.write(CONFIG, new String(file, StandardCharsets.UTF_8).replace("spawn_with_book=true", "spawn_with_book=false").getBytes(StandardCharsets.UTF_8));
			// The edited file is read again so the false value reaches Config.spawnWithBook before
			// the next player starts.
			Config.init(new FMLPreInitializationEvent());
			TestHost.player = Launcher.start();
			assertEquals(0, TestHost.count(BOOK));
		}
		finally
		{
			Files.write(CONFIG, file);
			Config.spawnWithBook = spawnWithBook;
		}
	}
	
	/** The tooltip lines (addInformation) of the recipe book and of the dummy item. */
	@Test
	public void itemTooltips()
	{
		EntityPlayer player = Launcher.start();
		List<String> lines = new ArrayList<String>();
		ItemRegistry.recipe_book.func_77624_a(new ItemStack(ItemRegistry.recipe_book), player, lines, false);
		assertEquals(Arrays.asList("Contains a list of crafting recipes.", "Can be used to craft items at any time as long as",
				"you have all required ingredients in your inventory.", "Serves as a portable crafting table."), lines);
		// func_77624_a appends to the list it is given, so the list is emptied before the dummy
		// item's lines are collected.
		lines.clear();
		ItemRegistry.invalid_output.func_77624_a(new ItemStack(ItemRegistry.invalid_output), player, lines, false);
		assertEquals(Arrays.asList("I'm just a dummy item. Don't mind me."), lines);
	}
}
