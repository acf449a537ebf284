/*
 * Shows the crafting handbook screen: the active category's recipes sit in a ten-by-four grid of
 * icon frames, with a row of category icons above it, a search bar, a scroll bar and the mode
 * buttons from ButtonHandler. A left click on a recipe sends a crafting task through
 * MsgSendCraftingTask. Right-dragging a recipe moves it to another grid position, to another
 * category or to the trash can, and right-dragging a category swaps or deletes it. Recipe and
 * category lists live in RecipeHelper, while the scroll row, search text, search bar and active
 * category are static, so they carry over to the next opening. Each foreground pass recomputes the
 * visible window, the hover indices and the tooltip lines, and the mouse handlers act on what that
 * last pass found.
 */
package mods.craftinghandbook.gui;

import com.google.common.base.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mods.craftinghandbook.CraftingHandbook;
import mods.craftinghandbook.container.ContainerCraft;
import mods.craftinghandbook.gui.AnimatedTexture.EnumTexture;
import mods.craftinghandbook.gui.ButtonHandler.Button;
import mods.craftinghandbook.helper.CategoryTemplate;
import mods.craftinghandbook.helper.ProfileHelper;
import mods.craftinghandbook.helper.RecipeHelper;
import mods.craftinghandbook.helper.RecipeTemplate;
import mods.craftinghandbook.helper.SubRecipe;
import mods.craftinghandbook.network.MsgSendCraftingTask;
import mods.craftinghandbook.util.TextUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.oredict.OreDictionary;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiBook extends GuiContainer {

	private static final ResourceLocation GUI_TEX = new ResourceLocation("craftinghandbook", "textures/gui/gui_book.png");
	private static final ResourceLocation OVERLAY_TEX = new ResourceLocation("craftinghandbook", "textures/gui/overlay.png");
	private static final ResourceLocation FRAME_TEX = new ResourceLocation("craftinghandbook", "textures/gui/frame.png");
	private static final ResourceLocation FRAME_TEX_H = new ResourceLocation("craftinghandbook", "textures/gui/frame_hover.png");
	private static final ResourceLocation FRAME_UNCRAFTABLE_TEX = new ResourceLocation("craftinghandbook", "textures/gui/frame_uncraftable.png");
	private static final ResourceLocation FRAME_UNCRAFTABLE_TEX_H = new ResourceLocation("craftinghandbook", "textures/gui/frame_uncraftable_hover.png");
	private static final ResourceLocation FRAME_INVALID_TEX = new ResourceLocation("craftinghandbook", "textures/gui/frame_invalid.png");
	private static final ResourceLocation FRAME_INVALID_TEX_H = new ResourceLocation("craftinghandbook", "textures/gui/frame_invalid_hover.png");
	private static final ResourceLocation CATEGORY_TEX = new ResourceLocation("craftinghandbook", "textures/gui/category.png");
	private static final ResourceLocation BLANK_SPACE_TEX = new ResourceLocation("craftinghandbook", "textures/gui/blank_space.png");
	private static final ResourceLocation SCROLLBAR_TEX = new ResourceLocation("craftinghandbook", "textures/gui/scrollbar.png");

	/**
	 * Only ButtonHandler buttons whose gui field equals this value are drawn, hit-tested or
	 * clicked on this screen.
	 */
	private static final ButtonHandler.GUI GUINAME = ButtonHandler.GUI.GUI_CRAFT;

	private static final int MAX_COLUMNS = 10;
	private static final int MAX_ROWS = 4;
	/**
	 * Icons are 22 pixels wide but slots are 23 apart, which leaves a one-pixel gap between
	 * frames.
	 */
	private static final int ICON_SIZE = 22;
	private static final int X_START = 9;
	private static final int Y_START = 76;
	private static final int X_SPACE = 23;
	private static final int Y_SPACE = 23;
	/**
	 * X_MAX is 9 + 23 * 10 = 239; once a running x reaches it, grid walks wrap to the next row.
	 */
	private static final int X_MAX = X_START + X_SPACE * MAX_COLUMNS;

	private final EntityPlayer player;
	private final InventoryPlayer inv;
	private ContainerCraft container;

	/**
	 * Mouse position relative to the panel's top-left corner, refreshed at the start of each
	 * foreground pass; every hit test compares against these.
	 */
	private int mouseXGui = 0;
	private int mouseYGui = 0;

	/**
	 * Index into the current recipe or category list of the entry under the mouse in the last
	 * drawn frame, or -1 for none.
	 */
	private int recipeHover = -1;
	private int categoryHover = -1;
	/**
	 * Index of the recipe or category being dragged with the right button, or -1; reloads and
	 * filters reset both.
	 */
	private int recipeInHand = -1;
	private int categoryInHand = -1;
	/**
	 * First and one-past-last grid position in view; at scroll row 2 they are 20 and 60.
	 */
	private int startIndex = 0;
	private int maxIndex = 0;
	/**
	 * Tooltip lines rebuilt in every foreground pass and drawn on top of the screen afterwards.
	 */
	private List<String> hoverText = new ArrayList<String>();
	/**
	 * Time of the last switch to the next sub-recipe in the animated crafting preview.
	 */
	private long updateTime = System.currentTimeMillis();

	private static int scrollIndex = 0;
	/**
	 * Largest grid position a recipe can occupy; the foreground pass uses it to cap scrolling.
	 */
	private static int highestIndex = 0;
	/**
	 * Search text as last handled; the key handler compares new text with it to choose between
	 * narrowing and rebuilding the list.
	 */
	private static String searchText = "";
	public static GuiTextField searchbar;

	/**
	 * Snapshot of every inventory slot, taken at setup and refreshed each frame, used to notice
	 * inventory changes.
	 */
	private List<ItemStack> itemArray = new ArrayList<ItemStack>();

	/**
	 * "All Recipes" stands for the list of every recipe; it cannot be dragged, renamed, deleted or
	 * given an icon, and grid positions are not used there.
	 */
	public static String activeCategory;

	/**
	 * field_146999_f and field_147000_g are set to 256; the centering offsets and the key
	 * handler's panel test use them as the panel size.
	 */
	public GuiBook(EntityPlayer player, ContainerCraft container) {
		super(container);
		this.container = container;
		this.player = player;
		this.inv = player.field_71071_by;
		this.field_146999_f = 256;
		this.field_147000_g = 256;
	}

	/**
	 * Resolves the stored activeCategory against the existing categories, falling back to "All
	 * Recipes", then builds a focused search bar preloaded with the saved text, enables key
	 * repeat, loads the recipe list and snapshots the inventory. The search bar has to exist
	 * before reloadActiveRecipes, because setHighestIndex reads its text.
	 */
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		changeCategory(activeCategory);

		searchbar = new GuiTextField(0, this.field_146289_q, 9, 64, 237, 10);
		searchbar.func_146195_b(true);
		searchbar.func_146180_a(searchText);
		Keyboard.enableRepeatEvents(true);
		reloadActiveRecipes();

		for(int i = 0; i < inv.func_70302_i_(); i++) {
			itemArray.add(inv.func_70301_a(i));
		}
	}

	/**
	 * On close, key repeat is turned off and the search text is kept in the static field so the
	 * next opening restores it; a missing bar or empty text stores "".
	 */
	@Override
	public void func_146281_b() {
		Keyboard.enableRepeatEvents(false);
		searchText = searchbar != null && !searchbar.func_146179_b().isEmpty()? searchbar.func_146179_b() : "";
		super.func_146281_b();
	}

	/**
	 * Checks in order a hovered recipe, a hovered category, the search bar and then the buttons,
	 * so a click reaches at most one of them. Hover indices come from the last foreground pass and
	 * are bounds-checked because the list may have shrunk since.
	 */
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		super.func_73864_a(mouseX, mouseY, mouseButton);

		if(recipeHover != -1 && recipeHover < getRecipes().size()) {
			if(mouseButton == 0) {
				// Quantity is 64 when func_146272_n() returns true and 1 otherwise.
				int quantity = func_146272_n() ? 64 : 1;
				RecipeTemplate template = getRecipes().get(recipeHover);
				// The loop reads lists 0 to 8 and turns them around into one nine-entry array per
				// crafting pass; if each slot list holds 3 entries, three arrays are sent, array i
				// holding entry i of every slot. Slot 0's list sets the count, so nothing is sent
				// when it is empty.
				List<List<Integer>> inputs = RecipeHelper.getCraftingSlots(player, template, quantity);
				List<Integer[]> inputarray = new ArrayList<Integer[]>();
				int maxSize = inputs.get(0).size();

				if(maxSize > 0) {
					for(int i = 0; i < maxSize; i++) {
						Integer[] array = new Integer[9];
						for(int j = 0; j < 9; j++) {
							array[j] = inputs.get(j).get(i);
						}
						inputarray.add(array);
					}
					MsgSendCraftingTask.sendMessage(template.output, inputarray);
				}
			}
			else if(mouseButton == 1) {
				// A right press only marks the recipe as held; the release handler decides where
				// it goes.
				recipeInHand = recipeHover;
			}
		}
		else if(categoryHover != -1 && categoryHover < getCategories().size()) {
			// When func_70445_o() on the player's inventory returns null, a left click switches
			// category and a right click picks one up; otherwise a left click makes that stack the
			// category icon and a right click clears the icon.
			if(player.field_71071_by.func_70445_o() == null) {
				if(mouseButton == 0 && !Objects.equal(activeCategory, getCategories().get(categoryHover).name)) {
					activeCategory = getCategories().get(categoryHover).name;
					// RECIPE_ADD is put in mode 0 for "All Recipes" and mode 1 for a named
					// category.
					if(activeCategory == "All Recipes")
						ButtonHandler.Button.RECIPE_ADD.setMode(0);
					else
						ButtonHandler.Button.RECIPE_ADD.setMode(1);

					reloadActiveRecipes();
				}
				else if(mouseButton == 1 && getCategories().get(categoryHover).name != "All Recipes") {
					categoryInHand = categoryHover;
				}
			}
			else if(mouseButton == 0 && getCategories().get(categoryHover).name != "All Recipes") {
				RecipeHelper.categories.get(categoryHover).setIcon(player.field_71071_by.func_70445_o());
				ProfileHelper.removeBackupCategory(RecipeHelper.categories.get(categoryHover).name);
			}
			else if(mouseButton == 1 && getCategories().get(categoryHover).name != "All Recipes") {
				RecipeHelper.categories.get(categoryHover).setIcon(null);
				ProfileHelper.removeBackupCategory(RecipeHelper.categories.get(categoryHover).name);
			}
		}
		else if(isMouseHovering(searchbar.field_146209_f, searchbar.field_146210_g, searchbar.field_146218_h, searchbar.field_146219_i)) {
			if(mouseButton == 0) {
				searchbar.func_146195_b(true);
			}
			else if(mouseButton == 1) {
				searchbar.func_146180_a("");
				scrollIndex = 0;
				reloadActiveRecipes();
			}
		}
		else {
			// Everything else goes to buttonClicked, which ignores a null button.
			buttonClicked(getButtonUnderMouse());
		}
	}

	/**
	 * Only state 1, the right button, completes a drag. A dropped recipe takes a grid position in
	 * a named category, is removed on the trash can, or moves to a hovered category; the recipe
	 * path ends with a reload, which also clears the held index.
	 */
	@Override
	protected void func_146286_b(int mouseX, int mouseY, int state) {
		super.func_146286_b(mouseX, mouseY, state);
		if(state == 1 && recipeInHand != -1) {

			RecipeTemplate recipe = getRecipes().get(recipeInHand);
			// In "All Recipes" positions are not addressed, so newIndex is forced to -1 and only
			// the trash can or a category can take the drop.
			int newIndex = activeCategory != "All Recipes" ? getPosUnderMouse() : -1;

			if(newIndex != -1) {
				// Dropping onto an occupied slot swaps indices: dragging the recipe at 5 onto
				// position 12 gives the occupant 5 and the dragged recipe 12. Recipes with
				// invalidOutput also report their old and new place to
				// ProfileHelper.repositionInvalidRecipe.
				RecipeTemplate occupiedRecipe = RecipeHelper.getRecipe(activeCategory, newIndex);
				if(occupiedRecipe != null) {
					if(occupiedRecipe.invalidOutput) {
						ProfileHelper.repositionInvalidRecipe(occupiedRecipe.category, occupiedRecipe.index, recipe.category, recipe.index);
					}
					occupiedRecipe.index = recipe.index;
				}
				if(recipe.invalidOutput) {
					ProfileHelper.repositionInvalidRecipe(recipe.category, recipe.index, recipe.category, newIndex);
				}
				recipe.index = newIndex;
			}
			else if(getButtonUnderMouse() == ButtonHandler.Button.TRASH_CAN) {
				RecipeHelper.removeRecipe(recipe.category, recipe.index);
			}
			else if(categoryHover != -1) {
				CategoryTemplate cat = getCategories().get(categoryHover);

				if(cat.name != "All Recipes") {
					// The moved recipe goes to the next index RecipeHelper hands out for the
					// target category.
					int nextindex = RecipeHelper.getNextIndex(cat.name);
					ProfileHelper.repositionInvalidRecipe(recipe.category, recipe.index, cat.name, nextindex);
					recipe.category = cat.name;
					recipe.index = nextindex;
				}
			}
			reloadActiveRecipes();
		}
		else if (state == 1 && categoryInHand != -1) {
			if(categoryHover != -1 && categoryHover < getCategories().size()
					&& getCategories().get(categoryHover).name != "All Recipes" && categoryInHand != categoryHover) {
				Collections.swap(RecipeHelper.categories, categoryInHand, categoryHover);
			}
			else if(getButtonUnderMouse() == ButtonHandler.Button.TRASH_CAN) {
				String name = getCategories().get(categoryInHand).name;
				RecipeHelper.removeCategory(name);
				if(name == activeCategory) {
					activeCategory = "All Recipes";
					ButtonHandler.Button.RECIPE_ADD.setMode(0);
				}
				reloadActiveRecipes();
			}
			categoryInHand = -1;
		}
	}

	/**
	 * Only the sign of the wheel delta counts, so one wheel event moves one row whatever its size,
	 * and rolling up moves toward row 0; the upper bound is applied in the foreground pass.
	 */
	@Override
	public void func_146274_d() throws IOException {
		super.func_146274_d();
		scrollIndex = Integer.max(0, scrollIndex + Integer.signum(Mouse.getEventDWheel() * -1));
	}

	/**
	 * The search bar gets focus while the mouse is over the panel and not over a slot whose
	 * func_75216_d() is true. A focused bar takes every key except escape, so typed keys only
	 * reach super when it lacks focus.
	 */
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {

		if(isMouseHovering(0, 0, field_146999_f, field_147000_g) && (getSlotUnderMouse() == null || !getSlotUnderMouse().func_75216_d())) {
			searchbar.func_146195_b(true);
		}
		else {
			searchbar.func_146195_b(false);
		}

		// The down and up arrows scroll by one row.
		if(keyCode == Keyboard.KEY_DOWN) scrollIndex ++;
		else if(keyCode == Keyboard.KEY_UP) scrollIndex = Integer.max(0, scrollIndex - 1);

		// Escape is always passed to the superclass, so the screen can still be closed while the
		// search bar has focus.
		if(keyCode != Keyboard.KEY_ESCAPE && searchbar.func_146206_l()) {
			searchbar.func_146201_a(typedChar, keyCode);
			String text = searchbar.func_146179_b();
			// Any text change returns to the top; for example "ir" to "iro" narrows the current
			// list, while "iron" to "iro" rebuilds it.
			if(!Objects.equal(text, searchText)){
				scrollIndex = 0;
				// When the text only grew at its end, the current list is narrowed further.
				// Otherwise the full list is rebuilt first.
				if(text.startsWith(searchText)) {
					filterActiveRecipes();
				}
				else {
					reloadActiveRecipes();
				}
				searchText = text;
			}
		}
		else {
			super.func_73869_a(typedChar, keyCode);
		}
	}

	/**
	 * Passes each update on to the search bar through func_146178_a.
	 */
	@Override
	public void func_73876_c() {
		super.func_73876_c();
		searchbar.func_146178_a();
	}

	/**
	 * Tooltips are drawn after super so they appear above the panel and its items.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {

		super.func_73863_a(mouseX, mouseY, partialTicks);

		// The category tooltip depends on what is held: a held category offers a swap, a held
		// recipe offers a move, otherwise the name shows; the held category shows none over itself
		// and "All Recipes" only ever shows its name.
		if(categoryHover != -1 && categoryHover != categoryInHand && categoryHover < getCategories().size()) {
			if(categoryInHand != -1 && getCategories().get(categoryHover).name != "All Recipes") {
				drawHoveringText(Arrays.asList("Swap " + TextUtils.ctext("#GREEN#" + getCategories().get(categoryInHand).name) + " with " + TextUtils.ctext("#GREEN#" + getCategories().get(categoryHover).name)), mouseX, mouseY, field_146289_q);
			}
			else if(recipeInHand != -1 && getCategories().get(categoryHover).name != "All Recipes") {
				drawHoveringText(Arrays.asList("Move " + TextUtils.ctext("#GREEN#" + getRecipes().get(recipeInHand).outputDisplayName) + " to " + TextUtils.ctext("#GREEN#" + getCategories().get(categoryHover).name)), mouseX, mouseY, field_146289_q);
			}
			else {
				drawHoveringText(Arrays.asList(getCategories().get(categoryHover).name), mouseX, mouseY, field_146289_q);
			}
		}
		if(hoverText.size() > 0) {
			drawHoveringText(hoverText, mouseX, mouseY, field_146289_q);
		}
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {

		// Subtracts the centering offset: with a screen width of 480 and a panel of 256 the offset
		// is 112, so screen x 150 becomes 38.
		mouseXGui = mouseX - (this.field_146294_l - this.field_146999_f) / 2;
		mouseYGui = mouseY - (this.field_146295_m - this.field_147000_g) / 2;

		// check if the player inventory has changed
		if(inv != null && !itemArray.isEmpty()) {
			for(int i = 0; i < inv.func_70302_i_(); i++) {
				ItemStack newStack = inv.func_70301_a(i);
				ItemStack oldStack = itemArray.get(i);
				// A slot counts as changed when func_179545_c reports different items or both
				// stacks exist with different counts; then the list reloads, possibly more than
				// once in the same frame. The snapshot stores func_77946_l() of each stack, so the
				// next frame compares with this frame's state.
				if(!ItemStack.func_179545_c(newStack, oldStack) || newStack != null && oldStack != null && newStack.field_77994_a != oldStack.field_77994_a) {
					reloadActiveRecipes();
				}
				if(newStack != null) {
					itemArray.set(i, newStack.func_77946_l());
				}
				else {
					itemArray.set(i, null);
				}
			}
		}

		// Keeps the window from passing the last recipe: with highestIndex 25 and scrollIndex 5,
		// startIndex drops from 50 to 20, scrollIndex becomes 2 and maxIndex 60.
		startIndex = scrollIndex * MAX_COLUMNS;
		while(startIndex > highestIndex) startIndex -= MAX_COLUMNS;
		scrollIndex = startIndex / MAX_COLUMNS;
		maxIndex = startIndex + MAX_COLUMNS * MAX_ROWS;
		recipeHover = -1;

		drawScrollBar();

		for(int recipeIndex = 0; recipeIndex < getRecipes().size(); recipeIndex++) {

			RecipeTemplate template = getRecipes().get(recipeIndex);
			// With POS_MODE on, a named category and an empty search, a recipe sits at its stored
			// index, so gaps can appear; otherwise it sits at its place in the list.
			int posIndex = ButtonHandler.Button.POS_MODE.getModeBol() && activeCategory != "All Recipes" &&
					(searchbar == null || searchbar.func_146179_b().isEmpty()) ? template.index : recipeIndex;

			if(posIndex >= startIndex && posIndex < maxIndex) {

				int[] coord = getXYFromPos(posIndex - startIndex);
				int x = coord[0];
				int y = coord[1];
				ItemStack output = template.output;

				// draw frame
				if(isMouseHovering(x, y, ICON_SIZE) && recipeInHand == -1) {
					recipeHover = recipeIndex;
					if(!template.isValid)
						field_146297_k.func_110434_K().func_110577_a(FRAME_INVALID_TEX_H);
					else if(template.isCraftable)
						field_146297_k.func_110434_K().func_110577_a(FRAME_TEX_H);
					else
						field_146297_k.func_110434_K().func_110577_a(FRAME_UNCRAFTABLE_TEX_H);
				}
				else {
					if(!template.isValid)
						field_146297_k.func_110434_K().func_110577_a(FRAME_INVALID_TEX);
					else if(template.isCraftable)
						field_146297_k.func_110434_K().func_110577_a(FRAME_TEX);
					else
						field_146297_k.func_110434_K().func_110577_a(FRAME_UNCRAFTABLE_TEX);
				}
				// The held recipe's frame and icon are left out of its slot; it is drawn at the
				// cursor instead.
				if(recipeInHand != recipeIndex) func_146110_a(x, y, 0, 0, ICON_SIZE, ICON_SIZE, ICON_SIZE, ICON_SIZE);

				// draw item
				RenderHelper.func_74520_c();
				if(recipeInHand != recipeIndex) Minecraft.func_71410_x().func_175599_af().func_175042_a(output, x + 3, y + 3);

				RenderHelper.func_74518_a();
			}
		}

		int x = X_START;
		int y = Y_START;

		// The held icon is offset by 8 so the 16-pixel item is centred on the cursor. Empty-slot
		// markers fill every visible position, and the hovered one is tested with the 23-pixel
		// cell size that getPosUnderMouse uses, so the highlight marks where the drop lands.
		if(recipeInHand != -1 && Mouse.isButtonDown(1)) {

			RecipeTemplate template = getRecipes().get(recipeInHand);

			RenderHelper.func_74520_c();
			Minecraft.func_71410_x().func_175599_af().func_175042_a(template.output, mouseXGui - 8, mouseYGui - 8);
			RenderHelper.func_74518_a();

			if(activeCategory != "All Recipes") {
				for(int i = startIndex; i < maxIndex; i++) {
					if(!isMouseHovering(x, y, X_SPACE)) {
						field_146297_k.func_110434_K().func_110577_a(BLANK_SPACE_TEX);
						func_146110_a(x, y, 0, 0, ICON_SIZE, ICON_SIZE, ICON_SIZE, ICON_SIZE);
					}
					else {
						drawAnimatedTexture(x, y, EnumTexture.BLANK_HOVER);
					}

					x += X_SPACE;
					if(x >= X_MAX) {
						x = X_START;
						y += Y_SPACE;
					}
				}
			}
		}

		drawCategories(mouseX, mouseY);

		// Adding a category needs search text that is neither an existing category nor "All
		// Recipes"; renaming also needs a named active category. Disabled buttons also lose their
		// hover state.
		if(!searchbar.func_146179_b().isEmpty() && !RecipeHelper.hasCategory(searchbar.func_146179_b()) && !Objects.equal(searchbar.func_146179_b(), "All Recipes")) {
			ButtonHandler.Button.CATEGORY_ADD.setMode(1);
			if(activeCategory != "All Recipes") {
				ButtonHandler.Button.CATEGORY_RENAME.setMode(1);
			}
			else {
				ButtonHandler.Button.CATEGORY_RENAME.setMode(0);
				ButtonHandler.Button.CATEGORY_RENAME.setHover(false);
			}
		}
		else {
			ButtonHandler.Button.CATEGORY_ADD.setMode(0);
			ButtonHandler.Button.CATEGORY_RENAME.setMode(0);
			ButtonHandler.Button.CATEGORY_ADD.setHover(false);
			ButtonHandler.Button.CATEGORY_RENAME.setHover(false);
		}

		// The trash can is enabled only while a recipe or category is being dragged.
		if(recipeInHand == -1 && categoryInHand == -1) {
			ButtonHandler.Button.TRASH_CAN.setMode(0);
			ButtonHandler.Button.TRASH_CAN.setHover(false);
		}
		else {
			ButtonHandler.Button.TRASH_CAN.setMode(1);
		}

		GL11.glColor4f(1f, 1f, 1f, 1f);
		String caption = null;
		List<String> tooltip = null;

		// Draw buttons and text fields
		for(Button button : Button.values()) {
			if(button.gui == GUINAME) {
				button.setHover(isMouseHovering(button.x, button.y, button.size));
				field_146297_k.func_110434_K().func_110577_a(button.getTexture());
				func_146110_a(button.x, button.y, 0, 0, button.size, button.size, button.size, button.size);

				if(isMouseHovering(button.x, button.y, button.size)) {
					caption = button.getCaption();
					if(button == Button.RECIPE_ADD)
						tooltip = button.getTooltipReplace(new String[]{"$catname$"}, new String[] {activeCategory});
					else if(button == Button.CATEGORY_ADD)
						tooltip = button.getTooltipReplace(new String[]{"$catname$"}, new String[] {searchbar.func_146179_b()});
					else if(button == Button.CATEGORY_RENAME)
						tooltip = button.getTooltipReplace(new String[]{"$oldcat$", "$newcat$"}, new String[] {activeCategory, searchbar.func_146179_b()});
					else if(button == Button.TRASH_CAN)
						if(recipeInHand != -1)
							tooltip = button.getTooltipReplace(new String[]{"$name$"}, new String[] {getRecipes().get(recipeInHand).outputDisplayName});
						else if(categoryInHand != -1)
							tooltip = button.getTooltipReplace(new String[]{"$name$"}, new String[] {getCategories().get(categoryInHand).name});
						else
							tooltip = button.getTooltip();
					else
						tooltip = button.getTooltip();
				}
			}
		}

		// The search bar is drawn through func_146194_f after the buttons.
		searchbar.func_146194_f();

		GL11.glColor4f(1f, 1f, 1f, 1f);
		hoverText.clear();

		// Draw recipe details
		if(recipeInHand == -1 && recipeHover != -1 && recipeHover < getRecipes().size()) {

			GL11.glColor4f(1f, 1f, 1f, 1f);

			int x2 = 192;
			int y2 = 174;
			int x2extra = 0;
			int y2extra = 0;

			RecipeTemplate template = getRecipes().get(recipeHover);

			if(template.isValid) {
				// animate crafting grid
				if(!func_146272_n() && Math.abs(System.currentTimeMillis() - updateTime) > 750l) {
					updateTime = System.currentTimeMillis();
					template.displayNextSubRecipe();
				}

				SubRecipe subrecipe = template.subrecipes.get(template.displayedInput);

				// draw only if crafting slots are empty
				if(container.isCraftingGridEmpty()) {

					RenderHelper.func_74520_c();

					// Inputs fill a three-by-three grid from (192, 174) in 18-pixel steps; x2extra
					// goes 0, 18, 36 then wraps, so input 4 lands at (210, 192). Unavailable
					// inputs get OVERLAY_TEX over them.
					for(int i = 0; i < 9; i++) {
						ItemStack stack = subrecipe.getInputStack(i);

						if(stack != null) {
							// A wildcard damage value is replaced by a plain stack of the item so
							// the item can be rendered.
							if(stack.func_77960_j() == OreDictionary.WILDCARD_VALUE) {
								stack = new ItemStack(stack.func_77973_b());
							}

							Minecraft.func_71410_x().func_175599_af().func_175042_a(stack, x2 + x2extra, y2 + y2extra);
							if(!subrecipe.getInputAvailable(i)) {
								field_146297_k.func_110434_K().func_110577_a(OVERLAY_TEX);
								func_73729_b(x2 + x2extra, y2 + y2extra, 0, 0, 16, 16);
							}
						}
						if(x2extra == 36) {
							x2extra = 0;
							y2extra += 18;
						}
						else {
							x2extra += 18;
						}
					}

					Minecraft.func_71410_x().func_175599_af().func_175042_a(template.output, 210, 232);
					RenderHelper.func_74518_a();

					FontRenderer font = field_146289_q;
					GlStateManager.func_179097_i();

					// Output counts above 1 are drawn so their text ends at x 227, beside the
					// output icon at (210, 232).
					if(subrecipe.outputStackSize > 1) {
						font.func_175065_a(Integer.toString(subrecipe.outputStackSize), 227 - font.func_78256_a(Integer.toString(subrecipe.outputStackSize)), 241, 0xFFFFFF, true);
					}
					GlStateManager.func_179126_j();
				}

				// render hover info text
				hoverText.add(template.output.field_77994_a + "x " + template.outputDisplayName);
				hoverText.add(TextUtils.ctext("#BLUE#" + template.outputModName));
				if(!template.isCraftable) {
					hoverText.add(TextUtils.ctext("#RED#Missing ingredients"));
				}
				if(func_146272_n()) {
					hoverText.add(TextUtils.ctext("#GOLD#Required Items:"));
					for(int i = 0; i < 9; i++) {
						String name = subrecipe.getDisplayName(i);
						if(name != null) {
							if(subrecipe.getInputAvailable(i)) {
								hoverText.add(TextUtils.ctext("#GREEN#- " + name));
							}
							else {
								hoverText.add(TextUtils.ctext("#RED#- " + name));
							}
						}
					}
				}
			}
			else if(template.invalidOutput) {
				hoverText.add("Unknown Item: " + template.outputDisplayName);
				hoverText.add(TextUtils.ctext("#BLUE#" + template.outputModName));
				hoverText.add(TextUtils.ctext("#RED#Found no valid registry entry for this item."));
				hoverText.add(TextUtils.ctext(""));
				hoverText.add(TextUtils.ctext("#RED#It might be from a mod which is not installed"));
				hoverText.add(TextUtils.ctext("#RED#on your client or the registry name changed"));
				hoverText.add(TextUtils.ctext("#RED#between versions and can no longer be found."));
				hoverText.add(TextUtils.ctext(""));
				if(func_146272_n()) {
					hoverText.add(TextUtils.ctext("#GREEN#Mod Name: #RESET#" + template.outputModName));
					hoverText.add(TextUtils.ctext("#GREEN#Display Name: #RESET#" + template.outputDisplayName));
					hoverText.add(TextUtils.ctext("#GREEN#Registry Name: #RESET#" + template.outputRegistryName));
					hoverText.add(TextUtils.ctext("#GREEN#Metadata: #RESET#" + template.meta));
					hoverText.add(TextUtils.ctext("#GREEN#Category: #RESET#" + template.category));
				}
				else {
					hoverText.add(TextUtils.ctext("Hold #GREEN#Shift #RESET#to display the latest known data."));
				}
			}
			else {
				hoverText.add("Unknown Recipe: " + template.outputDisplayName);
				hoverText.add(TextUtils.ctext("#BLUE#" + template.outputModName));
				hoverText.add(TextUtils.ctext("#RED#Found no valid recipe for this item."));
				hoverText.add(TextUtils.ctext(""));
				hoverText.add(TextUtils.ctext("#RED#At the time you registered this item it"));
				hoverText.add(TextUtils.ctext("#RED#had at least one valid crafting recipe."));
				hoverText.add(TextUtils.ctext("#RED#The mod responsible for the recipe(s)"));
				hoverText.add(TextUtils.ctext("#RED#is currently not installed on your client"));
				hoverText.add(TextUtils.ctext("#RED#or all valid recipes have been removed"));
				hoverText.add(TextUtils.ctext("#RED#by the mod."));
			}
		}
		// The hovered button's caption and tooltip go after any recipe details in the same list.
		if(caption != null) {
			hoverText.add(caption);
		}
		if(tooltip != null) {
			for(String text : tooltip) hoverText.add(text);
		}
	}

	/**
	 * Binds GUI_TEX and draws the 256 by 256 panel centred on the screen.
	 */
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {

		GL11.glColor4f(1f, 1f, 1f, 1f);
		field_146297_k.func_110434_K().func_110577_a(GUI_TEX);
		int x = (this.field_146294_l - this.field_146999_f) / 2;
		int y = (this.field_146295_m - this.field_147000_g) / 2;
		func_73729_b(x, y, 0, 0, field_146999_f, field_147000_g);
	}

	private void drawScrollBar() {

		int space = 74;
		// highestIndex / MAX_COLUMNS gives the last row index. With 74 pixels of track and last
		// row 3, the thumb is 74 - 12 + 1 = 63 high, never under 5, and it moves min(4, 74/4) = 4
		// pixels per row.
		int index = highestIndex / MAX_COLUMNS;
		int scroll_y_min = 84;

		int scrollheight = Integer.max(MAX_ROWS, space - index * MAX_ROWS) + 1;
		float multiplier = Float.min(MAX_ROWS, space / ((float)index + 1f));
		// The thumb top is capped at 84 + 70 = 154; with a multiplier of 4 and scrollIndex 2 it
		// sits at 92.
		float scroll_y_start = Float.min(scroll_y_min + (space - MAX_ROWS), scroll_y_min + multiplier * scrollIndex);

		field_146297_k.func_110434_K().func_110577_a(SCROLLBAR_TEX);
		func_175174_a(240f, scroll_y_start, 0, 0, 6, scrollheight);
	}

	/**
	 * Lays category icons in rows of nine, 19 pixels apart from (78, 5), wrapping at x 249.
	 * categoryHover is reset and recomputed on every pass. The active category gets the animated
	 * frame; the held one loses its frame and its icon follows the cursor.
	 */
	private void drawCategories(int mouseX, int mouseY) {

		int x = 78;
		int y = 5;
		int size = 18;
		int xStart = x;
		int xMax = x + (size + 1) * 9;
		int index = 0;
		categoryHover = -1;

		for(CategoryTemplate category : getCategories()) {

			ItemStack iconstack = category.icon;

			if(isMouseHovering(x, y, size)) {
				categoryHover = index;
			}

			if(categoryInHand != index) {
				if(Objects.equal(activeCategory, category.name)) {
					drawAnimatedTexture(x, y, EnumTexture.CAT_HOVER);
				}
				else {
					field_146297_k.func_110434_K().func_110577_a(CATEGORY_TEX);
					func_146110_a(x, y, 0, 0, size, size, size, size);
				}
			}

			RenderHelper.func_74520_c();
			if(iconstack != null) {
				if(categoryInHand == index) {
					Minecraft.func_71410_x().func_175599_af().func_175042_a(iconstack, mouseXGui - 8, mouseYGui - 8);
				}
				else {
					Minecraft.func_71410_x().func_175599_af().func_175042_a(iconstack, x + 1, y + 1);
				}
			}
			RenderHelper.func_74518_a();

			x += (size + 1);
			if(x >= xMax) {
				x = xStart;
				y += size + 1;
			}
			index++;
		}
	}

	/**
	 * Draws the current animation frame of an AnimatedTexture entry at the given position, using
	 * the frame's texture offsets and the entry's own sizes.
	 */
	private void drawAnimatedTexture(int x, int y, EnumTexture texture) {
		field_146297_k.func_110434_K().func_110577_a(texture.getTexture());
		int[] frame = texture.getCurrentFrame();
		func_146110_a(x, y, frame[0], frame[1], texture.xsize, texture.ysize, texture.image_width, texture.image_height);
	}

	/**
	 * Accepts only the name of an existing category other than "All Recipes"; any other name,
	 * including null, falls back to "All Recipes" with RECIPE_ADD in mode 0.
	 */
	private void changeCategory(String category) {
		for(CategoryTemplate cat : getCategories()) {
			if(Objects.equal(cat.name, category) && cat.name != "All Recipes") {
				activeCategory = cat.name;
				ButtonHandler.Button.RECIPE_ADD.setMode(1);
				return;
			}
		}
		ButtonHandler.Button.RECIPE_ADD.setMode(0);
		activeCategory = "All Recipes";
	}

	/**
	 * With positions in use, the bound is RecipeHelper.getHighestIndex(); otherwise it is the list
	 * size minus one, which is -1 for an empty list. The search bar must already exist.
	 */
	private void setHighestIndex() {
		highestIndex = activeCategory != "All Recipes" && ButtonHandler.Button.POS_MODE.getModeBol() && searchbar.func_146179_b().isEmpty()?
				RecipeHelper.getHighestIndex() : getRecipes().size() - 1;
	}

	/**
	 * Any drag is dropped because held indices may point at other recipes once the list is
	 * rebuilt; FILTER's mode is passed along to RecipeHelper.
	 */
	private void reloadActiveRecipes() {
		recipeInHand = -1;
		categoryInHand = -1;
		RecipeHelper.setActiveRecipes(player, activeCategory, ButtonHandler.Button.FILTER.getModeBol());
		setHighestIndex();
	}

	/**
	 * Narrows the list RecipeHelper already holds instead of rebuilding it, then clears drags and
	 * recomputes the bound as a reload does.
	 */
	private void filterActiveRecipes() {
		recipeInHand = -1;
		categoryInHand = -1;
		RecipeHelper.filterActiveRecipes();
		setHighestIndex();
	}

	/**
	 * Both lists live in RecipeHelper; every hover and held index here refers to them.
	 */
	private List<CategoryTemplate> getCategories() {
		return RecipeHelper.getCategories();
	}
	private List<RecipeTemplate> getRecipes() {
		return RecipeHelper.getActiveRecipes();
	}

	/**
	 * Ranges are half-open: a 22-pixel box at x 9 covers mouse x 9 to 30.
	 */
	public boolean isMouseHovering(int x, int y, int xsize, int ysize) {
		return mouseXGui >= x && mouseXGui < x + xsize && mouseYGui >= y && mouseYGui < y + ysize;
	}

	public boolean isMouseHovering(int x, int y, int xysize) {
		return isMouseHovering(x, y, xysize, xysize);
	}

	/**
	 * Returns the first button of this screen under the mouse in enum order, or null.
	 */
	private Button getButtonUnderMouse() {
		for(Button button : Button.values()) {
			if(button.gui == GUINAME && isMouseHovering(button.x, button.y, button.size)) {
				return button;
			}
		}
		return null;
	}

	/**
	 * Position 23 is row 2, column 3, giving (9 + 69, 76 + 46) = (78, 122).
	 */
	private int[] getXYFromPos(int position) {
		int down = position / MAX_COLUMNS;
		int side = position % MAX_COLUMNS;
		return new int[] {X_START + X_SPACE * side, Y_START + Y_SPACE * down};
	}

	/**
	 * Walks the visible positions in drawing order with 23-pixel cells, so the cells leave no
	 * gaps; returns the absolute position under the mouse or -1.
	 */
	private int getPosUnderMouse() {
		int x = X_START;
		int y = Y_START;

		for(int i = startIndex; i < maxIndex; i++) {
			if(isMouseHovering(x, y, X_SPACE)) {
				return i;
			}
			x += X_SPACE;
			if(x >= X_MAX) {
				x = X_START;
				y += Y_SPACE;
			}
		}
		return -1;
	}

	/**
	 * A button with further modes switches mode before its action, so FILTER reloads and POS_MODE
	 * recomputes the bound with the new mode. RECIPE_ADD adds slot 0 of the container's craft
	 * result to a named category; renaming gives the active category the search text and clears
	 * the bar.
	 */
	private void buttonClicked(Button button) {

		if(button != null) {
			if(button.hasNextMode()) {
				button.setNextMode();
			}

			if(button == Button.RECIPE_IMPORT) {
				player.openGui(CraftingHandbook.instance, 1, player.func_130014_f_(), 0, 0, 0);
			}
			else if(button == Button.RECIPE_ADD) {
				if(activeCategory != "All Recipes") {
					RecipeHelper.addRecipe(container.craftResult.func_70301_a(0), activeCategory);
					reloadActiveRecipes();
				}
			}
			else if(button == Button.SAVE) {
				player.openGui(CraftingHandbook.instance, 2, player.func_130014_f_(), 0, 0, 0);
			}
			else if(button == Button.LOAD) {
				player.openGui(CraftingHandbook.instance, 3, player.func_130014_f_(), 0, 0, 0);
			}
			else if(button == Button.LOAD_DEFAULT) {
				ProfileHelper.loadDefaultProfile();
				changeCategory(activeCategory);
				reloadActiveRecipes();
			}
			else if(button == Button.POS_MODE) {
				setHighestIndex();
			}
			else if(button == Button.CATEGORY_ADD && Button.CATEGORY_ADD.getModeBol()) {
				RecipeHelper.addCategory(searchbar.func_146179_b());
				searchbar.func_146180_a("");
				reloadActiveRecipes();
			}
			else if(button == Button.CATEGORY_RENAME && Button.CATEGORY_RENAME.getModeBol()) {
				if(!RecipeHelper.hasCategory(searchbar.func_146179_b())){
					RecipeHelper.renameCategory(activeCategory, searchbar.func_146179_b());
					activeCategory = searchbar.func_146179_b();
					searchbar.func_146180_a("");
					reloadActiveRecipes();
				}
			}
			else if(button == Button.SCROLL_DOWN) {
				scrollIndex++;
			}
			else if(button == Button.SCROLL_UP) {
				scrollIndex = Integer.max(0, scrollIndex - 1);
			}
			else if(button == Button.FILTER) {
				reloadActiveRecipes();
			}
		}
	}
}
