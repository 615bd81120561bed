// Stand-in for the Yandex Div kit (layout library of the Yandex ads SDK, not rebuilt here).
package com.yandex.div.internal.widget.tabs;

public class TabTitlesLayoutView {
    public interface OnScrollChangedListener {
        void c();
    }
}
