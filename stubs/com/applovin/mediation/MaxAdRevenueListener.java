// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt here): paid impressions.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
