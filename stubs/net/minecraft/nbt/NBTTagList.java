// Stand-in for Minecraft: NBT list tag. Not the real class; written from the mod's callers.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<>();
    private byte elementType = 0;

    @Override
    public byte func_74732_a() { return 9; }

    /** Appends a tag; a tag of another type than the list's elements is left out. */
    public void func_74742_a(NBTBase tag) {
        elementType = elementType == 0 ? tag.func_74732_a() : elementType;
        if (tag.func_74732_a() == elementType) {
            tags.add(tag);
        }
    }

    public int func_74745_c() { return tags.size(); }

    public NBTTagCompound func_150305_b(int i) {
        // An index outside the list throws here; Minecraft gives an empty compound instead.
        return elementType == 10 ? (NBTTagCompound) tags.get(i) : new NBTTagCompound();
    }

    public int func_150303_d() { return elementType; }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeByte(tags.isEmpty() ? 0 : elementType);
        out.writeInt(tags.size());
        for (NBTBase tag : tags) {
            tag.write(out);
        }
    }

    NBTTagList read(DataInput in) throws IOException {
        elementType = in.readByte();
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            tags.add(NBTBase.read(elementType, in));
        }
        return this;
    }
}
