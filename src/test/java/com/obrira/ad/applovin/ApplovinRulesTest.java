package com.obrira.ad.applovin;

import static com.obrira.ad.applovin.AdHost.*;
import static org.junit.Assert.*;

import android.view.ViewGroup;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.obrira.R;

import example.GameApplication;
import game.sdk.bridge.SdkBridge;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        ad.startGameTime -= 31000;
        SdkBridge.showInterstitial();
        long round = ad.lastShowInterstitial;
        assertTrue(round > 0);
        run(4);
        config("{'interstitial_show_interval':25}");
        SdkBridge.showInterstitial();
        assertEquals(round, ad.lastShowInterstitial);    // within 25 s of the last round
        ad.lastShowInterstitial -= 26000;
        config("{'first_interstitial_delay_num':4}");
        SdkBridge.showInterstitial();                      // the 4th call that got this far
        assertEquals(round - 26000, ad.lastShowInterstitial);
        SdkBridge.showInterstitial();
        assertTrue(ad.lastShowInterstitial > round);
    }

    /** The first loaded ad keeps the head against a later one with lower revenue times discount. */
    @Test
    public void interstitialRoundShowsTheHighestDiscountedRevenue() throws Exception {
        AdHost a = start("{'interstitial_configs':[{'type':'native_template','id':'rk-t','ecpm_discount':3},"
                + "{'type':'native','id':'rk-n','ecpm_discount':1}]}");
        SdkBridge.showInterstitial();
        run(1);
        List<MaxNativeAdView> shown = shown(a.getWindow().getDecorView(), MaxNativeAdView.class);
        assertEquals(1, shown.size());
        assertNull(shown.get(0).findViewById(R.id.native_cta));   // the template, not the bound native layout
    }

    @Test
    public void interstitialTakesTheBackupPathWhenNothingLoads() throws Exception {
        AdHost a = start("{'interstitial_configs':[{'type':'default','id':''}],'show_backup_inter_ad':true}");
        ViewGroup content = a.findViewById(android.R.id.content);
        int views = content.getChildCount();
        SdkBridge.showInterstitial();
        run(4);                                             // past interstitial_retry_time (3 s)
        assertEquals(0, handler().lastShowInterstitial);
        assertEquals(views + 1, content.getChildCount());   // the backup overlay
    }

    /** A cached interstitial is reused while younger than bidding_interstitial_effective_time. */
    @Test
    public void interstitialCacheValidity() throws Exception {
        start("{'interstitial_configs':[{'type':'default','id':'cv-d'}],'interstitial_preload_time':0,'interstitial_show_interval':null}");
        run(1);
        String request = "\"ad_type\":2,\"ad_status\":0,\"ad_id\":\"cv-d\"";
        int requests = count(statistics(), request);
        SdkBridge.showInterstitial();
        assertEquals(requests, count(statistics(), request));
        run(1);                                             // shown, then reloaded for the next round
        config("{'bidding_interstitial_effective_time':-1}");
        requests = count(statistics(), request);
        SdkBridge.showInterstitial();
        assertEquals(requests + 1, count(statistics(), request));
    }

    @Test
    public void rewardedVideoLoadFailureReachesTheGame() throws Exception {
        start("{'reward_video_pos_id':''}");
        SdkBridge.showVideo();
        run(1);
        assertEquals("failure Video\n", game.toString());
    }
}
