package com.obrira.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.obrira.configs.PayConfig;

/**
 * 支付桥接接口
 */
public
interface PayHandler {
    /**
     * 初始化支付
     *
     * @param mainActivity 上下文
     * @param sdkListener 支付监听事件
     */
    void initPay(Context mainActivity, SdkListener sdkListener);

    void doApplication(Context context);

    void doAttachBaseContext(Context base);

    void doOnLowMemory();

    /**
     * No trim level is passed on, unlike the platform's onTrimMemory.
     */
    void doOnTrimMemory();

    void doOnTerminate();

    void doOnConfigurationChanged(Configuration newConfig);

    void setConfig(PayConfig payConfig);

    void startPay(PayConfig payConfig);

    // 购买意图: the name of the pay config the game asks for
    void onNotify(String configName);

    void onPayResult(String orderId);

    /**
     * Same arguments as Activity.onActivityResult, so the host can pass its results straight
     * through.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
