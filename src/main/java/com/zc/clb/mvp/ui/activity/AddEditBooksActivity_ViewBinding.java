/*
 * Looks up the views of AddEditBooksActivity, stores them in the activity's fields and routes
 * clicks on six views to the activity's single click(View) method. The View fields keep each
 * clicked view so that unbind() can detach its listener later. unbind() clears the activity's
 * fields and every listener. Calling it a second time throws.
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

/**
 * Binds the activity's views and routes its clicks to click(View). unbind() undoes both.
 */
public class AddEditBooksActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() uses null here to detect a repeated call.
   */
  private AddEditBooksActivity target;

  private View addGoView;

  private View addBooksTypeView;

  private View addBooksProjectView;

  private View addBooksTimeView;

  private View addEditGysGoView;

  /**
   * Holds the nav_back view only so unbind() can remove its listener.
   */
  private View view2131756089;

  @UiThread
  public AddEditBooksActivity_ViewBinding(AddEditBooksActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditBooksActivity_ViewBinding(final AddEditBooksActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from this text, when the id is not
    // found under source. castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.add_go, "field 'btnGo' and method 'click'");
    target.btnGo = Utils.castView(view, R.id.add_go, "field 'btnGo'", Button.class);
    addGoView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has run its posted reset, so rapid taps do not reach click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view forwards to the same click method and passes the clicked view.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_books_type, "field 'tvType' and method 'click'");
    target.tvType = Utils.castView(view, R.id.add_books_type, "field 'tvType'", TextView.class);
    addBooksTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_books_project, "field 'tvProject' and method 'click'");
    target.tvProject = Utils.castView(view, R.id.add_books_project, "field 'tvProject'", TextView.class);
    addBooksProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_books_time, "field 'tvTime' and method 'click'");
    target.tvTime = Utils.castView(view, R.id.add_books_time, "field 'tvTime'", TextView.class);
    addBooksTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These three views are only looked up and type-checked. They get no listener.
    target.cetJinEr = Utils.findRequiredViewAsType(source, R.id.add_books_jin_er, "field 'cetJinEr'", ClearEditText.class);
    target.cetNote = Utils.findRequiredViewAsType(source, R.id.add_foster_note, "field 'cetNote'", ClearEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    // These two views only carry a click listener. The activity keeps no field for them, but the
    // view is stored here for unbind().
    view = Utils.findRequiredView(source, R.id.add_edit_gys_go, "method 'click'");
    addEditGysGoView = view;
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
    AddEditBooksActivity target = this.target;
    // target is nulled right after this check, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to the bound views.
    target.btnGo = null;
    target.tvType = null;
    target.tvProject = null;
    target.tvTime = null;
    target.cetJinEr = null;
    target.cetNote = null;
    target.tvTitle = null;

    // Listeners are detached from the views kept at bind time. This relies on the constructor
    // having set all six View fields.
    addGoView.setOnClickListener(null);
    addGoView = null;
    addBooksTypeView.setOnClickListener(null);
    addBooksTypeView = null;
    addBooksProjectView.setOnClickListener(null);
    addBooksProjectView = null;
    addBooksTimeView.setOnClickListener(null);
    addBooksTimeView = null;
    addEditGysGoView.setOnClickListener(null);
    addEditGysGoView = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
