/*
 * The bridge between Unity and the Android side: sends results to Unity's "SuperSdk" object.
 */
package com.padmoe.supersdk;

import android.util.Log;

import attribution.ConversionData;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperSdk {
    /** Sends the conversion data to Unity as JSON (code 8); values not given are left out. */
    public static void updateConversionData(ConversionData data) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("isFirstLaunch", data.isFirstLaunch);
        json.put("installTime", data.installTime);
        json.put("isOrganic", data.isOrganic);
        json.put("channel", data.channel);
        json.put("costCentsUSD", data.costCentsUSD);
        callUnity(8, json.toString());
    }

    public static void callUnity(int code, String message) {
        UnityPlayer.UnitySendMessage("SuperSdk", "OnCallback", code + ":" + message);
    }

    public static void logException(Exception e) {
        Log.e("SuperSdk", "Unexpected error", e);
    }
}
