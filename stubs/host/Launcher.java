// The host's part: sets up vanilla items, ores and recipes, loads the mod, logs a player in. Not from Minecraft or Forge.
package host;

import java.util.ArrayList;
import java.util.Arrays;

import mods.craftinghandbook.CraftingHandbook;
import mods.craftinghandbook.helper.CategoryTemplate;
import mods.craftinghandbook.helper.RecipeHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public class Launcher {
    private static boolean started;

    /** First call: vanilla items, ores, recipes and the mod. Every call: no screen, a fresh world and player, logged in. */
    public static EntityPlayerMP start() {
        // Items, ore names and recipes go into global registries, so they are registered only once
        // per JVM. Later calls only reset the screen, world and player.
        if (!started) {
            started = true;
            bootstrap();
        }
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_147108_a(null);
        EntityPlayerMP player = new EntityPlayerMP(new WorldServer(), "Player");
        mc.field_71439_g = player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** A right-click with the item: first in a client world, then in the player's server world. */
    public static void rightClick(EntityPlayer player, ItemStack stack) {
        // The client world here is a new World(true) with no tie to the player's server world, so
        // the two calls reach the item separately, one after the other, in the same thread.
        stack.func_77973_b().func_77659_a(stack, new World(true), player, EnumHand.MAIN_HAND);
        stack.func_77973_b().func_77659_a(stack, player.func_130014_f_(), player, EnumHand.MAIN_HAND);
    }

    private static Item item(String name, String unlocalizedName) {
        return GameRegistry.register(new Item().setRegistryName("minecraft", name).func_77655_b(unlocalizedName));
    }

    private static void bootstrap() {
        Item planks = item("planks", "wood");
        Item log = item("log", "log");
        Item stick = item("stick", "stick");
        Item craftingTable = item("crafting_table", "workbench");
        Item chest = item("chest", "chest");
        Item book = item("book", "book");
        Item feather = item("feather", "feather");
        Item dye = item("dye", "dyePowder.black");
        Item writableBook = item("writable_book", "writingBook");
        Item woodenButton = item("wooden_button", "button");

        OreDictionary.registerOre("plankWood", new ItemStack(planks, 1, OreDictionary.WILDCARD_VALUE));
        OreDictionary.registerOre("logWood", log);
        OreDictionary.registerOre("stickWood", stick);
        OreDictionary.registerOre("workbench", craftingTable);
        OreDictionary.registerOre("chestWood", chest);

        ItemStack plank = new ItemStack(planks);
        GameRegistry.addRecipe(new ShapedRecipes(2, 2, new ItemStack[] { plank, plank, plank, plank }, new ItemStack(craftingTable)));
        GameRegistry.addRecipe(new ShapedRecipes(1, 2, new ItemStack[] { plank, plank }, new ItemStack(stick, 4)));
        GameRegistry.addRecipe(new ShapelessRecipes(new ItemStack(planks, 4), new ArrayList<>(Arrays.asList(new ItemStack(log)))));
        GameRegistry.addRecipe(new ShapelessRecipes(new ItemStack(writableBook),
                new ArrayList<>(Arrays.asList(new ItemStack(book), new ItemStack(dye, 1, 0), new ItemStack(feather)))));
        GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(chest), "###", "# #", "###", '#', "plankWood"));
        GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(woodenButton), "plankWood"));

        Loader.instance().loadMod(CraftingHandbook.class);
    }

    public static void main(String[] args) {
        EntityPlayerMP player = start();
        Minecraft mc = Minecraft.func_71410_x();

        System.out.println("Loaded mods:");
        for (ModContainer mod : Loader.instance().getModList())
            System.out.println("  " + mod.getModId() + " (" + mod.getName() + ")");
        System.out.println("Items registered by the mod:");
        for (ResourceLocation id : Item.field_150901_e.keySet())
            if (id.func_110624_b().equals("craftinghandbook"))
                System.out.println("  " + id + ": " + new ItemStack(Item.field_150901_e.get(id)).func_82833_r());

        System.out.println("Inventory after login:");
        Item recipeBook = Item.func_111206_d("craftinghandbook:recipe_book");
        ItemStack bookStack = null;
        for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
            ItemStack stack = player.field_71071_by.func_70301_a(slot);
            if (stack != null) {
                System.out.println("  slot " + slot + ": " + stack.field_77994_a + "x " + stack.func_82833_r());
                if (bookStack == null && stack.func_77973_b() == recipeBook)
                    bookStack = stack;
            }
        }
        if (bookStack == null) {
            System.out.println("No recipe book in the inventory.");
            return;
        }

        System.out.println("Right-clicking the recipe book.");
        rightClick(player, bookStack);
        if (mc.field_71462_r != null)
            mc.field_71462_r.func_73863_a(0, 0, 0f);
        System.out.println("Open screen: " + (mc.field_71462_r == null ? "none" : mc.field_71462_r.getClass().getName()));
        System.out.println("Open container: " + (player.field_71070_bA == null ? "none" : player.field_71070_bA.getClass().getName()));
        System.out.println("Categories:");
        for (CategoryTemplate category : RecipeHelper.getCategories())
            System.out.println("  " + category.name);
        System.out.println("Recipes listed: " + RecipeHelper.getActiveRecipes().size());
    }
}
