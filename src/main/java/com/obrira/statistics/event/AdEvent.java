/*
 * Holds one ad lifecycle record, made of format, stage, optional AdEventParameter details and a
 * creation timestamp, and serializes it to JSON for reporting.
 */
package com.obrira.statistics.event;

import org.json.JSONException;
import org.json.JSONObject;

import com.obrira.statistics.config.AdEventType;
import com.obrira.statistics.config.AdFormat;
import com.obrira.statistics.core.ApiHelper;

/**
 * 广告事件
 */
public class AdEvent{
    private Long timestamp = 0L; // 广告时间
    private AdEventType adStatus; // 广告阶段
    private AdFormat adType; // 广告类型

    private AdEventParameter adInfo; // 广告事件参数

    /**
     * Sets only the timestamp; format, stage and details stay null.
     */
    AdEvent() {
        // 缺省时间
        timestamp = System.currentTimeMillis();
    }


    /**
     * Writes ad_type and ad_status from the enums' codes, adds ad_id and the nested ad_info only
     * when details exist, and always appends time; a JSONException yields an empty object instead.
     */
    public JSONObject toJson(){
        try {
            JSONObject data = new JSONObject();
            data.put("ad_type",adType.code);
            data.put("ad_status",adStatus.code);

            if(adInfo != null) {
                // ad_id is lifted to the top level because AdEventParameter.toJson leaves it out.
                if(!ApiHelper.isBlank(adInfo.getAdId())){
                    data.put("ad_id",adInfo.getAdId());
                }
                data.put("ad_info", adInfo.toJson());
            }

            data.put("time",timestamp);
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    public AdEvent(AdFormat adType, AdEventType adStatus) {
        this.adStatus = adStatus;
        this.adType = adType;
        // 创建广告时间
        timestamp = System.currentTimeMillis();
    }

    public AdEvent(AdFormat adType, AdEventType adStatus,AdEventParameter value) {
        this.adStatus = adStatus;
        this.adType = adType;
        this.adInfo = value;
        // 创建广告时间
        timestamp = System.currentTimeMillis();
    }

}
