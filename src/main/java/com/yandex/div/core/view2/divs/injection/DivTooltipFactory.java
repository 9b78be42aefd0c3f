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

import d.b.c_2;

import e.a.a_2;

/**
 * Builds a new DivTooltip on each get(). Field and parameter names do not follow their types:
 * divImageLoader holds a DivInputView, divConfig a DivVariableController and divVariables a
 * DivScopeHolder. Keep arguments matched by type and position.
 */
public final class DivTooltipFactory implements c_2<DivTooltip> {
    private final a_2<DivBinderContext> divState;
    private final a_2<DivTracker> divTextProvider;
    private final a_2<DivConfig> divTypefaceProvider;
    private final a_2<DivInputView> divImageLoader;
    private final a_2<ContainerState> divActionHandler;
    private final a_2<DivScopeHolder> divVariables;
    private final a_2<DivVariableController> divConfig;
    private final a_2<DivPatchCache> divExtensions;
    private final a_2<Context> context;

    public DivTooltipFactory(a_2<DivBinderContext> divState, a_2<DivTracker> divTextProvider, a_2<DivConfig> divTypefaceProvider, a_2<DivInputView> divImageLoader, a_2<ContainerState> divActionHandler, a_2<DivScopeHolder> divVariables, a_2<DivVariableController> divConfig, a_2<DivPatchCache> divExtensions, a_2<Context> context) {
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

    public static DivTooltipFactory create(a_2<DivBinderContext> divState, a_2<DivTracker> divTextProvider, a_2<DivConfig> divTypefaceProvider, a_2<DivInputView> divImageLoader, a_2<ContainerState> divActionHandler, a_2<DivScopeHolder> divVariables, a_2<DivVariableController> divConfig, a_2<DivPatchCache> divExtensions, a_2<Context> context) {
        return new DivTooltipFactory(divState, divTextProvider, divTypefaceProvider, divImageLoader, divActionHandler, divVariables, divConfig, divExtensions, context);
    }

    /**
     * Argument order here must stay identical to DivTooltip's constructor.
     */
    public static DivTooltip newInstance(DivBinderContext divState, DivTracker divTextProvider, DivConfig divTypefaceProvider, DivInputView divImageLoader, ContainerState divActionHandler, DivScopeHolder divVariables, DivVariableController divConfig, DivPatchCache divExtensions, Context context) {
        return new DivTooltip(divState, divTextProvider, divTypefaceProvider, divImageLoader, divActionHandler, divVariables, divConfig, divExtensions, context);
    }
}
