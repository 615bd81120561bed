// Stand-in for the Vungle SDK (ad service, not rebuilt here).
package com.vungle.ads.internal.model;

public class AdPayload {
}
