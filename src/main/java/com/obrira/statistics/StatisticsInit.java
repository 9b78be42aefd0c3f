/*
 * Public entry point. It needs a context and a non-blank key and secret. It initialises ApiHelper
 * first, because SdkConfig2.init reads ApiHelper.context.
 */
package com.obrira.statistics;

import android.content.Context;

import com.obrira.statistics.core.ApiHelper;

public class StatisticsInit {
   public static void init(Context context, String appKey, String appSecret) {
      if(context != null && !ApiHelper.isBlank(appKey) && !ApiHelper.isBlank(appSecret)) {
         ApiHelper.init(context, appKey, appSecret);
         EventDispatcher.init(context);
         SdkConfig2.init();
      }

   }

   public static void initWithDebug(Context context, String appKey, String appSecret, boolean enableReport) {
      // The flag is set even if init then rejects the arguments.
      ApiHelper.reportEnabled = enableReport;
      init(context, appKey, appSecret);
   }
}
