// Stand-in for Minecraft: chat text. Not the real class; written from the mod's callers.
package net.minecraft.util.text;

public interface ITextComponent {
    String func_150260_c();
}
