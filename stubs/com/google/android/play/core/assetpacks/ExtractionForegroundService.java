// Stand-in for Play Core's foreground asset-pack extraction service (Play library, not rebuilt here).
package com.google.android.play.core.assetpacks;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class ExtractionForegroundService extends Service {
    private final ForegroundBinder binder = new ForegroundBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** What a bound client gets: it runs the service in the foreground with the client's notification. */
    public final class ForegroundBinder extends Binder {
        public void startForeground(Notification notification) {
            ExtractionForegroundService.this.startForeground(1, notification);
        }
    }
}
