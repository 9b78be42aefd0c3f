/*
 * Gathers the static provide methods that the factories in this package call to build a page
 * config, a RenderScript, an input view, a themed Context and the config objects. Each method
 * keeps no state and picks its result from its arguments only, mostly from a boolean flag or the
 * running SDK level. The factories wrap most of these results in
 * Preconditions.checkNotNullFromProvides. provideDivConfigNullable is the exception, because null
 * is its normal result when the flag is off.
 */
package com.yandex.div.core.component;

import android.content.Context;
import android.os.Build;
import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.yandex.div.internal.config.DivConfig;
import com.yandex.div.internal.config.DivConfigHelper;
import com.yandex.div.internal.config.DivConfigImpl;
import com.yandex.div.internal.config.DivConfigOptions;
import com.yandex.div.internal.config.DivConfigStub;
import com.yandex.div.internal.widget.input.DivInputView;
import com.yandex.div.core.ActionBinder;
import com.yandex.div.core.DivPageConfig;
import com.yandex.div.core.DivViewBinder;
import com.yandex.div.core.focus.DivFocusTracker;
import com.yandex.div.core.animation.DivAnimationRunner;
import com.yandex.div.core.theme.ThemedContext;
import com.yandex.div.core.providers.DivConfigProvider;

abstract class ComponentHolder {

  @NonNull
  static DivPageConfig providePageConfig(@NonNull DivConfigProvider divConfigProvider,
                                         @Nullable ActionBinder actionBinder,
                                         @Nullable DivViewBinder viewBinder,
                                         @NonNull DivFocusTracker focusTracker) {
    return new DivPageConfig(divConfigProvider, actionBinder, viewBinder, focusTracker);
  }

  @NonNull
  static RenderScript provideRenderScript(@NonNull Context context) {
    // createMultiContext needs API 23 (M), so older devices use plain create(context); for
    // example, SDK 22 takes this branch, while SDK 23 and up fall through.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return RenderScript.create(context);
    }

    // Passes the NORMAL context type, flags 0 and the app's targetSdkVersion, so the RenderScript
    // context follows the API level the app targets.
    return RenderScript.createMultiContext(
        context,
        RenderScript.ContextType.NORMAL,
        0,
        context.getApplicationInfo().targetSdkVersion
    );
  }

  @NonNull
  static DivInputView provideDivInputView(@NonNull DivAnimationRunner animationRunner) {
    return new DivInputView(animationRunner);
  }

  @NonNull
  static Context provideThemedContext(@NonNull ContextThemeWrapper contextWrapper, @StyleRes int theme, boolean isThemed) {
    // true gives a ThemedContext and false a plain ContextThemeWrapper; either way a new object
    // wraps contextWrapper with the given theme.
    return isThemed ? new ThemedContext(contextWrapper, theme) : new ContextThemeWrapper(contextWrapper, theme);
  }

  @NonNull
  static DivConfig provideDivConfig(boolean isEnabled, @Nullable DivConfigHelper configHelper, @NonNull DivConfigOptions configOptions) {
    // When disabled, the helper and options are ignored and a DivConfigStub is returned. When
    // enabled, configHelper may still be null, because it is @Nullable.
    return isEnabled ? new DivConfigImpl(configHelper, configOptions) : new DivConfigStub();
  }

  @Nullable
  static DivConfigHelper provideDivConfigNullable(boolean isEnabled, @NonNull DivConfigHelper.Builder builder) {
    // Returns null when disabled, so callers must handle a missing helper; when enabled, a new
    // helper is built from the builder on each call.
    return isEnabled ? new DivConfigHelper(builder) : null;
  }
}
