// Stand-in for the absent UI library's factory; it hands out the project's StateHolderProvider.
package com.yandex.div.core.g2;

import javax.inject.Provider;

public class g_2 {
    public static Provider<f_2> a(Provider<l> p0) {
        return com.yandex.div.core.state.StateHolderProvider.create(() -> (com.yandex.div.core.state.LayoutParamsProvider) p0.get())::get;
    }
}
