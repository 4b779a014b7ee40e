/*
 * Fills the activity's four view fields (title, total and two lists) and connects the back button
 * to its onClick(ImageView). unbind() nulls those fields and removes the listener, and it throws
 * if run twice.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ListViewForScrollView;

/**
 * Binds the activity's views and wires the back button. unbind() reverses all of this.
 */
public class FosterIncomeActivity_ViewBinding implements Unbinder {
  private FosterIncomeActivity target;

  private View view2131756089;

  @UiThread
  public FosterIncomeActivity_ViewBinding(FosterIncomeActivity target) {
    // The decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FosterIncomeActivity_ViewBinding(final FosterIncomeActivity target, View source) {
    this.target = target;

    View view;
    // Writes straight into the activity's fields; a missing id or a view of another class throws
    // here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.foster_income_total, "field 'tvTotal'", TextView.class);
    target.orderList = Utils.findRequiredViewAsType(source, R.id.foster_income_order_list, "field 'orderList'", ListViewForScrollView.class);
    target.journalList = Utils.findRequiredViewAsType(source, R.id.foster_income_journal_list, "field 'journalList'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onClick'");
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes an ImageView, so the clicked View is cast first; a view at nav_back that
        // is not an ImageView throws instead of calling onClick.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, ImageView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FosterIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.tvTitle = null;
    target.tvTotal = null;
    target.orderList = null;
    target.journalList = null;

    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
