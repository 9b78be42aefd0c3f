package com.obrira.ad.applovin;

import static com.obrira.ad.applovin.AdHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.obrira.R;
import com.obrira.storage.PrefsHelper;

import example.GameApplication;
import game.sdk.bridge.SdkBridge;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The rules the ad jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class ApplovinRulesTest {

    /** Gates in order: time since start, interval since the last round, then a minimum call count. */
    @Test
    public void interstitialGates() throws Exception {
        start("{'interstitial_configs':[{'type':'native','id':'g-1'}],'first_interstitial_delay_time':30}");
        ApplovinAd ad = handler();
        SdkBridge.showInterstitial();
        assertEquals(0, ad.lastShowInterstitial);        // 30 s since start not yet passed
        // Moving the start back 31 s passes the 30 s first_interstitial_delay_time gate without
        // waiting it out.
        ad.startGameTime -= 31000;
        SdkBridge.showInterstitial();
        long round = ad.lastShowInterstitial;
        assertTrue(round > 0);
        run(4);
        config("{'interstitial_show_interval':25}");
        SdkBridge.showInterstitial();
        assertEquals(round, ad.lastShowInterstitial);    // within 25 s of the last round
        // Moving the last round back 26 s passes the 25 s interval, so the next refusal can only
        // come from the count gate.
        ad.lastShowInterstitial -= 26000;
        config("{'first_interstitial_delay_num':4}");
        SdkBridge.showInterstitial();                      // the 4th call that got this far
        // The round stamp is still the one set by hand above, so this call started no round.
        assertEquals(round - 26000, ad.lastShowInterstitial);
        // One more call passes the count gate, so a new round starts and its stamp is later than
        // the first round's.
        SdkBridge.showInterstitial();
        assertTrue(ad.lastShowInterstitial > round);
    }

    /** A call refused by a gate starts no round: an ad that loads after it waits for the next call. */
    @Test
    public void interstitialLoadAfterARefusedCallShowsNothing() throws Exception {
        start("{'interstitial_configs':[{'type':'default','id':'lr-d'},{'type':'native','id':'lr-n','is_preload':false}],"
                + "'interstitial_preload_time':100,'interstitial_show_interval':null}");
        // The id is cut after "lr-", so this matches a shown status for either unit. A count of 1
        // means exactly one ad was shown.
        String shown = "\"ad_status\":3,\"ad_id\":\"lr-";
        SdkBridge.showInterstitial();
        // The loop is capped at 50 tasks, so the test fails instead of hanging if nothing is
        // shown.
        for (int i = 0; i < 50 && count(statistics(), shown) == 0; i++)
            shadowOf(Looper.getMainLooper()).runOneTask();   // lr-d shows and closes; lr-n has loaded, lr-d's reload waits
        assertEquals(1, count(statistics(), shown));
        // lr-n is loaded by now. The interval makes the next call a refused one, and that must not
        // show it.
        config("{'interstitial_show_interval':25}");
        SdkBridge.showInterstitial();                        // within 25 s of the last round
        run(1);
        assertEquals(1, count(statistics(), shown));
    }

    /** The first loaded ad keeps the head against a later one with lower revenue times discount. */
    @Test
    public void interstitialRoundShowsTheHighestDiscountedRevenue() throws Exception {
        AdHost a = start("{'interstitial_configs':[{'type':'native_template','id':'rk-t','ecpm_discount':3},"
                + "{'type':'native','id':'rk-n','ecpm_discount':1}]}");
        SdkBridge.showInterstitial();
        run(1);
        // Exactly one native view on screen means the round showed a single ad.
        List<MaxNativeAdView> shown = shown(a.getWindow().getDecorView(), MaxNativeAdView.class);
        assertEquals(1, shown.size());
        assertNull(shown.get(0).findViewById(R.id.native_cta));   // the template, not the bound native layout
    }

    @Test
    public void interstitialTakesTheBackupPathWhenNothingLoads() throws Exception {
        AdHost a = start("{'interstitial_configs':[{'type':'default','id':''}],'show_backup_inter_ad':true}");
        ViewGroup content = a.findViewById(android.R.id.content);
        // The count is taken before the call, so the assertion below checks for exactly one added
        // view.
        int views = content.getChildCount();
        SdkBridge.showInterstitial();
        run(4);                                             // past interstitial_retry_time (3 s)
        // No round was counted, because no ad was shown.
        assertEquals(0, handler().lastShowInterstitial);
        assertEquals(views + 1, content.getChildCount());   // the backup overlay
    }

    /** A cached interstitial is reused while younger than bidding_interstitial_effective_time. */
    @Test
    public void interstitialCacheValidity() throws Exception {
        start("{'interstitial_configs':[{'type':'default','id':'cv-d'}],'interstitial_preload_time':0,'interstitial_show_interval':null}");
        run(1);
        // ad_type 2 is what INTERSTITIAL reports in the statistics test. Status 0 is counted here
        // as a load request.
        String request = "\"ad_type\":2,\"ad_status\":0,\"ad_id\":\"cv-d\"";
        int requests = count(statistics(), request);
        SdkBridge.showInterstitial();
        // The show used the cached ad, so no new request was sent.
        assertEquals(requests, count(statistics(), request));
        run(1);                                             // shown, then reloaded for the next round
        // An effective time of -1 treats any cached ad as too old, so the next show sends a fresh
        // request.
        config("{'bidding_interstitial_effective_time':-1}");
        requests = count(statistics(), request);
        SdkBridge.showInterstitial();
        assertEquals(requests + 1, count(statistics(), request));
    }

    /** Daily revenue events count calendar days from the install date, across a month end too. */
    @Test
    public void dayRevenueEventsCountDaysAcrossAMonthEnd() throws Exception {
        start("{}");
        handler().sdf = new SimpleDateFormat("yyyyMMdd") {   // today is 2 March 2024
            @Override
            public StringBuffer format(Date date, StringBuffer to, FieldPosition pos) { return to.append("20240302"); }
        };
        // 2024 is a leap year, so 28 Feb, 29 Feb, 1 Mar and 2 Mar make today day 4, with the
        // install day counted as day 1.
        PrefsHelper.putInt("App_First_Luanch", 20240228);    // installed three days before
        handler().reportAdImpressionRevenue(0.002);
        String events = "";
        // The trailing comma keeps "AdRevenue_D4" from also matching a longer name such as
        // "AdRevenue_D40".
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("FirebaseAnalytics")) events += l.msg.split(" ")[0] + ",";
        assertTrue(events.contains("AdRevenue_D4,"));
        assertFalse(events.contains("AdRevenue_D3,"));
    }

    @Test
    public void rewardedVideoLoadFailureReachesTheGame() throws Exception {
        start("{'reward_video_pos_id':''}");
        SdkBridge.showVideo();
        run(1);
        assertEquals("failure Video\n", game.toString());
    }
}
