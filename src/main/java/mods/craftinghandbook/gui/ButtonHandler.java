/*
 * Defines the fixed set of GUI buttons, each tied to one screen, with an offset from that screen's
 * corner, a square size, a tooltip and an ordered texture list. Each constant is one shared
 * instance holding mutable position, hover flag and mode. Drawing code repositions and updates
 * these every frame, and click and tooltip code read what was last set. The button type decides
 * how mode and hover pick a texture from the list.
 */
package mods.craftinghandbook.gui;

import java.util.ArrayList;
import java.util.List;

import mods.craftinghandbook.helper.TooltipHelper.ButtonTooltip;

import net.minecraft.util.ResourceLocation;

public class ButtonHandler {

    public enum GUI
    {
        GUI_CRAFT,
        GUI_IMPORT,
        GUI_SAVE,
        GUI_LOAD;
    }

    public enum Button
    {
        /**
         * Arguments are x and y offsets, size, owning screen, tooltip (null for none), type,
         * starting mode, highest mode, then textures in order. TRIPLE buttons list disabled,
         * enabled and hover textures; with three entries the hover shift is 3 / 2 = 1, and mode 0
         * selects the disabled one.
         */
        RECIPE_ADD                  (191, 232, 16, GUI.GUI_CRAFT, ButtonTooltip.RECIPE_ADD,        Type.TRIPLE,    0,2, "textures/gui/button_recipe_error.png", "textures/gui/button_recipe.png", "textures/gui/button_recipe_hover.png"),
        /**
         * NORMAL buttons give a plain and a hover texture; hovering shifts the index by 2 / 2 = 1.
         */
        RECIPE_IMPORT               (229, 232, 16, GUI.GUI_CRAFT, ButtonTooltip.RECIPE_IMPORT,     Type.NORMAL,    0,0,"textures/gui/button_import.png", "textures/gui/button_import_hover.png"),
        SAVE                        (11,7, 16, GUI.GUI_CRAFT, ButtonTooltip.SAVE,                Type.NORMAL,    0,0,"textures/gui/save.png", "textures/gui/save_hover.png"),
        LOAD                        (11,25, 16, GUI.GUI_CRAFT, ButtonTooltip.LOAD,                Type.NORMAL,    0,0,"textures/gui/load.png", "textures/gui/load_hover.png"),
        LOAD_DEFAULT                (11,43, 16, GUI.GUI_CRAFT, ButtonTooltip.LOAD_DEFAULT,        Type.NORMAL,    0,0,"textures/gui/load_default.png", "textures/gui/load_default_hover.png"),
        INFO                        (29,7, 16, GUI.GUI_CRAFT, ButtonTooltip.INFO,                Type.NORMAL,    0,0,"textures/gui/info.png", "textures/gui/info_hover.png"),
        /**
         * TOGGLE buttons list both mode textures, then both hover textures; with four entries the
         * hover shift is 2, so POS_MODE in mode 1 while hovered shows index 3.
         */
        POS_MODE                    (29,25, 16, GUI.GUI_CRAFT, ButtonTooltip.POS_MODE,             Type.TOGGLE,    1,1,"textures/gui/pos01.png", "textures/gui/pos02.png", "textures/gui/pos01_hover.png", "textures/gui/pos02_hover.png"),
        FILTER                      (29,43, 16, GUI.GUI_CRAFT, ButtonTooltip.FILTER,               Type.TOGGLE,    0,1,"textures/gui/check01.png", "textures/gui/check02.png", "textures/gui/check01_hover.png", "textures/gui/check02_hover.png"),
        /**
         * Scroll buttons are 8 pixels and have no tooltip, so their caption and tooltip getters
         * return null.
         */
        SCROLL_UP                   (239, 76, 8, GUI.GUI_CRAFT, null,                             Type.NORMAL,    0,0,"textures/gui/scroll_up.png", "textures/gui/scroll_up_hover.png"),
        SCROLL_DOWN                 (239, 159, 8, GUI.GUI_CRAFT, null,                             Type.NORMAL,    0,0,"textures/gui/scroll_down.png", "textures/gui/scroll_down_hover.png"),
        CATEGORY_ADD                (47,7, 16, GUI.GUI_CRAFT, ButtonTooltip.CATEGORY_ADD,          Type.TRIPLE,    0,2,"textures/gui/category_add_error.png", "textures/gui/category_add.png", "textures/gui/category_add_hover.png"),
        CATEGORY_RENAME             (47,25, 16, GUI.GUI_CRAFT, ButtonTooltip.CATEGORY_RENAME,       Type.TRIPLE,    0,2, "textures/gui/category_rename_dark.png", "textures/gui/category_rename.png", "textures/gui/category_rename_hover.png"),
        TRASH_CAN                   (47,43, 16, GUI.GUI_CRAFT, ButtonTooltip.TRASH_CAN,            Type.TRIPLE,    0,2,"textures/gui/trash_can_dark.png", "textures/gui/trash_can.png", "textures/gui/trash_can_hover.png"),

        IMPORT_OK                   (74,140, 16, GUI.GUI_IMPORT, ButtonTooltip.IMPORT_OK,           Type.NORMAL,    0,0,"textures/gui/ok_normal.png", "textures/gui/ok_hover.png"),
        IMPORT_CANCEL               (92,140, 16, GUI.GUI_IMPORT, ButtonTooltip.IMPORT_CANCEL,       Type.NORMAL,    0,0,"textures/gui/cancel_normal.png", "textures/gui/cancel_hover.png"),
        /**
         * With a single texture the hover shift is 1 / 2 = 0, so index 0 is shown whether hovered
         * or not.
         */
        IMPORT_HELP                 (5,5, 12, GUI.GUI_IMPORT,   ButtonTooltip.IMPORT_HELP,         Type.SINGLE,    0,0,"textures/gui/help.png"),
        /**
         * NORMAL_NH ignores hover and shows the texture at the current mode index, 0 or 1 here.
         */
        IMPORT_ERROR                (110,140, 16, GUI.GUI_IMPORT,   ButtonTooltip.IMPORT_ERROR,        Type.NORMAL_NH, 0,1,"textures/gui/error_false.png", "textures/gui/error_true.png"),

