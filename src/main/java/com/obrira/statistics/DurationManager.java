/*
 * Adds the seconds since the current run started to a total stored in preferences and reports that
 * total as a "sys_event_duration" event. SdkConfig2.init sets prefs and resumeTime on the shared
 * instance, so recordRunDuration needs init to have run first.
 */
package com.obrira.statistics;

import com.obrira.statistics.prefs.PreferenceStore;

public class DurationManager {
   private static DurationManager instance;
   PreferenceStore prefs;
   private String tag;
   long pauseTime;
   public long resumeTime;
   long totalDuration;

   public DurationManager() {
      this.tag = "YzAppUseDurationManager";
      this.prefs = null;
      this.pauseTime = 0L;
      this.resumeTime = 0L;
      this.totalDuration = 0L;
   }

   public static synchronized DurationManager getInstance() {
      if(instance == null) {
         instance = new DurationManager();
      }

      return instance;
   }

   public void recordRunDuration() {
      long storedSeconds = this.prefs.getLong("yzAppRunTime", 0L);
      long now = System.currentTimeMillis();
      // Example: 120 stored and resumeTime 45,500 ms ago gives 45 (integer division drops 500 ms),
      // storing 165.
      long elapsedSeconds = (now - this.resumeTime) / 1000L;
      long totalSeconds = storedSeconds + elapsedSeconds;

      try {
         this.prefs.putLong("yzAppRunTime", totalSeconds);
         EventDispatcher.addCustomEventWithValue("sys_event_duration", (int)totalSeconds);
      } catch (Exception e) {
      }

   }
}
