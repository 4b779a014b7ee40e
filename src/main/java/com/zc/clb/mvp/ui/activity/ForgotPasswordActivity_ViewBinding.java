/*
 * Binds the forgot-password screen's phone, code and password ClearEditText inputs, its get-code
 * and login text views, the back button as an ImageView and the title onto the activity. Clicks
 * from get-code, login, back and forgot_password_go all go to one click(View). Each clickable view
 * is also kept here so unbind() can detach its listener. unbind() nulls the seven fields and
 * removes the four listeners, and it may run only once.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;

/**
 * Binds the activity's views and routes its clicks to click(View). unbind() undoes both.
 */
public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Together with the next three fields, holds the views that got listeners, whether or not the
   * activity also has a field for them.
   */
  private View forgotPasswordGetCodeView;

  private View forgotPasswordLoginView;

  private View view2131756089;

  private View forgotPasswordGoView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // The decor view is the search root, so all these ids must be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.forgot_password_phone, "field 'etPhone'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.forgot_password_code, "field 'etCode'", ClearEditText.class);
    target.etPSW = Utils.findRequiredViewAsType(source, R.id.forgot_password_psw, "field 'etPSW'", ClearEditText.class);
    // get-code is both the btnGetCode field and a click source, so it is found once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.forgot_password_get_code, "field 'btnGetCode' and method 'click'");
    target.btnGetCode = Utils.castView(view, R.id.forgot_password_get_code, "field 'btnGetCode'", TextView.class);
    forgotPasswordGetCodeView = view;
    // The debouncing listener ignores a second click that arrives before its main-thread reset, so
    // a double tap on get-code calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_login, "field 'tvForgot' and method 'click'");
    target.tvForgot = Utils.castView(view, R.id.forgot_password_login, "field 'tvForgot'", TextView.class);
    forgotPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Here nav_back is also stored as the imageView field, so it must really be an ImageView or
    // castView throws during binding.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'imageView' and method 'click'");
    target.imageView = Utils.castView(view, R.id.nav_back, "field 'imageView'", ImageView.class);
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'textView'", TextView.class);
    // forgot_password_go is clickable but has no field, so click sees it only as the passed View.
    view = Utils.findRequiredView(source, R.id.forgot_password_go, "method 'click'");
    forgotPasswordGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // The first unbind() nulls target, so a repeat call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPSW = null;
    target.btnGetCode = null;
    target.tvForgot = null;
    target.imageView = null;
    target.textView = null;

    // All four listeners are removed through the saved views, which drops each listener's
    // reference to the activity.
    forgotPasswordGetCodeView.setOnClickListener(null);
    forgotPasswordGetCodeView = null;
    forgotPasswordLoginView.setOnClickListener(null);
    forgotPasswordLoginView = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
    forgotPasswordGoView.setOnClickListener(null);
    forgotPasswordGoView = null;
  }
}
