/*
 * Looks up the background ImageView and the NumberProgressBar in the given root and stores them in
 * the activity's layout and mProgress fields. unbind() clears both and may run only once.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rrc.renrenchong.progress.NumberProgressBar;
import com.zc.clb.R;

/**
 * Binds the activity's views to its fields. unbind() clears them.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view root means this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.load_bg, "field 'layout'", ImageView.class);
    // A missing id, or a view of another type, throws IllegalStateException.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'mProgress'", NumberProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.mProgress = null;
  }
}
