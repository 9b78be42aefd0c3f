/*
 * Drives SDK start-up. init wires the shared preferences, config store, duration tracking and
 * lifecycle tracker from ApiHelper's context, then posts a login onto a background AsyncTask. The
 * login sends the collected device, network and app parameters and may parse the reply as config.
 * It stores the returned user id and registration date, then sets initFinished and loginDone.
 * After a successful login, the event timers start and the advertising id is reported through
 * GaidReportTask until a report succeeds.
 */
package com.obrira.statistics;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import com.obrira.statistics.config.ConfigManager;
import com.obrira.statistics.core.ApiHelper;
import com.obrira.statistics.core.HttpPoster;
import com.obrira.statistics.device.AdvertisingIdProvider;
import com.obrira.statistics.device.AppInfoParams;
import com.obrira.statistics.device.DeviceInfoParams;
import com.obrira.statistics.device.NetworkInfoParams;
import com.obrira.statistics.filter.MapTransformer;
import com.obrira.statistics.event.AppLifecycleTracker;
import com.obrira.statistics.prefs.PreferenceStore;
import com.obrira.statistics.prefs.SharedPrefsStore;

public class SdkConfig2 {
   /**
    * Written in onPostExecute under its own monitor; true only after a login reply carried a uid.
    */
   public static final AtomicBoolean loginDone = new AtomicBoolean(false);
   /**
    * Becomes true when any login attempt completes, success or not. setInitCallback uses it to
    * fail callbacks registered late.
    */
   public static boolean initFinished = false;
   public static String sdkVersion = "2.2.1";
   /**
    * Non-null while a login is in flight, which stops startLoginTask from starting a second one;
    * onPostExecute clears it.
    */
   public static AsyncTask loginTask = null;
   private static Context appContext;
   private static List<MapTransformer> collectors;
   private static InitCallback initCallback;
   private static ConfigManager configStore;
   private static PreferenceStore prefs;
   private static boolean callbacksRegistered = false;
   private static boolean initialized = false;
   private static int retryCount = 0;
   /**
    * Created in init and null before it, so startLoginAsync and LoginTask need init to have run.
    */
   private static Object initLock;

