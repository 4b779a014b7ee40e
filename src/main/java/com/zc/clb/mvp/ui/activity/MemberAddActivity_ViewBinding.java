/*
 * Wires a member-and-pet entry form. Eighteen views, including a ToggleButton, are stored on the
 * activity. Twelve views get a debounced listener that hands the clicked view to onClick(View).
 * Only the pet birthday view is both a field and a click target; the other eleven clickable views,
 * such as row layouts, add buttons, two submit buttons and back, are held only in the private
 * fields here so unbind() can detach them. unbind() runs once and nulls the activity fields before
 * it removes the listeners.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;

/**
 * Binds the activity's views and routes its clicks to onClick(View). unbind() undoes both.
 */
public class MemberAddActivity_ViewBinding implements Unbinder {
  private MemberAddActivity target;

  /**
   * Same view as etPetBirthday; it is held separately because unbind() nulls that field before
   * removing this listener.
   */
  private View memberPetBirthdayView;

  /**
   * The remaining view fields have no counterpart on the activity; each is the sole reference
   * unbind() uses to clear that view's listener.
   */
  private View memberAddPetView;

  private View memberAddPetJueYuLayoutView;

  private View submitUserView;

  private View memberAddSexLayoutView;

  private View memberAddBirthdayLayoutView;

  private View memberAddPetSexLayoutView;

  private View memberAddLevelLayoutView;

  private View memberAddLevelAddView;

  private View view2131756089;

  private View submitUserPetView;

  private View memberAddPetTextView;

  @UiThread
  public MemberAddActivity_ViewBinding(MemberAddActivity target) {
    // Uses the decor view so that ids anywhere in the window resolve; every lookup below throws if
    // the layout is not yet set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberAddActivity_ViewBinding(final MemberAddActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both checks presence and casts; a missing id or a wrong widget
    // type throws IllegalStateException whose message quotes the field description.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.member_add_user, "field 'etUser'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.member_add_phone, "field 'etPhone'", ClearEditText.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.member_add_sex, "field 'etSex'", TextView.class);
    target.etBirthday = Utils.findRequiredViewAsType(source, R.id.member_add_birthday, "field 'etBirthday'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.member_add_address, "field 'etAddress'", ClearEditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.member_add_note, "field 'etNote'", ClearEditText.class);
    target.etLevel = Utils.findRequiredViewAsType(source, R.id.member_add_level, "field 'etLevel'", TextView.class);
    target.mPetLayout = Utils.findRequiredViewAsType(source, R.id.member_add_pet_layout, "field 'mPetLayout'", LinearLayout.class);
    target.etPetName = Utils.findRequiredViewAsType(source, R.id.member_pet_name, "field 'etPetName'", ClearEditText.class);
    target.etPetSex = Utils.findRequiredViewAsType(source, R.id.member_pet_sex, "field 'etPetSex'", TextView.class);
    // The description names both the field and onClick because this single lookup is reused for
    // the cast and for the listener.
    view = Utils.findRequiredView(source, R.id.member_pet_birthday, "field 'etPetBirthday' and method 'onClick'");
    target.etPetBirthday = Utils.castView(view, R.id.member_pet_birthday, "field 'etPetBirthday'", TextView.class);
    memberPetBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same onClick(View) with the clicked view, so the activity
        // tells the sources apart by id. The debouncing listener drops any click that arrives
        // before the previous click's re-enable is posted back on the main thread. Its flag is
        // shared, so two quick taps, even on different buttons, yield one call.
        target.onClick(p0);
      }
    });
    target.etPetJueYu = Utils.findRequiredViewAsType(source, R.id.member_pet_jueyu, "field 'etPetJueYu'", TextView.class);
    target.etPetType = Utils.findRequiredViewAsType(source, R.id.member_pet_type, "field 'etPetType'", ClearEditText.class);
    target.etPetHeight = Utils.findRequiredViewAsType(source, R.id.member_pet_height, "field 'etPetHeight'", ClearEditText.class);
    target.etPetMao = Utils.findRequiredViewAsType(source, R.id.member_pet_mao, "field 'etPetMao'", ClearEditText.class);
    target.etPetWeight = Utils.findRequiredViewAsType(source, R.id.member_pet_weight, "field 'etPetWeight'", ClearEditText.class);
    // Stored only; this binding attaches no listener to the toggle.
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.member_y_e, "field 'toggleButton'", ToggleButton.class);
    // Views bound only for the method are never cast, so any View type works here.
    view = Utils.findRequiredView(source, R.id.member_add_pet, "method 'onClick'");
    memberAddPetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_add_pet_jue_yu_layout, "method 'onClick'");
    memberAddPetJueYuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_user, "method 'onClick'");
    submitUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_add_sex_layout, "method 'onClick'");
    memberAddSexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_add_birthday_layout, "method 'onClick'");
    memberAddBirthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_add_pet_sex_layout, "method 'onClick'");
    memberAddPetSexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_add_level_layout, "method 'onClick'");
    memberAddLevelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_add_level_add, "method 'onClick'");
    memberAddLevelAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button also goes through onClick(View) rather than a handler of its own.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onClick'");
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both submit buttons, submit_user and submit_user_pet, funnel into the same onClick(View),
    // which must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.submit_user_pet, "method 'onClick'");
    submitUserPetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_add_pet_text, "method 'onClick'");
    memberAddPetTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind() throws here, before it touches the
    // already-cleared fields.
    this.target = null;

    target.tvTitle = null;
    target.etUser = null;
    target.etPhone = null;
    target.etSex = null;
    target.etBirthday = null;
    target.etAddress = null;
    target.etNote = null;
    target.etLevel = null;
    target.mPetLayout = null;
    target.etPetName = null;
    target.etPetSex = null;
    target.etPetBirthday = null;
    target.etPetJueYu = null;
    target.etPetType = null;
    target.etPetHeight = null;
    target.etPetMao = null;
    target.etPetWeight = null;
    // The toggle is released with the other fields; views that were only click targets have no
    // field to clear.
    target.toggleButton = null;

    // Listeners are detached through the private references, since the activity fields, including
    // etPetBirthday, were nulled just above.
    memberPetBirthdayView.setOnClickListener(null);
    memberPetBirthdayView = null;
    memberAddPetView.setOnClickListener(null);
    memberAddPetView = null;
    memberAddPetJueYuLayoutView.setOnClickListener(null);
    memberAddPetJueYuLayoutView = null;
    submitUserView.setOnClickListener(null);
    submitUserView = null;
    memberAddSexLayoutView.setOnClickListener(null);
    memberAddSexLayoutView = null;
    memberAddBirthdayLayoutView.setOnClickListener(null);
    memberAddBirthdayLayoutView = null;
    memberAddPetSexLayoutView.setOnClickListener(null);
    memberAddPetSexLayoutView = null;
    memberAddLevelLayoutView.setOnClickListener(null);
    memberAddLevelLayoutView = null;
    memberAddLevelAddView.setOnClickListener(null);
    memberAddLevelAddView = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
    submitUserPetView.setOnClickListener(null);
    submitUserPetView = null;
    memberAddPetTextView.setOnClickListener(null);
    memberAddPetTextView = null;
  }
}
