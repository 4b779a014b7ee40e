/*
 * Screen for editing one existing member and that member's pets. initData reads the member passed
 * in the intent, fills the form, locks it through changState(null), then asks the presenter for
 * fresh member data and the pet list. The presenter answers through the View callbacks
 * (renderUserResult, PetListResult and the *Result methods), which refresh the form, the list or
 * show alerts. Popup choices are kept in the fields mSex, mSex2, mJY and mUserLevel, and the
 * submit methods check these before any request is sent. isEdit switches between locked and
 * editable mode, and isShow1 shows or hides the secondary member rows.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.app.Constants;
import com.zc.clb.di.component.DaggerMemberEditActivityComponent;
import com.zc.clb.di.module.MemberEditActivityModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.MemberEditContract;
import com.zc.clb.mvp.model.entity.PetInfo;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.model.entity.UserLevel;
import com.zc.clb.mvp.presenter.MemberEditPresenter;
import com.zc.clb.mvp.ui.adapter.PetAdapter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.ListViewForScrollView;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.PatternUtils;
import com.zc.clb.utils.TimeUtils;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;

/**
 * 会员编辑
 */
public class MemberEditActivity extends BaseLoadActivity<MemberEditPresenter> implements MemberEditContract.View {

    /**
     * Starts true so that the changState(null) call in initData flips it to false: the screen
     * opens with fields disabled and the submit button hidden.
     */
    boolean isEdit = true;
    /**
     * True while the secondary member rows are visible; showUser inverts it on each tap.
     */
    boolean isShow1 = true;
    @BindView(R.id.nav_title)
    TextView tvTitle;
    /*姓名*/
    @BindView(R.id.member_edit_user)
    EditText etUser;
    /*手机号*/
    @BindView(R.id.member_edit_phone)
    ClearEditText etPhone;
    /*性别*/
    @BindView(R.id.member_edit_sex)
    TextView tvSex;
    /*生日*/
    @BindView(R.id.member_edit_birthday)
    TextView etBirthday;
    /*预约提醒*/
    @BindView(R.id.member_y_e)
    ToggleButton tbYuEr;
    /*提交*/
    @BindView(R.id.submit_user)
    Button button;
    /*地址*/
    @BindView(R.id.member_edit_address)
    ClearEditText etAddress;
    /*等级*/
    @BindView(R.id.member_edit_level)
    TextView etLevel;
    /*备注*/
    @BindView(R.id.member_edit_note)
    ClearEditText etNote;

    /*宠物*/
    @BindView(R.id.member_add_pet_layout)
    LinearLayout mPetLayout;

    /**
     * Inputs of the add-pet form inside mPetLayout. submitPet(int) reads them, and addPetResult
     * clears the text ones after a successful add.
     */
    @BindView(R.id.member_pet_name)
    ClearEditText etPetName;
    @BindView(R.id.member_pet_sex)
    TextView etPetSex;
    @BindView(R.id.member_pet_birthday)
    TextView etPetBirthday;
    @BindView(R.id.member_pet_type)
    ClearEditText etPetType;
    @BindView(R.id.member_pet_height)
    ClearEditText etPetHeight;
    @BindView(R.id.member_pet_mao)
    ClearEditText etPetMao;
    @BindView(R.id.member_pet_weight)
    ClearEditText etPetWeight;
    /**
     * Shows only the label of the neuter choice; the value sent to the server is kept in mJY.
     */
    @BindView(R.id.member_pet_jueyu)
    TextView etPetJueYu;

    /**
     * Rows of the member's existing pets, filled by PetAdapter. PetListResult hides it when the
     * list is empty.
     */
    @BindView(R.id.member_pet_edit_list)
    ListViewForScrollView listView;

    /*性别*/
    @BindView(R.id.member_edit_sex_layout)
    RelativeLayout layoutSex;
    /*生日*/
    @BindView(R.id.member_edit_birthday_layout)
    RelativeLayout layoutBirthday;
    /*预约提醒*/
    @BindView(R.id.member_edit_y_e_layout)
    RelativeLayout layoutYuEr;
    /*等级*/
    @BindView(R.id.member_edit_level_layout)
    RelativeLayout layoutLevel;
    /*地址*/
    @BindView(R.id.member_edit_address_layout)
    RelativeLayout layoutAddress;
    /*备注*/
    @BindView(R.id.member_edit_note_layout)
    RelativeLayout layoutNote;

