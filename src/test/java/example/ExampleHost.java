/*
 * Starts a local StatsServer once for the class and puts its base URL in the statistics.base_url
 * system property before the test's Application is created. After the test, it prints how many
 * login and event requests the server received, then stops it.
 */
package example;

import static org.junit.Assert.assertNotNull;

import com.obrira.jni.SdkManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import statsserver.StatsServer;

/**
 * The example host, run under Robolectric: the game's Application starts the SDK, then the game's
 * Activity goes through init and its whole lifecycle. Prints each step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class ExampleHost {

    static StatsServer statistics;

    /** The statistics server's local stand-in, and the setting that points the SDK at it. */
    @BeforeClass
    public static void serveStatistics() throws Exception {
        statistics = new StatsServer();
        // The property is set here, before any test runs, so it is already in place when the
        // Application starts.
        System.setProperty("statistics.base_url", statistics.baseUrl());
    }

    @AfterClass
    public static void stopStatistics() {
        // Only requests to the login path and the event path are counted; requests to any other
        // path are not reported.
        System.out.println("[host] statistics stand-in: " + statistics.requests("as/login/v3").size()
                + " login(s), " + statistics.events("ae/v2/event").size() + " event(s)");
        statistics.stop();
    }

    @Test
    public void start() {
        System.out.println("[host] application created: initModules + doApplication done, channel "
                + SdkManager.getSdkConfig().channel);
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class);
        game.create();
        System.out.println("[host] SdkBridge.init done on " + game.get());
        game.start().resume();
        System.out.println("[host] start, resume");
        // Runs the tasks that start and resume posted to the main looper before the next round of
        // lifecycle steps.
        ShadowLooper.idleMainLooper();
        game.pause().stop().restart().start().resume();
        System.out.println("[host] pause, stop, restart, start, resume");
        game.newIntent(new android.content.Intent("example"));
        game.pause().stop().destroy();
        System.out.println("[host] new intent, pause, stop, destroy");
        // The SDK config must still be present after the whole lifecycle, including destroy.
        assertNotNull(SdkManager.getSdkConfig());
    }
}
