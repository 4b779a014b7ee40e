/*
 * Binds and releases the three TextViews and the background layout of a member card row.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class CardItemHolder_ViewBinding implements Unbinder {
  private CardItemHolder target;

  @UiThread
  public CardItemHolder_ViewBinding(CardItemHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, if the ID is missing or the view has the
    // wrong type.
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'tvCardName'", TextView.class);
    target.tvCardRice = Utils.findRequiredViewAsType(source, R.id.card_rice, "field 'tvCardRice'", TextView.class);
    target.tvCardPhone = Utils.findRequiredViewAsType(source, R.id.card_phone, "field 'tvCardPhone'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.member_card_bg, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardItemHolder target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardName = null;
    target.tvCardRice = null;
    target.tvCardPhone = null;
    target.layout = null;
  }
}
