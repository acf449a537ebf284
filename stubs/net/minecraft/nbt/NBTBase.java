// Stand-in for Minecraft: NBT tag. Not the real class; written from the mod's callers.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    abstract void write(DataOutput out) throws IOException;

    static NBTBase read(byte type, DataInput in) throws IOException {
        return type == 9 ? new NBTTagList().read(in) : type == 10 ? new NBTTagCompound().read(in) : NBTValue.read(type, in);
    }
}
