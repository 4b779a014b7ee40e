/*
 * Looks up the settlement screen's views under a given root, stores them in the activity's fields,
 * and sends user input back to the activity. Every checkbox that gets a listener forwards to its
 * onCheckedChanged, and three views forward taps to its click method. The constructor does all of
 * this binding at once, so the layout must already be in place; Butter Knife throws if a view is
 * missing or has the wrong type. unbind undoes the work by clearing the activity's fields and
 * detaching each listener added here, and it may run only once per instance.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.ListViewForScrollView;

public class CashierSettlementActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets this to null, which is how it detects a
   * second call.
   */
  private CashierSettlementActivity target;

  /**
   * Each View field below holds one view that got a listener in the constructor, so that unbind
   * can detach it later; this one is the settlement_m_l checkbox, and the rest follow the order in
   * which the constructor attaches listeners.
   */
  private View view2131755356;

  private View view2131755327;

  private View view2131755331;

  private View view2131755332;

  private View view2131755333;

  private View view2131755334;

  private View view2131755335;

  private View view2131755336;

  private View view2131755337;

  private View view2131756089;

  private View view2131755700;

  @UiThread
  public CashierSettlementActivity_ViewBinding(CashierSettlementActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set, or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierSettlementActivity_ViewBinding(final CashierSettlementActivity target,
      View source) {
    // Kept so that unbind clears the fields of this same activity.
    this.target = target;

    View view;
    // The string passed to each lookup only names the field in the exception thrown when source
    // lacks the id or the view is not of the given class.
    target.mRecyclerViewCurrent = Utils.findRequiredViewAsType(source, R.id.home_member_list, "field 'mRecyclerViewCurrent'", RecyclerView.class);
    target.mListViewSelect = Utils.findRequiredViewAsType(source, R.id.home_consume_list, "field 'mListViewSelect'", ListViewForScrollView.class);
    target.mCardList = Utils.findRequiredViewAsType(source, R.id.home_card_list, "field 'mCardList'", ListViewForScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    target.layoutXJ = Utils.findRequiredViewAsType(source, R.id.settlement_xj_layout, "field 'layoutXJ'", LinearLayout.class);
    target.layoutZhiFuBao = Utils.findRequiredViewAsType(source, R.id.settlement_zfb_layout, "field 'layoutZhiFuBao'", LinearLayout.class);
    target.layoutWeiXin = Utils.findRequiredViewAsType(source, R.id.settlement_wx_layout, "field 'layoutWeiXin'", LinearLayout.class);
    target.layoutHuiYuanKa = Utils.findRequiredViewAsType(source, R.id.settlement_hyk_layout, "field 'layoutHuiYuanKa'", LinearLayout.class);
    target.layoutPOS = Utils.findRequiredViewAsType(source, R.id.settlement_pos_layout, "field 'layoutPOS'", LinearLayout.class);
    target.layoutChongFuBao = Utils.findRequiredViewAsType(source, R.id.settlement_cfb_layout, "field 'layoutChongFuBao'", LinearLayout.class);
    target.layoutQiTa = Utils.findRequiredViewAsType(source, R.id.settlement_qt_layout, "field 'layoutQiTa'", LinearLayout.class);
    // cbDuanXin gets no listener, unlike cbMoLing below, so only its field is set.
    target.cbDuanXin = Utils.findRequiredViewAsType(source, R.id.settlement_d_x, "field 'cbDuanXin'", CheckBox.class);
    // A view that is both a field and a listener target is fetched once untyped, cast for the
    // field, and kept in a View field for unbind.
    view = Utils.findRequiredView(source, R.id.settlement_m_l, "field 'cbMoLing' and method 'onCheckedChanged'");
    target.cbMoLing = Utils.castView(view, R.id.settlement_m_l, "field 'cbMoLing'", CheckBox.class);
    view2131755356 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.cetBeiZhu = Utils.findRequiredViewAsType(source, R.id.settlement_bz, "field 'cetBeiZhu'", ClearEditText.class);
    target.cetAmout = Utils.findRequiredViewAsType(source, R.id.settlement_amout, "field 'cetAmout'", ClearEditText.class);
    target.cetZhaoLin = Utils.findRequiredViewAsType(source, R.id.settlement_zl, "field 'cetZhaoLin'", ClearEditText.class);
    target.cetXianJin = Utils.findRequiredViewAsType(source, R.id.settlement_xj, "field 'cetXianJin'", ClearEditText.class);
    target.cetHuiYuanKa = Utils.findRequiredViewAsType(source, R.id.settlement_hyk, "field 'cetHuiYuanKa'", ClearEditText.class);
    target.cetZFB = Utils.findRequiredViewAsType(source, R.id.settlement_zfb, "field 'cetZFB'", ClearEditText.class);
    target.cetWeiXin = Utils.findRequiredViewAsType(source, R.id.settlement_wx, "field 'cetWeiXin'", ClearEditText.class);
    target.cetPOS = Utils.findRequiredViewAsType(source, R.id.settlement_pos, "field 'cetPOS'", ClearEditText.class);
    target.cetCFB = Utils.findRequiredViewAsType(source, R.id.settlement_cfb, "field 'cetCFB'", ClearEditText.class);
    target.cetQiTa = Utils.findRequiredViewAsType(source, R.id.settlement_qt, "field 'cetQiTa'", ClearEditText.class);
    // settlement_syy is bound as a RelativeLayout field and also takes clicks.
    view = Utils.findRequiredView(source, R.id.settlement_syy, "field 'layoutSYY' and method 'click'");
    target.layoutSYY = Utils.castView(view, R.id.settlement_syy, "field 'layoutSYY'", RelativeLayout.class);
    view2131755327 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches target.click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Plain field with no listener, looked up under consume_item_syy.
    target.tvSYY = Utils.findRequiredViewAsType(source, R.id.consume_item_syy, "field 'tvSYY'", TextView.class);
    // The seven settlement_rb checkboxes, rb1 through rb7, are bound the same way and share one
    // handler.
    view = Utils.findRequiredView(source, R.id.settlement_rb1, "field 'cbXj' and method 'onCheckedChanged'");
    target.cbXj = Utils.castView(view, R.id.settlement_rb1, "field 'cbXj'", CheckBox.class);
    view2131755331 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_rb2, "field 'cbHYK' and method 'onCheckedChanged'");
    target.cbHYK = Utils.castView(view, R.id.settlement_rb2, "field 'cbHYK'", CheckBox.class);
    view2131755332 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_rb3, "field 'cbZFB' and method 'onCheckedChanged'");
    target.cbZFB = Utils.castView(view, R.id.settlement_rb3, "field 'cbZFB'", CheckBox.class);
    view2131755333 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_rb4, "field 'cbWX' and method 'onCheckedChanged'");
    target.cbWX = Utils.castView(view, R.id.settlement_rb4, "field 'cbWX'", CheckBox.class);
    view2131755334 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_rb5, "field 'cbPOS' and method 'onCheckedChanged'");
    target.cbPOS = Utils.castView(view, R.id.settlement_rb5, "field 'cbPOS'", CheckBox.class);
    view2131755335 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_rb6, "field 'cbCFB' and method 'onCheckedChanged'");
    target.cbCFB = Utils.castView(view, R.id.settlement_rb6, "field 'cbCFB'", CheckBox.class);
    view2131755336 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_rb7, "field 'cbQT' and method 'onCheckedChanged'");
    target.cbQT = Utils.castView(view, R.id.settlement_rb7, "field 'cbQT'", CheckBox.class);
    view2131755337 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // nav_back gets no activity field, so the View field is the only reference that lets unbind
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // add_go shares the click handler with nav_back and settlement_syy, so target.click has to
    // branch on the view's id.
    view = Utils.findRequiredView(source, R.id.add_go, "method 'click'");
    view2131755700 = view;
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
    // Read into a local so the fields can still be cleared after this.target is nulled.
    CashierSettlementActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field; views with listeners stay reachable through the View fields until
    // the steps below.
    target.mRecyclerViewCurrent = null;
    target.mListViewSelect = null;
    target.mCardList = null;
    target.tvTitle = null;
    target.layoutXJ = null;
    target.layoutZhiFuBao = null;
    target.layoutWeiXin = null;
    target.layoutHuiYuanKa = null;
    target.layoutPOS = null;
    target.layoutChongFuBao = null;
    target.layoutQiTa = null;
    target.cbDuanXin = null;
    target.cbMoLing = null;
    target.cetBeiZhu = null;
    target.cetAmout = null;
    target.cetZhaoLin = null;
    target.cetXianJin = null;
    target.cetHuiYuanKa = null;
    target.cetZFB = null;
    target.cetWeiXin = null;
    target.cetPOS = null;
    target.cetCFB = null;
    target.cetQiTa = null;
    target.layoutSYY = null;
    target.tvSYY = null;
    target.cbXj = null;
    target.cbHYK = null;
    target.cbZFB = null;
    target.cbWX = null;
    target.cbPOS = null;
    target.cbCFB = null;
    target.cbQT = null;

    ((CompoundButton) view2131755356).setOnCheckedChangeListener(null);
    // The checkbox listener is detached before its reference is dropped; the remaining pairs do
    // the same, casting to CompoundButton for checked-change listeners and calling
    // setOnClickListener(null) for the three click-bound views.
    view2131755356 = null;
    view2131755327.setOnClickListener(null);
    view2131755327 = null;
    ((CompoundButton) view2131755331).setOnCheckedChangeListener(null);
    view2131755331 = null;
    ((CompoundButton) view2131755332).setOnCheckedChangeListener(null);
    view2131755332 = null;
    ((CompoundButton) view2131755333).setOnCheckedChangeListener(null);
    view2131755333 = null;
    ((CompoundButton) view2131755334).setOnCheckedChangeListener(null);
    view2131755334 = null;
    ((CompoundButton) view2131755335).setOnCheckedChangeListener(null);
    view2131755335 = null;
    ((CompoundButton) view2131755336).setOnCheckedChangeListener(null);
    view2131755336 = null;
    ((CompoundButton) view2131755337).setOnCheckedChangeListener(null);
    view2131755337 = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
  }
}
