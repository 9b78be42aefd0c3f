/*
 * A draggable floating button that docks at the left or right edge of its parent and fades to half
 * transparency when left alone. Touches drive it. A down stops the fade and restores full opacity,
 * moves drag the button within the parent's bounds, and an up opens the configured ad URL on a
 * quick tap, snaps an off-edge button to the nearer edge, or opens the shared ActionPopup for a
 * button already docked. Two handler runnables time the fade: one 5 s after creation, and one 3 s
 * after each snap or popup dismissal that fades only if the button is still idle.
 */
package com.obrira.popup;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.obrira.jni.SdkManager;

import java.util.Calendar;
import java.util.List;

public class FloatingButton extends FrameLayout {
    /**
     * True after a snap to the right edge; false after a snap to the left or after the first fade.
     */
    public boolean docked = false;
    /**
     * Tracks whether alpha is currently 0.5, so the next down knows to restore it.
     */
    private boolean faded = false;
    /**
     * Set true on up and false on down and move; fadeIfIdleRunnable fades only while it is still
     * true.
     */
    public boolean idle = false;
    private ViewGroup parent;
    Handler handler = new Handler();
    private Context context;
    private ActionPopup.PopupCallback popupCallback;
    /**
     * Raw screen coordinates of the last handled event, used to work out each move's delta.
     */
    private int lastX, lastY;
    /**
     * Fires 5 s after construction and fades the button, unless the user has touched it by then.
     */
    Runnable fadeRunnable = new Runnable() {
        @Override
        public void run() {
            docked = false;
            idle = true;
            setAnimats(true);
        }
    };
    /**
     * Fades the button only if no touch has come in since it was scheduled.
     */
    Runnable fadeIfIdleRunnable = new Runnable() {
        @Override
        public void run() {
            if (idle)
                setAnimats(true);
        }
    };

    List<String> itemTitles;
    List<Integer> itemIds;
    float slideRatio = 0.06f; //Menggeser kiri kanan
    private boolean dragging;
    /**
     * Parent size, captured on each down; it stays zero until the first down, so moves are ignored
     * until then.
     */
    private int parentHeight;
    private int parentWidth;
    private boolean menuOpen = false;
    private long downTime;

    public FloatingButton(Context context) {
        super(context);
        this.context = context;
        handler.postDelayed(fadeRunnable, 5000);
    }

    private boolean isAtEdge() {
        // Uses exact float comparison, so a button mid-animation is not at an edge; for example,
        // with parent 1080 px and button 135 px the right edge is x 945.
        return !dragging && (getX() == 0 || getX() == (parentWidth - getWidth()));
    }

    private void snapToEdge(int rawX) {
        // rawX is the finger's screen x and is compared with half the parent width; for example,
        // with parent 1080 px, rawX 600 snaps right by 945 minus the current x, over 500 ms with
        // deceleration.
        if (rawX >= parentWidth / 2) {
            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(parentWidth - getWidth() - getX()).start();
            docked = true;
            scheduleFade();
        } else {
            ObjectAnimator objanimator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
            objanimator.setInterpolator(new DecelerateInterpolator());
            objanimator.setDuration(500);
            objanimator.start();
            docked = false;
            scheduleFade();
        }
    }

    public void setPopupCallback(ActionPopup.PopupCallback popupCallback) {
        this.popupCallback = popupCallback;
    }

    public void scheduleFade() {
        // Removing first means repeated calls restart the 3 s timer instead of stacking fades.
        handler.removeCallbacks(fadeIfIdleRunnable);
        handler.postDelayed(fadeIfIdleRunnable, 3000);
    }

    @SuppressLint({"ClickableViewAccessibility", "SuspiciousIndentation"})
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        // ACTION_MASK strips the pointer index bits, so multi-touch events still match these
        // cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downTime = Calendar.getInstance().getTimeInMillis();
                // Any touch cancels the first 5 s fade for good.
                handler.removeCallbacks(fadeRunnable);
                idle = false;
                if (faded)
                    setAnimats(false);

                setPressed(true);
                dragging = false;

                // Stops the parent from intercepting the gesture, so drag moves keep reaching this
                // button.
                getParent().requestDisallowInterceptTouchEvent(true);

