/*
 * Reuses the profile screen's list, search field and layout for loading: it reports itself as the
 * load screen, which also switches the title, OK loads the file for the typed name, and Cancel
 * asks the server to reopen screen 0.
 */
package mods.craftinghandbook.gui;

import mods.craftinghandbook.gui.ButtonHandler.Button;
import mods.craftinghandbook.gui.ButtonHandler.GUI;
import mods.craftinghandbook.helper.ProfileHelper;
import mods.craftinghandbook.network.MsgOpenGui;
import mods.craftinghandbook.registry.MessageRegistry;

public class GuiLoad extends GuiSave {

	@Override
	protected GUI getGuiName() {
		return GUI.GUI_LOAD;
	}

	@Override
	protected void buttonClicked(Button button) {
		if (button == Button.LOAD_OK) {

			String name = searchbar.func_146179_b();
			if (!name.isEmpty()) ProfileHelper.loadProfile("config/craftinghandbook/profiles/" + name + ".dat");

		} else if (button == Button.LOAD_CANCEL) MessageRegistry.network.sendToServer(new MsgOpenGui(0));

	}

}
