// Stand-in for Minecraft: the primitive NBT tags in one class. Not the real class; written from the mod's callers.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

class NBTValue extends NBTBase {
    final byte type;
    final Object value;

    NBTValue(int type, Object value) {
        this.type = (byte) type;
        this.value = value;
    }

    @Override
    public byte func_74732_a() { return type; }

    @Override
    void write(DataOutput out) throws IOException {
        switch (type) {
            case 1: out.writeByte((Byte) value); break;
            case 2: out.writeShort((Short) value); break;
            case 3: out.writeInt((Integer) value); break;
            case 4: out.writeLong((Long) value); break;
            case 5: out.writeFloat((Float) value); break;
            case 6: out.writeDouble((Double) value); break;
            case 7: byte[] b = (byte[]) value; out.writeInt(b.length); out.write(b); break;
            case 8: out.writeUTF((String) value); break;
            case 11: int[] a = (int[]) value; out.writeInt(a.length); for (int i : a) out.writeInt(i); break;
            default: throw new IOException("Bad tag type " + type);
        }
    }

    /**
     * Array lengths are read and allocated as given; Minecraft counts each read against an
     * NBTSizeTracker, which can throw when its limit is passed.
     */
    static NBTValue read(byte type, DataInput in) throws IOException {
        switch (type) {
            case 1: return new NBTValue(type, in.readByte());
            case 2: return new NBTValue(type, in.readShort());
            case 3: return new NBTValue(type, in.readInt());
            case 4: return new NBTValue(type, in.readLong());
            case 5: return new NBTValue(type, in.readFloat());
            case 6: return new NBTValue(type, in.readDouble());
            case 7: byte[] b = new byte[in.readInt()]; in.readFully(b); return new NBTValue(type, b);
            case 8: return new NBTValue(type, in.readUTF());
            case 11: int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return new NBTValue(type, a);
            default: throw new IOException("Bad tag type " + type);
        }
    }
}
