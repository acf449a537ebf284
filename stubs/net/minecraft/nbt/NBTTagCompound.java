// Stand-in for Minecraft: NBT compound tag. Not the real class; written from the mod's callers.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    /**
     * Entries keep insertion order, and write follows it; Minecraft keeps the tags in a HashMap,
     * whose write order is not insertion order.
     */
    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    @Override
    public byte func_74732_a() { return 10; }

    public boolean func_74764_b(String key) { return tags.containsKey(key); }

    public void func_74782_a(String key, NBTBase tag) { tags.put(key, tag); }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = tags.get(key);
        boolean fits = tag instanceof NBTTagList && (((NBTTagList) tag).func_74745_c() == 0 || ((NBTTagList) tag).func_150303_d() == type);
        return fits ? (NBTTagList) tag : new NBTTagList();
    }

    /** The value of a number tag (ids 1-6), 0 when missing or not a number. */
    private Number number(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTValue && ((NBTValue) tag).value instanceof Number ? (Number) ((NBTValue) tag).value : 0;
    }

    public void func_74757_a(String key, boolean value) { func_74774_a(key, (byte) (value ? 1 : 0)); }

    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    public void func_74774_a(String key, byte value) { tags.put(key, new NBTValue(1, value)); }

    public byte func_74771_c(String key) { return number(key).byteValue(); }

    public void func_74777_a(String key, short value) { tags.put(key, new NBTValue(2, value)); }

    public short func_74765_d(String key) { return number(key).shortValue(); }

    public void func_74768_a(String key, int value) { tags.put(key, new NBTValue(3, value)); }

    public int func_74762_e(String key) { return number(key).intValue(); }

    public void func_74778_a(String key, String value) { tags.put(key, new NBTValue(8, value)); }

    public String func_74779_i(String key) {
        NBTBase tag = tags.get(key);
        return tag != null && tag.func_74732_a() == 8 ? (String) ((NBTValue) tag).value : "";
    }

    @Override
    void write(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    /**
     * There is no nesting-depth limit here; Minecraft throws once compounds nest deeper than 512.
     */
    NBTTagCompound read(DataInput in) throws IOException {
        byte type;
        while ((type = in.readByte()) != 0) {
            tags.put(in.readUTF(), NBTBase.read(type, in));
        }
        return this;
    }
}
