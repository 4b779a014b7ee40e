/*
 * Binds the add/edit booking screen's views into the activity's fields and wires seven views to
 * its single click(View) handler, using Butter Knife's runtime helpers. The constructor must run
 * on the UI thread after the layout is in place, since every lookup searches the given root view.
 * unbind() reverses the work by clearing the activity's fields and detaching each listener.
 * Because every listener calls the same method, the activity's click must tell views apart by
 * their id.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;

public class BookingAddEditActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(), which sets it to null so that a second unbind can be detected.
   */
  private BookingAddEditActivity target;

  /**
   * Each view that gets a listener is kept here so unbind() can detach it. This includes nav_back,
   * which has no field on the activity.
   */
  private View btnGoView;

  private View tvTimeView;

  private View tvSTimeView;

  private View tvETimeView;

  private View tvTypeView;

  private View tvWayView;

  private View navBackView;

  @UiThread
  public BookingAddEditActivity_ViewBinding(BookingAddEditActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingAddEditActivity_ViewBinding(final BookingAddEditActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw IllegalStateException naming the field when the id is
    // missing from the layout. A layout without any of these ids therefore fails here, not later
    // with a NullPointerException.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_go, "field 'btnGo' and method 'click'");
    target.btnGo = Utils.castView(view, R.id.add_go, "field 'btnGo'", Button.class);
    btnGoView = view;
    // A debouncing listener drops a click that arrives while an earlier one is still pending. A
    // quick double tap on the submit button therefore reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cetProject = Utils.findRequiredViewAsType(source, R.id.booking_project, "field 'cetProject'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.booking_time, "field 'tvTime' and method 'click'");
    target.tvTime = Utils.castView(view, R.id.booking_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.booking_start, "field 'tvSTime' and method 'click'");
    target.tvSTime = Utils.castView(view, R.id.booking_start, "field 'tvSTime'", TextView.class);
    tvSTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.booking_end, "field 'tvETime' and method 'click'");
    target.tvETime = Utils.castView(view, R.id.booking_end, "field 'tvETime'", TextView.class);
    tvETimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.booking_type, "field 'tvType' and method 'click'");
    target.tvType = Utils.castView(view, R.id.booking_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cetRen = Utils.findRequiredViewAsType(source, R.id.booking_ren, "field 'cetRen'", ClearEditText.class);
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.add_phone, "field 'cetPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.booking_way, "field 'tvWay' and method 'click'");
    target.tvWay = Utils.castView(view, R.id.booking_way, "field 'tvWay'", TextView.class);
    tvWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cetPet = Utils.findRequiredViewAsType(source, R.id.add_pet, "field 'cetPet'", ClearEditText.class);
    target.addNote = Utils.findRequiredViewAsType(source, R.id.add_note, "field 'addNote'", ClearEditText.class);
    // Only the handler is bound here because the activity has no matching field, so unbind()
    // clears just its listener.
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
    BookingAddEditActivity target = this.target;
    // A second call fails fast instead of calling methods on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referencing the activity as early as
    // possible.
    this.target = null;

    target.tvTitle = null;
    target.btnGo = null;
    target.cetProject = null;
    target.tvTime = null;
    target.tvSTime = null;
    target.tvETime = null;
    target.tvType = null;
    target.cetRen = null;
    target.cetPhone = null;
    target.tvWay = null;
    target.cetPet = null;
    target.addNote = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    btnGoView.setOnClickListener(null);
    btnGoView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvSTimeView.setOnClickListener(null);
    tvSTimeView = null;
    tvETimeView.setOnClickListener(null);
    tvETimeView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvWayView.setOnClickListener(null);
    tvWayView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
