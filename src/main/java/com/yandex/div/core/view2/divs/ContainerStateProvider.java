/*
 * Produces a ContainerState from a data holder, a scope holder, a VisibilityState and three
 * Boolean flags. get() reads all six providers in declaration order, unboxes the flags and passes
 * everything positionally to newInstance, which calls the constructor, so each call yields a new
 * state. The VisibilityState input can come from VisibilityProvider in this package, which is a
 * Factory of that type.
 */
package com.yandex.div.core.view2.divs;

import com.yandex.div.core.DivDataHolder;
import com.yandex.div.core.DivScopeHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContainerStateProvider implements Factory<ContainerState> {

    private final Provider<DivDataHolder> dataHolderProvider;

    private final Provider<DivScopeHolder> scopeHolderProvider;

    private final Provider<VisibilityState> visibilityStateProvider;

    /**
     * The three flags share one type, so they are matched only by position; swapping two providers
     * in create or the constructor still compiles and silently changes which flag the state
     * receives.
     */
    private final Provider<Boolean> firstFlagProvider;

    private final Provider<Boolean> secondFlagProvider;

    private final Provider<Boolean> thirdFlagProvider;

    public ContainerStateProvider(Provider<DivDataHolder> dataHolderProvider,
                                  Provider<DivScopeHolder> scopeHolderProvider,
                                  Provider<VisibilityState> visibilityStateProvider,
                                  Provider<Boolean> firstFlagProvider,
                                  Provider<Boolean> secondFlagProvider,
                                  Provider<Boolean> thirdFlagProvider) {
        this.dataHolderProvider = dataHolderProvider;
        this.scopeHolderProvider = scopeHolderProvider;
        this.visibilityStateProvider = visibilityStateProvider;
        this.firstFlagProvider = firstFlagProvider;
        this.secondFlagProvider = secondFlagProvider;
        this.thirdFlagProvider = thirdFlagProvider;
    }

    @Override
    public ContainerState get() {
        // Each Boolean result is unboxed for the boolean parameters, so a flag provider returning
        // null throws NullPointerException here before any ContainerState exists.
        return newInstance(
                dataHolderProvider.get(),
                scopeHolderProvider.get(),
                visibilityStateProvider.get(),
                firstFlagProvider.get(),
                secondFlagProvider.get(),
                thirdFlagProvider.get()
        );
    }

    /**
     * Stores the six providers in the order given; no provider is called yet.
     */
    public static ContainerStateProvider create(Provider<DivDataHolder> dataHolderProvider,
                                                Provider<DivScopeHolder> scopeHolderProvider,
                                                Provider<VisibilityState> visibilityStateProvider,
                                                Provider<Boolean> firstFlagProvider,
                                                Provider<Boolean> secondFlagProvider,
                                                Provider<Boolean> thirdFlagProvider) {
        return new ContainerStateProvider(
                dataHolderProvider,
                scopeHolderProvider,
                visibilityStateProvider,
                firstFlagProvider,
                secondFlagProvider,
                thirdFlagProvider
        );
    }

    /**
     * Argument order must match the ContainerState constructor exactly, since first, second and
     * third carry no other distinction.
     */
    public static ContainerState newInstance(DivDataHolder dataHolder,
                                             DivScopeHolder scopeHolder,
                                             VisibilityState visibilityState,
                                             boolean first,
                                             boolean second,
                                             boolean third) {
        return new ContainerState(
                dataHolder, scopeHolder, visibilityState, first, second, third
        );
    }
}
