// Stand-in for Forge: shapeless recipe with ore names. Not the real class; written from the mod's callers.
package net.minecraftforge.oredict;

import java.util.ArrayList;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

/**
 * Matches ingredients in any grid order; unlike Forge, which accepts a Block ingredient, this stub
 * throws on one.
 */
public class ShapelessOreRecipe implements IRecipe {
    private final ItemStack output;
    private final ArrayList<Object> input = new ArrayList<>();

    public ShapelessOreRecipe(ItemStack result, Object... ingredients) {
        output = result.func_77946_l();
        for (Object in : ingredients) {
            input.add(OreDictionary.ingredient(in));
        }
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        return OreDictionary.matchesShapeless(inv, input);
    }

    @Override
    public ItemStack func_77571_b() { return output; }

    public ArrayList<Object> getInput() { return input; }
}
