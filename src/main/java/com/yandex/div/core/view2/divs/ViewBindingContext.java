/*
 * Groups the view, its DivViewHolder, the parent container, the DivData and the BindingScope for
 * one binding into a single object whose fields are set once in the constructor and read directly.
 */
package com.yandex.div.core.view2.divs;

import android.view.View;
import android.view.ViewGroup;

import divkit.core.model.DivData;
import com.yandex.div.core.binding.ViewBindingListener;
import com.yandex.div.core.providers.BindingScope;

public final class ViewBindingContext implements ViewBindingListener {
    public final View view;
    /**
     * Holds a DivViewHolder, the type DivViewProvider builds.
     */
    public final DivViewHolder divBinder;
    public final ViewGroup container;
    public final DivData divData;
    public final BindingScope scope;

    public ViewBindingContext(View view,
                              DivViewHolder divBinder,
                              ViewGroup container,
                              DivData divData,
                              BindingScope scope) {
        this.view = view;
        this.divBinder = divBinder;
        this.container = container;
        this.divData = divData;
        this.scope = scope;
    }
}
