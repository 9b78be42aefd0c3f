/*
 * Supplies DivTooltip objects from nine dependencies: a binder context, a tracker, a DivConfig, a
 * DivInputView, container state, a scope holder, a variable controller, a patch cache and an
 * Android Context. The constructor only stores the nine holders. get() resolves each of them on
 * every call, in constructor order, and newInstance hands the values to the DivTooltip constructor
 * in that same order. Nothing is null-checked here, so a null from any holder reaches DivTooltip
 * as it is.
 */
package com.yandex.div.core.view2.divs.injection;

import android.content.Context;

import com.yandex.div.internal.config.DivConfig;
import com.yandex.div.internal.widget.input.DivInputView;
import com.yandex.div.core.preload.DivPatchCache;
import com.yandex.div.core.DivScopeHolder;
import com.yandex.div.core.providers.DivTracker;
import com.yandex.div.core.providers.DivVariableController;
import com.yandex.div.core.view2.divs.ContainerState;
import com.yandex.div.core.view2.divs.DivBinderContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DivTooltip on each get().
 */
public final class DivTooltipFactory implements Factory<DivTooltip> {
    private final Provider<DivBinderContext> binderContextProvider;
    private final Provider<DivTracker> trackerProvider;
    /**
     * If this holder is a DivConfigFactory, each tooltip gets whichever of DivConfigImpl or
     * DivConfigStub the enabled flag selects at the time of get().
     */
    private final Provider<DivConfig> configProvider;
    /**
     * If this holder is a DivInputViewFactory, each tooltip gets a new DivInputView, because that
     * factory builds one per get().
     */
    private final Provider<DivInputView> inputViewProvider;
    private final Provider<ContainerState> containerStateProvider;
    private final Provider<DivScopeHolder> scopeHolderProvider;
    private final Provider<DivVariableController> variableControllerProvider;
    private final Provider<DivPatchCache> patchCacheProvider;
    /**
     * If this holder is a ContextFactory, the Context is a new theme wrapper built on each get().
     */
    private final Provider<Context> contextProvider;

    public DivTooltipFactory(Provider<DivBinderContext> binderContextProvider, Provider<DivTracker> trackerProvider, Provider<DivConfig> configProvider, Provider<DivInputView> inputViewProvider, Provider<ContainerState> containerStateProvider, Provider<DivScopeHolder> scopeHolderProvider, Provider<DivVariableController> variableControllerProvider, Provider<DivPatchCache> patchCacheProvider, Provider<Context> contextProvider) {
        this.binderContextProvider = binderContextProvider;
        this.trackerProvider = trackerProvider;
        this.configProvider = configProvider;
        this.inputViewProvider = inputViewProvider;
        this.containerStateProvider = containerStateProvider;
        this.scopeHolderProvider = scopeHolderProvider;
        this.variableControllerProvider = variableControllerProvider;
        this.patchCacheProvider = patchCacheProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public DivTooltip get() {
        // Resolves all nine holders eagerly, even ones the tooltip may never use.
        return newInstance(this.binderContextProvider.get(), this.trackerProvider.get(), this.configProvider.get(), this.inputViewProvider.get(), this.containerStateProvider.get(), this.scopeHolderProvider.get(), this.variableControllerProvider.get(), this.patchCacheProvider.get(), this.contextProvider.get());
    }

    public static DivTooltipFactory create(Provider<DivBinderContext> binderContextProvider, Provider<DivTracker> trackerProvider, Provider<DivConfig> configProvider, Provider<DivInputView> inputViewProvider, Provider<ContainerState> containerStateProvider, Provider<DivScopeHolder> scopeHolderProvider, Provider<DivVariableController> variableControllerProvider, Provider<DivPatchCache> patchCacheProvider, Provider<Context> contextProvider) {
        return new DivTooltipFactory(binderContextProvider, trackerProvider, configProvider, inputViewProvider, containerStateProvider, scopeHolderProvider, variableControllerProvider, patchCacheProvider, contextProvider);
    }

    /**
     * Builds a DivTooltip from values already in hand, without any holder; argument order follows
     * the DivTooltip constructor.
     */
    public static DivTooltip newInstance(DivBinderContext binderContext, DivTracker tracker, DivConfig config, DivInputView inputView, ContainerState containerState, DivScopeHolder scopeHolder, DivVariableController variableController, DivPatchCache patchCache, Context context) {
        return new DivTooltip(binderContext, tracker, config, inputView, containerState, scopeHolder, variableController, patchCache, context);
    }
}
