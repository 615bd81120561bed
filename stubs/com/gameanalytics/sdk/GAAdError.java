// Stand-in for the GameAnalytics SDK (analytics service, not rebuilt here): ad errors.
package com.gameanalytics.sdk;

public enum GAAdError { Unknown }
