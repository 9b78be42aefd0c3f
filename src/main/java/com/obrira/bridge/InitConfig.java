/*
 * Forwards named events to SdkManager.reportEvent, wrapping the text in a map under the key
 * "event"; reportError and reportFailure both go through reportEvent, so the engine check applies
 * to every report.
 */
package com.obrira.bridge;

import com.obrira.jni.SdkManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告平台配置选项
 */
public
class InitConfig {
    //上报事件，laya 引擎不上报
    public void reportEvent(String eventName, String event) {
        // Skips reporting when engineType contains "laya"; a null engineType still reports.
        if (null == SdkManager.getSdkConfig().engineType || !SdkManager.getSdkConfig().engineType.contains("laya")) {
            Map<String, String> params = new HashMap<>();
            params.put("event", event);
            SdkManager.reportEvent(eventName, params);
        }
    }

    //上报异常
    public void reportError(String event) {
        reportEvent("error", event);
    }

    //上报失败
    public void reportFailure(String tag, String event) {
        reportEvent(tag, event);
    }
}
