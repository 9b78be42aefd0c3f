// Stand-in for a type of the absent UI library.
package com.yandex.div.core.container;

import javax.inject.Provider;

public class DivExpressionResolver extends com.yandex.div.core.k2.e_2 {
    public DivExpressionResolver(Provider<com.yandex.div.core.providers.Pager> p0, com.yandex.div.core.DivSizeProvider p1, com.yandex.div.core.providers.DivViewModel p2, com.yandex.div.core.DivThemeProvider p3, com.yandex.div.core.cache.state.DivStateCache p4) { }
}
