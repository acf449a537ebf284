// Stand-in for Minecraft: NBT binary reading and writing. Not the real class; written from the mod's callers.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
    /** Reads a gzipped root compound and closes the stream. */
    public static NBTTagCompound func_74796_a(InputStream in) throws IOException {
        try (DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)))) {
            return func_74794_a(data);
        }
    }

    /** Writes the compound gzipped and closes the stream. */
    public static void func_74799_a(NBTTagCompound nbt, OutputStream out) throws IOException {
        try (DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)))) {
            func_74800_a(nbt, data);
        }
    }

    /** Root: type byte 10, the empty name, then the compound's payload. */
    public static void func_74800_a(NBTTagCompound nbt, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        nbt.write(out);
    }

    public static NBTTagCompound func_74794_a(DataInputStream in) throws IOException {
        if (in.readByte() != 10) {
            throw new IOException("Root tag must be a named compound tag");
        }
        in.readUTF();
        return new NBTTagCompound().read(in);
    }
}
