/*
 * One push SDK entry, the element type of SdkConfig.pushConfig and the argument to
 * PushHandler.registerPush. Public fields and a no-arg constructor let it be filled field by
 * field.
 */
package com.obrira.configs;

import androidx.annotation.Keep;

@Keep
public
class PushConfig {
    public String key;
    public String secret;
    public String path;
    public String name;
    public String sources_package;
    public String mi_id;
    public String mi_key;
    public String oppo_key;
    public String oppo_secret;

    public PushConfig() {}

    /**
     * Prints every field, including secret and the vendor keys; unset fields show as 'null'.
     */
    @Override public String toString() {
        return "PushConfig{" + "key='" + key + '\'' + ", secret='" + secret + '\'' + ", path='" + path + '\'' +
                ", name='" + name + '\'' + ", sources_package='" + sources_package + '\'' + ", mi_id='" + mi_id + '\'' +
                ", mi_key='" + mi_key + '\'' + ", oppo_key='" + oppo_key + '\'' + ", oppo_secret='" + oppo_secret + '\'' +
                '}';
    }
}
