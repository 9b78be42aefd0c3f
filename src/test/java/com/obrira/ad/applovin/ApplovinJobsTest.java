/*
 * Drives each ad job through SdkBridge, from a started AdHost or from the example GameActivity,
 * then idles the main looper for some seconds and checks what can be observed. That is the lines
 * InitConfig wrote to AdHost.game, the ad views attached and shown under the decor view, and the
 * ad and custom events queued for upload. Events are matched as exact JSON fragments of ad_type,
 * ad_status and ad_id, so a change of key order or spacing in an event's toJson breaks these
 * tests. start clears the ad handlers and the game log and adds the given keys; org.json accepts
 * the single-quoted JSON used here.
 */
package com.obrira.ad.applovin;

import static com.obrira.ad.applovin.AdHost.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.obrira.R;
import com.obrira.ads.NumberUtils;

import example.GameActivity;
import example.GameApplication;
import game.sdk.bridge.SdkBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Each ad job through SdkBridge, from the example host's start, on the ad SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class ApplovinJobsTest {

    @Test
    public void startInitialisesTheSdkThenPreloads() throws Exception {
        // Both preload times are short enough to pass within the run(3) below.
        AdHost a = start("{'interstitial_configs':[{'type':'default','id':'st-in'}],'reward_video_pos_id':'st-rv',"
                + "'interstitial_preload_time':1,'reward_video_preload_time':2}");
        assertTrue(AppLovinSdk.getInstance(a).isInitialized());
        // A non-empty country code shows that initialisation completed with a configuration, not
        // merely that it was called.
        assertFalse(AppLovinSdk.getInstance(a).getConfiguration().getCountryCode().isEmpty());
        run(3);
        // Each id gets its own event with status 1 only after the looper has run past the preload
        // times.
        assertTrue(statistics().contains("\"ad_type\":2,\"ad_status\":1,\"ad_id\":\"st-in\""));
        assertTrue(statistics().contains("\"ad_type\":3,\"ad_status\":1,\"ad_id\":\"st-rv\""));
    }

    @Test
    public void secondGameStartAndLocalConfigAfterStartStillShowAnInterstitial() throws Exception {
        // The first setup starts the game the way the example host does; run(0) drains what that
        // start posted before the second Activity comes up.
        Robolectric.buildActivity(GameActivity.class).setup();
        run(0);
        Robolectric.buildActivity(GameActivity.class).setup();   // the game's Activity again, as on rotation
        // Sent after the second start, so the show below depends on a config change that arrives
        // while the game runs; run(1) lets it apply.
        SdkBridge.setLocalConfig("{\"interstitial_show_interval\":-1}");
        run(1);
        SdkBridge.showInterstitial();
        run(1);
        assertTrue(statistics().contains("\"ad_type\":6,\"ad_status\":3,\"ad_id\":\"YOUR_NATIVE_INTERSTITIAL_AD_UNIT_ID\""));   // the best loaded one
    }

    @Test
    public void rewardedVideoRewardsTheGame() throws Exception {
        start("{'reward_video_pos_id':'rv-ok'}");
        SdkBridge.showVideo();
        run(1);
        // AdHost writes reportError calls as "reward" lines, so this exact text means one
        // reportError("Video") and no event or failure lines.
        assertEquals("reward Video\n", game.toString());
        assertTrue(statistics().contains("\"ad_type\":3,\"ad_status\":6,\"ad_id\":\"rv-ok\""));
    }

    @Test
    public void laterVideoWithoutARewardReportsTheFailure() throws Exception {
        start("{'reward_video_pos_id':'rv-two'}");
        SdkBridge.showVideo();
        run(1);
        // Reads the private ywRewardVideo field of the handler so the second video's callbacks can
        // be driven directly.
        java.lang.reflect.Field f = ApplovinAd.class.getDeclaredField("ywRewardVideo");
        f.setAccessible(true);
        ApplovinRewardVideo video = (ApplovinRewardVideo) f.get(handler());
        MaxAd ad = new MaxAd("rv-two", MaxAdFormat.REWARDED);   // a second video, ended without a reward
        // Displayed then completed with no reward callback between them; the handler has to report
        // this on its own.
        video.onAdDisplayed(ad);
        video.onRewardedVideoCompleted(ad);
        run(1);
        // The second line comes from reportFailure with tag "Video", after the first video's
        // reward line.
        assertEquals("reward Video\nfailure Video\n", game.toString());
    }

    @Test
    public void interstitialAndFullScreenVideoShowTheBestLoadedAd() throws Exception {
        // A null value removes interstitial_show_interval from the config through AdHost.config,
        // so the handler runs without that key.
        start("{'interstitial_configs':[{'type':'default','id':'in-ok'}],'interstitial_show_interval':null}");
        SdkBridge.showInterstitial();
        run(1);
        assertEquals(1, count(statistics(), "\"ad_type\":2,\"ad_status\":3,\"ad_id\":\"in-ok\""));
        // Both show paths log the same in-ok id, so the count rises from 1 to 2 only if the second
        // show goes ahead; zeroing lastShowInterstitial clears the first show's time before it.
        handler().lastShowInterstitial = 0;
        SdkBridge.showFullScreenVideo();
        run(1);
        assertEquals(2, count(statistics(), "\"ad_type\":2,\"ad_status\":3,\"ad_id\":\"in-ok\""));
    }

    @Test
    public void nativeInterstitialShowsItsViewUntilClosed() throws Exception {
        AdHost a = start("{'interstitial_configs':[{'type':'native','id':'ni-ok','is_preload':true}]}");
        SdkBridge.showInterstitial();
        run(1);
        assertEquals(1, shown(a.getWindow().getDecorView(), MaxNativeAdView.class).size());
        // The click removes the view at once: the assertion below runs without idling the looper.
        a.getWindow().getDecorView().findViewById(R.id.close_button).performClick();
        assertEquals(0, shown(a.getWindow().getDecorView(), MaxNativeAdView.class).size());
        handler().showIntersitialAdByConfigs(0);   // the preloaded first waterfall (initNativeInterstitial)
        run(1);
        // The call-to-action button shows that the second show laid out the native ad view again.
        assertNotNull(a.getWindow().getDecorView().findViewById(R.id.cta_button));
    }

    @Test
    public void clickOnAPreloadedTemplateInterstitialShowsTheNextAd() throws Exception {
        AdHost a = start("{'interstitial_configs':[{'type':'native_template','id':'nt-ok','is_preload':true}]}");
        View root = a.getWindow().getDecorView();
        handler().preLoadIntersitialAdByConfigs(0);   // as initIntersitialAdConfig does
        // The preload must finish before the show, or there would be no loaded ad to show.
        run(1);
        handler().showIntersitialAdByConfigs(0);
        run(1);
        MaxNativeAdView first = shown(root, MaxNativeAdView.class).get(0);
        first.performClick();                      // banner_click_refresh: a new ad takes its place
        run(1);
        assertEquals(1, shown(root, MaxNativeAdView.class).size());
        // assertNotSame compares identity, so the refresh has to put a new view in place, not show
        // the old one again.
        assertNotSame(first, shown(root, MaxNativeAdView.class).get(0));
    }

    @Test
    public void bannerWaterfallFallsThroughShowsAndHides() throws Exception {
        // The first two entries have blank ids, so only the third, a template banner, can load;
        // bidding is off, so entries are tried in order.
        AdHost a = start("{'is_bidding_banner':false,'banner_configs':[{'type':'default','id':''},"
                + "{'type':'native','id':''},{'type':'native_template','id':'bw-ok'}]}");
        SdkBridge.showBanner("{\"location\":\"1\"}");
        run(1);
        assertEquals(1, shown(a.getWindow().getDecorView(), MaxNativeAdView.class).size());
        // For the failed blank-id entries the fragment ends at ad_info, the key that follows
        // ad_status in those events.
        assertTrue(statistics().contains("\"ad_type\":1,\"ad_status\":2,\"ad_info\""));   // blank ids failed
        assertTrue(statistics().contains("\"ad_type\":5,\"ad_status\":2,\"ad_info\""));
        assertTrue(statistics().contains("\"ad_type\":14,\"ad_status\":1,\"ad_id\":\"bw-ok\""));
        SdkBridge.hideBanner("");
        // hideBanner takes effect without idling the looper.
        assertEquals(0, shown(a.getWindow().getDecorView(), MaxNativeAdView.class).size());
    }

    @Test
    public void biddingBannerShowsTheHighestEcpmAndRefreshes() throws Exception {
        // min_refresh_banner_time 0 lets the second showBanner start a new round straight away.
        AdHost a = start("{'banner_configs':[{'type':'default','id':'bb-1'},{'type':'native','id':'bb-2','ecpm_discount':2}],"
                + "'min_refresh_banner_time':0}");
        View root = a.getWindow().getDecorView();
        SdkBridge.showBanner("{\"location\":\"1\"}");
        run(1);   // nothing on screen yet: the first loaded banner shows at once
        assertEquals(1, shown(root, MaxAdView.class).size());
        SdkBridge.showBanner("{\"location\":\"1\"}");
        run(1);   // a banner on screen: the round waits for all and takes the highest eCPM
        assertEquals(0, shown(root, MaxAdView.class).size());
        assertEquals(1, shown(root, MaxNativeAdView.class).size());
        config("{'min_refresh_banner_time':15}");
        // Counts events with status 0 for either bb- entry; the assertion below needs this number
        // unchanged after the third show.
        int requests = count(statistics(), "\"ad_status\":0,\"ad_id\":\"bb-");
        SdkBridge.showBanner("{\"location\":\"2\"}");   // within the refresh time: relaid out, no request
        run(1);
        assertEquals(requests, count(statistics(), "\"ad_status\":0,\"ad_id\":\"bb-"));
        SdkBridge.hideBanner("");
        assertEquals(0, shown(root, MaxNativeAdView.class).size());
    }

    @Test
    public void bannerEntryOfNoKnownTypeIsPassedOver() throws Exception {
        // The blank id fails, and the 'max' entry, of no known type, must be passed over without
        // loading.
        start("{'is_bidding_banner':false,'banner_configs':[{'type':'default','id':''},{'type':'max','id':'bk-1'}]}");
        SdkBridge.showBanner("{\"location\":\"1\"}");
        run(1);   // the blank id fails over to the entry of no known type
        assertTrue(statistics().contains("\"ad_type\":1,\"ad_status\":2,\"ad_info\""));
        AdHost a = start("{'banner_configs':[{'type':'native_template','id':'bk-t'},{'type':'default','id':'bk-d'}]}");
        SdkBridge.showBanner("{\"location\":\"1\"}");   // bidding knows no template banner
        run(1);
        // With the template entry skipped, the banner shown is the default-type MaxAdView.
        assertEquals(1, shown(a.getWindow().getDecorView(), MaxAdView.class).size());
    }

    @Test
    public void nativeBannerWithoutAWidthFillsThePortraitWidth() throws Exception {
        // Runs the same check once with bidding off and once with it on.
        for (String bidding : new String[] {"false", "true"}) {
            AdHost a = start("{'is_bidding_banner':" + bidding + ",'banner_configs':[{'type':'native','id':'nw-1'}]}");
            SdkBridge.showBanner("{\"location\":\"9\"}");   // a location with no size of its own
            run(1);
            View banner = (View) shown(a.getWindow().getDecorView(), MaxNativeAdView.class).get(0).getParent();
            // The mode string is the assertion message, so a failure names the mode that broke.
            assertEquals(bidding, RelativeLayout.LayoutParams.MATCH_PARENT, banner.getLayoutParams().width);
        }
    }

    @Test
    public void nativeFloatIconShowsFallsThroughAndHides() throws Exception {
        // The blank first icon id fails and the second, ic-ok, is the one shown.
        AdHost a = start("{'native_icon_configs':['','ic-ok']}");
        View root = a.getWindow().getDecorView();
        SdkBridge.showFloatIcon(30, 40);
        run(1);
        MaxNativeAdView icon = shown(root, MaxNativeAdView.class).get(0);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) ((View) icon.getParent()).getLayoutParams();
        // The margins equal the arguments, 30 and 40, on the test's default display.
        assertEquals(30, p.leftMargin);
        assertEquals(40, p.topMargin);
        SdkBridge.hideFloatIcon();
        // hideFloatIcon detaches the icon without idling the looper.
        assertEquals(0, shown(root, MaxNativeAdView.class).size());
        // The JSON entry point shows an icon again after the hide.
        SdkBridge.showNativeIcon("{\"left\":5,\"top\":5}");
        run(1);
        assertEquals(1, shown(root, MaxNativeAdView.class).size());
    }

    @Test
    public void appOpenAdShowsOnSplashThenOnGameRestart() throws Exception {
        start("{'splash_pos_id':'so-ok','main_activity_class_path':'example.GameActivity'}");
        // The game goes to the background before the splash Activity starts.
        host.pause().stop();
        SplashAdShowActivity splash = Robolectric.buildActivity(SplashAdShowActivity.class).setup().get();
        run(4);
        assertTrue(statistics().contains("\"ad_type\":4,\"ad_status\":3,\"ad_id\":\"so-ok\""));
        // Splash then starts the class named in main_activity_class_path.
        assertEquals(GameActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A new start with a new splash id; the restart below must show the ad that this start
        // loaded.
        start("{'splash_pos_id':'so-game'}");
        host.pause().stop().restart().start().resume();   // the first start loaded one
        run(1);
        assertTrue(statistics().contains("\"ad_type\":4,\"ad_status\":3,\"ad_id\":\"so-game\""));
    }

    @Test
    public void appOpenAdShowsOnEachGameRestart() throws Exception {
        start("{'splash_pos_id':'so-each'}");
        // Three restarts: the first loads an ad and the second and third each show one, giving the
        // count of 2 below.
        for (int i = 0; i < 3; i++) {   // the first restart loads one, the second shows it
            host.pause().stop().restart().resume();   // restart() runs onStart once
            run(1);
        }
        assertEquals(2, count(statistics(), "\"ad_type\":4,\"ad_status\":3,\"ad_id\":\"so-each\""));
    }

    @Test
    public void splashShowsOneAdAndStartsTheGameOnce() throws Exception {
        start("{'splash_pos_id':'so-one','main_activity_class_path':'example.GameActivity'}");
        host.pause().stop();
        SplashAdShowActivity splash = Robolectric.buildActivity(SplashAdShowActivity.class).setup().get();
        org.robolectric.shadows.ShadowActivity started = org.robolectric.Shadows.shadowOf(splash);
        run(4);                                              // past the 3 s second chance
        // Exactly one splash show, even after the 3 s second chance has passed.
        assertEquals(1, count(statistics(), "\"ad_type\":4,\"ad_status\":3,\"ad_id\":\"so-one\""));
        assertNotNull(started.getNextStartedActivity());
        // getNextStartedActivity removes the intent it returns, so null on the second call proves
        // the game was started only once.
        assertNull(started.getNextStartedActivity());
        splash.onAdDisplayFailed(null, new MaxError(MaxError.AD_NOT_READY, "not shown"));   // a later failed display, as the ad SDK reports it
        run(1);                                              // its reload shows and closes
        // The reload after a later failed display does not start the game again.
        assertNull(started.getNextStartedActivity());
    }

    @Test
    public void gameExitShowsTheDialogAndAnInterstitialInBothModes() throws Exception {
        start("{'exit_ad':1,'interstitial_configs':[{'type':'default','id':'ex-in'}]}");
        SdkBridge.gameExit();
        run(1);
        // With exit_ad 1 the dialog and an interstitial show together.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(1, count(statistics(), "\"ad_type\":2,\"ad_status\":3,\"ad_id\":\"ex-in\""));
        // Dismissed before the next mode, so isShowing below can only be true for a new dialog.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        config("{'exit_ad':2}");
        handler().lastShowInterstitial = 0;
        SdkBridge.gameExit();
        run(1);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(2, count(statistics(), "\"ad_type\":2,\"ad_status\":3,\"ad_id\":\"ex-in\""));
    }

    @Test
    public void paidImpressionGoesToAnalyticsAndStatistics() throws Exception {
        start("{'is_bidding_banner':false,'banner_configs':[{'type':'default','id':'rev-bn'}]}");
        SdkBridge.showBanner("{\"location\":\"1\"}");
        run(1);
        assertTrue(statistics().contains("\"ad_type\":1,\"ad_status\":3,\"ad_id\":\"rev-bn\""));
        boolean logged = false;
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("FirebaseAnalytics"))
            logged |= l.msg.startsWith("ad_impression") && l.msg.contains("ad_unit_name=rev-bn") && l.msg.contains("value=0.001");
        assertTrue(logged);
    }

    /** The eCPM in the revenue and bidding messages is cut to 6 decimals. */
    @Test
    public void revenueTruncationKeepsTheDecimalValue() {
        // A delta of 0 demands exact double equality, so roundDown must give back the very double
        // of the literal, not one off in the last bit.
        assertEquals(0.7, NumberUtils.roundDown(0.7, 1), 0);
        // A value with exactly 6 decimals passes through unchanged at 6 places.
        assertEquals(1.234567, NumberUtils.roundDown(1.234567, 6), 0);
    }
}
