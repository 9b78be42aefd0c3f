/*
 * Hands the service object from the binding callback to a thread waiting in takeService through a
 * blocking queue. onServiceConnected wraps the binder with OpenDeviceIdService.Stub.asInterface
 * and queues it, and onServiceDisconnected empties the queue so a dead service isn't taken later.
 * Android calls these callbacks on the main thread, so waiting in takeService on that thread only
 * times out.
 */
package opendevice.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class OpenDeviceConnection implements ServiceConnection {

    @NonNull
    private final LinkedBlockingQueue<OpenDeviceIdService> serviceQueue = new LinkedBlockingQueue<>();

    OpenDeviceConnection() {
    }

    /**
     * Take service value from the connection.
     *
     * @return service value, or null if none arrived within 5 seconds
     * @throws InterruptedException if interrupted while waiting.
     */
    @Nullable
    final OpenDeviceIdService takeService() throws InterruptedException {
        return serviceQueue.poll(5, TimeUnit.SECONDS);
    }

    @Override
    public final void onServiceConnected(@NonNull final ComponentName componentName,
                                         @NonNull final IBinder iBinder) {
        try {
            final OpenDeviceIdService service = OpenDeviceIdService.Stub.asInterface(iBinder);
            // A null from asInterface makes put throw NullPointerException, which is swallowed;
            // the waiter then times out with null.
            serviceQueue.put(service);
        } catch (final Exception e) {
            // do nothing
        }
    }

    @Override
    public final void onServiceDisconnected(@NonNull final ComponentName componentName) {
        try {
            serviceQueue.clear();
        } catch (final UnsupportedOperationException e) {
            // do nothing
        }
    }
}
