// Stand-in for Minecraft: shaped recipe. Not the real class; written from the mod's callers.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

public class ShapedRecipes implements IRecipe {
    public final int field_77576_b;
    public final int field_77577_c;
    /** Row-major, null for an empty cell. */
    public final ItemStack[] field_77574_d;
    private final ItemStack output;

    public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output) {
        this.field_77576_b = width;
        this.field_77577_c = height;
        this.field_77574_d = items;
        this.output = output;
    }

    /** At any offset in the grid, mirrored too; damage OreDictionary.WILDCARD_VALUE matches any damage. */
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        return OreDictionary.matchesShaped(inv, field_77574_d, field_77576_b, field_77577_c);
    }

    @Override
    public ItemStack func_77571_b() { return output; }
}
