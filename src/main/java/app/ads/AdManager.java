/*
 * Builds the AppLovin MAX banner, interstitial and rewarded ad wrappers and reports every paid
 * impression to AppsFlyer, GameAnalytics, an optional analytics hook and Unity. loadRewardedAd
 * runs only when both interstitial and rewarded flags are set; it loads the rewarded ad and calls
 * loadBanner when bannerEnabled is false, which builds the banner and the two interstitials. Every
 * ad object registers this manager as its revenue listener, so onAdRevenuePaid sees revenue for
 * all formats.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.appsflyer.AppsFlyerLib;
import com.gameanalytics.sdk.GameAnalytics;
import com.padmoe.supersdk.SuperSdk;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import callbacks.BannerCallback;
import unity.UnityMessage;

public final class AdManager implements MaxAdRevenueListener {
    /**
     * Must be set before any revenue callback, because onAdRevenuePaid dereferences it for the SDK
     * instance and the AppsFlyer context; the ad objects themselves are built with
     * SuperSdk.activity.
     */
    public Activity activity;
    public boolean debug;
    public boolean interstitialEnabled;
    public boolean rewardedEnabled;
    public boolean bannerEnabled;
    public InterstitialAd[] interstitials;
    public RewardedAd[] rewardedAds;
    public BannerAd[] banners;
    /**
     * Placement of the rewarded ad on screen, written on display and cleared on result by
     * AdAnalyticsListener; null when none is pending.
     */
    public String currentPlacement;
    public AppLovinSdkConfiguration sdkConfiguration;

    public void loadBanner() {
        BannerCallback callback = new BannerCallback(8);
        BannerAd bannerAd = new BannerAd();
        bannerAd.debug = debug;
        bannerAd.listener = callback;
        Activity activity = SuperSdk.activity;
        bannerAd.bannerView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", activity);
        bannerAd.bannerView.setPlacement("Home");
        bannerAd.bannerView.setListener(bannerAd);
        bannerAd.bannerView.setRevenueListener(this);
        // The adaptive height is given in dp and converted to pixels for the layout, e.g. a 50 dp
        // banner becomes 150 px at density 3.
        final int heightPx = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());
        bannerAd.bannerView.setExtraParameter("adaptive_banner", "true");
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);
        // Full width and pinned to the bottom, added on top of the existing content view.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        layoutParams.bottomMargin = 0;
        activity.addContentView(bannerAd.bannerView, layoutParams);
        banners = new BannerAd[]{bannerAd};
        // Same guard as the other wrappers' loadAd, so no second request starts while one is
        // pending; the log shows the attempt number, retryCount + 1.
        if (bannerAd.bannerView != null && !bannerAd.loading) {
            if (bannerAd.debug)
                Log.d("AdUtils", String.format("[%s] 开始加载(%d)...", "Banner", bannerAd.retryCount + 1));
            bannerAd.loading = true;
            bannerAd.bannerView.loadAd();
        }
        interstitials = new InterstitialAd[]{
            new InterstitialAd("Inter-End", "YOUR_INTER_END_AD_UNIT_ID", debug, this),
            new InterstitialAd("Inter-Mid", "YOUR_INTER_MID_AD_UNIT_ID", debug, this)
        };
        // The bound matches the two-entry array built just above; each loadAd skips itself if
        // already loading, showing or ready.
        for (int i = 0; i < 2; i++) {
            interstitials[i].loadAd();
        }
    }

    public void loadRewardedAd() {
        // Nothing is created unless both flags are set, so rewardedAds stays null otherwise.
        if (!interstitialEnabled || !rewardedEnabled) {
            return;
        }

        RewardedAd ra = new RewardedAd();
        ra.debug = debug;
        ra.ad = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", SuperSdk.activity);
        ra.ad.setListener(ra);
        ra.ad.setRevenueListener(this);
        rewardedAds = new RewardedAd[]{ra};
        rewardedAds[0].loadAd();

        // The banner and interstitials are built here only when bannerEnabled is false.
        if (!bannerEnabled) {
            loadBanner();
        }
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        double revenue = ad.getRevenue();
        String countryCode = AppLovinSdk.getInstance(activity).getConfiguration().getCountryCode();
        MaxAdFormat adFormat = ad.getFormat();
        HashMap<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_revenue", revenue);
        eventValues.put("af_currency", "USD");
        eventValues.put("af_content_type", "Ad"); //推广物类别
        // Formats other than these three get no ad_type key.
        if (MaxAdFormat.INTERSTITIAL == adFormat) {
            eventValues.put("ad_type", "interstitial");
        } else if (MaxAdFormat.REWARDED == adFormat) {
            eventValues.put("ad_type", "rewarded_video");
        } else if (MaxAdFormat.BANNER == adFormat) {
            eventValues.put("ad_type", "banner");
        }
        AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), "af_revenue", eventValues);
        // The second impression event is sent only when SuperSdk.analytics is available.
        if (SuperSdk.analytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ad_platform", "appLovin");
            bundle.putString("ad_source", ad.getNetworkName());
            bundle.putString("ad_format", ad.getFormat().getLabel());
            bundle.putString("ad_unit_name", ad.getAdUnitId());
            bundle.putDouble("value", revenue);
            bundle.putString("currency", "USD");
            SuperSdk.analytics.a.zzh("ad_impression", bundle);
        }
        JSONObject object = new JSONObject();
        // A JSONException is swallowed, so the impression may go out with only the fields added
        // before the failure.
        try {
            object.put("country", countryCode);
            object.put("network_name", ad.getNetworkName());
            object.put("adunit_id", ad.getAdUnitId());
            object.put("adunit_format", ad.getFormat().getLabel());
            object.put("placement", ad.getPlacement());
            object.put("creative_id", ad.getCreativeId());
            object.put("revenue", revenue);
        } catch (JSONException e) {
        }
        GameAnalytics.addImpressionMaxEvent(AppLovinSdk.VERSION, object);

        UnityMessage message = new UnityMessage();
        message.status = 0;
        message.event = "OnAdRevenuePaid";
        // Revenue is narrowed to float for Unity, so very small amounts lose precision.
        message.value = (float) revenue;
        SuperSdk.callUnity(7, message.serialize());
    }
}
