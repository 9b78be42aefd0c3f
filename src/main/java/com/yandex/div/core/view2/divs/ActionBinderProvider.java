/*
 * Builds an ActionBinderHolder from four collaborators: the binder context, an action handler, a
 * data holder and a layout params provider. get() fetches each from its provider in that order and
 * passes them to newInstance, which calls the constructor directly. Nothing is kept between calls,
 * so each get() yields a new holder; whether the collaborators are shared depends on how their
 * providers are scoped.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.DivDataHolder;
import com.yandex.div.core.actions.handlers.DivActionHandler;
import com.yandex.div.core.state.LayoutParamsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionBinderProvider implements Factory<ActionBinderHolder> {

    /**
     * RootBinderProvider in this package is a Factory for this DivBinderContext type, so it can
     * feed this provider.
     */
    private final Provider<DivBinderContext> contextProvider;

    private final Provider<DivActionHandler> actionHandlerProvider;

    private final Provider<DivDataHolder> dataHolderProvider;

    private final Provider<LayoutParamsProvider> layoutParamsProvider;

    public ActionBinderProvider(Provider<DivBinderContext> contextProvider,
                                Provider<DivActionHandler> actionHandlerProvider,
                                Provider<DivDataHolder> dataHolderProvider,
                                Provider<LayoutParamsProvider> layoutParamsProvider) {
        this.contextProvider = contextProvider;
        this.actionHandlerProvider = actionHandlerProvider;
        this.dataHolderProvider = dataHolderProvider;
        this.layoutParamsProvider = layoutParamsProvider;
    }

    @Override
    public ActionBinderHolder get() {
        return newInstance(
                contextProvider.get(),
                actionHandlerProvider.get(),
                dataHolderProvider.get(),
                layoutParamsProvider.get()
        );
    }

    /**
     * Only wraps the four providers; none is queried until get() runs.
     */
    public static ActionBinderProvider create(Provider<DivBinderContext> contextProvider,
                                              Provider<DivActionHandler> actionHandlerProvider,
                                              Provider<DivDataHolder> dataHolderProvider,
                                              Provider<LayoutParamsProvider> layoutParamsProvider) {
        return new ActionBinderProvider(
                contextProvider, actionHandlerProvider, dataHolderProvider, layoutParamsProvider
        );
    }

    /**
     * Lets callers build a holder from ready values, skipping the providers.
     */
    public static ActionBinderHolder newInstance(DivBinderContext context,
                                                 DivActionHandler actionHandler,
                                                 DivDataHolder dataHolder,
                                                 LayoutParamsProvider layoutParams) {
        return new ActionBinderHolder(context, actionHandler, dataHolder, layoutParams);
    }
}
