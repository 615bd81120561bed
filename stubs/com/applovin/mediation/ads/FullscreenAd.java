// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt here): what the full-screen ads share.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import recorder.Recorder;

abstract class FullscreenAd {
    /** How long an ad plays before it closes. */
    static final long PLAY_MILLIS = 15000;

    final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final Activity activity;
    private final MaxAdFormat format;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loaded;

    FullscreenAd(String adUnitId, Activity activity, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.format = format;
    }

    private void record(String member, Object... args) {
        Recorder.record(getClass().getSimpleName() + "." + member, args);
    }

    public void setListener(MaxAdListener listener) {
        record("setListener", listener);
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        record("setRevenueListener", listener);
        revenueListener = listener;
    }

    public boolean isReady() {
        return loaded != null;
    }

    /** Fails while the SDK is not initialised, else serves an ad; the result comes on the main looper. */
    public void loadAd() {
        record("loadAd");
        boolean ok = AppLovinSdk.getInstance(activity).isInitialized();
        main.post(() -> {
            if (!ok) {
                listener.onAdLoadFailed(adUnitId, new MaxError("SDK not initialised"));
                return;
            }
            loaded = new MaxAd(format, adUnitId, null);
            listener.onAdLoaded(loaded);
        });
    }

    /** Plays a ready ad: displayed and paid now, closed after PLAY_MILLIS. */
    public void showAd(String placement) {
        record("showAd", placement);
        if (loaded == null)
            return;
        loaded = null;
        MaxAd ad = new MaxAd(format, adUnitId, placement);
        main.post(() -> {
            listener.onAdDisplayed(ad);
            revenueListener.onAdRevenuePaid(ad);
        });
        main.postDelayed(() -> close(ad), PLAY_MILLIS);
    }

    void close(MaxAd ad) {
        listener.onAdHidden(ad);
    }

    public void destroy() {
        record("destroy");
    }
}
