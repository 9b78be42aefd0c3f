/*
 * One pay SDK entry, the element type of SdkConfig.payConfig and the argument to
 * PayHandler.startPay; toString prints all four fields.
 */
package com.obrira.configs;

import androidx.annotation.Keep;

@Keep
public
class PayConfig {
    public int id;
    public String path;
    public String name;
    public String key;

    public PayConfig() {}

    @Override public String toString() {
        return "PayConfig{" + "id=" + id + ", path='" + path + '\'' + ", name='" + name + '\'' + ", key='" + key +
                '\'' + '}';
    }
}
