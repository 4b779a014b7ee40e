/*
 * Connects a RunningWaterOneItemHolder to the views of one row, and later disconnects it. The
 * constructor finds fourteen text views and seven relative layouts in the source view by resource
 * id and stores each one in the matching holder field. unbind clears the same fields and drops the
 * holder reference. The two calls must come in that order, and unbind may run only once, because a
 * second call finds no holder and throws.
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

public class RunningWaterOneItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from binding until unbinding. When this is null, unbind has already run.
   */
  private RunningWaterOneItemHolder target;

  /**
   * Must run on the UI thread. Each lookup searches source for the id and casts the view to the
   * given class. If the id is missing or the view has another type, it raises an error that names
   * the quoted field, so a layout without water_item_layout7 fails here rather than later in the
   * holder.
   */
  @UiThread
  public RunningWaterOneItemHolder_ViewBinding(RunningWaterOneItemHolder target, View source) {
    this.target = target;

    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.water_item_order, "field 'tvOrder'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.water_item_time, "field 'tvTime'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.water_item_project, "field 'tvProject'", TextView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.water_item_pet_name, "field 'tvPetName'", TextView.class);
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.water_item_dis, "field 'tvDis'", TextView.class);
    target.tvXJ = Utils.findRequiredViewAsType(source, R.id.water_item_xs, "field 'tvXJ'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.water_item_card, "field 'tvCard'", TextView.class);
    target.tvHJ = Utils.findRequiredViewAsType(source, R.id.water_item_hj, "field 'tvHJ'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.water_item_price, "field 'tvPrice'", TextView.class);
    target.tvZK = Utils.findRequiredViewAsType(source, R.id.water_item_zk, "field 'tvZK'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.water_item_number, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.water_item_name, "field 'tvName'", TextView.class);
    target.tvCB = Utils.findRequiredViewAsType(source, R.id.water_item_cb, "field 'tvCB'", TextView.class);
    target.tvYL = Utils.findRequiredViewAsType(source, R.id.water_item_yl, "field 'tvYL'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.water_item_layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.water_item_layout2, "field 'layout2'", RelativeLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.water_item_layout3, "field 'layout3'", RelativeLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.water_item_layout4, "field 'layout4'", RelativeLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.water_item_layout5, "field 'layout5'", RelativeLayout.class);
    target.layout6 = Utils.findRequiredViewAsType(source, R.id.water_item_layout6, "field 'layout6'", RelativeLayout.class);
    target.layout7 = Utils.findRequiredViewAsType(source, R.id.water_item_layout7, "field 'layout7'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunningWaterOneItemHolder target = this.target;
    // The holder is read into a local and the field is nulled before the views are cleared, so a
    // repeated call fails at once instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field means the holder no longer refers to the row's views, even while
    // the holder itself is still referenced.
    target.tvOrder = null;
    target.tvTime = null;
    target.tvProject = null;
    target.tvPetName = null;
    target.tvDis = null;
    target.tvXJ = null;
    target.tvCard = null;
    target.tvHJ = null;
    target.tvPrice = null;
    target.tvZK = null;
    target.tvNumber = null;
    target.tvName = null;
    target.tvCB = null;
    target.tvYL = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.layout6 = null;
    target.layout7 = null;
  }
}
