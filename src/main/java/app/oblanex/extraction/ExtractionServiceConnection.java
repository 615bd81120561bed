/*
 * The connection that binds the foreground extraction service. It holds the callback of the latest
 * start or stop request and the notification the service shows. Once connected, the service runs
 * in the foreground with that notification; stop unbinds, which ends the service and its
 * notification.
 */
package app.oblanex.extraction;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.playcore.internal.ExtractionCallbackProxy;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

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
    public void onServiceConnected(ComponentName name, IBinder service) {
        ((ExtractionForegroundService.ForegroundBinder) service).startForeground(notification);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {}
}
