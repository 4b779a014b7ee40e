/*
 * Finds each bound view of an OrderDetailActivity by id, stores it in the activity's fields, and
 * routes clicks on the back view to the activity's click method. unbind undoes this by nulling
 * those fields and the back view's listener, and it works once per instance.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ListViewForScrollView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View navBackView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_order_num, "field 'tvNum'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.item_shop_name, "field 'tvShopName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.item_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'tvPhone'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'tvType'", TextView.class);
    target.tvSongType = Utils.findRequiredViewAsType(source, R.id.item_song_type, "field 'tvSongType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'tvAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'tvTime'", TextView.class);
    target.tvSJR = Utils.findRequiredViewAsType(source, R.id.item_s_j_r, "field 'tvSJR'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'tvAddress'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'tvRemark'", TextView.class);
    target.btnState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'btnState'", Button.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.order_product_list, "field 'listView'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
    // Kept so unbind can detach the listener later.
    navBackView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap calls
    // click, and so killMyself, once.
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
    OrderDetailActivity target = this.target;
    // target doubles as a flag: it is cleared here, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNum = null;
    target.tvShopName = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvType = null;
    target.tvSongType = null;
    target.tvAmount = null;
    target.tvTime = null;
    target.tvSJR = null;
    target.tvAddress = null;
    target.tvRemark = null;
    target.btnState = null;
    target.listView = null;

    // The listener refers to target, so it is removed along with the fields.
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
