// Stand-in for the Yandex Div kit (layout library of the Yandex ads SDK, not rebuilt here).
package com.yandex.div.core.view2;

public class BindingContext {
}
