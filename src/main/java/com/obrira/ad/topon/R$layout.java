/*
 * Android layout identifiers for the package, split into two groups. The 38 mbridge_ fields are
 * compile-time constants. The eight layout_ fields are blank finals filled in by the static block,
 * which callers read at run time instead of having the value copied in. The private constructor is
 * the only one, so the class is used only through its static fields.
 */
package com.obrira.ad.topon;

public final class R$layout {
   /**
    * Each of these eight blank finals must be assigned exactly once in the static block, or the
    * class does not compile.
    */
   public static final int layout_7f0d0033;
   public static final int layout_7f0d00b9;
   public static final int layout_7f0d00bb;
   public static final int layout_7f0d00bc;
   public static final int layout_7f0d00c1;
   public static final int layout_7f0d00c3;
   public static final int layout_7f0d00e9;
   public static final int layout_7f0d00ec;
   /**
    * The mbridge_ values run consecutively from 2131558495 to 2131558532 in ASCII name order.
    * mbridge_reward_layer_floor_bottom follows the _302, _802 and _904 variants because digits
    * sort before letters.
    */
   public static final int mbridge_bt_container = 2131558495;
   public static final int mbridge_cm_alertview = 2131558496;
   public static final int mbridge_cm_feedback_notice_layout = 2131558497;
   public static final int mbridge_cm_feedbackview = 2131558498;
   public static final int mbridge_cm_loading_layout = 2131558499;
   public static final int mbridge_interstitial_activity = 2131558500;
   public static final int mbridge_more_offer_activity = 2131558501;
   public static final int mbridge_nativex_fullbasescreen = 2131558502;
   public static final int mbridge_nativex_fullscreen_top = 2131558503;
   public static final int mbridge_nativex_mbmediaview = 2131558504;
   public static final int mbridge_nativex_playerview = 2131558505;
   public static final int mbridge_order_layout_item = 2131558506;
   public static final int mbridge_order_layout_list_landscape = 2131558507;
   public static final int mbridge_order_layout_list_portrait = 2131558508;
   public static final int mbridge_playercommon_player_view = 2131558509;
   public static final int mbridge_reward_activity_video_templete = 2131558510;
   public static final int mbridge_reward_activity_video_templete_transparent = 2131558511;
   public static final int mbridge_reward_clickable_cta = 2131558512;
   public static final int mbridge_reward_end_card_layout_landscape = 2131558513;
   public static final int mbridge_reward_end_card_layout_portrait = 2131558514;
   public static final int mbridge_reward_end_card_more_offer_item = 2131558515;
   public static final int mbridge_reward_endcard_h5 = 2131558516;
   public static final int mbridge_reward_endcard_native_half_landscape = 2131558517;
   public static final int mbridge_reward_endcard_native_half_portrait = 2131558518;
   public static final int mbridge_reward_endcard_native_hor = 2131558519;
   public static final int mbridge_reward_endcard_native_land = 2131558520;
   public static final int mbridge_reward_endcard_vast = 2131558521;
   public static final int mbridge_reward_layer_floor = 2131558522;
   public static final int mbridge_reward_layer_floor_302 = 2131558523;
   public static final int mbridge_reward_layer_floor_802 = 2131558524;
   public static final int mbridge_reward_layer_floor_904 = 2131558525;
   public static final int mbridge_reward_layer_floor_bottom = 2131558526;
   public static final int mbridge_reward_more_offer_view = 2131558527;
   public static final int mbridge_reward_videoend_cover = 2131558528;
   public static final int mbridge_reward_videoview_item = 2131558529;
   public static final int mbridge_reward_view_tag_item = 2131558530;
   public static final int mbridge_same_choice_one_layout_landscape = 2131558531;
   public static final int mbridge_same_choice_one_layout_portrait = 2131558532;

   // Assigned at class init so these values are not inlined as compile-time constants
   static {
      // layout_7f0d0033 lies below 2131558495 and the other seven lie above 2131558532, so none of
      // them overlaps an mbridge_ value.
      layout_7f0d0033 = 2131558451;
      layout_7f0d00b9 = 2131558585;
      layout_7f0d00bb = 2131558587;
      layout_7f0d00bc = 2131558588;
      layout_7f0d00c1 = 2131558593;
      layout_7f0d00c3 = 2131558595;
      layout_7f0d00e9 = 2131558633;
      layout_7f0d00ec = 2131558636;
   }

   /**
    * This private constructor is the only one, so the class is never instantiated.
    */
   private R$layout() {
   }
}
