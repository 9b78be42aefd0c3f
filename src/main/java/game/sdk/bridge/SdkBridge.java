/*
 * Gives the game one static entry point for the ad, analytics, lifecycle, device and configuration
 * features behind SdkManager, and holds no state of its own. Most methods pass their arguments
 * straight through to a single SdkManager call. A few do light shaping first: level-event
 * overloads map the strings "start", "complete" and "fail" onto ActionStatus values, double
 * overloads truncate to int, and the JSON event method unpacks a JSON object into a map before
 * reporting it.
 */
package game.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.obrira.ads.DebugLog;
import com.obrira.bridge.InitConfig;
import com.obrira.bridge.SdkCallback;
import com.obrira.bridge.SdkListener;
import com.obrira.bridge.SdkOptions;
import com.obrira.jni.SdkManager;
import com.obrira.statistics.config.ActionStatus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sdk接口
 */
@Keep
public class SdkBridge {
    /**
     * Returns the canonical name of this class, game.sdk.bridge.SdkBridge, taken from the class
     * literal so it follows the package and class declarations.
     */
    public static String getClassName() {
        return SdkBridge.class.getCanonicalName();
    }

    /**
     * 显示插屏
     */
    public static void showInterstitial() {
        SdkManager.showInterstitial();
    }

    /**
     * 显示视频广告
     */
    public static void showVideo() {
        SdkManager.showVideo();
    }

    /**
     * 显示视频广告 带参数
     */
    public static void showVideo(String configName) {
        SdkManager.showVideo();
    }

    /**
     * 显示全屏视频
     */
    public static void showFullScreenVideo() {
        SdkManager.showFullScreenAd();
    }

    /**
     * 显示Banner
     */
    public static void showBanner(String configName) {
        SdkManager.showBanner(configName);
    }

    /**
     * 隐藏Banner
     */
    public static void hideBanner(String configName) {
        SdkManager.hideBanner(configName);
    }

    /**
     * 隐藏Banner 带参数
     */
    public static void hideBanner(double configName) {
        SdkManager.hideBanner("");
    }

    /**
     * 显示原生广告
     */
    public static void showNativeIcon(String configName) {
        SdkManager.showNativeIcon(configName);
    }

    /**
     * 将参数转交给 SDK
     */
    public static void emitEvent(String orientation) {
        SdkManager.setOrientation(orientation);
    }

    /**
     * 隐藏原生广告
     */
    public static void hideNativeIcon() {
        SdkManager.hideFloatIconAll();
    }

    /**
     * 显示误点
     */
    public static void showRemoveAdWiget(String configName) {
        SdkManager.showRemoveAdWidget(configName);
    }

    /**
     * 隐藏误点
     */
    public static void hideRemoveAdWiget() {
        SdkManager.hideRemoveAdWidget();
    }

    /**
     * 显示盒子按钮
     */
    public static void showGameBoxBtn(String configName) {
        SdkManager.showGameBoxButton(configName);
    }

    /**
     * 隐藏盒子按钮
     */
    public static void hideGameBoxBtn() {
        SdkManager.hideGameBoxButton();
    }

    /**
     * Passes all five arguments through unchanged to SdkManager.init; this class keeps no
     * reference to any of them.
     */
    public static void init(Context context, InitConfig initConfig, SdkListener sdkListener, SdkCallback sdkCallback, SdkOptions sdkOptions) {
        SdkManager.init(context, initConfig, sdkListener, sdkCallback, sdkOptions);
    }

    /**
     * Takes the application context and forwards it to SdkManager.onApplicationCreate.
     */
    public static void doApplication(Context application) {
        SdkManager.onApplicationCreate(application);
    }

    /**
     * Forwards the three activity-result values to SdkManager in the same order.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        SdkManager.dispatchActivityResult(requestCode, resultCode, data);
    }

    public static void doNewIntent(Intent intent) {
        SdkManager.dispatchNewIntent(intent);
    }

    /**
     * Activity生命周期 start
     */
    public static void doStart() {
        SdkManager.dispatchStart();
    }

    /**
     * Activity生命周期 pause
     */
    public static void doPause() {
        SdkManager.dispatchPause();
    }

    /**
     * Activity生命周期 resume
     */
    public static void doResume() {
        SdkManager.dispatchResume();
    }

