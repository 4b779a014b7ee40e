/*
 * Form screen that either creates a supplier or edits the one passed in. initData reads the
 * "supplier" extra and picks the mode, filling the fields when editing. submit checks the company
 * name and calls the presenter's add or edit method with the field texts. The presenter answers
 * through addSupplierResult or editSupplierResult, and success ends the screen with RESULT_OK once
 * the success alert is dismissed, which is what makes SupplierActivity reload its list.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerSupplierAddEditComponent;
import com.zc.clb.di.module.SupplierAddEditModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.SupplierAddEditContract;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.mvp.presenter.SupplierAddEditPresenter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.UiUtils;

public class SupplierAddEditActivity extends BaseLoadActivity<SupplierAddEditPresenter> implements SupplierAddEditContract.View {
    @BindView(R.id.nav_title)
    TextView tvTitle;
    @BindView(R.id.supplier_name)
    ClearEditText cetName;
    @BindView(R.id.supplier_telephone)
    ClearEditText cetTelephone;
    @BindView(R.id.supplier_contact)
    ClearEditText cetContact;
    @BindView(R.id.supplier_phone)
    ClearEditText cetPhone;
    @BindView(R.id.supplier_bank)
    ClearEditText cetBank;
    @BindView(R.id.supplier_bankaccount)
    ClearEditText cetBankCount;
    @BindView(R.id.supplier_banknumber)
    ClearEditText cetBankNumber;

    /**
     * The Supplier from the "supplier" extra; it is null in add mode, and its id is what edit mode
     * sends back.
     */
    private Supplier mSupplier;
    /**
     * Set once in initData; submit reads it to choose editSupplier or addSupplier.
     */
    private boolean isEdit = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSupplierAddEditComponent
                .builder()
                .appComponent(appComponent)
                .supplierAddEditModule(new SupplierAddEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_supplier_add_edit;
    }

    @OnClick({R.id.supplier_go, R.id.nav_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.supplier_go:
                submit();
                break;
            case R.id.nav_back:
                killMyself();
                break;
        }
    }

    private void submit() {
        String companyName = cetName.getText().toString();
        String telephone = cetTelephone.getText().toString();
        String contact = cetContact.getText().toString();
        String phone = cetPhone.getText().toString();
        String bank = cetBank.getText().toString();
        String bankCount = cetBankCount.getText().toString();
        String bankNumber = cetBankNumber.getText().toString();

        // Only the company name is required; every other field is sent as typed, empty strings
        // included, and after a validation error the form stays open.
        if (TextUtils.isEmpty(companyName)){
            UiUtils.alertShowError(this, "公司名称不能为空");
        } else if (isEdit){
            // Edit sends the original id as a String, while the add call carries no id.
            mPresenter.editSupplier(UserManage.getInstance().getUser().getToken(),
                    mSupplier.id, companyName, telephone, contact, phone, bank, bankCount, bankNumber);
        } else {
            mPresenter.addSupplier(UserManage.getInstance().getUser().getToken(),
                    companyName, telephone, contact, phone, bank, bankCount, bankNumber);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSupplier = (Supplier) getIntent().getSerializableExtra("supplier");
        // A missing extra and an extra with an empty id both mean add mode; only a non-empty id
        // fills the form for editing.
        if (mSupplier == null || TextUtils.isEmpty(mSupplier.id)) {
            tvTitle.setText("新增供应商");
            setTitle("新增供应商");
            isEdit = false;
        } else {
            isEdit = true;
            tvTitle.setText("编辑供应商");
            setTitle("编辑供应商");
            cetName.setText(mSupplier.companyname);
            cetTelephone.setText(mSupplier.telephone);
            cetContact.setText(mSupplier.contact);
            cetPhone.setText(mSupplier.phone);
            cetBank.setText(mSupplier.bank);
            cetBankCount.setText(mSupplier.bankaccount);
            cetBankNumber.setText(mSupplier.banknumber);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is shown.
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
    public void addSupplierResult(boolean isSuccess) {
        // Success waits for the alert to close before returning RESULT_OK; failure only shows an
        // error, so the filled form stays for another try.
        if (isSuccess) {
            UiUtils.alertShowSuccess(this, "新增成功!", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finishResultOK();
                }
            });
        } else {
            UiUtils.alertShowError(this, "新增失败，请重试！");
        }
    }

    @Override
    public void editSupplierResult(boolean isSuccess) {
        if (isSuccess) {
            UiUtils.alertShowSuccess(this, "编辑成功!", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finishResultOK();
                }
            });
        } else {
            UiUtils.alertShowError(this, "编辑失败，请重试！");
        }
    }

    @Override
    public void getSupplierResult(Supplier supplier) {

    }

    /**
     * The result Intent carries no data; the caller looks only at RESULT_OK and reloads.
     */
    private void finishResultOK() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }
}
