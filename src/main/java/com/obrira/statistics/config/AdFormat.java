/*
 * Ad placement formats, each with a fixed integer code. The codes run 1 to 14 in declaration order
 * without gaps, so each code is ordinal() plus one: BANNER has ordinal 0 and code 1.
 * EventDispatcher passes a format into each AdEvent it records.
 */
package com.obrira.statistics.config;

public enum AdFormat {
    BANNER(1),                          // 横幅
    INTERSTITIAL(2),                    // 插页
    REWARD_VIDEO(3),                    // 奖励视频
    SPLASH(4),                          // 开屏
    NATIVE_BANNER(5),                   // 原生横幅
    NATIVE_INTERSTITIAL(6),             // 原生插页
    NATIVE_ICON(7),                     // 原生图标
    INTERSTITIAL_VIDEO(8),              // 插页视频
    NATIVE(9),                          // 原生
    NATIVE_TEMPLATE(10),                // 原生模板
    NATIVE_SPLASH(11),                  // 原生开屏
    NATIVE_TEMPLATE_SPLASH(12),         // 原生模板开屏
    NATIVE_TEMPLATE_INTERSTITIAL(13),   // 原生模板插页
    NATIVE_TEMPLATE_BANNER(14);         // 原生模板横幅

    public int code;

    AdFormat(int code) {
        this.code = code;
    }
}
