// Stand-in for Firebase Cloud Messaging (push service, not rebuilt here).
package com.google.firebase.messaging;

import androidx.collection.ArrayMap;

public class j {
    public final ArrayMap b = new ArrayMap();
}
