/*
 * Looks up the row's image, two TextViews, the ClearEditText note field and the two RecyclerViews
 * by id and stores them in a ShoppingCartHolder. unbind nulls those six fields, and it can do so
 * only once.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;

public class ShoppingCartHolder_ViewBinding implements Unbinder {
  private ShoppingCartHolder target;

  @UiThread
  public ShoppingCartHolder_ViewBinding(ShoppingCartHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the requested class, and the
    // quoted field name goes into that message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.cart_confirm_img, "field 'imageView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.cart_confirm_name, "field 'tvName'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.cart_confirm_user, "field 'tvUser'", TextView.class);
    target.cetBZ = Utils.findRequiredViewAsType(source, R.id.cart_confirm_bz, "field 'cetBZ'", ClearEditText.class);
    target.hdRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'hdRecyclerView'", RecyclerView.class);
    target.youHuiListView = Utils.findRequiredViewAsType(source, R.id.rv_content_you_hui, "field 'youHuiListView'", RecyclerView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartHolder target = this.target;
    // With target already null the bindings were cleared before, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvName = null;
    target.tvUser = null;
    target.cetBZ = null;
    target.hdRecyclerView = null;
    target.youHuiListView = null;
  }
}
