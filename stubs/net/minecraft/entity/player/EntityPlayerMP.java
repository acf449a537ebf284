// Stand-in for Minecraft: server player. Not the real class; written from the mod's callers.
package net.minecraft.entity.player;

import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(WorldServer world, String name) { super(world, name); }
}
