package game.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import example.GameActivity;
import example.GameApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class SdkBridgeTest {

    @Test
    public void initTakesTheGameActivityAndItsConfig() {
        Robolectric.buildActivity(GameActivity.class).setup();
        SdkBridge.showToast("hello");
        ShadowLooper.idleMainLooper();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertTrue(SdkBridge.getLocalConfig().contains("\"channel\":\"googleplay\""));
    }
}
