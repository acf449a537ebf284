package mods.craftinghandbook.gui;

import static mods.craftinghandbook.TestHost.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import mods.craftinghandbook.helper.ProfileHelper;
import mods.craftinghandbook.helper.RecipeHelper;
import mods.craftinghandbook.helper.RecipeTemplate;
import mods.craftinghandbook.registry.ItemRegistry;

import net.minecraft.inventory.Container;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

/**
 * GuiSave/GuiLoad: name field at (186, 128), OK at (271, 210), Cancel at (289, 210). GuiImport: name
 * field at (186, 114), CREATE_CATEGORY at (186, 210), OK at (253, 224), IMPORT_ERROR at (289, 224).
 */
public class ProfileScreensTest
{
	/**
	 * The tests share this folder, so a test deletes or overwrites each file it checks. The path
	 * is relative, so it resolves against the working directory.
	 */
	private static final String PROFILES = "config/craftinghandbook/profiles/";
	
	/** Save, " My Set.dat", OK writes myset.dat. */
	@Test
	public void saveProfile() throws IOException
	{
		openBook();
		File file = new File(PROFILES + "myset.dat");
		// Deleting first makes the isFile check prove that this save wrote the file, not an
		// earlier run.
		file.delete();
		click(bx(15), by(11), 0);
		assertEquals(GuiSave.class, screen().getClass());
		// The leading space, the inner space, the capitals and the typed suffix all go: the file
		// checked is myset.dat.
		type(" My Set.dat");
		click(271, 210, 0);
		assertTrue(file.isFile());
	}
	
	/** A saved category and its recipe come back; a missing file gives the red error and changes nothing. */
	@Test
	public void loadProfile() throws IOException
	{
		openBook();
		RecipeHelper.addCategory("Tools");
		RecipeHelper.addRecipe(stack("stick", 1), "Tools");
		ProfileHelper.saveProfile(PROFILES + "tools.dat");
		// This drops Tools, so the later assertions can only pass through the load screen.
		ProfileHelper.loadDefaultProfile();
		assertFalse(RecipeHelper.hasCategory("Tools"));
		
		click(bx(15), by(29), 0);
		assertEquals(GuiLoad.class, screen().getClass());
		type("tools");
		click(271, 210, 0);
		// Items are compared by identity because each stack() call gives a new stack.
		assertSame(stack("stick", 1).func_77973_b(), RecipeHelper.getRecipe("Tools", 0).output.func_77973_b());
		
		click(186, 128, 1);
		type("nosuchprofile");
		click(271, 210, 0);
		assertEquals("\u00a7cError: \u00a7rUnable to load profile!\u00a7r", lastChat(0));
		assertTrue(RecipeHelper.hasCategory("Tools"));
	}
	
	/** The minecraft recipes go to a new category "Minecraft" (the book starts without them). */
	@Test
	public void importIntoNewCategory() throws IOException
	{
		openBook();
		// Removing Uncategorized also removes its recipes, so all six host recipes are imported
		// anew rather than found as already listed.
		RecipeHelper.removeCategory("Uncategorized");
		click(bx(233), by(236), 0);
		assertTrue(screen() instanceof GuiImport);
		type("minecraft");
		tickCreateCategory(true);
		click(253, 224, 0);
		// Six recipes at indices 0 to 5 leave 6 as the next index.
		assertEquals(6, RecipeHelper.getNextIndex("Minecraft"));
		assertEquals("Imported \u00a7a6 recipes\u00a7r from \u00a7aMinecraft \u00a7rto the category \u00a7aMinecraft\u00a7r", lastChat(0));
	}
	
	/** GuiImport refuses, with the reason in chat: unknown mod id, "All Recipes" as target, a 28th category. */
	@Test
	public void importProblemsRefuse() throws IOException
	{
		openBook();
		// A refused import must leave this count unchanged.
		int recipes = RecipeHelper.getRecipes().size();
		click(bx(233), by(236), 0);
		type("othermod");
		tickCreateCategory(true);
		// A refusal keeps GuiImport open, so the next steps still click inside it.
		assertRefused("- Invalid modid [othermod]");
		
		click(186, 114, 1);
		tickCreateCategory(false);
		assertRefused("- Invalid Category [All Recipes]");
		
		tickCreateCategory(true);
		// This brings the list to 27 categories, so the import's new category would be the 28th.
		for(int i = RecipeHelper.getCategories().size(); i < 27; i++)
			RecipeHelper.addCategory("Category " + i);
		assertRefused("- Reached max number of categories");
		assertEquals(recipes, RecipeHelper.getRecipes().size());
	}
	
	/** Escape in GuiImport, Cancel in GuiSave and GuiLoad open the book again on the server. */
	@Test
	public void backToBook() throws IOException
	{
		openBook();
		// The server gives each opening a new container, so comparing containers tells a reopened
		// book from one that never closed.
		Container container = player.field_71070_bA;
		click(bx(233), by(236), 0);
		key(' ', Keyboard.KEY_ESCAPE);
		container = assertReopened(container);
		click(bx(15), by(11), 0);
		click(289, 210, 0);
		container = assertReopened(container);
		click(bx(15), by(29), 0);
		click(289, 210, 0);
		assertReopened(container);
	}
	
