/*
 * Assembles the DivBinderContext that the binder factories in this package take as their first
 * input. get() resolves an ItemHolder, an expression resolver, a focus tracker, a pager state and
 * a recorder, in that order, and passes them to newInstance. Each call makes a new context, so
 * binders share one context only if the provider handing it to them is scoped.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.container.DivExpressionResolver;
import com.yandex.div.core.focus.DivFocusTracker;
import com.yandex.div.core.providers.DivRecorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootBinderProvider implements Factory<DivBinderContext> {

    /**
     * ItemProvider in this package can feed this, wrapping a DivVariableSource.
     */
    private final Provider<ItemHolder> itemHolderProvider;

    private final Provider<DivExpressionResolver> expressionResolverProvider;

    /**
     * Also consumed by DivViewProvider, so the context and the view holder see the same tracker
     * only if its provider is scoped.
     */
    private final Provider<DivFocusTracker> focusTrackerProvider;

    private final Provider<DivPagerState> pagerStateProvider;

    private final Provider<DivRecorder> recorderProvider;

    public RootBinderProvider(Provider<ItemHolder> itemHolderProvider,
                              Provider<DivExpressionResolver> expressionResolverProvider,
                              Provider<DivFocusTracker> focusTrackerProvider,
                              Provider<DivPagerState> pagerStateProvider,
                              Provider<DivRecorder> recorderProvider) {
        this.itemHolderProvider = itemHolderProvider;
        this.expressionResolverProvider = expressionResolverProvider;
        this.focusTrackerProvider = focusTrackerProvider;
        this.pagerStateProvider = pagerStateProvider;
        this.recorderProvider = recorderProvider;
    }

    @Override
    public DivBinderContext get() {
        // Nothing here is lazy; all five dependencies are fetched as soon as a context is
        // requested.
        return newInstance(
                itemHolderProvider.get(),
                expressionResolverProvider.get(),
                focusTrackerProvider.get(),
                pagerStateProvider.get(),
                recorderProvider.get()
        );
    }

    /**
     * Stores the providers only, in the order given.
     */
    public static RootBinderProvider create(Provider<ItemHolder> itemHolderProvider,
                                            Provider<DivExpressionResolver> expressionResolverProvider,
                                            Provider<DivFocusTracker> focusTrackerProvider,
                                            Provider<DivPagerState> pagerStateProvider,
                                            Provider<DivRecorder> recorderProvider) {
        return new RootBinderProvider(
                itemHolderProvider,
                expressionResolverProvider,
                focusTrackerProvider,
                pagerStateProvider,
                recorderProvider
        );
    }

    /**
     * Direct path; parameter order must match get() and the DivBinderContext constructor.
     */
    public static DivBinderContext newInstance(ItemHolder itemHolder,
                                               DivExpressionResolver expressionResolver,
                                               DivFocusTracker focusTracker,
                                               DivPagerState pagerState,
                                               DivRecorder recorder) {
        return new DivBinderContext(
                itemHolder, expressionResolver, focusTracker, pagerState, recorder
        );
    }
}
