/*
 * Waits for the binder delivered to an AdvertisingIdConnection and reads the advertising id and
 * limit-tracking flag through it, packing both into a z8. If the service's interface object lives
 * in this process it is called directly; otherwise an AdvertisingIdProxy sends binder
 * transactions. Null comes back when no binder arrives within 5 seconds, when either value is
 * missing, or when the wait is interrupted.
 */
package ads.identifier.client;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.impl.a9;
import com.yandex.mobile.ads.impl.z8;

final class AdvertisingIdReader {

    @NonNull
    private final a9 counter = new a9();
    @NonNull
    private final AdvertisingIdLockHolder lockHolder = new AdvertisingIdLockHolder();

    /**
     * Try to retrieve advertising info
     *
     * @param connection connection to the advertising id service
     * @return result data
     */
    @Nullable
    final z8 readAdvertisingInfo(@NonNull final AdvertisingIdConnection connection) {
        z8 result = null;

        try {
            final IBinder binder = connection.takeBinder();
            if (binder != null) {
                final AdvertisingIdInterface interf;
                final IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.ads" +
                    ".identifier.internal.IAdvertisingIdService");
                // queryLocalInterface gives null for a remote binder, which then falls through to
                // the proxy.
                if (iinterface instanceof AdvertisingIdInterface) {
                    interf = (AdvertisingIdInterface) iinterface;
                } else {
                    interf = new AdvertisingIdProxy(binder);
                }
                final String advertisingId = interf.getAdvertisingId();
                final Boolean isLimitAdTrackingEnabled = interf.isLimitAdTrackingEnabled();
                if (isLimitAdTrackingEnabled != null && advertisingId != null) {
                    result = new z8(advertisingId, isLimitAdTrackingEnabled);
                }
            }
        } catch (final InterruptedException e) {
            // Restores the interrupt flag cleared by the throw so the caller's thread still sees
            // the interruption.
            Thread.currentThread().interrupt();
        }
        return result;
    }
}
