/*
 * Collects a foster record (owner, phone, pet details, dates, price, deposit and options) in a
 * form and sends it through the presenter, either as a new record or as an edit of the FosterInfo
 * passed in the "info" extra. initData fills the form for editing. It also wires typing in the
 * phone and pet-name fields to a user search, whose results fill a drop-down list; picking an
 * entry fetches that user and copies their first pet into the form. submit validates the fields in
 * a fixed order, may first detour through a scanner screen to get auth_code, then calls
 * AddEditFoster. The presenter answers through renderAddFosterResult, GetUserListResult and
 * GetUserResult.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.app.Constants;
import com.zc.clb.di.component.DaggerAddFosterComponent;
import com.zc.clb.di.module.AddFosterModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.AddFosterContract;
import com.zc.clb.mvp.model.entity.FosterInfo;
import com.zc.clb.mvp.model.entity.PetInfo;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.presenter.AddFosterPresenter;
import com.zc.clb.mvp.ui.adapter.MemberListAdapter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.ListViewForScrollView;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.PatternUtils;
import com.zc.clb.utils.TimeUtils;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;

public class AddEditFosterActivity extends BaseLoadActivity<AddFosterPresenter> implements AddFosterContract.View {
    @BindView(R.id.nav_title)
    TextView tvTitle;
    @BindView(R.id.search_start_time)
    TextView tvSTime;
    @BindView(R.id.search_end_time)
    TextView tvETime;
    @BindView(R.id.add_foster_price)
    ClearEditText cetPrice;
    @BindView(R.id.add_foster_y_c)
    ClearEditText cetYuCun;
    @BindView(R.id.add_foster_name)
    ClearEditText cetName;
    @BindView(R.id.add_foster_phone)
    ClearEditText cetPhone;
    @BindView(R.id.add_foster_pet_name)
    ClearEditText cetPetName;
    @BindView(R.id.add_foster_pet_type)
    ClearEditText cetPetType;
    @BindView(R.id.add_foster_mao)
    ClearEditText cetMao;
    @BindView(R.id.add_foster_sex)
    TextView cetSex;
    @BindView(R.id.add_foster_remark)
    ClearEditText cetRemark;
    @BindView(R.id.add_foster_rg)
    RadioGroup radioGroup;
    @BindView(R.id.add_foster_h_l)
    CheckBox cbHL;
    @BindView(R.id.add_foster_z_k)
    CheckBox cbZK;
    @BindView(R.id.add_foster_go)
    TextView tvGo;
    @BindView(R.id.home_member_list)
    ListViewForScrollView mListViewSelect;
    /**
     * Holds the user search results shown in mListViewSelect; GetUserListResult refills it and the
     * item click reads the chosen entry back from it.
     */
    private MemberListAdapter adapterSelect;

    /**
     * Null in add mode; when initData sets it, submit sends act "edit" with its id.
     */
    FosterInfo fosterInfo;
    /**
     * Starts empty and is filled from the scanner result. It is kept afterwards, so later submits
     * with the same radio choice skip the scan, and it is passed to AddEditFoster on every submit
     * whatever the choice.
     */
    String auth_code = "";
    /**
     * Request code for the scanner screen, matched again in onActivityResult.
     */
    private static final int SCANNER_CODE_ADD = 1;

    /**
     * 0 means no sex chosen yet and blocks submit; alertShow sets it from Constants.tagSexId, and
     * it is also parsed from the edited record or the looked-up pet.
     */
    private int mSex = 0;

    /**
     * Kept as a field so the confirm button's listener, which is built before the dialog exists,
     * can dismiss it.
     */
    private Dialog dialog = null;

    @OnClick({R.id.search_start_time, R.id.search_end_time, R.id.add_foster_sex, R.id.add_foster_go, R.id.nav_back})
    public void onClick(View view) {
        // Shared handler for the five bound clickable views; each time view opens a picker that
        // writes the chosen time into that view, and submit later reads the time back as text.
        switch (view.getId()) {
            case R.id.search_start_time:
                TimeUtils.showTime2(this, tvSTime, "选择开始时间");
                break;
            case R.id.search_end_time:
                TimeUtils.showTime2(this, tvETime, "选择预计结束时间");
                break;
            case R.id.add_foster_sex:
                alertShow();
                break;
            case R.id.add_foster_go:
                submit();
                break;
            case R.id.nav_back:
                killMyself();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCANNER_CODE_ADD:
                // On RESULT_OK the "result" extra becomes auth_code and submit runs again;
                // auth_code is now non-empty, so the scan branch is skipped and validation
                // proceeds. Any other result code shows an error and leaves auth_code as it was,
                // so the next submit with the same choice opens the scanner again.
                if (resultCode == RESULT_OK) {
                    auth_code = data.getStringExtra("result");
                    submit();
                } else {
                    UiUtils.alertShowError(AddEditFosterActivity.this, "用户授权码无效");
                }
                break;
            default:
                break;
        }
    }

    /**提交保存寄养*/
    private void submit() {
        // Maps the checked radio button to pm: rb1, rb3, rb4 and rb5 give their own number, rb2
        // gives 6, and no selection leaves 0, which is rejected at the end of validation.
        int pm = 0;
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.add_foster_rb1:
                pm = 1;
                break;
            case R.id.add_foster_rb3:
                pm = 3;
                break;
            case R.id.add_foster_rb4:
                pm = 4;
                break;
            case R.id.add_foster_rb5:
                pm = 5;
                break;
            case R.id.add_foster_rb2:
                pm = 6;
                break;
        }
        // Choice 6 needs an auth_code before anything else is checked. Example: rb2 checked and
        // auth_code "" opens the scanner with no field validated yet; onActivityResult then calls
        // submit again.
        if (pm == 6 && TextUtils.isEmpty(auth_code)) {
            startActivityForResult(new Intent(AddEditFosterActivity.this, ScannerAuthorizationActivity.class), SCANNER_CODE_ADD);
        } else {
            String sTime = tvSTime.getText().toString();
            String eTime = tvETime.getText().toString();
            String price = cetPrice.getText().toString();
            String yuCun = cetYuCun.getText().toString();
            String name = cetName.getText().toString();
            String phone = cetPhone.getText().toString();
            String petName = cetPetName.getText().toString();
            String petType = cetPetType.getText().toString();
            String mao = cetMao.getText().toString();
            String remark = cetRemark.getText().toString();
            // hl is 1 when checked and 2 when not, the same codes initData reads back from grain;
            // zk is 1 or 0, matching isdaze.
            int hl = 0;
            if (cbHL.isChecked()) {
                hl = 1;
            } else {
                hl = 2;
            }
            int zk = 0;
            if (cbZK.isChecked()) {
                zk = 1;
            }
            // Each empty-field check follows one pattern. If the field already has focus an error
            // is shown; otherwise focus moves to it silently. So a first press on an empty form
            // jumps to the name field, and a second press shows the error. Fields are checked in
            // the order name, phone, cetPetName, cetPetType, cetMao.
            if (TextUtils.isEmpty(name)) {
                if (cetName.hasFocus()) {
                    UiUtils.alertShowError(AddEditFosterActivity.this, "请输入姓名");
                } else {
                    cetName.setFocusable(true);
                    cetName.requestFocus();
                }
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                if (cetPhone.hasFocus()) {
                    UiUtils.alertShowError(AddEditFosterActivity.this, "请输入手机号");
                } else {
                    cetPhone.setFocusable(true);
                    cetPhone.requestFocus();
                }
                return;
            }
            // A non-empty phone must also pass PatternUtils.isMobileNO; this error shows whatever
            // has focus.
            if (!PatternUtils.isMobileNO(phone)) {
                UiUtils.alertShowError(AddEditFosterActivity.this, "请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(petName)) {
                if (cetPetName.hasFocus()) {
                    UiUtils.alertShowError(AddEditFosterActivity.this, "请输入宠物名");
                } else {
                    cetPetName.setFocusable(true);
                    cetPetName.requestFocus();
                }
                return;
            }
            if (TextUtils.isEmpty(petType)) {
                if (cetPetType.hasFocus()) {
                    UiUtils.alertShowError(AddEditFosterActivity.this, "请输入品种");
                } else {
                    cetPetType.setFocusable(true);
                    cetPetType.requestFocus();
                }
                return;
            }
            if (TextUtils.isEmpty(mao)) {
                if (cetMao.hasFocus()) {
                    UiUtils.alertShowError(AddEditFosterActivity.this, "请输入毛色");
                } else {
                    cetMao.setFocusable(true);
                    cetMao.requestFocus();
                }
                return;
            }
            // A missing sex opens the chooser instead of an error, so the user must press submit
            // again after choosing.
            if (mSex == 0) {
                alertShow();
                return;
            }
            // Only the start time is required; an empty end time is sent as it is.
            if (TextUtils.isEmpty(sTime)) {
                TimeUtils.showTime2(AddEditFosterActivity.this, tvSTime, "选择寄养时间");
                return;
            }
            if (TextUtils.isEmpty(price)) {
                if (cetPrice.hasFocus()) {
                    UiUtils.alertShowError(AddEditFosterActivity.this, "请输入寄养单价");
                } else {
                    cetPrice.setFocusable(true);
                    cetPrice.requestFocus();
                }
                return;
            }
            // Price and deposit are checked with isFloat before the Float.valueOf calls below, so
            // those conversions only see strings that passed the pattern. The deposit has no
            // separate emptiness check.
            if (!PatternUtils.isFloat(price)) {
                cetPrice.setFocusable(true);
                cetPrice.requestFocus();
                UiUtils.alertShowError(AddEditFosterActivity.this, "寄养单价格式不正确");
                return;
            }
            if (!PatternUtils.isFloat(yuCun)) {
                cetYuCun.setFocusable(true);
                cetYuCun.requestFocus();
                UiUtils.alertShowError(AddEditFosterActivity.this, "预存金额格式不正确");
                return;
            }
            // The radio choice is checked last, so a missing selection is only reported once every
            // other field passes.
            if (pm == 0) {
                UiUtils.alertShowError(AddEditFosterActivity.this, "请选择支付方式");
                return;
            }
            // act and id tell the presenter whether to create or update; in edit mode id comes
            // from the loaded record.
            String act = "add";
            String id = "";
            if (fosterInfo != null) {
                act = "edit";
                id = fosterInfo.id;
            }
            // The last argument is always an empty string here; the outcome arrives later in
            // renderAddFosterResult.
            mPresenter.AddEditFoster(id, act, UserManage.getInstance().getUser().getToken(), phone, name, petType,
                    sTime, eTime, petName, mao, mSex, hl, Float.valueOf(price), Float.valueOf(yuCun), remark, zk, pm, auth_code,"");
        }
    }

    /**
     * Offers Constants.tagSexName as the choices and maps a tapped position through
     * Constants.tagSexId, reading both arrays at the same index.
     */
    private void alertShow() {
        new AlertView(null, null, null, null, Constants.tagSexName,
                AddEditFosterActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Positions at or beyond tagSexId's length are ignored, leaving mSex and the label
                // unchanged.
                if (position < Constants.tagSexId.length) {
                    mSex = Constants.tagSexId[position];
                    cetSex.setText(Constants.tagSexName[position]);
                }
            }
        }).setCancelable(true).show();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // this activity, which sets mPresenter; the presenter calls elsewhere rely on this having
        // run.
        DaggerAddFosterComponent.builder()
                .appComponent(appComponent)
                .addFosterModule(new AddFosterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_foster;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing "info" extra gives null and puts the screen in add mode.
        fosterInfo = (FosterInfo) getIntent().getSerializableExtra("info");
        // ----------------选择列表------------------------
        adapterSelect = new MemberListAdapter(AddEditFosterActivity.this);
        mListViewSelect.setAdapter(adapterSelect);
        // Picking a search result first moves focus to the price field, then fetches that user.
        // The phone and pet-name fields are then unfocused, so the text GetUserResult writes into
        // them does not start another search.
        mListViewSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cetPrice.setFocusable(true);
                cetPrice.requestFocus();
                UserInfo userInfo = (UserInfo) adapterSelect.getItem(position);
                mPresenter.GetUser(UserManage.getInstance().getUser().getToken(), userInfo.phone);
            }
        });
        // ----------------选择列表------------------------
        cetPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searches only while the field has focus, so changes made by code to an unfocused
                // field do not query. Each typed change sends the full current text with the fixed
                // arguments 1 and 100.
                if (cetPhone.hasFocus()) {
                    mPresenter.GetUserList(UserManage.getInstance().getUser().getToken(), s.toString(), 1, 100);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        cetPetName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same search as the phone field, keyed on the pet-name text.
                if (cetPetName.hasFocus()) {
                    mPresenter.GetUserList(UserManage.getInstance().getUser().getToken(), s.toString(), 1, 100);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Add mode only sets the title; edit mode copies each stored value into the form.
        if (fosterInfo == null) {
            tvTitle.setText("新增寄养");
            setTitle("新增寄养");
        } else {
            LogUtils.d(fosterInfo.toString());
            tvTitle.setText("编辑寄养");
            setTitle("编辑寄养");
            // Stored times are strings shown through getYMDFromLong; an empty one leaves its view
            // blank, so submit's start-time check still catches it.
            if (!TextUtils.isEmpty(fosterInfo.startime)) {
                tvSTime.setText(TimeUtils.getYMDFromLong(fosterInfo.startime));
            }
            if (!TextUtils.isEmpty(fosterInfo.endtime)) {
                tvETime.setText(TimeUtils.getYMDFromLong(fosterInfo.endtime));
            }
            cetPrice.setText(fosterInfo.price);
            cetYuCun.setText(fosterInfo.deposit);
            String name;
            // Falls back to username when truename is empty.
            if (TextUtils.isEmpty(fosterInfo.truename)) {
                name = fosterInfo.username;
            } else {
                name = fosterInfo.truename;
            }
            cetName.setText(name);
            cetPhone.setText(fosterInfo.phone);
            cetPetName.setText(fosterInfo.petname);
            cetPetType.setText(fosterInfo.breedname);
            cetMao.setText(fosterInfo.hrcolor);
            cetRemark.setText(fosterInfo.remark);
            // grain and isdaze values other than the listed codes leave the checkbox in its layout
            // default.
            if (TextUtils.equals(fosterInfo.grain, "1")) {
                cbHL.setChecked(true);
            } else if (TextUtils.equals(fosterInfo.grain, "2")) {
                cbHL.setChecked(false);
            }
            if (TextUtils.equals(fosterInfo.isdaze, "1")) {
                cbZK.setChecked(true);
            } else if (TextUtils.equals(fosterInfo.isdaze, "0")) {
                cbZK.setChecked(false);
            }
            cetSex.setText(Constants.getSexName(fosterInfo.sex));
            // An empty sex becomes 0, which submit treats as unchosen, reopening the chooser.
            mSex = TextUtils.isEmpty(fosterInfo.sex) ? 0 : Integer.valueOf(fosterInfo.sex);
            // Only in edit mode does a change of radio choice relabel the submit button.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    tvGo.setText("保存");
                }
            });
        }

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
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
    public void renderAddFosterResult(boolean isSuccess) {
        // On success a confirm dialog is shown, and its button dismisses the dialog and closes the
        // screen; on failure the form stays open for another try.
        if (isSuccess) {
            dialog = DialogUtil.showCommonConfirm(AddEditFosterActivity.this,
                    "保存成功！", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            killMyself();
                        }
                    }, null);
            dialog.show();
        } else {
            UiUtils.alertShowError(AddEditFosterActivity.this, "保存失败，请重试！");
        }
    }

    @Override
    public void GetUserListResult(ArrayList<UserInfo> list) {
        // The adapter is cleared first so old results never mix with new ones, and the list is
        // hidden when the search returns nothing.
        adapterSelect.clearData();
        if (list.size() > 0) {
            adapterSelect.updateData(list);
            mListViewSelect.setVisibility(View.VISIBLE);
        } else {
            mListViewSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public void GetUserResult(UserInfo userInfo) {
        if (userInfo != null) {
            // A user with id 0 is treated as not found and changes nothing, so the list stays
            // visible.
            if(userInfo.id!=0){
                adapterSelect.clearData();
                mListViewSelect.setVisibility(View.GONE);
                cetPhone.setText(userInfo.phone);
                if (!TextUtils.isEmpty(userInfo.truename)) {
                    cetName.setText(userInfo.truename);
                }
                // Only the first pet is copied, because the break ends the loop after one pass;
                // its sex string sets mSex the same way initData does.
                if (userInfo.petlists != null) {
                    for (PetInfo petInfo : userInfo.petlists) {
                        cetPetType.setText(petInfo.getBreedname());
                        cetMao.setText(petInfo.getHrcolor());
                        cetSex.setText(Constants.getSexName(petInfo.getSex()));
                        mSex = TextUtils.isEmpty(petInfo.getSex()) ? 0 : Integer.valueOf(petInfo.getSex());
                        cetPetName.setText(petInfo.getNickname());
                        break;
                    }
                }
            }
        }
    }
}
