/*
 * Screen for adding one reminder: the user picks a reminder type from a list, a time from a
 * picker, and enters a contact name, a phone number and a remark. submit() checks the fields in a
 * fixed order and stops at the first problem. When all checks pass, it hands the values with the
 * current user's token to AddMessagePresenter. The presenter reports back through
 * renderAddMessageResult, which either confirms and closes with RESULT_OK or shows an error and
 * keeps the form open for another try.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.app.Constants;
import com.zc.clb.di.component.DaggerAddMessageComponent;
import com.zc.clb.di.module.AddMessageModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.AddMessageContract;
import com.zc.clb.mvp.presenter.AddMessagePresenter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.PatternUtils;
import com.zc.clb.utils.TimeUtils;
import com.zc.clb.utils.UiUtils;

public class AddMessageActivity extends BaseActivity<AddMessagePresenter> implements AddMessageContract.View {
    @BindView(R.id.nav_title)
    TextView tvTitle;
    @BindView(R.id.add_message_type)
    TextView tvType;
    @BindView(R.id.search_start_time)
    TextView tvStartTime;
    @BindView(R.id.add_message_user)
    ClearEditText cetUser;
    @BindView(R.id.add_message_phone)
    ClearEditText cetPhone;
    @BindView(R.id.add_message_remark)
    ClearEditText cetRemark;

    /**
     * Tag id sent with the request; the type picker replaces it, and initData resets it to 9
     * together with the default label, so label and id stay matched.
     */
    private int mTagId = 9;
    private Dialog dialog;

    /**
     * Single handler for the four bound views, routed by view id; ids not listed here never reach
     * it.
     */
    @OnClick({R.id.search_start_time, R.id.add_message_type_layout, R.id.add_go, R.id.nav_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.search_start_time:
                TimeUtils.showTime(this, tvStartTime, "选择预约时间");
                break;
            case R.id.add_message_type_layout:
                alertShow();
                break;
            case R.id.add_go:
                submit();
                break;
        }
    }

    /**
     * 选择提醒类型
     */
    private void alertShow() {
        // Constants.tagName supplies the choices and the tapped position indexes both tagName and
        // tagId, so the two arrays must stay aligned position by position; only tagId's length is
        // checked.
        AlertView alertView = new AlertView(null, null, null, null,
                Constants.tagName,
                this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                //点击之后的逻辑
                if (position < Constants.tagId.length) {
                    mTagId = Constants.tagId[position];
                    tvType.setText(Constants.tagName[position]);
                }
            }
        });
        alertView.setCancelable(true);
        alertView.show();
    }

    /**
     * Checks run in order: time, contact, phone present, phone format; each failure returns before
     * the request is sent. An empty contact or phone field takes two presses to report: the first
     * press only moves focus there, and the second press, now with focus, shows the error.
     */
    private void submit() {
        String sTime = tvStartTime.getText().toString();
        String user = cetUser.getText().toString();
        String phone = cetPhone.getText().toString();

        // An empty time reopens the picker instead of showing an error, so the user fills it in
        // directly.
        if (TextUtils.isEmpty(sTime)) {
            TimeUtils.showTime(this, tvStartTime, "选择寄养时间");
            return;
        }
        if (TextUtils.isEmpty(user)) {
            if (cetUser.hasFocus()) {
                UiUtils.alertShowError(this,"请输入联系人");
                return;
            } else {
                cetUser.setFocusable(true);
                cetUser.requestFocus();
                return;
            }
        }

        if (TextUtils.isEmpty(phone)) {
            if (cetPhone.hasFocus()) {
                UiUtils.alertShowError(this,"请输入手机号");
                return;
            } else {
                cetPhone.setFocusable(true);
                cetPhone.requestFocus();
                return;
            }
        }

        // Runs only once the phone is non-empty, so an empty field gets the "enter phone" prompt
        // rather than the format error.
        if (!PatternUtils.isMobileNO(phone)) {
            UiUtils.alertShowError(this,"请输入正确的手机号");
            return;
        }

        // Argument order is token, tag id, time, phone, remark, contact; the remark is optional
        // and may be sent empty.
        mPresenter.AddMessage(UserManage.getInstance().getUser().getToken(),
                mTagId,
                sTime,
                phone,
                cetRemark.getText().toString(),
                user);
    }


    /**
     * Builds the Dagger component with this activity as the contract view and injects the
     * presenter into mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddMessageComponent
                .builder()
                .appComponent(appComponent)
                .addMessageModule(new AddMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_message;
    }

    /**
     * Runs after the views are bound, so tvTitle and tvType can be set here.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("新增提醒");
        setTitle("新增提醒");
        tvType.setText("疫苗");
        mTagId = 9;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Preconditions rejects a null message before it reaches the snackbar.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    /**
     * Intent must be non-null; starting it is delegated to UiUtils.
     */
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
     * Returns RESULT_OK with an empty intent to the activity that started this screen, then closes
     * it.
     */
    private void finishResultOK() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * On success the screen stays until the confirm button is tapped; on failure only an error
     * alert appears and the form keeps its input.
     */
    @Override
    public void renderAddMessageResult(Boolean isSuccess) {
        if(isSuccess){
            // The listener reads the dialog field when tapped, which is after this assignment, so
            // dismiss() acts on this same dialog.
            dialog = DialogUtil.showCommonConfirm(this, "新增成功！", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finishResultOK();
                }
            }, null);
            dialog.show();
        }else {
            UiUtils.alertShowError(this, "新增失败，请重试！");
        }
    }
}
