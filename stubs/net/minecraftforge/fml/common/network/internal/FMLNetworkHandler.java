// Stand-in for Forge: opens a mod's GUI. Not the real class; written from the mod's callers.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class FMLNetworkHandler {
    /**
     * Asks the mod's handler for the server element, then the client element; a client GuiScreen is
     * displayed (closing the old screen), then a server Container becomes the player's open container.
     */
    public static void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) {
            System.err.println("No GUI handler registered for " + mod + "; GUI " + id + " not opened");
            return;
        }
        // Forge calls only one side's method, by the player's side; this calls both.
        Object server = handler.getServerGuiElement(id, player, world, x, y, z);
        Object client = handler.getClientGuiElement(id, player, world, x, y, z);
        if (client instanceof GuiScreen)
            Minecraft.func_71410_x().func_147108_a((GuiScreen) client);
        if (server instanceof Container)
            player.field_71070_bA = (Container) server;
    }
}
