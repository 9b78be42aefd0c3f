/*
 * Supplies app-level report fields: transform adds them to a parameter map it is handed, while
 * buildUserParams builds a fresh map of user properties that also carries the register date.
 * Values come from the package manager, the injected PreferenceStore, SdkConfig2 and static
 * ApiHelper fields such as country, which another provider assigns, so those fields are only as
 * current as their last assignment. A local UUID is created on first request and persisted so
 * later reports reuse it.
 */
package com.obrira.statistics.device;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import com.obrira.statistics.SdkConfig2;
import com.obrira.statistics.filter.ParamsProvider;
import com.obrira.statistics.prefs.PreferenceStore;
import com.obrira.statistics.core.ApiHelper;

/**
 * 应用参数
 */
public class AppInfoParams extends ParamsProvider {

    private final PreferenceStore storage;
    private final Context context;

    public AppInfoParams(PreferenceStore storage, Context context) {
        this.storage = storage;
        this.context = context;
    }

    private String getAppVersionName() {
        try {
            // Flag 0 requests basic package info; versionName comes from the app's manifest.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup fails, giving an empty version name.
        return "";
    }

    private long getRegisterDate()  {
       // -1 marks that no register date has been stored.
       return storage.getLong("YzRegisterDate", -1L);
    }

    private int getReferenceId()  {
        // -1 is reported as uid when no reference id has been stored.
        return storage.getInt("YzReferenceId", -1);
    }

    /**
     * Mutates and returns the same map it receives; the ad callback data is added only when it is
     * stored and non-blank.
     */
    @Override
    public Map<String, Object> transform(Map<String, Object> params) {
        /* SDK版本号 */
        params.put("sdk_version", getSdkVersion());
        /* 业务uid */
        params.put("uid",getReferenceId());
        /* 本地生成唯一id */
        params.put("uuid",getLocalUuid());
        /* app版本号 */
        params.put("app_version",getAppVersionName());
        /* 业务appid */
        params.put("app_id",ApiHelper.appId);
        /* 业务渠道 */
        params.put("channel",ApiHelper.channel);
        /* 国家 */
        params.put("country",ApiHelper.country);
        /* 是是否加密上报数据体 */
        params.put("is_aes",true);

        // 广告回调参数
        String supersonic_data = storage.getString("callbak_data", "");
        if (!ApiHelper.isBlank(supersonic_data))
            params.put("callbak_data", supersonic_data);
        return params;
    }


    /* 个人属性 individual user properties */
    public Map<String, Object> buildUserParams() {
        // Unlike transform, this starts from an empty map, so the caller gets only these user
        // properties.
        Map<String, Object> params = new HashMap();
        /* SDK版本号 */
        params.put("sdk_version", getSdkVersion());
        /* 业务uid */
        params.put("uid",getReferenceId());
        /* 本地生成唯一id */
        params.put("uuid",getLocalUuid());
        /* app版本号 */
        params.put("app_version",getAppVersionName());
        /* 业务appid */
        params.put("app_id",ApiHelper.appId);
        /* 业务渠道 */
        params.put("channel",ApiHelper.channel);
        /* 国家 */
        params.put("country",ApiHelper.country);

        /* 首次打开时间戳 */
        params.put("register_date",getRegisterDate());
        /* 是是否加密上报数据体 */
        params.put("is_aes",true);

        // 广告回调参数
        String supersonic_data = storage.getString("callbak_data", "");
        if (!ApiHelper.isBlank(supersonic_data))
            params.put("callbak_data", supersonic_data);
        return params;
    }

    public String getLocalUuid() {
        String localUuid;
        String localUuidKey = "YzAndroidLocalUUID";
        String localUuidInPrefs = storage.getString(localUuidKey,null);

        // A null or blank stored value both count as missing, so a new id is generated and saved
        // before it is returned, and later calls read that saved id back.
        if(ApiHelper.isBlank(localUuidInPrefs)) {
            localUuid = ApiHelper.generateRequestId();
            storage.putString(localUuidKey, localUuid);
        } else {
            localUuid = localUuidInPrefs;
        }
        return localUuid;
    }

    public  String getSdkVersion() {
        // Falls back to 1.0.0 when the configured version is null or empty.
        if (SdkConfig2.sdkVersion == null || SdkConfig2.sdkVersion.isEmpty()) {
            return "1.0.0";
        } else {
            return SdkConfig2.sdkVersion;
        }
    }
}
