/*
 * Builds combined event keys by joining a name or level number with its value through a dot, e.g.
 * buildIntKey("coins", 5) gives "coins.5"; plainKey returns the key unchanged.
 */
package com.obrira.statistics.event;

import java.util.Map;

import com.obrira.statistics.config.ActionStatus;

/**
 * 事件key构建
 */

public class EventKeys {
    // 关卡开始、成功、失败事件key
    public static String buildLevelKey(int levelNum, ActionStatus status) {
        return levelNum + "." + status.code;
    }

    // 记录整数值的事件
    public static String buildIntKey(String key, int value) {
        return key + "." + Integer.toString(value);
    }

    // 记录字符串值的事件
    public static String buildStringKey(String key, String value) {
        return key + "." + value;
    }

    // 记录JSON值的事件
    public static String buildJsonKey(String key, Map value) {
        // Uses the map's toString, so the key follows the map's iteration order.
        return key + "." + value.toString();
    }

    public static String plainKey(String key) {
        return key;
    }
}
