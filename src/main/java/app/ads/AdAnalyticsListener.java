/*
 * Turns the events of one ad request into GameAnalytics and AppsFlyer events and a final result
 * message to Unity. adType 0 selects the rewarded-video path and any other value the interstitial
 * path. The ad wrappers hold an instance as their listener and drop it before calling
 * onShowResult, so each instance sends one result message. Rewarded shows are timed: onAdDisplayed
 * stores the placement in the shared AdManager.currentPlacement and starts a timer under it, and
 * onShowResult takes and clears that field to stop the timer.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.appsflyer.AppsFlyerLib;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdError;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;
import com.padmoe.supersdk.SuperSdk;

import java.util.HashMap;

import unity.UnityMessage;

public final class AdAnalyticsListener implements AdCallback {
    /**
     * 0 means rewarded video; every other value is handled as interstitial, except in
     * onUserRewarded where only 0 logs anything.
     */
    public final int adType;
    public final int sequence;
    public final String tag;
    public final String data;
    public final AdManager adManager;

    public AdAnalyticsListener(AdManager am, int sequence, String tag, String data, int adType) {
        this.adType = adType;
        this.adManager = am;
        this.sequence = sequence;
        this.tag = tag;
        this.data = data;
    }

    private void logPlacement(String placement) {
    }

    private void logAd(MaxAd ad) {
    }

    private void logMessage(String message) {
    }

    @Override
    public void onShowResult(MaxAd ad, boolean rewarded) {
        if (this.adType == 0) {
            long timing = 0;
            // Timing stays 0 when no placement was recorded, for example when the display callback
            // never ran; clearing the field keeps a later result from stopping the same timer
            // again.
            if (this.adManager.currentPlacement != null) {
                String placement = this.adManager.currentPlacement;
                this.adManager.currentPlacement = null;
                timing = GameAnalytics.stopTimer(placement);
            }
            // For rewarded ads the Show event is logged only once the outcome is known, with the
            // elapsed timer value; an unrewarded close or a display failure is logged as
            // FailedShow with an unknown error.
            if (rewarded) {
                GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.RewardedVideo, ad.getNetworkName(), ad.getPlacement(), timing);
            } else {
                GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.RewardedVideo, ad.getNetworkName(), ad.getPlacement(), GAAdError.Unknown);
            }
            UnityMessage message = new UnityMessage();
            // Status is 0 when the user earned the reward and 3 otherwise, including a display
            // failure.
            message.status = rewarded ? 0 : 3;
            message.event = "RewardedAd";
            message.sequence = this.sequence;
            message.tag = this.tag;
            message.data = this.data;
            SuperSdk.callUnity(7, message.serialize());
            return;
        } else {
            // For interstitials the flag means the ad was displayed; Show was already logged in
            // onAdDisplayed, so only a failure is logged here.
            if (!rewarded) {
                GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Interstitial, ad.getNetworkName(), ad.getPlacement(), GAAdError.Unknown);
            }
            UnityMessage message = new UnityMessage();
            message.status = rewarded ? 0 : 3;
            message.event = "InterstitialAd";
            message.sequence = this.sequence;
            message.tag = this.tag;
            message.data = this.data;
            SuperSdk.callUnity(7, message.serialize());
            return;
        }
    }

    @Override
    public void onLoadFailed(String placement) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (this.adType == 0) {
            GameAnalytics.addAdEvent(GAAdAction.Clicked, GAAdType.RewardedVideo, ad.getNetworkName(), ad.getPlacement());
            return;
        } else {
            GameAnalytics.addAdEvent(GAAdAction.Clicked, GAAdType.Interstitial, ad.getNetworkName(), ad.getPlacement());
            return;
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (this.adType == 0) {
            String placement = ad.getPlacement();
            // Kept on the shared AdManager so onShowResult can stop the matching timer; a second
            // display before the result overwrites it.
            this.adManager.currentPlacement = placement;
            GameAnalytics.startTimer(placement);
            // AppsFlyer: total ad shows, then rewarded shows by placement
            if (adManager.activity != null) {
                AppsFlyerLib.getInstance().logEvent(adManager.activity.getApplicationContext(), "show_ad", new HashMap<>());
                HashMap<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("placement", ad.getPlacement());
                AppsFlyerLib.getInstance().logEvent(adManager.activity.getApplicationContext(), "show_ad_rv",
                    eventValue);
            }
            return;
        } else {
            // Interstitials log Show at display time, whereas rewarded ads log it together with
            // the result.
            GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.Interstitial, ad.getNetworkName(), ad.getPlacement());
            // AppsFlyer: total ad shows, then interstitial shows by placement
            if (adManager.activity != null) {
                AppsFlyerLib.getInstance().logEvent(adManager.activity.getApplicationContext(), "show_ad", new HashMap<>());
                HashMap<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("placement", ad.getPlacement());
                AppsFlyerLib.getInstance().logEvent(adManager.activity.getApplicationContext(), "show_ad_int",
                    eventValue);
            }
            return;
        }
    }

    @Override
    public void onUserRewarded(MaxAd ad) {
        // Only rewarded ads log the reward; interstitials and unknown types record nothing.
        if (this.adType == 0) {
            GameAnalytics.addAdEvent(GAAdAction.RewardReceived, GAAdType.RewardedVideo, ad.getNetworkName(), ad.getPlacement());
            return;
        } else if (this.adType == 1) {
            return;
        }
    }
}
