package ads.identifier.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Passes the binder from the connection callback to the thread waiting in takeBinder, through a
 * blocking queue.
 */
final class AdvertisingIdConnection implements ServiceConnection {

    @NonNull
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>();

    /**
     * Take binder value from service.
     *
     * @return binder value, or null if none arrived within 5 seconds
     * @throws InterruptedException if interrupted while waiting.
     */
    @Nullable
    public final IBinder takeBinder() throws InterruptedException {
        // Waits at most 5 seconds. Null means the service did not connect in time.
        return binderQueue.poll(5, TimeUnit.SECONDS);
    }

    @Override
    public final void onServiceConnected(@NonNull final ComponentName componentName,
                                         @NonNull final IBinder iBinder) {
        try {
            binderQueue.put(iBinder);
        } catch (final InterruptedException e) {
            // do nothing
        }
    }

    @Override
    public final void onServiceDisconnected(@NonNull final ComponentName componentName) {
        try {
            // Drops a binder not yet taken, so a later take cannot receive one from the lost
            // connection.
            binderQueue.clear();
        } catch (final UnsupportedOperationException e) {
            // do nothing
        }

    }
}
