/*
 * Runs member sign-up: one click handler sends taps to helpers that request an SMS code, check the
 * form and call the presenter. Results come back through the RenderCodeResult and
 * RenderRegisterResult callbacks. A 60-second TimeCount shares the get-code button with those
 * callbacks: it disables the button while the code is pending and re-enables it when it finishes
 * or the request fails. Agreement is only checked by returning RESULT_OK from
 * RegisterAgreeActivity. A successful register shows a dialog that opens ReviewActivity with the
 * decoded shop id.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerRegisterComponent;
import com.zc.clb.di.module.RegisterModule;
import com.zc.clb.mvp.contract.RegisterContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.Shop;
import com.zc.clb.mvp.presenter.RegisterPresenter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.PatternUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.UiUtils;

/**
 * 会员注册
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    /**
     * Request code for RegisterAgreeActivity; onActivityResult only reacts to this value.
     */
    private static final int REQUEST_CODE = 1;

    @BindView(R.id.register_phone)
    ClearEditText etPhone;

    @BindView(R.id.register_psw)
    ClearEditText etPSW;

    @BindView(R.id.register_psw_confirm)
    ClearEditText etPSWConfirm;

    @BindView(R.id.register_shop_name)
    ClearEditText etShopName;

    @BindView(R.id.register_code)
    ClearEditText etCode;

    @BindView(R.id.register_register_code)
    ClearEditText etRegisterCode;

    @BindView(R.id.register_login)
    TextView tvLogin;

    @BindView(R.id.register_agree)
    CheckBox cbAgree;

    @BindView(R.id.nav_back)
    ImageView tvBack;

    @BindView(R.id.nav_title)
    TextView tvTitle;

    @BindView(R.id.register_get_code)
    Button btnGetCode;

    /**
     * Assigned in showDialog before either button can be pressed, so the click listeners can
     * dismiss it through this field.
     */
    private Dialog dialog = null;
    private RxPermissions mRxPermissions;

    private String mCode = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Created here so getRxPermissions can hand the same instance out after injection.
        mRxPermissions = new RxPermissions(this);
        DaggerRegisterComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String html = "已是会员？点击<font color='#d0021b'>登陆</font>";
        TextViewUtil.fromHtml(html, tvLogin);

        tvTitle.setText("会员注册");
        setTitle("会员注册");
    }

    @OnClick({R.id.register_get_code, R.id.register_go, R.id.nav_back, R.id.register_login, R.id.register_agree})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.register_get_code:
                getCode();
                break;
            case R.id.register_login:
                killMyself();
                break;
            // A CheckBox toggles itself on click, so the state is flipped back below; it becomes
            // checked only when the agreement screen returns RESULT_OK.
            case R.id.register_agree:
                Intent intent = new Intent(this, RegisterAgreeActivity.class);
                startActivityForResult(intent, REQUEST_CODE);

                CheckBox checkBox = (CheckBox) view;
                checkBox.setChecked(!checkBox.isChecked());
                break;
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.register_go:
                register();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    cbAgree.setChecked(true);
                }
                break;
        }
    }

    /**
     * Counts down 60000 ms in 1000 ms ticks; onTick shows whole seconds left, e.g. 59999 ms
     * becomes "59秒".
     */
    private TimeCount timeCount = new TimeCount(60000, 1000);

    /**
     * Validates the phone and then starts the countdown before the request, so repeat taps are
     * blocked at once; RenderCodeResult undoes this on failure.
     */
    private void getCode() {
        String phone = etPhone.getText().toString().trim();
        // An empty, unfocused field only gets focus, with no message; the error shows on the next
        // tap while it has focus. register() uses the same pattern for every field.
        if (TextUtils.isEmpty(phone)) {
            if (etPhone.hasFocus()) {
                UiUtils.alertShowError(RegisterActivity.this, "请输入手机号");
            } else {
                etPhone.setFocusable(true);
                etPhone.requestFocus();
            }
            return;
        }
        if (!PatternUtils.isMobileNO(phone)) {
            UiUtils.alertShowError(RegisterActivity.this, "请输入正确的手机号");
            return;
        }
        timeCount.start();
        btnGetCode.setEnabled(false);
        // "1" is passed as the code type for the registration SMS request.
        mPresenter.getCode(phone, "1");//获取注册验证码
    }

    /**
     * Checks in a fixed order and stops at the first problem: agreement, phone, SMS code,
     * password, confirmation, match, then shop name.
     */
    private void register() {
        final boolean checked = cbAgree.isChecked();
        if (!checked) {
            UiUtils.alertShowError(RegisterActivity.this, "请同意《服务使用协议》");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            if (etPhone.hasFocus()) {
                UiUtils.alertShowError(RegisterActivity.this, "请输入手机号");
            } else {
                etPhone.setFocusable(true);
                etPhone.requestFocus();
            }
            return;
        }
        if (!PatternUtils.isMobileNO(phone)) {
            UiUtils.alertShowError(RegisterActivity.this, "请输入正确的手机号");
            return;
        }
        String code = etCode.getText().toString().trim();
        if(TextUtils.isEmpty(code)) {
            if (etCode.hasFocus()) {
                UiUtils.alertShowError(RegisterActivity.this, "请输入验证码");
            } else {
                etCode.setFocusable(true);
                etCode.requestFocus();
            }
            return;
        }
        final String password = etPSW.getText().toString().trim();//密码
        String confirmPassword = etPSWConfirm.getText().toString().trim();//确认密码
        if (TextUtils.isEmpty(password)) {
            if (etPSW.hasFocus()) {
                UiUtils.alertShowError(RegisterActivity.this, "请输入密码");
            } else {
                etPSW.setFocusable(true);
                etPSW.requestFocus();
            }
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            if (etPSWConfirm.hasFocus()) {
                UiUtils.alertShowError(RegisterActivity.this, "请输入确认密码");
            } else {
                etPSWConfirm.setFocusable(true);
                etPSWConfirm.requestFocus();
            }
            return;
        }
        // A mismatch always moves focus to the confirmation field, unlike the empty checks, which
        // report an error only when the field already has focus.
        if (!TextUtils.equals(password, confirmPassword)) {
            UiUtils.alertShowError(RegisterActivity.this, "两次输入密码不一致，请重新输入");
            etPSWConfirm.setFocusable(true);
            etPSWConfirm.requestFocus();
            return;
        }
        final String shopName = etShopName.getText().toString().trim();//店铺名称
        if (TextUtils.isEmpty(shopName)) {
            if (etShopName.hasFocus()) {
                UiUtils.alertShowError(RegisterActivity.this, "请输入店铺名称");
            } else {
                etShopName.setFocusable(true);
                etShopName.requestFocus();
            }
            return;
        }
        // The register code is optional and is sent untrimmed; it may be empty.
        String registerCode = etRegisterCode.getText().toString();
        mPresenter.register(phone, password, confirmPassword, shopName, code, registerCode);
    }


    public void showLoading() {

    }


    public void hideLoading() {

    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Skips the alert once the activity is finishing, for example after killMyself in the
        // success dialog.
        if (!isFinishing()) {
            UiUtils.alertShowError(RegisterActivity.this, message);
        }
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
        // Stops the timer so onTick and onFinish do not run against a destroyed activity's button.
        timeCount.cancel();
        super.onDestroy();
    }


    /**
     * The Result value "0" means success. Data, when present, is Base64 that decodes to the shop
     * id using the platform default charset; otherwise the id stays empty.
     */
    @Override
    public void RenderRegisterResult(ReceiveData.BaseResponse response) {
        String Result = response.Result;
        String Message = response.Message;
        String shopId = "";
        if(!TextUtils.isEmpty(response.Data)) {
            shopId = new String(Base64.decode(response.Data, Base64.DEFAULT));
        }
        if(TextUtils.equals("0", Result)) {
            showDialog("注册成功，提交资料完成审核", shopId);
        } else {
            showMessage(Message);
        }
    }

    /**
     * The first button ("提交资料") needs a non-empty shopId: it passes a Shop with that id and the
     * current shop-name text under the "shop" extra, then closes this screen. The second button
     * asks the presenter to call a fixed number.
     */
    private void showDialog(String content, final String shopId) {
        dialog = DialogUtil.showCommonConfirm(this, content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(!TextUtils.isEmpty(shopId)) {
                    Intent intent = new Intent(RegisterActivity.this, ReviewActivity.class);
                    Bundle bundle = new Bundle();
                    Shop shop = new Shop();
                    shop.shopid = shopId;
                    shop.shopname = etShopName.getText().toString();
                    bundle.putSerializable("shop", shop);
                    intent.putExtras(bundle);
                    launchActivity(intent);
                    killMyself();
                } else {
                    Toast.makeText(RegisterActivity.this, "店铺ID为空", Toast.LENGTH_SHORT).show();
                }
            }
        }, "提交资料", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mPresenter.callPhone("01000000000");
            }
        }, "联系客服");
        dialog.show();
    }

    @Override
    public void RenderCodeResult(String Result, String Data) {
        // On success the countdown keeps running; on failure it is cancelled and the button is
        // enabled again right away.
        if(TextUtils.equals(Result, "0")) {//获取成功
            mCode = Result;
            UiUtils.alertShowSuccess(RegisterActivity.this, "发送成功，请留意短信！", null);
        }else{
            //失败
            UiUtils.alertShowError(RegisterActivity.this, "获取验证码失败，请重试！");
            timeCount.cancel();
            resetCode();
        }
    }

    /**
     * Null check because the timer can call this when the button binding is gone.
     */
    private void resetCode(){
        if(btnGetCode != null) {
            btnGetCode.setText("重新获取");
            btnGetCode.setClickable(true);
            btnGetCode.setEnabled(true);
        }
    }

    /**
     * Receives the number to dial, builds a tel: URI and starts an ACTION_CALL intent.
     */
    @Override
    public void onRequestPermissionSuccess(String title) {
        LogUtils.d("电话：" + title);
        Uri uri = Uri.parse(String.format("tel:%s", title));
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        launchActivity(intent);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            resetCode();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Also reapplies setClickable(false) on each tick while the button shows the remaining
            // seconds.
            if(btnGetCode != null) {
                btnGetCode.setClickable(false);
                btnGetCode.setText(millisUntilFinished / 1000 + "秒");
            }
        }
    }
}
