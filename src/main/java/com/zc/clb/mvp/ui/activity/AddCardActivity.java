/*
 * Issues a new membership card to a member, or tops up an existing one when the "cardId" extra is
 * positive. initData reads the intent and sets up the form, and changeEdit switches between amount
 * fields (card type 0) and count fields (other types). The submit button routes to submitAdd or
 * submitEdit, which validate the form and call the injected AddCardPresenter. A hand-built
 * CashierPresenter loads the salesperson list into cashiers for the picker. Pay type 6 first
 * starts a scan, and onActivityResult stores the code in auth_code and re-runs the same submit.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerAddCardComponent;
import com.zc.clb.di.module.AddCardModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.AddCardContract;
import com.zc.clb.mvp.contract.CashierContract;
import com.zc.clb.mvp.model.CashierModel;
import com.zc.clb.mvp.model.entity.Cashier;
import com.zc.clb.mvp.model.entity.ConsumePackage;
import com.zc.clb.mvp.model.entity.CurrentConsume;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.presenter.AddCardPresenter;
import com.zc.clb.mvp.presenter.CashierPresenter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TimeUtils;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;

public class AddCardActivity extends BaseLoadActivity<AddCardPresenter> implements AddCardContract.View, CashierContract.View {

    /**
     * Request codes for the authorization scan; onActivityResult uses them to decide whether to
     * resume submitAdd or submitEdit.
     */
    private static final int SCANNER_CODE_ADD = 1;
    private static final int SCANNER_CODE_EDIT = 2;

    @Nullable
    @BindView(R.id.nav_title)
    TextView tvTitle;
    @Nullable
    @BindView(R.id.add_card_type)
    TextView tvCardType;
    @Nullable
    @BindView(R.id.add_card_k_h)
    ClearEditText tvKaHao;
    @Nullable
    @BindView(R.id.add_card_u_n)
    TextView tvMemberName;
    @Nullable
    @BindView(R.id.add_card_user)
    TextView tvSalesUser;
    @Nullable
    @BindView(R.id.add_card_type_layout)
    RelativeLayout layoutCardType;
    @Nullable
    @BindView(R.id.add_card_send)
    CheckBox cbSend;
    @Nullable
    @BindView(R.id.add_card_rg)
    RadioGroup cardRG;
    @Nullable
    @BindView(R.id.add_card_j_e)
    ClearEditText cetJinEr;
    @Nullable
    @BindView(R.id.add_card_j_e_s)
    ClearEditText cetJinErS;
    @Nullable
    @BindView(R.id.add_card_ci_shu)
    ClearEditText cetCiShu;
    @Nullable
    @BindView(R.id.add_card_song_c_s)
    ClearEditText cetCiShuS;
    @Nullable
    @BindView(R.id.add_card_j_e_total)
    ClearEditText cetJinErTotal;
    @Nullable
    @BindView(R.id.add_card_date)
    ClearEditText cetCardDate;


    /**
     * Member the card belongs to, taken from the "member" extra; its id is sent with new cards and
     * its cardnumber, when present, pre-fills the card number.
     */
    private UserInfo mUser;
    /**
     * Zero or less means a new card; changTitle, alertShow and the submit button all branch on
     * mCardId > 0.
     */
    private int mCardId;//修改的卡的ID
    /**
     * Scanned authorization code; empty means no scan has been done yet for pay type 6. It is
     * cleared after each request is sent, so every add or top-up with that pay type needs a fresh
     * scan.
     */
    String auth_code = "";

    /**
     * Id of the salesperson picked in alertSalesman; if still empty at submit time it is replaced
     * by the logged-in user's id, and either way Integer.valueOf must be able to parse it.
     */
    String manageId = "";
    /**
     * Second presenter whose view is also this activity; here it is only used to load the
     * salesperson list.
     */
    CashierPresenter presenter2;
    /**
     * Null until getCashierListResult delivers the list.
     */
    ArrayList<Cashier> cashiers;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter through AddCardModule, which receives this activity as its view, then
        // builds the cashier presenter.
        DaggerAddCardComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .addCardModule(new AddCardModule(this))
                .build()
                .inject(this);
        setupActivityComponent();
    }

    public void setupActivityComponent() {

        // Assembles CashierPresenter by hand from the application component's repository manager,
        // error handler, image loader and app manager, rather than through the Dagger component
        // used above.
        presenter2 = new CashierPresenter(new CashierModel(BaseApplication.GetAppContext().getAppComponent().repositoryManager(), new Gson(), BaseApplication.GetAppContext()), this, BaseApplication.GetAppContext().getAppComponent().rxErrorHandler(), BaseApplication.GetAppContext(), BaseApplication.GetAppContext().getAppComponent().imageLoader(), BaseApplication.GetAppContext().getAppComponent().appManager());

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The "member" extra must be present: it is dereferenced at once by the log call and later
        // for truename, cardnumber and id.
        mUser = (UserInfo) getIntent().getSerializableExtra("member");
        LogUtils.d(mUser.toString());
        // Missing extras default to 0, which means add mode and the amount-based layout.
        mCardId = getIntent().getIntExtra("cardId", 0);
        cardType = getIntent().getIntExtra("cardType", 0);
        cardName = getIntent().getStringExtra("cardName");
        changTitle();
        changeEdit(cardType);
        // A member who already has a card number keeps it, and the number-request control is
        // hidden; otherwise tapping that control asks the presenter for a number, delivered to
        // renderCardNumberResult.
        if (!TextUtils.isEmpty(mUser.cardnumber)) {
            tvKaHao.setText(mUser.cardnumber);
            findViewById(R.id.add_card_number).setVisibility(View.GONE);
        } else {
            findViewById(R.id.add_card_number).setVisibility(View.VISIBLE);
        }

        // Mirrors the typed amount into the receivable field with a "￥" prefix, e.g. typing 100
        // shows ￥100.
        cetJinEr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cetJinErTotal.setText("￥" + cetJinEr.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvMemberName.setText(mUser.truename);
        // Preloads the salesperson list so the picker can open on the first tap.
        presenter2.getCashierList(UserManage.getInstance().getUser().getToken());

    }

    /**
     * Shows "<cardName>充值" for a top-up and "新增<cardName>" for a new card, in both the nav bar and
     * the window title; called again whenever a new card type is picked.
     */
    private void changTitle() {
        tvCardType.setText(cardName);
        if (mCardId > 0) {
            tvTitle.setText(cardName + "充值");
            setTitle(cardName + "充值");

        } else {
            tvTitle.setText("新增" + cardName);
            setTitle("新增" + cardName);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK scan stores the code and resumes the submit; because auth_code is then
        // non-empty, the resumed call skips the scanner and sends the request. Any other result
        // shows an error and leaves the form unchanged.
        switch (requestCode) {
            case SCANNER_CODE_ADD:
                if (resultCode == RESULT_OK) {
                    auth_code = data.getStringExtra("result");
                    submitAdd();
                } else {
                    UiUtils.alertShowError(this,"用户授权码无效");
                }
                break;
            case SCANNER_CODE_EDIT:
                if (resultCode == RESULT_OK) {
                    auth_code = data.getStringExtra("result");
                    submitEdit();
                } else {
                    UiUtils.alertShowError(this,"用户授权码无效");
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void renderAddResult(Boolean isSuccess) {
        // A false result shows nothing here. On success the confirm dialog closes the screen; its
        // listener reads the dialog field, which is assigned before the user can tap.
        if (isSuccess) {
            dialog = DialogUtil.showCommonConfirm(this, "添加成功！", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    killMyself();
                }
            }, null);
            dialog.show();
        }
    }

    /**
     * Maps the checked radio button to the pay type code sent with the request, e.g. rb2 checked
     * yields 6, which makes the submit ask for a scan first; no selection yields -1, which both
     * submit methods reject.
     */
    private int getPayType() {
        int i = -1;
        int rb1 = cardRG.getCheckedRadioButtonId();
        switch (rb1) {
            case R.id.add_card_rb1:
                i = 1;
                break;
            case R.id.add_card_rb2:
                i = 6;
                break;
            case R.id.add_card_rb3:
                i = 3;
                break;
            case R.id.add_card_rb4:
                i = 4;
                break;
            case R.id.add_card_rb5:
                i = 5;
                break;
            default:
                i = -1;
                break;
        }

        return i;
    }

    @OnClick({R.id.add_card_number, R.id.add_card_type_layout, R.id.nav_back, R.id.add_card_date_select, R.id.add_card_user_layout, R.id.add_go})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.add_card_number:
                // Asks the server for a new card number; the answer arrives in
                // renderCardNumberResult.
                mPresenter.getCardNumber(UserManage.getInstance().getUser().getToken());
                break;
            case R.id.add_card_type_layout://选择卡类型
                alertShow();
                break;
            case R.id.add_card_date_select:
                // Empties the previous date before the picker is shown for cetCardDate.
                cetCardDate.setText("");
                TimeUtils.showTime(this, cetCardDate, "选择有效期");
                break;
            case R.id.add_card_user_layout://选择销售人员
                alertSalesman();
                break;
            case R.id.add_go://点击添加提交信息
                // Same mCardId test as changTitle: positive means a top-up of that card.
                if (mCardId > 0) {
                    submitEdit();
                } else {
                    submitAdd();
                }
                break;
            case R.id.nav_back:
                killMyself();

                break;

            default:
                break;
        }
    }

    /**
     * 销售人员
     */
    private void alertSalesman() {
        // If the list has not arrived, it is requested again and no dialog opens; the user must
        // tap again once getCashierListResult has filled cashiers.
        if (cashiers == null) {
            presenter2.getCashierList(UserManage.getInstance().getUser().getToken());
            return;
        }
        // Picker labels are the cashiers' names in list order, so a clicked position indexes
        // straight back into cashiers for the matching id.
        String[] tagName = new String[cashiers.size()];
        for (int i = 0; i < cashiers.size(); i++) {
            tagName[i] = cashiers.get(i).truename;
        }
        new AlertView(null, null, null, null, tagName, this, AlertView.Style.Alert, new OnItemClickListener() {


            @Override
            public void onItemClick(Object o, int position) {
                // Positions at or past the list size are ignored and leave the current salesperson
                // unchanged.
                if (position < cashiers.size()) {
                    manageId = cashiers.get(position).id;

                    tvSalesUser.setText(cashiers.get(position).truename);

                }
            }
        }).setCancelable(true).show();
    }

    /**
     * 提交添加卡信息
     */
    private void submitAdd() {
        // Checks run in order: pay type, then the scan for pay type 6, then card type, then the
        // fields of that type. Every failure returns before any request, and only a sent request
        // clears auth_code.
        int pt = getPayType();
        if (pt < 0) {
            showMessage("请选择支付类型");
        } else {
            // Pay type 6 without a code starts the scanner and stops here; onActivityResult calls
            // submitAdd again once the code is known.
            if (pt==6&&TextUtils.isEmpty(auth_code)){
                Intent intent = new Intent(this, ScannerAuthorizationActivity.class);
                startActivityForResult(intent, SCANNER_CODE_ADD);
            }else {

                String sJinE = cetJinEr.getText().toString();
                String sJinES = cetJinErS.getText().toString();
                String sCiShu = cetCiShu.getText().toString();
                String sCiShuS = cetCiShuS.getText().toString();
                String sKaHao = tvKaHao.getText().toString();
                String sCardType = tvCardType.getText().toString();
                String sCardDate = cetCardDate.getText().toString();
                String sManage = tvSalesUser.getText().toString();
                String sJinETotal = cetJinErTotal.getText().toString();
                // Drops the "￥" the amount watcher writes in front: "￥100" becomes "100"; a
                // receivable typed for a count card has none. A lone "￥" is kept and then fails
                // the parse below with the format error.
                if (sJinETotal.startsWith("￥") && sJinETotal.length() > 1) {
                    sJinETotal = sJinETotal.substring(1);
                }
                int send = 0;
                if (cbSend.isChecked()) {
                    send = 1;
                }
                // A negative card type opens the type picker instead of submitting.
                if (cardType < 0) {
                    alertShow();
                } else {
                    if (cardType == 0) {
                        // For an empty required field, the first tap moves focus to it and a
                        // second tap while it has focus shows the error; the same pattern applies
                        // to each empty check below.
                        if (TextUtils.isEmpty(sJinE)) {
                            if (cetJinEr.hasFocus()) {
                                UiUtils.alertShowError(this, "请输入金额");
                            } else {
                                cetJinEr.setFocusable(true);
                                cetJinEr.requestFocus();
                            }
                            return;
                        } else if (TextUtils.isEmpty(sJinES)) {
                            if (cetJinErS.hasFocus()) {
                                UiUtils.alertShowError(this, "请输入赠送金额");
                            } else {
                                cetJinErS.setFocusable(true);
                                cetJinErS.requestFocus();
                            }
                            return;
                        } else {
                            float je;
                            try {
                                je = Float.valueOf(sJinE);
                            } catch (NumberFormatException e) {
                                UiUtils.alertShowError(this, "金额格式不正确");
                                e.printStackTrace();
                                return;
                            }
                            // An amount of zero or less is rejected here.
                            if (je <= 0) {
                                UiUtils.alertShowError(this, "金额必须大于0");
                                return;
                            }
                            // Unlike the amount, the gift amount is only checked for format, so 0
                            // is accepted.
                            float jes;
                            try {
                                jes = Float.valueOf(sJinES);
                            } catch (NumberFormatException e) {
                                UiUtils.alertShowError(this, "赠送金额格式不正确");
                                e.printStackTrace();
                                return;
                            }
                            // Falls back to the logged-in user as the salesperson; Integer.valueOf
                            // below needs this id to be numeric.
                            if (TextUtils.isEmpty(manageId)) {
                                manageId = UserManage.getInstance().getUser().id;
                            }
                            // Stored-value card request: sends the amount and the gift amount
                            // along with the member, salesperson, card number, send flag, type,
                            // pay type, code and validity date.
                            mPresenter.ZHCardAdd(UserManage.getInstance().getUser().getToken(), mUser.id, Integer.valueOf(manageId), sKaHao, send, cardType, pt, auth_code, sCardDate, je, jes, "");

                        }
                    } else {
                        // Count card: the receivable comes from cetJinErTotal, which changeEdit
                        // emptied when the type was chosen, so it is typed by hand.
                        if (TextUtils.isEmpty(sJinETotal)) {
                            if (cetJinErTotal.hasFocus()) {
                                UiUtils.alertShowError(this, "请输入应收金额");
                            } else {
                                cetJinErTotal.setFocusable(true);
                                cetJinErTotal.requestFocus();
                            }
                            return;

                        } else if (TextUtils.isEmpty(sCiShu)) {
                            if (cetCiShu.hasFocus()) {
                                UiUtils.alertShowError(this, "请输入充值次数");
                            } else {
                                cetCiShu.setFocusable(true);
                                cetCiShu.requestFocus();
                            }
                            return;
                        } else {
                            float je;
                            try {
                                je = Float.valueOf(sJinETotal);
                            } catch (NumberFormatException e) {
                                UiUtils.alertShowError(this, "应收金额格式不正确");
                                e.printStackTrace();
                                return;
                            }
                            int cs;
                            try {
                                cs = Integer.valueOf(sCiShu);
                            } catch (NumberFormatException e) {
                                UiUtils.alertShowError(this, "充值次数格式不正确");
                                e.printStackTrace();
                                return;
                            }
                            // This path has no separate empty check for the gift count; an empty
                            // field reaches Integer.valueOf and shows the gift-count format error.
                            int css;
                            try {
                                css = Integer.valueOf(sCiShuS);
                            } catch (NumberFormatException e) {
                                UiUtils.alertShowError(this, "赠送次数格式不正确");
                                e.printStackTrace();
                                return;
                            }
                            if (TextUtils.isEmpty(manageId)) {
                                manageId = UserManage.getInstance().getUser().id;
                            }

                            // Count card request: sends the receivable, the count and the gift
                            // count.
                            mPresenter.CICardAdd(UserManage.getInstance().getUser().getToken(), mUser.id, Integer.valueOf(manageId), sKaHao, send, cardType, pt, auth_code, sCardDate, je, cs, css, "");
                        }
                    }

                    // Reset so the next submission with pay type 6 scans again; validation
                    // failures above return before this line and keep a scanned code.
                    auth_code = "";
                }
            }
        }
    }

    /**
     * 提交修改卡信息
     */
    private void submitEdit() {
        // Same validation as submitAdd, but for the card in mCardId, with its own empty check for
        // the gift count; both card kinds go to CardTopUp.
        int pt = getPayType();
        if (pt < 0) {
            showMessage("请选择支付类型");
        } else {
            // Resumes through SCANNER_CODE_EDIT so onActivityResult re-enters submitEdit rather
            // than submitAdd.
            if (pt==6&&TextUtils.isEmpty(auth_code)){
                Intent intent = new Intent(this, ScannerAuthorizationActivity.class);
                startActivityForResult(intent, SCANNER_CODE_EDIT);
            }else {
                String sJinE = cetJinEr.getText().toString();
                String sJinES = cetJinErS.getText().toString();
                String sCiShu = cetCiShu.getText().toString();
                String sCiShuS = cetCiShuS.getText().toString();

                String sKaHao = tvKaHao.getText().toString();
                String sCardType = tvCardType.getText().toString();
                String sCardDate = cetCardDate.getText().toString();
                String sManage = tvSalesUser.getText().toString();
                String sJinETotal = cetJinErTotal.getText().toString();
                if (sJinETotal.startsWith("￥") && sJinETotal.length() > 1) {
                    sJinETotal = sJinETotal.substring(1);
                }
                int send = 0;
                if (cbSend.isChecked()) {
                    send = 1;
                }
                if (cardType < 0) {
                    alertShow();
                } else {
                    if (cardType == 0) {
                        if (TextUtils.isEmpty(sJinE)) {
                            if (cetJinEr.hasFocus()) {
                                UiUtils.alertShowError(this, "请输入金额");
                            } else {
                                cetJinEr.setFocusable(true);
                                cetJinEr.requestFocus();
                            }
                            return;
                        } else if (TextUtils.isEmpty(sJinES)) {
                            if (cetJinErS.hasFocus()) {
                                UiUtils.alertShowError(this, "请输入赠送金额");
                            } else {
                                cetJinErS.setFocusable(true);
                                cetJinErS.requestFocus();
                            }
                            return;
                        } else {
                            float je;
                            try {
                                je = Float.valueOf(sJinE);
                            } catch (NumberFormatException e) {
                                UiUtils.alertShowError(this, "金额格式不正确");
                                e.printStackTrace();
                                return;
                            }
                            if (je <= 0) {
                                UiUtils.alertShowError(this, "金额必须大于0");
                                return;
                            }
                            float jes;
                            try {
                                jes = Float.valueOf(sJinES);
                            } catch (NumberFormatException e) {
                                UiUtils.alertShowError(this, "赠送金额格式不正确");
                                e.printStackTrace();
                                return;
                            }

                            if (TextUtils.isEmpty(manageId)) {
                                manageId = UserManage.getInstance().getUser().id;
                            }

                            // Amount top-up: the amount and gift amount fill the first two value
                            // slots, and the three count slots are 0.
                            mPresenter.CardTopUp(UserManage.getInstance().getUser().getToken(), mCardId, Integer.valueOf(manageId), send, cardType, pt, auth_code, je, jes, 0, 0, 0);

                        }
                    } else {
                        if (TextUtils.isEmpty(sJinETotal)) {
                            if (cetJinErTotal.hasFocus()) {
                                UiUtils.alertShowError(this, "请输入应收金额");
                            } else {
                                cetJinErTotal.setFocusable(true);
                                cetJinErTotal.requestFocus();
                            }
                            return;
                        } else if (TextUtils.isEmpty(sCiShu)) {
                            if (cetCiShu.hasFocus()) {
                                UiUtils.alertShowError(this, "请输入充值次数");
                            } else {
                                cetCiShu.setFocusable(true);
                                cetCiShu.requestFocus();
                            }
                            return;
                        } else if (TextUtils.isEmpty(sCiShuS)) {
                            if (cetCiShuS.hasFocus()) {
                                UiUtils.alertShowError(this, "请输入赠送次数");
                            } else {

                                cetCiShuS.setFocusable(true);
                                cetCiShuS.requestFocus();
                            }
                            return;
                        } else {
                            float je;
                            try {
                                je = Float.valueOf(sJinETotal);
                            } catch (NumberFormatException e) {
                                UiUtils.alertShowError(this, "应收金额格式不正确");
                                e.printStackTrace();
                                return;
                            }
                            int cs;
                            try {
                                cs = Integer.valueOf(sCiShu);
                            } catch (NumberFormatException e) {
                                UiUtils.alertShowError(this, "充值次数格式不正确");
                                e.printStackTrace();
                                return;
                            }
                            int css;
                            try {
                                css = Integer.valueOf(sCiShuS);
                            } catch (NumberFormatException e) {
                                UiUtils.alertShowError(this, "赠送次数格式不正确");
                                e.printStackTrace();
                                return;
                            }

                            if (TextUtils.isEmpty(manageId)) {
                                manageId = UserManage.getInstance().getUser().id;
                            }
                            // Count top-up: the two amount slots are 0, and the receivable, count
                            // and gift count fill the last three.
                            mPresenter.CardTopUp(UserManage.getInstance().getUser().getToken(), mCardId, Integer.valueOf(manageId), send, cardType, pt, auth_code, 0, 0, je, cs, css);

                        }
                    }

                    auth_code = "";
                }
            }
        }
    }

    /**
     * Start from the intent extras and change when the user picks a type in alertShow; cardType 0
     * is the amount-based card and any other value a count-based one.
     */
    private String cardName;
    private int cardType = 0;

    /**
     * Card type picker, offered only for new cards; on a top-up the type from the intent stays
     * fixed and the tap does nothing.
     */
    private void alertShow() {
        if (mCardId <= 0) {
            new AlertView(null, null, null, null, tagName, this, AlertView.Style.Alert, new OnItemClickListener() {


                @Override
                public void onItemClick(Object o, int position) {
                    // A picked position indexes both arrays, e.g. position 2 gives cardType 9 and
                    // cardName "疫苗卡"; the title and visible fields then follow the new type.
                    if (position < tagId.length) {
                        cardType = tagId[position];
                        cardName = tagName[position];

                        changTitle();
                        changeEdit(cardType);
                    }
                }
            }).setCancelable(true).show();
        }
    }

    /**
     * Parallel arrays: tagName[i] labels type id tagId[i], so both must keep the same length and
     * order.
     */
    private String[] tagName = {"综合卡", "美容卡", "疫苗卡", "洗澡卡"};
    private int[] tagId = {0, 1, 9, 11};

    /**
     * Type 0 shows amount and gift amount and copies the amount (without "￥") into the receivable;
     * other types show count and gift count and empty the receivable for manual entry.
     */
    private void changeEdit(int cardType) {
        if (cardType == 0) {
            cetJinEr.setVisibility(View.VISIBLE);
            cetJinErS.setVisibility(View.VISIBLE);
            cetCiShu.setVisibility(View.GONE);
            cetCiShuS.setVisibility(View.GONE);
            cetJinErTotal.setText(cetJinEr.getText().toString());
        } else {
            cetJinEr.setVisibility(View.GONE);
            cetJinErS.setVisibility(View.GONE);
            cetCiShu.setVisibility(View.VISIBLE);
            cetCiShuS.setVisibility(View.VISIBLE);
            cetJinErTotal.setText("");
        }
    }


    @Override
    public void renderCardNumberResult(String number) {
        tvKaHao.setText(number);
    }

    /**
     * Shared by both success dialogs so their click listeners can dismiss the one being shown.
     */
    private Dialog dialog = null;

    @Override
    public void renderEditResult(Boolean isSuccess) {
        if (isSuccess) {
            dialog = DialogUtil.showCommonConfirm(this, "编辑成功！", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    killMyself();
                }
            }, null);
            dialog.show();
        }
    }

    /**
     * The remaining CashierContract.View callbacks have empty bodies; this screen only requests
     * the cashier list, handled in getCashierListResult.
     */
    @Override
    public void AddSelectProductResult(ConsumePackage consumePackage) {

    }

    @Override
    public void GetSelectProductResult(ConsumePackage consumePackage) {

    }

    @Override
    public void GetBarcodeInResult(ConsumePackage consumePackage) {

    }

    @Override
    public void ClearSelectProductResult(boolean isSuccess) {

    }

    @Override
    public void IncreaseSelectProductResult(CurrentConsume currentConsume) {

    }

    @Override
    public void ReduceSelectProductResult(CurrentConsume currentConsume) {

    }

    @Override
    public void DeleteSelectProductResult(CurrentConsume currentConsume) {

    }

    @Override
    public void AddSelectServiceResult(ConsumePackage consumePackage) {

    }

    @Override
    public void GetCancelledResult(String registered) {

    }

    @Override
    public void DoCancelledResult(boolean isSuccess) {

    }

    @Override
    public void GetUserResult(UserInfo usersBean) {

    }

    @Override
    public void GetUserListResult(ArrayList<UserInfo> usersBeans) {

    }

    @Override
    public void getCashierListResult(ArrayList<Cashier> cashiers) {
        // Replaces the cached list; alertSalesman reads it on the next tap.
        this.cashiers = cashiers;

    }

    @Override
    public void changeNumberResult(CurrentConsume consume) {

    }
}
