/*
 * Waits for the service from an OpenDeviceConnection and reads the open device id and
 * limit-tracking flag, wrapping both in a z8.
 */
package opendevice.client;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.impl.a9;
import com.yandex.mobile.ads.impl.z8;

final class OpenDeviceIdReader {

    @NonNull
    private final a9 counter = new a9();

    /**
     * Try to retrieve open device info
     *
     * @param connection connection to the open device id service
     * @return result data
     */
    @Nullable
    final z8 readOpenDeviceId(@NonNull final OpenDeviceConnection connection) {
        z8 result = null;

        try {
            final OpenDeviceIdService interf = connection.takeService();
            if (interf != null) {
                final String openDeviceId = interf.getOpenDeviceId();
                final Boolean isLimitAdTrackingEnabled = interf.isLimitAdTrackingEnabled();
                // The flag is boxed from a primitive boolean, so only a null id makes this check
                // fail.
                if (isLimitAdTrackingEnabled != null && openDeviceId != null) {
                    result = new z8(openDeviceId, isLimitAdTrackingEnabled);
                }
            }
        } catch (final InterruptedException e) {
            // Restores the interrupt status; a RemoteException or any other Exception from the
            // service calls is caught below and also gives null.
            Thread.currentThread().interrupt();
        } catch (final Exception e) {
            // do nothing
        }
        return result;
    }
}