   /**
    * Unlike applyStoredCollectors, this applies only an app-info collector, built fresh on each
    * call.
    */
   private static void applyCollectors(Map params) {
      ArrayList list = new ArrayList();
      list.add(new AppInfoParams(new SharedPrefsStore(appContext), appContext));
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         ((MapTransformer)iterator.next()).transform(params);
      }

   }

   private static void applyStoredCollectors(Map params) {
      Iterator iterator = collectors.iterator();

      while(iterator.hasNext()) {
         ((MapTransformer)iterator.next()).transform(params);
      }

   }

   /**
    * Does nothing while EventDispatcher throttles "connect" or a login is already running.
    */
   public static void startLoginTask() {
      if(!EventDispatcher.isThrottled("connect") && loginTask == null) {
         loginTask = (new SdkConfig2.LoginTask()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      }
   }

   /**
    * A collector failure is printed and swallowed, and the map keeps whatever entries were filled
    * before it.
    */
   private static Map fillCommonParams(Map params) {
      try {
         applyCollectors(params);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return params;
   }

   /**
    * Before init, collectors is null, so the iteration throws, the fill catches it, and an empty
    * map comes back.
    */
   public static Map<String, Object> getStoredParams() {
      return fillStoredParams(new HashMap());
   }

   private static Map fillStoredParams(Map params) {
      try {
         applyStoredCollectors(params);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return params;
   }

   /**
    * If config already holds app data, the callback gets onSuccess at once and is dropped.
    * Otherwise it is kept, and if a login already finished it also gets onError.
    */
   public static void setInitCallback(InitCallback callback) {
      initCallback = callback;
      if(callback == null || configStore == null || configStore.getAppData() == null) {
         if(initFinished && initCallback != null) {
            initCallback.onError("SDK初始化失败！");
         }
      } else {
         initCallback.onSuccess(configStore.getAppData());
         initCallback = null;
      }

   }

   private static List<MapTransformer> createCollectors(Context context) {
      ArrayList list = new ArrayList();
      list.add(new DeviceInfoParams(context));
      list.add(new NetworkInfoParams(context));
      list.add(new AppInfoParams(new SharedPrefsStore(context), context));
      return list;
   }

   public static Map<String, Object> getCommonParams() {
      return fillCommonParams(new HashMap());
   }

   public static Map getAppParams(Context context) {
      return new AppInfoParams(new SharedPrefsStore(context), context).buildUserParams();
   }

   /**
    * Runs once. While ApiHelper.context is null it does nothing and leaves initialized false, so a
    * later call can still succeed.
    */
   public static void init() {
      if(!initialized) {
         Context context = ApiHelper.context;
         if(context != null) {
            appContext = context;
            initialized = true;
            initLock = new Object();
            if(collectors == null) {
               collectors = createCollectors(appContext);
            }

            if(prefs == null) {
               prefs = new SharedPrefsStore(appContext);
            }
            DurationManager.getInstance().prefs = prefs;
            // The run clock starts here, so recordRunDuration measures from SDK init.
            DurationManager.getInstance().resumeTime = System.currentTimeMillis();

            if(configStore == null) {
               configStore = new ConfigManager(prefs);
            }

            EventDispatcher.setConfig(configStore);
            if(!callbacksRegistered) {
               registerActivityCallbacks(appContext);
            }

            startLoginAsync();
         }
      }

   }

   private static void registerActivityCallbacks(Context context) {
      callbacksRegistered = true;
      // Registration goes through ApiHelper's application, while the tracker itself gets the
      // context.
      Application application = ApiHelper.currentApplication();
      AppLifecycleTracker tracker = new AppLifecycleTracker(context);
      application.registerActivityLifecycleCallbacks(tracker);
   }

   private static void startLoginAsync() {
      ApiHelper.post(new Runnable() {
         public void run() {
            // Holding initLock makes this wait while a LoginTask is inside its request section.
            synchronized(initLock) {
               SdkConfig2.startLoginTask();
            }
         }
      });
   }

   public static void setDebugMode(boolean enabled) {
   }

   /**
    * Posts the advertising id with app parameters to the config host. onPostExecute stores the
    * outcome under yzGaidReportKey, which stops later reports once it is true.
    */
   private static class GaidReportTask extends AsyncTask<Void, Void, Boolean> {
      private Map<String, Object> reportParams;

      private GaidReportTask() {
      }

      protected Boolean doInBackground(Void... params) {
         try {
            // The app id is sent as Basic authorization, base64 URL-safe with no line wrapping.
            String authorization = "Basic " + Base64.encodeToString(ApiHelper.appId.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
            HashMap headers = new HashMap();
            headers.put("Authorization", authorization);
            this.reportParams = new HashMap();
            ArrayList list = new ArrayList();
            list.add(new AppInfoParams(prefs, appContext));
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
               ((MapTransformer)iterator.next()).transform(this.reportParams);
            }

            this.reportParams.put("device_id_type", "gaid");
            this.reportParams.put("device_id", ApiHelper.getGaid());
            String url = ApiHelper.getConfigHost() + "ae/rdid";
            String body = (new HttpPoster()).postForBody(url, this.reportParams, headers);

            try {
               // Any JSON reply with a code field counts as reported, whatever its value. A null
               // or non-JSON body counts as not reported.
               if((new JSONObject(body)).has("code")) {
                  return true;
               }
            } catch (Exception e) {
               return false;
            }

            return false;
         } catch (Exception e) {
            e.printStackTrace();
            return false;
         }
      }

      protected void onPostExecute(Boolean reported) {
         prefs.putBoolean("yzGaidReportKey", reported);
      }
   }

   private static class LoginTask extends AsyncTask<Void, Void, Boolean> {
      private Map<String, Object> loginParams;

      private LoginTask() {
      }

      protected Boolean doInBackground(Void... params) {
         boolean success = false;
         try {
            String authorization = "Basic " + Base64.encodeToString(ApiHelper.appId.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", authorization);
            // initLock is held for the whole request and reply handling, so a concurrent
            // startLoginAsync waits until it finishes.
            synchronized(SdkConfig2.initLock) {
               this.loginParams = SdkConfig2.getStoredParams();
               String url = ApiHelper.getApiHost() + "as/login/v3";
               String body = (new HttpPoster()).postForBody(url, this.loginParams, headers);
               if(body != null) {
                  JSONObject response = new JSONObject(body);
                  // With configState -1, the login reply also serves as config, and a waiting
                  // callback is offered again so it can get onSuccess.
                  if(ApiHelper.configState == -1) {
                     SdkConfig2.configStore.parseConfig(body);
                     if(SdkConfig2.initCallback != null) {
                        SdkConfig2.setInitCallback(SdkConfig2.initCallback);
                     }
                  }

                  // Example: {"code":0,"data":{"uid":7,"d":N}} stores 7 and N. Any other code or a
                  // missing uid leaves success false. A missing "d" throws after the uid is
                  // stored, and the catch returns false.
                  if(response.has("code") && response.getInt("code") == 0 && response.has("data")
                        && response.getJSONObject("data").has("uid")) {
                     SdkConfig2.prefs.putInt("YzReferenceId", response.getJSONObject("data").getInt("uid"));
                     SdkConfig2.prefs.putLong("YzRegisterDate", response.getJSONObject("data").getLong("d"));
                     success = true;
                  }
               }

               return success;
            }
         } catch (Exception e) {
            e.printStackTrace();
            return success;
         }
      }

      protected void onPostExecute(Boolean success) {
         // Runs on the main thread; clearing the task lets startLoginTask run again after either
         // outcome.
         SdkConfig2.loginTask = null;
         SdkConfig2.initFinished = true;
         synchronized(SdkConfig2.loginDone) {
            SdkConfig2.loginDone.set(success);
         }

         if(success) {
            EventDispatcher.startCustomEventTimer();
            EventDispatcher.startAdEventTimer();
            (new Thread(new Runnable() {
               public void run() {
                  try {
                     // The advertising id is looked up off the main thread. The report runs only
                     // for a non-blank id when no earlier report succeeded.
                     String advertisingId = AdvertisingIdProvider.getAdvertisingId(SdkConfig2.appContext);
                     if(ApiHelper.isBlank(advertisingId) || SdkConfig2.prefs.getBoolean("yzGaidReportKey", false)) {
                        return;
                     }

                     (new SdkConfig2.GaidReportTask()).executeOnExecutor(THREAD_POOL_EXECUTOR);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }

               }
            })).start();
         } else if(SdkConfig2.initCallback != null) {
            // Dropping the callback after onError stops it from being told again.
            SdkConfig2.initCallback.onError("服务器请求失败");
            SdkConfig2.initCallback = null;
         }

      }
   }
}
