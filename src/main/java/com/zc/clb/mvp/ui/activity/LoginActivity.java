/*
 * Drives the login screen: it reads the phone and password fields, sends them with a device
 * identifier to the presenter, and reacts to the outcome. gotoMain handles the returned entity,
 * opening the main tabs when a token is present. showConfirm opens a verification-code dialog
 * whose confirm repeats the same login with the entered code. Server messages also arrive as local
 * broadcasts carrying a response; doMessage turns their result codes into dialogs that call a
 * support number or open ReviewActivity with a decoded Shop. The receiver is registered in
 * initData and removed in onDestroy.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerLoginComponent;
import com.zc.clb.di.module.LoginModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.LoginContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.LoginEntity;
import com.zc.clb.mvp.model.entity.LoginUser;
import com.zc.clb.mvp.model.entity.Shop;
import com.zc.clb.mvp.presenter.LoginPresenter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.DeviceUuidFactory;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

import rx.functions.Action1;

/**
 * Implements LoginContract.View, so the presenter calls back into gotoMain, showConfirm,
 * RenderCodeResult and onRequestPermissionSuccess.
 */
public class LoginActivity extends BaseLoadActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.login_phone)
    ClearEditText edPhone;

    @BindView(R.id.login_password)
    ClearEditText edPassword;
    /**
     * Shared by both showDialog overloads; their click listeners read this field, so they always
     * dismiss the most recently created dialog.
     */
    private Dialog dialog;

    /**
     * Created in initData; its device UUID is sent with every login call, both from the submit
     * button and from the verification dialog.
     */
    DeviceUuidFactory factory = null;
    /**
     * Verification-code dialog built in showConfirm; gotoMain dismisses it once a login result
     * comes back.
     */
    private Dialog mDialog;
    /**
     * Countdown handed over by the dialog when a code is requested; RenderCodeResult stops it if
     * sending fails.
     */
    private DialogUtil.TimeCount timeCount;


    private RxPermissions mRxPermissions;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Created here, before injection, so it is already set when getRxPermissions is called.
        mRxPermissions = new RxPermissions(this);
        DaggerLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        factory = new DeviceUuidFactory(this);
        setTitle("登陆");
        findViewById(R.id.nav_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                killMyself();
            }
        });
        // 登陆
        RxView.clicks(findViewById(R.id.login_submit))
                .throttleFirst((2), java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        // The throttleFirst above passes one tap and drops further taps for 2
                        // seconds, so rapid taps send at most one login per window.
                        String phone = edPhone.getText().toString();
                        String psw = edPassword.getText().toString();
                        // The phone is checked before the password, so with both fields empty only
                        // the account prompt is shown.
                        if (TextUtils.isEmpty(phone))
                        {
                            UiUtils.alertShowError(LoginActivity.this, "请输入账号");
                        }
                        else if (TextUtils.isEmpty(psw))
                        {
                            UiUtils.alertShowError(LoginActivity.this, "请输入密码");
                        }
                        else
                        {
                            // The empty fourth argument is the verification code; a first attempt
                            // sends none, and showConfirm repeats the call with one.
                            mPresenter.login(phone, psw, factory.getDeviceUuid().toString(),"", "login");
                        }

                    }
                });
        // 忘记密码
        RxView.clicks(findViewById(R.id.login_forget_password))
                .throttleFirst((2), java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        launchActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
                    }
                });
        // 注册
        RxView.clicks(findViewById(R.id.login_registered))
                .throttleFirst((2), java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        launchActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                    }
                });
        // Registered only after the click handlers are set; onDestroy unregisters it.
        registerBroadcast();
    }

    private BroadcastReceiver receiver;

    private void registerBroadcast()
    {
        receiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // Only this action is handled; the filter below admits no other action, and the
                // check guards the cast that follows.
                if (TextUtils.equals("show_message_to_user", intent.getAction()))
                {
                    // The extra must hold a serialized ReceiveData.BaseResponse; doMessage reads
                    // its fields without a null check.
                    ReceiveData.BaseResponse response = (ReceiveData.BaseResponse) intent.getSerializableExtra("response");
                    doMessage(response);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("show_message_to_user");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Runs on every resume, so returning from registration or password reset refills the
        // fields from the stored user. Empty values leave the current text unchanged.
        LoginUser loginUser = UserManage.getInstance().getUser();
        if (loginUser != null)
        {
            if (!TextUtils.isEmpty(loginUser.phone))
            {
                edPhone.setText(loginUser.phone);
            }
            if (!TextUtils.isEmpty(loginUser.password))
            {
                edPassword.setText(loginUser.password);
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The null check and the reset below make a second call skip unregistering.
        if (receiver != null)
        {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private void doMessage(ReceiveData.BaseResponse response)
    {
        final String result = response.Result;
        final String message = response.Message;
        Shop shop = null;
        // Shop is filled only when Data is non-empty: Data is Base64 text that decodes to JSON,
        // which Gson maps onto Shop. Otherwise shop stays null, and the review dialog handles that
        // case.
        if (!TextUtils.isEmpty(response.Data))
        {
            Gson gson = new Gson();
            String json = new String(Base64.decode(response.Data, Base64.DEFAULT));
            shop = gson.fromJson(json, new TypeToken<Shop>()
            {
            }.getType());
        }
        // The result code picks the dialog: "80016" shows the locked-account prompt without a
        // shop, while "80017" and "80018" pass the decoded shop along. For example, result "80018"
        // with Data set opens the rejected-review dialog, whose first button leads to
        // ReviewActivity.
        if (TextUtils.equals(result, "80016"))
        {
            showDialog("该账号已被锁定，是否马上联系");
        }
        else if (TextUtils.equals(result, "80017"))
        {
            showDialog("您的店铺未审核，请完善资料", shop);
        }
        else if (TextUtils.equals(result, "80018"))
        {
            showDialog("您的店铺审核未通过，请完善资料", shop);
        }
        else
        {
            // Any other code just shows the server's message as an error alert.
            showMessage(message);
        }
    }

    private void showDialog(String message)
    {
        dialog = DialogUtil.showCommonConfirm(this, message, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog is dismissed before the presenter places the call, so it is not left
                // open behind the dialer.
                dialog.dismiss();
                mPresenter.callPhone("02100000000");
            }
        }, "马上联系", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        }, "暂不");
        dialog.show();
    }

    private void showDialog(String message, final Shop shop)
    {
        dialog = DialogUtil.showCommonConfirm(this, message, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                // The shop is null when the broadcast had no Data; then only a toast is shown and
                // ReviewActivity is not started.
                if (shop != null)
                {
                    Intent intent = new Intent(LoginActivity.this, ReviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shop", shop);
                    intent.putExtras(bundle);
                    launchActivity(intent);
                }
                else
                {
                    Toast.makeText(LoginActivity.this, "店铺ID为空", Toast.LENGTH_SHORT).show();
                }
            }
        }, "提交资料", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                mPresenter.callPhone("02100000000");
            }
        }, "联系客服");
        dialog.show();
    }

    @Override
    public void showMessage(@NonNull String message)
    {
        Preconditions.checkNotNull(message);
        // Skipped while the activity is finishing, because an alert needs a live window.
        if (!isFinishing())
        {
            UiUtils.alertShowError(this, message);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent)
    {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself()
    {
        finish();
    }

    @Override
    public void gotoMain(LoginEntity loginEntity)
    {

        // Dismissed whatever the outcome, so a failed verified login also closes the code dialog.
        if (mDialog != null)
        {
            mDialog.dismiss();
        }
        // Success needs a non-empty token; the main screen is opened before this activity
        // finishes, so Back does not return to login.
        if (loginEntity != null && loginEntity.loginUser != null && !TextUtils.isEmpty(loginEntity.loginUser.token))
        {
            UiUtils.startActivity(TabMainActivity.class);
            killMyself();
        }
        else
        {
            // Error codes that start with "8" get no generic alert here. A null entity or an empty
            // code also shows nothing.
            if (loginEntity != null && !TextUtils.isEmpty(loginEntity.errorCode) && !loginEntity.errorCode.startsWith("8"))
            {
                UiUtils.alertShowCommon(this, "登陆失败");
            }
        }
    }

    @Override
    public void showConfirm(LoginUser loginUser)
    {
        // Read once, when the dialog opens; the confirm callback reuses these values even if the
        // fields change later.
        final String phone = edPhone.getText().toString();
        final String psw = edPassword.getText().toString();
        mDialog = DialogUtil.showConfirm(LoginActivity.this, phone, new DialogUtil.ConfirmDialogListener()
        {
            @Override
            public void ok(String code)
            {
                // Same login as the submit button, except that the entered code is sent as the
                // fourth argument.
                mPresenter.login(phone, psw, factory.getDeviceUuid().toString(), code,"login");
            }

            @Override
            public void getCode(DialogUtil.TimeCount mTimeCount, String mPhone)
            {
                // kept so a failed send can reset the countdown
                timeCount = mTimeCount;
                mPresenter.getCode(mPhone, "1");
            }
        }, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    @Override
    public void onRequestPermissionSuccess(String phone)
    {
        LogUtils.d("电话："+phone);
        // Builds a tel: URI; ACTION_CALL dials directly and needs the CALL_PHONE permission,
        // unlike ACTION_DIAL.
        Uri uri = Uri.parse(String.format("tel:%s", phone));
        Intent it = new Intent(Intent.ACTION_CALL, uri);
        launchActivity(it);
    }

    @Override
    public void RenderCodeResult(String code,String msg)
    {
        // Only the code "0" counts as sent; any other value reports a failure.
        if (TextUtils.equals(code, "0"))
        {
            UiUtils.alertShowSuccess(this,"发送成功，请留意短信！",null);
        }
        else
        {
            UiUtils.alertShowError(this,"获取验证码失败，请重试！");
            if (timeCount != null)
            {
                // Resets the code button and stops the countdown, so the user can request a new
                // code at once.
                timeCount.resetCode();
                timeCount.cancel();
            }
        }
    }


    @Override
    public RxPermissions getRxPermissions()
    {
        // Returns the instance created in setupActivityComponent.
        return mRxPermissions;
    }

}
