package com.zc.clb.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.zc.clb.R;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.CashierContract;
import com.zc.clb.mvp.model.CashierModel;
import com.zc.clb.mvp.model.entity.Cashier;
import com.zc.clb.mvp.model.entity.ConsumePackage;
import com.zc.clb.mvp.model.entity.CurrentConsume;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.presenter.CashierPresenter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;

/**
 * Scans a product's bar code into the cart of the current sale: the cart of the "user" extra's
 * phone, or of the sale with no member when the extra is absent. The camera is a device this host
 * has not: the code is typed into a text field in its stead. Once the product is in the cart the
 * screen closes without RESULT_OK, so the cashier screen reloads the cart of its customer
 * (RESULT_OK would start a new sale there).
 */
public class ScannerProductActivity extends BaseActivity<CashierPresenter> implements CashierContract.View {

    private UserInfo userInfo;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // CashierComponent injects nothing: the presenter is built by hand, as the cashier
        // screens build theirs.
        mPresenter = new CashierPresenter(new CashierModel(appComponent.repositoryManager(), appComponent.gson(),
                appComponent.application()), this, appComponent.rxErrorHandler(), appComponent.application(),
                appComponent.imageLoader(), appComponent.appManager());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_scanner;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        ((TextView) findViewById(R.id.nav_title)).setText("扫一扫");
        setTitle("扫一扫");
        findViewById(R.id.nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        final ClearEditText code = (ClearEditText) findViewById(R.id.scanner_code);
        findViewById(R.id.scanner_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String barcode = code.getText().toString().trim();
                if (TextUtils.isEmpty(barcode)) {
                    UiUtils.alertShowError(ScannerProductActivity.this, "请扫描或输入条码");
                    return;
                }
                String phone = "";
                if (userInfo != null) {
                    phone = userInfo.phone;
                }
                mPresenter.GetBarcodeIn(UserManage.getInstance().getUser().getToken(), barcode, phone);
            }
        });
    }

    /**
     * The model answers an empty package when the server added nothing (no product has that code).
     */
    @Override
    public void GetBarcodeInResult(ConsumePackage data) {
        if (data.lists == null) {
            UiUtils.alertShowError(this, "未找到该条码的商品");
        } else {
            killMyself();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void GetCancelledResult(String data) {

    }

    @Override
    public void DoCancelledResult(boolean success) {

    }

    @Override
    public void getCashierListResult(ArrayList<Cashier> cashierList) {

    }

    @Override
    public void GetSelectProductResult(ConsumePackage data) {

    }

    @Override
    public void ReduceSelectProductResult(CurrentConsume data) {

    }

    @Override
    public void IncreaseSelectProductResult(CurrentConsume data) {

    }

    @Override
    public void DeleteSelectProductResult(CurrentConsume data) {

    }

    @Override
    public void AddSelectServiceResult(ConsumePackage data) {

    }

    @Override
    public void AddSelectProductResult(ConsumePackage data) {

    }

    @Override
    public void ClearSelectProductResult(boolean success) {

    }

    @Override
    public void changeNumberResult(CurrentConsume data) {

    }

    @Override
    public void GetUserListResult(ArrayList<UserInfo> list) {

    }

    @Override
    public void GetUserResult(UserInfo info) {

    }
}
