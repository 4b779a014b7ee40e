/*
 * Binds the swipe container and the title TextView of ProjectItemHolder by id, and nulls both in
 * unbind, which may be called only once.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;

public class ProjectItemHolder_ViewBinding implements Unbinder {
  private ProjectItemHolder target;

  @UiThread
  public ProjectItemHolder_ViewBinding(ProjectItemHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has the wrong class.
    target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.swipe_item_layout, "field 'swipeItemLayout'", SwipeItemLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a second unbind throws IllegalStateException.
    this.target = null;

    target.swipeItemLayout = null;
    target.tvTitle = null;
  }
}
