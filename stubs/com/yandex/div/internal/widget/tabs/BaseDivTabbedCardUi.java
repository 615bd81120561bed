// Stand-in for the Yandex Div kit (layout library of the Yandex ads SDK, not rebuilt here).
package com.yandex.div.internal.widget.tabs;

import java.util.List;

public class BaseDivTabbedCardUi {
    public interface Input {
        List getTabs();
    }
}
