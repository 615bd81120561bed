/* Runs queued tasks one after another, in the order queued, on its own background thread. */
package app.scheduling;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SerialTaskRunner {
    private final Executor thread = Executors.newSingleThreadExecutor();

    public void enqueue(Runnable task) {
        thread.execute(task);
    }
}
