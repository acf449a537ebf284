// Stand-in for Minecraft: the client, one per run. Not the real class; written from the mod's callers.
package net.minecraft.client;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.entity.player.EntityPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The one player: client and server player at once. */
    public EntityPlayer field_71439_g;
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    private final TextureManager textureManager = new TextureManager();
    private final RenderItem renderItem = new RenderItem();
    private final IResourceManager resourceManager = location -> {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        URL url = Minecraft.class.getClassLoader().getResource(path);
        if (url == null)
            throw new FileNotFoundException(path);
        InputStream in = url.openStream();
        return () -> in;
    };

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    /** displayGuiScreen: closes the old screen, then sizes (480x320) and inits the new one; null shows none. */
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null)
            field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null)
            screen.func_146280_a(this, 480, 320);
    }
}
