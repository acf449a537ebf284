// Stand-in for Minecraft: shapeless recipe. Not the real class; written from the mod's callers.
package net.minecraft.item.crafting;

import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

public class ShapelessRecipes implements IRecipe {
    public final List<ItemStack> field_77579_b;
    private final ItemStack output;

    public ShapelessRecipes(ItemStack output, List<ItemStack> items) {
        this.output = output;
        this.field_77579_b = items;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        return OreDictionary.matchesShapeless(inv, field_77579_b);
    }

    @Override
    public ItemStack func_77571_b() { return output; }
}
