/*
 * Four style identifiers as compile-time constants, 2131952401 to 2131952404 in name order, in a
 * class whose only constructor is private.
 */
package com.obrira.ad.topon;

public final class R$style {
   public static final int mbridge_common_activity_style = 2131952401;
   public static final int mbridge_reward_theme = 2131952402;
   public static final int mbridge_transparent_common_activity_style = 2131952403;
   public static final int mbridge_transparent_theme = 2131952404;

   private R$style() {
   }
}
