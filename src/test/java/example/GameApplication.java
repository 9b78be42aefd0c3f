package example;

import android.app.Application;
import android.content.Context;

import com.obrira.jni.SdkManager;

import game.sdk.bridge.SdkBridge;

/**
 * The host game's Application: builds the SDK's handlers before anything else, then starts it.
 */
public class GameApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so the handlers exist when doApplication
        // starts the SDK.
        SdkManager.initModules(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SdkBridge.doApplication(this);
    }
}
