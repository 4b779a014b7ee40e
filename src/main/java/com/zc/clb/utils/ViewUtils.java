/*
 * Builds small views in code: a vertical list of clickable text rows, and a quantity picker
 * inflated from a layout with minus, plus and confirm buttons. Neither method keeps state between
 * calls. The picker keeps its count only as the text of its TextView and hands that text to a
 * POPListener when confirm is tapped.
 */
package com.zc.clb.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zc.clb.R;

public class ViewUtils {

    /**
     * 动态的更新条目信息
     *
     * @param context
     * @return
     */
    public static LinearLayout updateData(Context context, String[] strs, View.OnClickListener listener) {

        LinearLayout linear = new LinearLayout(context);
        linear.setPadding(
                AppUtils.dip2px(context, 1),
                AppUtils.dip2px(context, 5),
                AppUtils.dip2px(context, 1),
                0);
        linear.setBackgroundResource(R.drawable.common_round_bg_line6);
        linear.setOrientation(LinearLayout.VERTICAL);

        // Lists of more than eight rows use 12 dp of vertical padding per row instead of 20 dp.
        // Nine rows therefore take 216 dp of padding rather than 360 dp.
        boolean isBig = strs.length > 8 ? true : false;

        for (int i = 0; i < strs.length; i++) {
            TextView mChildText = new TextView(context);
            mChildText.setText(strs[i]);
            mChildText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (isBig) {
                mChildText.setPadding(
                        AppUtils.dip2px(context, 24),
                        AppUtils.dip2px(context, 12),
                        AppUtils.dip2px(context, 24),
                        AppUtils.dip2px(context, 12)
                );
            } else {
                mChildText.setPadding(
                        AppUtils.dip2px(context, 24),
                        AppUtils.dip2px(context, 20),
                        AppUtils.dip2px(context, 24),
                        AppUtils.dip2px(context, 20)
                );
            }

            mChildText.setTextColor(Color.parseColor("#666666"));
            // All rows share one listener, so it has to tell rows apart from the clicked view, for
            // example by its text.
            mChildText.setOnClickListener(listener);
            mChildText.setGravity(Gravity.CENTER);
            mChildText.setBackgroundResource(R.drawable.common_text_view_bg_selector);
            linear.addView(mChildText);
        }

        return linear;
    }

    /**
     * 展示pop
     *
     * @param context
     * @param timer
     * @return
     */
    public static View showPOP(Context context, String timer, POPListener listener) {
        // Inflating with a null root ignores the layout's root layout parameters, and the view is
        // returned without a parent.
        final View mPop = LayoutInflater.from(context).inflate(R.layout.buy_pop_window, null);
        final TextView tvNumber = (TextView) mPop.findViewById(R.id.buy_number);
        tvNumber.setText(timer);
        mPop.findViewById(R.id.buy_item_drop)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The count is read back from the TextView on each click. Empty text is
                        // ignored, and text that is not a number makes Integer.valueOf throw.
                        String trim = tvNumber.getText().toString();
                        if (TextUtils.isEmpty(trim)) return;

                        int i = Integer.valueOf(trim);
                        // The count never goes below 0: "1" becomes "0", and "0" stays "0".
                        if (i > 0) {
                            tvNumber.setText(String.valueOf(--i));
                        }
                    }
                });
        mPop.findViewById(R.id.buy_item_add)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String trim = tvNumber.getText().toString();
                        if (TextUtils.isEmpty(trim)) return;

                        int i = Integer.valueOf(trim);
                        // There is no upper limit, so past Integer.MAX_VALUE the int wraps to a
                        // negative value.
                        tvNumber.setText(String.valueOf(++i));
                    }
                });

        mPop.findViewById(R.id.buy_go)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is passed exactly as shown, so it may be empty or still the
                        // unchanged timer value.
                        listener.click(tvNumber.getText().toString());
                    }
                });

        return mPop;
    }

    /**
     * Receives the picker's count as the displayed string when the confirm button is tapped.
     */
    public interface POPListener {
        void click(String number);
    }
}
