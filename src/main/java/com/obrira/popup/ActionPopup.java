/*
 * A popup window kept as one shared instance. getInstance creates it on demand with double-checked
 * locking. Dismissing it clears the shared reference, so the next getInstance builds a fresh
 * popup. It wraps its content, takes focus and closes on outside touches, and its setters return
 * this so calls can be chained.
 */
package com.obrira.popup;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

public class ActionPopup extends PopupWindow {
    static ActionPopup instance;
    private Context context;
    PopupCallback listener;

    public ActionPopup(Context context) {
        this.context = context;
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the reference on dismiss keeps getInstance from returning a popup that
                // has already closed.
                instance = null;
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // With clipping off, the popup may extend past the screen edges; the call is made only
            // on API 16 and above.
            this.setClippingEnabled(false);
        }
    }


    public static ActionPopup getInstance(Context context) {
        if (instance == null) {
            synchronized (ActionPopup.class) {
                if (instance == null) {
                    instance = new ActionPopup(context);
                }
            }
        }
        return instance;
    }

    public ActionPopup setListener(PopupCallback listener) {
        this.listener = listener;
        return this;
    }

    public ActionPopup setItems(List<String> titles, List<Integer> ids) {

        return this;
    }


    public interface PopupCallback {
    }
}
