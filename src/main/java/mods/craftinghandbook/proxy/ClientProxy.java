/*
 * On the client, an item model registration goes to Forge's ModelLoader, which binds the model to
 * that item and metadata.
 */
package mods.craftinghandbook.proxy;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;

public class ClientProxy extends CommonProxy
{
	@Override
	public void registerModel(Item item, int meta, ModelResourceLocation model)
	{
		ModelLoader.setCustomModelResourceLocation(item, meta, model);
	}
}
