/*
 * ButterKnife view binding for WaterCFBItemHolder. The constructor fills the holder's six view
 * fields from the row by layout id, and unbind sets them back to null. A missing id or mismatched
 * widget type throws at construction with the field name in the message. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class WaterCFBItemHolder_ViewBinding implements Unbinder {
  private WaterCFBItemHolder target;

  @UiThread
  public WaterCFBItemHolder_ViewBinding(WaterCFBItemHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.water_item_time, "field 'tvTime'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.water_item_name, "field 'tvProject'", TextView.class);
    target.tvZFFS = Utils.findRequiredViewAsType(source, R.id.water_item_zffs, "field 'tvZFFS'", TextView.class);
    target.tvSM = Utils.findRequiredViewAsType(source, R.id.water_item_sm, "field 'tvSM'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.water_item_status, "field 'tvStatus'", TextView.class);
    target.tvJE = Utils.findRequiredViewAsType(source, R.id.water_item_je, "field 'tvJE'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterCFBItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvProject = null;
    target.tvZFFS = null;
    target.tvSM = null;
    target.tvStatus = null;
    target.tvJE = null;
  }
}
