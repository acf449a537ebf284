// Stand-in for Forge: a .cfg config file in Forge's text format. Not the real class; written from the mod's callers.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

/**
 * The file: "# Configuration file", then per category "name {", each property's comment lines
 * ("    # ...") and "    B:key=value", then "}".
 */
public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new TreeMap<>();
    private boolean changed;

    /**
     * Unlike Forge, whose constructor already loads the file, this one leaves it unread until
     * load() is called.
     */
    public Configuration(File file) {
        this.file = file;
    }

    /** Reads the file back when it exists. */
    public void load() {
        categories.clear();
        changed = false;
        if (!file.exists())
            return;
        try {
            Map<String, Property> category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String text = line.trim();
                int eq = text.indexOf('=');
                if (text.isEmpty() || text.startsWith("#"))
                    continue;
                if (text.endsWith("{"))
                    category = category(unquote(text.substring(0, text.length() - 1).trim()));
                else if (text.equals("}"))
                    category = null;
                else if (category != null && text.length() > 2 && text.charAt(1) == ':' && eq > 2) {
                    String key = unquote(text.substring(2, eq).trim());
                    category.put(key, new Property(text.charAt(0), key, text.substring(eq + 1).trim()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The property, added with the default (which counts as a change) when the key is missing. */
    public Property get(String category, String key, boolean defaultValue, String comment) {
        Map<String, Property> properties = category(category);
        Property property = properties.get(key);
        if (property == null) {
            property = new Property('B', key, Boolean.toString(defaultValue));
            properties.put(key, property);
            changed = true;
        }
        property.comment = comment;
        property.defaultValue = Boolean.toString(defaultValue);
        return property;
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n\n");
        for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
            out.append(category.getKey()).append(" {\n");
            String separator = "";
            for (Property property : category.getValue().values()) {
                out.append(separator);
                separator = "\n";
                if (property.comment != null)
                    for (String line : property.comment.split("\n"))
                        out.append("    # ").append(line).append('\n');
                out.append("    ").append(property.type).append(':').append(property.name).append('=').append(property.value).append('\n');
            }
            out.append("}\n\n\n");
        }
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null)
                parent.mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    /**
     * Category names are kept exactly as given; Forge lowercases them unless case-sensitive custom
     * categories were asked for.
     */
    private Map<String, Property> category(String name) {
        return categories.computeIfAbsent(name, k -> new TreeMap<>());
    }

    private static String unquote(String text) {
        return text.length() > 1 && text.startsWith("\"") && text.endsWith("\"") ? text.substring(1, text.length() - 1) : text;
    }
}
