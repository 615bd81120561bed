// Stand-in for AndroidX WorkManager (background work library, not rebuilt here).
package androidx.work.impl;

import java.util.concurrent.CompletableFuture;

public class WorkerWrapper {
    public final CompletableFuture<Boolean> r = new CompletableFuture<>();
}
