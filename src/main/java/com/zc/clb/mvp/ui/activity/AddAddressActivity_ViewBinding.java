/*
 * Binds AddAddressActivity's form views to its fields and routes the add_go and nav_back buttons
 * to its click method. unbind clears those fields and listeners so the binding no longer holds the
 * activity's views.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View addGoView;

  private View navBackView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // The one-argument form searches from the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // the wrong type.
    target.cetUser = Utils.findRequiredViewAsType(source, R.id.address_user, "field 'cetUser'", ClearEditText.class);
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'cetPhone'", ClearEditText.class);
    target.cetAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'cetAddress'", ClearEditText.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.address_default, "field 'toggleButton'", ToggleButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_go, "field 'btnGo' and method 'click'");
    target.btnGo = Utils.castView(view, R.id.add_go, "field 'btnGo'", Button.class);
    addGoView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, which guards
    // submit against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    // nav_back has no field; navBackView is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
    navBackView = view;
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
    AddAddressActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetUser = null;
    target.cetPhone = null;
    target.cetAddress = null;
    target.toggleButton = null;
    target.btnGo = null;
    target.tvTitle = null;

    addGoView.setOnClickListener(null);
    addGoView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
