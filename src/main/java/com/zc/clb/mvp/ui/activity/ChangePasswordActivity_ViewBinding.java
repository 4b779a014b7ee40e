/*
 * Binds the change-password screen's title and its old, new and confirm ClearEditText inputs onto
 * the activity. It routes clicks from the back button and add_go to a single click(View). Neither
 * clickable view has an activity field, so they are kept in this object only so unbind() can
 * detach their listeners. unbind() can be called once; it nulls the four fields and removes both
 * listeners.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;

/**
 * Binds the activity's views and routes its clicks to click(View). unbind() undoes both.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Holds the nav_back view that got a listener. The number in the name is used as it stands.
   */
  private View view2131756089;

  private View addGoView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Works only after the activity's layout is set, because every lookup searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTiltle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTiltle'", TextView.class);
    // Each input must be a ClearEditText, or findRequiredViewAsType throws while binding.
    target.cetOld = Utils.findRequiredViewAsType(source, R.id.psw_old, "field 'cetOld'", ClearEditText.class);
    target.cetNew = Utils.findRequiredViewAsType(source, R.id.psw_new, "field 'cetNew'", ClearEditText.class);
    target.cetConfirm = Utils.findRequiredViewAsType(source, R.id.psw_new_confirm, "field 'cetConfirm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // add_go has a listener but no field; click receives it only as the passed View.
    view = Utils.findRequiredView(source, R.id.add_go, "method 'click'");
    addGoView = view;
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
    ChangePasswordActivity target = this.target;
    // The null check makes unbind() single-use: the first call clears target, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTiltle = null;
    target.cetOld = null;
    target.cetNew = null;
    target.cetConfirm = null;

    // Detaching listeners drops the anonymous listeners that captured the activity.
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
    addGoView.setOnClickListener(null);
    addGoView = null;
  }
}
