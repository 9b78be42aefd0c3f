package ads.identifier.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A device-id service for the reader tests: transaction 1 gives the id, 2 the limit flag (set).
 * Both id services speak this protocol under their own interface descriptor.
 */
public final class IdServiceStandIn extends Binder {
    private final String descriptor;
    private final String id;
    public boolean broken;

    public IdServiceStandIn(String descriptor, String id) {
        this.descriptor = descriptor;
        this.id = id;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Runs before the broken check, so a caller with the wrong descriptor gets
        // SecurityException either way.
        data.enforceInterface(descriptor);
        if (broken) {
            throw new RemoteException();
        }
        // Every reply starts with the no-exception marker, as AIDL proxies read it before the
        // result.
        reply.writeNoException();
        if (code == 1) {
            reply.writeString(id);
        } else {
            // Any code other than 1 answers 1, which a reader of a boolean flag sees as true.
            reply.writeInt(1);
        }
        return true;
    }

    /** Registers this service with Robolectric as the one that resolves and binds the intent. */
    public void install(Application app, Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        // The package comes from the intent, so the ResolveInfo and the bound component name
        // agree.
        info.serviceInfo.packageName = intent.getPackage();
        info.serviceInfo.name = "IdService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(intent.getPackage(), "IdService"), this);
        // Robolectric then calls onServiceConnected inside bindService itself, so a reader waiting
        // on the connection gets it without the looper running.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
    }
}
