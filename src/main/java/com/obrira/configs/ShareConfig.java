/*
 * One share SDK entry from SdkConfig.shareConfig: id, path and name.
 */
package com.obrira.configs;

import androidx.annotation.Keep;

@Keep
public
class ShareConfig {
    public int id;
    public String path;
    public String name;

    public ShareConfig() {}
}
