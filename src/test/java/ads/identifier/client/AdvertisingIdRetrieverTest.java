package ads.identifier.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.mobile.ads.impl.z8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdRetrieverTest {

    /** Answers the advertising id service's transactions: 1 gives the id, 2 the limit flag. */
    static final class IdService extends Binder {
        boolean broken;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            if (broken) {
                throw new RemoteException();
            }
            reply.writeNoException();
            if (code == 1) {
                reply.writeString("ad-id-1");
            } else {
                reply.writeInt(1);
            }
            return true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final IdService service = new IdService();

    private void installService() {
        Intent intent = AdvertisingIdIntentProvider.createIntent();
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = intent.getPackage();
        info.serviceInfo.name = "IdService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(intent.getPackage(), "IdService"), service);
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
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
        service.broken = true;
        assertNull(new AdvertisingIdRetriever(app).retrieveAdvertisingId());
        service.broken = false;
        shadowOf(app).declareActionUnbindable(AdvertisingIdIntentProvider.createIntent().getAction());
        assertNull(new AdvertisingIdRetriever(app).retrieveAdvertisingId());
    }
}
