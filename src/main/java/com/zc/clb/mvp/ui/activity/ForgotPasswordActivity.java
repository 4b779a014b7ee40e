/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, then submits phone,
 * code and new password. getCode validates the phone, starts a 60-second countdown that locks the
 * send button, then asks the presenter. RenderCodeResult either confirms the send or stops the
 * countdown and unlocks the button. submit checks the fields in order before calling ModifyPWD,
 * and RenderModifyResult shows a confirm dialog that closes the screen on code "0". TimeCount and
 * resetCode both change btnGetCode, and onDestroy cancels the timer.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerForgotPasswordComponent;
import com.zc.clb.di.module.ForgotPasswordModule;
import com.zc.clb.mvp.contract.ForgotPasswordContract;
import com.zc.clb.mvp.presenter.ForgotPasswordPresenter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.PatternUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.UiUtils;

public class ForgotPasswordActivity extends BaseActivity<ForgotPasswordPresenter> implements ForgotPasswordContract.View {

    @BindView(R.id.forgot_password_phone)
    ClearEditText etPhone;
    @BindView(R.id.forgot_password_code)
    ClearEditText etCode;
    @BindView(R.id.forgot_password_psw)
    ClearEditText etPSW;
    @BindView(R.id.forgot_password_get_code)
    TextView btnGetCode;
    @BindView(R.id.forgot_password_login)
    TextView tvForgot;

    @BindView(R.id.nav_back)
    ImageView imageView;
    @BindView(R.id.nav_title)
    TextView textView;

    private Dialog dialog = null;

    private String mCode = "";

    /**
     * Counts down 60000 ms in 1000 ms ticks; this one instance is restarted on every code request.
     */
    private ForgotPasswordActivity.TimeCount timeCount = new ForgotPasswordActivity.TimeCount(60000, 1000);// 构造CountDownTimer对象

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerForgotPasswordComponent
                .builder()
                .appComponent(appComponent)
                .forgotPasswordModule(new ForgotPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textView.setText("找回密码");
        setTitle("找回密码");
        String  s="不用找回？点击<font color='#d0021b'>登陆</font>";
        // The string holds HTML markup, so TextViewUtil.fromHtml renders the colored part instead
        // of showing raw tags.
        TextViewUtil.fromHtml(s,tvForgot);
        // The back arrow is also listed in click(); both paths end in finish().
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick({R.id.forgot_password_get_code, R.id.nav_back, R.id.forgot_password_login, R.id.forgot_password_go})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.forgot_password_get_code:
                getCode();
                break;
            case R.id.forgot_password_go:
                submit();
                break;
            case R.id.forgot_password_login:
                // Opens the login screen and then closes this one.
                startActivity(new Intent(ForgotPasswordActivity.this,LoginActivity.class));
                killMyself();
                break;
            case R.id.nav_back:
                killMyself();
                break;
        }
    }


    private void getCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            // An empty, unfocused phone field only gets focus; the error shows only if the field
            // is already focused.
            if(etPhone.hasFocus()){
                UiUtils.alertShowError(this,"请输入手机号");
            }else{
                etPhone.setFocusable(true);//获取焦点
                etPhone.requestFocus();
            }
        } else if (!PatternUtils.isMobileNO(phone)) {
            UiUtils.alertShowError(this,"请输入正确的手机号");
        } else {
            // The timer starts before the request, so the button is locked at once and cannot fire
            // a second request.
            timeCount.start();
            btnGetCode.setEnabled(false);
            mPresenter.getCode(phone,"1");
        }
    }


    /**
     * Checks phone presence, phone format, code and new password in that order and stops at the
     * first failure; the code is sent as typed and is not compared with mCode here.
     */
    private void submit() {
        // validate
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            if(etPhone.hasFocus()){
                UiUtils.alertShowError(this,"请输入手机号");
            }else{
                etPhone.setFocusable(true);//获取焦点
                etPhone.requestFocus();
            }
            return;
        }
        if (!PatternUtils.isMobileNO(phone)) {
            UiUtils.alertShowError(this,"请输入正确的手机号");
            return;
        }
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            if(etCode.hasFocus()){
                UiUtils.alertShowError(this,"请输入验证码");
            }else{
                etCode.setFocusable(true);//获取焦点
                etCode.requestFocus();
            }
            return;
        }
        String password = etPSW.getText().toString();
        if (TextUtils.isEmpty(password)) {
            if(etPSW.hasFocus()){
                UiUtils.alertShowError(this,"请输入新密码");
            }else{
                etPSW.setFocusable(true);//获取焦点
                etPSW.requestFocus();
            }
            return;
        }

        // Argument order is phone, new password, then SMS code.
        mPresenter.ModifyPWD(phone,password,code);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    protected void onDestroy() {
        // Cancelling here keeps onTick and onFinish from updating the button after the screen is
        // gone.
        timeCount.cancel();
        super.onDestroy();
    }

    @Override
    public void RenderModifyResult(String code, String message) {
        // Only code "0" counts as success; TextUtils.equals also takes a null code and treats it
        // as a failure.
        if(TextUtils.equals(code,"0")){
            // The dialog field is assigned before the button can be pressed, so the listener can
            // dismiss it and then close the screen.
            dialog = DialogUtil.showCommonConfirm(this, "修改成功，请重新登录！", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    killMyself();
                }
            }, null);
            dialog.show();
        } else {
            UiUtils.alertShowError(this,message);
        }
    }

    @Override
    public void RenderCodeResult(String code, String msg) {
        if (TextUtils.equals(code,"0")){
            // mCode receives the response code ("0"), not the SMS code itself.
            mCode = code;
            UiUtils.alertShowSuccess(this, "发送成功，请留意短信！", null);
        } else {
            UiUtils.alertShowError(this,"获取验证码失败，请重试！");
            // On failure the countdown stops and the button is restored at once, without waiting
            // 60 seconds.
            timeCount.cancel();
            resetCode();
        }
    }

    /**
     * Countdown that shows the remaining seconds on btnGetCode and unlocks it when finished.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            resetCode();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (null != btnGetCode) {
                btnGetCode.setClickable(false);
                // Whole seconds by integer division, e.g. 45300 ms left shows "45秒".
                btnGetCode.setText(millisUntilFinished / 1000 + "秒");
            }
        }
    }

    /**
     * Restores both clickable (turned off in onTick) and enabled (turned off in getCode), since
     * either alone leaves the button locked.
     */
    private void resetCode() {
        if (null != btnGetCode) {
            btnGetCode.setText("重新获取");
            btnGetCode.setClickable(true);
            btnGetCode.setEnabled(true);
        }
    }
}
