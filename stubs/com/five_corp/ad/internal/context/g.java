// Stand-in for the Five ad SDK (ad service, not rebuilt here).
package com.five_corp.ad.internal.context;

public class g {
}
