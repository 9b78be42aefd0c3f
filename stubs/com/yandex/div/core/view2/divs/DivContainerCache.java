// Stand-in for a type of the absent UI library.
package com.yandex.div.core.view2.divs;

import javax.inject.Provider;

public class DivContainerCache extends c0 {
    public DivContainerCache(DivBinderContext p0, com.yandex.div.core.patch.DivStateStore p1, com.yandex.div.core.patch.DivPatchCache p2, Provider<com.yandex.div.core.providers.BindingOptions> p3) { }
}
