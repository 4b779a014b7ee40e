/*
 * Wires a message screen. The title, an add action on the second right text, a list view, six
 * TextViews tvTis1 to tvTis6, and tvItem3 are stored on the activity. Eight views, namely the add
 * action, six message item rows and back, get a debounced listener that forwards the clicked view
 * to onClick(View). The six item rows have no activity fields and are reachable only through the
 * private references here. unbind() may run once and nulls the ten fields before removing the
 * eight listeners.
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
import com.zc.clb.mvp.ui.widget.ListViewForScrollView;

/**
 * Binds the activity's views and routes its clicks to onClick(View). unbind() undoes both.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Same view as tvAdd; it is kept so its listener can still be removed after unbind() nulls
   * tvAdd.
   */
  private View view2131756099;

  /**
   * The item row views carry only listeners; these references are their sole handle for unbind().
   */
  private View messageItem1View;

  private View messageItem2View;

  private View messageItem3View;

  private View messageItem4View;

  private View messageItem5View;

  private View messageItem6View;

  private View view2131756089;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the decor view as the root, so every required lookup throws if this is called before
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    // The right-hand text is exposed to the activity as tvAdd; the description names both the
    // field and onClick because one lookup serves both.
    view = Utils.findRequiredView(source, R.id.nav_right_text2, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.nav_right_text2, "field 'tvAdd'", TextView.class);
    view2131756099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each required lookup checks presence and type, throwing IllegalStateException with the
    // quoted description on failure.
    target.listView = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'listView'", ListViewForScrollView.class);
    target.tvTis1 = Utils.findRequiredViewAsType(source, R.id.message_item_tis1, "field 'tvTis1'", TextView.class);
    target.tvTis2 = Utils.findRequiredViewAsType(source, R.id.message_item_tis2, "field 'tvTis2'", TextView.class);
    target.tvTis3 = Utils.findRequiredViewAsType(source, R.id.message_item_tis3, "field 'tvTis3'", TextView.class);
    target.tvTis4 = Utils.findRequiredViewAsType(source, R.id.message_item_tis4, "field 'tvTis4'", TextView.class);
    target.tvTis5 = Utils.findRequiredViewAsType(source, R.id.message_item_tis5, "field 'tvTis5'", TextView.class);
    target.tvTis6 = Utils.findRequiredViewAsType(source, R.id.message_item_tis6, "field 'tvTis6'", TextView.class);
    target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.message_item3_text, "field 'tvItem3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_item_1, "method 'onClick'");
    messageItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners share onClick(View). The debouncer keeps one flag for all its
        // listeners, so a fast second tap on any of them is dropped until the main thread
        // re-enables clicks.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_item_2, "method 'onClick'");
    messageItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_item_3, "method 'onClick'");
    messageItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_item_4, "method 'onClick'");
    messageItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_item_5, "method 'onClick'");
    messageItem5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_item_6, "method 'onClick'");
    messageItem6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onClick'");
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back goes through the same onClick(View), so that method must also handle the nav_back
        // id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeat unbind() into an immediate exception.
    this.target = null;

    target.tvTitle = null;
    target.tvAdd = null;
    target.listView = null;
    target.tvTis1 = null;
    target.tvTis2 = null;
    target.tvTis3 = null;
    target.tvTis4 = null;
    target.tvTis5 = null;
    target.tvTis6 = null;
    target.tvItem3 = null;

    // Listeners are removed through the private fields, which stay valid after the activity fields
    // above are nulled.
    view2131756099.setOnClickListener(null);
    view2131756099 = null;
    messageItem1View.setOnClickListener(null);
    messageItem1View = null;
    messageItem2View.setOnClickListener(null);
    messageItem2View = null;
    messageItem3View.setOnClickListener(null);
    messageItem3View = null;
    messageItem4View.setOnClickListener(null);
    messageItem4View = null;
    messageItem5View.setOnClickListener(null);
    messageItem5View = null;
    messageItem6View.setOnClickListener(null);
    messageItem6View = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
