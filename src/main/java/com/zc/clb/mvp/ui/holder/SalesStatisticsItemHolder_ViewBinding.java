/*
 * Binds a SalesStatisticsItemHolder to its row by finding eight text views and four relative
 * layouts by id, then clears them on unbind. The consume block and the SMS button are not among
 * these fields; the holder's constructor finds them itself.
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

public class SalesStatisticsItemHolder_ViewBinding implements Unbinder {
  private SalesStatisticsItemHolder target;

  /**
   * Each lookup searches source for the id, casts the view to the stated class, and fails with an
   * error naming the quoted field if either step cannot succeed. The lookups run in the listed
   * order, so the first mismatch stops the rest.
   */
  @UiThread
  public SalesStatisticsItemHolder_ViewBinding(SalesStatisticsItemHolder target, View source) {
    this.target = target;

    target.mOrder = Utils.findRequiredViewAsType(source, R.id.statistics_item_order, "field 'mOrder'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.statistics_item_time, "field 'mTime'", TextView.class);
    target.mProject = Utils.findRequiredViewAsType(source, R.id.statistics_item_project, "field 'mProject'", TextView.class);
    target.mPetName = Utils.findRequiredViewAsType(source, R.id.statistics_item_pet_name, "field 'mPetName'", TextView.class);
    target.mDis = Utils.findRequiredViewAsType(source, R.id.statistics_item_dis, "field 'mDis'", TextView.class);
    target.mCard = Utils.findRequiredViewAsType(source, R.id.statistics_item_card, "field 'mCard'", TextView.class);
    target.mHJ = Utils.findRequiredViewAsType(source, R.id.statistics_item_hj, "field 'mHJ'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.statistics_item_cancel_order, "field 'btnCancel'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.statistics_item_layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.statistics_item_layout2, "field 'layout2'", RelativeLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.statistics_item_layout3, "field 'layout3'", RelativeLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.statistics_item_layout5, "field 'layout5'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesStatisticsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the twelve view fields, so the holder no longer refers to the row's views.
    target.mOrder = null;
    target.mTime = null;
    target.mProject = null;
    target.mPetName = null;
    target.mDis = null;
    target.mCard = null;
    target.mHJ = null;
    target.btnCancel = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout5 = null;
  }
}
