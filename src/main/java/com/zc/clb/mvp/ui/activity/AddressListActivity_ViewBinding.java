/*
 * Binds the address-list screen's title and its second right-hand nav text view onto the activity.
 * It routes clicks on that text view, the back button and the first right-hand nav text view to
 * the activity's one click method. Only mRight2 is both a field and a click source; the other two
 * clickable views are stored here just so unbind() can remove their listeners. unbind() clears the
 * two activity fields and the three listeners, and it throws if called twice.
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
public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * Holds the nav_right_text2 view. The number in the name is used as it stands.
   */
  private View view2131756099;

  private View view2131756089;

  private View view2131756098;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // The decor view is the search root, so this constructor only works after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'mTitle'", TextView.class);
    // The description string names both the field and the method, so a missing nav_right_text2
    // produces an exception message that covers both uses.
    view = Utils.findRequiredView(source, R.id.nav_right_text2, "field 'mRight2' and method 'click'");
    target.mRight2 = Utils.castView(view, R.id.nav_right_text2, "field 'mRight2'", TextView.class);
    view2131756099 = view;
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
    // nav_right_text1 gets a listener but no activity field, so click sees it only as the passed
    // View.
    view = Utils.findRequiredView(source, R.id.nav_right_text1, "method 'click'");
    view2131756098 = view;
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
    AddressListActivity target = this.target;
    // A second unbind() throws rather than silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight2 = null;

    // The same three views that received listeners in the constructor are detached here, one pair
    // of lines per view.
    view2131756099.setOnClickListener(null);
    view2131756099 = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
    view2131756098.setOnClickListener(null);
    view2131756098 = null;
  }
}
