/*
 * A queued task that carries the work of a dispatch runnable (its argument) and runs that work,
 * once; it does not run the dispatch runnable again, which would only queue it anew.
 */
package app.work;

import app.oblanex.extraction.DispatchRunnable;

public final class CallbackTask implements Runnable {
    private final DispatchRunnable source;

    /** The code only tells which queueing kind made the task. */
    public CallbackTask(DispatchRunnable source, int code) {
        this.source = source;
    }

    @Override
    public void run() {
        ((Runnable) source.argument).run();
    }
}
