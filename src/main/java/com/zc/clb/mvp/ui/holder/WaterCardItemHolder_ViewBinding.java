/*
 * Connects WaterCardItemHolder's view fields to the views of one inflated row, and disconnects
 * them again. The constructor looks up each view by id in source and writes it into the matching
 * field of the target holder. unbind later nulls every one of those fields and drops the holder,
 * so a binding can be undone exactly once.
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

public class WaterCardItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private WaterCardItemHolder target;

  @UiThread
  public WaterCardItemHolder_ViewBinding(WaterCardItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view is not of the requested class; the quoted field name is used in that message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.water_item_time, "field 'tvTime'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.water_item_project, "field 'tvProject'", TextView.class);
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.water_item_dis, "field 'tvDis'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.water_item_card, "field 'tvCard'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.water_item_sales, "field 'tvSales'", TextView.class);
    target.tvCZ = Utils.findRequiredViewAsType(source, R.id.water_item_cz, "field 'tvCZ'", TextView.class);
    target.tvZS = Utils.findRequiredViewAsType(source, R.id.water_item_zs, "field 'tvZS'", TextView.class);
    target.tvZFFS = Utils.findRequiredViewAsType(source, R.id.water_item_zffs, "field 'tvZFFS'", TextView.class);
    target.tvZF = Utils.findRequiredViewAsType(source, R.id.water_item_zf, "field 'tvZF'", TextView.class);
    target.tvZFFY = Utils.findRequiredViewAsType(source, R.id.water_item_zffy, "field 'tvZFFY'", TextView.class);
    // The eight RelativeLayout sections are bound the same way, and no layout8 id is bound.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.water_item_layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.water_item_layout2, "field 'layout2'", RelativeLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.water_item_layout3, "field 'layout3'", RelativeLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.water_item_layout4, "field 'layout4'", RelativeLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.water_item_layout5, "field 'layout5'", RelativeLayout.class);
    target.layout6 = Utils.findRequiredViewAsType(source, R.id.water_item_layout6, "field 'layout6'", RelativeLayout.class);
    target.layout7 = Utils.findRequiredViewAsType(source, R.id.water_item_layout7, "field 'layout7'", RelativeLayout.class);
    target.layout9 = Utils.findRequiredViewAsType(source, R.id.water_item_layout9, "field 'layout9'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterCardItemHolder target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views; after this, setData
    // would hit a NullPointerException on tvTime, the first view it touches.
    target.tvTime = null;
    target.tvProject = null;
    target.tvDis = null;
    target.tvCard = null;
    target.tvSales = null;
    target.tvCZ = null;
    target.tvZS = null;
    target.tvZFFS = null;
    target.tvZF = null;
    target.tvZFFY = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.layout6 = null;
    target.layout7 = null;
    target.layout9 = null;
  }
}
