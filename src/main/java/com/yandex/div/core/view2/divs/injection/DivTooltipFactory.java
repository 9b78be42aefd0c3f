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
 * Builds a new DivTooltip on each get(). Field and parameter names do not follow their types:
 * divImageLoader holds a DivInputView, divConfig a DivVariableController and divVariables a
 * DivScopeHolder. Keep arguments matched by type and position.
 */
public final class DivTooltipFactory implements Factory<DivTooltip> {
    private final Provider<DivBinderContext> divState;
    private final Provider<DivTracker> divTextProvider;
    private final Provider<DivConfig> divTypefaceProvider;
    private final Provider<DivInputView> divImageLoader;
    private final Provider<ContainerState> divActionHandler;
    private final Provider<DivScopeHolder> divVariables;
    private final Provider<DivVariableController> divConfig;
    private final Provider<DivPatchCache> divExtensions;
    private final Provider<Context> context;

    public DivTooltipFactory(Provider<DivBinderContext> divState, Provider<DivTracker> divTextProvider, Provider<DivConfig> divTypefaceProvider, Provider<DivInputView> divImageLoader, Provider<ContainerState> divActionHandler, Provider<DivScopeHolder> divVariables, Provider<DivVariableController> divConfig, Provider<DivPatchCache> divExtensions, Provider<Context> context) {
        this.divState = divState;
        this.divTextProvider = divTextProvider;
        this.divTypefaceProvider = divTypefaceProvider;
        this.divImageLoader = divImageLoader;
        this.divActionHandler = divActionHandler;
        this.divVariables = divVariables;
        this.divConfig = divConfig;
        this.divExtensions = divExtensions;
        this.context = context;
    }

    @Override
    public DivTooltip get() {
        // All nine holders are resolved on every call, in declaration order, including the
        // Context. No DivTooltip is reused between calls.
        return newInstance(this.divState.get(), this.divTextProvider.get(), this.divTypefaceProvider.get(), this.divImageLoader.get(), this.divActionHandler.get(), this.divVariables.get(), this.divConfig.get(), this.divExtensions.get(), this.context.get());
    }

    public static DivTooltipFactory create(Provider<DivBinderContext> divState, Provider<DivTracker> divTextProvider, Provider<DivConfig> divTypefaceProvider, Provider<DivInputView> divImageLoader, Provider<ContainerState> divActionHandler, Provider<DivScopeHolder> divVariables, Provider<DivVariableController> divConfig, Provider<DivPatchCache> divExtensions, Provider<Context> context) {
        return new DivTooltipFactory(divState, divTextProvider, divTypefaceProvider, divImageLoader, divActionHandler, divVariables, divConfig, divExtensions, context);
    }

    /**
     * Argument order here must stay identical to DivTooltip's constructor.
     */
    public static DivTooltip newInstance(DivBinderContext divState, DivTracker divTextProvider, DivConfig divTypefaceProvider, DivInputView divImageLoader, ContainerState divActionHandler, DivScopeHolder divVariables, DivVariableController divConfig, DivPatchCache divExtensions, Context context) {
        return new DivTooltip(divState, divTextProvider, divTypefaceProvider, divImageLoader, divActionHandler, divVariables, divConfig, divExtensions, context);
    }
}
