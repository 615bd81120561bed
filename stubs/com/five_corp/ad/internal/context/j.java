// Stand-in for the FIVE ads SDK (ad service, not rebuilt here).
package com.five_corp.ad.internal.context;

public class j {
}
