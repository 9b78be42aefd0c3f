/*
 * Installs a process-wide uncaught-exception handler that turns a crash into a "sys_event_crash"
 * event, records run time and flushes queued events before the process dies. getInstance creates
 * the one instance, whose constructor puts it in front of whatever default handler was already
 * set. On a crash, uncaughtException reports, waits two seconds, passes the crash to the earlier
 * handler if there was one, then kills the process.
 */
package com.obrira.statistics;

import android.content.Context;
import android.os.Process;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import com.obrira.statistics.core.ApiHelper;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
   private static final String TAG = CrashReporter.class.getSimpleName();
   private static CrashReporter instance;
   Context context;
   private Thread.UncaughtExceptionHandler defaultHandler;
   /**
    * Used only by reportCrash to stamp the crash_time field.
    */
   private DateFormat timeFormat = new SimpleDateFormat("yyyy_MM_dd-HH_mm_ss");

   private CrashReporter() {
      // Keeps the handler that was installed before, so crashes can still reach it after this one
      // takes over.
      if(Thread.getDefaultUncaughtExceptionHandler() != this) {
         this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
         Thread.setDefaultUncaughtExceptionHandler(this);
      }

   }

   /**
    * Produces the throwable's toString line and one " at " line per frame, then a header and
    * frames for the direct cause only. Deeper causes and suppressed exceptions are left out, and a
    * null throwable gives null.
    */
   private String formatStackTrace(Throwable throwable) {
      String result = null;
      if(throwable != null) {
         String text = throwable.toString() + "\n";
         StackTraceElement[] stackTrace = throwable.getStackTrace();

         int index;
         for(int i = 0; i < stackTrace.length; ++i) {
            text = text + " at " + stackTrace[i].toString() + "\n";
         }

         Throwable cause = throwable.getCause();
         if(cause != null) {
            StackTraceElement[] causeTrace = cause.getStackTrace();
            String withCause = text + "Cased by: " + cause.toString() + "\n";

            for(index = 0; index < causeTrace.length; ++index) {
               withCause = withCause + " at " + causeTrace[index].toString() + "\n";
            }

            result = withCause;
         } else {
            result = text;
         }
      }

      return result;
   }

   /**
    * The first call also installs the handler, so crash reporting starts only once something calls
    * this.
    */
   public static synchronized CrashReporter getInstance() {
      if(instance == null) {
         instance = new CrashReporter();
      }

      return instance;
   }

   /**
    * Returns whether a report was made; uncaughtException ignores the result.
    */
   private boolean handleUncaught(Thread thread, Throwable throwable) {
      if(throwable == null) {
         return false;
      } else {
         this.reportCrash(throwable);
         return true;
      }
   }

   private void reportCrash(Throwable throwable) {
      // DateFormat.format takes the boxed millisecond value as a Number.
      String crashTime = this.timeFormat.format(System.currentTimeMillis());
      Map crashInfo = new HashMap();

      // Failures while building or sending the event are printed and swallowed, so the handler
      // still reaches the earlier handler and the process kill.
      try {
         crashInfo.put("crash_time", crashTime);
         crashInfo.put("error", throwable.toString());
         crashInfo.put("error_stack", this.formatStackTrace(throwable));
         EventDispatcher.addCustomEventWithParams("sys_event_crash", crashInfo);
         this.saveAndFlush();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void setContext(Context context) {
      this.context = context;
   }

   /**
    * Passes 0 to setAppExitTime, adds the current run to the stored duration and uploads the queued
    * events.
    */
   public void saveAndFlush() {
      ApiHelper.setAppExitTime(0L);
      DurationManager.getInstance().recordRunDuration();
      EventDispatcher.flush();
   }

   /**
    * A non-null throwable, or no earlier handler, takes the report path; a null throwable with an
    * earlier handler only saves and flushes. Both wait 2 s before handing off. An interrupted
    * sleep saves again and skips the handoff.
    */
   public void uncaughtException(Thread thread, Throwable throwable) {
      label32: {
         Thread.UncaughtExceptionHandler handler;
         try {
            if(throwable != null || this.defaultHandler == null) {
               this.handleUncaught(thread, throwable);
               // give the crash event time to be sent
               Thread.sleep(2000L);
               handler = this.defaultHandler;
               if(handler != null) {
                  this.defaultHandler.uncaughtException(thread, throwable);
               }
               break label32;
            }

            this.saveAndFlush();
            Thread.sleep(2000L);
            handler = this.defaultHandler;
         } catch (InterruptedException e) {
            e.printStackTrace();
            this.saveAndFlush();
            break label32;
         }

         handler.uncaughtException(thread, throwable);
      }

      // Runs after the handoff returns, so the app does not keep running after the handler chain.
      Process.killProcess(Process.myPid());
      System.exit(1);
   }
}
