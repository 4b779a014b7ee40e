/*
 * Collects a new member's details and an optional pet, checks them, and sends them to the server
 * through the presenter. Taps go through onClick to choice dialogs, date pickers or submitUser,
 * and dialog choices are kept in fields (mSex, mSex2, mJY, mUserLevel) that submitUser checks. The
 * presenter answers in addUserResult, which either finishes with RESULT_OK or stores mUserId and
 * calls submitPet, whose answer arrives in addPetResult. Membership levels are read from
 * UserManage; after a level is added on another screen, onActivityResult fetches them again and
 * getUserLevelResult stores them back.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.zc.clb.di.component.DaggerMemberAddComponent;
import com.zc.clb.di.module.MemberAddModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.MemberAddContract;
import com.zc.clb.mvp.model.entity.UserAdd;
import com.zc.clb.mvp.model.entity.UserLevel;
import com.zc.clb.mvp.presenter.MemberAddPresenter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.PatternUtils;
import com.zc.clb.utils.TimeUtils;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;

public class MemberAddActivity extends BaseLoadActivity<MemberAddPresenter> implements MemberAddContract.View {

    /**
     * Request code for the level-adding screen; onActivityResult only acts on this code.
     */
    private static final int REQUEST_CODE=1;
    @BindView(R.id.nav_title)
    TextView tvTitle;
    @BindView(R.id.member_add_user)
    ClearEditText etUser;
    @BindView(R.id.member_add_phone)
    ClearEditText etPhone;
    @BindView(R.id.member_add_sex)
    TextView etSex;
    @BindView(R.id.member_add_birthday)
    TextView etBirthday;
    @BindView(R.id.member_add_address)
    ClearEditText etAddress;
    @BindView(R.id.member_add_note)
    ClearEditText etNote;
    @BindView(R.id.member_add_level)
    TextView etLevel;
    @BindView(R.id.member_add_pet_layout)
    LinearLayout mPetLayout;
    @BindView(R.id.member_pet_name)
    ClearEditText etPetName;
    @BindView(R.id.member_pet_sex)
    TextView etPetSex;
    @BindView(R.id.member_pet_birthday)
    TextView etPetBirthday;
    @BindView(R.id.member_pet_jueyu)
    TextView etPetJueYu;
    @BindView(R.id.member_pet_type)
    ClearEditText etPetType;
    @BindView(R.id.member_pet_height)
    ClearEditText etPetHeight;
    @BindView(R.id.member_pet_mao)
    ClearEditText etPetMao;
    @BindView(R.id.member_pet_weight)
    ClearEditText etPetWeight;
    @BindView(R.id.member_y_e)
    ToggleButton toggleButton;
    /**
     * Level list last read from UserManage by getTagName; the level dialog's listener indexes into
     * it, so it must match the names shown.
     */
    private ArrayList<UserLevel> list=null;
    /**
     * Sex dialog entries, matched by index with tagId; the blank first and last entries map to id
     * 0, so picking one leaves mSex at 0, which submitUser treats as not chosen.
     */
    private String[] tagName={"","男","女",""};
    private int[] tagId={0,1,2,0};

    /**
     * Member sex id from tagId; 0 means none chosen yet.
     */
    private int mSex=0;
    /**
     * Pet sex id taken from Constants.tagSexId and sent as is by submitPet.
     */
    private int mSex2=0;
    /**
     * Sterilisation dialog entries, matched by index with tagId3; the blank entries give 0.
     */
    private String[] tagName3={"","已绝育","没有绝育",""};
    private int[] tagId3={0,1,2,0};
    /**
     * Sterilisation id from tagId3, sent by submitPet.
     */
    private int mJY=0;
    /**
     * Chosen level; null until picked in the level dialog, and submitUser will not send without
     * it.
     */
    private UserLevel mUserLevel;
    /**
     * Server id of the member once created, so a retry after a failed pet add only adds the pet.
     */
    private int mUserId=0;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module that holds this view and injects the presenter into
        // mPresenter.
        DaggerMemberAddComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .memberAddModule(new MemberAddModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_member_add;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("新增会员");
        setTitle("新增会员");

    }

    @OnClick({R.id.member_add_pet, R.id.member_add_pet_jue_yu_layout, R.id.submit_user, R.id.member_add_sex_layout, R.id.member_add_birthday_layout,
            R.id.member_add_pet_sex_layout,R.id.member_pet_birthday,R.id.member_add_level_layout,R.id.member_add_level_add,R.id.nav_back,R.id.submit_user_pet,
            R.id.member_add_pet_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.member_add_sex_layout:
                alertShowSex();
                break;
            case R.id.member_add_birthday_layout:
                TimeUtils.showTime(this,etBirthday,"选择会员生日");
                break;
            case R.id.member_add_level_layout:
                alertShowLevel();
                break;
            // Opens the level-adding screen; its result is handled in onActivityResult.
            case R.id.member_add_level_add:{
                Intent intent=new Intent(this,MembershipGradeAddEditActivity.class);
                startActivityForResult(intent,REQUEST_CODE);
            }
            break;
            case R.id.submit_user:
                submitUser();
                break;
            // The combined member-and-pet button uses the same checks and send as the member-only
            // button.
            case R.id.submit_user_pet:
                submitUser();
                break;
            case R.id.member_add_pet:
            // Shows the pet fields and swaps the separate save areas and add-pet buttons for the
            // single combined submit button.
            case R.id.member_add_pet_text:
                mPetLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.member_pet_save_layout).setVisibility(View.GONE);
                findViewById(R.id.member_user_save_layout).setVisibility(View.GONE);
                findViewById(R.id.submit_user_pet).setVisibility(View.VISIBLE);
                findViewById(R.id.member_add_pet).setVisibility(View.GONE);
                findViewById(R.id.member_add_pet_text).setVisibility(View.GONE);
                break;
            case R.id.member_add_pet_sex_layout:
                alertPetSex();
                break;
            case R.id.member_pet_birthday:
                TimeUtils.showTime(this,etPetBirthday,"选择宠物生日");
                break;
            case R.id.member_add_pet_jue_yu_layout:
                alertJueYu();
                break;
            case R.id.nav_back:
                killMyself();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE:
                if(resultCode==RESULT_OK){
                    // A level was added elsewhere, so levels are fetched again; getUserLevelResult
                    // saves them for the next level dialog.
                    mPresenter.getUserLevel(UserManage.getInstance().getUser().getToken());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes the list field from UserManage and returns the level names in list order, or null
     * when there are no levels.
     */
    private String[] getTagName(){
        list= UserManage.getInstance().getUserLevels();
        String[] tagName = null;
        if(list!=null&&list.size()>0) {
            tagName = new String[list.size()];
            for(int i=0;i<list.size();i++){
                tagName[i]=list.get(i).getName();
            }
        }
        return tagName;
    }

    private void alertShowLevel(){
        String[] tagNames = getTagName();
        if(tagNames!=null) {
            // Pads the names with a blank entry at each end, like the other dialogs; for example
            // two levels become four entries, and position 2 maps to list index 1.
            String[] tagNames2=new String[tagNames.length+2];
            tagNames2[0] = "";
            tagNames2[tagNames.length+1]="";
            System.arraycopy(tagNames,0,tagNames2,1,tagNames.length);
            new AlertView(null, null, null, null,tagNames2 , this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    int pos=position-1;
                    LogUtils.d("position="+pos);
                    // Taps on the blank padding give pos -1 or list.size() and are ignored.
                    if(pos>=0&&pos<list.size()){
                        mUserLevel=list.get(pos);
                        etLevel.setText(mUserLevel.getName());
                    }

                }
            }).setCancelable(true).show();
        }else{
            // Without levels there is nothing to pick, so the user is told to add one first.
            UiUtils.alertShowError(this,"请添加会员等级");
        }
    }

    /**
     * 显示性别选择
     */
    private void alertShowSex(){
        new AlertView(null, null, null, null,tagName , this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Only positions inside the id array are used; other positions leave the choice
                // unchanged.
                if(position<tagId.length) {
                    mSex=tagId[position];
                    etSex.setText(tagName[position]);
                }
            }
        }).setCancelable(true).show();
    }

    /**
     * 显示宠物性选择
     */
    private void alertPetSex(){
        new AlertView(null, null, null, null,Constants.tagSexName , this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The shown names and the stored ids come from matching arrays in Constants.
                if(position<Constants.tagSexId.length) {
                    mSex2=Constants.tagSexId[position];
                    etPetSex.setText(Constants.tagSexName[position]);
                }
            }
        }).setCancelable(true).show();
    }

    /**
     * 显示宠物绝育
     */
    private void alertJueYu(){
        new AlertView(null, null, null, null,tagName3 , this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if(position<tagId3.length) {
                    mJY=tagId3[position];
                    etPetJueYu.setText(tagName3[position]);
                }
            }
        }).setCancelable(true).show();
    }

    /**
     * Checks fields in a fixed order and stops at the first problem, then either sends the member
     * (with any pet text) through addUser or, once the member already exists, sends only the pet.
     */
    private void submitUser(){
        String user=etUser.getText().toString();
        String phone=etPhone.getText().toString();
        String birthday=etBirthday.getText().toString();
        String address=etAddress.getText().toString();
        String note=etNote.getText().toString();
        String TX;
        // The toggle is sent as the string "1" when checked and "0" otherwise.
        if(toggleButton.isChecked()){
           TX="1";
        }else {
            TX="0";
        }
        if(TextUtils.isEmpty(user)){
            // The first tap on an empty field only moves focus there; a tap while it is already
            // focused shows the error.
            if(etUser.hasFocus()){
                UiUtils.alertShowError(this,"请输入会员姓名");
            }else{
                etUser.setFocusable(true);
                etUser.requestFocus();
            }

            return;
        }
        if(TextUtils.isEmpty(phone)){
            if(etPhone.hasFocus()){
                UiUtils.alertShowError(this,"请输入手机号");
            }else{
                etPhone.setFocusable(true);
                etPhone.requestFocus();
            }

            return;
        }
        if(!PatternUtils.isMobileNO(phone)){
            UiUtils.alertShowError(this,"请输入正确的手机号");
            return;
        }
        // A missing choice reopens its dialog or picker instead of showing an error.
        if(mSex==0){
            //没有选择性别
            alertShowSex();
            return;
        }
        if(TextUtils.isEmpty(birthday)) {
            TimeUtils.showTime(this,etBirthday,"选择会员生日");
            return;
        }
        if(mUserLevel==null){
            alertShowLevel();
            return;
        }
        if(TextUtils.isEmpty(address)) {
            if(etAddress.hasFocus()){
                UiUtils.alertShowError(this,"请输入会员地址");
            }else{
                etAddress.setFocusable(true);
                etAddress.requestFocus();
            }
            return;
        }

        String petName=etPetName.getText().toString();
        String petSex=etPetSex.getText().toString();
        String petBirthday=etPetBirthday.getText().toString();
        String petType=etPetType.getText().toString();

        // Pet name and breed must both be filled or both empty; filling only one blocks the send.
        if(!TextUtils.isEmpty(petName)&&TextUtils.isEmpty(petType)){
            UiUtils.alertShowError(this,"请输入宠物品种");
            return;
        }
        if(TextUtils.isEmpty(petName)&&!TextUtils.isEmpty(petType)){
            UiUtils.alertShowError(this,"请输入宠物名");
            return;
        }
        // The member was already created by an earlier send whose pet add did not succeed, so the
        // member is not sent again.
        if(mUserId>0){
            submitPet(mUserId);
            return;
        }
        // Level and sex ids are sent as strings; the pet values travel with the member request
        // here.
        mPresenter.addUser(UserManage.getInstance().getUser().getToken(),user,String.valueOf(mUserLevel.getId()),String.valueOf(mSex),phone,birthday,TX,address,note,
                petName,petSex,petBirthday,petType);
    }

    /**
     * Sends the pet for the given member id; nothing is sent unless both name and breed are
     * filled, and the answer arrives in addPetResult.
     */
    private void submitPet(int id){
        String petName=etPetName.getText().toString();
        String petBirthday=etPetBirthday.getText().toString();
        String petType=etPetType.getText().toString();
        String petHeight=etPetHeight.getText().toString();
        String petMao=etPetMao.getText().toString();
        String petWeight=etPetWeight.getText().toString();
        if(TextUtils.isEmpty(petName)||TextUtils.isEmpty(petType))
            return;
        mPresenter.AddPet(UserManage.getInstance().getUser().getToken(),id,petName,petBirthday,mSex2,mJY,petMao,petHeight,petWeight,petType);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws if the message is null instead of showing a dialog.
        Preconditions.checkNotNull(message);
        UiUtils.alertShowError(this,message);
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
    public void addUserResult(UserAdd json) {
        if(json!=null){
            if(json.id>0){
                String petName=etPetName.getText().toString();
                String petType=etPetType.getText().toString();
                if(TextUtils.isEmpty(petName)||TextUtils.isEmpty(petType)){
                    UiUtils.alertShowSuccess(this, "添加会员成功", new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finishResultOK();
                        }
                    });
                }else{
                    mUserId=json.id;
                    submitPet(json.id);
                }
            }else{
                // A rejected add shows the server message only when one is given.
                if(!TextUtils.isEmpty(json.message))
                UiUtils.alertShowError(this,json.message);
            }
        }else{
            // A null reply is treated as a failed request.
            UiUtils.alertShowError(this,"新增会员失败，请重试");
        }
    }

    @Override
    public void addPetResult(boolean isSuccess) {
        if(isSuccess){
            UiUtils.alertShowSuccess(this, "添加成功", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finishResultOK();
                }
            });
        }else{
            UiUtils.alertShowError(this,"添加失败，请重试");
        }
    }

    @Override
    public void getUserLevelResult(ArrayList<UserLevel> list) {
        // Saves the fetched levels so that getTagName picks them up the next time the level dialog
        // opens.
        UserManage.getInstance().saveUserLevels(list);
    }

    /**
     * Sets RESULT_OK with an empty intent so the calling screen knows a member was added.
     */
    private void finishResultOK(){
        Intent intent=new Intent();
        setResult(RESULT_OK,intent);
        finish();
    }
}
