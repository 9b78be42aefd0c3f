package com.obrira.statistics.config;

/**
 * Session timeout of 90000 ms, i.e. 90 s.
 */
public class TimeoutConfig {
    /** The session timeout period */
    public static long sessionTimeoutMs = 90000;
}