                lastX = rawX;
                lastY = rawY;
                // The parent size is read again on each down, so a rotation or resize is picked
                // up.
                if (getParent() != null) {
                    parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A press shorter than 200 ms without a drag counts as a tap and opens the ad URL.
                boolean tapped = !dragging && Calendar.getInstance().getTimeInMillis() - downTime < 200;
                if (tapped) {
                    String url = "https://www.portal.example/index.html";
                    if (SdkManager.hasConfigKey("web_ad_url")) {
                        url = SdkManager.getStringConfig("web_ad_url");
                    }
                    SdkManager.openUrl(url);
                }
                // Marking the button idle lets the fade that snapToEdge or the dismiss listener
                // schedules go ahead.
                idle = true;
                // A button that is not at an edge snaps there; one already docked opens the popup
                // instead, unless the press was a tap.
                if (!isAtEdge()) {
                    setPressed(false);

                    snapToEdge(rawX);
                } else {
                    if (!menuOpen && !tapped) {
                        menuOpen = true;
                        // Both fade timers pause while the popup is open; dismissal restarts the
                        // idle fade.
                        handler.removeCallbacks(fadeRunnable);
                        handler.removeCallbacks(fadeIfIdleRunnable);
                        // This dismiss listener replaces the one set in ActionPopup's constructor,
                        // so it must clear ActionPopup.instance itself, or getInstance would keep
                        // handing back the dismissed popup.
                        ActionPopup.getInstance(context).setItems(itemTitles, itemIds).setListener(popupCallback).setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                ActionPopup.instance = null;
                                menuOpen = false;
                                scheduleFade();
                            }
                        });
                        // getInstance returns the popup just configured above, and shows it 10 px
                        // below the button.
                        ActionPopup.getInstance(context).showAsDropDown(this, 0, 10);
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                idle = false;
                // With int sizes, this passes only once a down has recorded a non-zero parent
                // size.
                if (parentHeight > 0.2 && parentWidth > 0.2) {
                    int dx = rawX - lastX;
                    int dy = rawY - lastY;
                    // Because dx and dy are integers, any non-zero delta gives a distance of at
                    // least 1; only a zero delta, such as a repeated move at the same point,
                    // leaves dragging off.
                    int distance = (int) Math.sqrt(dx * dx + dy * dy);
                    if (distance == 0) {
                        dragging = false;
                        break;
                    } else {
                        dragging = true;
                    }

                    float x = getX() + dx;
                    float y = getY() + dy;
                    // Clamps x to the range 0 to parent width minus button width; for example,
                    // with parent 1080 px and button 135 px, x 1000 becomes 945.
                    x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
                    // Clamps y to 0..parentHeight minus height.
                    y = y < 0 ? 0 : y + getHeight() > parentHeight ? parentHeight - getHeight() : y;

                    setX(x);
                    setY(y);

                    lastX = rawX;
                    lastY = rawY;
                } else {
                    dragging = false;
                }

                break;
        }
        // FrameLayout's own handling runs only when the button is at an edge, so press state and
        // click behaviour apply only there; elsewhere the event is consumed here.
        if (isAtEdge()) {
            handled = super.onTouchEvent(event);
        }
        return handled;
    }

    /**
     * Sets the alpha, then plays a 500 ms shake whose offset is slideRatio times the parent width:
     * 0.03 in landscape, 0.06 otherwise. For a button at the left edge in a 1080 px portrait
     * parent, it runs from +64.8 px to -64.8 px, and the reverse on the right. With fillAfter set
     * only when fading, a faded button stays drawn at the end offset, partly off-screen, while an
     * unfaded one springs back.
     */
    public void setAnimats(boolean faded) {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //Lebar
            this.slideRatio = 0.03f;
        } else {
            this.slideRatio = 0.06f;
        }

        if (faded) {
            this.faded = true;
            setAlpha(0.5f);//透明度
        } else {
            this.faded = false;
            setAlpha(1.0f);
        }

        float startXValue;  // 动画开始的X轴坐标
        float endXValue; // 动画结束的X轴坐标

        if (getX() <= 1.0f) {
            // 向左摇晃一下后停留在屏幕左边
            startXValue = 0.0f + slideRatio;
            endXValue = 0.0f - startXValue;
        } else {
            // 向右摇晃一下后停留在屏幕右边
            endXValue = 0.0f + slideRatio;
            startXValue = 0.0f - endXValue;
        }

        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, startXValue,  // 动画开始的X轴坐标
                Animation.RELATIVE_TO_PARENT, endXValue, // 动画结束的X轴坐标
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(500);
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(faded);
        set.addAnimation(animation);
        this.startAnimation(set);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

}
