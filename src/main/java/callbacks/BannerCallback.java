/*
 * The banner's AdCallback: a click is logged to GameAnalytics as a Clicked banner event; the
 * banner has no show result or reward, and a load failure is left to the SDK, as
 * AdAnalyticsListener leaves it.
 */
package callbacks;

import app.ads.AdCallback;

import com.applovin.mediation.MaxAd;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;

public final class BannerCallback implements AdCallback {
    public final int adType;

    public BannerCallback(int adType) {
        this.adType = adType;
    }

    @Override
    public void onShowResult(MaxAd ad, boolean rewarded) {
    }

    @Override
    public void onLoadFailed(String placement) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        GameAnalytics.addAdEvent(GAAdAction.Clicked, GAAdType.Banner, ad.getNetworkName(), ad.getPlacement());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onUserRewarded(MaxAd ad) {
    }
}
