package com.obrira.configs;

public enum TaskStatus {
    START(1),//开始
    SUCCESS(2),//成功
    FAIL(3),//失败
    SKIP(4);//跳过

    /**
     * Public and not final, so a caller can change a constant's code.
     */
    public int code;

    TaskStatus(int code) {
        this.code = code;
    }
}
