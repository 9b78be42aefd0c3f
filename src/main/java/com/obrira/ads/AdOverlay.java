/*
 * Builds a full-screen ad overlay over an activity's content: a semi-transparent mask with a
 * centered ad card. The card's media, icon and click target come from SdkManager config keys. The
 * whole view tree is built in a runnable posted with runOnUiThread, so overlayLayout stays null
 * until that runnable runs, and until then hide and show do nothing. Tapping the card opens the
 * configured ad URL, or a built-in default, and then hides the overlay; the close control only
 * hides it. The shown code toggles the overlay between visible and invisible and never removes it
 * from the activity.
 */
package com.obrira.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obrira.R;
import com.obrira.jni.SdkManager;
import com.obrira.popup.FloatingButtonLauncher;

// 广告遮罩层
public class AdOverlay {

    private Activity activity;
    private RelativeLayout overlayLayout;
    private Configuration config = null;
    private int orientation = 0;
    /**
     * Card size in dp; both values are overwritten from the orientation before the card is laid
     * out, so these starting values never reach the layout.
     */
    private int height = -2;
    private int width = -1;

    public AdOverlay(Activity activity) {
        this.activity = activity;
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                overlayLayout = new RelativeLayout(activity);
                RelativeLayout.LayoutParams fullScreenParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // addContentView layers the container above the activity's existing content, so
                // the overlay covers the screen as soon as it is added.
                activity.addContentView(overlayLayout, fullScreenParams);
                RelativeLayout background = new RelativeLayout(activity);
                // 遮罩层背景色
                int maskColor = R.color.a;
                background.setBackgroundResource(maskColor);
                // 遮罩层透明度
                background.setAlpha(0.4f);
                // The mask is added before the card, so the card draws on top of it.
                overlayLayout.addView(background, fullScreenParams);

                config = activity.getResources().getConfiguration();
                orientation = config.orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 横向：width:280,height:320
                    AdOverlay.this.width = 280;
                    AdOverlay.this.height = 320;
                } else {
                    // 竖向：width:340,height:380
                    AdOverlay.this.width = 340;
                    AdOverlay.this.height = 380;
                }

                // 广告视图
                View postExperience = activity.getLayoutInflater().inflate(R.layout.a, null);
                // Converts the dp size to pixels; for example, a portrait width of 340 dp at
                // density 2.0 gives 680 px.
                RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(FloatingButtonLauncher.dpToPx(activity, width), FloatingButtonLauncher.dpToPx(activity, height));
                // 设置居中
                cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                overlayLayout.addView(postExperience, cardParams);

                // 网络视频广告需先检测广告配置
                if (SdkManager.hasConfigKey("web_game_media_url")) {
                    ImageView postMedia = postExperience.findViewById(R.id.j);
                    // A URL containing "gif" anywhere, path or query alike, loads through asGif so
                    // it animates; any other URL loads as a static image, and both cache the
                    // decoded resource on disk.
                    if (SdkManager.getStringConfig("web_game_media_url").contains("gif")) {
                        Glide.with(activity).asGif().load(SdkManager.getStringConfig("web_game_media_url")).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(postMedia);
                    } else {
                        Glide.with(activity).load(SdkManager.getStringConfig("web_game_media_url")).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(postMedia);
                    }
                }
                // 网络广告游戏 Icon图标
                if (SdkManager.hasConfigKey("web_game_icon_url")) {
                    ImageView postIcon = postExperience.findViewById(R.id.h);
                    // The icon loads with Glide's default caching, unlike the media above.
                    Glide.with(activity).load(SdkManager.getStringConfig("web_game_icon_url")).into(postIcon);
                }

                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = "https://www.portal.example/index.html";
                        if (SdkManager.hasConfigKey("web_ad_url")) {
                            url = SdkManager.getStringConfig("web_ad_url");
                        }
                        SdkManager.openUrl(url);
                        AdOverlay.this.hide();// 自动关闭
                    }
                };
                // 使用封面点击模式
                if (SdkManager.hasConfigKey("backup_ad_full_click") && !SdkManager.getBooleanConfig("backup_ad_full_click")) {
                    postExperience.findViewById(R.id.a).setOnClickListener(listener);
                } else {
                    // 全屏点击模式
                    postExperience.setOnClickListener(listener);
                    postExperience.findViewById(R.id.a).setOnClickListener(listener);
                }
                // 关闭
                postExperience.findViewById(R.id.m).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdOverlay.this.hide(); // 关闭
                    }
                });

            }
        });

    }

    /**
     * INVISIBLE keeps the overlay's space in the layout, but it stops drawing and stops taking
     * touches, so the activity beneath becomes usable again; show reverses this, and both hop to
     * the UI thread.
     */
    public void hide(){
        if (overlayLayout != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    overlayLayout.setVisibility(View.INVISIBLE);
                }
            });
        }
    }


    public void show(){
        if (overlayLayout != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    overlayLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

}
