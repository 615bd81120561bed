// Stand-in for the AppsFlyer SDK (attribution service, not rebuilt here).
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import recorder.Recorder;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        Recorder.record("AppsFlyerLib.registerConversionListener", context, listener);
        this.listener = listener;
    }

    /**
     * Like an install's attribution, sends the listener on the main looper the device's
     * conversion data: first launch until a start has run, the install time, and organic unless
     * the device names the package that installed the app (then the channel).
     */
    public void start(Context context) {
        Recorder.record("AppsFlyerLib.start", context);
        Map<String, Object> data = new HashMap<>();
        SharedPreferences prefs = context.getSharedPreferences("appsflyer", 0);
        data.put("is_first_launch", !prefs.getBoolean("launched", false));
        prefs.edit().putBoolean("launched", true).apply();
        PackageManager pm = context.getPackageManager();
        String name = context.getPackageName();
        try {
            long installed = pm.getPackageInfo(name, 0).firstInstallTime;
            data.put("install_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(installed)));
        } catch (PackageManager.NameNotFoundException e) {
        }
        String installer = pm.getInstallerPackageName(name);
        data.put("af_status", installer == null ? "Organic" : "Non-organic");
        if (installer != null) {
            data.put("af_channel", installer);
        }
        AppsFlyerConversionListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onConversionDataSuccess(data));
        }
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Recorder.record("AppsFlyerLib.logEvent", context, eventName, eventValues);
    }
}
