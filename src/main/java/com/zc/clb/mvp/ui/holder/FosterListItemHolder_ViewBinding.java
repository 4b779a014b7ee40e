/*
 * Looks up the foster row's nine text views in a source view, stores them into a
 * FosterListItemHolder and can later null them again. All lookups happen once in the constructor;
 * unbind may run only once per binding and throws on a repeat call.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class FosterListItemHolder_ViewBinding implements Unbinder {
  private FosterListItemHolder target;

  @UiThread
  public FosterListItemHolder_ViewBinding(FosterListItemHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.foster_item_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.foster_item_phone, "field 'tvPhone'", TextView.class);
    target.tvPet = Utils.findRequiredViewAsType(source, R.id.foster_item_pet, "field 'tvPet'", TextView.class);
    target.tvBreedName = Utils.findRequiredViewAsType(source, R.id.foster_item_breedname, "field 'tvBreedName'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.foster_item_hrcolor, "field 'tvColor'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.foster_item_age, "field 'tvAge'", TextView.class);
    // The holder's ticking task checks tvSumTime for null before writing, because a tick already
    // posted to the handler can still run after unbind clears this field.
    target.tvSumTime = Utils.findRequiredViewAsType(source, R.id.foster_item_sum_time, "field 'tvSumTime'", TextView.class);
    target.tvSTime = Utils.findRequiredViewAsType(source, R.id.foster_item_stime, "field 'tvSTime'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.foster_item_sum_note, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FosterListItemHolder target = this.target;
    // A repeated unbind finds target already null from the first call and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvPet = null;
    target.tvBreedName = null;
    target.tvColor = null;
    target.tvAge = null;
    target.tvSumTime = null;
    target.tvSTime = null;
    target.tvNote = null;
  }
}
