/*
 * Builds styled text for TextViews: a signed number above a label, red blocks of four characters,
 * HTML, compound drawables and numbers with two decimals. CommonHeaderStyle converts sizes from sp
 * to pixels and fixes three colours. getTextStyle formats the number and picks red or green by its
 * sign. highlight then styles the first line and the rest of the text separately. The other
 * methods each act directly on the TextView they are given.
 */
package com.zc.clb.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zc.clb.R;

import java.text.DecimalFormat;

/**
 * TextView 加载样式的工具类
 */
public class TextViewUtil {

    /**
     * 头部显示时候，加载特定的字体颜色和字体大小
     *
     * @param context
     * @param data1
     * @param data2
     * @return
     */
    public static SpannableStringBuilder CommonHeaderStyle(Context context, String data1, String data2) {
        int red_size = 28, gary_size = 14;
        // Without a context, the raw values 28 and 14 are used as pixel sizes, because sp2px needs
        // the context's display metrics.
        if (context != null) {
            red_size = (int) sp2px(context, red_size);
            gary_size = (int) sp2px(context, gary_size);
        }

        int red_color = Color.parseColor("#d0021b");
        int gray_color = Color.parseColor("#666666");
        int green_color = Color.parseColor("#417505");

        return getTextStyle(data1, data2, red_color, gray_color, green_color, red_size, gary_size);
    }

    /**
     * 获取头部textview的具体样式
     *
     * @return
     */
    public static SpannableStringBuilder getTextStyle(String data1,
                                                      String data2,
                                                      int red_color,
                                                      int gray_color,
                                                      int green_color,
                                                      int red_size,
                                                      int gray_size) {

        String data = "0.0";
        int color = red_color;
        // Empty or null data1 shows "0.0" in red_color. Thousands commas are removed before
        // parsing, and text that is still not a number makes parseFloat throw.
        if (!TextUtils.isEmpty(data1)) {
            float parse = Float.parseFloat(data1.replace(",", ""));
            // Positive values get a leading plus, negatives keep their own minus and zero shows
            // without a sign. For example, "1,234.5" gives "+1234.5" in red, "-3" gives "-3.0" in
            // green and "0" gives "0.0" in red.
            data = parse > 0 ? "+" : "";
            color = parse >= 0 ? red_color : green_color;
            data = parse == 0 ? String.valueOf(parse) : data + String.valueOf(parse);
        }

        // The newline splits the string so that highlight can style the number and data2
        // differently. An empty data2 still leaves the newline in place.
        data += "\n" + data2;

        return highlight(data,
                color,
                gray_color,
                red_size,
                gray_size);
    }

    /**
     * 首行与换行后的内容分别设置颜色和字号
     */
    public static SpannableStringBuilder highlight(String text, int color1, int color2,
                                                   int size1, int size2) {
        SpannableStringBuilder mSp = new SpannableStringBuilder(text);
        int index = text.indexOf("\n");
        // With a newline and non-zero color2 and size2, the first line gets color1 and size1, and
        // the text after the newline gets color2 and size2. With no newline and non-zero color1
        // and size1, the whole text gets color1 and size1. Any other input is returned without
        // spans, and a value of 0 counts as unset.
        if (index != -1 || color1 == 0 || size1 == 0) {
            if (index == -1 || color2 == 0 || size2 == 0) {
                return mSp;
            } else {
                CharacterStyle mColor1 = new ForegroundColorSpan(color1);
                CharacterStyle mSize1 = new AbsoluteSizeSpan(size1);
                mSp.setSpan(mColor1, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSp.setSpan(mSize1, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                CharacterStyle mColor2 = new ForegroundColorSpan(color2);
                CharacterStyle mSize2 = new AbsoluteSizeSpan(size2);
                mSp.setSpan(mColor2, index + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSp.setSpan(mSize2, index + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return mSp;
            }

        } else {

            CharacterStyle mColor1 = new ForegroundColorSpan(color1);
            CharacterStyle mSize1 = new AbsoluteSizeSpan(size1);
            mSp.setSpan(mColor1, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSp.setSpan(mSize1, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return mSp;
        }
    }

    /**
     * sp转换px
     *
     * @param context
     * @param spValue
     * @return
     */
    public static float sp2px(Context context, int spValue) {
        // scaledDensity includes the user's font scale, so 14 sp at a scaledDensity of 3.0 becomes
        // 42.0 px.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (spValue * fontScale);
    }

    /**
     * 解析HTML文本并显示
     *
     * @param text
     * @param textView
     */
    public static void fromHtml(String text, TextView textView) {
        // On API 24 and up, FROM_HTML_MODE_LEGACY keeps the same block spacing as the one-argument
        // call used below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(text));
        }
    }


    /**
     * 初始化图片的大小
     *
     * @param textView
     * @param string
     * @param id
     */
    public static void setDrawable(TextView textView, String string, int id) {
        // setCompoundDrawables draws nothing unless bounds are set, so they are set to the
        // drawable's minimum size first. The icon goes above the text.
        Drawable drawable = textView.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
        textView.setText(string);
    }

    /**
     * Works like setDrawable, but puts the icon to the left of the text.
     */
    public static void setLeftDrawable(TextView textView, String string, int id) {
        Drawable drawable = textView.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setText(string);
    }

    /**
     * 右侧图片
     *
     * @param textView
     * @param id
     */
    public static void setRightDrawable(TextView textView, int id) {
        // Only the right slot gets the icon and the other three are cleared. The text is left as
        // it is.
        Drawable drawable = textView.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 让字段只保留两位小数点
     *
     * @param number
     * @return
     */
    public static String changeFloat(float number) {
        // The pattern always shows two decimals and no integer digit for values below one: 3.14159
        // gives "3.14" and 0.5 gives ".50". The decimal separator follows the default locale.
        DecimalFormat fnum = new DecimalFormat(".00");
        return fnum.format(number);
    }


    /**
     * Styles up to four four-character blocks, white on red_common, at indices 0–4, 5–9, 10–14 and
     * 15–19 (end exclusive). The characters at 4, 9 and 14 stay plain. A block ending at index e
     * is added only when content is longer than e, and text after index 19 is never styled.
     */
    public static void setTextStyle(TextView tv, String content) {

        SpannableStringBuilder style = new SpannableStringBuilder(content);

        if (content.length() > 4) {

            style.setSpan(new BackgroundColorSpan(
                            tv.getContext().getResources().getColor(R.color.red_common)), 0, 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            style.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 4,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        if (content.length() > 9) {

            style.setSpan(new BackgroundColorSpan(
                            tv.getContext().getResources().getColor(R.color.red_common)), 5, 9,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            style.setSpan(new ForegroundColorSpan(Color.WHITE), 5, 9,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }

        if (content.length() > 14) {

            style.setSpan(new BackgroundColorSpan(
                            tv.getContext().getResources().getColor(R.color.red_common)), 10, 14,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            style.setSpan(new ForegroundColorSpan(Color.WHITE), 10, 14,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        if (content.length() > 19) {

            style.setSpan(new BackgroundColorSpan(
                            tv.getContext().getResources().getColor(R.color.red_common)), 15, 19,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            style.setSpan(new ForegroundColorSpan(Color.WHITE), 15, 19,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        tv.setText(style);
    }

}