    /**
     * Read directly for member.id in requests and dialogs, so the intent must carry a non-null
     * "member" extra. renderUserResult replaces it with the server copy.
     */
    private UserInfo member;//会员信息
    /**
     * Kept in a field so that both button listeners of the delete confirmation can dismiss the
     * same dialog.
     */
    private Dialog dialog;
    /**
     * The chosen level. It stays null until initUserInfo resolves member.groupid or the user picks
     * one in alertShowLevel, and submitUser refuses to send while it is null.
     */
    private UserLevel mUserLevel;
    private PetAdapter adapter;
    /**
     * Id of the pet from the latest delete request. DeletePetResult uses it to drop that row; only
     * the most recent id is held.
     */
    private String mId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module's View, then injects
        // mPresenter into it.
        DaggerMemberEditActivityComponent.builder().appComponent(appComponent)
                .memberEditActivityModule(new MemberEditActivityModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_member_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Shows the passed data at once, before the server copy requested below arrives.
        member = (UserInfo) getIntent().getSerializableExtra("member");
        initUserInfo();
        tvTitle.setText("编辑会员");
        setTitle("编辑会员");
        // A null view skips the label and icon update and only flips isEdit from true to false, so
        // every member field starts disabled.
        changState(null);
        // The answer arrives in renderUserResult, which overwrites member and fills the form
        // again; GetPetList answers in PetListResult.
        mPresenter.getUser(UserManage.getInstance().getUser().getToken(), String.valueOf(member.id));
        mPresenter.GetPetList(UserManage.getInstance().getUser().getToken(), member.id);
        // Row callbacks. Inline edits go through the same checks as the add form (submitPet with a
        // String id), changeStatus switches one row's state inside the adapter, and deletePet
        // sends the request and records the id.
        adapter = new PetAdapter(this, new PetAdapter.PetListener() {
            @Override
            public void OnItemClickListener(String id, String petName, String petBirthday, String petType, String petHeight, String petMao, String petWeight, int mSex2, int mJY) {

                submitPet(id, petName, petBirthday, petType, petHeight, petMao, petWeight, mSex2, mJY);
            }

            @Override
            public void changeStatus(int status, int position) {
                adapter.updateItem(status, position);
            }

            @Override
            public void deletePet(String id) {
                // Integer.valueOf throws NumberFormatException if the row id is not numeric.
                mPresenter.DeletePet(UserManage.getInstance().getUser().getToken(), Integer.valueOf(id));
                mId = id;
            }
        });
        listView.setAdapter(adapter);
    }

    @OnClick({R.id.submit_user, R.id.member_edit_change, R.id.member_edit_zk, R.id.member_edit_sex_layout,
            R.id.member_edit_birthday_layout, R.id.member_edit_level_layout, R.id.member_edit_pet, R.id.member_edit_pet_text,
            R.id.member_add_pet_sex_layout, R.id.member_pet_birthday, R.id.member_add_pet_jue_yu_layout, R.id.submit_pet, R.id.nav_back})
    public void onClick(View view) {
        // Each case reacts to one bound view. member_edit_pet and member_edit_pet_text do the same
        // thing: they reveal the add-pet form.
        switch (view.getId()) {
            case R.id.submit_user://提交
                submitUser();
                break;
            case R.id.member_edit_change://修改
                changState(view);
                break;
            case R.id.member_edit_zk://折叠
                showUser(view);
                break;
            case R.id.member_edit_sex_layout://性别
                alertShowSex();
                break;
            case R.id.member_edit_birthday_layout://生日
                // The picked date is later read back from etBirthday's text by submitUser.
                TimeUtils.showTime(this,etBirthday,"选择会员生日");
                break;
            case R.id.member_edit_level_layout://会员等级
                alertShowLevel();
                break;
            case R.id.member_edit_pet:
            case R.id.member_edit_pet_text://添加宠物
                mPetLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.member_add_pet_sex_layout://宠物性别
                alertPetSex();
                break;
            case R.id.member_pet_birthday://宠物生日
                TimeUtils.showTime(this,etPetBirthday,"选择宠物生日");
                break;
            case R.id.member_add_pet_jue_yu_layout://绝育

                alertJueYu();
                break;
            case R.id.submit_pet://添加宠物
                // The int overload reads the add-pet form. Row edits use the String overload
                // instead.
                submitPet(member.id);
                break;
            case R.id.nav_back:
                killMyself();
                break;
        }
    }

