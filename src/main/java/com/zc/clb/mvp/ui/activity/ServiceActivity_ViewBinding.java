/*
 * Wires ServiceActivity's view fields to views found by id and routes clicks on four views to its
 * click method. The constructor looks up each view under a root view and fails, naming the quoted
 * field, if a view is missing or has the wrong type. It keeps the four clickable views in fields,
 * and unbind uses them to clear the activity's fields and detach the listeners. unbind may run
 * only once; a second call throws.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  private View view2131756089;

  private View view2131755606;

  private View view2131755608;

  private View view2131755700;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    // service_type is both a field and a click source, so it is looked up once and then cast, not
    // found twice.
    view = Utils.findRequiredView(source, R.id.service_type, "field 'tvType' and method 'click'");
    target.tvType = Utils.castView(view, R.id.service_type, "field 'tvType'", TextView.class);
    view2131755606 = view;
    // The debouncing listener drops taps that arrive in quick succession, which keeps, for
    // example, a double tap on the submit button from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cetTXM = Utils.findRequiredViewAsType(source, R.id.service_txm, "field 'cetTXM'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.service_txm_get, "field 'tvTXMGet' and method 'click'");
    target.tvTXMGet = Utils.castView(view, R.id.service_txm_get, "field 'tvTXMGet'", TextView.class);
    view2131755608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cetName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'cetName'", ClearEditText.class);
    target.cetNamePY = Utils.findRequiredViewAsType(source, R.id.service_name_py, "field 'cetNamePY'", ClearEditText.class);
    target.cetPrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'cetPrice'", ClearEditText.class);
    target.cetMemberPrice = Utils.findRequiredViewAsType(source, R.id.service_member_price, "field 'cetMemberPrice'", ClearEditText.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.service_dz, "field 'toggleButton'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.add_go, "field 'btnGo' and method 'click'");
    target.btnGo = Utils.castView(view, R.id.add_go, "field 'btnGo'", Button.class);
    view2131755700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // nav_back is only a click source, so it gets no activity field, just the saved view that
    // unbind needs.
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
    ServiceActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvType = null;
    target.cetTXM = null;
    target.tvTXMGet = null;
    target.cetName = null;
    target.cetNamePY = null;
    target.cetPrice = null;
    target.cetMemberPrice = null;
    target.toggleButton = null;
    target.btnGo = null;

    // Detaching the listeners drops the views' references to the activity through the click
    // callbacks.
    view2131755606.setOnClickListener(null);
    view2131755606 = null;
    view2131755608.setOnClickListener(null);
    view2131755608 = null;
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
