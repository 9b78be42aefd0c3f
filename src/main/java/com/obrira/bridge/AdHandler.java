package com.obrira.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * 广告桥接接口
 */
public
interface AdHandler {
    /**
     * 初始化广告
     *
     * @param context 上下文
     * @param sdkListener 监听回调
     * @param config 平台配置选项
     * @param options 广告配置选项
     * @param listener 回调
     */
    void init(Context context, SdkListener sdkListener, InitConfig config, SdkOptions options, SdkCallback listener);

    //隐私协议
    void showPrivacyAgreement();
    //横幅广告
    void showBanner(String scene);

    //隐藏横幅广告
    void hideBanner(String scene);

    //插屏广告
    void showInterstitial();

    //全屏视频
    void showFullScreenVideo();

    //激励视频广告
    void showVideo();

    //显示原生icon
    void showNativeIcon(String adid);

    //原生插屏广告
    void initNativeInterstitial();

    //原生横幅广告
    void initNativeBanner();

    void gotoMiniGameIntent();

    void gotoYSIntent();

    void showNativeMoreGame();

    /**
     * 退出游戏
     */
    void gameExit();

    /**
     * x and y place the icon, in pixels.
     */
    void showFloatIcon(int x, int y);

    void hideFloatIcon();

    /**
     * 生命周期
     */
    void doDestroy();

    /**
     * These hooks share the names of the Activity and Application callbacks, so they can be
     * forwarded one to one.
     */
    void doStart();

    void doPause();

    void doOnConfigurationChanged(Configuration configuration);

    void doOnLowMemory();

    /**
     * No trim level is passed on, unlike the platform's onTrimMemory.
     */
    void doOnTrimMemory();

    void doNewIntent(Intent intent);

    void doStop();

    void doResume();

    void doRestart();

    void doAttachBaseContext(Context base);

    void doOnTerminate();

    void doApplication(Context context);

}
