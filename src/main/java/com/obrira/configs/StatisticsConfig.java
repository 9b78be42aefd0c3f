/*
 * One statistics SDK entry, the type StatisticsHandler.applyStatisticsConfig accepts.
 */
package com.obrira.configs;

import androidx.annotation.Keep;

@Keep
public
class StatisticsConfig {
    public String id;
    public int index;
    public String path;
    public String name;

    public StatisticsConfig() {}
}
