// Stand-in for Forge: the mod loader. Not the real class; written from the mod's callers.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class Loader {
    private static final Loader INSTANCE = new Loader();

    private final List<ModContainer> mods = new ArrayList<>();
    private ModContainer active;

    private Loader() {
        mods.add(new ModContainer("minecraft", "Minecraft"));
    }

    public static Loader instance() {
        return INSTANCE;
    }

    /** Minecraft itself, then each loaded mod. */
    public List<ModContainer> getModList() {
        return Collections.unmodifiableList(mods);
    }

    /** The mod whose lifecycle events run now; null otherwise. */
    public ModContainer activeModContainer() {
        return active;
    }

    /**
     * Host side: reads @Mod, makes the instance, fills @Mod.Instance and @SidedProxy (this host is a
     * client), then calls its @Mod.EventHandler methods for preInit, init and postInit with the mod active.
     */
    public ModContainer loadMod(Class<?> modClass) {
        Mod info = modClass.getAnnotation(Mod.class);
        if (info == null)
            throw new IllegalArgumentException(modClass + " has no @Mod");
        try {
            Object mod = modClass.newInstance();
            ModContainer container = new ModContainer(info.modid(), info.name());
            mods.add(container);
            for (Field field : modClass.getDeclaredFields()) {
                Object target = Modifier.isStatic(field.getModifiers()) ? null : mod;
                field.setAccessible(true);
                if (field.isAnnotationPresent(Mod.Instance.class))
                    field.set(target, mod);
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null)
                    field.set(target, Class.forName(proxy.clientSide(), true, modClass.getClassLoader()).newInstance());
            }
            active = container;
            Object[] events = { new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent() };
            // All three events run for this mod in a row; Forge sends each event to every mod
            // before the next one.
            for (Object event : events) {
                for (Method method : modClass.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
                            && method.getParameterTypes()[0].isInstance(event)) {
                        method.setAccessible(true);
                        method.invoke(Modifier.isStatic(method.getModifiers()) ? null : mod, event);
                    }
                }
            }
            return container;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            active = null;
        }
    }
}
