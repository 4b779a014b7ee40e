/*
 * Binds the view fields of a SwipeUserHolder and clears them again. The constructor looks up each
 * of the 22 fields by id in the source view and stores the typed result on the holder. unbind sets
 * them all back to null and may run only once. findRequiredViewAsType throws if an id is absent or
 * its view is of the wrong type, and the quoted field name is used in that error.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;

public class SwipeUserHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private SwipeUserHolder target;

  /**
   * source is the row's root view and every lookup searches under it, so each id below must exist
   * in that layout or binding fails here.
   */
  @UiThread
  public SwipeUserHolder_ViewBinding(SwipeUserHolder target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.member_phone, "field 'tvUserPhone'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.member_card, "field 'tvCard'", TextView.class);
    target.tvCard1 = Utils.findRequiredViewAsType(source, R.id.member_card1, "field 'tvCard1'", ImageView.class);
    target.tvCard2 = Utils.findRequiredViewAsType(source, R.id.member_card2, "field 'tvCard2'", ImageView.class);
    target.tvCard3 = Utils.findRequiredViewAsType(source, R.id.member_card3, "field 'tvCard3'", ImageView.class);
    target.tvCard4 = Utils.findRequiredViewAsType(source, R.id.member_card4, "field 'tvCard4'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.member_pet_name, "field 'tvPetName'", TextView.class);
    target.tvYuEr = Utils.findRequiredViewAsType(source, R.id.member_yu_er, "field 'tvYuEr'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.member_user_level, "field 'tvLevel'", TextView.class);
    target.tvShouRu = Utils.findRequiredViewAsType(source, R.id.member_s_r, "field 'tvShouRu'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.member_total, "field 'tvTotal'", TextView.class);
    target.tvJiFen = Utils.findRequiredViewAsType(source, R.id.member_j_f, "field 'tvJiFen'", TextView.class);
    target.tvCiKa = Utils.findRequiredViewAsType(source, R.id.member_c_k, "field 'tvCiKa'", TextView.class);
    target.tvTongJi = Utils.findRequiredViewAsType(source, R.id.member_t_j, "field 'tvTongJi'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.main, "field 'mLayout'", LinearLayout.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.member_layout1, "field 'mLayout1'", RelativeLayout.class);
    target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.member_layout2, "field 'mLayout2'", LinearLayout.class);
    target.mLayout3 = Utils.findRequiredViewAsType(source, R.id.member_layout3, "field 'mLayout3'", RelativeLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.member_note, "field 'tvNote'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.edit, "field 'tvCancel'", TextView.class);
    target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.swipe_item_layout, "field 'swipeItemLayout'", SwipeItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so the binding drops its own
    // reference even though the holder may live on.
    SwipeUserHolder target = this.target;
    // A second call fails at once rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder drop its references to the row's views.
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvCard = null;
    target.tvCard1 = null;
    target.tvCard2 = null;
    target.tvCard3 = null;
    target.tvCard4 = null;
    target.tvPetName = null;
    target.tvYuEr = null;
    target.tvLevel = null;
    target.tvShouRu = null;
    target.tvTotal = null;
    target.tvJiFen = null;
    target.tvCiKa = null;
    target.tvTongJi = null;
    target.mLayout = null;
    target.mLayout1 = null;
    target.mLayout2 = null;
    target.mLayout3 = null;
    target.tvNote = null;
    target.tvCancel = null;
    target.swipeItemLayout = null;
  }
}
