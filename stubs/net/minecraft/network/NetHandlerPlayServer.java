// Stand-in for Minecraft: server connection of a player. Not the real class; written from the mod's callers.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {
    public EntityPlayerMP field_147369_b;

    /**
     * Minecraft's constructor also takes the server and the network manager.
     */
    public NetHandlerPlayServer(EntityPlayerMP player) { field_147369_b = player; }
}
