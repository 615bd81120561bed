// Stand-in for the myTarget ads SDK (ad service, not rebuilt here).
package com.my.target;

public class l_2 {
    public interface b_2 {
        void a(t_2 result, m_2 request);
    }
}
