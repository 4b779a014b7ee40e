/*
 * Fills SalesActivity's title text, swipe-refresh layout, EmptyRecyclerView list and total header
 * from a source view. It binds only the back button to a click, and that click goes to the
 * activity's onClick, which takes an ImageView. Only the back view is kept in a field, because its
 * listener is the only one unbind() has to remove.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.EmptyRecyclerView;

/**
 * Binds the activity's views and routes its clicks to onClick(ImageView). unbind() undoes both.
 */
public class SalesActivity_ViewBinding implements Unbinder {
  private SalesActivity target;

  private View view2131756089;

  @UiThread
  public SalesActivity_ViewBinding(SalesActivity target) {
    // Searching from the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesActivity_ViewBinding(final SalesActivity target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'textView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.header_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onClick'");
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Utils.castParam casts the tapped view to ImageView before the call. If nav_back is not
        // an ImageView, a tap throws IllegalStateException naming doClick and onClick rather than
        // a bare ClassCastException.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, ImageView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the nulled
    // back view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvTotal = null;

    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
