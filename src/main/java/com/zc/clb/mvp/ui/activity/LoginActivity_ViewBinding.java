/*
 * Looks up the phone and password inputs as ClearEditText in the given root and stores them on the
 * activity; unbind() nulls both and throws if called twice.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;

/**
 * Binds the activity's views to its fields. unbind() clears them.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so it must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a ClearEditText.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'edPhone'", ClearEditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'edPassword'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edPassword = null;
  }
}
