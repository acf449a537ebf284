// Stand-in for Minecraft: a screen over a container. Not the real class; written from the mod's callers.
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;
    private Slot hoveredSlot;

    public GuiContainer(Container container) {
        field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    /** drawScreen: background, then the slot under the mouse is found, then foreground. */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        func_146976_a(partialTicks, mouseX, mouseY);
        hoveredSlot = slotAt(mouseX, mouseY);
        func_146979_b(mouseX, mouseY);
    }

    private Slot slotAt(int mouseX, int mouseY) {
        int x = mouseX - field_147003_i;
        int y = mouseY - field_147009_r;
        Slot found = null;
        // The last slot hit wins here; the game takes the first.
        for (Slot slot : field_147002_h.field_75151_b) {
            if (x >= slot.field_75223_e - 1 && x < slot.field_75223_e + 17 && y >= slot.field_75221_f - 1 && y < slot.field_75221_f + 17)
                found = slot;
        }
        return found;
    }

    /** mouseClicked: only a left click with Shift held does anything here, a Shift-click on the slot under the mouse. */
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        Slot slot = slotAt(mouseX, mouseY);
        // Only a Shift left-click acts here; the game sends every click to the container.
        if (slot != null && mouseButton == 0 && func_146272_n())
            shiftClick(slot);
    }

    /** As the game does: the container's transferStackInSlot, again while the slot still holds the item it moved. */
    private void shiftClick(Slot slot) {
        ItemStack moved = field_147002_h.func_82846_b(field_146297_k.field_71439_g, field_147002_h.field_75151_b.indexOf(slot));
        if (moved != null && slot.func_75216_d() && slot.func_75211_c().func_77973_b() == moved.func_77973_b())
            shiftClick(slot);
    }

    /** drawGuiContainerBackgroundLayer */
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /** drawGuiContainerForegroundLayer */
    protected void func_146979_b(int mouseX, int mouseY) {
    }

    public Slot getSlotUnderMouse() {
        return hoveredSlot;
    }

    /** Closing closes this container and the player's open (server) container; the player then has none open. */
    @Override
    public void func_146281_b() {
        super.func_146281_b();
        EntityPlayer player = field_146297_k != null ? field_146297_k.field_71439_g : null;
        if (player == null)
            return;
        field_147002_h.func_75134_a(player);
        if (player.field_71070_bA != null && player.field_71070_bA != field_147002_h)
            player.field_71070_bA.func_75134_a(player);
        player.field_71070_bA = null;
    }
}
