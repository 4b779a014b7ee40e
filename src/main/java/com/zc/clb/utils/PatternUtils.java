package com.zc.clb.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class PatternUtils {

    /**
     * 大陆手机号: 11 位, 1 开头, 第二位 3-9
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 金额: 非负整数或小数, 如 "12"、"12.5"、"0.50"
     */
    private static final Pattern FLOAT = Pattern.compile("^\\d+(\\.\\d+)?$");

    /**
     * 是否是手机号 (前后空格不算)
     */
    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * 是否是金额数字; 空文本不是. Text that passes also parses with Float.valueOf.
     */
    public static boolean isFloat(String number) {
        return !TextUtils.isEmpty(number) && FLOAT.matcher(number.trim()).matches();
    }
}
