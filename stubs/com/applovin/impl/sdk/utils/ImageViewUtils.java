// Stand-in for the AppLovin SDK (ad service, not rebuilt here).
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;
import com.applovin.impl.sdk.k;
import recorder.Recorder;

public class ImageViewUtils {
    public static void e(String value, k sdk, ImageView view, Uri uri) {
        Recorder.record("ImageViewUtils.e", value, sdk, view, uri);
    }
}
