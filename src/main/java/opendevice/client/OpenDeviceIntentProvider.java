package opendevice.client;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Builds the intent that resolves and binds the open device id service.
 */
final class OpenDeviceIntentProvider {

    @NonNull
    static Intent createIntent() {
        // bindService needs an explicit intent on current Android. The package restricts
        // resolution to that one app, even if others declare the same action.
        final Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage("com.huawei.hwid");
        return intent;
    }
}
