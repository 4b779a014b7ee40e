/*
 * Form screen for creating or editing one member grade. An incoming "group" extra switches it to
 * edit mode: the full record is fetched, and getMemberGroupResult fills the fields, including the
 * product and service pricing modes held in mPId and mSId. The pricing pickers set those ids and
 * hide the matching discount row when the id is 1. Submitting sends every field as text to the
 * presenter's add or edit call, and a successful result shows a dialog whose dismissal returns
 * RESULT_OK to the caller.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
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
import com.zc.clb.di.component.DaggerMembershipGradeAddEditComponent;
import com.zc.clb.di.module.MembershipGradeAddEditModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.MembershipGradeAddEditContract;
import com.zc.clb.mvp.model.entity.MemberGroup;
import com.zc.clb.mvp.presenter.MembershipGradeAddEditPresenter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.UiUtils;

public class MembershipGradeAddEditActivity extends BaseLoadActivity<MembershipGradeAddEditPresenter> implements MembershipGradeAddEditContract.View {
    @BindView(R.id.nav_title)
    TextView tvTitle;
    @BindView(R.id.grade_name)
    ClearEditText cetName;
    @BindView(R.id.grade_is_integral)
    ToggleButton tbIntegral;
    @BindView(R.id.grade_consumer)
    ClearEditText cetConsumer;
    @BindView(R.id.grade_product)
    TextView tvProduct;
    @BindView(R.id.grade_product_discount)
    ClearEditText cetDiscount;
    @BindView(R.id.grade_service)
    TextView tvService;
    @BindView(R.id.grade_service_discount)
    ClearEditText cetSDiscount;
    @BindView(R.id.grade_sort)
    ClearEditText cetSort;
    @BindView(R.id.grade_product_discount_layout)
    RelativeLayout PLayout;
    @BindView(R.id.grade_service_discount_layout)
    RelativeLayout SLayout;
    /**
     * Fixed in initData; true only when a group was passed, which is what lets submit read
     * group.id.
     */
    private boolean isEdit=false;
    /**
     * Pricing mode ids, sent as strings on submit; they stay 0 until a picker or the loaded record
     * sets them, and 1 is the mode that hides its discount row.
     */
    private int mPId=0,mSId=0;
    private MemberGroup group;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMembershipGradeAddEditComponent
                .builder()
                .appComponent(appComponent)
                .membershipGradeAddEditModule(new MembershipGradeAddEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_membership_grade_add_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        group = (MemberGroup)getIntent().getSerializableExtra("group");
        if(group!=null){
            // The list row is used only for its id; the fields are filled when the presenter calls
            // getMemberGroupResult.
            mPresenter.getMemberGroup(UserManage.getInstance().getUser().getToken(),group.id);
            tvTitle.setText("编辑会员级别");
            setTitle("编辑会员级别");
            isEdit = true;
        }else{
            tvTitle.setText("新增会员级别");
            setTitle("新增会员级别");
            isEdit = false;
        }
        // Moves the initial focus onto the title, so none of the input fields starts out focused.
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
    }


    @OnClick({R.id.grade_product,R.id.grade_service,R.id.grade_go,R.id.nav_back})
    public void click(View view){
        switch (view.getId()){
            case R.id.grade_product:
                alertPShow();
                break;
            case R.id.grade_service:
                alertSShow();
                break;
            case R.id.grade_go:
                submit();
                break;
            case R.id.nav_back:
                killMyself();
                break;
        }
    }

    private void submit(){
        String name = cetName.getText().toString();
        // Inverted mapping: a checked toggle sends "0" and an unchecked one sends "1";
        // getMemberGroupResult reverses it the same way.
        String isintegral = tbIntegral.isChecked()?"0":"1";
        String foster_cheap_ratio = cetConsumer.getText().toString();
        String product_cheap_ratio = cetDiscount.getText().toString();
        String service_cheap_ratio = cetSDiscount.getText().toString();
        // All values are sent as typed, so an empty field goes out as an empty string.
        String sort = cetSort.getText().toString();
        if(!isEdit){
            // The argument order is service, product, then the foster ratio, not the order in
            // which the fields were read; the edit call keeps the same order after the id.
            mPresenter.addMemberGroup(UserManage.getInstance().getUser().getToken(),name,service_cheap_ratio,
                    product_cheap_ratio,foster_cheap_ratio,isintegral,String.valueOf(mPId),String.valueOf(mSId),sort);
        }else{
            mPresenter.editMemberGroup(UserManage.getInstance().getUser().getToken(),group.id,name,service_cheap_ratio,
                    product_cheap_ratio,foster_cheap_ratio,isintegral,String.valueOf(mPId),String.valueOf(mSId),sort);
        }


    }

    private void alertPShow(){
        new AlertView(null,null,null,
                null,Constants.tagPName,this, AlertView.Style.Alert, new OnItemClickListener(){
            @Override
            public void onItemClick(Object o,int position){
                // Checks the pick against the id array, so a name entry without a matching id is
                // ignored and nothing changes.
                if(position<Constants.tagPId.length){
                    mPId=Constants.tagPId[position];
                    tvProduct.setText(Constants.tagPName[position]);
                    // Id 1 hides the product discount row and any other id shows it again; hiding
                    // does not clear the field, so its old text comes back.
                    if(mPId==1){
                        PLayout.setVisibility(View.GONE);
                    }else {
                        PLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        } ).setCancelable(true).show();
    }

    private void alertSShow(){
        new AlertView(null,null,null,
                null,Constants.tagSName,this, AlertView.Style.Alert, new OnItemClickListener(){
            @Override
            public void onItemClick(Object o,int position){
                // Same rule as alertPShow, applied to the service id and its discount row.
                if(position<Constants.tagSId.length){
                    mSId=Constants.tagSId[position];
                    tvService.setText(Constants.tagSName[position]);
                    if(mSId==1){
                        SLayout.setVisibility(View.GONE);
                    }else {
                        SLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        } ).setCancelable(true).show();
    }


    /**
     * Left empty, so no progress indicator is shown while requests run.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before anything is shown.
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

    /**
     * Only success is handled; on false the form stays open with its input.
     */
    @Override
    public void addMemberGroupResult(boolean result) {
        if(result){
            UiUtils.alertShowSuccess(this, "新增成功!", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Finishing waits until the success dialog is dismissed, then returns
                    // RESULT_OK so the list screen reloads.
                    finishResultOK();
                }
            });
        }
    }

    @Override
    public void editMemberGroupResult(boolean result) {
        if(result){
            UiUtils.alertShowSuccess(this, "编辑成功!", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finishResultOK();
                }
            });
        }
    }

    private void finishResultOK(){
        Intent intent = new Intent();
        // The empty intent carries no data; the caller checks only the result code.
        setResult(Activity.RESULT_OK, intent);
        killMyself();
    }

    @Override
    public void getMemberGroupResult(MemberGroup product) {
        cetName.setText(product.name);
        // "1" leaves the toggle unchecked and any other value, null included, checks it, matching
        // the mapping in submit.
        if(TextUtils.equals(product.isintegral,"1"))
            tbIntegral.setChecked(false);
        else
            tbIntegral.setChecked(true);
        cetConsumer.setText(product.foster_cheap_ratio);
        // Type "0" selects the ratio label with id 0 and a visible discount row; any other value,
        // null included, falls to id 1 and hides the row, e.g. "2" ends up as 1.
        if(TextUtils.equals(product.product_ratio_type,"0")) {
            tvProduct.setText("按比例折扣");
            mPId = 0;
            PLayout.setVisibility(View.VISIBLE);
        }
        else {
            tvProduct.setText("按固定会员价");
            mPId = 1;
            PLayout.setVisibility(View.GONE);
        }
        // The discount text is filled even when its row is hidden, so it is still sent on submit.
        cetDiscount.setText(product.product_cheap_ratio);
        if(TextUtils.equals(product.service_ratio_type,"0")) {
            tvService.setText("按比例折扣");
            mSId = 0;
            SLayout.setVisibility(View.VISIBLE);
        }
        else{
            tvService.setText("按固定会员价");
            mSId = 1;
            SLayout.setVisibility(View.GONE);
        }
        cetSDiscount.setText(product.service_cheap_ratio);
        cetSort.setText(product.sort);
    }
}
