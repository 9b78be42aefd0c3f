/*
 * Resolves, binds to and queries the open device id service through the application context,
 * returning a z8 or null. PackageManager resolution comes first, so binding is attempted only when
 * some installed service matches the intent. After a successful bind, OpenDeviceIdReader waits up
 * to 5 seconds for the service before unbinding, so this method should run off the main thread.
 */
package opendevice.client;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.impl.z51;
import com.yandex.mobile.ads.impl.z8;

public final class OpenDeviceIdRetriever {

    @NonNull
    private final Context appContext;
    @NonNull
    private final z51 resolver;
    @NonNull
    private final OpenDeviceIntentProvider intentBuilder;
    @NonNull
    private final OpenDeviceIdReader reader;

    public OpenDeviceIdRetriever(@NonNull final Context context) {
        this.appContext = context.getApplicationContext();
        this.resolver = new z51();
        this.reader = new OpenDeviceIdReader();
        this.intentBuilder = new OpenDeviceIntentProvider();
    }

    @Nullable
    public final z8 retrieveOpenDeviceId() {
        final Intent intent = OpenDeviceIntentProvider.createIntent();
        z8 result = null;

        ResolveInfo resolveInfo = null;
        try {
            // Any throwable from the lookup is treated as no matching service, so null is returned
            // without binding.
            resolveInfo = appContext.getPackageManager().resolveService(intent, 0);
        } catch (final Throwable e) {
            // do nothing
        }

        if (resolveInfo != null) {
            try {
                final OpenDeviceConnection connection = new OpenDeviceConnection();
                if (appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    result = reader.readOpenDeviceId(connection);
                    appContext.unbindService(connection);
                }
            } catch (final Throwable e) {
                // do nothing
            }
        }
        return result;
    }
}
