// Stand-in for Minecraft: a one-line text field. Not the real class; written from the mod's callers.
package net.minecraft.client.gui;

public class GuiTextField {
    private static final int MAX_LENGTH = 32;

    private final FontRenderer font;
    public int field_146209_f;
    public int field_146210_g;
    public int field_146218_h;
    public int field_146219_i;
    private String text = "";
    private boolean focused;

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        field_146209_f = x;
        field_146210_g = y;
        field_146218_h = width;
        field_146219_i = height;
    }

    /** setText (32 characters at most) */
    public void func_146180_a(String newText) {
        text = newText.length() > MAX_LENGTH ? newText.substring(0, MAX_LENGTH) : newText;
    }

    /** getText */
    public String func_146179_b() {
        return text;
    }

    /** setFocused */
    public void func_146195_b(boolean isFocused) {
        focused = isFocused;
    }

    /** isFocused */
    public boolean func_146206_l() {
        return focused;
    }

    /** textboxKeyTyped: only when focused; Backspace (14) deletes the last character, a printable one is appended. */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused)
            return false;
        // Only Backspace and typing at the end are handled; the game also moves a cursor and
        // handles copy and paste.
        if (keyCode == 14) {
            if (!text.isEmpty())
                text = text.substring(0, text.length() - 1);
            return true;
        }
        if (typedChar >= ' ' && typedChar != '\u00a7' && typedChar != 127) {
            if (text.length() < MAX_LENGTH)
                text += typedChar;
            return true;
        }
        return false;
    }

    /** drawTextBox */
    public void func_146194_f() {
        if (!text.isEmpty())
            font.func_175065_a(text, field_146209_f + 4, field_146210_g + (field_146219_i - 8) / 2, 14737632, true);
    }

    /** updateCursorCounter: no cursor is drawn here. */
    public void func_146178_a() {
    }
}
