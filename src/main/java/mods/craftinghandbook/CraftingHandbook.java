/*
 * Forge's entry point for the mod: each of the three lifecycle events is handed straight to the
 * side's proxy, so the work of pre-init, init and post-init lives in CommonProxy or its client
 * subclass.
 */
package mods.craftinghandbook;

import mods.craftinghandbook.proxy.CommonProxy;
import mods.craftinghandbook.util.References;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = References.MODID, name = References.MODNAME, version = References.VERSION)
public class CraftingHandbook
{
	@Mod.Instance
	public static CraftingHandbook instance;
	
	/**
	 * Forge fills this before any event arrives, with a ClientProxy on the client and a plain
	 * CommonProxy on a dedicated server; the handlers below call it without a null check.
	 */
	@SidedProxy(clientSide = "mods.craftinghandbook.proxy.ClientProxy", serverSide = "mods.craftinghandbook.proxy.CommonProxy")
	public static CommonProxy proxy;
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent e)
	{
		proxy.preInit(e);
	}
	
	@Mod.EventHandler
	public void init(FMLInitializationEvent e)
	{
		proxy.init(e);
	}
	
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent e)
	{
		proxy.postInit(e);
	}
}
