/*
 * Binds the views of the card-adding screen to fields of AddCardActivity and routes clicks from
 * six views to its single click(View) method, then releases all of it in unbind. The constructor
 * looks up each required view by id in the source hierarchy and casts it where a type is needed.
 * It keeps the clickable views in its own fields so that unbind can detach their listeners. unbind
 * works once only, because the first call clears target. The one-argument constructor searches the
 * activity's window decor view.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  /**
   * These views are kept only so that unbind can remove the click listeners attached in the
   * constructor.
   */
  private View layoutCardTypeView;

  private View numberView;

  private View dateSelectView;

  private View goView;

  private View backView;

  private View userLayoutView;

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // The decor view is the root of the activity's window, so ids anywhere in the layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.add_card_u_n, "field 'tvMemberName'", TextView.class);
    target.cetJinEr = Utils.findRequiredViewAsType(source, R.id.add_card_j_e, "field 'cetJinEr'", ClearEditText.class);
    target.cetJinErS = Utils.findRequiredViewAsType(source, R.id.add_card_j_e_s, "field 'cetJinErS'", ClearEditText.class);
    target.cetCiShu = Utils.findRequiredViewAsType(source, R.id.add_card_ci_shu, "field 'cetCiShu'", ClearEditText.class);
    target.cetCiShuS = Utils.findRequiredViewAsType(source, R.id.add_card_song_c_s, "field 'cetCiShuS'", ClearEditText.class);
    target.tvKaHao = Utils.findRequiredViewAsType(source, R.id.add_card_k_h, "field 'tvKaHao'", ClearEditText.class);
    // This view is both a bound field and a click source, so it is looked up once as a plain View
    // and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.add_card_type_layout, "field 'layoutCardType' and method 'click'");
    target.layoutCardType = Utils.castView(view, R.id.add_card_type_layout, "field 'layoutCardType'", RelativeLayout.class);
    layoutCardTypeView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an accepted click is
    // still being dispatched, so a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.add_card_type, "field 'tvCardType'", TextView.class);
    target.tvSalesUser = Utils.findRequiredViewAsType(source, R.id.add_card_user, "field 'tvSalesUser'", TextView.class);
    target.cardRG = Utils.findRequiredViewAsType(source, R.id.add_card_rg, "field 'cardRG'", RadioGroup.class);
    target.cbSend = Utils.findRequiredViewAsType(source, R.id.add_card_send, "field 'cbSend'", CheckBox.class);
    target.cetJinErTotal = Utils.findRequiredViewAsType(source, R.id.add_card_j_e_total, "field 'cetJinErTotal'", ClearEditText.class);
    target.cetCardDate = Utils.findRequiredViewAsType(source, R.id.add_card_date, "field 'cetCardDate'", ClearEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    // These views are click-only: the target gets no field, only a listener forwarding to click,
    // which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.add_card_number, "method 'click'");
    numberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card_date_select, "method 'click'");
    dateSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_go, "method 'click'");
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card_user_layout, "method 'click'");
    userLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second unbind fail fast with
    // IllegalStateException.
    AddCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity keeps no references to its views after
    // unbinding.
    target.tvMemberName = null;
    target.cetJinEr = null;
    target.cetJinErS = null;
    target.cetCiShu = null;
    target.cetCiShuS = null;
    target.tvKaHao = null;
    target.layoutCardType = null;
    target.tvCardType = null;
    target.tvSalesUser = null;
    target.cardRG = null;
    target.cbSend = null;
    target.cetJinErTotal = null;
    target.cetCardDate = null;
    target.tvTitle = null;

    // Each listener captures target, so clearing them stops the views from keeping the activity
    // reachable.
    layoutCardTypeView.setOnClickListener(null);
    layoutCardTypeView = null;
    numberView.setOnClickListener(null);
    numberView = null;
    dateSelectView.setOnClickListener(null);
    dateSelectView = null;
    goView.setOnClickListener(null);
    goView = null;
    backView.setOnClickListener(null);
    backView = null;
    userLayoutView.setOnClickListener(null);
    userLayoutView = null;
  }
}