    /**
     * Checks fields in a fixed order (name, sex, birthday, breed) and shows only the first
     * failure. mSex2 == 0 means no pet sex was picked. Height, fur and weight are optional and are
     * sent even when empty; the result arrives in addPetResult.
     */
    private void submitPet(int memberId) {
        String petName = etPetName.getText().toString();
        String petBirthday = etPetBirthday.getText().toString();
        String petType = etPetType.getText().toString();
        String petHeight = etPetHeight.getText().toString();
        String petMao = etPetMao.getText().toString();
        String petWeight = etPetWeight.getText().toString();
        if (TextUtils.isEmpty(petName)) {
            UiUtils.alertShowError(this, "请输入宠物名");
        } else if (mSex2 == 0) {
            UiUtils.alertShowError(this, "请选择宠物性别");
        } else if (TextUtils.isEmpty(petBirthday)) {
            UiUtils.alertShowError(this, "请选择宠物生日");
        } else if (TextUtils.isEmpty(petType)) {
            UiUtils.alertShowError(this, "请输入品种");
        } else {
            mPresenter.AddPet(UserManage.getInstance().getUser().getToken(),
                    memberId, petName, petBirthday, mSex2, mJY, petMao, petHeight, petWeight, petType);
        }
    }

    private void submitUser() {
        // Values are read from the widgets at submit time. Sex and level come from the fields set
        // by the popups, not from their labels.
        String user = etUser.getText().toString();
        String phone = etPhone.getText().toString();
        String birthday = etBirthday.getText().toString();
        String address = etAddress.getText().toString();
        String note = etNote.getText().toString();

        // The reminder toggle is sent as "1" when checked and "2" otherwise, the same coding
        // initUserInfo reads from member.remind.
        String TX;
        if (tbYuEr.isChecked()) {
            TX = "1";
        } else {
            TX = "2";
        }

        // Only the first failing check is reported. Note may be empty, and the phone must pass
        // PatternUtils.isMobileNO.
        if (TextUtils.isEmpty(user)) {
            UiUtils.alertShowError(this, "请输入会员姓名");
        } else if (mUserLevel == null) {
            UiUtils.alertShowError(this, "请选择会员级别");
        } else if (!PatternUtils.isMobileNO(phone)) {
            UiUtils.alertShowError(this, "请输入正确的会员手机号");
        } else if (mSex == 0) {
            UiUtils.alertShowError(this, "请选择会员性别");
        } else if (TextUtils.isEmpty(birthday)) {
            UiUtils.alertShowError(this, "请选择会员生日");
        } else if (TextUtils.isEmpty(address)) {
            UiUtils.alertShowError(this, "请输入会员地址");
        } else {

            // The level id and the sex code are sent as strings. The outcome comes back in
            // EditUserResult.
            mPresenter.EditUser(UserManage.getInstance().getUser().getToken(),
                    String.valueOf(member.id),
                    user,
                    String.valueOf(mUserLevel.getId()),
                    String.valueOf(mSex),
                    phone,
                    birthday,
                    TX,
                    address,
                    note);
        }
    }

