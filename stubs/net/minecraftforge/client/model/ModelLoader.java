// Stand-in for Forge: the item model registry. Not the real class; written from the mod's callers.
package net.minecraftforge.client.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    /** The model set for each item (metadata 0 is all this host uses). */
    public static final Map<Item, ModelResourceLocation> models = new LinkedHashMap<>();

    public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation model) {
        // The meta is ignored here; Forge keeps a model per item and metadata.
        models.put(item, model);
    }
}
