// Stand-in for the Five ad SDK (ad service, not rebuilt here).
package com.five_corp.ad.internal.adselector;

public class b_2 {
}
