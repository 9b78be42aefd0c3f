/*
 * Level progress states with codes 1 to 4; START restarts EventDispatcher's level timer.
 */
package com.obrira.statistics.config;

public enum ActionStatus {

    START(1),       // 开始
    SUCCESS(2),     // 成功
    FAIL(3),        // 失败
    SKIP(4);        // 跳过

    public int code;

    ActionStatus(int code) {
        this.code = code;
    }
}
