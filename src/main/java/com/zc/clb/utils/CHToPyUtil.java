package com.zc.clb.utils;

import android.text.TextUtils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音简码 (商品、服务的拼音码): each Chinese character gives the capital first letter of its
 * pinyin, e.g. "狗粮" → "GL". Letters and digits are kept (letters in capitals), anything else is
 * dropped.
 * <p>
 * The first letter comes from the character's GB2312 area-position code: the level-1 characters
 * (areas 16 to 55) are ordered by pinyin, so each initial owns one range. Level-2 characters are
 * ordered by radical and give no letter.
 */
public class CHToPyUtil {

    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * The first area-position code of each initial; no pinyin starts with I, U or V.
     */
    private static final int[] RANGE_START = {
            1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
            3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249};
    private static final char[] INITIALS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};
    /**
     * The last level-1 code (area 55 ends at position 89).
     */
    private static final int LEVEL1_END = 5589;

    public static String ch2py(String chinese) {
        if (TextUtils.isEmpty(chinese)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chinese.length(); i++) {
            char c = chinese.charAt(i);
            if (c < 128) {
                if (Character.isLetterOrDigit(c)) {
                    sb.append(Character.toUpperCase(c));
                }
            } else {
                char initial = initialOf(c);
                if (initial != 0) {
                    sb.append(initial);
                }
            }
        }
        return sb.toString();
    }

    /**
     * The pinyin initial of one character, or 0 when it has none.
     */
    private static char initialOf(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return 0;
        }
        int area = (bytes[0] & 0xff) - 0xa0;
        int position = (bytes[1] & 0xff) - 0xa0;
        if (area <= 0 || position <= 0) {
            return 0;
        }
        int code = area * 100 + position;
        if (code < RANGE_START[0] || code > LEVEL1_END) {
            return 0;
        }
        for (int i = RANGE_START.length - 1; i >= 0; i--) {
            if (code >= RANGE_START[i]) {
                return INITIALS[i];
            }
        }
        return 0;
    }
}
