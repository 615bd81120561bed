// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt here): one served ad.
package com.applovin.mediation;

public class MaxAd {
    private static int served;
    private final MaxAdFormat format;
    private final String adUnitId;
    private final String placement;
    private final int serial = ++served;

    public MaxAd(MaxAdFormat format, String adUnitId, String placement) {
        this.format = format;
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getPlacement() {
        return placement;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public String getCreativeId() {
        return "creative-" + serial;
    }

    /** Revenue in USD, varying from ad to ad. */
    public double getRevenue() {
        return (serial % 9 + 1) / 2000.0;
    }
}
