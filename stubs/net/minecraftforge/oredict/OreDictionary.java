// Stand-in for Forge: the ore dictionary. Not the real class; written from the mod's callers.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreDictionary {
    public static final int WILDCARD_VALUE = 32767;

    private static final Map<String, List<ItemStack>> ores = new HashMap<>();

    public static void registerOre(String name, ItemStack stack) { getOres(name).add(stack); }

    public static void registerOre(String name, Item item) { registerOre(name, new ItemStack(item)); }

    /** The live list of the name's stacks (empty when unknown). */
    public static List<ItemStack> getOres(String name) {
        if (!ores.containsKey(name)) {
            ores.put(name, new ArrayList<>());
        }
        // Forge returns an unmodifiable view; this gives the live list.
        return ores.get(name);
    }

    /** Same item and damage; wildcard damage on target matches any unless strict. Two nulls match. */
    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        if (target == null || input == null) {
            return target == input;
        }
        return target.func_77973_b() == input.func_77973_b()
            && (target.func_77960_j() == WILDCARD_VALUE && !strict || target.func_77960_j() == input.func_77960_j());
    }

    /** Stand-in helper for the recipes: a cell is an ItemStack, a List of ore stacks or null. */
    static boolean cellMatches(Object cell, ItemStack stack) {
        if (cell instanceof List) {
            for (Object ore : (List<?>) cell) {
                if (itemMatches((ItemStack) ore, stack, false)) {
                    return true;
                }
            }
            return false;
        }
        return itemMatches((ItemStack) cell, stack, false);
    }

    /** Stand-in helper for the shaped recipes: the w x h cells (row-major) at any offset in the grid, mirrored too. */
    public static boolean matchesShaped(InventoryCrafting inv, Object[] cells, int w, int h) {
        for (int left = 0; left <= inv.func_174922_i() - w; left++) {
            for (int top = 0; top <= inv.func_174923_h() - h; top++) {
                if (matchesAt(inv, cells, w, h, left, top, false) || matchesAt(inv, cells, w, h, left, top, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean matchesAt(InventoryCrafting inv, Object[] cells, int w, int h, int left, int top, boolean mirror) {
        for (int x = 0; x < inv.func_174922_i(); x++) {
            for (int y = 0; y < inv.func_174923_h(); y++) {
                int rx = x - left;
                int ry = y - top;
                Object cell = rx >= 0 && ry >= 0 && rx < w && ry < h ? cells[(mirror ? w - 1 - rx : rx) + ry * w] : null;
                if (!cellMatches(cell, inv.func_70463_b(x, y))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Stand-in helper for the shapeless recipes: each stack in the grid takes the first cell it fits; all are taken, none left over. */
    public static boolean matchesShapeless(InventoryCrafting inv, List<?> cells) {
        List<Object> wanted = new ArrayList<>(cells);
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack != null) {
                int j = 0;
                while (j < wanted.size() && !cellMatches(wanted.get(j), stack)) {
                    j++;
                }
                if (j == wanted.size()) {
                    return false;
                }
                wanted.remove(j);
            }
        }
        return wanted.isEmpty();
    }

    /** Stand-in helper for the ore recipes: an ItemStack (copied), an Item or an ore name as a recipe cell. */
    static Object ingredient(Object in) {
        // Forge also takes a Block; any other type here fails the ItemStack cast.
        return in instanceof Item ? new ItemStack((Item) in) : in instanceof String ? getOres((String) in) : ((ItemStack) in).func_77946_l();
    }
}
