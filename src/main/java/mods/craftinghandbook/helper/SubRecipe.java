/*
 * Holds the nine input slots of one recipe variant, where each slot is an array of alternative
 * stacks, so a GUI can cycle through the alternatives one at a time. The constructor stores the
 * inputs, builds a display name for every alternative and records the longest alternative list.
 * displayNextStack advances each slot's own index and wraps it at that slot's length, while
 * curDisplayIndex follows the longest list to report a full cycle. getInputStack and
 * getDisplayName read at the current per-slot index. Availability flags are set and read
 * separately and take no part in cycling.
 */
package mods.craftinghandbook.helper;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * This class contains all sub recipe data, such as each possible item input.
 */
public class SubRecipe
{
	/**
	 * Replaced by the constructor argument; callers must pass at least nine entries, because the
	 * constructor indexes 0 to 8 and null entries mark empty slots.
	 */
	private ItemStack[][] inputs = new ItemStack[9][];
	private String[][] inputDisplayName = new String[9][];
	private boolean[] inputAvailable = new boolean[9];
	
	/**
	 * Per-slot position into inputs[i]; it stays within 0 to inputs[i].length - 1 because
	 * displayNextStack wraps it.
	 */
	private int[] displayedInput = new int[9];
	private int curDisplayIndex = 0;
	private int maxDisplayIndex = 0;
	
	public int outputStackSize = 0;
	
	public SubRecipe(ItemStack[][] inputs, int stackSize)
	{
		this.inputs = inputs;
		outputStackSize = stackSize;
		
		for(int i = 0; i < 9; i++)
		{
			// A null slot gets no name array, so getDisplayName returns null for it, matching
			// getInputStack.
			if(inputs[i] != null)
			{
				inputDisplayName[i] = new String[inputs[i].length];
				for(int j = 0; j < this.inputs[i].length; j++)
				{
					ItemStack stack = this.inputs[i][j];
					// A null alternative leaves its name entry null, which getDisplayName then
					// returns.
					if(stack != null)
					{
						// Wildcard damage value: show the name of the base variant
						if(stack.func_77960_j() == OreDictionary.WILDCARD_VALUE)
						{
							ItemStack newstack = new ItemStack(stack.func_77973_b());
							newstack.func_77964_b(0);
							inputDisplayName[i][j] = newstack.func_82833_r();
						}
						else
						{
							inputDisplayName[i][j] = stack.func_82833_r();
						}
					}
				}
				
				// Tracks the longest list minus one: slots with 1 and 3 alternatives give
				// maxDisplayIndex 2.
				if(inputs[i].length - 1 > maxDisplayIndex)
				{
					maxDisplayIndex = inputs[i].length - 1;
				}
			}
		}
	}
	
	/**
	 * Increases the displayed result index by 1
	 * @return True if the display index wrapped back to the start, false otherwise.
	 */
	public boolean displayNextStack()
	{
		for(int i = 0; i < 9; i++)
		{
			if(inputs[i] != null)
			{
				// Slots wrap independently: with 2 and 3 alternatives, the indices go (0,0),
				// (1,1), (0,2), (1,0).
				displayedInput[i] = displayedInput[i] < inputs[i].length - 1 ? displayedInput[i] + 1 : 0;
			}
		}
		
		// With maxDisplayIndex 2 this returns true on every third call; with 0 (all single
		// alternatives) it returns true on every call.
		curDisplayIndex = curDisplayIndex < maxDisplayIndex ? curDisplayIndex + 1 : 0;
		
		return curDisplayIndex == 0;
	}
	
	
	public ItemStack[][] getInputs()
	{
		return this.inputs;
	}
	
	public ItemStack getInputStack(int slot)
	{
		return this.inputs[slot] != null ? this.inputs[slot][displayedInput[slot]] : null;
	}
	
	public String getDisplayName(int slot)
	{
		return this.inputDisplayName[slot] != null ? inputDisplayName[slot][displayedInput[slot]] : null;
	}
	
	public void setInputAvailable(int slot, boolean available)
	{
		this.inputAvailable[slot] = available;
	}
	
	public  boolean getInputAvailable(int slot)
	{
		return this.inputAvailable[slot];
	}
}
