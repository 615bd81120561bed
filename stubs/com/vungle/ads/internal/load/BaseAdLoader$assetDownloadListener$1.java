// Stand-in for the Vungle SDK (ad service, not rebuilt here).
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.DownloadRequest;
import java.io.File;
import recorder.Recorder;

public class BaseAdLoader$assetDownloadListener$1 {
    public static void a(File file, BaseAdLoader$assetDownloadListener$1 listener, DownloadRequest request, BaseAdLoader loader) {
        Recorder.record("BaseAdLoader$assetDownloadListener$1.a", file, listener, request, loader);
    }
}
