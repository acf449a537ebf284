/*
 * Shows a centered panel that lists the profile files in a fixed folder, with a search field that
 * both filters them and serves as the name input. Setup reads the folder's .dat files into a name
 * list, and typing or clicking a hovered name refilters it. Each frame records which name is under
 * the mouse for the next click. Button clicks go through getGuiName and buttonClicked(Button),
 * which subclasses override, so the same screen handles both saving and loading.
 */
package mods.craftinghandbook.gui;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mods.craftinghandbook.gui.ButtonHandler.Button;
import mods.craftinghandbook.gui.ButtonHandler.GUI;
import mods.craftinghandbook.helper.ProfileHelper;
import mods.craftinghandbook.network.MsgOpenGui;
import mods.craftinghandbook.registry.MessageRegistry;

import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.lang3.StringUtils;
import org.lwjgl.input.Keyboard;

public class GuiSave extends GuiBase {

	protected static final ResourceLocation GUI_TEXTURE = new ResourceLocation("craftinghandbook", "textures/gui/gui_profiles.png");
	protected static final int TEXTURE_W = 130;
	protected static final int TEXTURE_H = 132;
	protected static final File FOLDER = new File("config/craftinghandbook/profiles/");

	protected GuiTextField searchbar;
	protected List<String> filelist = new ArrayList<String>();
	protected List<String> filelist_filtered = new ArrayList<String>();

	/**
	 * Holds the name hovered in the last frame, or null; clicks use it, so it reflects the most
	 * recent draw.
	 */
	protected String selection = null;

	/**
	 * Holds the panel's static centered origin, which stays 0 until setup runs.
	 */
	public static int guiX = 0;
	public static int guiY = 0;

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		guiX = field_146294_l / 2 - TEXTURE_W / 2;
		guiY = field_146295_m / 2 - TEXTURE_H / 2;

		searchbar = new GuiTextField(0, field_146289_q, guiX + 7, guiY + 30, 116, 16);
		searchbar.func_146180_a("");
		searchbar.func_146195_b(true);
		Keyboard.enableRepeatEvents(true);

		filelist.clear();
		filelist_filtered.clear();
		for (File file : FOLDER.listFiles()) {

			// Directories are skipped and the extension check ignores case; the last 4 characters
			// are cut off, e.g. "Base.DAT" is listed as "Base".
			if (!file.isDirectory() && file.getName().toLowerCase().endsWith(".dat")) filelist.add(file.getName().substring(0, file.getName().length() - 4));

		}

		filterFileList();
	}

	@Override
	public void func_146281_b() {
		Keyboard.enableRepeatEvents(false);
		super.func_146281_b();
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		// Escape asks the server to reopen screen 0; every other key edits the field and refilters
		// the list.
		if (keyCode != Keyboard.KEY_ESCAPE) {
			searchbar.func_146201_a(typedChar, keyCode);
			filterFileList();
		} else MessageRegistry.network.sendToServer(new MsgOpenGui(0));

	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);

		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		field_146297_k.func_110434_K().func_110577_a(GUI_TEXTURE);
		func_146110_a(guiX, guiY, 0, 0, TEXTURE_W, TEXTURE_H, TEXTURE_W, TEXTURE_H);

		// The title follows getGuiName, so a subclass that reports GUI_LOAD gets "Load Profile".
		String guiCaption = getGuiName() == GUI.GUI_SAVE ? "Save Profile" : "Load Profile";
		field_146289_q.func_78276_b(guiCaption, field_146294_l / 2 - field_146289_q.func_78256_a(guiCaption) / 2, guiY + 5, 4210752);

		field_146289_q.func_78276_b("Name", guiX + 8, guiY + 21, 4210752);
		field_146289_q.func_78276_b("Profiles found", guiX + 8, guiY + 48, 4210752);

		int xdraw = guiX + 8;
		int ydraw = guiY + 58;
		int xsize = searchbar.field_146218_h;
		int ysize = 9;
		// The selection is cleared first, so a profile no longer listed leaves none behind.
		selection = null;
		if (!filelist_filtered.isEmpty()) {
			for (int i = 0; i < 5; i++) {
				if (filelist_filtered.size() > i) {

					// Names over 21 characters are shortened by abbreviate to 18 characters plus
					// "...", but a click still copies the full name.
					String filename = StringUtils.abbreviate(filelist_filtered.get(i), 21);

					if (isMouseHovering(xdraw, ydraw, xsize, ysize)) {
						selection = filelist_filtered.get(i);
						field_146289_q.func_78276_b(filename, xdraw, ydraw, 2197709);
					} else {
						field_146289_q.func_78276_b(filename, xdraw, ydraw, 16777215);
					}

					ydraw += 9;

				}

			}

		}

		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);

		Button button = drawButtons(getGuiName(), guiX, guiY);
		if (button != null) caption = button.getCaption();

		searchbar.func_146194_f();
		drawTooltip();

	}

	@Override
	public void func_73876_c() {
		super.func_73876_c();
		searchbar.func_146178_a();
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		super.func_73864_a(mouseX, mouseY, mouseButton);

		// Only one branch acts per click: a right click on the field clears it, a click on a
		// hovered name copies it into the field, and otherwise the button under the mouse is
		// dispatched.
		if (isMouseHovering(searchbar.field_146209_f, searchbar.field_146210_g, searchbar.field_146218_h, searchbar.field_146219_i)) {
			if (mouseButton == 1) {
				searchbar.func_146180_a("");
				filterFileList();
			}
		} else if (selection != null) {
			searchbar.func_146180_a(selection);
			filterFileList();
		} else {
			Button button = buttonClicked(getGuiName());
			if (button != null) {
				// Dispatches to the overridable handler, so GuiLoad supplies its own OK and Cancel
				// actions.
				buttonClicked(button);
			}

		}
	}

	protected GUI getGuiName() {
		return GUI.GUI_SAVE;
	}

	protected void buttonClicked(Button button) {
		if (button == Button.SAVE_OK) {

			// Normalizes the typed name by removing whitespace and ".dat" and lowercasing it, e.g.
			// "My Base.dat" becomes "mybase" and is written to mybase.dat; an empty result saves
			// nothing.
			String name = searchbar.func_146179_b().replaceAll("\\s", "").replace(".dat", "").toLowerCase();
			if (!name.isEmpty()) ProfileHelper.saveProfile("config/craftinghandbook/profiles/" + name + ".dat");

		} else if (button == Button.SAVE_CANCEL) {
			MessageRegistry.network.sendToServer(new MsgOpenGui(0));
		}
	}

	private void filterFileList() {
		filelist_filtered.clear();
		String text = searchbar.func_146179_b();

		for (String entry : filelist) {
			// Uses a case-insensitive substring match, so an empty search keeps every name in the
			// order the folder listing returned them.
			if (entry != null && StringUtils.containsIgnoreCase(entry, text)) filelist_filtered.add(entry);
		}

	}

}
