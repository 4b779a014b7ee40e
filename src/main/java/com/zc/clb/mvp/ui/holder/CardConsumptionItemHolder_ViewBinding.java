/*
 * Binds the seven TextViews of a card consumption row onto a CardConsumptionItemHolder and
 * releases them. The constructor resolves each ID inside the row's root view, and unbind nulls the
 * same fields exactly once.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class CardConsumptionItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value means the binding has already been released.
   */
  private CardConsumptionItemHolder target;

  /**
   * Runs on the UI thread. Every ID must exist in `source` with the declared type.
   */
  @UiThread
  public CardConsumptionItemHolder_ViewBinding(CardConsumptionItemHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, when the view is missing or of another type.
    target.mPreOrder = Utils.findRequiredViewAsType(source, R.id.card_consumption_order, "field 'mPreOrder'", TextView.class);
    target.mPreTime = Utils.findRequiredViewAsType(source, R.id.card_consumption_time, "field 'mPreTime'", TextView.class);
    target.mPreUser = Utils.findRequiredViewAsType(source, R.id.card_consumption_user, "field 'mPreUser'", TextView.class);
    target.mPrePet = Utils.findRequiredViewAsType(source, R.id.card_consumption_pet, "field 'mPrePet'", TextView.class);
    target.mPrePhone = Utils.findRequiredViewAsType(source, R.id.card_consumption_phone, "field 'mPrePhone'", TextView.class);
    target.mPreZHK = Utils.findRequiredViewAsType(source, R.id.card_consumption_zhk, "field 'mPreZHK'", TextView.class);
    target.mPrehj = Utils.findRequiredViewAsType(source, R.id.card_consumption_hj, "field 'mPrehj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardConsumptionItemHolder target = this.target;
    // Calling unbind twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as released before the fields are cleared.
    this.target = null;

    target.mPreOrder = null;
    target.mPreTime = null;
    target.mPreUser = null;
    target.mPrePet = null;
    target.mPrePhone = null;
    target.mPreZHK = null;
    target.mPrehj = null;
  }
}
