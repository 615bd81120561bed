// Stand-in for the FIVE ads SDK (ad service, not rebuilt here).
package com.five_corp.ad.internal.movie.exoplayer;

public class m_2 {
}
