/*
 * Describes the open device id service as a binder interface and supplies its client side:
 * Stub.asInterface returns the local implementation when the binder lives in this process,
 * otherwise a Proxy that turns each call into a synchronous transaction. Both Proxy methods write
 * the descriptor token, transact, rethrow a remote exception through readException, and recycle
 * their parcels in finally blocks. Unlike AdvertisingIdProxy, failures reach the caller as
 * exceptions.
 */
package opendevice.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

interface OpenDeviceIdService extends IInterface {
    boolean isLimitAdTrackingEnabled() throws RemoteException;

    String getOpenDeviceId() throws RemoteException;

    abstract class Stub extends Binder implements OpenDeviceIdService {
        public static OpenDeviceIdService asInterface(IBinder iBinder) {
            // A null binder maps to null, which OpenDeviceConnection then fails to queue.
            if (iBinder == null)
                return null;
            IInterface iInterface = iBinder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (iInterface != null && iInterface instanceof OpenDeviceIdService)
                return (OpenDeviceIdService) iInterface;
            return new Proxy(iBinder);
        }

        private static class Proxy implements OpenDeviceIdService {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public boolean isLimitAdTrackingEnabled() throws RemoteException {
                // The default true survives only when the reply int is nonzero: a reply of 0 gives
                // false and 5 gives true.
                boolean limited = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() == 0) {
                        limited = false;
                    }
                    return limited;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getOpenDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    // Transaction code 1 carries only the descriptor token and expects a string
                    // back, which may be null.
                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
