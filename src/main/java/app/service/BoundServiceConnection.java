/*
 * A service connection that hands its connected event on to the main thread, where it keeps the
 * bound service's binder.
 */
package app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.oblanex.extraction.DispatchRunnable;

public final class BoundServiceConnection implements ServiceConnection {
    private final Handler handler = new Handler(Looper.getMainLooper());
    public IBinder service;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        handler.post(new DispatchRunnable(name, binder, this, 8));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    public void handleConnected(ComponentName name, IBinder binder) {
        service = binder;
    }
}
