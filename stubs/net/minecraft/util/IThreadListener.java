// Stand-in for Minecraft: task runner. Not the real class; written from the mod's callers.
package net.minecraft.util;

import com.google.common.util.concurrent.ListenableFuture;

public interface IThreadListener {
    /**
     * Minecraft's interface also asks whether the caller is on its own thread.
     */
    ListenableFuture<Object> func_152344_a(Runnable task);
}
