/*
 * Keeps a process-wide text log and shows it in a panel laid over the current activity. Apart from
 * dateFormat, all state is static, so the log and its views outlive any one activity. getInstance
 * records the activity and attaches the panel when that activity lacks the R.id.r view, reusing
 * the views inflated on the first call. appendLog adds a timestamped line to the buffer, then
 * rewrites the whole text view on the UI thread. The panel's buttons scroll, collapse, clear or
 * copy the buffer.
 */
package com.obrira.ads;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obrira.R;
import com.obrira.jni.SdkManager;
import com.obrira.popup.FloatingButtonLauncher;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogPanel {

    /**
     * Timestamp format for each log line, down to the second.
     */
    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The version header is written once, when the class loads, so clearing the log also removes
     * it.
     */
    private static StringBuilder logBuffer=new StringBuilder().append("星辰广告组件日志："
            + "当前SDK版本-"+ SdkManager.sdkVersion
            + "\n");
    private static LogPanel instance;
    private static TextView logText;
    private static ScrollView scrollView;
    private static Button scrollDownButton,scrollUpButton,clearButton,copyButton,toggleButton;
    private static ViewGroup panelView;
    private static RelativeLayout rootLayout;
    private static Activity activity;

    /**
     * A null activity skips attaching and keeps the activity recorded earlier, which appendLog and
     * the button handlers keep using.
     */
    public static LogPanel getInstance(Activity context) {
        if (context != null) {
            activity = context;
            // Checking for R.id.r keeps a second copy of the panel from being added to the same
            // activity.
            if (context.findViewById(R.id.r) == null){
                attachPanel();
            }
        }
        if (instance != null) {
            return instance;
        }
        // Objects returned here share every field except dateFormat, because the rest are static.
        return new LogPanel();
    }


    private String formatTime(){
        return dateFormat.format(new Date());
    }


    private static void attachPanel(){
        // Inflating and wiring the buttons happens only once; later calls move the same rootLayout
        // to the new activity.
        if (rootLayout == null){
            RelativeLayout panel= (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.d,null);
            rootLayout=new RelativeLayout(activity);
            RelativeLayout.LayoutParams panelParams;
            // When SdkManager.getOrientation returns 0 the panel is fixed at 550 by 350 dp;
            // otherwise it spans the full width at 350 dp tall, and both sit at the bottom.
            if (SdkManager.getOrientation(activity) == 0){
                panelParams= new RelativeLayout.LayoutParams(FloatingButtonLauncher.dpToPx(activity,550),
                        FloatingButtonLauncher.dpToPx(activity,350));
            }else {
                panelParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,FloatingButtonLauncher.dpToPx(activity,350));

            }
            panelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rootLayout.addView(panel,panelParams);

            scrollDownButton = panel.findViewById(R.id.e);
            scrollUpButton = panel.findViewById(R.id.f);
            clearButton = panel.findViewById(R.id.b);
            copyButton = panel.findViewById(R.id.c);
            scrollView=panel.findViewById(R.id.o);
            logText=panel.findViewById(R.id.p);
            toggleButton=panel.findViewById(R.id.d);
            panelView=panel.findViewById(R.id.l);

            scrollDownButton.setOnClickListener(new PanelClickListener());
            toggleButton.setOnClickListener(new PanelClickListener());
            copyButton.setOnClickListener(new PanelClickListener());
            scrollUpButton.setOnClickListener(new PanelClickListener());
            clearButton.setOnClickListener(new PanelClickListener());
        }
        // A view may have only one parent, and adding one that is still attached throws
        // IllegalStateException, so it is detached first.
        if (rootLayout.getParent() != null){
            ((ViewGroup)rootLayout.getParent()).removeView(rootLayout);
        }
        RelativeLayout.LayoutParams rootParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        activity.addContentView(rootLayout,rootParams);
    }


    /**
     * One listener class serves all five panel buttons and picks its action by view id.
     */
    private static class PanelClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            int id=v.getId();
            if (id == R.id.e) {
                // Posting the scroll lets any pending layout of new text finish first, so
                // fullScroll reaches the real bottom.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });

            } else if (id == R.id.f) {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });

            }else if (id == R.id.d) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Collapsing hides the log area and the clear and copy buttons but keeps
                        // the toggle, so the panel can be reopened.
                        if (panelView.getVisibility() == View.VISIBLE) {
                            toggleButton.setText("展开日志框");
                            panelView.setVisibility(View.INVISIBLE);
                            clearButton.setVisibility(View.INVISIBLE);
                            copyButton.setVisibility(View.INVISIBLE);
                            return;
                        }
                        toggleButton.setText("收起日志框");
                        panelView.setVisibility(View.VISIBLE);
                        clearButton.setVisibility(View.VISIBLE);
                        copyButton.setVisibility(View.VISIBLE);
                    }
                });

            } else if (id == R.id.b) {
                // 清空日志缓冲区（logBuffer.setLength(0)），
                // 并清空 logText 即清空日志文本框内容
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both the buffer and the shown text are cleared, so a later appendLog
                        // starts from an empty log.
                        logBuffer.setLength(0);
                        logText.setText("");
                    }
                });

            } else if (id == R.id.c) {
                // 将日志缓冲区中的内容保存到系统剪切板中
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The whole buffer is copied, including lines that are not scrolled into
                        // view.
                        ClipData clip = ClipData.newPlainText("Label", logBuffer.toString());
                        clipboard.setPrimaryClip(clip);
                        SdkManager.showToast("复制成功！");
                    }
                });

            }

        }
    }

    /**
     * Returns without logging when no activity was ever given. Each line holds a timestamp, the
     * msg, then the args joined with no separator.
     */
    public void appendLog(String msg, Object... args){
        if (activity == null){
            return;
        }
        /**
         * 将日志消息打印到悬浮窗中
         */
        logBuffer.append(formatTime() + "：" + msg + "：");
        for (int i = 0; i < args.length; i++) {
            logBuffer.append(args[i]);
        }
        logBuffer.append("\n");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call resets the entire text, so the work per call grows with the length of
                // the log.
                logText.setText(logBuffer.toString());
            }
        });
    }
}
