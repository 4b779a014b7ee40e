/*
 * Screen where the logged-in user changes their password. submit checks the three inputs in order
 * and then hands them, with the user's token, to the injected presenter, which answers through
 * ChangePWDResult. A code of "0" opens a confirm dialog that closes the screen; any other code
 * shows the returned message as an error. mPresenter is filled in by setupActivityComponent.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerChangePasswordComponent;
import com.zc.clb.di.module.ChangePasswordModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.ChangePasswordContract;
import com.zc.clb.mvp.presenter.ChangePasswordPresenter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.UiUtils;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> implements ChangePasswordContract.View {


    @BindView(R.id.nav_title)
    TextView tvTiltle;

    private Dialog dialog;

    @BindView(R.id.psw_old)                  ClearEditText cetOld;
    @BindView(R.id.psw_new)                  ClearEditText cetNew;
    @BindView(R.id.psw_new_confirm)          ClearEditText cetConfirm;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module that holds this view; inject then fills mPresenter,
        // so the presenter exists only after this runs.
        DaggerChangePasswordComponent
                .builder()
                .appComponent(appComponent)
                .changePasswordModule(new ChangePasswordModule(this))
                .build()
                .inject(this);
    }

    /**
     * The back arrow and the submit button share this handler and are told apart by id.
     */
    @OnClick({R.id.nav_back,R.id.add_go})
    public void click(View view){
        switch (view.getId()){
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.add_go:
                submit();
                break;
        }
    }

    /**
     * Only the first empty field is handled: if it already has focus an error appears, otherwise
     * focus just moves to it. For example, with the old password empty and focus in the new one,
     * the first tap focuses the old field and a second tap shows the alert.
     */
    private void submit() {
        String oldpwd=cetOld.getText().toString();
        String newpwd=cetNew.getText().toString();
        String newpwd2=cetConfirm.getText().toString();

        if(TextUtils.isEmpty(oldpwd)){
            if(cetOld.hasFocus()){
                UiUtils.alertShowError(this, "请输入旧密码！");
            }else{
                // Made focusable first, since requestFocus has no effect on a view that is not
                // focusable.
                cetOld.setFocusable(true);
                cetOld.requestFocus();
            }
        }else if(TextUtils.isEmpty(newpwd)){

            if(cetNew.hasFocus()){
                UiUtils.alertShowError(this, "请输入新密码！");
            }else {
                cetNew.setFocusable(true);
                cetNew.requestFocus();
            }
        }else if(TextUtils.isEmpty(newpwd2)){
            if(cetConfirm.hasFocus()){
                UiUtils.alertShowError(this, "请再次输入新密码！");
            }else {
                cetConfirm.setFocusable(true);
                cetConfirm.requestFocus();
            }
        }else {
            // Both new entries go to the presenter as typed, together with the current user's
            // token.
            mPresenter.ChangePWD(UserManage.getInstance().getUser().getToken(),oldpwd,newpwd,newpwd2);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets both the on-screen nav title and the activity title.
        tvTiltle.setText("修改密码");

        setTitle("修改密码");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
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
    public void ChangePWDResult(String code, String message) {
        // TextUtils.equals returns false for a null code, so only the exact string "0" counts as
        // success; null or "1" falls to the error branch.
        if(TextUtils.equals(code,"0")){
            // The listener reads the dialog field, which is assigned before any tap can run it;
            // null is passed as the second listener.
            dialog= DialogUtil.showCommonConfirm(this, "修改成功，请重新登录！", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    killMyself();
                }
            },null);

            dialog.show();

        }else{
            UiUtils.alertShowError(this, message);
        }
    }
}
