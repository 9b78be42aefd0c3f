/*
 * Keeps foreground usage time and session identity in SharedPreferences so they survive restarts.
 * The constructor restores saved start, end and total times and either resumes the saved session
 * id or, when the last end time is older than the session timeout, creates and stores a new one.
 * Callers toggle foreground state with resume and pause and call markEnd and accumulateTime
 * periodically, so totals grow in fixed steps of 2.
 */
package com.obrira.statistics.event;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.obrira.statistics.config.TimeoutConfig;
import com.obrira.statistics.core.ApiHelper;

/**
 * 应用使用时长统计
 */
public class UsageTracker {
    public long sessionTime = 0;
    /* 系统的长期存储和检索的键/值对 */
    private SharedPreferences prefs;
    private Context context;
    private long startTime;
    private long endTime;
    private int totalTime;
    private boolean inForeground;

    public boolean isExpired(long lastEvent, long now) {
        // Example: with lastEvent 1000 and now equal to 1000 plus the timeout, the session is not
        // expired; one millisecond later it is. With nothing saved, lastEvent is 0, so the first
        // run counts as expired.
        return now - lastEvent > TimeoutConfig.sessionTimeoutMs;
    }

    public long now() {
        return System.currentTimeMillis();
    }

    public int getTotalTime() {
        return totalTime;
    }

    /* 构造一个新的使用跟踪器 */
    public UsageTracker(Context context) {
        try {
            this.context = context.getApplicationContext();
            this.prefs = this.context.getSharedPreferences("yw_usage_tracker_prefs", Context.MODE_PRIVATE);
            this.startTime = this.prefs.getLong("yw_start_time", 0);
            this.endTime = this.prefs.getLong("yw_end_time", 0);
            this.totalTime = this.prefs.getInt("yw_total_time", 0);
            // sessionTime keeps the stored total even when the check below resets totalTime.
            this.sessionTime = this.totalTime;

            if (isExpired(endTime, now())) {
                // 过期重新生成sessionid
                ApiHelper.sessionId = ApiHelper.generateRequestId();
                prefs.edit().putString("yzReporAppSessionIdKey", ApiHelper.sessionId).apply();
                // The reset is in memory only; the saved start, end and total stay as they were
                // until the setters overwrite them.
                startTime = now();
                endTime = now();
                totalTime = 0;
            } else {
                ApiHelper.sessionId = prefs.getString("yzReporAppSessionIdKey", null);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Pauses the current session */
    public void pause(Activity activity){
        // The flag makes repeated pause or resume calls no-ops.
        if(this.inForeground){
            this.markEnd();
            this.inForeground =false;
        }
    }


    /* Resumes the current session */
    public void resume(Activity activity){
        if(!this.inForeground){
            this.markStart();
            this.inForeground =true;
        }
    }

    /* Sets the time this session has ended */
    public void setEndTime(long time){
        this.endTime = time;
        this.prefs.edit().putLong("yw_end_time", time).apply();
    }

    /* Writes the time at which the application was opened into a shared preferences file */
    public void setStartTime(long time){
        this.startTime = time;
        this.prefs.edit().putLong("yw_start_time", time).apply();

    }

    /* Writes total time (in seconds) spent in all sessions */
    public void setTotalTime(int time){
        // Only persists the value; accumulateTime updates the in-memory totalTime before calling
        // this.
        this.prefs.edit().putInt("yw_total_time", time).apply();
    }

    /* 标记用法开始. 仅在开始时间未设置时才记录. */
    public void markStart(){
        // A nonzero start time is kept, so a new start is recorded only after markEnd has cleared
        // it while in the background.
        if (this.startTime == 0){
            this.setStartTime(System.currentTimeMillis());
        }
    }

    /* 标记用法结束. */
    public void markEnd(){
        if (this.inForeground){
            this.setEndTime(System.currentTimeMillis());
        } else {
            // Clearing the start while in the background lets the next markStart record a fresh
            // start.
            this.startTime = 0;
        }
    }


    /* 累加在应用程序上花费的总时间 */
    public int accumulateTime() {
        if (this.inForeground){
            // The += updates the field before its new value is saved, e.g. 10 becomes 12 both in
            // memory and in preferences.
            this.setTotalTime(this.totalTime += 2);
        }
        return this.totalTime;
    }
}