        /**
         * Save and load dialogs reuse the same offsets and textures; they never clash, because
         * GuiBase draws and hit-tests only the buttons of the requested screen.
         */
        SAVE_OK                     (92,112, 16, GUI.GUI_SAVE,   ButtonTooltip.CONFIRM,             Type.NORMAL,    0,0,"textures/gui/ok_normal.png", "textures/gui/ok_hover.png"),
        SAVE_CANCEL                 (110,112, 16, GUI.GUI_SAVE,   ButtonTooltip.CANCEL,              Type.NORMAL,    0,0,"textures/gui/cancel_normal.png", "textures/gui/cancel_hover.png"),

        LOAD_OK                     (92,112, 16, GUI.GUI_LOAD,   ButtonTooltip.CONFIRM,             Type.NORMAL,    0,0,"textures/gui/ok_normal.png", "textures/gui/ok_hover.png"),
        LOAD_CANCEL                 (110,112, 16, GUI.GUI_LOAD,   ButtonTooltip.CANCEL,              Type.NORMAL,    0,0,"textures/gui/cancel_normal.png", "textures/gui/cancel_hover.png");

        public enum Type
        {
            SINGLE,
            NORMAL, NORMAL_NH,
            TRIPLE, TOGGLE;
        }

        /**
         * Written by setHover during drawing and read by getTexture.
         */
        public boolean isHovering = false;
        public int x;
        public int y;
        /**
         * Offsets from the enum declaration, relative to the screen's top-left corner, kept so
         * reposition can rebuild x and y.
         */
        public int originalX;
        public int originalY;
        public int size;
        public GUI gui;
        public Type type;
        /**
         * curMode is an index into the texture list; maxMode is the highest allowed mode,
         * inclusive.
         */
        public int curMode, maxMode;
        public List<ResourceLocation> texture = new ArrayList<>();
        public ButtonTooltip tooltip;

        /**
         * Textures become resources under the craftinghandbook domain in the given order, which
         * getTexture relies on.
         */
        Button(int x, int y, int size, GUI gui, ButtonTooltip tooltip, Type buttonType, int curMode, int maxMode, String ... textures)
        {
            this.x = x;
            this.y = y;
            originalX = x;
            originalY = y;
            this.size = size;
            this.gui = gui;
            this.tooltip = tooltip;
            type = buttonType;
            this.curMode = curMode;
            this.maxMode = maxMode;
            for (String textureString : textures)
            {
                texture.add(new ResourceLocation("craftinghandbook", textureString));
            }
        }

        public ResourceLocation getTexture()
        {
            if (type == Type.NORMAL_NH)
                return texture.get(curMode);
            // Hover textures form the second half of the list, so hovering shifts the index by
            // half the list size, rounded down.
            int addhover = isHovering ? (texture.size() / 2) : 0;
            // An index past the end falls back to the first texture; a TRIPLE at mode 2 while
            // hovered gives 2 + 1 = 3, out of range for three textures, so index 0 is used.
            return (curMode + addhover < texture.size()) ? texture.get(curMode + addhover) : texture.get(0);
        }

        public void reposition(int xadd, int yadd)
        {
            // Offsets are added to the stored originals rather than to the current position, so
            // calling this every frame with the same corner gives the same result.
            this.x = originalX + xadd;
            this.y = originalY + yadd;
        }

        /**
         * Mode 1 counts as on: enabled for TRIPLE buttons, the second state for TOGGLE ones.
         */
        public boolean getModeBol() { return curMode == 1; }

        /**
         * Only TOGGLE buttons report a next mode to cycle to.
         */
        public boolean hasNextMode() { return type == Type.TOGGLE;}

        public void setHover(boolean isHovering)
        {
            // A disabled TRIPLE button is never hovering, so it keeps its disabled texture.
            if (type == Type.TRIPLE && isHovering && !getModeBol())
                isHovering = false;
            this.isHovering = isHovering;
        }

        public void setNextMode()
        {
            // Cycles from 0 to maxMode inclusive; with maxMode 1 the sequence is 0, 1, 0.
            this.curMode = this.curMode < this.maxMode ? this.curMode+1 : 0;
        }

        public void setMode(int mode)
        {
            // Negative modes or modes above maxMode reset to 0 instead of being clamped.
            this.curMode = (mode >= 0 && mode <= maxMode) ? mode : 0;
        }

        public String getCaption()
        {
            // Buttons without a tooltip yield null, which GuiBase.drawTooltip treats as nothing to
            // show.
            return tooltip != null ? tooltip.getCaption() : null;
        }

        public List<String> getTooltip()
        {
            // The text is picked by the current mode, so a toggle's tooltip follows its state.
            return tooltip != null ? tooltip.getTooltipForMode(curMode) : null;
        }

        public List<String> getTooltipReplace(String[] keywords, String[] replacements)
        {
            // Same as getTooltip, passing both substitution arrays on to the tooltip.
            return tooltip != null ? tooltip.getTooltipForModeReplace(curMode, keywords, replacements) : null;
        }
    }
}
