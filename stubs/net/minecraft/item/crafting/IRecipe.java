// Stand-in for Minecraft: crafting recipe. Not the real class; written from the mod's callers.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IRecipe {
    boolean func_77569_a(InventoryCrafting inv, World world);

    /** The result for the grid: here, for every recipe, a copy of its output. */
    default ItemStack func_77572_b(InventoryCrafting inv) { return func_77571_b().func_77946_l(); }

    ItemStack func_77571_b();

    /** Items left in the grid after crafting (none in this stand-in: nulls). */
    default ItemStack[] func_179532_b(InventoryCrafting inv) { return new ItemStack[inv.func_70302_i_()]; }
}
