package example;

import static org.junit.Assert.assertNotNull;

import com.obrira.jni.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The example host, run under Robolectric: the game's Application starts the SDK, then the game's
 * Activity goes through init and its whole lifecycle. Prints each step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class ExampleHost {

    @Test
    public void start() {
        System.out.println("[host] application created: initModules + doApplication done, channel "
                + SdkManager.getSdkConfig().channel);
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class);
        game.create();
        System.out.println("[host] SdkBridge.init done on " + game.get());
        game.start().resume();
        System.out.println("[host] start, resume");
        ShadowLooper.idleMainLooper();
        game.pause().stop().restart().start().resume();
        System.out.println("[host] pause, stop, restart, start, resume");
        game.newIntent(new android.content.Intent("example"));
        game.pause().stop().destroy();
        System.out.println("[host] new intent, pause, stop, destroy");
        assertNotNull(SdkManager.getSdkConfig());
    }
}
