// Stand-in for Forge: shaped recipe with ore names. Not the real class; written from the mod's callers.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class ShapedOreRecipe implements IRecipe {
    private final ItemStack output;
    /** Row-major; each cell an ItemStack, a List of ore stacks, or null. */
    private final Object[] input;
    protected int width;
    protected int height;

    /** Shape strings, then char/ingredient pairs (ItemStack, Item or ore name); ' ' is an empty cell. */
    public ShapedOreRecipe(ItemStack result, Object... recipe) {
        output = result.func_77946_l();
        List<String> shape = new ArrayList<>();
        int i = 0;
        // Forge also reads a leading mirrored flag and a String[] shape; this does not.
        while (i < recipe.length && recipe[i] instanceof String) {
            shape.add((String) recipe[i++]);
        }
        Map<Character, Object> keys = new HashMap<>();
        for (; i + 1 < recipe.length; i += 2) {
            keys.put((Character) recipe[i], OreDictionary.ingredient(recipe[i + 1]));
        }
        height = shape.size();
        width = height == 0 ? 0 : shape.get(0).length();
        input = new Object[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                input[x + y * width] = keys.get(shape.get(y).charAt(x));
            }
        }
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        return OreDictionary.matchesShaped(inv, input, width, height);
    }

    @Override
    public ItemStack func_77571_b() { return output; }

    public Object[] getInput() { return input; }
}
