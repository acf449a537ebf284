// Stand-in for Minecraft: text colour codes. Not the real class; written from the mod's callers.
package net.minecraft.util.text;

public enum TextFormatting {
    /**
     * Only five of Minecraft's formatting codes exist here.
     */
    BLUE('9'), RED('c'), GREEN('a'), GOLD('6'), RESET('r');

    private final String code;

    TextFormatting(char c) { code = "\u00a7" + c; }

    @Override
    public String toString() { return code; }
}
