package ads.identifier.client;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Builds the intent that resolves and binds the advertising id service.
 */
final class AdvertisingIdIntentProvider {

    @NonNull
    static Intent createIntent() {
        // bindService rejects implicit intents on current Android. setPackage makes this one
        // explicit, and only that package can answer the action.
        final Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        return intent;
    }
}
