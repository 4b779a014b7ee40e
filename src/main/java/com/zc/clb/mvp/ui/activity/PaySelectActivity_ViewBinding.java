/*
 * Stores the title in tvTitle and points three tappable views at one click(View) handler: the back
 * button, pay_select_zfb and pay_select_weixin. Because all three share the handler, click must
 * branch on the view it is given. The constructor needs every id to be present. unbind() runs once
 * and detaches all three listeners.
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

/**
 * Binds the activity's views and routes its clicks to click(View). unbind() undoes both.
 */
public class PaySelectActivity_ViewBinding implements Unbinder {
  private PaySelectActivity target;

  private View view2131756089;

  /**
   * Neither payment option has an activity field, so these references exist only for unbind().
   */
  private View paySelectZfbView;

  private View paySelectWeixinView;

  @UiThread
  public PaySelectActivity_ViewBinding(PaySelectActivity target) {
    // Uses the decor view as the lookup root, so it must be called after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySelectActivity_ViewBinding(final PaySelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Uses the same handler as the back button; the id of the received view is what tells the
    // options apart.
    view = Utils.findRequiredView(source, R.id.pay_select_zfb, "method 'click'");
    paySelectZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_select_weixin, "method 'click'");
    paySelectWeixinView = view;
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
    PaySelectActivity target = this.target;
    // Rejects a repeat unbind() before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // All three listeners are removed, releasing the activity captured by each anonymous class.
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
    paySelectZfbView.setOnClickListener(null);
    paySelectZfbView = null;
    paySelectWeixinView.setOnClickListener(null);
    paySelectWeixinView = null;
  }
}
