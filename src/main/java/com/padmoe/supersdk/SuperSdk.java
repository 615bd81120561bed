/*
 * The class that Unity calls: init starts attribution and the ads, rewarded and interstitial show
 * them, and callUnity hands results back to Unity.
 */
package com.padmoe.supersdk;

import android.app.Activity;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.player.UnityPlayer;

import app.ads.AdAnalyticsListener;
import app.ads.AdManager;
import app.ads.InterstitialAd;
import app.ads.RewardedAd;
import app.media.adapter.CompositeHelper;
import attribution.ConversionData;

import org.json.JSONException;
import org.json.JSONObject;

public final class SuperSdk {
    public static Activity activity;
    public static FirebaseAnalytics analytics;
    public static AdManager adManager;

    public static void init(Activity unityActivity, boolean debug, boolean interstitial, boolean rewarded, boolean banner) {
        activity = unityActivity;
        analytics = FirebaseAnalytics.getInstance(unityActivity);
        AdManager am = new AdManager();
        am.activity = unityActivity;
        am.debug = debug;
        am.interstitialEnabled = interstitial;
        am.rewardedEnabled = rewarded;
        am.bannerEnabled = banner;
        adManager = am;
        AppsFlyerLib.getInstance().registerConversionListener(unityActivity, new CompositeHelper(unityActivity));
        AppsFlyerLib.getInstance().start(unityActivity);
        AppLovinSdk.getInstance(unityActivity).initializeSdk(configuration -> {
            am.sdkConfiguration = configuration;
            am.loadRewardedAd();
        });
    }

    /** Shows the rewarded ad, placed under tag; false when none is ready. */
    public static boolean rewarded(int sequence, String tag, String data) {
        RewardedAd ad = adManager.rewardedAds == null ? null : adManager.rewardedAds[0];
        if (ad == null || !ad.isAdReady())
            return false;
        ad.listener = new AdAnalyticsListener(adManager, sequence, tag, data, 0);
        ad.showing = true;
        ad.rewarded = false;
        ad.ad.showAd(tag);
        return true;
    }

    /** Shows interstitial which (0 or 1), placed under tag; false when it is not ready. */
    public static boolean interstitial(int which, int sequence, String tag, String data) {
        InterstitialAd ad = adManager.interstitials == null ? null : adManager.interstitials[which];
        if (ad == null || !ad.isAdReady())
            return false;
        ad.listener = new AdAnalyticsListener(adManager, sequence, tag, data, 1);
        ad.showing = true;
        ad.shown = false;
        ad.ad.showAd(tag);
        return true;
    }

    public static void callUnity(int code, String message) {
        UnityPlayer.UnitySendMessage("SuperSdk", "OnCallback", code + ":" + message);
    }

    /** Sends the conversion data to Unity as JSON (code 8); values not given are left out. */
    public static void updateConversionData(ConversionData data) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("isFirstLaunch", data.isFirstLaunch);
        json.put("installTime", data.installTime);
        json.put("isOrganic", data.isOrganic);
        json.put("channel", data.channel);
        json.put("costCentsUSD", data.costCentsUSD);
        callUnity(8, json.toString());
    }

    public static void logException(Exception e) {
        Log.e("SuperSdk", "exception", e);
    }
}