    /**
     * Activity生命周期 destroy
     */
    public static void doDestroy() {
        SdkManager.dispatchDestroy();
    }

    /**
     * Activity生命周期 restart
     */
    public static void doRestart() {
        SdkManager.dispatchRestart();
    }

    /**
     * Activity生命周期 stop
     */
    public static void doStop() {
        SdkManager.dispatchStop();
    }

    /**
     * 显示悬浮图标
     */
    public static void showFloatIcon(int x, int y) {
        // The int and float overloads both call showFloatIconFloat, while the double overload
        // calls showFloatIconDouble.
        SdkManager.showFloatIconFloat(x, y);
    }

    /**
     * 显示悬浮图标
     */
    public static void showFloatIcon(float x, float y) {
        SdkManager.showFloatIconFloat(x, y);
    }

    /**
     * 显示悬浮图标
     */
    public static void showFloatIcon(double x, double y) {
        SdkManager.showFloatIconDouble(x, y);
    }

    /**
     * 隐藏悬浮图标
     */
    public static void hideFloatIcon() {
        SdkManager.hideFloatIcon();
    }

    /**
     * 显示隐私协议弹框
     */
    public static void showPrivacyAgreement() {
        SdkManager.showPrivacyDialog();
    }

    /**
     * Toast提示
     */
    public static void showToast(String msg) {
        SdkManager.showToast(msg);
    }

    /**
     * 跳转更多游戏
     */
    public static void showMutualGame() {
        SdkManager.gotoMutualIntent();
    }

    /**
     * 显示原生更多游戏
     */
    public static void showNativeMoreGame() {
        SdkManager.showNativeMoreGame();
    }

    /**
     * 游戏退出
     */
    public static void gameExit() {
        SdkManager.dispatchGameExit();
    }

    /**
     * 震动 LongVibrator
     */
    public static void vibrateLong() {
        SdkManager.vibrateLong();
    }

    /**
     * 震动 ShortVibrator
     */
    public static void vibrateShort() {
        SdkManager.vibrateShort();
    }

    /**
     * 跳转好评
     */
    public static void jumpToHp() {
        SdkManager.openMarketForApp();
    }

    /**
     * 是否展示Log日志
     */
    public static void isLog(Boolean isShow) {
        SdkManager.hasConfigKey("yz_debug_log");
        // Writes the static DebugLog.panelEnabled flag, so the setting applies to every later
        // reader of that field, not only to this call.
        DebugLog.panelEnabled = isShow;
    }

    /**
     * 判断有无网络
     */
    public static boolean isNetworkAvailable() {
        return SdkManager.isNetworkConnected();
    }

    /**
     * 设置网络方法
     */
    public static void setNetworkMethod() {
        SdkManager.openWirelessSettings();
    }

    /**
     * 获取本地配置
     */
    public static String getLocalConfig() {
        // Returns whatever configuration string SdkManager.getConfigJson produces; this method
        // does not parse or check it.
        return SdkManager.getConfigJson();
    }

    /**
     * 本地保存ALL配置
     */
    public static void setLocalConfig(String configString) {
        // Hands the whole configuration string to SdkManager.loadRemoteConfig without parsing or
        // checking it.
        SdkManager.loadRemoteConfig(configString);
    }

    /**
     * 购买意图请求
     */
    public static void purchaseIntentReq(String configName) {
        SdkManager.notifyPayModule(configName);
    }

    /**
     * 上报
     */
    public static void umaTrackEvent(String amount, String result, String distinctId) {
        // Passes the amount, result and id strings to SdkManager.onPayResult in the same order.
        SdkManager.onPayResult(amount, result, distinctId);
    }

    /**
     * 设置游戏横竖屏
     */
    public static void setOrientation(String orientation) {
        SdkManager.lockOrientation(orientation);
    }

    /**
     * 显示开屏
     */
    public static void showSplash() {
        SdkManager.showSplash();
    }

    /**
     * 隐藏开屏
     */
    public static void hideSplash() {
        SdkManager.hideSplash();
    }

    /**
     * 实名认证（空实现）
     */
    public static void showRealNameAuthPanel(String idcardno) {
    }

    public static void realNameAuthResult(String thirdcode) {
    }