    /**
     * Used for edits made in a pet list row, with values taken from the adapter rather than the
     * add form. It applies the same checks as submitPet(int), shows the loading state, and calls
     * EditPet; EditPetResult reloads the list.
     */
    private void submitPet(String id,String petName, String petBirthday, String petType,
                           String petHeight, String petMao, String petWeight, int mSex2, int mJY) {
        if (TextUtils.isEmpty(petName)) {
            UiUtils.alertShowError(this, "请输入宠物名");
        } else if (mSex2 == 0) {
            UiUtils.alertShowError(this, "请选择宠物性别");
        } else if (TextUtils.isEmpty(petBirthday)) {
            UiUtils.alertShowError(this, "请选择宠物生日");
        } else if (TextUtils.isEmpty(petType)) {
            UiUtils.alertShowError(this, "请输入品种");
        } else {
            showLoading();

            mPresenter.EditPet(UserManage.getInstance().getUser().getToken(),
                    Integer.valueOf(id),
                    petName, petBirthday, mSex2, mJY, petMao, petHeight, petWeight, petType);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null is rejected before the text is shown; every presenter message appears as an error
        // alert.
        Preconditions.checkNotNull(message);
        UiUtils.alertShowError(this, message);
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
    public void renderUserResult(UserInfo userInfo) {
        // Replaces the intent copy with the server's data. initUserInfo only overwrites sex and
        // reminder when the values are "1" or "2", so other values leave the previous choice in
        // place.
        member = userInfo;
        initUserInfo();
    }

    @Override
    public void EditUserResult(boolean isSuccess) {
        if (isSuccess) {
            UiUtils.alertShowSuccess(this, "保存成功", null);
        }
    }
    @Override
    public void addPetResult(boolean isSuccess) {
        // On success the list is reloaded and the text inputs are emptied for the next pet. mSex2,
        // mJY and their labels keep their previous choice.
        if (isSuccess) {
            UiUtils.alertShowSuccess(this, "保存成功", null);
            mPresenter.GetPetList(UserManage.getInstance().getUser().getToken(), member.id);

            etPetName.setText("");
            etPetBirthday.setText("");
            etPetType.setText("");
            etPetHeight.setText("");
            etPetMao.setText("");
            etPetWeight.setText("");
        }
    }

    @Override
    public void EditPetResult(boolean isSuccess) {
        if (isSuccess) {
            UiUtils.alertShowSuccess(this, "保存成功", null);
            // Reloads the whole list so the edited row shows the saved values.
            mPresenter.GetPetList(UserManage.getInstance().getUser().getToken(), member.id);
        }
    }

    @Override
    public void DeletePetResult(boolean isSuccess) {
        if (isSuccess) {
            // Removes the row locally by the remembered id instead of reloading the list from the
            // server.
            adapter.updateItem(mId);
            UiUtils.alertShowSuccess(this, "删除成功", null);
        }
    }

    @Override
    public void PetListResult(ArrayList<PetInfo> list) {
        // Clearing first makes a reload replace the rows rather than append to them.
        adapter.clearData();
        adapter.updateData(list);
        if (adapter.getCount() > 0) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void delUserResult(boolean isSuccess) {
        if (isSuccess) {
            // The screen closes only when the success alert is dismissed, since the member no
            // longer exists.
            UiUtils.alertShowSuccess(this, "删除成功", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    killMyself();
                }
            });
        }
    }

    private void initUserInfo() {
        // Each value is copied into its widget. For example sex "2" sets mSex = 2 and the label 女,
        // and groupid "3" looks up level 3. If that lookup returns null, mUserLevel becomes null
        // and the level label is left unchanged. A non-numeric groupid makes Integer.valueOf
        // throw.
        if (member != null) {
            etUser.setText(member.truename);
            etPhone.setText(member.phone);
            if (TextUtils.equals(member.sex, "1")) {
                mSex = 1;
                tvSex.setText("男");
            } else if (TextUtils.equals(member.sex, "2")) {
                mSex = 2;
                tvSex.setText("女");
            }
            etBirthday.setText(member.birthday);
            if (TextUtils.equals(member.remind, "1")) {
                tbYuEr.setChecked(true);
            } else if (TextUtils.equals(member.remind, "2")) {
                tbYuEr.setChecked(false);
            }

            if (!TextUtils.isEmpty(member.groupid)) {
                mUserLevel = UserManage.getInstance().getUserLevel(Integer.valueOf(member.groupid));
                if (mUserLevel != null) {
                    etLevel.setText(mUserLevel.getName());
                }
            }

            etAddress.setText(member.address);
            etNote.setText(member.note);

            ArrayList<PetInfo> petlists = member.petlists;

        }
    }

    /**
     * 修改按钮
     */
    private void changState(View view) {
        // Only a tap on member_edit_change passes a view. In editable mode that button reads 删除:
        // the tap sets its label to 编辑 and opens the delete confirmation, and the form locks
        // whatever the user answers. In locked mode the tap relabels it 删除 and unlocks the form.
        if (view != null) {
            TextView textView = (TextView) view;
            if (isEdit) {
                Drawable drawable = getResources().getDrawable(R.mipmap.bianji);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
                textView.setText("编辑");

                // Confirming sends delUser, whose result arrives in delUserResult; cancelling only
                // closes the dialog.
                dialog = DialogUtil.showCommonConfirm(this, "您确定删除该会员？",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.delUser(UserManage.getInstance().getUser().getToken(),
                                        String.valueOf(member.id));
                                dialog.dismiss();
                            }
                        }, "确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }, "取消");

                dialog.show();
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.shanchu);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
                textView.setText("删除");
            }
        }

