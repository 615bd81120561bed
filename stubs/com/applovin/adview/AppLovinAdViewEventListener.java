// Stand-in for the AppLovin SDK (ad service, not rebuilt here).
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}
