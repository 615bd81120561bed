// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt here): the banner view.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import recorder.Recorder;

/**
 * Answers loadAd on the main looper with a failure while the SDK is uninitialised, or else with an
 * instant banner that is loaded, then paid, with no ad request as MAX makes; setExtraParameter and
 * destroy only record their call, unlike MAX.
 */
public class MaxAdView extends View {
    private final String adUnitId;
    private String placement;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd shown;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        // A tap on the shown banner is its click.
        setOnClickListener(v -> {
            if (shown != null)
                listener.onAdClicked(shown);
        });
    }

    public void setPlacement(String placement) {
        Recorder.record("MaxAdView.setPlacement", placement);
        this.placement = placement;
    }

    public String getPlacement() {
        return placement;
    }

    public void setListener(MaxAdViewAdListener listener) {
        Recorder.record("MaxAdView.setListener", listener);
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        Recorder.record("MaxAdView.setRevenueListener", listener);
        revenueListener = listener;
    }

    public void setExtraParameter(String key, String value) {
        Recorder.record("MaxAdView.setExtraParameter", key, value);
    }

    /** Fails while the SDK is not initialised, else shows a banner and pays its impression. */
    public void loadAd() {
        Recorder.record("MaxAdView.loadAd");
        boolean ok = AppLovinSdk.getInstance(getContext()).isInitialized();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!ok) {
                listener.onAdLoadFailed(adUnitId, new MaxError("SDK not initialised"));
                return;
            }
            shown = new MaxAd(MaxAdFormat.BANNER, adUnitId, placement);
            listener.onAdLoaded(shown);
            revenueListener.onAdRevenuePaid(shown);
        });
    }

    public void destroy() {
        Recorder.record("MaxAdView.destroy");
    }
}
