/*
 * Saves and loads recipe-book profiles as compressed NBT and keeps entries that could not be read
 * so that they survive a save. Loading rebuilds RecipeHelper's categories and recipes from the
 * file. A category whose icon cannot be read goes into categories_invalid, and a recipe whose
 * output cannot be read goes into recipes_invalid. The rename, reposition and remove methods keep
 * these raw tags in step with edits to the live data, matching them by their CategoryName and
 * CategoryIndex tags. Saving writes the live categories and recipes, uses a kept raw tag where one
 * exists, and appends every raw invalid recipe tag as it is.
 */
package mods.craftinghandbook.helper;

import com.google.common.base.Objects;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import mods.craftinghandbook.registry.ItemRegistry;
import mods.craftinghandbook.util.TextUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;

public class ProfileHelper
{
	/**
	 * Raw recipe tags whose output stack could not be read; saveProfile writes them back
	 * unchanged.
	 */
	public static List<NBTTagCompound> recipes_invalid = new ArrayList();
	/**
	 * Raw category tags whose icon could not be read, keyed by CategoryName; saveProfile writes
	 * these in place of building a tag from the placeholder icon.
	 */
	public static Map<String,NBTTagCompound> categories_invalid = new HashMap();
	
	public static final String PATH_PROFILES = "config/craftinghandbook/profiles/";
	public static final ResourceLocation DEFAULT_PROFILE = new ResourceLocation("craftinghandbook", "profile_default.dat");
	
	public ProfileHelper(){}
	
	public static void removeBackupRecipe(String category, int position)
	{
		NBTTagCompound nbt = null;
		
		// Only the first tag that matches both category and index is removed; any duplicates stay.
		for(int i = 0; i < recipes_invalid.size(); i++)
		{
			nbt = recipes_invalid.get(i);
			if(Objects.equal(category, nbt.func_74779_i("CategoryName")) && nbt.func_74762_e("CategoryIndex") == position)
			{
				recipes_invalid.remove(i);
				break;
			}
		}
	}
	
	public static void removeBackupCategory(String category)
	{
		// The loop breaks right after the removal, so the entry set is not iterated again once the
		// map has changed.
		for(Entry<String, NBTTagCompound> entry : categories_invalid.entrySet())
		{
			if(Objects.equal(category, entry.getValue().func_74779_i("CategoryName")))
			{
				categories_invalid.remove(entry.getKey());
				break;
			}
		}
	}
	
	/**
	 * Moves only the first matching invalid recipe tag to the new category and index.
	 */
	public static void repositionInvalidRecipe(String oldcategory, int oldposition, String newcategory, int newposition)
	{
		NBTTagCompound nbt = null;
		for(int i = 0; i < recipes_invalid.size(); i++)
		{
			nbt = recipes_invalid.get(i);
			if(Objects.equal(oldcategory, nbt.func_74779_i("CategoryName")) && nbt.func_74762_e("CategoryIndex") == oldposition)
			{
				nbt.func_74778_a("CategoryName", newcategory);
				nbt.func_74768_a("CategoryIndex", newposition);
				break;
			}
		}
	}
	
	public static void renameCategory(String oldName, String newName)
	{
		if(categories_invalid.containsKey(oldName))
		{
        	// The map key and the stored "CategoryName" tag, which saving matches by, both follow.
        	categories_invalid.put(newName, categories_invalid.remove(oldName));
        	categories_invalid.get(newName).func_74778_a("CategoryName", newName);
        }
        
		NBTTagCompound nbt = null;
        // Every recipe tag in the old category is renamed here, not just the first one.
        for(int i = 0; i < recipes_invalid.size(); i++)
        {
        	nbt = recipes_invalid.get(i);
        	if(Objects.equal(oldName, nbt.func_74779_i("CategoryName")))
        	{
        		nbt.func_74778_a("CategoryName", newName);
        	}
        }
	}
	
