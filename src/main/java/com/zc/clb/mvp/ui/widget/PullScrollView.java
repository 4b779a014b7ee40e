/*
 * Behaves as a plain ScrollView; it only declares the OnTurnListener callback type and never calls
 * onTurn() itself.
 */
package com.zc.clb.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView; HomeFragment implements its OnTurnListener. */
public class PullScrollView extends ScrollView {

    public interface OnTurnListener {
        void onTurn();
    }

    public PullScrollView(Context context) {
        super(context);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
