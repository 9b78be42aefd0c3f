/*
 * Each constructor fixes the event type and value type from its arguments and key, and toJson
 * picks its output shape from them. The reserved key sys_event_duration with an int and
 * sys_event_crash with a map become duration and crash records, the level constructors produce
 * level records, and everything else is a custom event with an optional typed value. combinedKey
 * and endpoint are set by constructors but toJson reads neither.
 */
package com.obrira.statistics.event;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.obrira.statistics.config.ActionStatus;
import com.obrira.statistics.core.ApiHelper;

/**
 * 通用事件分析事件结构
 */
public class AnalyticsEvent {
    // 跟keys不一样的键，通常是key + "." + 值
    private String combinedKey;
    // 事件值类型，比如int, string, json
    private String valueType;
    // 事件发起的时间戳
    public long timestamp;
    private String stringValue;
    // 保存Java int
    private int value = 0;
    private Map<String, Object> jsonValue;
    // 上报接口路径
    private String endpoint;
    private String key;

    // 1：崩溃；2：自定义事件 3:关卡事件 4:时长
    private int eventType = -1;

    // 关卡事件参数
    private int levelId; // 关卡id
    private ActionStatus levelStatus; // 开始，完成，失败
    private long duration; // 关卡用时
    private String module;

    /**
     * Leaves eventType at -1, so toJson takes the generic branch and omits event_value_type and
     * event_type.
     */
    AnalyticsEvent() {
        // 缺省时间
        timestamp = System.currentTimeMillis();
    }


    /**
     * Example: new AnalyticsEvent("sys_event_duration", 120) takes the first branch and yields
     * event_type 4, duration 120, the current ApiHelper.sessionId and time.
     */
    public JSONObject toJson(){
        try {
            JSONObject data = new JSONObject();

            if(this.eventType == 4 && key.equals("sys_event_duration")) {
                data.put("event_type",eventType);
                data.put("duration",value);
                data.put("session_id",ApiHelper.sessionId);

            } else if(this.eventType == 1 && key.equals("sys_event_crash")){
                data.put("event_type",eventType);
                // Crash records expect the map to hold error and error_stack entries; the toString
                // of each is sent.
                data.put("error",jsonValue.get("error").toString());
                data.put("error_stack",jsonValue.get("error_stack").toString());

            } else  if(eventType == 3){
                data.put("event_type",eventType);
                data.put("level_id",levelId);
                data.put("status",levelStatus.code);
                // A level duration is sent only for FAIL or SUCCESS, so any other status carries
                // none.
                if(levelStatus == ActionStatus.FAIL || levelStatus == ActionStatus.SUCCESS)
                    data.put("duration",duration);
                if(!ApiHelper.isBlank(module)) data.put("module",module);
            }else {
                if (!ApiHelper.isBlank(key)) data.put("event_key", key); /* 事件名称 */

                // Value types int, string and json add event_value; the key-only constructor uses
                // "0", which matches none of them, so those events carry no event_value.
                if (valueType == "int") {
                    data.put("event_value", Integer.toString(value));
                } else if (valueType == "string") {
                    data.put("event_value", stringValue);
                } else if (valueType == "json") {
                    data.put("event_value", new JSONObject(jsonValue));
                }

                if(eventType > -1) {
                    data.put("event_value_type", ApiHelper.dataType(valueType)); /* 事件值类型 */
                    data.put("event_type", eventType);
                }
            }

            data.put("time",timestamp);
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    // app事件
    public AnalyticsEvent(String key) {
        // The key-only constructor is the only one that sets endpoint; plainKey returns the key
        // unchanged.
        eventType = 2;
        valueType = "0";
        combinedKey = EventKeys.plainKey(key);
        endpoint = "ae/v2/event";
        this.key = key;
        // 创建事件的当前时间戳
        timestamp = System.currentTimeMillis();
    }

    // 记录字符串值的事件
    public AnalyticsEvent(String key, String stringValue) {
        eventType = 2;
        valueType = "string";
        combinedKey = EventKeys.buildStringKey(key, stringValue);
        this.key = key;
        this.stringValue = stringValue;
        // 创建事件的当前时间戳
        timestamp = System.currentTimeMillis();
    }

    // 记录整数值的事件
    public AnalyticsEvent(String key, int value) {
        // Only the key sys_event_duration turns an int event into a duration record; any other key
        // stays a custom event.
        if(key.equals("sys_event_duration"))
             eventType = 4;
       else
            eventType = 2;
        valueType = "int";
        combinedKey = EventKeys.buildIntKey(key, value);
        this.key = key;
        this.value = value;
        // 创建事件的当前时间戳
        timestamp = System.currentTimeMillis();
    }

    // 记录JSON值的事件
    public AnalyticsEvent(String key, Map value){
        // Likewise, only sys_event_crash turns a map event into a crash record.
        if(key.equals("sys_event_crash"))
             //崩溃日志
             eventType = 1;
         else
             eventType = 2;
        valueType = "json";
        combinedKey = EventKeys.buildJsonKey(key, value);
        this.key = key;
        this.jsonValue = value;
        // 创建事件的当前时间戳
        timestamp = System.currentTimeMillis();
    }

    // 关卡埋点
    public AnalyticsEvent(int level, ActionStatus status, long duration) {
        // Level events set no value type; their combinedKey is the level number joined to the
        // status code.
        eventType = 3;
        combinedKey = EventKeys.buildLevelKey(level, status);
        this.levelId = level;
        this.levelStatus = status;
        this.duration = duration;
        // 创建事件的当前时间戳
        timestamp = System.currentTimeMillis();
    }

    public AnalyticsEvent(int level, ActionStatus status, long duration,String module) {
        eventType = 3;
        combinedKey = EventKeys.buildLevelKey(level, status);
        this.levelId = level;
        this.levelStatus = status;
        this.duration = duration;
        this.module = module;
        // 创建事件的当前时间戳
        timestamp = System.currentTimeMillis();
    }

}
