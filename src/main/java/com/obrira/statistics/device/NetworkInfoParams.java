/*
 * Adds the active connection type to a report's parameter map as net_type, read through
 * ConnectivityManager.
 */
package com.obrira.statistics.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Map;

import com.obrira.statistics.filter.ParamsProvider;

/**
 * 网络信息参数
 */
public class NetworkInfoParams extends ParamsProvider {
    private final Context context;

    public NetworkInfoParams(Context context) {
        this.context = context;
    }

    private String getNetworkType() {
        // Stays empty when there is no connectivity service, no active network, a type other than
        // Wi-Fi or mobile, or when any exception is thrown.
        String netType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        netType = "wifi";
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        netType = "mobile";
                    }
                }
            }
        } catch (Exception e) {
        }
        return netType;
    }

    @Override
    public Map<String, Object> transform(Map<String, Object> params) {
        // Mutates and returns the same map, so this provider can be chained with the others that
        // share it.
        params.put("net_type", getNetworkType()); /* 连接类型 */
        return params;
    }
}
