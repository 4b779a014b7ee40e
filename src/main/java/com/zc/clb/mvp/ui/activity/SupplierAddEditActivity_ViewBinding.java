/*
 * Binds SupplierAddEditActivity's annotated fields to views found under a root view and routes
 * clicks on the submit and back views to its onClick. The constructor fills the fields and
 * listeners, and unbind clears them, once only; the two view fields keep the clickable views so
 * unbind can detach their listeners.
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

public class SupplierAddEditActivity_ViewBinding implements Unbinder {
  private SupplierAddEditActivity target;

  private View view2131755649;

  private View view2131756089;

  @UiThread
  public SupplierAddEditActivity_ViewBinding(SupplierAddEditActivity target) {
    // This form uses the window's decor view as the root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierAddEditActivity_ViewBinding(final SupplierAddEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is absent or the view has another type; the
    // string names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    target.cetName = Utils.findRequiredViewAsType(source, R.id.supplier_name, "field 'cetName'", ClearEditText.class);
    target.cetTelephone = Utils.findRequiredViewAsType(source, R.id.supplier_telephone, "field 'cetTelephone'", ClearEditText.class);
    target.cetContact = Utils.findRequiredViewAsType(source, R.id.supplier_contact, "field 'cetContact'", ClearEditText.class);
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.supplier_phone, "field 'cetPhone'", ClearEditText.class);
    target.cetBank = Utils.findRequiredViewAsType(source, R.id.supplier_bank, "field 'cetBank'", ClearEditText.class);
    target.cetBankCount = Utils.findRequiredViewAsType(source, R.id.supplier_bankaccount, "field 'cetBankCount'", ClearEditText.class);
    target.cetBankNumber = Utils.findRequiredViewAsType(source, R.id.supplier_banknumber, "field 'cetBankNumber'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.supplier_go, "method 'onClick'");
    view2131755649 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onClick'");
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierAddEditActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cetName = null;
    target.cetTelephone = null;
    target.cetContact = null;
    target.cetPhone = null;
    target.cetBank = null;
    target.cetBankCount = null;
    target.cetBankNumber = null;

    // Removing the listeners drops their references to the activity.
    view2131755649.setOnClickListener(null);
    view2131755649 = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
