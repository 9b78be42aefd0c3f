/*
 * Adds device, OS, display and locale fields to a report's parameter map, read from
 * android.os.Build, the context's resources and the default TimeZone and Locale. transform also
 * copies the resolved country into the shared ApiHelper.country that AppInfoParams reports. A
 * device matched by the emulator checks gets one extra field.
 */
package com.obrira.statistics.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import com.obrira.statistics.filter.ParamsProvider;
import com.obrira.statistics.core.ApiHelper;

/**
 * 设备信息参数
 */
public class DeviceInfoParams extends ParamsProvider {
    private final Context context;

    public DeviceInfoParams(Context context) {
        this.context = context;
    }

    private int getVersionCode() {
        try {
            // versionCode is the manifest's integer version; -1 below stands for a failed lookup.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    private String getPackageName() {
        return context.getPackageName() ;
    }

    public static String getDeviceName() {
        // String.valueOf turns a null Build field into the text "null" instead of putting null
        // into the map.
        return String.valueOf(Build.DEVICE);
    }


    public static int getSdkVersion() {
        // Reports the API level as an integer, not the release string, which transform sends
        // separately as os_version_release.
        return Build.VERSION.SDK_INT;
    }

    public static boolean isEmulator() {
        // Any single match is enough: a generic or unknown fingerprint, an emulator model name, a
        // Genymotion manufacturer, a generic brand together with a generic device, or a google_sdk
        // product.
        if (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the same map it was given after adding the fields; screen width and height are
     * pixels from the current display metrics.
     */
    @Override
    public Map<String, Object> transform(Map<String, Object> params) {
        // 包名
        params.put("pkg", getPackageName());
        // 操作系统名称
        params.put("os", "Android");
        // App版本
        params.put("app_version_code", getVersionCode());
        // 操作系统版本
        params.put("os_version", getSdkVersion());
        // 设备代号
        params.put("device",getDeviceName());
        // 设备制造商
        params.put("device_manufactory",  String.valueOf(Build.MANUFACTURER));
        // 设备型号
        params.put("device_model", String.valueOf(Build.MODEL));
        // 设备品牌
        params.put("device_brand",  String.valueOf(Build.BRAND));
        // 设备名称
        params.put("device_product", String.valueOf(Build.PRODUCT));



        // App屏幕宽度
        params.put("screen_width", context.getResources().getDisplayMetrics().widthPixels);
        // App屏幕高度
        params.put("screen_height", context.getResources().getDisplayMetrics().heightPixels);
        // App语言
        params.put("language", context.getResources().getConfiguration().locale.getLanguage());

        // Android 版本
        params.put("os_version_release", String.valueOf(Build.VERSION.RELEASE));
        // App国家
        params.put("country", context.getResources().getConfiguration().locale.getCountry());
        // Stores the country globally so AppInfoParams can report it; transform must run before
        // AppInfoParams does for that value to be set.
        ApiHelper.country = String.valueOf(params.get("country"));

        // 系统内部构建
        params.put("build_id", String.valueOf(Build.ID));
        // 时区
        params.put("timezone", TimeZone.getDefault().getID());
        // 语言
        params.put("locale", Locale.getDefault().toString());

        // device_info appears only on a detected emulator, with the value "true"; on other devices
        // the key is absent.
        if(isEmulator())
            params.put("device_info", String.valueOf(isEmulator()));

        return params;
    }
}
