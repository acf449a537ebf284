// Stand-in for Minecraft: translation from en_US.lang files. Not the real class; written from the mod's callers.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class I18n {
    private static final Map<String, String> table = new HashMap<>();
    private static final Set<String> loaded = new HashSet<>();

    /** The text for key from assets/<domain>/lang/en_US.lang of any registered item's domain; the key when unknown. */
    public static String func_74838_a(String key) {
        for (ResourceLocation id : Item.field_150901_e.keySet()) {
            if (loaded.add(id.func_110624_b())) {
                load(id.func_110624_b());
            }
        }
        String text = table.get(key);
        return text == null ? key : text;
    }

    private static void load(String domain) {
        InputStream in = I18n.class.getClassLoader().getResourceAsStream("assets/" + domain + "/lang/en_US.lang");
        if (in == null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq > 0 && !line.startsWith("#")) {
                    // Values are stored as read; Minecraft's LanguageMap also rewrites %d and %f
                    // style format codes to %s.
                    table.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