	public static void loadDefaultProfile()
	{
		try
		{
			categories_invalid.clear();
			
			RecipeHelper.categories.clear();
			
			// Reads the bundled default profile as a resource; an IOException there skips the
			// Uncategorized pass, because the catch is empty.
			loadProfile(Minecraft.func_71410_x().func_110442_L().func_110536_a(DEFAULT_PROFILE).func_110527_b());
			
			ItemStack recipeoutput;
			ItemStack[][] inputs;
			
			// Recipes not listed in the default profile go into an "Uncategorized" category
			for(IRecipe recipe : CraftingManager.func_77594_a().func_77592_b())
			{
				recipeoutput = recipe.func_77571_b();
				
				// Skips a null output and any output that hasRecipe already reports, so only
				// recipes the profile did not place are added.
				if(recipeoutput == null || RecipeHelper.hasRecipe(recipeoutput))
				{
					continue;
				}
				
				// Uncategorized is created on first use, so it exists only if at least one recipe
				// goes into it.
				if(!RecipeHelper.hasCategory("Uncategorized"))
				{
					RecipeHelper.addCategory("Uncategorized");
				}
				
				inputs = RecipeHelper.getInputs(recipe);
				
				// A recipe for which getInputs returns null is left out.
				if(inputs != null)
				{
					RecipeHelper.addRecipe(recipeoutput, inputs, "Uncategorized");
				}
			}
		}catch(IOException e)
		{
		}
	}
	
	public static void saveProfile(String filename)
	{
		try
		{
			NBTTagCompound mainnbt = new NBTTagCompound();
			
			// Format version tag stored at the top level of the file.
			mainnbt.func_74768_a("ParserVersion", 1);
			
			NBTTagList catlist = new NBTTagList();					
			CategoryTemplate category;
			NBTTagCompound data;
			for(int i = 0; i < RecipeHelper.getCategories().size(); i++)
			{
				category = RecipeHelper.getCategories().get(i);
				
				// The default All Recipes category is not saved; loadProfile adds it again first
				// on every load.
				if(category.name == CategoryTemplate.DEFAULTNAME)
				{
					continue;
				}
				
				data = null;
				// A kept raw tag for this name wins, so an icon that failed to load is written
				// back as it was read and not as the placeholder.
				for(Entry<String, NBTTagCompound> entry : categories_invalid.entrySet())
				{
					if(Objects.equal(category.name, entry.getValue().func_74779_i("CategoryName")))
					{
						data = entry.getValue();
						break;
					}
				}
				
				if(data == null)
				{
					// With a placeholder icon and no raw tag, the tag holds only the category name
					// and no item data.
					data = !category.invalidIcon ? category.icon.serializeNBT() : new NBTTagCompound();
					data.func_74778_a("CategoryName", category.name);
				}
				
				catlist.func_74742_a(data);
			}
			
			mainnbt.func_74782_a("Categories", catlist);
			
			NBTTagList recipelist = new NBTTagList();
			NBTTagCompound output;
			
			for(RecipeTemplate recipe : RecipeHelper.getRecipes())
			{
				// Recipes flagged invalidOutput are not written from the live list; the raw tags
				// in recipes_invalid are appended after this loop.
				if(recipe.invalidOutput)
				{
					continue;
				}
				
				// The output stack's own NBT gets placement and display tags added, which
				// loadProfile reads back.
				output = recipe.output.serializeNBT();
				output.func_74778_a("CategoryName", recipe.category);
				output.func_74778_a("DisplayName", recipe.outputDisplayName);
				output.func_74778_a("ModName", recipe.outputModName);
				output.func_74768_a("CategoryIndex", recipe.index);
				
				recipelist.func_74742_a(output);
			}
			
			for(NBTTagCompound invalidrecipe : recipes_invalid)
			{
				recipelist.func_74742_a(invalidrecipe);
			}
			
			mainnbt.func_74782_a("Recipes", recipelist);
			
			// try-with-resources closes the file even if writing fails; an IOException from
			// opening or writing leads to the error message below.
			try(OutputStream outputstream = new FileOutputStream(filename))
			{
				CompressedStreamTools.func_74799_a(mainnbt, outputstream);
			}
			
			TextUtils.sendMsgToPlayer(Minecraft.func_71410_x().field_71439_g, "#GREEN#Success: #RESET#Saved profile!");
		}catch(IOException exception)
		{
			TextUtils.sendMsgToPlayer(Minecraft.func_71410_x().field_71439_g, "#RED#Error: #RESET#Unable to save profile!");
		}
	}
	
