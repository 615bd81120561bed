// Stand-in for the GameAnalytics SDK (analytics service, not rebuilt here): ad types.
package com.gameanalytics.sdk;

public enum GAAdType { RewardedVideo, Interstitial, Banner }
