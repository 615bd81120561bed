// Stand-in for the GameAnalytics SDK (analytics service, not rebuilt here).
package com.gameanalytics.sdk;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import recorder.Recorder;

/**
 * Records ad and impression events without sending them, unlike GameAnalytics, which submits them;
 * timers count elapsed real time and are kept in one static map.
 */
public final class GameAnalytics {
    private static final Map<String, Long> timers = new HashMap<>();

    public static void startTimer(String key) {
        Recorder.record("GameAnalytics.startTimer", key);
        timers.put(key, SystemClock.elapsedRealtime());
    }

    /** Milliseconds since startTimer(key), 0 for a timer never started. */
    public static long stopTimer(String key) {
        Long start = timers.remove(key);
        return start == null ? 0 : SystemClock.elapsedRealtime() - start;
    }

    public static void addAdEvent(GAAdAction action, GAAdType type, String sdkName, String placement) {
        Recorder.record("GameAnalytics.addAdEvent", action, type, sdkName, placement);
    }

    public static void addAdEvent(GAAdAction action, GAAdType type, String sdkName, String placement, long duration) {
        Recorder.record("GameAnalytics.addAdEvent", action, type, sdkName, placement, duration);
    }

    public static void addAdEvent(GAAdAction action, GAAdType type, String sdkName, String placement, GAAdError error) {
        Recorder.record("GameAnalytics.addAdEvent", action, type, sdkName, placement, error);
    }

    public static void addImpressionMaxEvent(String version, JSONObject impressionData) {
        Recorder.record("GameAnalytics.addImpressionMaxEvent", version, impressionData);
    }
}
