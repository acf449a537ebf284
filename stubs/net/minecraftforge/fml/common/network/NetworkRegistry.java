// Stand-in for Forge: GUI handlers and network channels. Not the real class; written from the mod's callers.
package net.minecraftforge.fml.common.network;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<Object, IGuiHandler> guiHandlers = new IdentityHashMap<>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    /** Host side: the handler registered for the mod instance, or null. */
    public IGuiHandler getGuiHandler(Object mod) {
        return guiHandlers.get(mod);
    }

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        // Unlike Forge, no netty channel is created here.
        return new SimpleNetworkWrapper(name);
    }
}
