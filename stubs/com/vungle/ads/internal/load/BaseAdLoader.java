// Stand-in for the Vungle SDK (ad service, not rebuilt here).
package com.vungle.ads.internal.load;

public class BaseAdLoader {
}
