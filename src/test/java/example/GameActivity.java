/*
 * Forwards each lifecycle callback and each activity result of the host Activity to SdkBridge's
 * matching static method. In onCreate, init receives the Activity and its InitConfig. For create,
 * start, restart, resume, new intent and activity result, the SDK is called after super. For
 * pause, stop and destroy, it is called before super runs.
 */
package example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obrira.bridge.InitConfig;

import game.sdk.bridge.SdkBridge;

/**
 * The host game's Activity: hands itself to the SDK and passes on its lifecycle.
 */
public class GameActivity extends Activity {

    /**
     * One InitConfig per Activity; it is public and final so tests can reach the exact object
     * passed to init.
     */
    public final InitConfig initConfig = new InitConfig();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three trailing arguments of init are passed as null.
        SdkBridge.init(this, initConfig, null, null, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SdkBridge.doStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SdkBridge.doRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkBridge.doResume();
    }

    @Override
    protected void onPause() {
        SdkBridge.doPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        SdkBridge.doStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        SdkBridge.doDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SdkBridge.doNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkBridge.onActivityResult(requestCode, resultCode, data);
    }
}
