// Stand-in for the Vungle SDK (ad service, not rebuilt here).
package com.vungle.ads.internal.downloader;

public class DownloadRequest {
}
