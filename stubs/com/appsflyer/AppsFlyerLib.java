// Stand-in for the AppsFlyer SDK (attribution service, not rebuilt here).
package com.appsflyer;

import android.content.Context;

import java.util.Map;

import recorder.Recorder;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Recorder.record("AppsFlyerLib.logEvent", context, eventName, eventValues);
    }
}
