/*
 * Connects the layout's views to AddEditFosterActivity's fields and routes clicks on the
 * start-time, end-time, sex, submit and back views to its onClick. The constructor looks each view
 * up by id under the source view and fails if one is missing. unbind later clears every field and
 * listener, and may be called only once per binding.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.ListViewForScrollView;

public class AddEditFosterActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind; a null value marks the binding as already released.
   */
  private AddEditFosterActivity target;

  /**
   * The five view fields keep the clickable views so unbind can detach their listeners after the
   * target's fields are cleared. The back view has no target field, so its field here is its only
   * stored reference.
   */
  private View view2131756089;

  private View view2131755279;

  private View view2131755267;

  private View view2131755258;

  private View view2131755259;

  @UiThread
  public AddEditFosterActivity_ViewBinding(AddEditFosterActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditFosterActivity_ViewBinding(final AddEditFosterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_start_time, "field 'tvSTime' and method 'onClick'");
    target.tvSTime = Utils.castView(view, R.id.search_start_time, "field 'tvSTime'", TextView.class);
    view2131755258 = view;
    // The debouncing listener drops a click that arrives right after another one, so a rapid
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_end_time, "field 'tvETime' and method 'onClick'");
    target.tvETime = Utils.castView(view, R.id.search_end_time, "field 'tvETime'", TextView.class);
    view2131755259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cetPrice = Utils.findRequiredViewAsType(source, R.id.add_foster_price, "field 'cetPrice'", ClearEditText.class);
    target.cetYuCun = Utils.findRequiredViewAsType(source, R.id.add_foster_y_c, "field 'cetYuCun'", ClearEditText.class);
    target.cetName = Utils.findRequiredViewAsType(source, R.id.add_foster_name, "field 'cetName'", ClearEditText.class);
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.add_foster_phone, "field 'cetPhone'", ClearEditText.class);
    target.cetPetName = Utils.findRequiredViewAsType(source, R.id.add_foster_pet_name, "field 'cetPetName'", ClearEditText.class);
    target.cetPetType = Utils.findRequiredViewAsType(source, R.id.add_foster_pet_type, "field 'cetPetType'", ClearEditText.class);
    target.cetMao = Utils.findRequiredViewAsType(source, R.id.add_foster_mao, "field 'cetMao'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.add_foster_sex, "field 'cetSex' and method 'onClick'");
    target.cetSex = Utils.castView(view, R.id.add_foster_sex, "field 'cetSex'", TextView.class);
    view2131755267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cetRemark = Utils.findRequiredViewAsType(source, R.id.add_foster_remark, "field 'cetRemark'", ClearEditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.add_foster_rg, "field 'radioGroup'", RadioGroup.class);
    target.cbHL = Utils.findRequiredViewAsType(source, R.id.add_foster_h_l, "field 'cbHL'", CheckBox.class);
    target.cbZK = Utils.findRequiredViewAsType(source, R.id.add_foster_z_k, "field 'cbZK'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.add_foster_go, "field 'tvGo' and method 'onClick'");
    target.tvGo = Utils.castView(view, R.id.add_foster_go, "field 'tvGo'", TextView.class);
    view2131755279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mListViewSelect = Utils.findRequiredViewAsType(source, R.id.home_member_list, "field 'mListViewSelect'", ListViewForScrollView.class);
    // The back view is looked up only for its click and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onClick'");
    view2131756089 = view;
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
    AddEditFosterActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSTime = null;
    target.tvETime = null;
    target.cetPrice = null;
    target.cetYuCun = null;
    target.cetName = null;
    target.cetPhone = null;
    target.cetPetName = null;
    target.cetPetType = null;
    target.cetMao = null;
    target.cetSex = null;
    target.cetRemark = null;
    target.radioGroup = null;
    target.cbHL = null;
    target.cbZK = null;
    target.tvGo = null;
    target.mListViewSelect = null;

    // Removing the listeners stops the kept views from holding the target through their click
    // handlers.
    view2131755279.setOnClickListener(null);
    view2131755279 = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
    view2131755267.setOnClickListener(null);
    view2131755267 = null;
    view2131755258.setOnClickListener(null);
    view2131755258 = null;
    view2131755259.setOnClickListener(null);
    view2131755259 = null;
  }
}
