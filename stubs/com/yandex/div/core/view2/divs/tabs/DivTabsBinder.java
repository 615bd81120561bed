// Stand-in for the Yandex Div kit (layout library of the Yandex ads SDK, not rebuilt here).
package com.yandex.div.core.view2.divs.tabs;

import com.yandex.div.core.view2.BindingContext;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import recorder.Recorder;

public class DivTabsBinder {
    /** A copy of the tabs. */
    public static List a(ArrayList tabs) {
        return new ArrayList(tabs);
    }

    /** A read-only view of the tabs. */
    public static List b(List tabs) {
        return Collections.unmodifiableList(tabs);
    }

    public static void c(DivTabsBinder binder, BindingContext context) {
        Recorder.record("DivTabsBinder.c", binder, context);
    }
}
