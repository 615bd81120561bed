/*
 * The connection that binds the foreground extraction service. It holds the callback of the latest
 * start or stop request and the notification the service shows; stop unbinds, which stops the
 * service. Binding alone keeps the service running, so the connection events need no work.
 */
package app.oblanex.extraction;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.playcore.internal.ExtractionCallbackProxy;

public final class ExtractionServiceConnection implements ServiceConnection {
    private final Context context;
    ExtractionCallbackProxy callback;
    public Notification notification;

    public ExtractionServiceConnection(Context context) {
        this.context = context;
    }

    public synchronized void setCallback(ExtractionCallbackProxy callback) {
        this.callback = callback;
    }

    public void stop() {
        context.unbindService(this);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {}

    @Override
    public void onServiceDisconnected(ComponentName name) {}
}
