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
		this.func_75146_a(new SlotCrafting(playerInventory.field_70458_d, craftMatrix, craftResult, 0, 210, 232));
		
		for(int row = 0; row < 3; row++)
		{
			for(int col = 0; col < 3; col++)
			{
				this.func_75146_a(new Slot(craftMatrix, col + row * 3, 192 + col * 18, 174 + row * 18));
			}
		}
		
		for(int row = 0; row < 3; row++)
		{
			for(int col = 0; col < 9; col++)
			{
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
			ItemStack stack = craftMatrix.func_70304_b(i);
			if(stack != null && !player.field_71071_by.func_70441_a(stack))
			{
				InventoryHelper.func_180173_a(player.func_130014_f_(), player.field_70165_t, player.field_70163_u, player.field_70161_v, stack);
			}
		}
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
		return true;
	}
}
