package mods.craftinghandbook.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.world.World;

/**
 * A portable crafting table. The slots sit where GuiBook draws them: the 3x3 grid and its result
 * on the right, the player's inventory on the left below the recipe list.
 */
public class ContainerCraft extends Container
{
	public InventoryCrafting craftMatrix = new InventoryCrafting(this, 3, 3);
	public IInventory craftResult = new InventoryCraftResult();
	private World world;
	
	public ContainerCraft(InventoryPlayer playerInventory, World world)
	{
		this.world = world;
		// The result slot goes in first, so it is slot 0. The shift-click ranges rely on this
		// order: 0 result, 1-9 grid, 10-36 main inventory, 37-45 hotbar.
		this.func_75146_a(new SlotCrafting(playerInventory.field_70458_d, craftMatrix, craftResult, 0, 210, 232));
		
		for(int row = 0; row < 3; row++)
		{
			for(int col = 0; col < 3; col++)
			{
				// Cells fill row by row. For example, cell 4 (row 1, col 1) sits at 192 + 18 =
				// 210, 174 + 18 = 192.
				this.func_75146_a(new Slot(craftMatrix, col + row * 3, 192 + col * 18, 174 + row * 18));
			}
		}
		
		for(int row = 0; row < 3; row++)
		{
			for(int col = 0; col < 9; col++)
			{
				// Inventory indices 9-35 are the three main rows. Indices 0-8 form the hotbar row
				// at y 232 below.
				this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 174 + row * 18));
			}
		}
		
		for(int col = 0; col < 9; col++)
		{
			this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 232));
		}
	}
	
	@Override
	public void func_75130_a(IInventory inventory)
	{
		// Any grid change recomputes the result from the whole grid.
		craftResult.func_70299_a(0, CraftingManager.func_77594_a().func_82787_a(craftMatrix, world));
	}
	
	/**
	 * The grid's items go back to the player; what does not fit is dropped at the player.
	 */
	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		
		for(int i = 0; i < craftMatrix.func_70302_i_(); i++)
		{
			// Each cell is emptied as it is taken, so no stack is handed back twice.
			ItemStack stack = craftMatrix.func_70304_b(i);
			if(stack != null && !player.field_71071_by.func_70441_a(stack))
			{
				InventoryHelper.func_180173_a(player.func_130014_f_(), player.field_70165_t, player.field_70163_u, player.field_70161_v, stack);
			}
		}
	}
	
	/**
	 * Shift-click, as a crafting table's: the result goes into the inventory from the hotbar's end
	 * and is picked up (the grid is used up), a grid stack goes into the inventory, a main inventory
	 * stack to the hotbar and a hotbar stack to the main inventory. Null when nothing moved, which
	 * ends the game's repeat.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		Slot slot = this.field_75151_b.get(index);
		if(!slot.func_75216_d())
		{
			return null;
		}
		ItemStack stack = slot.func_75211_c();
		ItemStack copy = stack.func_77946_l();
		boolean moved;
		if(index == 0)
		{
			moved = this.func_75135_a(stack, 10, 46, true);
		}
		else if(index >= 10 && index < 37)
		{
			moved = this.func_75135_a(stack, 37, 46, false);
		}
		else if(index >= 37)
		{
			moved = this.func_75135_a(stack, 10, 37, false);
		}
		else
		{
			// Indices 1-9, the grid.
			moved = this.func_75135_a(stack, 10, 46, false);
		}
		if(!moved)
		{
			return null;
		}
		
		// A fully moved stack leaves its slot empty. A partly moved one only marks the slot
		// changed.
		if(stack.field_77994_a == 0)
		{
			slot.func_75215_d(null);
		}
		else
		{
			slot.func_75218_e();
		}
		// This runs for every slot. For the result slot it is what uses up one set of ingredients.
		slot.func_82870_a(player, stack);
		return copy;
	}
	
	public boolean isCraftingGridEmpty()
	{
		for(int i = 0; i < craftMatrix.func_70302_i_(); i++)
		{
			if(craftMatrix.func_70301_a(i) != null)
			{
				return false;
			}
		}
		return true;
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// There is no distance or block check, because the container is not tied to a block.
		return true;
	}
}
