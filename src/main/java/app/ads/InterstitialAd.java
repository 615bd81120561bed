/*
 * Wraps one MAX interstitial unit, named for logs, keeping it loaded and reporting each show to an
 * AdCallback. loadAd starts a request only when none is pending, no show is in progress and no ad
 * is ready; a failed load schedules a retry with backoff, and every close or display failure
 * triggers the next load. The listener is one-shot: it is cleared before onShowResult is called,
 * so a listener set for a show receives a single result.
 */
package app.ads;

import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.padmoe.supersdk.SuperSdk;

import java.util.concurrent.TimeUnit;

public final class InterstitialAd implements MaxAdListener {
    public AdCallback listener;
    public MaxInterstitialAd ad;
    public final String name;
    public boolean debug;
    public int retryCount;
    public boolean loading;
    /**
     * showing blocks reloads during a show; shown records whether the ad actually displayed and is
     * what a close reports as the result.
     */
    public boolean showing;
    public boolean shown;

    public InterstitialAd(String name, String adUnitId, boolean debug, MaxAdRevenueListener listener) {
        this.name = name;
        this.debug = debug;
        ad = new MaxInterstitialAd(adUnitId, SuperSdk.activity);
        ad.setListener(this);
        // The manager passed in receives the revenue events for this unit.
        ad.setRevenueListener(listener);
    }

    public void destroy() {
        if (debug)
            Log.d("AdUtils", '[' + name + "] 开始销毁");
        debug = false;
        retryCount = 0;
        loading = false;
        showing = false;
        shown = false;
        listener = null;
        // Errors from the SDK destroy call are printed and ignored so the wrapper still ends up
        // cleared.
        try {
            if (ad != null) {
                ad.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ad = null;
    }

    public boolean isAdReady() {
        return ad != null && ad.isReady();
    }

    public void loadAd() {
        if (ad == null)
            return;
        if (loading || showing || isAdReady()) {
            return;
        }
        if (debug)
            Log.d("AdUtils", String.format("[%s] 开始加载(%d)...", name, retryCount + 1));
        loading = true;
        ad.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (debug) {
            Log.e("AdUtils", '[' + name + "] 展示失败");
            Log.e("AdUtils", error.toString());
        }
        showing = false;
        shown = false;
        // The listener is detached before the call, so even if it throws it will not receive a
        // second result.
        try {
            AdCallback cb = listener;
            listener = null;
            if (cb != null) {
                cb.onShowResult(ad, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (debug)
            Log.d("AdUtils", '[' + name + "] 展示成功");
        shown = true;
        AdCallback cb = listener;
        if (cb != null) {
            cb.onAdDisplayed(ad);
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (debug)
            Log.d("AdUtils", '[' + name + "] 关闭");
        showing = false;
        try {
            AdCallback cb = listener;
            listener = null;
            if (cb != null) {
                cb.onShowResult(ad, shown);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (debug) {
            Log.e("AdUtils", '[' + name + "] 加载失败");
            Log.e("AdUtils", error.toString());
        }
        loading = false;
        ++retryCount;
        // A destroyed wrapper still counts the failure but schedules no retry.
        if (ad == null)
            return;
        // Retry with exponential backoff, capped at 64 seconds
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        new Handler().postDelayed(new tasks.RetryLoadTask(this, 26), delayMillis);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (debug) {
            Log.d("AdUtils", '[' + name + "] 加载成功" + " --- " + ad.getNetworkName());
        }
        loading = false;
        retryCount = 0;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (debug)
            Log.d("AdUtils", '[' + name + "] 被点击");
        AdCallback cb = listener;
        if (cb != null) {
            cb.onAdClicked(ad);
        }
    }
}
