/*
 * ButterKnife view binding for UserPrepaidHolder. The constructor finds the ten annotated views by
 * layout id in the row and assigns them to the holder, and unbind nulls them again. A missing id
 * or a wrong widget type throws at construction with the field named in the message. unbind may
 * run once, and because target is then null, a second call throws.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class UserPrepaidHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private UserPrepaidHolder target;

  @UiThread
  public UserPrepaidHolder_ViewBinding(UserPrepaidHolder target, View source) {
    this.target = target;

    target.tvCard = Utils.findRequiredViewAsType(source, R.id.member_pre_order, "field 'tvCard'", TextView.class);
    target.mPreTime = Utils.findRequiredViewAsType(source, R.id.member_pre_time, "field 'mPreTime'", TextView.class);
    target.mPreUser = Utils.findRequiredViewAsType(source, R.id.member_pre_user, "field 'mPreUser'", TextView.class);
    target.mPrePet = Utils.findRequiredViewAsType(source, R.id.member_pre_pet, "field 'mPrePet'", TextView.class);
    target.mFangShi = Utils.findRequiredViewAsType(source, R.id.member_pre_fang_shi, "field 'mFangShi'", TextView.class);
    target.tvChongZhi = Utils.findRequiredViewAsType(source, R.id.member_pre_c_z, "field 'tvChongZhi'", TextView.class);
    target.tvZengSong = Utils.findRequiredViewAsType(source, R.id.member_pre_z_s, "field 'tvZengSong'", TextView.class);
    target.tvHeJi = Utils.findRequiredViewAsType(source, R.id.member_pre_hj, "field 'tvHeJi'", TextView.class);
    target.tvZFFS = Utils.findRequiredViewAsType(source, R.id.member_pre_z_f_f_s, "field 'tvZFFS'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.member_pre_manaer, "field 'tvManager'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPrepaidHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCard = null;
    target.mPreTime = null;
    target.mPreUser = null;
    target.mPrePet = null;
    target.mFangShi = null;
    target.tvChongZhi = null;
    target.tvZengSong = null;
    target.tvHeJi = null;
    target.tvZFFS = null;
    target.tvManager = null;
  }
}
