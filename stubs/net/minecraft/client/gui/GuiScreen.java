// Stand-in for Minecraft: a screen. Not the real class; written from the mod's callers.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    protected FontRenderer field_146289_q;
    public int field_146294_l;
    public int field_146295_m;

    /** setWorldAndResolution: sets mc, font and size, then initGui. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    /** initGui */
    public void func_73866_w_() {
    }

    /** drawScreen: a frame starts with no text drawn. */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        if (field_146289_q != null)
            field_146289_q.drawn.clear();
    }

    /** onGuiClosed */
    public void func_146281_b() {
    }

    /** keyTyped: Escape closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE)
            field_146297_k.func_147108_a(null);
    }

    /** updateScreen */
    public void func_73876_c() {
    }

    /** mouseClicked */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
    }

    /** mouseReleased */
    protected void func_146286_b(int mouseX, int mouseY, int state) {
    }

    /** handleMouseInput: the Mouse event's button, pressed or released, at its position (screen coordinates). */
    public void func_146274_d() throws IOException {
        // The position is passed as Mouse reports it; the game scales it to the screen and flips
        // y.
        int button = Mouse.getEventButton();
        if (button == -1)
            return;
        if (Mouse.getEventButtonState())
            func_73864_a(Mouse.getEventX(), Mouse.getEventY(), button);
        else
            func_146286_b(Mouse.getEventX(), Mouse.getEventY(), button);
    }

    /** handleKeyboardInput: a pressed key of the Keyboard event is typed. */
    public void func_146282_l() throws IOException {
        if (Keyboard.getEventKeyState())
            func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
    }

    /** doesGuiPauseGame */
    public boolean func_73868_f() {
        return true;
    }

    /** isShiftKeyDown */
    public static boolean func_146272_n() {
        return Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54);
    }

    protected void drawHoveringText(List<String> textLines, int x, int y, FontRenderer font) {
        // Records the lines instead of drawing a tooltip as the game does.
        font.drawn.addAll(textLines);
    }
}
