/*
 * Calls the advertising id service over a raw binder when no in-process implementation is
 * available, turning each interface method into one synchronous transaction. Each call writes the
 * service's interface token, transacts, lets readException surface a remote error, then reads the
 * reply. Every failure is swallowed and reported as null, so callers see a value or null, never an
 * exception.
 */
package ads.identifier.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class AdvertisingIdProxy implements AdvertisingIdInterface, IInterface {

    @NonNull
    private final IBinder binder;

    /**
     * @param binder bind return value
     */
    AdvertisingIdProxy(@NonNull final IBinder binder) {
        this.binder = binder;
    }

    @NonNull
    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Nullable
    @Override
    public String getAdvertisingId() {
        String advertisingId = null;

        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            binder.transact(1, data, reply, 0);
            reply.readException();
            advertisingId = reply.readString();
        } catch (final Throwable e) {
            // do nothing
        }
        // Parcels go back to the pool after the try, whether the transaction succeeded or threw.
        reply.recycle();
        data.recycle();
        return advertisingId;
    }

    @Nullable
    @Override
    public Boolean isLimitAdTrackingEnabled() {
        Boolean result = null;

        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            data.writeInt(1);
            binder.transact(2, data, reply, 0);
            reply.readException();
            // Any nonzero int counts as true: a reply of 0 gives false, 1 gives true, and a failed
            // call leaves null.
            result = reply.readInt() != 0;

        } catch (final Throwable e) {
            // do nothing
        }
        reply.recycle();
        data.recycle();
        return result;
    }

}
