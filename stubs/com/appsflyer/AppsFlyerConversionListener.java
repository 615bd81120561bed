// Stand-in for the AppsFlyer SDK's conversion listener (attribution service, not rebuilt here).
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map data);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map data);

    void onAttributionFailure(String error);
}
