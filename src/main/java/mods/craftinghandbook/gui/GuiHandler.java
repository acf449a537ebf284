package mods.craftinghandbook.gui;

import mods.craftinghandbook.container.ContainerCraft;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * Ids follow the order of ButtonHandler.GUI: 0 the book, 1 import, 2 save, 3 load. Only the book
 * has a server side container.
 */
public class GuiHandler implements IGuiHandler
{
	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		// Import, save and load are client screens only, so the server opens no container for
		// them.
		return id == 0 ? new ContainerCraft(player.field_71071_by, world) : null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		switch(id)
		{
			// The client builds its own ContainerCraft, so its slots line up with the server's.
			case 0: return new GuiBook(player, new ContainerCraft(player.field_71071_by, world));
			case 1: return new GuiImport();
			case 2: return new GuiSave();
			case 3: return new GuiLoad();
		}
		return null;
	}
}
