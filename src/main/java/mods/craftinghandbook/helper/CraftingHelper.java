/*
 * Crafts recipes straight from a player's inventory and removes matching stacks from it.
 * craftItemForPlayer fills a 3x3 grid from chosen inventory slots and finds the registered recipe
 * whose result equals the wanted output. For each slot mapping it then takes one item from each
 * used cell and gives the player the result and any leftover items, dropping what the inventory
 * cannot hold. Both methods use areStacksEqual, which lets a wildcard damage value on either stack
 * match any damage.
 */
package mods.craftinghandbook.helper;

import java.util.List;

import mods.craftinghandbook.container.ContainerFake;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.OreDictionary;

public class CraftingHelper
{
	/**
	 * Each entry of inputslots maps the nine grid cells to player inventory slots; out-of-range
	 * slots leave that cell empty. The first entry picks the recipe, and every entry is then
	 * crafted once with it.
	 */
	public static void craftItemForPlayer(EntityPlayer player, ItemStack output, List<Integer[]> inputslots)
	{
		if(player == null || output == null || inputslots == null || inputslots.size() <= 0)
		{
			return;
		}
		
		// One grid is reused for the recipe search and for every mapping below.
		InventoryCrafting matrix = new InventoryCrafting(new ContainerFake(), 3, 3);
		Integer[] invslot = inputslots.get(0);
		
		// A mapping of any other length cannot describe the grid, so nothing is crafted at all.
		if(invslot.length != 9)
		{
			return;
		}
		
		int slot;
		for(int i = 0; i < 9; i++)
		{
			slot = invslot[i];
			if(slot >= 0 && slot < player.field_71071_by.func_70302_i_())
			{
				matrix.func_70299_a(i, player.field_71071_by.func_70301_a(slot));
			}
		}
		
		IRecipe originalRecipe = null;
		// The first registered recipe that accepts the grid and yields a stack equal to output
		// wins, and later matches are ignored.
		for(IRecipe recipe : CraftingManager.func_77594_a().func_77592_b())
		{
			if(recipe.func_77569_a(matrix, player.func_130014_f_()) && areStacksEqual(output, recipe.func_77572_b(matrix)))
			{
				originalRecipe = recipe;
				break;
			}
		}
		
		if(originalRecipe == null)
		{
			return;
		}
		
		ItemStack result = originalRecipe.func_77572_b(matrix);
		
		if(result == null || !areStacksEqual(result, originalRecipe.func_77572_b(matrix)))
		{
			return;
		}
		
		// Unlike the first fill, cells with out-of-range slots are cleared here, so items from the
		// previous mapping do not stay in the grid.
		for(int inputIndex = 0; inputIndex < inputslots.size(); inputIndex++)
		{
			invslot = inputslots.get(inputIndex);
			
			if(invslot.length != 9)
			{
				continue;
			}
			
			for(int i = 0; i < 9; i++)
			{
				slot = invslot[i];
				if(slot >= 0 && slot < player.field_71071_by.func_70302_i_())
				{
					matrix.func_70299_a(i, player.field_71071_by.func_70301_a(slot));
				}else
				{
					matrix.func_70299_a(i, null);
				}
			}
			
			// Each mapping is checked again because earlier rounds removed items, and a mapping
			// that no longer matches is skipped without notice.
			if(originalRecipe.func_77569_a(matrix, player.func_130014_f_()) && areStacksEqual(result, originalRecipe.func_77572_b(matrix)))
			{
				ItemStack invstack;
				
				for(int i = 0; i < 9; i++)
				{
					slot = invslot[i];
					if(slot >= 0 && slot < player.field_71071_by.func_70302_i_())
					{
						invstack = player.field_71071_by.func_70301_a(slot);
						if(invstack != null)
						{
							// Each used cell costs exactly one item: a slot holding 3 drops to 2,
							// and a slot holding 1 is emptied.
							if(invstack.field_77994_a > 1)
							{
								--invstack.field_77994_a;
							}else
							{
								invstack = null;
							}
							player.field_71071_by.func_70299_a(slot, invstack);
						}
					}
				}
				
				// Called with the world, the player and the result's stack size before the result
				// is handed out.
				result.func_77980_a(player.func_130014_f_(), player, result.field_77994_a);
				
				// What the inventory does not take stays in the given copy, and only that is dropped.
				ItemStack given = result.func_77946_l();
				if(!player.field_71071_by.func_70441_a(given))
				{
					InventoryHelper.func_180173_a(player.func_130014_f_(), player.field_70165_t, player.field_70163_u, player.field_70161_v, given);
				}
				
				// Leftovers the recipe reports for this grid go to the inventory first and are
				// dropped at the player's position only if not taken.
				ItemStack[] remainingItems = originalRecipe.func_179532_b(matrix);
				
				for(ItemStack leftover : remainingItems)
				{
					if(leftover != null && !player.field_71071_by.func_70441_a(leftover))
					{
						InventoryHelper.func_180173_a(player.func_130014_f_(), player.field_70165_t, player.field_70163_u, player.field_70161_v, leftover);
					}
				}
			}
		}
	}
	
	public static boolean areStacksEqual(ItemStack stackA, ItemStack stackB)
	{
		// True on an exact match, or when both stacks have the same item and either has
		// OreDictionary.WILDCARD_VALUE damage; a wildcard stack of an item matches damage 3 of
		// that item.
		return ItemStack.func_179545_c(stackA, stackB) || (stackA != null && stackB != null && stackA.func_77973_b() != null && stackB.func_77973_b() != null && stackA.func_77973_b() == stackB.func_77973_b() && (stackA.func_77960_j() == OreDictionary.WILDCARD_VALUE || stackB.func_77960_j() == OreDictionary.WILDCARD_VALUE));
	}
	
	/**
	 * Takes up to amount matching items from slots in index order; if the inventory holds fewer,
	 * it takes all it finds.
	 */
	public static void removeItemsFromPlayer(EntityPlayer player, ItemStack stack, int amount)
	{
		if(player == null || stack == null || amount < 1)
		{
			return;
		}
		
		ItemStack invStack;
		int difference;
		
		for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
		{
			invStack = player.field_71071_by.func_70301_a(i);
			
			if(CraftingHelper.areStacksEqual(invStack, stack))
			{
				difference = amount;
				// For amount 5 and a slot of 3, amount becomes 2 and 5 minus 2 = 3 items are
				// taken, emptying the slot; the next matching slot supplies the other 2.
				amount -= Math.min(amount, invStack.field_77994_a);
				invStack.field_77994_a -= difference - amount;
				
				if(invStack.field_77994_a <= 0)
				{
					invStack = null;
				}
				
				player.field_71071_by.func_70299_a(i, invStack);
				
				if(amount <= 0)
				{
					break;
				}
			}
		}
	}
}
