// Stand-in for AlertView 1.0.3 (com.bigkoo:alertview, not served by any registry): a plain
// android.app.Dialog built in code that lists the items and reports the chosen index.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {

    public enum Style { ActionSheet, Alert }

    private static final int CANCEL_POSITION = -1;

    private final Context context;
    private final OnItemClickListener listener;
    private final Dialog dialog;
    private final FrameLayout extHolder;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;

        List<String> items = new ArrayList<>();
        int destructiveCount = 0;
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
            destructiveCount = destructive.length;
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(8);
        root.setPadding(pad, pad, pad, pad);

        if (title != null) {
            TextView titleView = text(title, 17, Color.BLACK);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(titleView);
        }
        if (msg != null) {
            root.addView(text(msg, 15, Color.DKGRAY));
        }
        extHolder = new FrameLayout(context);
        root.addView(extHolder);

        int buttonCount = items.size() + (cancel != null ? 1 : 0);
        boolean horizontal = style == Style.Alert && buttonCount <= 2;
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // Side by side the cancel button comes first; in a list it comes last.
        if (horizontal && cancel != null) {
            addButton(buttons, cancel, CANCEL_POSITION, Color.GRAY, true);
        }
        for (int i = 0; i < items.size(); i++) {
            int color = i < destructiveCount ? Color.RED : Color.rgb(0, 122, 255);
            addButton(buttons, items.get(i), i, color, horizontal);
        }
        if (!horizontal && cancel != null) {
            addButton(buttons, cancel, CANCEL_POSITION, Color.GRAY, false);
        }
        root.addView(buttons);

        ScrollView scroll = new ScrollView(context);
        scroll.addView(root);

        // Here the content sits in a Dialog window, whereas the library's AlertView adds its own
        // view into the activity's decor view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(scroll);
        // Back always closes it; a touch outside only after setCancelable(true).
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null && style == Style.ActionSheet) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public AlertView setCancelable(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /** Shows the given view between the message and the buttons. */
    public AlertView addExtView(View extView) {
        if (extView.getParent() instanceof ViewGroup) {
            ((ViewGroup) extView.getParent()).removeView(extView);
        }
        extHolder.removeAllViews();
        extHolder.addView(extView);
        return this;
    }

    /** Does nothing: a dialog window already moves clear of the soft keyboard by itself. */
    public void setMarginBottom(int marginBottom) {
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void addButton(LinearLayout parent, String label, final int position, int color, boolean weighted) {
        TextView button = text(label, 16, color);
        button.setPadding(dp(12), dp(12), dp(12), dp(12));
        button.setClickable(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(AlertView.this, position);
                }
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = weighted
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(button, lp);
    }

    private TextView text(String s, float sp, int color) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = dp(6);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
