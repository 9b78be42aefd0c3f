package com.obrira.ads;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class NumberUtils {

    /**
     * 直接将数字指定位数，直接进行截取并返回原数字类型
     *
     * @param number 原始数字
     * @param scale 保留小数位
     * @return 新的数字
     */
    public static double roundDown(double number, int scale) {
        // BigDecimal.valueOf starts from the number's decimal form, not from its binary value,
        // which for 0.7 lies slightly below 0.7 and would truncate to 0.6.
        BigDecimal bd = BigDecimal.valueOf(number);
        bd = bd.setScale(scale, RoundingMode.DOWN); // 使用 RoundingMode.DOWN 向零方向截取
        number = bd.doubleValue();
        return number;
    }

    /**
     * 判断字符串是否为空，为空返回true
     *
     * @param str 是否为空的字符串
     */
    public static boolean isBlank(String str) {
        // Returns true for null, empty and whitespace-only strings.
        return (str == null || str.trim().isEmpty());
    }

}
