// Stand-in for Forge: item and recipe registration. Not the real class; written from the mod's callers.
package net.minecraftforge.fml.common.registry;

import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;

public class GameRegistry {
    /** Puts the item into the item registry under its registry name. */
    public static <K extends Item> K register(K item) {
        if (item.getRegistryName() == null)
            throw new IllegalStateException("Item without a registry name: " + item);
        Item.field_150901_e.put(item.getRegistryName(), item);
        return item;
    }

    public static void addRecipe(IRecipe recipe) {
        CraftingManager.func_77594_a().func_77592_b().add(recipe);
    }
}
