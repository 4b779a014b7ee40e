/*
 * Connects TodayActivity's view fields and back-button handler to views found under a root view,
 * and later detaches them. The constructor looks up each id and throws if a view is missing or of
 * another type. unbind clears every field and the listener so the activity no longer holds them.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class TodayActivity_ViewBinding implements Unbinder {
  private TodayActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View navBackView;

  @UiThread
  public TodayActivity_ViewBinding(TodayActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayActivity_ViewBinding(final TodayActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.nav_right_text2, "field 'tvRight2'", TextView.class);
    target.tvXiaoShou = Utils.findRequiredViewAsType(source, R.id.today_xiao_shou, "field 'tvXiaoShou'", TextView.class);
    target.tvHuiYuanKa = Utils.findRequiredViewAsType(source, R.id.today_hui_yuan_ka, "field 'tvHuiYuanKa'", TextView.class);
    target.tvJiYang = Utils.findRequiredViewAsType(source, R.id.today_ji_yang, "field 'tvJiYang'", TextView.class);
    target.tvChongZhi = Utils.findRequiredViewAsType(source, R.id.today_chong_zhi, "field 'tvChongZhi'", TextView.class);
    target.tvShouRu = Utils.findRequiredViewAsType(source, R.id.today_shou_ru, "field 'tvShouRu'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.today_chart_layout, "field 'layout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'doClick'");
    navBackView = view;
    // The debouncing listener drops rapid repeat clicks, then casts the view to ImageView before
    // calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(Utils.castParam(p0, "doClick", 0, "doClick", 0, ImageView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayActivity target = this.target;
    // Unbinding a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight2 = null;
    target.tvXiaoShou = null;
    target.tvHuiYuanKa = null;
    target.tvJiYang = null;
    target.tvChongZhi = null;
    target.tvShouRu = null;
    target.layout = null;

    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
