/*
 * Holds public int arrays of attribute ids, one array per styleable name. Code reads them as
 * constants, and the position of an id within its array is the index used to read that attribute.
 * The private constructor keeps the class from being instantiated.
 */
package com.obrira.statistics;

public final class R$styleable {
   public static final int[] TagLayout_tag_layout = new int[]{2130968611, 2130968612, 2130968613};
   public static final int[] CoverView = new int[]{16843173, 16843551, 2130968658};
   public static final int[] Label_labelAttrs = new int[]{2130968992, 2130969213};
   public static final int[] FrameLayout = new int[]{16842931, 2130968997, 2130968998, 2130968999, 2130969043, 2130969052, 2130969053};
   public static final int[] SlyButton_view_frame = new int[]{2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926};
   public static final int[] Component_yz_component = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968918, 2130968927, 2130968928, 2130968929, 2130969323};
   public static final int[] Compound_component = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
   public static final int[] CheckableView = new int[]{16843173, 16844052};

   private R$styleable() {
   }
}
