/*
 * Creates a SliderBinder from the binder context, a scope holder, an animation runner, an action
 * handler, a state cache and an on/off flag. get() resolves all six providers at call time, in
 * argument order, unboxes the flag and constructs the binder through newInstance. No provider
 * handle is forwarded, so each binder receives fixed values chosen when it is built, and each call
 * gives a new binder.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.DivScopeHolder;
import com.yandex.div.core.actions.handlers.DivActionHandler;
import com.yandex.div.core.cache.state.DivStateCache;
import com.yandex.div.core.animation.DivAnimationRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SliderBinderProvider implements Factory<SliderBinder> {

    private final Provider<DivBinderContext> contextProvider;

    private final Provider<DivScopeHolder> scopeHolderProvider;

    private final Provider<DivAnimationRunner> animationRunnerProvider;

    /**
     * DivActionHandler also feeds ActionBinderProvider; the two share a handler only if this
     * provider is scoped.
     */
    private final Provider<DivActionHandler> actionHandlerProvider;

    /**
     * Same DivStateCache type as the gallery, separator, style and text factories; a scoped
     * binding lets them share cached state, while StateHolderProvider alone would give each its
     * own new cache.
     */
    private final Provider<DivStateCache> stateCacheProvider;

    /**
     * Boxed Boolean: get() unboxes it into the boolean parameter, so a null from this provider
     * throws NullPointerException before the binder exists.
     */
    private final Provider<Boolean> enabledProvider;

    public SliderBinderProvider(Provider<DivBinderContext> contextProvider,
                                Provider<DivScopeHolder> scopeHolderProvider,
                                Provider<DivAnimationRunner> animationRunnerProvider,
                                Provider<DivActionHandler> actionHandlerProvider,
                                Provider<DivStateCache> stateCacheProvider,
                                Provider<Boolean> enabledProvider) {
        this.contextProvider = contextProvider;
        this.scopeHolderProvider = scopeHolderProvider;
        this.animationRunnerProvider = animationRunnerProvider;
        this.actionHandlerProvider = actionHandlerProvider;
        this.stateCacheProvider = stateCacheProvider;
        this.enabledProvider = enabledProvider;
    }

    @Override
    public SliderBinder get() {
        return newInstance(
                contextProvider.get(),
                scopeHolderProvider.get(),
                animationRunnerProvider.get(),
                actionHandlerProvider.get(),
                stateCacheProvider.get(),
                enabledProvider.get()
        );
    }

    public static SliderBinderProvider create(Provider<DivBinderContext> contextProvider,
                                              Provider<DivScopeHolder> scopeHolderProvider,
                                              Provider<DivAnimationRunner> animationRunnerProvider,
                                              Provider<DivActionHandler> actionHandlerProvider,
                                              Provider<DivStateCache> stateCacheProvider,
                                              Provider<Boolean> enabledProvider) {
        return new SliderBinderProvider(
                contextProvider,
                scopeHolderProvider,
                animationRunnerProvider,
                actionHandlerProvider,
                stateCacheProvider,
                enabledProvider
        );
    }

    /**
     * Direct callers pass a primitive boolean, so no null flag can reach the constructor this way.
     */
    public static SliderBinder newInstance(DivBinderContext context,
                                           DivScopeHolder scopeHolder,
                                           DivAnimationRunner animationRunner,
                                           DivActionHandler actionHandler,
                                           DivStateCache stateCache,
                                           boolean enabled) {
        return new SliderBinder(
                context, scopeHolder, animationRunner, actionHandler, stateCache, enabled
        );
    }
}
