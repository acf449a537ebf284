/*
 * Base screen that records the mouse position on each draw and offers helpers to draw and hit-test
 * one screen's buttons and to show a tooltip. The overridden draw method must run before the
 * helpers, since hit tests use the last recorded mouse position. Subclasses set caption and
 * tooltip while drawing, then call drawTooltip, which draws them and clears them.
 */
package mods.craftinghandbook.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

public class GuiBase extends GuiScreen {

    private int mouse_x = 0;
    private int mouse_y = 0;

    protected String caption = null;
    protected List<String> tooltip = null;
    protected List<String> hoverText = new ArrayList<>();

    @Override
    public boolean func_73868_f()
    {
        return false;
    }

    @Override
    public void func_73863_a(int mx, int my, float partialTicks)
    {
        super.func_73863_a(mx, my, partialTicks);
        mouse_x = mx;
        mouse_y = my;
    }

    public ButtonHandler.Button drawButtons(ButtonHandler.GUI gui, int guiX, int guiY)
    {
        ButtonHandler.Button selected = null;
        for (ButtonHandler.Button button : ButtonHandler.Button.values())
        {
            if (button.gui == gui)
            {
                button.reposition(guiX, guiY);
                // Hover is tested after reposition, so it uses this frame's position; if buttons
                // overlap, the last one in declaration order is returned.
                if (isMouseHovering(button.x, button.y, button.size, button.size))
                    selected = button;
                button.setHover(isMouseHovering(button.x, button.y, button.size, button.size));
                field_146297_k.func_110434_K().func_110577_a(button.getTexture());
                func_146110_a(button.x, button.y, 0.0F, 0.0F, button.size, button.size, button.size, button.size);
            }
        }
        return selected;
    }

    /**
     * Uses positions from the last drawButtons call, so it must follow a draw of the same screen.
     */
    public ButtonHandler.Button buttonClicked(ButtonHandler.GUI gui)
    {
        for (ButtonHandler.Button button : ButtonHandler.Button.values()) {
            if (button.gui == gui && isMouseHovering(button.x, button.y, button.size, button.size))
                return button;
        }
        return null;
    }

    public void drawTooltip()
    {
        // The caption goes first, becoming the top line above the tooltip lines.
        if (caption != null)
            hoverText.add(caption);
        if (tooltip != null)
        {
            for (String text : tooltip)
                hoverText.add(text);
        }
        if (hoverText.size() > 0)
            drawHoveringText(hoverText, mouse_x, mouse_y, field_146289_q);
        // Clearing after drawing means a tooltip shows only for the frame in which it was set.
        hoverText.clear();
        caption = null;
        tooltip = null;
    }

    public boolean isMouseHovering(int x, int y, int xsize, int ysize)
    {
        // Bounds are half-open: a 16-pixel button at x 10 covers 10 to 25, so x 26 misses.
        return (mouse_x >= x && mouse_x < x + xsize) && (mouse_y >= y && mouse_y < y + ysize);
    }
}
