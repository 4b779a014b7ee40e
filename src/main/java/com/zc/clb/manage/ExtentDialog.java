/*
 * Wraps an AlertView with a Cancel button, one Save button and an inflated form holding a single
 * name field. The listener passed in receives the dialog's button clicks. alertShowExt fills the
 * field and shows the dialog, getEtName lets the listener read the typed text, and closeKeyboard
 * hides the soft keyboard and returns the dialog to its normal position.
 */
package com.zc.clb.manage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.zc.clb.R;

/**
 * 可扩展弹窗
 */

public class ExtentDialog {
    private AlertView mAlertViewExt;//窗口拓展例子
    private InputMethodManager imm;
    private EditText etName;

    public ExtentDialog(Context context, OnItemClickListener listener) {
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mAlertViewExt = new AlertView(null, null, "取消", null, new String[]{"保存"}, context, AlertView.Style.Alert, listener);
        ViewGroup extView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.alertext_form, null);
        etName = (EditText) extView.findViewById(R.id.etName);
        etName.setHint("请输入项目名称");

        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                boolean isOpen = imm.isActive();//isOpen若返回true，则表示输入法打开
                // Raises the dialog by 120 while an input method is active and the field has
                // focus, so the keyboard does not cover it; losing focus resets the margin to 0.
                mAlertViewExt.setMarginBottom(isOpen && focus ? 120 : 0);
                System.out.println(isOpen);
            }
        });
        mAlertViewExt.addExtView(extView);
    }

    public AlertView getmAlertViewExt() {
        return mAlertViewExt;
    }

    public EditText getEtName() {
        return etName;
    }

    public void alertShowExt(String name) {
        etName.setText(name);
        mAlertViewExt.show();
    }

    public void closeKeyboard() {
        // Hides the keyboard using the field's window token, so it acts only while the field is
        // attached to a window; the margin is reset as well.
        imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
        mAlertViewExt.setMarginBottom(0);
    }
}
