/*
 * Measures foreground usage time across activities with a UsageTracker and reports it. A
 * main-thread tick every 2 seconds records an end time and adds 2 to the running total while an
 * activity is in the foreground. Resume and pause toggle that state, and each pause sends the
 * total as a sys_event_duration event and flushes the dispatcher right away.
 */
package com.obrira.statistics.event;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.obrira.statistics.DurationManager;
import com.obrira.statistics.EventDispatcher;

/**
 * app生命周期监听，结算时长
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private final String tag = "AppLifecycleCallbacks";
    UsageTracker usageTracker = null;
    private Handler mainHandler = null;

    private Handler delayHandler;	/* 延时处理的消息队列 */
    /**
     * Must stay in step with the fixed increment of 2 in UsageTracker.accumulateTime; changing
     * only this value would misstate the total.
     */
    private long intervalMillis =  2000;
    private Runnable tickRunnable = null;	/* 心跳循环检测 */
    private Runnable idleRunnable;
    private boolean idle;


    public AppLifecycleTracker(Context context) {

        // Creating the tracker restores saved times and may start a new session id, before
        // markStart records a start time if none is stored.
        usageTracker = new UsageTracker(context);

        // 设置app初始化时间
        usageTracker.markStart();

        delayHandler = new Handler(Looper.getMainLooper());
        idleRunnable = new Runnable() {
            @Override
            public void run() {
                idle = true;
            }
        };
        idle = false;

        mainHandler = new Handler(Looper.getMainLooper());

        // 启动定时器
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                // 每2秒更新一次应用程序时间
                usageTracker.markEnd();
                // 设置应用汇总使用时间
                usageTracker.accumulateTime();

                // 继续发布下一个滴答声
                delayHandler.postDelayed(this, intervalMillis);
            }
        };
        // The first tick goes through mainHandler and each later one is re-posted on delayHandler,
        // both on the main looper; nothing in this class removes the callback.
        mainHandler.post(tickRunnable);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        usageTracker.resume(activity);
        // Also records the resume moment in the shared DurationManager.
        DurationManager.getInstance().resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // pause calls markEnd while still in the foreground, so the end time is saved before the
        // flag is cleared and later ticks stop adding time.
        usageTracker.pause(activity);

        // 设置总时长
        EventDispatcher.addCustomEventWithValue("sys_event_duration",usageTracker.getTotalTime());

        // 结算后立即上报
        EventDispatcher.flush();
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
