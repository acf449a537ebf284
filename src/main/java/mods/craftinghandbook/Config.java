/*
 * Reads the mod's settings during pre-initialization. It builds a per-mod folder path under the
 * config directory, loads a .cfg file there, and stores the spawn_with_book flag (default true) in
 * a static field that the login handler reads. It also creates a profiles subfolder. init must run
 * before directoryPath or spawnWithBook are read.
 */
package mods.craftinghandbook;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class Config {

    public static String directoryPath = null;

    public static boolean spawnWithBook;

    public static void init(FMLPreInitializationEvent event)
    {

        directoryPath = event.getModConfigurationDirectory() + "/" + "craftinghandbook" + "/";
        Configuration config = new Configuration(new File(directoryPath + "craftinghandbook" + ".cfg"));
        config.load();
        spawnWithBook = config.get("main","spawn_with_book", true,"Players spawn with a Recipe Book (Fired when the player connects for the first time)\nDefault: true").getBoolean();
        // The file is written back only when the configuration reports a change, for example when
        // the key was missing and its default was added.
        if (config.hasChanged())
            config.save();

        try
        {
            // On later runs the folder already exists and createDirectory throws, so the exception
            // is swallowed and init finishes normally.
            Files.createDirectory(Paths.get(directoryPath + "profiles"));
        }
        catch (IOException ignored) {}
    }
}
