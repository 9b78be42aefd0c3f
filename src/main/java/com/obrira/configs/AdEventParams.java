/*
 * Carries ad event details to StatisticsHandler.reportAdEvent. Its three constructors set the ad
 * id; the code and message; or all three. Any field a constructor leaves out keeps its default
 * (null or 0), and there are no setters.
 */
package com.obrira.configs;

/**
 * 广告事件参数
 */
public
class AdEventParams {
    private int code;//请求状态码
    private String msg;//请求失败时的原因
    private String tag;//标签
    private String adId;

    public AdEventParams(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        // Output starts with AdEventParameter; unset fields print as code=0 and msg='null'.
        return "AdEventParameter{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", tag='" + tag + '\'' +
                ", adId='" + adId + '\'' +
                '}';
    }

    /**
     * Leaves adId null, for events reported only by status code and message.
     */
    public AdEventParams(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public AdEventParams(String adId, int code, String msg) {
        this.adId = adId;
        this.code = code;
        this.msg = msg;
    }
}
