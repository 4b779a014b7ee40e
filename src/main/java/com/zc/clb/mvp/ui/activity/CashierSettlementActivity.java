/*
 * Runs the checkout screen that splits one bill across seven payment fields and submits it through
 * the presenter. initData reads the customer and the consumed-item list from the launching intent,
 * puts their summed amounts in the bill field, and prefills the member-card amount from the
 * customer's cards. Each payment field has a text watcher that recomputes the change field as the
 * amount paid minus the bill. Ticking a payment box fills its field with what is still owed, and
 * unticking it clears the field. submit checks the cashier, the CFB scan code, the chosen payment
 * methods and the amount paid before calling submitSettlement, and the presenter's callbacks then
 * close the screen with RESULT_OK.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerCashierSettlementComponent;
import com.zc.clb.di.module.CashierSettlementModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.CashierSettlementContract;
import com.zc.clb.mvp.model.entity.CardInfo;
import com.zc.clb.mvp.model.entity.Cashier;
import com.zc.clb.mvp.model.entity.CurrentConsume;
import com.zc.clb.mvp.model.entity.SMSInfo;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.presenter.CashierSettlementPresenter;
import com.zc.clb.mvp.ui.adapter.CardListAdapter;
import com.zc.clb.mvp.ui.adapter.ConsumeListAdapter;
import com.zc.clb.mvp.ui.adapter.UserItemAdapter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.ListViewForScrollView;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 收银结算
 */
public class CashierSettlementActivity extends BaseLoadActivity<CashierSettlementPresenter> implements CashierSettlementContract.View {

    /**
     * Request code for the scanner activity started from submit; onActivityResult matches on it to
     * read the returned code.
     */
    private static final int SCANNER_CODE = 1;
    private List<CardInfo> cardData;
    /**
     * Consumed items from the "list" extra. This may be null, in which case the bill field stays
     * empty and hasService matches no card type.
     */
    private List<CurrentConsume> mData;
    private UserItemAdapter adapterCurrentUser;
    /**
     * Backing list for the customer row. initData adds the intent's customer to it, if there is
     * one, and nothing else writes to it.
     */
    private ArrayList<UserInfo> mDataCurrent = new ArrayList<>();
    @BindView(R.id.nav_title) TextView tvTitle;
    @BindView(R.id.settlement_amout) ClearEditText cetAmout;
    @BindView(R.id.settlement_bz) ClearEditText cetBeiZhu;
    @BindView(R.id.settlement_xj) ClearEditText cetXianJin;
    @BindView(R.id.settlement_hyk) ClearEditText cetHuiYuanKa;
    @BindView(R.id.settlement_zfb) ClearEditText cetZFB;
    @BindView(R.id.settlement_wx) ClearEditText cetWeiXin;
    @BindView(R.id.settlement_qt) ClearEditText cetQiTa;
    @BindView(R.id.settlement_zl) ClearEditText cetZhaoLin;
    @BindView(R.id.settlement_xj_layout) LinearLayout layoutXJ;
    @BindView(R.id.settlement_hyk_layout) LinearLayout layoutHuiYuanKa;
    @BindView(R.id.settlement_zfb_layout) LinearLayout layoutZhiFuBao;
    @BindView(R.id.settlement_wx_layout) LinearLayout layoutWeiXin;
    @BindView(R.id.settlement_qt_layout) LinearLayout layoutQiTa;
    @BindView(R.id.settlement_pos_layout) LinearLayout layoutPOS;
    @BindView(R.id.settlement_cfb_layout) LinearLayout layoutChongFuBao;
    @BindView(R.id.settlement_cfb) ClearEditText cetCFB;
    @BindView(R.id.settlement_pos) ClearEditText cetPOS;
    @BindView(R.id.settlement_syy) RelativeLayout layoutSYY;
    @BindView(R.id.consume_item_syy) TextView tvSYY;
    @BindView(R.id.settlement_d_x) CheckBox cbDuanXin;
    @BindView(R.id.settlement_rb1) CheckBox cbXj;
    @BindView(R.id.settlement_rb2) CheckBox cbHYK;
    @BindView(R.id.settlement_rb3) CheckBox cbZFB;
    @BindView(R.id.settlement_rb4) CheckBox cbWX;
    @BindView(R.id.settlement_rb5) CheckBox cbPOS;
    @BindView(R.id.settlement_rb6) CheckBox cbCFB;
    @BindView(R.id.settlement_rb7) CheckBox cbQT;
    @BindView(R.id.settlement_m_l) CheckBox cbMoLing;
    @BindView(R.id.home_member_list)
    RecyclerView mRecyclerViewCurrent;
    @BindView(R.id.home_consume_list) ListViewForScrollView mListViewSelect;
    @BindView(R.id.home_card_list) ListViewForScrollView mCardList;
    private CardListAdapter adapterCardList;
    /**
     * Zero means no cashier is chosen. While it is zero, submit opens the cashier picker instead
     * of submitting. initData or the picker sets a nonzero id.
     */
    private int managerid = 0; //收银员
    /**
     * Code returned by the scanner activity. It must be set before submitting whenever the CFB box
     * is ticked. It is reset to empty after each submitSettlement call and in
     * submitSettlementResult, so every settlement scans again.
     */
    String auth_code = "";
    /**
     * Customer from the "user" extra, and it may be null. When null, the phone sent is empty, the
     * card list is disabled by initCard, and finishResultOK returns no user.
     */
    private UserInfo userInfo;
    private ConsumeListAdapter adapterSelect;

