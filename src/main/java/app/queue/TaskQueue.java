/* Runs queued tasks one after another, in the order queued, on its looper's thread. */
package app.queue;

import android.os.Handler;
import android.os.Looper;

public final class TaskQueue {
    private final Handler handler;

    public TaskQueue(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void enqueue(Runnable task) {
        handler.post(task);
    }
}
