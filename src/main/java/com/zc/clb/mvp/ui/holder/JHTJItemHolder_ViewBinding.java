/*
 * Binds the six text views of a JHTJItemHolder row by id and expected class, and nulls them again
 * on unbind, which may be called only once.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class JHTJItemHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses this to reject a second call.
   */
  private JHTJItemHolder target;

  @UiThread
  public JHTJItemHolder_ViewBinding(JHTJItemHolder target, View source) {
    this.target = target;

    // Every id here is required: if source lacks it or holds another view class, construction
    // throws with the field name in the message.
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.water_item_project, "field 'tvProject'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.water_item_spec, "field 'tvSpec'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.water_item_unit, "field 'tvUnit'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.water_item_number, "field 'tvNumber'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.water_item_supplier, "field 'tvSupplier'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.water_item_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JHTJItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProject = null;
    target.tvSpec = null;
    target.tvUnit = null;
    target.tvNumber = null;
    target.tvSupplier = null;
    target.tvPrice = null;
  }
}