    /**
     * Shared handler for the seven payment boxes and the round-down box. The owed amount is
     * computed before the switch. For a bill of 100 with 60 in ticked fields, f is 40 and the
     * newly ticked field receives "40.0". If nothing is owed, result stays empty. Because the box
     * is already checked here, getRemaining also counts the new field's own text. It also clears
     * every unticked field, and their watchers fire as a result.
     */
    @OnCheckedChanged({R.id.settlement_rb1,R.id.settlement_rb2,R.id.settlement_rb3,R.id.settlement_rb4,
            R.id.settlement_rb5,R.id.settlement_rb6,R.id.settlement_rb7,R.id.settlement_m_l})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String result = "";
        float f = getTotal() - getRemaining();
        if (f > 0f) {
            result = String.valueOf(f);
        }
        LogUtils.d("result="+result);
        switch (buttonView.getId()) {
            case R.id.settlement_rb1:
                if (isChecked) {
                    cetXianJin.setText(result);
                    layoutXJ.setVisibility(View.VISIBLE);
                    // Focusability is set before requestFocus so the field can take focus. That
                    // moves entry to the field that was just filled with the owed amount.
                    cetXianJin.setFocusable(true);
                    cetXianJin.setFocusableInTouchMode(true);
                    cetXianJin.requestFocus();
                } else {
                    // Unticking clears the field. Its watcher then recomputes the change without
                    // this method's amount.
                    cetXianJin.setText("");
                    layoutXJ.setVisibility(View.GONE);
                }
                break;
            case R.id.settlement_rb2:
                if (isChecked) {
                    cetHuiYuanKa.setText(result);
                    layoutHuiYuanKa.setVisibility(View.VISIBLE);
                    cetHuiYuanKa.setFocusable(true);
                    cetHuiYuanKa.setFocusableInTouchMode(true);
                    cetHuiYuanKa.requestFocus();
                } else {
                    cetHuiYuanKa.setText("");
                    layoutHuiYuanKa.setVisibility(View.GONE);
                    // Unticking the member-card box also calls the card adapter's clearData, on
                    // top of clearing the amount field.
                    adapterCardList.clearData();
                }
                break;
            case R.id.settlement_rb3:
                if (isChecked) {
                    cetZFB.setText(result);
                    layoutZhiFuBao.setVisibility(View.VISIBLE);
                    cetZFB.setFocusable(true);
                    cetZFB.setFocusableInTouchMode(true);
                    cetZFB.requestFocus();
                } else {
                    cetZFB.setText("");
                    layoutZhiFuBao.setVisibility(View.GONE);
                }
                break;
            case R.id.settlement_rb4:
                if (isChecked) {
                    cetWeiXin.setText(result);
                    layoutWeiXin.setVisibility(View.VISIBLE);
                    cetWeiXin.setFocusable(true);
                    cetWeiXin.setFocusableInTouchMode(true);
                    cetWeiXin.requestFocus();
                } else {
                    cetWeiXin.setText("");
                    layoutWeiXin.setVisibility(View.GONE);
                }
                break;
            case R.id.settlement_rb5:
                if (isChecked) {
                    cetPOS.setText(result);
                    layoutPOS.setVisibility(View.VISIBLE);
                    cetPOS.setFocusable(true);
                    cetPOS.setFocusableInTouchMode(true);
                    cetPOS.requestFocus();
                } else {
                    cetPOS.setText("");
                    layoutPOS.setVisibility(View.GONE);
                }
                break;
            case R.id.settlement_rb6:
                if (isChecked) {
                    cetCFB.setText(result);
                    layoutChongFuBao.setVisibility(View.VISIBLE);
                    cetCFB.setFocusable(true);
                    cetCFB.setFocusableInTouchMode(true);
                    cetCFB.requestFocus();
                } else {
                    cetCFB.setText("");
                    layoutChongFuBao.setVisibility(View.GONE);
                }
                break;
            case R.id.settlement_rb7:
                if (isChecked) {
                    cetQiTa.setText(result);
                    layoutQiTa.setVisibility(View.VISIBLE);
                    cetQiTa.setFocusable(true);
                    cetQiTa.setFocusableInTouchMode(true);
                    cetQiTa.requestFocus();
                } else {
                    cetQiTa.setText("");
                    layoutQiTa.setVisibility(View.GONE);
                }
                break;
            // Round-down drops the bill's fraction: 98.6 becomes Math.floor 98.0, written back as
            // "98.0". molin then recomputes the change against the new bill. Unticking does
            // nothing, so the floored bill stays.
            case R.id.settlement_m_l:
                if (isChecked) {
                    String amt = cetAmout.getText().toString();
                    // An empty bill is skipped so Float.valueOf never receives "".
                    if (!TextUtils.isEmpty(cetAmout.getText().toString())) {
                        float tt = Float.valueOf(amt);
                        double dd = Math.floor(tt);
                        cetAmout.setText(String.valueOf(dd));
                        molin();
                    }
                }
                break;
        }
    }

    /**
     * Sums every payment field that holds an amount, whether its box is ticked or not, and hands
     * the sum to setZhaoLin. It is needed after rounding down, because the text watchers only fire
     * when a payment field changes, not the bill.
     */
    private void molin() {
        float tt = 0f;
        String xj = cetXianJin.getText().toString();
        String hyk = cetHuiYuanKa.getText().toString();
        String zfb = cetZFB.getText().toString();
        String wx = cetWeiXin.getText().toString();
        String pos = cetPOS.getText().toString();
        String cfb = cetCFB.getText().toString();
        String qt = cetQiTa.getText().toString();
        // isAmount filters out empty text and a lone "." typed as the start of a decimal, which
        // Float.valueOf cannot parse.
        if (isAmount(xj)) {
            tt = tt + Float.valueOf(xj);
        }
        if (isAmount(hyk)) {
            tt = tt + Float.valueOf(hyk);
        }
        if (isAmount(zfb)) {
            tt = tt + Float.valueOf(zfb);
        }
        if (isAmount(wx)) {
            tt = tt + Float.valueOf(wx);
        }
        if (isAmount(pos)) {
            tt = tt + Float.valueOf(pos);
        }
        if (isAmount(cfb)) {
            tt = tt + Float.valueOf(cfb);
        }
        if (isAmount(qt)) {
            tt = tt + Float.valueOf(qt);
        }

        setZhaoLin(tt);
    }

    /**
     * Routes the three bound clicks: the cashier row opens the picker, add_go starts submit, and
     * the back button finishes the screen without a result.
     */
    @OnClick({R.id.settlement_syy,R.id.add_go,R.id.nav_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.settlement_syy:
                showCashierList();
                break;
            case R.id.add_go:
                submit();
                break;
            case R.id.nav_back:
                killMyself();
                break;
        }
    }

    /**
     * Builds picker labels from the cached cashier list in the same order, so a clicked position
     * indexes straight back into list. An empty id leaves managerid unchanged, while the label
     * still shows the picked name.
     */
    public void showCashierList() {
        final ArrayList<Cashier> list = UserManage.getInstance().getCashierList();
        String tagName[] = new String[list.size()];
        for (int i = 0 ; i < list.size() ; i++) {
            tagName[i] = list.get(i).truename;
        }
        AlertView dialog = new AlertView(null, null, null, null,
                tagName,
                this, AlertView.Style.Alert, new OnItemClickListener(){
            public void onItemClick(Object o,int position){
                // Positions past the end of the list are ignored, which keeps the previous cashier
                // and label.
                if(position < list.size()){
                    String id = list.get(position).id;
                    if (!TextUtils.isEmpty(id)) {
                        managerid = Integer.valueOf(id);
                    }
                    tvSYY.setText(list.get(position).truename);
                }
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Validates in a fixed order and stops at the first failing step. With no cashier, it opens
     * the picker. With CFB ticked and no code, it launches the scanner; the scanner's OK result
     * stores the code and calls submit again. With an empty bill, it focuses or flags the bill
     * field. With no ticked box, or a paid sum below the bill, it shows an error. Only when every
     * step passes is submitSettlement called.
     */
    private void submit() {
        if (managerid == 0) {
            showCashierList();
        } else {
            float cfbPay = 0.0f;
            // The CFB amount counts only when its box is ticked. The ticked box alone requires a
            // scan, even when its field is empty or zero.
            if (isAmount(cetCFB.getText().toString()) && cbCFB.isChecked()) {
                cfbPay = Float.valueOf(cetCFB.getText().toString());
            }
            if ((cfbPay > 0 || cbCFB.isChecked()) && TextUtils.isEmpty(auth_code)) {
                Intent passwordIntent = new Intent(CashierSettlementActivity.this, ScannerAuthorizationActivity.class);
                startActivityForResult(passwordIntent, SCANNER_CODE);
            } else {
                if (TextUtils.isEmpty(cetAmout.getText().toString())) {
                    // Pressing submit with an empty bill first moves focus to the bill field.
                    // Pressing again while it has focus shows the error.
                    if (cetAmout.hasFocus()) {
                        UiUtils.alertShowError(this, "请输入账单总额");
                    } else {
                        cetAmout.setFocusable(true);
                        cetAmout.requestFocus();
                    }
                } else {
                    // 账单总额
                    float amount = Float.valueOf(cetAmout.getText().toString());
                    // 备注
                    String bz = cetBeiZhu.getText().toString();
                    // 是否勾选短信
                    int issms = 0;
                    // The SMS flag is sent as 1 when the box is ticked and as 0 otherwise.
                    if (cbDuanXin.isChecked()) {
                        issms = 1;
                    }
                    // These amounts come from the field text without checking their boxes.
                    // getRemaining empties unticked fields each time any payment box changes.
                    float xjPay = 0.0f;
                    if (isAmount(cetXianJin.getText().toString())) {
                        xjPay = Float.valueOf(cetXianJin.getText().toString());
                    }
                    float zfbPay = 0.0f;
                    if (isAmount(cetZFB.getText().toString())) {
                        zfbPay = Float.valueOf(cetZFB.getText().toString());
                    }
                    float wxPay = 0.0f;
                    if (isAmount(cetWeiXin.getText().toString())) {
                        wxPay = Float.valueOf(cetWeiXin.getText().toString());
                    }
                    float posPay = 0.0f;
                    if (isAmount(cetPOS.getText().toString())) {
                        posPay = Float.valueOf(cetPOS.getText().toString());
                    }
                    float qtPay = 0.0f;
                    if (isAmount(cetQiTa.getText().toString())) {
                        qtPay = Float.valueOf(cetQiTa.getText().toString());
                    }
                    String phone = "";
                    if (userInfo != null) {
                        phone = userInfo.phone;
                    }
                    float hykPay = 0.0f;
                    if (isAmount(cetHuiYuanKa.getText().toString())) {
                        hykPay = Float.valueOf(cetHuiYuanKa.getText().toString());
                    }
                    // checkHYK returns true when no payment box is ticked, so this error comes
                    // before the amount check.
                    if (checkHYK()) {
                        UiUtils.alertShowError(CashierSettlementActivity.this, "请选择支付方式");
                    } else {
                        // Overpaying passes. With a bill of 100, cash 60 and WeChat 50 sum to 110
                        // and submission goes on; the extra 10 shows in the change field.
                        if (xjPay + hykPay + zfbPay + wxPay + posPay + cfbPay + qtPay < amount) {
                            UiUtils.alertShowError(CashierSettlementActivity.this, "支付金额不能小于账单总额");
                        } else {
                            // Sends the token, the customer's phone, the cashier, the bill, the
                            // SMS flag, the note, the card adapter's card id and each amount.
                            // auth_code is cleared right after, so a retry must scan again.
                            mPresenter.submitSettlement(UserManage.getInstance().getUser().getToken(), phone, managerid, amount, issms, bz,
                                    adapterCardList.getCardId(), xjPay, zfbPay, wxPay, posPay, cfbPay, auth_code, qtPay);
                            auth_code = "";
                        }
                    }
                }
            }
        }

    }

    /**
     * True when none of the seven payment boxes is ticked. The round-down and SMS boxes are not
     * counted.
     */
    private boolean checkHYK() {
        if (!cbXj.isChecked() && !cbHYK.isChecked() && !cbZFB.isChecked() && !cbWX.isChecked() &&
                !cbPOS.isChecked() && !cbCFB.isChecked() && !cbQT.isChecked()) {
            return true;
        }

        return false;
    }

    /**
     * Only SCANNER_CODE is handled. On RESULT_OK, the scanned code is read from the "result" extra
     * and submit reruns, now passing the CFB check. Any other result shows an error, and auth_code
     * stays empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCANNER_CODE:
                if (resultCode == RESULT_OK) {
                    auth_code = data.getStringExtra("result");
                    submit();
                } else {
                    UiUtils.alertShowError(CashierSettlementActivity.this, "用户授权码无效");
                }
                break;
        }
    }

    /**
     * Builds the Dagger component from the app component and a module bound to this view, then
     * injects this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCashierSettlementComponent
                .builder()
                .appComponent(appComponent)
                .cashierSettlementModule(new CashierSettlementModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_cashier_settlement;
    }

    /**
     * True when any consumed item has the given type, found by a linear scan that stops at the
     * first match. A null mData or no match gives false. initCard uses this to mark cards whose
     * type was not consumed as not enabled.
     */
    private boolean hasService(String cardType) {
        boolean has = false;
        if (mData != null) {
            for (CurrentConsume currentConsume : mData) {
                if (TextUtils.equals(cardType, currentConsume.type)) {
                    has = true;
                    break;
                }
            }
        }
        return has;
    }
    /**
     * The order matters. The default cashier and the intent extras come first. adapterSelect must
     * exist before initCard, because initHYK calls its getMoney. initCard runs before
     * initTextChange, so its startup writes to the payment fields do not fire the change watchers.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("结算");
        setTitle("结算");
        tvSYY.setText(UserManage.getInstance().getUser().truename);
        //默认收银员为当前用户
        String id = UserManage.getInstance().getUser().id;
        if (!TextUtils.isEmpty(id)) {
            managerid = Integer.valueOf(id);
        }

        // Both extras are read as Serializable and may be absent. Each later use of userInfo and
        // mData checks for null.
        userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        mData = (List<CurrentConsume>) getIntent().getSerializableExtra("list");
        mRecyclerViewCurrent.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewCurrent.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        adapterCurrentUser = new UserItemAdapter(mDataCurrent);
        adapterCurrentUser.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                switch (view.getId()) {
                    default:
                        break;
                }
            }
        });
        mRecyclerViewCurrent.setAdapter(adapterCurrentUser);
        if (userInfo != null) {
            mDataCurrent.add(userInfo);
            adapterCurrentUser.notifyDataSetChanged();
        }



        // Seller-change callback. itemId indexes mData, and both the cashier id and the item id
        // are parsed with Integer.valueOf before going to the presenter.
        adapterSelect = new ConsumeListAdapter(this, new ConsumeListAdapter.ItemClick() {
            @Override
            public void onClick(int itemId, Cashier cashier) {
                mPresenter.changeSeller(UserManage.getInstance().getUser().getToken(),
                        Integer.valueOf(cashier.id), Integer.valueOf(mData.get(itemId).id));
            }
        });
        mListViewSelect.setAdapter(adapterSelect);

        // The bill is the sum of the items' non-empty amounts: "30" and "45.5" give 75.5, shown as
        // "75.5". With a null mData, the bill field is left untouched.
        float total = 0f;
        if (mData != null) {
            for (CurrentConsume data : mData) {
                if (!TextUtils.isEmpty(data.amount)) {
                    total = total + Float.valueOf(data.amount);
                }
            }
            cetAmout.setText(String.valueOf(total));
            adapterSelect.updateData(mData);
        }

        // Whenever the card adapter reports changed with its list, initHYK reruns, so the
        // member-card amount follows the ticked cards. onClick does nothing.
        adapterCardList = new CardListAdapter(this, new CardListAdapter.MyListener() {
            @Override
            public void onClick(boolean isCheck, CardInfo info) {

            }

            @Override
            public void changed(List<CardInfo> data) {
                initHYK(data);
            }
        });
        // This runs alongside the bound onCheckedChanged. Unticking clears the card field. Ticking
        // reruns initCard, which recomputes the card amount and clears every other payment field.
        cbHYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                if (!cb.isChecked()) {
                    cetHuiYuanKa.setText("");
                    cbHYK.setChecked(false);
                } else {
                    initCard();
                }
            }
        });
        mCardList.setAdapter(adapterCardList);
        mCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {

            }
        });
        // Fills the card list and the card amount before the watchers exist, so the change field
        // is not computed at startup.
        initCard();
        initTextChange();
        // Requests SMS settings; the answer arrives in getSMSInfoResult, which may tick or disable
        // the SMS box.
        mPresenter.getSMSInfo(UserManage.getInstance().getUser().getToken());
    }

    /**
     * Marks each of the customer's cards as enabled only if a consumed item has the same type,
     * then shows the cards and computes the card amount. Without a customer or cards, the card
     * field and box are disabled and unticked.
     */
    private void initCard() {
        if (userInfo != null && userInfo.cardlists != null && userInfo.cardlists.size() > 0) {
            for (CardInfo info : userInfo.cardlists) {
                info.enable = hasService(info.cardtype);
                // Cards of type "0" are ticked on every run, including each time the box is
                // re-ticked. This overrides an earlier untick of such a card.
                if (TextUtils.equals("0", info.cardtype)) {
                    info.check = true;
                }
            }
            adapterCardList.updateData(userInfo.cardlists);
            initHYK(userInfo.cardlists);
        } else {
            cetHuiYuanKa.setEnabled(false);
            cbHYK.setChecked(false);
            cbHYK.setEnabled(false);
        }
    }

    /**
     * Computes the member-card amount t from the ticked cards. For types "1", "11" and "9", each
     * ticked card adds the adapter's getMoney value for its type, so two ticked type "1" cards add
     * it twice. A ticked type "0" card with a balance then replaces t with the smaller of its
     * balance and the bill. A balance of 50 against a bill of 80 gives 50; a balance of 120 gives
     * 80.
     */
    private void initHYK(List<CardInfo> data) {
        float mr = adapterSelect.getMoney("1");
        float xz = adapterSelect.getMoney("11");
        float ym = adapterSelect.getMoney("9");
        adapterSelect.getMoney("0");
        float t = 0f; // 会员卡支付金额
        float d = 0f;
        float total;
        for (CardInfo info : data) {
            if (TextUtils.equals(info.cardtype, "1")) {
                if (info.check) {
                    t = t + mr;
                } else {
                    d = d + mr;
                }
            }
        }
        for (CardInfo info : data) {
            if (TextUtils.equals(info.cardtype, "11")) {
                if (info.check) {
                    t = t + xz;
                } else {
                    d = d + xz;
                }
            }
        }
        for (CardInfo info : data) {
            if (TextUtils.equals(info.cardtype, "9")) {
                if (info.check) {
                    t = t + ym;
                } else {
                    d = d + ym;
                }
            }
        }

        //账单总额
        total = getTotal();
        // If more than one ticked type "0" card has a balance, the last one in the list decides t.
        for (CardInfo info : data) {
            if (TextUtils.equals(info.cardtype, "0") && info.check) {
                if (!TextUtils.isEmpty(info.balance)) {
                    float ye = Float.valueOf(info.balance);
                    if (ye > total) {
                        t = total;
                    } else {
                        t = ye;
                    }
                }
            }
        }

        // A positive amount enables and ticks the box, which fires onCheckedChanged. Zero unticks
        // it but leaves its enabled state as it was.
        if (t > 0) {
            cbHYK.setEnabled(true);
            cbHYK.setChecked(true);
        } else {
            cbHYK.setChecked(false);
        }
        // Rounds to cents through an int: 12.346 gives round(1234.6) = 1235, then 12.35. The field
        // shows the float's String form, such as "12.35" or "50.0".
        int t2 = Math.round(t * 100);
        float t3 = t2 / 100f;
        cetHuiYuanKa.setText(String.valueOf(t3));

        // The other fields are cleared so the card amount starts the split afresh. Once the
        // watchers are attached, each clear recomputes the change field.
        cetXianJin.setText("");
        cetZFB.setText("");
        cetWeiXin.setText("");
        cetPOS.setText("");
        cetCFB.setText("");
        cetQiTa.setText("");
    }

    /**
     * Gives each payment field FocusChange as its focus listener and a watcher that recomputes the
     * change. Each watcher reads the other fields' text and takes its own new text from
     * charSequence. It adds what isAmount accepts and calls setZhaoLin. With a bill of 100 and 40
     * on the card, typing 70 in cash gives a change of "10".
     */
    private void initTextChange() {
        cetXianJin.setListener(new ClearEditText.FocusListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                FocusChange(view, isFocus);
            }
        });
        cetXianJin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                float tt = 0f;
                String hyk = cetHuiYuanKa.getText().toString();
                String zfb = cetZFB.getText().toString();
                String wx = cetWeiXin.getText().toString();
                String pos = cetPOS.getText().toString();
                String cfb = cetCFB.getText().toString();
                String qt = cetQiTa.getText().toString();
                if (isAmount(hyk)) {
                    tt = tt + Float.valueOf(hyk);
                }
                if (isAmount(zfb)) {
                    tt = tt + Float.valueOf(zfb);
                }
                if (isAmount(wx)) {
                    tt = tt + Float.valueOf(wx);
                }
                if (isAmount(pos)) {
                    tt = tt + Float.valueOf(pos);
                }
                if (isAmount(cfb)) {
                    tt = tt + Float.valueOf(cfb);
                }
                if (isAmount(qt)) {
                    tt = tt + Float.valueOf(qt);
                }
                if (isAmount(charSequence.toString())) {
                    tt = tt + Float.valueOf(charSequence.toString());
                }
                setZhaoLin(tt);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cetHuiYuanKa.setListener(new ClearEditText.FocusListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                FocusChange(view, isFocus);
            }
        });
        cetHuiYuanKa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                float tt = 0f;
                String xj = cetXianJin.getText().toString();
                String zfb = cetZFB.getText().toString();
                String wx = cetWeiXin.getText().toString();
                String pos = cetPOS.getText().toString();
                String cfb = cetCFB.getText().toString();
                String qt = cetQiTa.getText().toString();
                if (isAmount(xj)) {
                    tt = tt + Float.valueOf(xj);
                }
                if (isAmount(zfb)) {
                    tt = tt + Float.valueOf(zfb);
                }
                if (isAmount(wx)) {
                    tt = tt + Float.valueOf(wx);
                }
                if (isAmount(pos)) {
                    tt = tt + Float.valueOf(pos);
                }
                if (isAmount(cfb)) {
                    tt = tt + Float.valueOf(cfb);
                }
                if (isAmount(qt)) {
                    tt = tt + Float.valueOf(qt);
                }
                if (isAmount(charSequence.toString())) {
                    tt = tt + Float.valueOf(charSequence.toString());
                }
                setZhaoLin(tt);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cetZFB.setListener(new ClearEditText.FocusListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                FocusChange(view, isFocus);
            }
        });
        cetZFB.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                float tt = 0f;
                String xj = cetXianJin.getText().toString();
                String hyk = cetHuiYuanKa.getText().toString();
                String wx = cetWeiXin.getText().toString();
                String pos = cetPOS.getText().toString();
                String cfb = cetCFB.getText().toString();
                String qt = cetQiTa.getText().toString();
                if (isAmount(xj)) {
                    tt = tt + Float.valueOf(xj);
                }
                if (isAmount(hyk)) {
                    tt = tt + Float.valueOf(hyk);
                }
                if (isAmount(wx)) {
                    tt = tt + Float.valueOf(wx);
                }
                if (isAmount(pos)) {
                    tt = tt + Float.valueOf(pos);
                }
                if (isAmount(cfb)) {
                    tt = tt + Float.valueOf(cfb);
                }
                if (isAmount(qt)) {
                    tt = tt + Float.valueOf(qt);
                }
                if (isAmount(charSequence.toString())) {
                    tt = tt + Float.valueOf(charSequence.toString());
                }
                setZhaoLin(tt);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cetWeiXin.setListener(new ClearEditText.FocusListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                FocusChange(view, isFocus);
            }
        });
        cetWeiXin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                float tt = 0f;
                String xj = cetXianJin.getText().toString();
                String hyk = cetHuiYuanKa.getText().toString();
                String zfb = cetZFB.getText().toString();
                String pos = cetPOS.getText().toString();
                String cfb = cetCFB.getText().toString();
                String qt = cetQiTa.getText().toString();
                if (isAmount(xj)) {
                    tt = tt + Float.valueOf(xj);
                }
                if (isAmount(hyk)) {
                    tt = tt + Float.valueOf(hyk);
                }
                if (isAmount(zfb)) {
                    tt = tt + Float.valueOf(zfb);
                }
                if (isAmount(pos)) {
                    tt = tt + Float.valueOf(pos);
                }
                if (isAmount(cfb)) {
                    tt = tt + Float.valueOf(cfb);
                }
                if (isAmount(qt)) {
                    tt = tt + Float.valueOf(qt);
                }
                if (isAmount(charSequence.toString())) {
                    tt = tt + Float.valueOf(charSequence.toString());
                }
                setZhaoLin(tt);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cetPOS.setListener(new ClearEditText.FocusListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                FocusChange(view, isFocus);
            }
        });
        cetPOS.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                float tt = 0f;
                String xj = cetXianJin.getText().toString();
                String hyk = cetHuiYuanKa.getText().toString();
                String zfb = cetZFB.getText().toString();
                String wx = cetWeiXin.getText().toString();
                String cfb = cetCFB.getText().toString();
                String qt = cetQiTa.getText().toString();
                if (isAmount(xj)) {
                    tt = tt + Float.valueOf(xj);
                }
                if (isAmount(hyk)) {
                    tt = tt + Float.valueOf(hyk);
                }
                if (isAmount(zfb)) {
                    tt = tt + Float.valueOf(zfb);
                }
                if (isAmount(wx)) {
                    tt = tt + Float.valueOf(wx);
                }
                if (isAmount(cfb)) {
                    tt = tt + Float.valueOf(cfb);
                }
                if (isAmount(qt)) {
                    tt = tt + Float.valueOf(qt);
                }
                if (isAmount(charSequence.toString())) {
                    tt = tt + Float.valueOf(charSequence.toString());
                }
                setZhaoLin(tt);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cetCFB.setListener(new ClearEditText.FocusListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                FocusChange(view, isFocus);
            }
        });
        cetCFB.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                float tt = 0f;
                String xj = cetXianJin.getText().toString();
                String hyk = cetHuiYuanKa.getText().toString();
                String zfb = cetZFB.getText().toString();
                String wx = cetWeiXin.getText().toString();
                String pos = cetPOS.getText().toString();
                String cfb = cetCFB.getText().toString();
                String qt = cetQiTa.getText().toString();
                if (isAmount(xj)) {
                    tt = tt + Float.valueOf(xj);
                }
                if (isAmount(hyk)) {
                    tt = tt + Float.valueOf(hyk);
                }
                if (isAmount(zfb)) {
                    tt = tt + Float.valueOf(zfb);
                }
                if (isAmount(wx)) {
                    tt = tt + Float.valueOf(wx);
                }
                if (isAmount(pos)) {
                    tt = tt + Float.valueOf(pos);
                }
                if (isAmount(qt)) {
                    tt = tt + Float.valueOf(qt);
                }
                if (isAmount(charSequence.toString())) {
                    tt = tt + Float.valueOf(charSequence.toString());
                }
                setZhaoLin(tt);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cetQiTa.setListener(new ClearEditText.FocusListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                FocusChange(view, isFocus);
            }
        });
        cetQiTa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                float tt = 0f;
                String xj = cetXianJin.getText().toString();
                String hyk = cetHuiYuanKa.getText().toString();
                String zfb = cetZFB.getText().toString();
                String wx = cetWeiXin.getText().toString();
                String pos = cetPOS.getText().toString();
                String cfb = cetCFB.getText().toString();
                if (isAmount(xj)) {
                    tt = tt + Float.valueOf(xj);
                }
                if (isAmount(hyk)) {
                    tt = tt + Float.valueOf(hyk);
                }
                if (isAmount(zfb)) {
                    tt = tt + Float.valueOf(zfb);
                }
                if (isAmount(wx)) {
                    tt = tt + Float.valueOf(wx);
                }
                if (isAmount(pos)) {
                    tt = tt + Float.valueOf(pos);
                }
                if (isAmount(cfb)) {
                    tt = tt + Float.valueOf(cfb);
                }
                if (isAmount(charSequence.toString())) {
                    tt = tt + Float.valueOf(charSequence.toString());
                }
                setZhaoLin(tt);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * When a payment field gains focus, it is set to its own amount minus the change, so an empty
     * field fills with what is owed. If 40 is owed, the change shows "-40", and focusing an empty
     * field gives 0 - (-40) = 40.
     */
    public void FocusChange(View view, boolean isFocus) {
        if (isFocus) {
            ClearEditText cet = (ClearEditText) view;
            String zl = cetZhaoLin.getText().toString();
            String xj = cet.getText().toString();
            float tt = 0f;
            if (isAmount(xj)) {
                tt = Float.valueOf(xj);
            }
            // An empty change field leaves the focused field as it is. Losing focus does nothing.
            if (!TextUtils.isEmpty(zl)) {
                float tmp = tt - Float.valueOf(zl);
                // A result of zero or less empties the field. With 30 in the field and a change of
                // "50", 30 - 50 is negative, so the field is cleared.
                cet.setText(tmp > 0 ? String.valueOf(tmp) : "");
            }
        }
    }

    /**
     * Bill amount from its field, or 0 when that field is empty. Used for owed amounts, change and
     * the type "0" card cap.
     */
    private float getTotal() {
        float total = 0f;
        if (!TextUtils.isEmpty(cetAmout.getText().toString())) {
            total = Float.valueOf(cetAmout.getText().toString());
        }
        return total;
    }

    /**
     * A pay field's text that holds an amount: not empty, and not a lone "." begun as a decimal.
     */
    private static boolean isAmount(String text) {
        return !TextUtils.isEmpty(text) && !TextUtils.equals(".", text);
    }

    /**
     * Change is the paid sum minus the bill, formatted with at most two decimals and no trailing
     * zeros. 120 against 100 shows "20", and 99.5 against 100 shows "-0.5", so a negative value
     * means money is still owed.
     */
    private void setZhaoLin(float tt) {
        float zl = tt - getTotal();
        DecimalFormat df = new DecimalFormat("##.##");
        cetZhaoLin.setText(df.format(zl));
    }

    /**
     * Sums the amounts in ticked fields only. For each unticked box it also empties that field,
     * which fires the field's watcher and updates the change. onCheckedChanged relies on this
     * clearing each time a box changes.
     */
    private float getRemaining() {

        float t = 0f;

        if (cbXj.isChecked()) {
            String xj = cetXianJin.getText().toString();
            if (isAmount(xj)) {
                t = t + Float.valueOf(xj);
            }
        } else {
            cetXianJin.setText("");
        }

        if (cbHYK.isChecked()) {
            String xj = cetHuiYuanKa.getText().toString();
            if (isAmount(xj)) {
                t = t + Float.valueOf(xj);
            }
        } else {
            cetHuiYuanKa.setText("");
        }

        if (cbZFB.isChecked()) {
            String zfb = cetZFB.getText().toString();
            if (isAmount(zfb)) {
                t = t + Float.valueOf(zfb);
            }
        } else {
            cetZFB.setText("");
        }

        if (cbWX.isChecked()) {
            String zfb = cetWeiXin.getText().toString();
            if (isAmount(zfb)) {
                t = t + Float.valueOf(zfb);
            }
        } else {
            cetWeiXin.setText("");
        }

        if (cbPOS.isChecked()) {
            String zfb = cetPOS.getText().toString();
            if (isAmount(zfb)) {
                t = t + Float.valueOf(zfb);
            }
        } else {
            cetPOS.setText("");
        }

        if (cbCFB.isChecked()) {
            String zfb = cetCFB.getText().toString();
            if (isAmount(zfb)) {
                t = t + Float.valueOf(zfb);
            }
        } else {
            cetCFB.setText("");
        }

        if (cbQT.isChecked()) {
            String zfb = cetQiTa.getText().toString();
            if (isAmount(zfb)) {
                t = t + Float.valueOf(zfb);
            }
        } else {
            cetQiTa.setText("");
        }
        return t;
    }

    /**
     * Shows presenter messages as a snackbar after a non-null check.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    /**
     * Starts an activity requested by the presenter after a non-null check.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Handles the presenter's settlement result. "0" shows a success dialog and finishes with
     * RESULT_OK once it is dismissed. "80094" finishes with RESULT_OK after two seconds, with no
     * dialog. Any other value leaves the screen open. In every case, auth_code is cleared.
     */
    @Override
    public void submitSettlementResult(String result) {
        if (TextUtils.equals(result, "0")) {
            UiUtils.alertShowSuccess(CashierSettlementActivity.this, "结算成功", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finishResultOK();
                }
            });
        } else if (TextUtils.equals(result, "80094")) {
            // The Handler posts the delayed finish to the looper of the thread that handles this
            // callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishResultOK();
                }
            }, 2000);
        }
        auth_code = "";
    }

    /**
     * A successful seller change shows a confirmation; a failure is only logged.
     */
    @Override
    public void changeSellerResult(boolean result) {
        if (result) {
            UiUtils.alertShowCommon(this, "更新成功");
        } else {
            LogUtils.d("更改销售员失败");
        }
    }

    /**
     * An iscashier of "1" ticks the SMS box. "0" unticks and disables it. Any other value leaves
     * the box as the layout set it.
     */
    @Override
    public void getSMSInfoResult(SMSInfo info) {
        if (TextUtils.equals(info.iscashier, "1")) {
            cbDuanXin.setChecked(true);
        } else if (TextUtils.equals(info.iscashier, "0")) {
            cbDuanXin.setChecked(false);
            cbDuanXin.setEnabled(false);
        }
    }

    /**
     * Returns to the caller with RESULT_OK. The customer goes back under "userInfo" when one was
     * passed in.
     */
    private void finishResultOK() {
        Intent intent = new Intent();
        if (userInfo != null) {
            intent.putExtra("userInfo", userInfo);
        }
        setResult(RESULT_OK, intent);
        killMyself();
    }
}
