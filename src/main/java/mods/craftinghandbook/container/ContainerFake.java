/*
 * Container subclass with no slots of its own; its only override returns false for every player.
 */
package mods.craftinghandbook.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class ContainerFake extends Container {

    @Override
    public boolean func_75145_c(EntityPlayer player)
    {
        return false;
    }
}
