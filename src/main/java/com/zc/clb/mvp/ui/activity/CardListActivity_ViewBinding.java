/*
 * Binds the card-list screen's second right-hand nav text, SwipeRefreshLayout, title and
 * EmptyRecyclerView onto the activity. It routes clicks from four views (that nav text, btn_ci_ka,
 * btn_c_z and the back button) to one click(View) method. Each view that gets a listener is also
 * saved in a field of this object, so unbind() can detach exactly those listeners. The
 * constructors need the layout already set, and unbind() throws if it runs more than once.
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
public class CardListActivity_ViewBinding implements Unbinder {
  private CardListActivity target;

  /**
   * Holds the nav_right_text2 view. The number in the name is used as it stands.
   */
  private View view2131756099;

  /**
   * btnCiKaView and btnCZView hold the two buttons that have no activity field; this object is the
   * only place they are kept.
   */
  private View btnCiKaView;

  private View btnCZView;

  private View view2131756089;

  @UiThread
  public CardListActivity_ViewBinding(CardListActivity target) {
    // The decor view is the search root, so any of these ids missing from the window makes
    // findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardListActivity_ViewBinding(final CardListActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because it is both the mRight2 field and a click source;
    // castView then requires a TextView.
    view = Utils.findRequiredView(source, R.id.nav_right_text2, "field 'mRight2' and method 'click'");
    target.mRight2 = Utils.castView(view, R.id.nav_right_text2, "field 'mRight2'", TextView.class);
    view2131756099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EmptyRecyclerView.class);
    // These buttons are bound for clicks only, so click sees them only as the View argument.
    view = Utils.findRequiredView(source, R.id.btn_ci_ka, "method 'click'");
    btnCiKaView = view;
    // Debouncing ignores a repeat click that comes before the posted main-thread reset, so one tap
    // triggers one click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_c_z, "method 'click'");
    btnCZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
    view2131756089 = view;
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
    CardListActivity target = this.target;
    // Single-use guard: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRight2 = null;
    target.mSwipeRefreshLayout = null;
    target.tvTitle = null;
    target.mRecyclerView = null;

    // All four listeners set in the constructor are removed, in the same order they were added.
    view2131756099.setOnClickListener(null);
    view2131756099 = null;
    btnCiKaView.setOnClickListener(null);
    btnCiKaView = null;
    btnCZView.setOnClickListener(null);
    btnCZView = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
