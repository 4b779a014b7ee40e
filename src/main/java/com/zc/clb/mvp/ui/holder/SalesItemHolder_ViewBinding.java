/*
 * Binds a SalesItemHolder to one order row. The constructor finds nine text views and four
 * relative layouts by id and stores them in the holder's fields, and unbind sets the same thirteen
 * fields back to null. The SMS button is not among these fields; the holder finds it itself when
 * it sets its click listeners.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class SalesItemHolder_ViewBinding implements Unbinder {
  private SalesItemHolder target;

  /**
   * Runs on the UI thread. The lookups run in the listed order and stop at the first id that is
   * absent or of the wrong class, raising an error that names the quoted field.
   */
  @UiThread
  public SalesItemHolder_ViewBinding(SalesItemHolder target, View source) {
    this.target = target;

    target.mPreOrder = Utils.findRequiredViewAsType(source, R.id.today_sales_order, "field 'mPreOrder'", TextView.class);
    target.mPreTime = Utils.findRequiredViewAsType(source, R.id.today_sales_time, "field 'mPreTime'", TextView.class);
    target.mPreUser = Utils.findRequiredViewAsType(source, R.id.today_sales_user, "field 'mPreUser'", TextView.class);
    target.mPrePet = Utils.findRequiredViewAsType(source, R.id.today_sales_pet, "field 'mPrePet'", TextView.class);
    target.mPrePhone = Utils.findRequiredViewAsType(source, R.id.today_sales_phone, "field 'mPrePhone'", TextView.class);
    target.mPreZHK = Utils.findRequiredViewAsType(source, R.id.today_sales_zhk, "field 'mPreZHK'", TextView.class);
    target.mPrehj = Utils.findRequiredViewAsType(source, R.id.today_sales_hj, "field 'mPrehj'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.today_sales_layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.today_sales_layout2, "field 'layout2'", RelativeLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.today_sales_layout3, "field 'layout3'", RelativeLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.today_sales_layout4, "field 'layout4'", RelativeLayout.class);
    target.tvZFFS = Utils.findRequiredViewAsType(source, R.id.today_sales_zffs, "field 'tvZFFS'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.today_sales_cancel_order, "field 'btnCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesItemHolder target = this.target;
    // The holder is detached before its fields are cleared, so a second call finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.mPreOrder = null;
    target.mPreTime = null;
    target.mPreUser = null;
    target.mPrePet = null;
    target.mPrePhone = null;
    target.mPreZHK = null;
    target.mPrehj = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.tvZFFS = null;
    target.btnCancel = null;
  }
}
