/*
 * Helpers for player-facing chat text: count phrases, and colored messages whose #COLOR# markers
 * become formatting codes.
 */
package mods.craftinghandbook.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class TextUtils 
{
	/**
	 * Only 1 and -1 take the singular, so (1, "item", "items") gives "1 item" and 0 gives "0
	 * items".
	 */
	public static String formPlural(int number, String single, String plural)
	{
		if(number == 1 || number == -1)
		{
			return number + " " + single;
		}
		return number + " " + plural;
	}
	
	public static void sendMsgToPlayer(EntityPlayer player, String msg)
	{
		// A null player, or a null or empty message, is dropped without sending anything.
		if(player != null && msg != null && !msg.isEmpty())
		{
			player.func_145747_a(new TextComponentString(ctext(msg)));
		}
	}
	
	public static String ctext(String c)
	{
		c = c.replace("#BLUE#", TextFormatting.BLUE.toString());
		c = c.replace("#RED#", TextFormatting.RED.toString());
		c = c.replace("#GREEN#", TextFormatting.GREEN.toString());
		c = c.replace("#GOLD#", TextFormatting.GOLD.toString());
		c = c.replace("#RESET#", TextFormatting.RESET.toString());
		
		// The trailing RESET keeps this message's colors from carrying past its end.
		return c + TextFormatting.RESET.toString();
	}
}
