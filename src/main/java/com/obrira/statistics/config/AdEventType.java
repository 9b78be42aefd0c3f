package com.obrira.statistics.config;

/**
 * Ad lifecycle steps. code is the numeric value sent with the event, and values 8 and 9 are not
 * used.
 */
public enum AdEventType {
    REQUEST(0),                 // 请求
    REQUEST_SUCCESS(1),         // 请求成功
    REQUEST_FAIL(2),            // 请求失败
    SHOW_SUCCESS(3),            // 显示成功
    SHOW_FAIL(4),               // 显示失败
    CLICK(5),                   // 点击
    REWARD_SUCCESS(6),          // 播放成功
    REWARD_FAIL(7),             // 播放失败
    AD_ID_REQUEST(10),          // Ad ID 获取请求
    AD_ID_REQUEST_SUCCESS(11),  // Ad ID 获取请求成功
    AD_ID_REQUEST_FAIL(12);     // Ad ID 获取请求失败

    public int code;

    AdEventType(int code) {
        this.code = code;
    }
}
