// Stand-in for Play Core's foreground asset-pack extraction service (Play library, not rebuilt here).
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class ExtractionForegroundService extends Service {
    private final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
