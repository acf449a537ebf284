// Stand-in for Minecraft: crafting recipe. Not the real class; written from the mod's callers.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IRecipe {
    boolean func_77569_a(InventoryCrafting inv, World world);

    ItemStack func_77572_b(InventoryCrafting inv);

    ItemStack func_77571_b();

    /** Items left in the grid after crafting (none in this stand-in: nulls). */
    ItemStack[] func_179532_b(InventoryCrafting inv);
}
