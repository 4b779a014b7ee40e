package com.zc.clb.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

// SKELETON: behaviour to be filled in (clear icon, focus listener)
public class ClearEditText extends EditText {

    public interface FocusListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    private FocusListener listener;

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(FocusListener listener) {
        this.listener = listener;
    }
}
