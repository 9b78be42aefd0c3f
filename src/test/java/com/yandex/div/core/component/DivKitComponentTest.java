/*
 * Builds the dependency graph in three nested scopes and checks that every object they hand out
 * exists and has the expected concrete class. The application scope is built from a Context, the
 * view scope from a builder the application scope returns, and the holder scope from one the view
 * scope returns, so the order of the builder calls follows this nesting. Objects that have a
 * no-argument getter are checked by reflection over the scope type. Objects without a getter are
 * fetched through provider fields read by name.
 */
package com.yandex.div.core.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.yandex.div.core.DivPageConfig;
import com.yandex.div.core.binding.ActionBinder;
import com.yandex.div.core.cache.DataHolder;
import com.yandex.div.core.cache.bundle.CacheEntry;
import com.yandex.div.core.cache.bundle.CacheKey;
import com.yandex.div.core.cache.bundle.CacheLink;
import com.yandex.div.core.cache.state.DivState;
import com.yandex.div.core.cache.state.DivStateCache;
import com.yandex.div.core.container.DivExpressionResolver;
import com.yandex.div.core.providers.BindingOptions;
import com.yandex.div.core.providers.DivContext;
import com.yandex.div.core.providers.DivExecutor;
import com.yandex.div.core.providers.DivView;
import com.yandex.div.core.providers.DivViewModel;
import com.yandex.div.core.providers.Pager;
import com.yandex.div.core.providers.ViewConfig;
import com.yandex.div.core.providers.bundle.DivVariableBundle;
import com.yandex.div.core.state.StateHolder;
import com.yandex.div.core.view2.divs.ContainerState;
import com.yandex.div.core.view2.divs.DivBinder;
import com.yandex.div.core.view2.divs.DivContainer;
import com.yandex.div.core.view2.divs.DivTextBinder;
import com.yandex.div.core.view2.divs.binding.DivTransition;
import com.yandex.div.core.view2.divs.injection.DivTooltip;
import com.yandex.div.core.z1.e_2;
import com.yandex.div.histogram.HistogramConfiguration;
import com.yandex.div.histogram.reporter.HistogramReporter;

import java.lang.reflect.Method;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DivKitComponentTest {

    @Test
    public void buildsTheThreeScopesAndHandsOutTheirObjects() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The application scope gets the Robolectric Context and an i1 value, and its b() returns
        // the builder for the view scope.
        s app = DivKitComponent.builder().b(context).a(new com.yandex.div.core.i1()).build();
        // The view scope takes a ContextThemeWrapper over the application, an s, the int 0, a y0
        // and a d_2. Its u() then returns the holder-scope builder, which takes a c0.
        e_2 view = app.b().e(new ContextThemeWrapper(context, 0)).d(new com.yandex.div.core.s()).c(0)
                .b(new com.yandex.div.core.y0()).a(new com.yandex.div.core.c2.o.d_2()).build();
        m holder = view.u().a(new com.yandex.div.core.m2.c0()).build();

        assertNotNull(app.a());
        // Calls each public no-argument, non-boolean method of the scope type and fails with that
        // method's name if it returns null.
        assertGettersNotNull(e_2.class, view);
        assertGettersNotNull(m.class, holder);
        assertTrue(view.p() instanceof DivPageConfig);
        // Only the project's own factories make these types; a stand-in makes the bare graph type.
        assertEquals(StateHolder.class, view.b().getClass());
        assertEquals(Pager.class, view.d().getClass());
        assertEquals(ActionBinder.class, view.e().getClass());
        assertEquals(DataHolder.class, view.m().getClass());
        assertEquals(HistogramReporter.class, view.q().getClass());
        assertEquals(ContainerState.class, view.r().getClass());
        assertEquals(BindingOptions.class, view.t().getClass());
        assertEquals(DivViewModel.class, view.v().getClass());
        assertEquals(DivExpressionResolver.class, view.w().getClass());
        assertEquals(DivState.class, holder.a().getClass());
        assertEquals(DivVariableBundle.class, holder.b().getClass());
        assertEquals(DivStateCache.class, holder.c().getClass());
        assertEquals(DivContext.class, holder.d().getClass());
        assertEquals(DivView.class, holder.e().getClass());
        assertEquals(DivTransition.class, holder.f().getClass());
        assertEquals(ViewConfig.class, holder.g().getClass());
        assertEquals(CacheKey.class, holder.h().getClass());
        // These have no getter, so their providers are read from the scopes' fields.
        assertEquals(HistogramConfiguration.class, made(app, "histogramSenderProvider"));
        // The strings are field names read by reflection, so renaming a field breaks these lookups
        // only at run time and not at compile time.
        assertEquals(DivExecutor.class, made(view, "executor"));
        assertEquals(DivTextBinder.class, made(view, "actionBinder"));
        assertEquals(DivContainer.class, made(view, "textBinder"));
        assertEquals(DivTooltip.class, made(view, "tabsBinder"));
        assertEquals(DivBinder.class, made(view, "stateBinder"));
        assertEquals(CacheEntry.class, made(holder, "primaryTransitionHelper"));
        assertEquals(CacheLink.class, made(holder, "secondaryTransitionHelper"));
    }

    /**
     * Reads the named field of a scope as a javax.inject.Provider, asks it for one instance and
     * returns that instance's runtime class. If the field does not exist, ReflectionHelpers throws
     * and the test fails.
     */
    private static Class<?> made(Object scope, String providerField) {
        return ReflectionHelpers.<Provider<?>>getField(scope, providerField).get().getClass();
    }

    /**
     * Methods with parameters are skipped because they cannot be invoked without arguments.
     * Methods returning primitive boolean are skipped because their boxed result is never null. A
     * no-argument void method would fail the check, because invoke returns null for void.
     */
    private static void assertGettersNotNull(Class<?> type, Object scope) throws Exception {
        for (Method getter : type.getMethods()) {
            if (getter.getParameterCount() == 0 && getter.getReturnType() != boolean.class) {
                assertNotNull(getter.getName(), getter.invoke(scope));
            }
        }
    }
}
