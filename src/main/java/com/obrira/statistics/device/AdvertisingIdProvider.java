/*
 * Returns the device advertising ID, preferring the value cached in ApiHelper and otherwise
 * querying the Play services AdvertisingIdClient by reflection, so the app needs no compile-time
 * link to that class. A fetched non-blank ID is written back to the cache for later calls. The
 * lookup blocks and retries only on I/O or repairable Play services failures.
 */
package com.obrira.statistics.device;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesRepairableException;

import com.obrira.statistics.ReflectUtils;
import com.obrira.statistics.core.ApiHelper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

/**
 * 广告id
 */
public class AdvertisingIdProvider {
    public static String getAdvertisingId(Context context) throws Exception {
        String gaid = ApiHelper.getGaid();

        if (ApiHelper.isBlank(gaid)) {
            Object advertisingIdInfo = fetchAdInfo(context);
            if (advertisingIdInfo != null) {
                // getId is also invoked reflectively on whatever object getAdvertisingIdInfo
                // returned.
                gaid = (String) ReflectUtils.invokeMethod(advertisingIdInfo, "getId", null);

                if(!ApiHelper.isBlank(gaid))
                   ApiHelper.setGaid(gaid);
            }
        }
        return gaid;
    }

    /**
     * 阻塞调用，最多尝试3次
     */
    private static Object fetchAdInfo(Context context) {
        return fetchAdInfoWithRetry(context, 3);
    }

    private static Object fetchAdInfoWithRetry(Context context, int retries) {
        // Recursion ends here; starting from 3, the count allows at most three attempts before
        // null is returned.
        if (retries <= 0) {
            return null;
        }

        Object advertisingIdInfo = null;
        try {
            advertisingIdInfo = ReflectUtils
                    .invokeStatic("com.google.android.gms.ads.identifier.AdvertisingIdClient", "getAdvertisingIdInfo", new Class[]{Context.class},
                            context);

        } catch (Exception e) {
            // 收到 IOException 或可修复的 Play 服务异常时重试
            if (e instanceof InvocationTargetException) {
                Throwable cause = ((InvocationTargetException) e).getTargetException();
                // Any other failure, including an exception not wrapped in
                // InvocationTargetException, stops retrying and leaves the result null.
                if (cause instanceof IOException || cause instanceof GooglePlayServicesRepairableException) {
                    advertisingIdInfo = fetchAdInfoWithRetry(context, retries - 1);
                }
            }
        }
        return advertisingIdInfo;
    }
}
