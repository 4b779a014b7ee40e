/*
 * Lets a user create a new service or edit an existing one. initData reads an optional service and
 * the list of service types from the launching Intent. When that service has an id, it asks the
 * presenter for the stored details, and getServiceResult fills the form with them. The click
 * handler routes the type picker, the barcode request and the submit button; addService checks the
 * fields in a fixed order and then calls either editService or addService on the presenter. The
 * presenter answers through the result callbacks, and a successful save shows an alert whose
 * dismissal returns RESULT_OK to the caller.
 */
package com.zc.clb.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerServiceComponent;
import com.zc.clb.di.module.ServiceModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.ServiceContract;
import com.zc.clb.mvp.model.entity.Service;
import com.zc.clb.mvp.model.entity.ServiceType;
import com.zc.clb.mvp.presenter.ServicePresenter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.CHToPyUtil;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;

public class ServiceActivity extends BaseLoadActivity<ServicePresenter> implements ServiceContract.View {

    @BindView(R.id.nav_title)
    TextView tvTitle;
    @BindView(R.id.service_type)
    TextView tvType;
    @BindView(R.id.service_txm)
    ClearEditText cetTXM;
    @BindView(R.id.service_txm_get)
    TextView tvTXMGet;
    @BindView(R.id.service_name)
    ClearEditText cetName;
    @BindView(R.id.service_name_py)
    ClearEditText cetNamePY;
    @BindView(R.id.service_price)
    ClearEditText cetPrice;
    @BindView(R.id.service_member_price)
    ClearEditText cetMemberPrice;
    @BindView(R.id.service_dz)
    ToggleButton toggleButton;
    @BindView(R.id.add_go)
    Button btnGo;

    /**
     * Service passed in by the launching Intent; a non-empty id switches the screen into edit mode
     * and makes addService call editService instead of addService.
     */
    private Service mService;
    /**
     * Type choices shown by ShowServiceTypes; initData pads the list with a blank entry at each
     * end when it holds fewer than four items.
     */
    private ArrayList<ServiceType> mServiceTypes;
    /**
     * Id of the chosen type, set by the picker or by getServiceResult; while it is empty,
     * addService opens the picker instead of submitting.
     */
    private String serviceTypeId;
    /**
     * Held as a field so the picker's item listener can dismiss the dialog it belongs to.
     */
    private AlertView alertView;

    /**
     * Builds the Dagger component with this activity as the view for ServiceModule and injects
     * mPresenter, which every later presenter call relies on.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerServiceComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service;
    }

    /**
     * Single handler for the four bound clickable views; the barcode request's answer comes back
     * through getBarCodeResult.
     */
    @OnClick({R.id.service_type, R.id.service_txm_get, R.id.add_go, R.id.nav_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.service_type:
                ShowServiceTypes();
                break;
            case R.id.service_txm_get:
                mPresenter.getBarCode(UserManage.getInstance().getUser().getToken());
                break;
            case R.id.add_go:
                addService();
                break;
        }

    }

    /**
     * Checks inputs in a fixed order (type, name, price, member price) and stops at the first gap;
     * the barcode and pinyin fields may be left empty. For an empty field, the first press only
     * moves focus to it, and a second press while it has focus shows an error alert. For example,
     * with the name empty and focus elsewhere, one tap focuses the name field and the next tap
     * reports the missing name.
     */
    private void addService() {
        String name = cetName.getText().toString();
        String txm = cetTXM.getText().toString();
        String price = cetPrice.getText().toString();
        String member_price = cetMemberPrice.getText().toString();
        String namePY = cetNamePY.getText().toString();
        //类型数据没数据
        if (TextUtils.isEmpty(serviceTypeId)) {
            ShowServiceTypes();
        } else if (TextUtils.isEmpty(name)) {
            if (cetName.hasFocus()) {
                UiUtils.alertShowError(this, "请输入服务名称");
            } else {
                cetName.setFocusable(true);
                cetName.requestFocus();
            }
        } else if (TextUtils.isEmpty(price)) {
            if (cetPrice.hasFocus()) {
                UiUtils.alertShowError(this, "请输入售价");
            } else {
                cetPrice.setFocusable(true);
                cetPrice.requestFocus();
            }
        } else if (TextUtils.isEmpty(member_price)) {
            if (cetMemberPrice.hasFocus()) {
                UiUtils.alertShowError(this, "请输入会员价");
            } else {
                cetMemberPrice.setFocusable(true);
                cetMemberPrice.requestFocus();
            }
        } else {
            // The discount flag is sent as a string and derived only from the toggle.
            String dz = "0";
            //打折 1打折 0不打折
            if (toggleButton.isChecked()) {
                dz = "1";
            }
            // Editing needs an id. The edit call passes the pinyin right after the name, while the
            // add call passes it after the member price, so keep each argument order matched to
            // its presenter method.
            if (mService != null && !TextUtils.isEmpty(mService.id)) {
                mPresenter.editService(UserManage.getInstance().getUser().getToken(), mService.id, name, namePY, serviceTypeId, txm, price, member_price, dz);
            } else {
                mPresenter.addService(UserManage.getInstance().getUser().getToken(), name, serviceTypeId, txm, price, member_price, namePY, dz);
            }
        }

    }