    // 关卡埋点
    public static void eventLevel(int event, String type) {
        // Matching is exact and case-sensitive: "start" maps to START, "complete" to SUCCESS and
        // "fail" to FAIL. Any other type string is ignored without reporting anything, and a null
        // type throws NullPointerException from the String switch.
        switch (type) {
            case "start":
                SdkManager.reportLevelEvent(event, ActionStatus.START);
                break;
            case "complete":
                SdkManager.reportLevelEvent(event, ActionStatus.SUCCESS);
                break;
            case "fail":
                SdkManager.reportLevelEvent(event, ActionStatus.FAIL);
                break;
            default:
                break;
        }
    }

    public static void eventLevel(int event, String type, String msg) {
        // Uses the same type-to-ActionStatus mapping as the two-argument overload, but reports
        // through reportStatEventWithMsg so that msg travels with the event.
        switch (type) {
            case "start":
                SdkManager.reportStatEventWithMsg(event, ActionStatus.START, msg);
                break;
            case "complete":
                SdkManager.reportStatEventWithMsg(event, ActionStatus.SUCCESS, msg);
                break;
            case "fail":
                SdkManager.reportStatEventWithMsg(event, ActionStatus.FAIL, msg);
                break;
            default:
                break;
        }
    }

    public static void eventLevel(double event, String type) {
        switch (type) {
            case "start":
                // The (int) cast truncates toward zero, so 3.9 becomes 3 and -1.5 becomes -1. NaN
                // becomes 0, and values outside the int range clamp to Integer.MAX_VALUE or
                // Integer.MIN_VALUE.
                SdkManager.reportLevelEvent((int) event, ActionStatus.START);
                break;
            case "complete":
                SdkManager.reportLevelEvent((int) event, ActionStatus.SUCCESS);
                break;
            case "fail":
                SdkManager.reportLevelEvent((int) event, ActionStatus.FAIL);
                break;
            default:
                break;
        }
    }

    public static void reportLevel(String status, int level) {
        // Unlike eventLevel, the status string is passed through raw and not mapped to an
        // ActionStatus.
        SdkManager.reportStatus(status, level);
    }

    public static void reportLevel(int level, String status, String msg) {
        // This overload takes the level first and goes to reportTaskStatus, a different SdkManager
        // call from the two-argument form.
        SdkManager.reportTaskStatus(level, status, msg);
    }

    public static void eventWithName(String eventName) {
        // Forwards only the event name, through SdkManager.reportAdShown.
        SdkManager.reportAdShown(eventName);
    }

    // 自定义事件：Int 值
    public static void eventWithNameAndIntValue(String name, int value) {
        SdkManager.reportIntEvent(name, value);
    }

    // 自定义事件：数值取整后按 Int 上报
    public static void eventWithNameAndIntValue(String name, double value) {
        // Truncates toward zero before reporting, so 2.7 is reported as 2 and -2.7 as -2.
        SdkManager.reportIntEvent(name, (int) value);
    }

    // 自定义事件：String 值
    public static void eventWithNameAndStringValue(String eventName, String eventValue) {

        SdkManager.reportStringEvent(eventName, eventValue);
    }

    // 自定义事件：JSON 值，解析为键值对后上报
    public static void eventWithNameAndJsonValue(String eventName, String eventValue) {
        try {
            Map<String, Object> objMap = new HashMap<>();
            // Throws JSONException unless eventValue is a JSON object. The catch below then logs
            // the stack trace and nothing is reported.
            JSONObject jsonObject = new JSONObject(eventValue);
            Iterator<String> keysItr = jsonObject.keys();
            while (keysItr.hasNext()) {
                String key = keysItr.next();
                // Values keep the types JSONObject gives them. For example,
                // {"coins":5,"mode":"hard"} yields coins mapped to the Integer 5 and mode to
                // "hard". Nested objects and arrays stay as JSONObject and JSONArray, and a JSON
                // null becomes JSONObject.NULL.
                Object value = jsonObject.get(key);
                objMap.put(key, value);
            }
            // Only reached when parsing succeeds. An empty object {} still reports the event, with
            // an empty map. Key order is not kept because the map is a HashMap.
            SdkManager.reportEventWithParams(eventName, objMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideNavbar(Activity activity) {
        // Forwards the activity to SdkManager.setImmersiveMode.
        SdkManager.setImmersiveMode(activity);
    }

    public static void fullScreen(Activity activity) {
        // Forwards the activity to SdkManager.enableCutoutDisplay.
        SdkManager.enableCutoutDisplay(activity);
    }
}
