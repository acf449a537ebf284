/*
 * Runs the mod's setup across the three Forge loading phases. preInit loads the config and creates
 * the items. init opens the network channel, registers the event listener and GUI handler, and
 * adds the handbook's recipe. postInit and registerModel do nothing in this class.
 */
package mods.craftinghandbook.proxy;

import mods.craftinghandbook.Config;
import mods.craftinghandbook.CraftingHandbook;
import mods.craftinghandbook.gui.GuiHandler;
import mods.craftinghandbook.registry.EventRegistry;
import mods.craftinghandbook.registry.ItemRegistry;
import mods.craftinghandbook.registry.MessageRegistry;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class CommonProxy 
{
	public void preInit(FMLPreInitializationEvent e)
	{
		Config.init(e);
		// The recipe added in init reads ItemRegistry.recipe_book, so the items must be created
		// here first.
		ItemRegistry.init();
	}
	public void init(FMLInitializationEvent e)
	{
		MessageRegistry.init();
		EventRegistry.init();
		
		NetworkRegistry.INSTANCE.registerGuiHandler(CraftingHandbook.instance, new GuiHandler());
		// In the shaped pattern, C marks the four sides, each matched by the "workbench"
		// ore-dictionary entry. B marks the center, which holds Items.field_151099_bA. The result
		// is one recipe_book.
		GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(ItemRegistry.recipe_book), " C ", "CBC", " C ", 'C', "workbench", 'B', Items.field_151099_bA));
	}
	public void postInit(FMLPostInitializationEvent e)
	{

	}
	
	public void registerModel(Item item, int meta, ModelResourceLocation model)
	{
		
	}
}