	public static void loadProfile(String filename)
	{
		try
		{
			// The InputStream overload closes the stream with try-with-resources; a file that
			// cannot be opened throws an IOException here.
			loadProfile(new FileInputStream(filename));
	    }catch (IOException exception)
	    {
	    	TextUtils.sendMsgToPlayer(Minecraft.func_71410_x().field_71439_g, "#RED#Error: #RESET#Unable to load profile!");
	    }
	}
	
	public static void loadProfile(InputStream inputstream)
	{
		try(InputStream stream = inputstream)
		{
			NBTTagCompound mainnbt = CompressedStreamTools.func_74796_a(stream);
			ItemStack output;
			NBTTagCompound outputnbt;
			boolean valid;
			
			if(mainnbt != null)
			{
				NBTTagList catlist = mainnbt.func_150295_c("Categories", 10);
				
				// Nothing is cleared until the file has been parsed, so a read error leaves the
				// current profile in place.
				categories_invalid.clear();
				
				RecipeHelper.categories.clear();
				
				// The default category is added before any stored category.
				RecipeHelper.addCategory(CategoryTemplate.DEFAULTNAME, new ItemStack(ItemRegistry.recipe_book));
				
				for(int i = 0; i < catlist.func_74745_c(); i++)
				{
					NBTTagCompound category = catlist.func_150305_b(i);
					ItemStack icon = ItemStack.func_77949_a(category);
					
					// A category whose icon tag cannot be read keeps its raw tag and is still
					// passed to addCategory with a null icon.
					if(icon == null)
					{
						categories_invalid.put(category.func_74779_i("CategoryName"), category);
					}
					
					RecipeHelper.addCategory(category.func_74779_i("CategoryName"), icon);
				}
				
				NBTTagList recipelist = mainnbt.func_150295_c("Recipes", 10);
				
				recipes_invalid.clear();
				
				RecipeHelper.recipes.clear();
				RecipeHelper.recipes_active.clear();
				
				for(int i = 0; i < recipelist.func_74745_c(); i++)
				{
					outputnbt = recipelist.func_150305_b(i);
		
					output = ItemStack.func_77949_a(outputnbt);
					
					if(output != null)
					{
						// When addRecipe returns false, the entry goes through addInvalidRecipe
						// with its stored id, display name, mod name and damage.
						valid = RecipeHelper.addRecipe(output, outputnbt.func_74779_i("CategoryName"), outputnbt.func_74762_e("CategoryIndex"));
						
						if(!valid)
						{
							RecipeHelper.addInvalidRecipe(output, outputnbt.func_74779_i("CategoryName"), outputnbt.func_74762_e("CategoryIndex"), outputnbt.func_74779_i("id"), outputnbt.func_74779_i("DisplayName"), outputnbt.func_74779_i("ModName"), outputnbt.func_74762_e("Damage"));
						}
						
					}else
					{
						// An unreadable output always keeps its raw tag for saving, but is
						// registered only when both placement tags are present.
						recipes_invalid.add(outputnbt);
						
						if(outputnbt.func_74764_b("CategoryName") && outputnbt.func_74764_b("CategoryIndex"))
						{
							RecipeHelper.addInvalidRecipe(null, outputnbt.func_74779_i("CategoryName"), outputnbt.func_74762_e("CategoryIndex"), outputnbt.func_74779_i("id"),  outputnbt.func_74779_i("DisplayName"), outputnbt.func_74779_i("ModName"), outputnbt.func_74762_e("Damage"));
						}
					}
				}
			}
			
			// The success message is sent whenever reading did not throw.
			TextUtils.sendMsgToPlayer(Minecraft.func_71410_x().field_71439_g, "#GREEN#Success: #RESET#Loaded profile!");
		}catch (IOException exception)
	    {
	    	TextUtils.sendMsgToPlayer(Minecraft.func_71410_x().field_71439_g, "#RED#Error: #RESET#Unable to load profile!");
	    }
	}
}
