/*
 * Defines the captions and hover text for the mod's GUI buttons. Each ButtonTooltip constant holds
 * a caption and an ordered list of Tooltip objects, and a caller chooses one by a mode index;
 * RECIPE_ADD mode 0 is the invalid-category line and mode 1 the add line. Tooltip lines are passed
 * through TextUtils.ctext when the constants are built. Lines holding $...$ placeholders are meant
 * for getTooltipForModeReplace, which fills them on a copy and leaves the constant's own lines
 * unchanged.
 */
package mods.craftinghandbook.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mods.craftinghandbook.util.TextUtils;

import net.minecraft.util.text.TextFormatting;

public class TooltipHelper
{
	/**
	 * One mode's worth of tooltip lines; the list is read directly by ButtonTooltip through its
	 * private field.
	 */
	public static class Tooltip
	{
		private List<String> tooltips = new ArrayList<String>();
		
		public Tooltip(String... tooltips)
		{
			for(String text : tooltips)
			{
				// Formatting is done once, at construction, so later lookups return already
				// processed lines.
				this.tooltips.add(TextUtils.ctext(text));
			}
		}
	}
	
	/**
	 * The position of each Tooltip argument is its mode number, so reordering the arguments
	 * changes which text a given mode shows.
	 */
	public static enum ButtonTooltip
	{
		//Erroneous tooltip
		MISSING("Missing Tooltip"),
		
		//Button tooltips
		RECIPE_ADD("Add Recipe", new Tooltip("#RED#Invalid category"), new Tooltip("Add the recipe to $catname$")),
		RECIPE_IMPORT("Import Recipes", new Tooltip("Import recipes from other mods")),
		SAVE("Save Profile", new Tooltip("Save custom profile")),
		LOAD("Load Profile", new Tooltip("Load custom profile")),
		LOAD_DEFAULT("Reset Profile", new Tooltip("Load default profile")),
		INFO("Controls", new Tooltip(
						"#GOLD#Recipes:#RESET#",
						"#GREEN#Left Click: #RESET#Craft item",
						"#GREEN#Left Click (Shift): #RESET#Craft stack of item",
						"#GREEN#Right Click (Hold) + Move: #RESET#Move recipe around",
						"#GREEN#Scroll Wheel: #RESET#Move recipe list up/down",
						"#GREEN#Up/Down Arrow: #RESET#Move recipe list up/down",
						"#GREEN#Shift (Hold): #RESET#Displays required items as text",
						"",
						"#GOLD#Categories:",
						"#GREEN#Left Click: #RESET#Select category",
						"#GREEN#Left Click (With Item): #RESET#Change category image to held item",
						"#GREEN#Right Click (Hold) + Move: #RESET#Move category around",
						"#GREEN#Right Click (With Item): #RESET#Delete category image",
						"",
						"#GOLD#Search Bar:",
						"#GREEN#Type text: #RESET#Filter recipes and set category names. Use \"@modname\" to filter for mod items. Example: @minecraft",
						"#GREEN#Left Click: #RESET#Focus search bar",
						"#GREEN#Right Click: #RESET#Clear search bar")),
		/**
		 * Mode 0 describes the default positioning and mode 1 the custom one.
		 */
		POS_MODE("Positioning", new Tooltip("Use #GREEN#default positioning"), new Tooltip("Use #GREEN#custom positioning")),
		FILTER("Filter", new Tooltip("Display #GREEN#uncraftable recipes"), new Tooltip("Display #GREEN#craftable recipes#RESET# only")),
		/**
		 * Mode 1 carries the $catname$ placeholder, which is filled only when read through
		 * getTooltipForModeReplace.
		 */
		CATEGORY_ADD("Add Category", new Tooltip("#RED#Category or name is invalid"), new Tooltip("Add $catname$ as a new category")),
		CATEGORY_RENAME("Rename Category", new Tooltip("#RED#Category or name is invalid"), new Tooltip("Rename $oldcat$ to $newcat$")),
		TRASH_CAN("Trash Can", new Tooltip("#RED#Requires category or recipe in hand"), new Tooltip("Drop to delete $name$")),
		
