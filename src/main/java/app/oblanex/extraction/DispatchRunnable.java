/*
 * A Runnable whose behavior is chosen by kind, with target, argument and extra cast to different
 * types in each branch. Kinds 0 and 1 apply a Bundle to the SessionStore under its lock and, when
 * that reports a change, post the state to a handler and notify listeners. Kind 2 reads and
 * announces a list of packs and then completes a task. Kind 3 removes one pack directory. Kinds 4
 * to 7 re-enqueue this runnable, and any other kind forwards a service-connection event.
 */
package app.oblanex.extraction;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;

import app.queue.TaskQueue;
import app.scheduling.SerialTaskRunner;
import app.service.BoundServiceConnection;
import app.text.StringUtils;
import app.updates.StateUpdateRunnable;
import app.work.CallbackTask;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.bs;
import com.google.android.play.core.common.LocalTestingException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DispatchRunnable implements Runnable {

    /**
     * The objects passed for a kind must match the casts in its branch of run, or that branch
     * throws ClassCastException.
     */
    public final int kind;
    public final Object extra;
    public final Object target;
    public final Object argument;

    /**
     * Takes extra before target and argument, unlike the four-argument constructor.
     */
    public DispatchRunnable(int kind, Object extra, Object target, Object argument, boolean flag) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ExtractionUpdateListener listener = (ExtractionUpdateListener) this.target;
                SessionStore sessionStore = listener.sessionStore;
                // The Boolean from runLocked decides everything: on false nothing is posted and no
                // one is notified.
                if (((Boolean) sessionStore.runLocked(new SessionUpdateTask(sessionStore, (Bundle) this.argument, 1))).booleanValue()) {
                    // Posting moves delivery of the extra state onto the handler's thread, while
                    // onStateChanged is called directly on the current thread.
                    listener.handler.post(new StateUpdateRunnable(2, listener, (bs) this.extra));
                    ((PackStateNotifier) listener.notifierLazy.get()).onStateChanged();
                    return;
                }
                return;
            case 1:
                PackUpdateReceiver receiver = (PackUpdateReceiver) this.target;
                SessionStore store = receiver.sessionStore;
                if (((Boolean) store.runLocked(new SessionUpdateTask(store, (Bundle) this.argument, 1))).booleanValue()) {
                    // Same flow as kind 0, but the post goes through the registry's handler with
                    // StateUpdateRunnable kind 4.
                    ListenerRegistry registry = receiver.registry;
                    registry.handler.post(new StateUpdateRunnable(4, registry, (bs) this.extra));
                    ((PackStateNotifier) receiver.notifierLazy.get()).onStateChanged();
                    return;
                }
                return;
            case 2:
                LocalPackInstaller installer = (LocalPackInstaller) this.target;
                HashMap packStates = new HashMap();
                Iterator it = ((List) this.argument).iterator();
                // Runs in two passes. The first pass reads each pack's state, adds its e field to
                // totalBytes and maps name to state. The second pass sends statuses 1, 2 and 3 for
                // each pack. For example, packs a and b with e values 100 and 50 give 150, and
                // each pack then gets its own session id. The first LocalTestingException fails
                // the task and stops; updates already sent stay sent.
                long totalBytes = 0;
                while (true) {
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
                    if (!it.hasNext()) {
                        for (String packName : (List<String>) this.argument) {
                            try {
                                // Each pack draws one id from SESSION_COUNTER and uses it for all
                                // three of its updates.
                                int sessionId = LocalPackInstaller.SESSION_COUNTER.getAndIncrement();
                                installer.sendStatusUpdate(sessionId, 1, packName);
                                installer.sendStatusUpdate(sessionId, 2, packName);
                                installer.sendStatusUpdate(sessionId, 3, packName);
                            } catch (LocalTestingException e) {
                                taskCompletionSource.setException(e);
                                return;
                            }
                        }
                        // An empty list completes the task with 0 and an empty map.
                        taskCompletionSource.setResult(new PackStatesResult(totalBytes, packStates));
                        return;
                    }
                    String packName = (String) it.next();
                    try {
                        bs packState = installer.readPackState(1, packName);
                        totalBytes += packState.e;
                        packStates.put(packName, packState);
                    } catch (LocalTestingException e) {
                        taskCompletionSource.setException(e);
                        return;
                    }
                }
            case 3:
                com.google.android.play.core.assetpacks.a_2 controller = (com.google.android.play.core.assetpacks.a_2) this.target;
                PackStorage packStorage = controller.a;
                String packName = (String) this.argument;
                // A missing directory counts as success. Otherwise the result of deleteRecursively
                // decides whether the pack was removed.
                boolean removed = !packStorage.getPackDirectory(packName).exists() ? true : PackStorage.deleteRecursively(packStorage.getPackDirectory(packName));
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
                if (removed) {
                    taskCompletionSource.setResult(null);
                    ((PackStateNotifier) controller.k.get()).onPackRemoved(packName);
                    return;
                }
                taskCompletionSource.setException(new IOException(StringUtils.concat("Failed to remove pack ", packName, ".")));
                return;
            case 4:
                ((TaskQueue) this.target).enqueue(new CallbackTask(this, 10));
                return;
            case 5:
                ((TaskQueue) this.target).enqueue(new CallbackTask(this, 11));
                return;
            case 6:
                ((SerialTaskRunner) this.target).enqueue(new CallbackTask(this, 19));
                return;
            case 7:
                ((SerialTaskRunner) this.target).enqueue(new CallbackTask(this, 20));
                return;
            default:
                ((BoundServiceConnection) this.extra).handleConnected((ComponentName) this.target, (IBinder) this.argument);
                return;
        }
    }

    /**
     * Takes target, argument, extra, then kind.
     */
    public DispatchRunnable(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }
}
