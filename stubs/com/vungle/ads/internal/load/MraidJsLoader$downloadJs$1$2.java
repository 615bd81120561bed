// Stand-in for the Vungle SDK (ad service, not rebuilt here).
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.model.AdPayload;
import java.io.File;
import recorder.Recorder;

public class MraidJsLoader$downloadJs$1$2 {
    public static void b(File file, File first, AdPayload payload, File third) {
        Recorder.record("MraidJsLoader$downloadJs$1$2.b", file, first, payload, third);
    }

    public static void a(AssetDownloadListener.DownloadError error, DownloadRequest request, AdPayload payload, File file) {
        Recorder.record("MraidJsLoader$downloadJs$1$2.a", error, request, payload, file);
    }
}
