/*
 * On each login, when the spawn-with-book option is on, gives a player one recipe book the first
 * time only. It keeps a flag in a compound nested under the player's PlayerPersisted entity data
 * and checks that flag before adding the item.
 */
package mods.craftinghandbook.event;

import mods.craftinghandbook.Config;
import mods.craftinghandbook.registry.ItemRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class EventPlayerLoggedIn {

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event)
    {
        if (Config.spawnWithBook)
        {
            EntityPlayer player = event.player;
            if (player != null)
            {
                NBTTagCompound nbt = player.getEntityData();
                // Each nested compound is created when missing, so the following read returns the
                // stored tag rather than a detached empty one whose changes would be lost.
                if (!nbt.func_74764_b("PlayerPersisted"))
                    nbt.func_74782_a("PlayerPersisted", new NBTTagCompound());
                NBTTagCompound data = nbt.func_74775_l("PlayerPersisted");

                if (!data.func_74764_b("craftinghandbook"))
                    data.func_74782_a("craftinghandbook", new NBTTagCompound());
                data = data.func_74775_l("craftinghandbook");

                // A missing flag reads as false, so a new player gets the book. The flag is set
                // before the item is added, so later logins skip this branch.
                if (!data.func_74767_n("GaveBookOnSpawn"))
                {
                    data.func_74757_a("GaveBookOnSpawn", true);
                    player.field_71071_by.func_70441_a(new ItemStack(ItemRegistry.recipe_book));
                }
            }
        }
    }

}