		//Import GUI tooltips
		IMPORT_DUPLICATES("Remove Duplicates", new Tooltip(
				"#GREEN#If enabled#RESET#, the mod will remove any recipes that are already listed and re-add them to the new category.",
				"",
				"#GREEN#If disabled#RESET#, the mod will ignore any recipes that are already listed and won't re-add them. Duplicate recipes will stay in their original category instead.")),
		IMPORT_CATEGORY("Create Category", new Tooltip(
				"#GREEN#If enabled#RESET#, the mod will create a new category with the name of the imported mod and adds all the recipes to the new category.", 
				"This option is not available, if you already have #GREEN#27#RESET# categories.",
				"",
				"#GREEN#If disabled#RESET#, the mod will add all new recipes to the category that you had previously selected.",
				"This option is not available, if you have the category #GREEN#'All Recipes'#RESET# selected.")),
		IMPORT_OK("Confirm", new Tooltip("Confirm import")),
		IMPORT_CANCEL("Cancel", new Tooltip("Cancel import")),
		/**
		 * No tooltips here, so every mode reaches the error line of getTooltipForMode.
		 */
		IMPORT_ERROR("Problems"),
		IMPORT_HELP("Help", new Tooltip(
				"Type in the #GREEN#ID of a mod#RESET# to import all of its recipes.",
				"You can also search for the mod and click on its name to get the ID.",
				"",
				"#GREEN#Leave the field blank to import from all available mods at the same time.",
				"",
				"#GOLD#Selected Category: $cat$")),
		
		//Confirm GUI tooltips
		CONFIRM("Confirm"),
		CANCEL("Cancel")
	
		;
		
		private String caption = "";
		/**
		 * Index in this list equals the mode value passed to the getters.
		 */
		private List<Tooltip> tooltip = new ArrayList<Tooltip>();
		
		ButtonTooltip(String caption)
		{
			this.caption = caption;
		}
		
		ButtonTooltip(String caption, Tooltip... tooltips)
		{
			this.caption = caption;
			for(Tooltip tip : tooltips)
			{
				this.tooltip.add(tip);
			}
		}
		
		public String getCaption()
		{
			// The blue prefix is added on each call, so caption itself stays plain.
			return TextFormatting.BLUE + this.caption;
		}
		
		public List<String> getTooltipForMode(int mode)
		{
			// Returns the constant's own list, not a copy, so a caller that edits it alters the
			// tooltip for all later users. An out-of-range mode yields a single error line, and a
			// negative mode passes the check and makes get throw.
			return mode < this.tooltip.size() ? this.tooltip.get(mode).tooltips : Arrays.asList(new String[] {"Tooltip Error - Unknown Tooltip for mode: " + mode});
		}
		
		/**
		 * Replaces each keyword in the lines of this tooltip with its highlighted replacement and returns the result as a copy
		 * @return A list which contains the lines of the tooltip
		 */
		public List<String> getTooltipForModeReplace(int mode, String[] keywords, String[] replacements)
		{
			// Keyword and replacement arrays are paired by index; a length mismatch falls into the
			// same error branch as an unknown mode.
			if(mode < this.tooltip.size() && keywords.length == replacements.length)
			{
				// Copies the lines so that replacing placeholders does not overwrite the shared
				// template used by later calls.
				List<String> tooltips = new ArrayList<String>();
				for(String entry : this.tooltip.get(mode).tooltips)
				{
					tooltips.add(entry);
				}
				
				for(int index = 0; index < tooltips.size(); index++)
				{
					for(int i = 0; i < keywords.length; i++)
					{
						// Keywords are applied in order, so a replacement containing a later
						// keyword gets replaced too. Example: "$catname$" with "Tools" turns "Add
						// the recipe to $catname$" into "Add the recipe to " + GREEN + "Tools" +
						// RESET.
						tooltips.set(index, tooltips.get(index).replace(keywords[i], TextFormatting.GREEN + replacements[i] + TextFormatting.RESET));
					}
				}
				return tooltips;
			}
			else
			{
				return Arrays.asList(new String[] {"Tooltip Error - Unknown Tooltip for mode: " + mode});
			}
		}
	}
}
