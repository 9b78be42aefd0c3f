/*
 * Declares the contract of a component: a nested Builder collects a DivContext, a
 * ContextThemeWrapper, a theme style resource, a DivConfigBuilder and a DivDataStore through
 * setters that can be chained, and build() returns the ComponentBuilder. Callers then reach view
 * factories, binders, caches, preloading, tooltips, RenderScript, histogram reporting and variable
 * control only through its getters. None of the getters takes an argument, so what the Builder
 * received before build() is all the component has to work from.
 */
package com.yandex.div.core.component;

import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.yandex.div.core.DivActionHandler;
import com.yandex.div.core.DivContainerBinder;
import com.yandex.div.core.DivContext;
import com.yandex.div.core.DivDataStore;
import com.yandex.div.core.DivPageConfig;
import com.yandex.div.core.DivScopeHolder;
import com.yandex.div.core.preload.DivPreloader;
import com.yandex.div.core.binding.DivBindingProvider;
import com.yandex.div.core.ui.DivViewPool;
import com.yandex.div.core.ui.tooltip.DivTooltipController;
import com.yandex.div.core.ui.patch.DivConfigBuilder;
import com.yandex.div.core.cache.DivBindingCache;
import com.yandex.div.core.cache.DivStateCacheProvider;
import com.yandex.div.core.container.DivExpressionResolver;
import com.yandex.div.core.providers.BindingOptions;
import com.yandex.div.core.providers.DivImageLoaderProvider;
import com.yandex.div.core.providers.DivVariableController;
import com.yandex.div.core.providers.DivViewFactory;
import com.yandex.div.core.state.DivKitConfig;
import com.yandex.div.core.state.DivTypefaceHolder;
import com.yandex.div.core.view2.divs.ContainerState;
import com.yandex.div.histogram.reporter.HistogramReporter;

public interface ComponentBuilder {

  /**
   * Each setter returns a Builder, so the setters can be chained and build() called last.
   */
  interface Builder {
    @NonNull
    Builder setContext(@NonNull DivContext context);

    @NonNull
    Builder setContextWrapper(@NonNull ContextThemeWrapper contextWrapper);

    @NonNull
    Builder setTheme(@StyleRes int theme);

    @NonNull
    Builder setDivConfig(@NonNull DivConfigBuilder divConfigBuilder);

    /**
     * Takes a DivDataStore, the same type that getDivDataStore returns.
     */
    @NonNull
    Builder setDivKitConfig(@NonNull DivDataStore divKitConfig);

    /**
     * Returns the component interface itself, so the getters below are reachable only once the
     * Builder has been completed.
     */
    @NonNull
    ComponentBuilder build();
  }

  @NonNull
  DivDataStore getDivDataStore();

  @NonNull
  DivViewFactory getDivViewFactory();

  @NonNull
  DivBindingProvider getDivTextBinder();

  @NonNull
  boolean isDebug();

  @NonNull
  DivKitConfig getDivKitConfig();

  @NonNull
  DivBindingCache getDivBinder();

  @NonNull
  DivScopeHolder getDivVariables();

  @NonNull
  DivPreloader getDivPreloader();

  @NonNull
  DivContainerBinder getDivContainerBinder();

  @NonNull
  DivImageLoaderProvider getDivImageLoader();

  @NonNull
  DivTooltipController getDivTooltipController();

  @NonNull
  RenderScript getRenderScript();

  @NonNull
  DivStateCacheProvider getDivStateCache();

  @NonNull
  DivActionHandler getDivActionHandler();

  @NonNull
  DivTypefaceHolder getDivTypefaceProvider();

  @NonNull
  DivPageConfig getDivExtensionHandler();

  @NonNull
  HistogramReporter getHistogramReporter();

  @NonNull
  ContainerState getDivViewCreator();

  @NonNull
  DivViewPool getDivViewPool();

  @NonNull
  BindingOptions getDivAnimator();

  /**
   * Returns a ViewComponent.Builder rather than a built object, so setting up that component is
   * left to the caller.
   */
  @NonNull
  ViewComponent.Builder getHistogramConfiguration();

  @NonNull
  DivVariableController getDivVariableController();

  @NonNull
  DivExpressionResolver getImageLoader();

}
