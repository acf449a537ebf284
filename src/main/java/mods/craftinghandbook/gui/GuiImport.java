/*
 * Offers a panel for importing crafting recipes into a category, either from one mod or from all
 * of them. Setup centers the panel, gathers every identifier read from recipe output registry
 * names, and keeps the loaded mods that match, plus a fixed "minecraft" entry. Typing, or clicking
 * a listed entry, filters that map into the visible list. Each frame redraws the list, records
 * which entry is under the mouse, and rechecks the inputs for problems, and the next click acts on
 * that recorded state. Two checkboxes, kept in a nested enum, shape the import.
 */
package mods.craftinghandbook.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import mods.craftinghandbook.gui.ButtonHandler.Button;
import mods.craftinghandbook.gui.ButtonHandler.GUI;
import mods.craftinghandbook.helper.RecipeHelper;
import mods.craftinghandbook.helper.TooltipHelper.ButtonTooltip;
import mods.craftinghandbook.network.MsgOpenGui;
import mods.craftinghandbook.registry.MessageRegistry;
import mods.craftinghandbook.util.TextUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

import org.apache.commons.lang3.StringUtils;
import org.lwjgl.input.Keyboard;

public class GuiImport extends GuiBase {

    private static final GUI GUINAME = GUI.GUI_IMPORT;
    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("craftinghandbook", "textures/gui/gui_import.png");
    private static final int TEXTURE_W = 130;
    private static final int TEXTURE_H = 160;

    private GuiTextField searchbar;
    /**
     * Maps each importable identifier to the label shown in the list; a non-empty search text must
     * equal one of its keys exactly.
     */
    private Map<String, String> modlist = new HashMap<String, String>();
    /**
     * Holds the keys of modlist whose key or label contains the search text, rebuilt by
     * filterModList; its order follows HashMap iteration, so it is not sorted.
     */
    private List<String> modlist_filtered = new ArrayList<String>();

    /**
     * Holds the key under the mouse in the last frame, or null; the click handler reads it, so it
     * is only as current as the most recent draw.
     */
    private String selection = null;

    /**
     * Holds the panel's top-left corner, static so the checkbox enum can offset from it; it stays
     * 0 until setup runs.
     */
    public static int guiX = 0;
    public static int guiY = 0;

    /**
     * Recomputes the centered origin before anything placed from it is built, e.g. a 480 by 270
     * screen gives guiX 240 - 65 = 175 and guiY 135 - 80 = 55.
     */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        guiX = field_146294_l / 2 - TEXTURE_W / 2;
        guiY = field_146295_m / 2 - TEXTURE_H / 2;

        searchbar = new GuiTextField(0, field_146289_q, guiX + 7, guiY + 30, 116, 16);
        searchbar.func_146180_a("");
        searchbar.func_146195_b(true);
        // Held keys repeat while the screen is open; the close method below turns this off again.
        Keyboard.enableRepeatEvents(true);

        // Both collections are cleared so that a repeated setup does not keep entries from the
        // previous one.
        modlist.clear();
        modlist_filtered.clear();
        List<String> possiblemods = new ArrayList<String>();
        for (IRecipe recipe : CraftingManager.func_77594_a().func_77592_b()) {

            ItemStack recipeoutput = recipe.func_77571_b();
            // Outputs with no stack, item or registry name are skipped and add no identifier.
            if (recipeoutput != null && recipeoutput.func_77973_b() != null && recipeoutput.func_77973_b().getRegistryName() != null) {

                String modid = recipeoutput.func_77973_b().getRegistryName().func_110624_b();
                // The list serves as a set, so each identifier is kept once.
                if (modid != null && !possiblemods.contains(modid))
                    possiblemods.add(modid);

            }
        }
        // Added unconditionally, so this entry is offered even if no mod container matches it.
        modlist.put("minecraft", "Minecraft");
        for (ModContainer mod : Loader.instance().getModList()) {

            // Mod ids are lowercased only for this comparison; the map stores the id as the mod
            // reports it, and the search text must then match that form exactly.
            if (possiblemods.contains(mod.getModId().toLowerCase())) {
                modlist.put(mod.getModId(), mod.getName());

            }

        }

