// Stand-in for Minecraft: server world. Not the real class; written from the mod's callers.
package net.minecraft.world;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.util.IThreadListener;

public class WorldServer extends World implements IThreadListener {
    public WorldServer() { super(false); }

    @Override
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        // Runs at once on the calling thread; Minecraft queues it unless called from the server
        // thread.
        task.run();
        return Futures.<Object>immediateFuture(null);
    }
}
