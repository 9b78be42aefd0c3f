/*
 * Adds a FloatingButton to an activity 8 s after showDelayed is called, placed inside a
 * full-screen LinearLayout container. hide cancels a pending add and removes the container. dpToPx
 * converts dp to pixels for sizing here and in the other classes.
 */
package com.obrira.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obrira.R;

public class FloatingButtonLauncher {
    /**
     * The handler binds to the looper of the thread that loads this class; hide clears every
     * message on it, not only the pending show.
     */
    static Handler handler = new Handler();
    static LinearLayout layout;

    public static void showDelayed(final Activity activity) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                layout = new LinearLayout(activity);
                activity.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                FloatingButton btn = new FloatingButton(activity);
                btn.setBackgroundResource(R.drawable.a);
                btn.setClickable(true);
                btn.setPopupCallback(new ActionPopup.PopupCallback() {
                });

                layout.addView(btn);
                // The button is a 45 dp square placed 100 dp from the top of the container.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(activity, 45), dpToPx(activity, 45));
                params.topMargin = dpToPx(activity, 100);
                btn.setLayoutParams(params);
            }
        }, 8000);
    }

    /**
     * Drops a pending show and removes the container if it was added.
     */
    public static void hide() {
        handler.removeCallbacksAndMessages(null);
        if (layout != null && layout.getParent() != null) ((ViewGroup) layout.getParent()).removeView(layout);
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 45 dp at density
        // 2.75 gives 123.75 + 0.5 = 124.25, which becomes 124.
        return (int) (dpValue * scale + 0.5f);
    }
}
