// Stand-in for the AppLovin SDK (ad service, not rebuilt here): the configuration it reports.
package com.applovin.sdk;

import java.util.Locale;

public final class AppLovinSdkConfiguration {
    /** The device's country, from its locale. */
    public String getCountryCode() {
        return Locale.getDefault().getCountry();
    }
}
