// Stand-in for the Yandex ads and Div SDK (ad service, not rebuilt here).
package com.yandex.mobile.ads.impl;

import android.widget.ImageView;
import com.yandex.div.core.images.DivImageDownloadCallback;
import recorder.Recorder;

public class y10 {
    public static void b(Object target, y10 loader, String url, ImageView view) {
        Recorder.record("y10.b", target, loader, url, view);
    }

    public static void f(Object target, y10 loader, String url, DivImageDownloadCallback callback) {
        Recorder.record("y10.f", target, loader, url, callback);
    }
}
