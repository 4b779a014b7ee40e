/*
 * Collects a name, phone, address and default flag, and sends them to the presenter as either a
 * new address or an edit. An Address passed in the "address" extra with a non-empty id switches
 * the screen to edit mode. Edit mode reloads that record through the presenter and fills the form
 * in getAddressResult. A successful add or edit shows an alert whose dismissal finishes the screen
 * with RESULT_OK; a failed one leaves the form open.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerAddAdressComponent;
import com.zc.clb.di.module.AddAdressModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.AddAdressContract;
import com.zc.clb.mvp.model.entity.Address;
import com.zc.clb.mvp.presenter.AddAdressPresenter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.UiUtils;

public class AddAddressActivity extends BaseActivity<AddAdressPresenter> implements AddAdressContract.View {


    @BindView(R.id.add_go)
    Button btnGo;

    @BindView(R.id.nav_title)
    TextView tvTitle;
    @BindView(R.id.address_user)
    ClearEditText cetUser;
    @BindView(R.id.address_phone)
    ClearEditText cetPhone;
    @BindView(R.id.address)
    ClearEditText cetAddress;
    @BindView(R.id.address_default)
    ToggleButton toggleButton;

    /**
     * Holds the record being edited; null or an empty id means add mode. It is replaced by the
     * loaded copy in getAddressResult.
     */
    private Address mAddress;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddAdressComponent
                .builder()
                .appComponent(appComponent)
                .addAdressModule(new AddAdressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_adress; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    /**
     * Both ids are wired through the binding class, whose listeners call this method.
     */
    @OnClick({R.id.nav_back,R.id.add_go})
    public void click(View view){
        switch (view.getId()) {
            case R.id.add_go:
                submit();
                break;
            case R.id.nav_back:
                killMyself();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // validate
        String name = cetUser.getText().toString();
        // Empty fields are handled in order. If the field already has focus an error is shown;
        // otherwise focus moves to it. So the first tap on an empty, unfocused field only focuses
        // it, a second tap shows the message, and the return stops at the first empty field.
        if (TextUtils.isEmpty(name)) {
            if(cetUser.hasFocus()){
                UiUtils.alertShowError(this,"请输入姓名");
            }else {
                cetUser.setFocusable(true);
                cetUser.requestFocus();
            }
            return;
        }

        String phone = cetPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            if(cetPhone.hasFocus()){
                UiUtils.alertShowError(this,"请输入电话");
            }else {
                cetPhone.setFocusable(true);
                cetPhone.requestFocus();
            }
            return;
        }


        String address = cetAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            if(cetAddress.hasFocus()){
                UiUtils.alertShowError(this,"请输入地址");
            }else {
                cetAddress.setFocusable(true);
                cetAddress.requestFocus();
            }
            return;
        }

        // The toggle maps to 1 when checked and 0 otherwise, the same "1" that getAddressResult
        // reads back.
        int is_Default = 0;

        if(toggleButton.isChecked()){
            is_Default = 1;
        }

        // Integer.valueOf throws NumberFormatException if the id is not numeric.
        if(mAddress != null && !TextUtils.isEmpty(mAddress.getId())){
            mPresenter.editAddress(UserManage.getInstance().getUser().getToken(),Integer.valueOf(mAddress.getId()),name, phone, address,is_Default);
        }else {
            mPresenter.addAddress(UserManage.getInstance().getUser().getToken(),name, phone, address,is_Default);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mAddress = (Address)getIntent().getSerializableExtra("address");
        if(mAddress == null || TextUtils.isEmpty(mAddress.getId())){
            tvTitle.setText("新增地址信息");
            setTitle("新增地址信息");
            btnGo.setText("确认添加");
        }else {
            tvTitle.setText("编辑地址信息");
            setTitle("编辑地址信息");
            btnGo.setText("确认修改");
            // Loads the current copy rather than relying on the passed object; the form stays
            // empty until getAddressResult arrives.
            mPresenter.getAddress(UserManage.getInstance().getUser().getToken(),Integer.valueOf(mAddress.getId()));
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    public void addAddressResult(boolean isSuccess) {
        // A failure produces no alert here, so the screen stays open for another try.
        if(isSuccess){
            UiUtils.alertShowSuccess(this, "新增成功!", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finishResultOK();
                }
            });
        }
    }

    @Override
    public void editAddressResult(boolean isSuccess) {
        if(isSuccess){
            UiUtils.alertShowSuccess(this, "编辑成功!", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finishResultOK();
                }
            });
        }
    }

    private void finishResultOK(){
        // The result intent is empty; the caller learns of success only through RESULT_OK.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getAddressResult(Address books) {
        mAddress = books;
        cetUser.setText(books.getTruename());
        cetPhone.setText(books.getPhone());
        cetAddress.setText(books.getAddress());
        // Only the exact string "1" checks the toggle; null or any other value clears it.
        if(TextUtils.equals(books.getIs_default(),"1")){
            toggleButton.setChecked(true);
        }else {
            toggleButton.setChecked(false);
        }
    }

}
