/*
 * Registers a service double for the open device identifier intent under Robolectric, then checks
 * two things: a new retriever returns the service's id, and it gives null when no service is
 * installed, the service is marked broken, or the bind is refused.
 */
package opendevice.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import ads.identifier.client.IdServiceStandIn;

import com.yandex.mobile.ads.impl.z8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenDeviceIdRetrieverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The second argument is the value the first test expects back as the id.
     */
    private final IdServiceStandIn service = new IdServiceStandIn("com.uodis.opendevice.aidl.OpenDeviceIdentifierService", "oaid-1");

    private void installService() {
        service.install(app, OpenDeviceIntentProvider.createIntent());
    }

    @Test
    public void readsIdAndLimitFlagFromBoundService() {
        installService();
        z8 result = new OpenDeviceIdRetriever(app).retrieveOpenDeviceId();
        assertEquals("oaid-1", result.a);
        assertTrue(result.b);
    }

    @Test
    public void givesNullWithoutServiceOrBindOrAnswer() {
        assertNull(new OpenDeviceIdRetriever(app).retrieveOpenDeviceId());
        installService();
        service.broken = true;
        assertNull(new OpenDeviceIdRetriever(app).retrieveOpenDeviceId());
        // Resetting the flag first leaves the refused bind as the only cause of the last null.
        service.broken = false;
        // Robolectric's declareActionUnbindable makes bindService return false for this action, so
        // binding fails.
        shadowOf(app).declareActionUnbindable(OpenDeviceIntentProvider.createIntent().getAction());
        assertNull(new OpenDeviceIdRetriever(app).retrieveOpenDeviceId());
    }
}
