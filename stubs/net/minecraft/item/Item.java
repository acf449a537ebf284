// Stand-in for Minecraft: item and item registry. Not the real class; written from the mod's callers.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

public class Item {
    public static final Map<ResourceLocation, Item> field_150901_e = new LinkedHashMap<>();

    private ResourceLocation registryName;
    private String unlocalizedName = "item.null";
    private int maxStackSize = 64;

    /** "planks" means "minecraft:planks"; null when not registered. */
    public static Item func_111206_d(String id) { return field_150901_e.get(new ResourceLocation(id)); }

    /** The domain is the loading mod's id, "minecraft" when no mod is loading. */
    public Item setRegistryName(String name) {
        ModContainer mod = Loader.instance().activeModContainer();
        return setRegistryName(mod == null ? "minecraft" : mod.getModId().toLowerCase(), name);
    }

    /**
     * A registry name that is already set is simply replaced in this stub, unlike Forge, which
     * throws.
     */
    public Item setRegistryName(String domain, String name) {
        registryName = new ResourceLocation(domain, name);
        return this;
    }

    public ResourceLocation getRegistryName() { return registryName; }

    public Item func_77655_b(String name) {
        unlocalizedName = "item." + name;
        return this;
    }

    public String func_77658_a() { return unlocalizedName; }

    public Item func_77625_d(int size) {
        maxStackSize = size;
        return this;
    }

    public int func_77639_j() { return maxStackSize; }

    /**
     * setCreativeTab ignores the tab in this stub, unlike Minecraft, which stores it on the item.
     */
    public Item func_77637_a(CreativeTabs tab) { return this; }

    public ActionResult<ItemStack> func_77659_a(ItemStack stack, World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<ItemStack>(EnumActionResult.PASS, stack);
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced) { }

    public String func_77653_i(ItemStack stack) { return I18n.func_74838_a(func_77658_a() + ".name"); }
}
