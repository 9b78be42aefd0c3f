/*
 * Android view identifiers for the com.obrira.ad.topon package, held as static int fields. The
 * fields fall into two groups. The mbridge_ fields carry their values in their declarations, which
 * makes them compile-time constants that javac copies into every class that reads them. The id_
 * fields are blank finals that get their values in the static block, so each read goes through the
 * field at run time and first triggers class initialization. Apart from these fixed values the
 * class holds no state.
 */
package com.obrira.ad.topon;

/**
 * Every field is final and the only constructor is private, so the class works purely as a
 * namespace of int values that nothing can change.
 */
public final class R$id {
   /**
    * The 156 mbridge_ fields run from 2131362183 here to 2131362338 at mbridge_windwv_content_rl,
    * each exactly one above the field before it. Their names are in ASCII order, so
    * mbridge_textView (2131362292) precedes mbridge_text_layout (2131362293) because 'V' sorts
    * before '_'. Inserting a name mid-list while keeping this pattern means renumbering every
    * field after it.
    */
   public static final int mbridge_animation_click_view = 2131362183;
   public static final int mbridge_bottom_finger_bg = 2131362184;
   public static final int mbridge_bottom_icon_iv = 2131362185;
   public static final int mbridge_bottom_item_rl = 2131362186;
   public static final int mbridge_bottom_iv = 2131362187;
   public static final int mbridge_bottom_play_bg = 2131362188;
   public static final int mbridge_bottom_ration = 2131362189;
   public static final int mbridge_bottom_title_tv = 2131362190;
   public static final int mbridge_bt_container = 2131362191;
   public static final int mbridge_bt_container_root = 2131362192;
   public static final int mbridge_center_view = 2131362193;
   public static final int mbridge_choice_frl = 2131362194;
   public static final int mbridge_choice_one_countdown_tv = 2131362195;
   public static final int mbridge_cta_layout = 2131362196;
   public static final int mbridge_ec_layout_center = 2131362197;
   public static final int mbridge_ec_layout_top = 2131362198;
   public static final int mbridge_full_animation_content = 2131362199;
   public static final int mbridge_full_animation_player = 2131362200;
   public static final int mbridge_full_iv_close = 2131362201;
   public static final int mbridge_full_pb_loading = 2131362202;
   public static final int mbridge_full_player_parent = 2131362203;
   public static final int mbridge_full_rl_close = 2131362204;
   public static final int mbridge_full_rl_playcontainer = 2131362205;
   public static final int mbridge_full_tv_display_content = 2131362206;
   public static final int mbridge_full_tv_display_description = 2131362207;
   public static final int mbridge_full_tv_display_icon = 2131362208;
   public static final int mbridge_full_tv_display_title = 2131362209;
   public static final int mbridge_full_tv_feeds_star = 2131362210;
   public static final int mbridge_full_tv_install = 2131362211;
   public static final int mbridge_interstitial_iv_close = 2131362212;
   public static final int mbridge_interstitial_pb = 2131362213;
   public static final int mbridge_interstitial_wv = 2131362214;
   public static final int mbridge_iv_adbanner = 2131362215;
   public static final int mbridge_iv_adbanner_bg = 2131362216;
   public static final int mbridge_iv_appicon = 2131362217;
   public static final int mbridge_iv_close = 2131362218;
   public static final int mbridge_iv_flag = 2131362219;
   public static final int mbridge_iv_icon = 2131362220;
   public static final int mbridge_iv_iconbg = 2131362221;
   public static final int mbridge_iv_link = 2131362222;
   public static final int mbridge_iv_logo = 2131362223;
   public static final int mbridge_iv_pause = 2131362224;
   public static final int mbridge_iv_play = 2131362225;
   public static final int mbridge_iv_playend_pic = 2131362226;
   public static final int mbridge_iv_sound = 2131362227;
   public static final int mbridge_iv_sound_animation = 2131362228;
   public static final int mbridge_iv_vastclose = 2131362229;
   public static final int mbridge_iv_vastok = 2131362230;
   /**
    * This name sits between the iv_ and ll_ names because the sort compares whole names character
    * by character, and "la" falls between "iv" and "ll".
    */
   public static final int mbridge_layout_bottomLayout = 2131362231;
   public static final int mbridge_ll_loading = 2131362232;
   public static final int mbridge_ll_playerview_container = 2131362233;
   public static final int mbridge_lv_desc_tv = 2131362234;
   public static final int mbridge_lv_icon_iv = 2131362235;
   public static final int mbridge_lv_item_rl = 2131362236;
   public static final int mbridge_lv_iv = 2131362237;
   public static final int mbridge_lv_iv_bg = 2131362238;
   public static final int mbridge_lv_iv_burl = 2131362239;
   public static final int mbridge_lv_iv_cover = 2131362240;
   public static final int mbridge_lv_sv_starlevel = 2131362241;
   public static final int mbridge_lv_title_tv = 2131362242;
   public static final int mbridge_lv_tv_install = 2131362243;
   public static final int mbridge_more_offer_ll_item = 2131362244;
   public static final int mbridge_moreoffer_hls = 2131362245;
   public static final int mbridge_my_big_img = 2131362246;
   public static final int mbridge_native_ec_controller = 2131362247;
   public static final int mbridge_native_ec_layer_layout = 2131362248;
   public static final int mbridge_native_ec_layout = 2131362249;
   public static final int mbridge_native_endcard_feed_btn = 2131362250;
   public static final int mbridge_native_order_camp_controller = 2131362251;
   public static final int mbridge_native_order_camp_feed_btn = 2131362252;
   public static final int mbridge_native_pb = 2131362253;
   public static final int mbridge_native_rl_root = 2131362254;
   public static final int mbridge_nativex_webview_layout = 2131362255;
   public static final int mbridge_nativex_webview_layout_webview = 2131362256;
   public static final int mbridge_order_view_h_lv = 2131362257;
   public static final int mbridge_order_view_iv_close = 2131362258;
   public static final int mbridge_order_view_lv = 2131362259;
   public static final int mbridge_order_viewed_tv = 2131362260;
   public static final int mbridge_playercommon_ll_loading = 2131362261;
   public static final int mbridge_playercommon_ll_sur_container = 2131362262;
   public static final int mbridge_playercommon_rl_root = 2131362263;
   public static final int mbridge_progress = 2131362264;
   public static final int mbridge_progressBar = 2131362265;
   /**
    * mbridge_progressBar1 follows mbridge_progressBar because a name that is a prefix of another
    * sorts first; mbridge_bt_container and mbridge_bt_container_root follow the same rule.
    */
   public static final int mbridge_progressBar1 = 2131362266;
   public static final int mbridge_reward_bottom_widget = 2131362267;
   public static final int mbridge_reward_choice_one_like_iv = 2131362268;
   public static final int mbridge_reward_click_tv = 2131362269;
   public static final int mbridge_reward_cta_layout = 2131362270;
   public static final int mbridge_reward_desc_tv = 2131362271;
   public static final int mbridge_reward_end_card_item_iv = 2131362272;
   public static final int mbridge_reward_end_card_item_title_tv = 2131362273;
   public static final int mbridge_reward_end_card_like_tv = 2131362274;
   public static final int mbridge_reward_end_card_more_offer_rl = 2131362275;
   public static final int mbridge_reward_end_card_offer_title_rl = 2131362276;
   public static final int mbridge_reward_icon_riv = 2131362277;
   public static final int mbridge_reward_logo_iv = 2131362278;
   public static final int mbridge_reward_popview = 2131362279;
   public static final int mbridge_reward_root_container = 2131362280;
   public static final int mbridge_reward_segment_progressbar = 2131362281;
   public static final int mbridge_reward_stars_mllv = 2131362282;
   public static final int mbridge_reward_title_tv = 2131362283;
   public static final int mbridge_rl_content = 2131362284;
   public static final int mbridge_rl_mediaview_root = 2131362285;
   public static final int mbridge_rl_playing_close = 2131362286;
   public static final int mbridge_sound_switch = 2131362287;
   public static final int mbridge_sv_starlevel = 2131362288;
   public static final int mbridge_tag_icon = 2131362289;
   public static final int mbridge_tag_title = 2131362290;
   public static final int mbridge_temp_container = 2131362291;
   public static final int mbridge_textView = 2131362292;
   public static final int mbridge_text_layout = 2131362293;
   public static final int mbridge_textureview = 2131362294;
   public static final int mbridge_title_layout = 2131362295;
   public static final int mbridge_top_control = 2131362296;
   public static final int mbridge_top_finger_bg = 2131362297;
   public static final int mbridge_top_icon_iv = 2131362298;
   public static final int mbridge_top_item_rl = 2131362299;
   public static final int mbridge_top_iv = 2131362300;
   public static final int mbridge_top_play_bg = 2131362301;
   public static final int mbridge_top_ration = 2131362302;
   public static final int mbridge_top_title_tv = 2131362303;
   public static final int mbridge_tv_appdesc = 2131362304;
   public static final int mbridge_tv_apptitle = 2131362305;
   public static final int mbridge_tv_count = 2131362306;
   public static final int mbridge_tv_cta = 2131362307;
   public static final int mbridge_tv_desc = 2131362308;
   public static final int mbridge_tv_install = 2131362309;
   public static final int mbridge_tv_number = 2131362310;
   public static final int mbridge_tv_number_layout = 2131362311;
   public static final int mbridge_tv_reward_status = 2131362312;
   public static final int mbridge_tv_title = 2131362313;
   public static final int mbridge_tv_vasttag = 2131362314;
   public static final int mbridge_tv_vasttitle = 2131362315;
   public static final int mbridge_vec_btn = 2131362316;
   public static final int mbridge_vec_iv_close = 2131362317;
   public static final int mbridge_vec_iv_icon = 2131362318;
   public static final int mbridge_vec_tv_desc = 2131362319;
   public static final int mbridge_vec_tv_title = 2131362320;
   public static final int mbridge_vfpv = 2131362321;
   public static final int mbridge_vfpv_fl = 2131362322;
   /**
    * The six mbridge_video_common_alertview_ ids run from 2131362323 to 2131362328 without gaps.
    * The contentview_scrollview id takes 2131362326, directly after the contentview id it extends.
    */
   public static final int mbridge_video_common_alertview_cancel_button = 2131362323;
   public static final int mbridge_video_common_alertview_confirm_button = 2131362324;
   public static final int mbridge_video_common_alertview_contentview = 2131362325;
   public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362326;
   public static final int mbridge_video_common_alertview_private_action_button = 2131362327;
   public static final int mbridge_video_common_alertview_titleview = 2131362328;
   public static final int mbridge_video_progress_bar = 2131362329;
   public static final int mbridge_video_templete_container = 2131362330;
   public static final int mbridge_video_templete_progressbar = 2131362331;
   public static final int mbridge_video_templete_videoview = 2131362332;
   public static final int mbridge_video_templete_webview_parent = 2131362333;
   public static final int mbridge_videoview_bg = 2131362334;
   public static final int mbridge_view_cover = 2131362335;
   public static final int mbridge_viewgroup_ctaroot = 2131362336;
   /**
    * These values are copied into already compiled readers as literals, so changing one here does
    * not reach those readers until they are rebuilt.
    */
   public static final int mbridge_windwv_close = 2131362337;
   public static final int mbridge_windwv_content_rl = 2131362338;
   /**
    * The eleven id_ fields are blank finals, so the language requires the static block to assign
    * each one exactly once; leaving one out or assigning it twice is a compile error. A compiled
    * caller reads them through a field access rather than a copied literal.
    */
   public static final int id_7f0a0040;
   public static final int id_7f0a0044;
   public static final int id_7f0a0045;
   public static final int id_7f0a0049;
   public static final int id_7f0a0053;
   public static final int id_7f0a00a8;
   public static final int id_7f0a00c8;
   public static final int id_7f0a00c9;
   public static final int id_7f0a014b;
   public static final int id_7f0a017f;
   public static final int id_7f0a0256;

   // Assigned at class init so these values are not inlined as compile-time constants
   static {
      // The values rise with declaration order, from 2131361856 to 2131362390. Ten of them lie
      // below 2131362183 and the last lies above 2131362338, so none falls within the mbridge_
      // block and no two fields in the class share a value.
      id_7f0a0040 = 2131361856;
      id_7f0a0044 = 2131361860;
      id_7f0a0045 = 2131361861;
      id_7f0a0049 = 2131361865;
      id_7f0a0053 = 2131361875;
      id_7f0a00a8 = 2131361960;
      id_7f0a00c8 = 2131361992;
      id_7f0a00c9 = 2131361993;
      id_7f0a014b = 2131362123;
      id_7f0a017f = 2131362175;
      // 2131362390 is 52 above mbridge_windwv_content_rl's 2131362338, which makes it the highest
      // value in the class.
      id_7f0a0256 = 2131362390;
   }

   /**
    * This private constructor is the only one, so no instance can be created from outside the
    * class and every field is reached statically.
    */
   private R$id() {
   }
}