	/** An unregistered recipe output and category icon are shown as unknown and saved back unchanged. */
	@Test
	public void unknownItemsSurvive() throws IOException
	{
		openBook();
		// The written NBT is kept so it can be compared byte for byte with the re-saved file.
		NBTTagCompound profile = writeUnknownProfile();
		click(bx(15), by(29), 0);
		type("unknown");
		click(271, 210, 0);
		// Index 2 comes from the file as written, with nothing at 0 or 1.
		RecipeTemplate template = RecipeHelper.getRecipe("Gadgets", 2);
		assertTrue(template.invalidOutput);
		assertSame(ItemRegistry.invalid_output, template.output.func_77973_b());
		assertTrue(RecipeHelper.getCategories().get(1).invalidIcon);
		
		// Cancel closes the load screen so that the next click reaches the book.
		click(289, 210, 0);
		click(bx(101), by(9), 0);
		assertTrue(draw(bx(59), by(80)).contains("Unknown Item: Gadget"));
		
		click(bx(15), by(11), 0);
		type("unknown2");
		click(271, 210, 0);
		// Both sides are written uncompressed, so tags, ids, values and their order must all come
		// back as written.
		assertArrayEquals(bytes(profile), bytes(read("unknown2")));
	}
	
	/** A kept recipe entry follows its category: renamed, it is saved under the new name; the category deleted, it is gone. */
	@Test
	public void unknownEntriesFollowCategory() throws IOException
	{
		openBook();
		writeUnknownProfile();
		ProfileHelper.loadProfile(PROFILES + "unknown.dat");
		RecipeHelper.renameCategory("Gadgets", "Stuff");
		ProfileHelper.saveProfile(PROFILES + "renamed.dat");
		// 10 is the NBT type id of a compound, so the list is read as compounds.
		assertEquals("Stuff", read("renamed").func_150295_c("Recipes", 10).func_150305_b(0).func_74779_i("CategoryName"));
		
		RecipeHelper.removeCategory("Stuff");
		ProfileHelper.saveProfile(PROFILES + "renamed.dat");
		// With its category gone, the kept entry is not saved either, which leaves Recipes empty.
		assertEquals(0, read("renamed").func_150295_c("Recipes", 10).func_74745_c());
	}
	
	/** Sets the CREATE_CATEGORY box (its state is static): with "All Recipes" active only an unticked box lists a category problem. */
	private static void tickCreateCategory(boolean ticked) throws IOException
	{
		// The CREATE_CATEGORY state is static and carries over between screens and tests, so it is
		// read from the problem text first. The box is clicked only when that state differs,
		// because a click toggles it.
		if(draw(289, 224).toString().contains("Invalid Category") == ticked)
			click(186, 210, 0);
	}
	
	private static void assertRefused(String problem) throws IOException
	{
		int categories = RecipeHelper.getCategories().size();
		click(253, 224, 0);
		assertEquals("\u00a7cCould not import recipes:\u00a7r", lastChat(1));
		// The header line comes first, so the problem is the newest message and the header is one
		// before it.
		assertTrue(lastChat(0).startsWith("\u00a7c" + problem));
		// An unchanged count shows that the refused import created no category.
		assertEquals(categories, RecipeHelper.getCategories().size());
	}
	
	/** The book is open again, with a new container from the server. */
	private static Container assertReopened(Container old)
	{
		assertTrue(screen() instanceof GuiBook);
		assertNotSame(old, player.field_71070_bA);
		return player.field_71070_bA;
	}
	
	private static String lastChat(int back)
	{
		List<String> chat = player.chatMessages;
		// back 0 is the newest message. A chat with fewer than back + 1 messages throws
		// IndexOutOfBoundsException.
		return chat.get(chat.size() - 1 - back);
	}
	
	/** Profile unknown.dat: category "Gadgets" with icon othermod:box, othermod:gadget at index 2 in it. */
	private static NBTTagCompound writeUnknownProfile() throws IOException
	{
		NBTTagCompound icon = item("othermod:box", 0);
		icon.func_74778_a("CategoryName", "Gadgets");
		NBTTagCompound recipe = item("othermod:gadget", 3);
		recipe.func_74778_a("CategoryName", "Gadgets");
		recipe.func_74768_a("CategoryIndex", 2);
		recipe.func_74778_a("DisplayName", "Gadget");
		recipe.func_74778_a("ModName", "Other Mod");
		NBTTagCompound profile = new NBTTagCompound();
		profile.func_74768_a("ParserVersion", 1);
		NBTTagList categories = new NBTTagList();
		categories.func_74742_a(icon);
		profile.func_74782_a("Categories", categories);
		NBTTagList recipes = new NBTTagList();
		recipes.func_74742_a(recipe);
		profile.func_74782_a("Recipes", recipes);
		CompressedStreamTools.func_74799_a(profile, new FileOutputStream(PROFILES + "unknown.dat"));
		return profile;
	}
	
	private static NBTTagCompound item(String id, int damage)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a("id", id);
		// Count is a byte and Damage a short, as in item stack NBT. The byte comparison in
		// unknownItemsSurvive depends on these types.
		nbt.func_74774_a("Count", (byte) 1);
		nbt.func_74777_a("Damage", (short) damage);
		return nbt;
	}
	
	private static NBTTagCompound read(String name) throws IOException
	{
		return CompressedStreamTools.func_74796_a(new FileInputStream(PROFILES + name + ".dat"));
	}
	
	private static byte[] bytes(NBTTagCompound nbt) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		CompressedStreamTools.func_74800_a(nbt, new DataOutputStream(out));
		return out.toByteArray();
	}
}
