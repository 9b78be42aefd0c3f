package com.yandex.div.core.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.yandex.div.core.DivPageConfig;
import com.yandex.div.core.z1.e_2;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DivKitComponentTest {

    @Test
    public void buildsTheThreeScopesAndHandsOutTheirObjects() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        s app = DivKitComponent.builder().b(context).a(new com.yandex.div.core.i1()).build();
        e_2 view = app.b().e(new ContextThemeWrapper(context, 0)).d(new com.yandex.div.core.s()).c(0)
                .b(new com.yandex.div.core.y0()).a(new com.yandex.div.core.c2.o.d_2()).build();
        m holder = view.u().a(new com.yandex.div.core.m2.c0()).build();

        assertNotNull(app.a());
        assertGettersNotNull(e_2.class, view);
        assertGettersNotNull(m.class, holder);
        assertTrue(view.p() instanceof DivPageConfig);
    }

    private static void assertGettersNotNull(Class<?> type, Object scope) throws Exception {
        for (Method getter : type.getMethods()) {
            if (getter.getParameterCount() == 0 && getter.getReturnType() != boolean.class) {
                assertNotNull(getter.getName(), getter.invoke(scope));
            }
        }
    }
}
