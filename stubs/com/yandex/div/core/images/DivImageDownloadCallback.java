// Stand-in for the Yandex ads and Div SDK (ad service, not rebuilt here).
package com.yandex.div.core.images;

public class DivImageDownloadCallback {
}
