package com.obrira.bridge;

import android.content.Context;

import com.obrira.configs.PushConfig;

/**
 * 推送桥接接口
 */
public
interface PushHandler {
    /**
     * 推送初始化接口
     *
     * @param mainActivity 必传
     * @param sdkCallback  推送回调监听事件
     */
    void initPush(Context mainActivity, SdkCallback sdkCallback);

    /**
     * 注册推送接口
     *
     * @param pushConfig 参数
     */
    void registerPush(PushConfig pushConfig);

    /**
     * Only the application and base context hooks are declared, with no per-activity lifecycle.
     */
    void doApplication(Context context);

    void doAttachBaseContext(Context base);

}
