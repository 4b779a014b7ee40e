/*
 * Finds AgentItemHolder's logo frame, logo image and title by ID within a row and nulls them again
 * on unbind, which may be called only once.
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

public class AgentItemHolder_ViewBinding implements Unbinder {
  private AgentItemHolder target;

  @UiThread
  public AgentItemHolder_ViewBinding(AgentItemHolder target, View source) {
    this.target = target;

    // A missing ID or a view of another class makes findRequiredViewAsType throw
    // IllegalStateException naming the field.
    target.img = Utils.findRequiredViewAsType(source, R.id.agent_brand_img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.agent_brand_title, "field 'tvTitle'", TextView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.agent_brand, "field 'layoutImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first turns any later unbind into the "Bindings already cleared." error.
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.layoutImg = null;
  }
}
