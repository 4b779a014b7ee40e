/*
 * ButterKnife view binding for UserItemHolder. The constructor looks up each annotated view by its
 * layout id in the row and stores it in the holder's matching field, and unbind clears those
 * fields again. The field-name strings appear only in the error raised when a required view is
 * missing or has another type, so a layout lacking one of these ids fails at bind time rather than
 * later in setData. Each binding is unbound at most once, and the target reference records whether
 * the bindings are live.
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
import com.zc.clb.mvp.ui.widget.GridViewForScrollView;

public class UserItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this instance fills. It becomes null after unbind, which is how a
   * second unbind is detected.
   */
  private UserItemHolder target;

  @UiThread
  public UserItemHolder_ViewBinding(UserItemHolder target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.member_phone, "field 'tvUserPhone'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.member_card, "field 'tvCard'", TextView.class);
    target.tvCard1 = Utils.findRequiredViewAsType(source, R.id.member_card1, "field 'tvCard1'", ImageView.class);
    target.tvCard2 = Utils.findRequiredViewAsType(source, R.id.member_card2, "field 'tvCard2'", ImageView.class);
    target.tvCard3 = Utils.findRequiredViewAsType(source, R.id.member_card3, "field 'tvCard3'", ImageView.class);
    target.tvCard4 = Utils.findRequiredViewAsType(source, R.id.member_card4, "field 'tvCard4'", ImageView.class);
    target.petList = Utils.findRequiredViewAsType(source, R.id.grid_view_pet_list, "field 'petList'", GridViewForScrollView.class);
    target.tvYuEr = Utils.findRequiredViewAsType(source, R.id.member_yu_er, "field 'tvYuEr'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.member_user_level, "field 'tvLevel'", TextView.class);
    target.tvShouRu = Utils.findRequiredViewAsType(source, R.id.member_s_r, "field 'tvShouRu'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.member_total, "field 'tvTotal'", TextView.class);
    target.tvJiFen = Utils.findRequiredViewAsType(source, R.id.member_j_f, "field 'tvJiFen'", TextView.class);
    target.tvCiKa = Utils.findRequiredViewAsType(source, R.id.member_c_k, "field 'tvCiKa'", TextView.class);
    target.tvTongJi = Utils.findRequiredViewAsType(source, R.id.member_t_j, "field 'tvTongJi'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.member_layout_main, "field 'mLayout'", LinearLayout.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.member_layout1, "field 'mLayout1'", RelativeLayout.class);
    target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.member_layout2, "field 'mLayout2'", LinearLayout.class);
    target.mLayout3 = Utils.findRequiredViewAsType(source, R.id.member_layout3, "field 'mLayout3'", RelativeLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.member_note, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvCard = null;
    target.tvCard1 = null;
    target.tvCard2 = null;
    target.tvCard3 = null;
    target.tvCard4 = null;
    target.petList = null;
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
  }
}
