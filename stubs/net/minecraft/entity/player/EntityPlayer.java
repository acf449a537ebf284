// Stand-in for Minecraft: player. Not the real class; written from the mod's callers.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

public class EntityPlayer {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** Null until a GUI opens a container. */
    public Container field_71070_bA;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    /** Every chat text the player was sent. */
    public final List<String> chatMessages = new ArrayList<>();
    private final World world;
    private final String name;
    private final NBTTagCompound entityData = new NBTTagCompound();

    public EntityPlayer(World world, String name) {
        this.world = world;
        this.name = name;
    }

    public World func_130014_f_() { return world; }

    /** Prints the text and keeps it in chatMessages. */
    public void func_145747_a(ITextComponent text) {
        System.out.println(text.func_150260_c());
        chatMessages.add(text.func_150260_c());
    }

    public NBTTagCompound getEntityData() { return entityData; }

    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        FMLNetworkHandler.openGui(this, mod, id, world, x, y, z);
    }
}