        // This is the only place isEdit changes. Locked mode hides the submit button and marks the
        // name field with a yellow background; editable mode restores both.
        if (isEdit) {
            isEdit = false;
            button.setVisibility(View.GONE);
            etUser.setBackgroundColor(Color.parseColor("#ffd647"));
        } else {
            isEdit = true;
            button.setVisibility(View.VISIBLE);
            etUser.setBackgroundResource(R.drawable.common_round_bg5);
        }
        // Enables or disables all eight member inputs together, following isEdit.
        etUser.setEnabled(isEdit);
        etPhone.setEnabled(isEdit);
        tvSex.setEnabled(isEdit);
        etBirthday.setEnabled(isEdit);
        tbYuEr.setEnabled(isEdit);
        etLevel.setEnabled(isEdit);
        etAddress.setEnabled(isEdit);
        etNote.setEnabled(isEdit);
    }

    /**
     * 展开收起
     */
    private void showUser(View view) {
        // Collapsing hides six rows: sex, birthday, reminder, level, address and note. Name and
        // phone stay visible. The label shows what the next tap will do: 展开 while collapsed, 收起
        // while expanded.
        TextView textView = (TextView) view;
        if (isShow1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.zhankai);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setText("展开");

            isShow1 = false;

            layoutSex.setVisibility(View.GONE);
            layoutBirthday.setVisibility(View.GONE);
            layoutYuEr.setVisibility(View.GONE);
            layoutLevel.setVisibility(View.GONE);
            layoutAddress.setVisibility(View.GONE);
            layoutNote.setVisibility(View.GONE);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.shouqi);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setText("收起");

            isShow1 = true;

            layoutSex.setVisibility(View.VISIBLE);
            layoutBirthday.setVisibility(View.VISIBLE);
            layoutYuEr.setVisibility(View.VISIBLE);
            layoutLevel.setVisibility(View.VISIBLE);
            layoutAddress.setVisibility(View.VISIBLE);
            layoutNote.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The level list used to build the last set of labels. The click handler in alertShowLevel
     * indexes into this same list, so positions match the labels.
     */
    private ArrayList<UserLevel> list = null;

    /**
     * 获取会员等级
     */
    private String[] getTagName() {
        // Returns null when there are no levels; alertShowLevel then asks the user to add levels
        // first.
        list = UserManage.getInstance().getUserLevels();
        String[] tags = null;
        if (list != null && list.size() > 0) {
            tags = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                tags[i] = list.get(i).getName();
            }
        }
        return tags;
    }

    private void alertShowLevel() {
        String[] arr = getTagName();
        if (arr != null) {
            // Adds an empty entry at both ends, so a dialog position p maps to level index p-1.
            // With 3 levels, tags has length 5: position 2 selects index 1, while positions 0 and
            // 4 fall outside 0..2 and are ignored.
            String[] tags = new String[arr.length + 2];
            tags[0] = "";
            tags[tags.length - 1] = "";

            System.arraycopy(arr, 0, tags, 1, arr.length);

            new AlertView(null, null, null, null, tags, this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    position = position - 1;
                    LogUtils.d("position=" + position);
                    if (position >= 0 && position < list.size()) {
                        mUserLevel = list.get(position);
                        etLevel.setText(mUserLevel.getName());
                    }
                }
            }).setCancelable(true).show();
        } else {
            UiUtils.alertShowError(MemberEditActivity.this, "请添加会员等级");
        }
    }

    /**
     * 会员性别
     */
    private String[] tagName = {"", "男", "女", ""};
    /**
     * Parallel to tagName. The blank padding entries map to 0, which submitUser treats as no sex
     * chosen.
     */
    private int[] tagId = {0, 1, 2, 0};
    /**
     * 0 means unset; 1 and 2 follow the member.sex codes "1" and "2".
     */
    private int mSex = 0;

    private void alertShowSex() {
        new AlertView(null, null, null, null, tagName, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The bound check keeps the index inside the array. Position 1 gives mSex 1 and 男;
                // position 3 gives 0 with a blank label, which clears the choice.
                if (position < tagId.length) {
                    mSex = tagId[position];
                    tvSex.setText(tagName[position]);
                }
            }
        }).setCancelable(true).show();
    }

    /**
     * 宠物性别
     */
    private int mSex2 = 0;

    private void alertPetSex() {
        // Same parallel-array scheme as alertShowSex, with the labels and ids taken from
        // Constants. The chosen id goes to mSex2.
        new AlertView(null, null, null, null, Constants.tagSexName, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position < Constants.tagSexId.length) {
                    mSex2 = Constants.tagSexId[position];
                    etPetSex.setText(Constants.tagSexName[position]);
                }
            }
        }).setCancelable(true).show();
    }

    /**
     * 是否绝育
     */
    private String[] tagName3 = {"", "已绝育", "没有绝育", ""};
    /**
     * The blank padding entries map to 0. Neither submit path checks mJY, so the neuter choice is
     * optional and may be sent as 0.
     */
    private int[] tagId3 = {0, 1, 2, 0};
    private int mJY = 0;

    private void alertJueYu() {
        new AlertView(null, null, null, null, tagName3, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 1 gives mJY 1 (已绝育) and position 2 gives 2 (没有绝育); the padding
                // positions reset mJY to 0.
                if (position < tagId3.length) {
                    mJY = tagId3[position];
                    etPetJueYu.setText(tagName3[position]);
                }
            }
        }).setCancelable(true).show();
    }
}
