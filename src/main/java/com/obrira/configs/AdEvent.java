package com.obrira.configs;

public enum AdEvent {
    REQUEST(0),           //请求
    REQUEST_SUCCESS(1),   //请求成功
    REQUEST_FAIL(2),      //请求失败
    SHOW_SUCCESS(3),      //展示成功
    SHOW_FAIL(4),         //展示失败
    CLICK(5),             //点击
    REWARD_SUCCESS(6),    //奖励成功
    REWARD_FAIL(7),       //奖励失败

    /**
     * Codes jump from 7 to 10, so code no longer matches ordinal(). For example, AD_ID_REQUEST has
     * ordinal 8 but code 10.
     */
    AD_ID_REQUEST(10),       //请求广告id
    AD_ID_REQUEST_SUCCESS(11),   //请求广告id成功
    AD_ID_REQUEST_FAIL(12);  //请求广告id失败

    public int code;

    AdEvent(int code) {
        this.code = code;
    }
}
