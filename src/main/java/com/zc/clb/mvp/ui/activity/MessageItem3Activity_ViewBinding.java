/*
 * Binds an EmptyRecyclerView list, its SwipeRefreshLayout and the title to the activity, and
 * forwards debounced taps on the back button to click(View). That button lives only in
 * view2131756089, the handle unbind() uses to remove its listener after nulling the three fields.
 * Calling unbind() twice throws.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.EmptyRecyclerView;

/**
 * Binds the activity's views and routes its clicks to click(View). unbind() undoes both.
 */
public class MessageItem3Activity_ViewBinding implements Unbinder {
  private MessageItem3Activity target;

  private View view2131756089;

  @UiThread
  public MessageItem3Activity_ViewBinding(MessageItem3Activity target) {
    // Searching the decor view means this must follow setContentView, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageItem3Activity_ViewBinding(final MessageItem3Activity target, View source) {
    this.target = target;

    View view;
    // These lookups cast to the declared widget type and throw IllegalStateException on a
    // mismatch; the back-button lookup below only checks presence.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded unchanged, so click(View) can check its id.
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageItem3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tvTitle = null;

    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
