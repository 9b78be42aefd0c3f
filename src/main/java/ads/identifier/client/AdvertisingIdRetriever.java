/*
 * Finds, binds to and reads the advertising id service through the application context, returning
 * a z8 or null. It first asks the PackageManager whether any service answers the intent, binds
 * only if one does, hands the connection to AdvertisingIdReader, and unbinds afterwards. The read
 * can block up to 5 seconds waiting for the binder, so the call belongs off the main thread.
 */
package ads.identifier.client;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.impl.z51;
import com.yandex.mobile.ads.impl.z8;

public final class AdvertisingIdRetriever {

    @NonNull
    private final AdvertisingIdReader binderReader;
    @NonNull
    private final AdvertisingIdIntentProvider intentBuilder;
    @NonNull
    private final Context appContext;
    @NonNull
    private final z51 resolver;

    public AdvertisingIdRetriever(@NonNull final Context context) {
        // The application context outlives any activity, so the binding isn't tied to the caller's
        // lifecycle.
        this.appContext = context.getApplicationContext();
        this.resolver = new z51();
        this.binderReader = new AdvertisingIdReader();
        this.intentBuilder = new AdvertisingIdIntentProvider();
    }

    /**
     * Retrieve advertising info. Can just be null
     *
     * @return result data
     */
    @Nullable
    public final z8 retrieveAdvertisingId() {
        final Intent intent = AdvertisingIdIntentProvider.createIntent();
        z8 result = null;

        ResolveInfo resolveInfo = null;
        try {
            resolveInfo = appContext.getPackageManager().resolveService(intent, 0);
        } catch (final Throwable e) {
            // do nothing
        }

        if (resolveInfo != null) {
            try {
                final AdvertisingIdConnection connection = new AdvertisingIdConnection();
                if (appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    // The read runs while the service is still bound so the binder stays usable,
                    // and unbinding follows only a successful bindService; any throwable here
                    // leaves result at whatever was assigned before it.
                    result = binderReader.readAdvertisingInfo(connection);
                    appContext.unbindService(connection);
                }
            } catch (final Throwable e) {
                // do nothing
            }
        }
        return result;
    }
}
