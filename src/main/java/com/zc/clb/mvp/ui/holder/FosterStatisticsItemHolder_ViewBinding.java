/*
 * Looks up the statistics row's eleven text views and five RelativeLayouts in a source view,
 * stores them into a FosterStatisticsItemHolder and can clear them again on unbind. All sixteen
 * lookups run in the constructor, so the holder's fields are filled as soon as it returns.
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

public class FosterStatisticsItemHolder_ViewBinding implements Unbinder {
  private FosterStatisticsItemHolder target;

  @UiThread
  public FosterStatisticsItemHolder_ViewBinding(FosterStatisticsItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing or the view has
    // another class, naming the quoted field in the message, so the row layout must contain all
    // sixteen ids with matching types.
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.foster_statistics_order, "field 'mOrder'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.foster_statistics_time, "field 'mTime'", TextView.class);
    target.mProject = Utils.findRequiredViewAsType(source, R.id.foster_statistics_project, "field 'mProject'", TextView.class);
    target.mDis = Utils.findRequiredViewAsType(source, R.id.foster_statistics_dis, "field 'mDis'", TextView.class);
    target.mPet = Utils.findRequiredViewAsType(source, R.id.foster_statistics_pet, "field 'mPet'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.foster_statistics_date, "field 'mDate'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.foster_statistics_price, "field 'mPrice'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.foster_statistics_discount, "field 'mDiscount'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.foster_statistics_total, "field 'mTotal'", TextView.class);
    target.mEnd = Utils.findRequiredViewAsType(source, R.id.foster_statistics_end, "field 'mEnd'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.foster_statistics_end_time, "field 'mEndTime'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.foster_statistics_layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.foster_statistics_layout2, "field 'layout2'", RelativeLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.foster_statistics_layout3, "field 'layout3'", RelativeLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.foster_statistics_layout4, "field 'layout4'", RelativeLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.foster_statistics_layout5, "field 'layout5'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FosterStatisticsItemHolder target = this.target;
    // unbind works once per binding: the first call nulls target, and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // setData in the holder writes these fields without null checks, so it must not run after
    // unbind has cleared them.
    target.mOrder = null;
    target.mTime = null;
    target.mProject = null;
    target.mDis = null;
    target.mPet = null;
    target.mDate = null;
    target.mPrice = null;
    target.mDiscount = null;
    target.mTotal = null;
    target.mEnd = null;
    target.mEndTime = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
  }
}
