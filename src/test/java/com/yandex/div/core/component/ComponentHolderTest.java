/*
 * Checks three static factories of ComponentHolder under Robolectric's application context,
 * calling each one directly with no component graph. The render-script factory is tried at the
 * running API level and at a lowered one. The themed-context factory must pick a ThemedContext or
 * a plain ContextThemeWrapper by its flag, and the config factories must pick a real config or a
 * stub by theirs.
 */
package com.yandex.div.core.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;

import com.yandex.div.core.theme.ThemedContext;
import com.yandex.div.internal.config.DivConfigHelper;
import com.yandex.div.internal.config.DivConfigImpl;
import com.yandex.div.internal.config.DivConfigOptions;
import com.yandex.div.internal.config.DivConfigStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ComponentHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void renderScriptIsMadeOnCurrentAndOldApiLevels() {
        assertNotNull(ComponentHolder.provideRenderScript(context));
        int sdk = Build.VERSION.SDK_INT;
        // Lowers the static SDK_INT so the factory runs as on API 22. The finally block restores
        // the saved level, because the field is static and later tests in the same run would
        // otherwise see the lowered value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            assertNotNull(ComponentHolder.provideRenderScript(context));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void themedFlagChoosesTheContextType() {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, 0);
        Context themed = ComponentHolder.provideThemedContext(wrapper, android.R.style.Theme, true);
        Context plain = ComponentHolder.provideThemedContext(wrapper, android.R.style.Theme, false);
        assertTrue(themed instanceof ThemedContext);
        // With the flag off, the result must be exactly a ContextThemeWrapper and not a subclass.
        // The next check shows it wraps the caller's own wrapper, so the theme is layered over
        // that context.
        assertEquals(ContextThemeWrapper.class, plain.getClass());
        assertEquals(wrapper, ((ContextThemeWrapper) plain).getBaseContext());
    }

    @Test
    public void enabledFlagChoosesTheConfig() {
        DivConfigOptions options = new DivConfigOptions();
        DivConfigHelper helper = ComponentHolder.provideDivConfigNullable(true, new DivConfigHelper.Builder());
        assertNotNull(helper);
        // A false flag yields null instead of a helper. provideDivConfig still accepts the helper
        // built with true and chooses the implementation only from its own flag.
        assertNull(ComponentHolder.provideDivConfigNullable(false, new DivConfigHelper.Builder()));
        assertTrue(ComponentHolder.provideDivConfig(true, helper, options) instanceof DivConfigImpl);
        assertTrue(ComponentHolder.provideDivConfig(false, helper, options) instanceof DivConfigStub);
    }
}
