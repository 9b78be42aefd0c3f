/*
 * Contract that a statistics SDK bridge implements. initStatistics takes a context and callback
 * first, then the bridge handles event reporting (plain, custom, and ad events tagged by AdFormat
 * and AdEvent), a user id, and a StatisticsConfig. The do* methods mirror Activity and Application
 * lifecycle callbacks, so the host can forward each one to the SDK.
 */
package com.obrira.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.obrira.configs.AdEvent;
import com.obrira.configs.AdEventParams;
import com.obrira.configs.AdFormat;
import com.obrira.configs.StatisticsConfig;

import java.util.Map;

/**
 * 数据统计桥接接口
 */
public
interface StatisticsHandler {
    /**
     * 初始化统计sdk
     *
     * @param mainActivity mainActivity
     * @param sdkCallback  统计回调监听事件
     */
    void initStatistics(Context mainActivity, SdkCallback sdkCallback);

    /**
     * 设置需要监听的广告事件
     *
     * @param adFormat 广告类型
     * @param adEvent  广告事件
     */
    void setAdEventListener(AdFormat adFormat, AdEvent adEvent);

    /**
     * 上报事件,event是标识符，params是标识符参数
     *
     * @param event  标识符
     * @param params 标识符参数
     */
    void reportEvent(String event, Map params);

    //上报自定义事件
    void reportCustomEvent(String event, Map params);

    /**
     * 在统计sdk中注册一个唯一标识
     *
     * @param userId 唯一标识
     */
    void setUserId(String userId);

    //上报广告事件
    void reportAdEvent(AdFormat adFormat, AdEvent adEvent, AdEventParams parameter);

    /**
     * Gives the bridge its config entry, the same StatisticsConfig type that
     * SdkConfig.statisticsConfig holds, with its id, index, path and name.
     */
    void applyStatisticsConfig(StatisticsConfig config);

    void doDestroy();

    void doStart();

    void doPause();

    void doRestart();

    void doStop();

    void doResume();

    void doNewIntent(Intent intent);

    void doOnConfigurationChanged(Configuration configuration);

    void doOnLowMemory();

    void doOnTrimMemory();

    void doApplication(Context context);

    void doAttachBaseContext(Context base);

    void doOnTerminate();
}
