/*
 * Binds the registration screen. Six ClearEditText inputs, the login text, the agree checkbox, the
 * back image, the title and the get-code button are stored in the activity. Five views (login,
 * agree, back, get-code and register_go) send taps to click(View), and register_go has a listener
 * but no field. The constructor must run after the layout is inflated; each lookup aborts it with
 * IllegalStateException if the id is missing or the type does not match. unbind() clears the
 * eleven fields and five listeners and rejects a second call.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These five references mirror the clickable views, so unbind() can reach them after the
   * activity's fields are nulled.
   */
  private View registerLoginView;

  private View registerAgreeView;

  private View view2131756089;

  private View registerGetCodeView;

  private View registerGoView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The inputs are bound first; a failure here leaves no listeners attached yet.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'etPhone'", ClearEditText.class);
    target.etPSW = Utils.findRequiredViewAsType(source, R.id.register_psw, "field 'etPSW'", ClearEditText.class);
    target.etPSWConfirm = Utils.findRequiredViewAsType(source, R.id.register_psw_confirm, "field 'etPSWConfirm'", ClearEditText.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.register_shop_name, "field 'etShopName'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'etCode'", ClearEditText.class);
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.register_register_code, "field 'etRegisterCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.register_login, "field 'tvLogin' and method 'click'");
    target.tvLogin = Utils.castView(view, R.id.register_login, "field 'tvLogin'", TextView.class);
    registerLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // setOnClickListener does not stop the box from toggling; its checked state has already
    // flipped when click(View) runs.
    view = Utils.findRequiredView(source, R.id.register_agree, "field 'cbAgree' and method 'click'");
    target.cbAgree = Utils.castView(view, R.id.register_agree, "field 'cbAgree'", CheckBox.class);
    registerAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'tvBack' and method 'click'");
    // Cast to ImageView, so nav_back must be an ImageView in this layout.
    target.tvBack = Utils.castView(view, R.id.nav_back, "field 'tvBack'", ImageView.class);
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    // The field and the listener share this single lookup.
    view = Utils.findRequiredView(source, R.id.register_get_code, "field 'btnGetCode' and method 'click'");
    target.btnGetCode = Utils.castView(view, R.id.register_get_code, "field 'btnGetCode'", Button.class);
    registerGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // register_go is bound only for its click.
    view = Utils.findRequiredView(source, R.id.register_go, "method 'click'");
    registerGoView = view;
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
    RegisterActivity target = this.target;
    // A repeat unbind() throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPSW = null;
    target.etPSWConfirm = null;
    target.etShopName = null;
    target.etCode = null;
    target.etRegisterCode = null;
    target.tvLogin = null;
    target.cbAgree = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.btnGetCode = null;

    // Listeners are removed in the order they were set, and each reference is dropped after its
    // listener is cleared.
    registerLoginView.setOnClickListener(null);
    registerLoginView = null;
    registerAgreeView.setOnClickListener(null);
    registerAgreeView = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
    registerGetCodeView.setOnClickListener(null);
    registerGetCodeView = null;
    registerGoView.setOnClickListener(null);
    registerGoView = null;
  }
}
