// Stand-in for the Unity player (the engine, not rebuilt here).
package com.unity3d.player;

import recorder.Recorder;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Recorder.record("UnityPlayer.UnitySendMessage", gameObject, methodName, message);
    }
}
