/*
 * Two tests of the helper layer run against the host world. The first crafts planks into an
 * inventory with room for only part of the output and checks how the crafted stack is split
 * between inventory and world drops. The second writes a profile by hand whose only category icon
 * names an item no mod registers, then loads it, renames the category and saves it again to check
 * that the unresolved item id survives.
 */
package mods.craftinghandbook.helper;

import static mods.craftinghandbook.TestHost.*;
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import org.junit.Test;

/** Crafting drops only what the inventory does not take; a renamed category keeps its unresolved icon. */
public class ProfileHelperTest
{
	@Test
	public void craftingDropsOnlyWhatDoesNotFit()
	{
		openBook();
		// Slots 2 to 35 get full stick stacks, so slots 0 and 1 are the only places crafted planks
		// could go.
		for(int i = 2; i < 36; i++)
			player.field_71071_by.func_70299_a(i, stack("stick", 64));
		// Two logs, so the log's slot stays taken: room for 2 planks only
		player.field_71071_by.func_70299_a(0, stack("log", 2));
		// One log gives 4 planks by the host's shapeless recipe: 2 of them top slot 1 up from 62
		// to 64 and the other 2 can only be dropped.
		player.field_71071_by.func_70299_a(1, stack("planks", 62));
		RecipeTemplate planks = RecipeHelperTest.template("planks");
		// Each of the nine inner lists holds one slot index per possible craft, with -1 for an
		// unused cell. Only the first craft's column is copied below, so exactly one log is used.
		List<List<Integer>> slots = RecipeHelper.getCraftingSlots(player, planks, 4);
		Integer[] craft = new Integer[9];
		for(int i = 0; i < 9; i++)
			craft[i] = slots.get(i).get(0);
		List<Integer[]> crafts = new ArrayList<Integer[]>();
		crafts.add(craft);
		CraftingHelper.craftItemForPlayer(player, planks.output, crafts);
		int dropped = 0;
		// Items that do not fit end up in the host world's droppedStacks, so their counts are
		// summed here.
		for(ItemStack stack : player.func_130014_f_().droppedStacks)
			dropped += stack.field_77994_a;
		assertEquals(64, count("planks"));
		assertEquals(2, dropped);
	}
	
	@Test
	public void renamedCategoryKeepsUnresolvedIcon() throws IOException
	{
		openBook();
		File file = File.createTempFile("profile", ".dat");
		file.deleteOnExit();
		// The category compound has only an id and a name. No registered item matches the id, so
		// the icon stays unresolved after loading.
		NBTTagCompound category = new NBTTagCompound();
		category.func_74778_a("id", "othermod:thing");
		category.func_74778_a("CategoryName", "Other");
		NBTTagList list = new NBTTagList();
		list.func_74742_a(category);
		NBTTagCompound profile = new NBTTagCompound();
		profile.func_74782_a("Categories", list);
		CompressedStreamTools.func_74799_a(profile, new FileOutputStream(file));
		ProfileHelper.loadProfile(file.getPath());
		RecipeHelper.renameCategory("Other", "Mine");
		ProfileHelper.saveProfile(file.getPath());
		// Tag type 10 is the NBT compound type, so the list is read as category compounds.
		list = CompressedStreamTools.func_74796_a(new FileInputStream(file)).func_150295_c("Categories", 10);
		assertEquals(1, list.func_74745_c());
		assertEquals("Mine", list.func_150305_b(0).func_74779_i("CategoryName"));
		assertEquals("othermod:thing", list.func_150305_b(0).func_74779_i("id"));
	}
}
