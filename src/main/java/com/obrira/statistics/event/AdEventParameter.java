/*
 * Carries optional details for an ad event, namely ad id, numeric code, message and tag, and turns
 * the last three into a JSON object.
 */
package com.obrira.statistics.event;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 广告事件参数
 */
public class AdEventParameter {

    private int code;
    private String msg;
    private String tag;
    private String adId;


    public AdEventParameter(String adId, int code, String msg, String tag) {
        this.adId = adId;
        this.code = code;
        this.msg = msg;
        this.tag = tag;
    }
    public String getAdId() {
        return adId;
    }

    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try {

            // A zero code and null or empty strings are omitted, so a parameter with none of them
            // set serializes as {}.
            if (code != 0) data.put("code", code);
            if(!TextUtils.isEmpty(msg)) data.put("msg", msg);
            if(!TextUtils.isEmpty(tag)) data.put("tag", tag);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }



    /**
     * Lists all four fields, including adId, which toJson leaves out.
     */
    @Override
    public String toString() {
        return "AdEventParameter{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", tag='" + tag + '\'' +
                ", adId='" + adId + '\'' +
                '}';
    }
}
