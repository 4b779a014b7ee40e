/*
 * Binds MallProductActivity's title text view and bottom shopping layout from a root view, and
 * routes nav_back clicks to the activity's click method through a debouncing listener. unbind
 * reverses this: it clears the fields, detaches the listener and then refuses any second call.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.MallShoppingLayout;

public class MallProductActivity_ViewBinding implements Unbinder {
  private MallProductActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on the back view.
   */
  private View navBackView;

  @UiThread
  public MallProductActivity_ViewBinding(MallProductActivity target) {
    // Uses the window's decor view as root, so the id lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallProductActivity_ViewBinding(final MallProductActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    target.mallProductActivity = Utils.findRequiredViewAsType(source, R.id.mall_view_bottom, "field 'mallProductActivity'", MallShoppingLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
    navBackView = view;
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
    MallProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mallProductActivity = null;

    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
