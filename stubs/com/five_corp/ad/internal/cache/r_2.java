// Stand-in for the FIVE ads SDK (ad service, not rebuilt here).
package com.five_corp.ad.internal.cache;

public class r_2 {
}
