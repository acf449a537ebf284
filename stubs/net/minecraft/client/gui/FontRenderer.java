// Stand-in for Minecraft: the font renderer; keeps the text it is asked to draw. Not the real class; written from the mod's callers.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** Text drawn (or hovered) this frame; GuiScreen.func_73863_a clears it. */
    public final List<String> drawn = new ArrayList<>();

    /** drawString */
    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(text);
        return x + func_78256_a(text);
    }

    /** drawStringWithShadow */
    public int func_175065_a(String text, float x, float y, int color, boolean shadow) {
        drawn.add(text);
        return (int) x + func_78256_a(text);
    }

    /** getStringWidth: 6 per character; a formatting code (§ and the next character) counts nothing. */
    public int func_78256_a(String text) {
        if (text == null)
            return 0;
        int width = 0;
        // A flat 6 per character; the game uses each glyph's own width.
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7')
                i++;
            else
                width += 6;
        }
        return width;
    }
}
