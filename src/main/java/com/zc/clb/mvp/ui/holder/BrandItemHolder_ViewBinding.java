/*
 * Binds and releases the image, title and frame views of a brand grid cell. The cell's fields are
 * looked up in its root view and later set back to null.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class BrandItemHolder_ViewBinding implements Unbinder {
  private BrandItemHolder target;

  @UiThread
  public BrandItemHolder_ViewBinding(BrandItemHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the ID is missing or has the wrong view
    // type.
    target.img = Utils.findRequiredViewAsType(source, R.id.agent_brand_img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.agent_brand_title, "field 'tvTitle'", TextView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.agent_brand, "field 'layoutImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandItemHolder target = this.target;
    // Guards against a second unbind of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.layoutImg = null;
  }
}