    /**
     * 显示所有服务类型
     */
    private void ShowServiceTypes() {
        // Does nothing when no type list is loaded. Labels come from catname in list order, so a
        // tapped position indexes straight back into mServiceTypes.
        if (mServiceTypes != null) {
            final String[] tagName = new String[mServiceTypes.size()];
            for (int i = 0; i < mServiceTypes.size(); i++) {
                tagName[i] = mServiceTypes.get(i).catname;
            }
            alertView = new AlertView(null, null, null, null, tagName, this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    alertView.dismiss();
                    // Any position at or past the list size clears the selection, so addService
                    // reopens the picker on the next submit.
                    if (position < mServiceTypes.size()) {
                        serviceTypeId = mServiceTypes.get(position).id;
                        tvType.setText(mServiceTypes.get(position).catname);
                    } else {
                        serviceTypeId = "";
                        tvType.setText("");
                    }
                }
            });
            alertView.setCancelable(true);
            alertView.show();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //汉字自动变拼音
        cetName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rewrites the pinyin field after every change to the name, so a hand edit of the
                // pinyin is lost once the name changes again.
                cetNamePY.setText(CHToPyUtil.ch2py(s.toString()));

            }
        });
        // This is also the mode switch: a service with an id here means edit mode and a request
        // for its stored details.
        mService = (Service) getIntent().getSerializableExtra("service");
        if (mService != null && !TextUtils.isEmpty(mService.id)) {
            tvTitle.setText("编辑服务");
            setTitle("编辑服务");
            btnGo.setText("确认修改");
            mPresenter.getService(UserManage.getInstance().getUser().getToken(), mService.id);
        } else {
            tvTitle.setText("新增服务");
            setTitle("新增服务");
            btnGo.setText("确认添加");
        }
        // The list is used without a null check, so the launching Intent must always carry
        // serviceTypes.
        mServiceTypes = (ArrayList<ServiceType>) getIntent().getSerializableExtra("serviceTypes");
        // 少于四个类型时首尾各补一个空类型
        if (mServiceTypes.size() < 4) {
            // For example, two types A and B become [blank, A, B, blank], four items in all; lists
            // of four or more are used as they are.
            ArrayList<ServiceType> array = new ArrayList<>();
            array.add(new ServiceType());
            for (ServiceType st : mServiceTypes) {
                array.add(st);
            }
            array.add(new ServiceType());
            mServiceTypes = array;
        }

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

    /**
     * Sends RESULT_OK with an empty Intent so the launching screen can tell that a save happened;
     * it runs only after a success alert is dismissed.
     */
    private void finishResultOK() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void addServiceResult(boolean isSuccess) {
        // A failed add does nothing here, so the activity stays open with the form intact.
        if (isSuccess) {
            UiUtils.alertShowSuccess(this, "新增成功!", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finishResultOK();
                }
            });
        }
    }

    @Override
    public void editServiceResult(boolean isSuccess) {
        if (isSuccess) {
            UiUtils.alertShowSuccess(this, "编辑成功!", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finishResultOK();
                }
            });
        }
    }

    @Override
    public void getBarCodeResult(String code) {
        // Strips every double quote from the code, so a value returned as "12345" with its quotes
        // becomes 12345.
        cetTXM.setText(code.replace("\"", ""));
    }

    @Override
    public void getServiceResult(Service service) {
        // Fills the form in edit mode. When the service carries no type name, the label is looked
        // up by id in mServiceTypes, and it falls back to an empty label.
        serviceTypeId = service.typeid;
        if (TextUtils.isEmpty(service.typename)) {
            tvType.setText(getServiceName(service.typeid));
        } else {
            tvType.setText(service.typename);
        }

        cetTXM.setText(service.barcode);
        // Setting the name fires the pinyin watcher, so the stored pinyin must be written after it
        // or the generated one would replace it.
        cetName.setText(service.name);
        cetNamePY.setText(service.pym);
        cetPrice.setText(service.sell_price);
        cetMemberPrice.setText(service.member_price);

        // Only the exact string "1" checks the toggle; null or any other value leaves it off.
        if (TextUtils.equals(service.nodaze, "1")) {
            toggleButton.setChecked(true);
        } else {
            toggleButton.setChecked(false);
        }
    }

    /**
     * Linear search by id that returns the first match's catname, or an empty string when the list
     * is null or nothing matches.
     */
    private String getServiceName(String id) {
        if (mServiceTypes != null) {
            for (ServiceType st : mServiceTypes) {
                if (TextUtils.equals(st.id, id)) {
                    return st.catname;
                }
            }
        }
        return "";
    }
}