        // Starts from the empty search, which containsIgnoreCase matches against every entry, so
        // the full list is shown.
        filterModList();
    }

    @Override
    public void func_146281_b() {
        Keyboard.enableRepeatEvents(false);
        super.func_146281_b();
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {

        // Instead of closing locally, Escape asks the server to reopen GUI 0.
        if (keyCode != Keyboard.KEY_ESCAPE) {
            // Every other key goes to the search field, and the visible list is refiltered at
            // once.
            searchbar.func_146201_a(typedChar, keyCode);
            filterModList();
        } else {
            MessageRegistry.network.sendToServer(new MsgOpenGui(0));
        }

    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);

        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        field_146297_k.func_110434_K().func_110577_a(GUI_TEXTURE);
        func_146110_a(guiX, guiY, 0, 0, TEXTURE_W, TEXTURE_H, TEXTURE_W, TEXTURE_H);

        String guiCaption = "Import Recipes";
        field_146289_q.func_78276_b(guiCaption, field_146294_l / 2 - field_146289_q.func_78256_a(guiCaption) / 2, guiY + 5, 4210752);

        field_146289_q.func_78276_b("Search", guiX + 8, guiY + 21, 4210752);
        field_146289_q.func_78276_b("Mods found", guiX + 8, guiY + 48, 4210752);
        field_146289_q.func_78276_b("Settings", guiX + 8, guiY + 104, 4210752);
        field_146289_q.func_78276_b("Remove Duplicates", guiX + 20, guiY + 115, 4210752);
        field_146289_q.func_78276_b("Create Category", guiX + 20, guiY + 127, 4210752);

        int xdraw = guiX + 8;
        int ydraw = guiY + 58;
        // Each entry's hover area spans the search field's width and one 9-pixel text row.
        int xsize = searchbar.field_146218_h;
        int ysize = 9;
        // At most five filtered entries are listed, each one 9 pixels tall, starting at guiY + 58.
        // The selection is cleared first, so an entry no longer listed leaves none behind.
        selection = null;
        if (!modlist_filtered.isEmpty()) {
            for (int i = 0; i < 5; i++) {
                if (modlist_filtered.size() > i) {

                    // Labels longer than 21 characters are cut by abbreviate to their first 18
                    // characters plus "...".
                    String modname = StringUtils.abbreviate(modlist.get(modlist_filtered.get(i)), 21);

                    if (isMouseHovering(xdraw, ydraw, xsize, ysize)) {
                        // The key is stored rather than the label, so a click puts an exact
                        // identifier into the search field.
                        selection = modlist_filtered.get(i);
                        field_146289_q.func_78276_b(modname, xdraw, ydraw, 2197709);
                    } else {
                        field_146289_q.func_78276_b(modname, xdraw, ydraw, 16777215);
                    }

                    // Rows advance only for entries that are drawn, so with fewer than five
                    // entries the remaining rows stay blank.
                    ydraw += 9;

                }

            }

        }

        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        field_146297_k.func_110434_K().func_110577_a(EnumCheckbox.TEXTURE);
        for (EnumCheckbox checkbox : EnumCheckbox.values()) {
            if (isMouseHovering(checkbox.getX(), checkbox.getY(), EnumCheckbox.SIZE, EnumCheckbox.SIZE)) {
                caption = checkbox.getCaption();
                tooltip = checkbox.getTooltip();

            }
            int[] frame = checkbox.getFrame();
            // The checkbox texture is 11 wide and 22 tall: frame v = 0 draws the unchecked box and
            // v = 11 draws the checked one.
            func_146110_a(checkbox.getX(), checkbox.getY(), frame[0], frame[1], EnumCheckbox.SIZE, EnumCheckbox.SIZE, EnumCheckbox.SIZE, EnumCheckbox.SIZE * 2);
        }

        // getProblems builds a new list on every call, so the success line added below does not
        // carry into later frames.
        List<String> problems = getProblems();
        // The error button's mode is set before drawing, so it shows mode 1 whenever any problem
        // exists and mode 0 otherwise.
        Button.IMPORT_ERROR.curMode = problems.isEmpty() ? 0 : 1;
        Button button = drawButtons(GUINAME, guiX, guiY);
        // A hovered button supplies the caption; the error button shows the current problems as
        // its tooltip, and the help tooltip has $cat$ replaced with the active category.
        if (button != null) {
            caption = button.getCaption();
            if (button == Button.IMPORT_ERROR) {
                if (problems.isEmpty()) problems.add(TextUtils.ctext("#GREEN#No problems found"));

                tooltip = problems;
            } else if (button == Button.IMPORT_HELP) tooltip = button.getTooltipReplace(new String[] { "$cat$" }, new String[] { GuiBook.activeCategory });
        }

        searchbar.func_146194_f();

        drawTooltip();
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // Passes the per-tick update on to the search field.
        searchbar.func_146178_a();
    }

    /**
     * Only one branch acts per click, tested in order: the search field first, then a hovered list
     * entry, then the checkboxes and buttons.
     */
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);

        if (isMouseHovering(searchbar.field_146209_f, searchbar.field_146210_g, searchbar.field_146218_h, searchbar.field_146219_i)) {
            // Only a right click (button 1) clears the field; any other click on it is left to the
            // superclass call above.
            if (mouseButton == 1) {
                searchbar.func_146180_a("");
                filterModList();
            }
        } else if (selection != null) {
            // Copies the hovered key into the field; the filter may still keep other entries that
            // contain it, but getProblems accepts the exact key.
            searchbar.func_146180_a(selection);
            filterModList();
        } else {

            for (EnumCheckbox checkbox : EnumCheckbox.values()) {
                if (isMouseHovering(checkbox.getX(), checkbox.getY(), EnumCheckbox.SIZE, EnumCheckbox.SIZE)) {
                    checkbox.clicked();
                }
            }

            Button button = buttonClicked(GUINAME);
            if (button != null) {
                if (button == Button.IMPORT_OK) {
                    List<String> problems = getProblems();
                    if (problems.isEmpty()) {
                        // An empty field means no mod filter: modid stays null, and "All Mods"
                        // becomes the label used in messages and for any new category.
                        String modid = !searchbar.func_146179_b().isEmpty() ? searchbar.func_146179_b() : null;
                        String modname = (modid != null) ? modlist.get(modid) : "All Mods";

                        // With Create Category checked, a category named after the mod label is
                        // made through addCategoryForcefully; otherwise the recipes go into the
                        // book's active category.
                        String cat = EnumCheckbox.CREATE_CATEGORY.checked ? RecipeHelper.addCategoryForcefully(modname) : GuiBook.activeCategory;

                        if (cat != null && cat != "All Recipes") {

                            // The returned count is passed to formPlural, which picks the singular
                            // or plural word for the chat message.
                            int count = RecipeHelper.importModRecipes(modid, cat, EnumCheckbox.REMOVE_DUPLICATES.checked);
                            TextUtils.sendMsgToPlayer(Minecraft.func_71410_x().field_71439_g, String.format("Imported #GREEN#%s#RESET# from #GREEN#%s #RESET#to the category #GREEN#%s", TextUtils.formPlural(count, "recipe", "recipes"), modname, cat));

                        } else TextUtils.sendMsgToPlayer(Minecraft.func_71410_x().field_71439_g, "#RED#Category Error!");
                    } else {
                        // When any check fails nothing is imported, and the header is followed by
                        // one chat line per problem.
                        TextUtils.sendMsgToPlayer(Minecraft.func_71410_x().field_71439_g, "#RED#Could not import recipes:");

                        for (String reason : problems)
                            TextUtils.sendMsgToPlayer(Minecraft.func_71410_x().field_71439_g, reason);

                    }
                } else if (button == Button.IMPORT_CANCEL) MessageRegistry.network.sendToServer(new MsgOpenGui(0));
            }

        }

    }

    /**
     * Collects the reasons an import would be refused, as colored lines, and an empty list lets OK
     * import. An empty search means all mods and is valid; otherwise the text must be an exact,
     * case-sensitive key of modlist.
     */
    public List<String> getProblems() {
        List<String> problems = new ArrayList<String>();

        String text = searchbar.func_146179_b();
        if (!text.isEmpty() && !modlist.containsKey(text)) problems.add(TextUtils.ctext("#RED#- Invalid modid [" + text + "]"));

        // When no new category is created, the active category is checked instead, and "All
        // Recipes" is rejected as a target.
        if (EnumCheckbox.CREATE_CATEGORY.checked) {
            // With 27 or more categories already present, creating another one is refused.
            if (RecipeHelper.getCategories().size() >= 27) {
                problems.add(TextUtils.ctext("#RED#- Reached max number of categories"));
            }
        } else if (GuiBook.activeCategory == "All Recipes") problems.add(TextUtils.ctext("#RED#- Invalid Category [" + GuiBook.activeCategory + "]"));

        return problems;
    }

    /**
     * Keeps each key whose label or key contains the search text, ignoring case, e.g. "craft"
     * keeps the "Minecraft" entry; an empty text keeps every entry.
     */
    public void filterModList() {
        modlist_filtered.clear();
        String text = searchbar.func_146179_b();

        for (Entry<String, String> entry : modlist.entrySet()) {
            if (entry != null && (StringUtils.containsIgnoreCase(entry.getValue(), text) || StringUtils.containsIgnoreCase(entry.getKey(), text))) modlist_filtered.add(entry.getKey());
        }

    }

    /**
     * The settings live on enum constants, so their checked state is shared by every instance of
     * this screen and lasts as long as the class stays loaded.
     */
    private enum EnumCheckbox {
          /**
           * The numbers are offsets from the panel corner; the labels drawn at guiX + 20 sit just
           * right of these 11-pixel boxes.
           */
          REMOVE_DUPLICATES(6, 113, ButtonTooltip.IMPORT_DUPLICATES, false),
          CREATE_CATEGORY(6, 125, ButtonTooltip.IMPORT_CATEGORY, false);

        private int x;
        private int y;
        private boolean checked;
        private ButtonTooltip tooltip;

        private static final int SIZE = 11;
        public static final ResourceLocation TEXTURE = new ResourceLocation("craftinghandbook", "textures/gui/checkbox.png");

        private EnumCheckbox(int x, int y, ButtonTooltip tooltip, boolean checked) {
            this.x = x;
            this.y = y;
            this.tooltip = tooltip;
            this.checked = checked;
        }

        private int getX() {
            // The absolute position depends on the static origin, so it is only correct once the
            // screen has been set up.
            return GuiImport.guiX + this.x;
        }

        private int getY() {
            return GuiImport.guiY + this.y;
        }

        private int[] getFrame() {
            return checked ? new int[] { 0, SIZE } : new int[] { 0, 0 };
        }

        private void clicked() {
            this.checked = !this.checked;
        }

        private String getCaption() {
            return this.tooltip.getCaption();
        }

        private List<String> getTooltip() {
            // Always uses tooltip mode 0, whatever the checked state.
            return this.tooltip.getTooltipForMode(0);
        }

    }

}
