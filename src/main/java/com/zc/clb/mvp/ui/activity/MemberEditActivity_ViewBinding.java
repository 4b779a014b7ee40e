/*
 * Binds the views of a MemberEditActivity layout to the activity's fields and sends clicks on
 * thirteen of those views to the activity's single onClick method. The constructor looks up each
 * id under a root view, casts the view to the field's type and stores it on the target. Views that
 * get a click handler are also kept in private fields here, so unbind can detach their listeners
 * later. unbind clears the target's view fields and every stored listener, and it can run only
 * once per binding; a second call throws.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.ListViewForScrollView;

public class MemberEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MemberEditActivity target;

  /**
   * This field and the twelve after it each hold one view that got a click listener in the
   * constructor, so unbind can remove it; views bound only as fields are not kept here.
   */
  private View view2131231085;

  private View view2131231072;

  private View view2131231065;

  private View view2131231070;

  private View view2131231069;

  private View view2131231073;

  private View view2131231074;

  private View view2131231082;

  private View view2131231081;

  private View view2131231083;

  private View view2131231080;

  private View view2131231084;

  private View view2131231471;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window; the
   * activity's content must already be set, or the required lookups fail.
   */
  @UiThread
  public MemberEditActivity_ViewBinding(MemberEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id, or a view that is not of the requested class,
   * makes the Utils call throw, so the layout must contain all listed ids with matching view
   * types.
   */
  @UiThread
  public MemberEditActivity_ViewBinding(final MemberEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.submit_user, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.submit_user, "field 'button'", Button.class);
    view2131231085 = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been handled on the main thread, so a fast double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every handler in this constructor forwards to the same target.onClick, so that method
        // must tell the views apart by clickedView's id.
        target.onClick(clickedView);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and are not stored in this binding,
    // so unbind only nulls the matching field on the target.
    target.listView = Utils.findRequiredViewAsType(source, R.id.member_pet_edit_list, "field 'listView'", ListViewForScrollView.class);
    target.mPetLayout = Utils.findRequiredViewAsType(source, R.id.member_add_pet_layout, "field 'mPetLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    target.etPetName = Utils.findRequiredViewAsType(source, R.id.member_pet_name, "field 'etPetName'", ClearEditText.class);
    target.etPetSex = Utils.findRequiredViewAsType(source, R.id.member_pet_sex, "field 'etPetSex'", TextView.class);
    // The birthday view is both a field and a click target, so it is found once, cast for the
    // field, then kept for unbind.
    view = Utils.findRequiredView(source, R.id.member_pet_birthday, "field 'etPetBirthday' and method 'onClick'");
    target.etPetBirthday = Utils.castView(view, R.id.member_pet_birthday, "field 'etPetBirthday'", TextView.class);
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etPetType = Utils.findRequiredViewAsType(source, R.id.member_pet_type, "field 'etPetType'", ClearEditText.class);
    target.etPetJueYu = Utils.findRequiredViewAsType(source, R.id.member_pet_jueyu, "field 'etPetJueYu'", TextView.class);
    target.etPetHeight = Utils.findRequiredViewAsType(source, R.id.member_pet_height, "field 'etPetHeight'", ClearEditText.class);
    target.etPetWeight = Utils.findRequiredViewAsType(source, R.id.member_pet_weight, "field 'etPetWeight'", ClearEditText.class);
    target.etPetMao = Utils.findRequiredViewAsType(source, R.id.member_pet_mao, "field 'etPetMao'", ClearEditText.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.member_edit_user, "field 'etUser'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.member_edit_phone, "field 'etPhone'", ClearEditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.member_edit_sex, "field 'tvSex'", TextView.class);
    target.etBirthday = Utils.findRequiredViewAsType(source, R.id.member_edit_birthday, "field 'etBirthday'", TextView.class);
    target.tbYuEr = Utils.findRequiredViewAsType(source, R.id.member_y_e, "field 'tbYuEr'", ToggleButton.class);
    target.etLevel = Utils.findRequiredViewAsType(source, R.id.member_edit_level, "field 'etLevel'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.member_edit_address, "field 'etAddress'", ClearEditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.member_edit_note, "field 'etNote'", ClearEditText.class);
    // The sex row's layout, not the text inside it, takes the click, so a tap anywhere in the row
    // reaches onClick.
    view = Utils.findRequiredView(source, R.id.member_edit_sex_layout, "field 'layoutSex' and method 'onClick'");
    target.layoutSex = Utils.castView(view, R.id.member_edit_sex_layout, "field 'layoutSex'", RelativeLayout.class);
    view2131231065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_edit_birthday_layout, "field 'layoutBirthday' and method 'onClick'");
    target.layoutBirthday = Utils.castView(view, R.id.member_edit_birthday_layout, "field 'layoutBirthday'", RelativeLayout.class);
    view2131231070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Unlike the neighbouring rows, the YuEr layout gets no click handler, so taps on it never
    // reach onClick.
    target.layoutYuEr = Utils.findRequiredViewAsType(source, R.id.member_edit_y_e_layout, "field 'layoutYuEr'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.member_edit_level_layout, "field 'layoutLevel' and method 'onClick'");
    target.layoutLevel = Utils.castView(view, R.id.member_edit_level_layout, "field 'layoutLevel'", RelativeLayout.class);
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.member_edit_address_layout, "field 'layoutAddress'", RelativeLayout.class);
    target.layoutNote = Utils.findRequiredViewAsType(source, R.id.member_edit_note_layout, "field 'layoutNote'", RelativeLayout.class);
    // From here on, views are bound only for clicks; the activity has no field for them, so this
    // binding's stored fields are the only reference used to detach them.
    view = Utils.findRequiredView(source, R.id.submit_pet, "method 'onClick'");
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_add_pet_sex_layout, "method 'onClick'");
    view2131231082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_add_pet_jue_yu_layout, "method 'onClick'");
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_edit_pet, "method 'onClick'");
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_edit_pet_text, "method 'onClick'");
    view2131231080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_edit_change, "method 'onClick'");
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_edit_zk, "method 'onClick'");
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // nav_back goes through the same onClick as the form views, so the activity's onClick handles
    // leaving the screen as well.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onClick'");
    view2131231471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberEditActivity target = this.target;
    // A second unbind, or one after a failed release, finds target already null and throws instead
    // of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields means a later call fails at the check above,
    // even if this call is interrupted partway.
    this.target = null;

    // After this point the activity's view fields are null, so any activity code that runs after
    // unbind must not touch them.
    target.button = null;
    target.listView = null;
    target.mPetLayout = null;
    target.tvTitle = null;
    target.etPetName = null;
    target.etPetSex = null;
    target.etPetBirthday = null;
    target.etPetType = null;
    target.etPetJueYu = null;
    target.etPetHeight = null;
    target.etPetWeight = null;
    target.etPetMao = null;
    target.etUser = null;
    target.etPhone = null;
    target.tvSex = null;
    target.etBirthday = null;
    target.tbYuEr = null;
    target.etLevel = null;
    target.etAddress = null;
    target.etNote = null;
    target.layoutSex = null;
    target.layoutBirthday = null;
    target.layoutYuEr = null;
    target.layoutLevel = null;
    target.layoutAddress = null;
    target.layoutNote = null;

    // Removing each listener drops the anonymous handler, which holds a reference to the activity,
    // before the stored view reference is cleared.
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131231471.setOnClickListener(null);
    view2131231471 = null;
  }
}
