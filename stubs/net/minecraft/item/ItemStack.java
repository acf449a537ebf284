// Stand-in for Minecraft: item stack. Not the real class; written from the mod's callers.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public final class ItemStack {
    public int field_77994_a;
    private final Item item;
    private int damage;

    public ItemStack(Item item) { this(item, 1, 0); }

    public ItemStack(Item item, int size) { this(item, size, 0); }

    public ItemStack(Item item, int size, int meta) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = meta;
    }

    public Item func_77973_b() { return item; }

    public int func_77960_j() { return damage; }

    public void func_77964_b(int meta) { damage = meta; }

    public String func_82833_r() { return item.func_77653_i(this); }

    public ItemStack func_77946_l() { return new ItemStack(item, field_77994_a, damage); }

    public int func_77976_d() { return item.func_77639_j(); }

    public boolean func_77969_a(ItemStack other) {
        return other != null && item == other.item && damage == other.damage;
    }

    /**
     * onCrafting does nothing in this stub, unlike Minecraft, which passes the event on to the
     * item.
     */
    public void func_77980_a(World world, EntityPlayer player, int amount) { }

    /** Same item and damage; two nulls are equal. */
    public static boolean func_179545_c(ItemStack a, ItemStack b) { return a == b || a != null && a.func_77969_a(b); }

    public NBTTagCompound serializeNBT() {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74778_a("id", String.valueOf(item.getRegistryName()));
        nbt.func_74774_a("Count", (byte) field_77994_a);
        nbt.func_74777_a("Damage", (short) damage);
        return nbt;
    }

    /** Null when the id is not registered. */
    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        Item item = Item.func_111206_d(nbt.func_74779_i("id"));
        return item == null ? null : new ItemStack(item, nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));
    }

    @Override
    public String toString() { return field_77994_a + "x" + item.getRegistryName() + "@" + damage; }
}
