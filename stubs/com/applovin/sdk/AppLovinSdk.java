// Stand-in for the AppLovin SDK (ad service, not rebuilt here): one instance per application.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import recorder.Recorder;

/**
 * Completes initializeSdk on the next main-looper turn without contacting AppLovin's servers, as
 * the real SDK does, then marks itself initialised and reports its configuration.
 */
public final class AppLovinSdk {
    public static final String VERSION = "stand-in";

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;
    private final Context app;
    private final AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration();
    private boolean initialized;

    private AppLovinSdk(Context app) {
        this.app = app;
    }

    public static AppLovinSdk getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app)
            instance = new AppLovinSdk(app);
        return instance;
    }

    /** Initialisation completes on the main looper, then reports the configuration. */
    public void initializeSdk(SdkInitializationListener listener) {
        Recorder.record("AppLovinSdk.initializeSdk", listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            listener.onSdkInitialized(configuration);
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public AppLovinSdkConfiguration getConfiguration() {
        return configuration;
    }
}
