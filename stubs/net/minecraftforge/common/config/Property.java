// Stand-in for Forge: one config value. Not the real class; written from the mod's callers.
package net.minecraftforge.common.config;

public class Property {
    final char type;
    final String name;
    String value;
    String comment;
    String defaultValue;

    Property(char type, String name, String value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    /** The value as a boolean; the default when the value is not "true" or "false". */
    public boolean getBoolean() {
        if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value))
            return Boolean.parseBoolean(value);
        return Boolean.parseBoolean(defaultValue);
    }
}
