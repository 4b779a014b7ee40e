/*
 * Connects MallProductDetailActivity's view fields to the views with matching ids under a root
 * view, and sends clicks on the cart, add, back and buy views to the activity's click method. The
 * cart and add views are both fields and click sources, so each is looked up once and then cast;
 * back and buy are click sources only. Every listener is a debouncing one, so a burst of rapid
 * taps does not all reach click. unbind clears every field and listener and may be called only
 * once.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.GridViewForScrollView;
import com.zc.clb.mvp.ui.widget.ResizableImageView;

public class MallProductDetailActivity_ViewBinding implements Unbinder {
  private MallProductDetailActivity target;

  /**
   * References to the four views that got listeners, kept only so unbind can detach them.
   */
  private View gwcView;
  private View addView;
  private View navBackView;
  private View buyView;

  @UiThread
  public MallProductDetailActivity_ViewBinding(MallProductDetailActivity target) {
    // Searches from the window's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallProductDetailActivity_ViewBinding(final MallProductDetailActivity target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mall_p_grid_view, "field 'mGridView'", GridViewForScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.p_photo, "field 'imgPhoto'", ResizableImageView.class);
    target.pTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'pTitle'", TextView.class);
    target.pPiFa = Utils.findRequiredViewAsType(source, R.id.product_pf, "field 'pPiFa'", TextView.class);
    target.pLS = Utils.findRequiredViewAsType(source, R.id.product_ls, "field 'pLS'", TextView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the listener; castView fails with the given description
    // if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.mall_p_gwc, "field 'tvGWC' and method 'click'");
    target.tvGWC = Utils.castView(view, R.id.mall_p_gwc, "field 'tvGWC'", TextView.class);
    gwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_p_add, "field 'tvAdd' and method 'click'");
    target.tvAdd = Utils.castView(view, R.id.mall_p_add, "field 'tvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.mall_p_gwc_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.mall_p_gwc_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_p_buy, "method 'click'");
    buyView = view;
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
    MallProductDetailActivity target = this.target;
    // Reading and then nulling target first makes a second unbind throw instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.tvTitle = null;
    target.imgPhoto = null;
    target.pTitle = null;
    target.pPiFa = null;
    target.pLS = null;
    target.imgLayout = null;
    target.tvGWC = null;
    target.tvAdd = null;
    target.tvNumber = null;
    target.tvPrice = null;

    // Removing the listeners stops these views from keeping the activity reachable through their
    // click handlers.
    gwcView.setOnClickListener(null);
    gwcView = null;
    addView.setOnClickListener(null);
    addView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
