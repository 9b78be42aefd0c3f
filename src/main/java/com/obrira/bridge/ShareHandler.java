package com.obrira.bridge;

import android.content.Context;

/**
 * No share action is declared, only setup and application hooks.
 */
public
interface ShareHandler {
    /**
     * 初始化分享sdk
     *
     * @param mainActivity mainActivity
     * @param sdkCallback  分享回调监听事件
     * @param sdkOptions   分享sdk选项
     */
    void initSdk(Context mainActivity, SdkCallback sdkCallback, SdkOptions sdkOptions);

    void doApplication(Context context);

    void doAttachBaseContext(Context base);

}
