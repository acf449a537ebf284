/*
 * Placeholder item that registers itself under "invalid_output" along with an inventory model. Its
 * only behaviour is to add a fixed tooltip line.
 */
package mods.craftinghandbook.item;

import java.util.List;

import mods.craftinghandbook.CraftingHandbook;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ItemInvalidOutput extends Item
{	
	public ItemInvalidOutput()
	{
		this.setRegistryName("invalid_output");
		this.func_77655_b("craftinghandbook.invalid_output");
		GameRegistry.register(this);
		// The registry name set above must exist before GameRegistry.register and getRegistryName
		// are used here.
		CraftingHandbook.proxy.registerModel(this, 0, new ModelResourceLocation(getRegistryName(), "inventory"));
	}
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced)
	{
		tooltip.add("I'm just a dummy item. Don't mind me.");
	}
}
