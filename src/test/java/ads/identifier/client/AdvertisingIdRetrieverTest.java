/*
 * Runs AdvertisingIdRetriever under Robolectric against a test binder registered for the intent
 * that AdvertisingIdIntentProvider builds. A bound, answering service yields its id; no registered
 * service, a transaction that throws, or a refused bind each make retrieveAdvertisingId return
 * null.
 */
package ads.identifier.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.yandex.mobile.ads.impl.z8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdRetrieverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The descriptor must match the one the retriever writes, since onTransact enforces it on each
     * call.
     */
    private final IdServiceStandIn service = new IdServiceStandIn("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService", "ad-id-1");

    private void installService() {
        service.install(app, AdvertisingIdIntentProvider.createIntent());
    }

    @Test
    public void readsIdAndLimitFlagFromBoundService() {
        installService();
        z8 result = new AdvertisingIdRetriever(app).retrieveAdvertisingId();
        assertEquals("ad-id-1", result.a);
        assertTrue(result.b);
    }

    @Test
    public void givesNullWithoutServiceOrBindOrAnswer() {
        assertNull(new AdvertisingIdRetriever(app).retrieveAdvertisingId());
        installService();
        // With broken set, every transaction throws RemoteException after the interface check.
        service.broken = true;
        assertNull(new AdvertisingIdRetriever(app).retrieveAdvertisingId());
        service.broken = false;
        // Resolution still finds the service, but binding for this action is refused, so only the
        // bind step fails.
        shadowOf(app).declareActionUnbindable(AdvertisingIdIntentProvider.createIntent().getAction());
        assertNull(new AdvertisingIdRetriever(app).retrieveAdvertisingId());
    }
}
