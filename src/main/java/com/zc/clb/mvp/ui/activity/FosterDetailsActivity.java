/*
 * Shows one foster record and drives what can be done with it: editing, settling and undoing. The
 * record arrives as the serializable "info" extra, and its id is sent to the presenter's
 * GetFosterDetail. The reply comes back through renderFosterInfoResult, which merges it into
 * fosterInfo and fills the TextViews. The finish button opens SettlementActivity and, on
 * RESULT_OK, forwards the payment choices to FinishFoster; the edit button opens
 * AddEditFosterActivity and reloads the detail on return. Undo goes through a confirm dialog to
 * UndoFoster, and the presenter's replies either update the views or close the screen.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerFosterDetailsComponent;
import com.zc.clb.di.module.FosterDetailsModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.FosterDetailsContract;
import com.zc.clb.mvp.model.entity.FosterInfo;
import com.zc.clb.mvp.presenter.FosterDetailsPresenter;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.TimeUtils;
import com.zc.clb.utils.UiUtils;

public class FosterDetailsActivity extends BaseActivity<FosterDetailsPresenter> implements FosterDetailsContract.View, View.OnClickListener {
    /**
     * Request code for SettlementActivity; its result carries the payment, issms and auth_code
     * extras read in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Request code for AddEditFosterActivity; any return from that screen reloads the detail.
     */
    private static final int REQUEST_CODE_ADD = 2;
    /**
     * Action tag sent with each GetFosterDetail request, and FosterFragment sends the same tag.
     * renderFosterInfoResult receives it as act but does not branch on it.
     */
    public static final String ACTION_END_INFO = "endInfo";

    ImageView tvBack;
    TextView tvTitle;
    TextView tvName;
    TextView tvPhone;
    TextView tvSTime;
    TextView tvETime;
    TextView tvPrice;
    TextView tvTotal;
    TextView tvZK;
    TextView tvAmount;
    TextView tvDeposit;
    TextView tvYS;
    TextView tvBZ;
    TextView tvRight;
    /**
     * Working copy of the record, taken from the "info" extra and updated field by field by
     * copyFosterInfo. Its id is what every presenter call sends, and the whole object is handed to
     * the edit and settlement screens.
     */
    FosterInfo fosterInfo;
    /**
     * Kept in a field so that the dialog's own button listeners can reach it and dismiss it.
     */
    private Dialog mDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's Dagger graph with this activity as the view; injection is what sets
        // mPresenter.
        DaggerFosterDetailsComponent
                .builder()
                .appComponent(appComponent)
                .fosterDetailsModule(new FosterDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_foster_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra must be present, because initData reads fosterInfo.id straight away.
        fosterInfo = (FosterInfo) getIntent().getSerializableExtra("info");
        // Views are looked up before the detail request is sent, so that renderFosterInfoResult
        // finds its TextViews already assigned.
        initView();
        initData();
    }

    private void initData() {
        // Skips the request when the record has no id. Otherwise the id must parse as an integer,
        // since Integer.valueOf throws NumberFormatException on anything else.
        if (!TextUtils.isEmpty(fosterInfo.id)) {
            mPresenter.GetFosterDetail(ACTION_END_INFO, UserManage.getInstance().getUser().getToken(), Integer.valueOf(fosterInfo.id));
        }
    }

    /**
     * The annotation binds the two bottom buttons. initView also sets this activity as the
     * listener on them and on the back and edit views, so this one switch serves all four ids.
     */
    @OnClick({R.id.detail_btn_cancel, R.id.detail_btn_finish})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.nav_right_text2:
                // The edit screen gets the current merged copy, including any fields filled in by
                // earlier detail replies.
                Intent intent1 = new Intent(this, AddEditFosterActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("info", fosterInfo);
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, REQUEST_CODE_ADD);
                break;
            case R.id.detail_btn_cancel:
                showUndo();
                break;
            case R.id.detail_btn_finish:
                // Settlement receives the same merged record, and its answer comes back under
                // REQUEST_CODE.
                Intent intent = new Intent(this, SettlementActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", fosterInfo);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // Only a confirmed settlement is forwarded. A missing payment or issms extra
                // defaults to 0 and auth_code may be null; all three go unchanged to FinishFoster,
                // whose success reply closes this screen.
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(fosterInfo.id)) {
                    int pm = data.getIntExtra("payment",0);
                    int issms = data.getIntExtra("issms",0);
                    String auth_code = data.getStringExtra("auth_code");
                    mPresenter.FinishFoster(UserManage.getInstance().getUser().getToken(), Integer.valueOf(fosterInfo.id), pm, issms, auth_code);
                }
                break;
            case REQUEST_CODE_ADD:
                // Reloads whatever the result code is, so a cancelled edit also triggers a fresh
                // fetch.
                if (!TextUtils.isEmpty(fosterInfo.id)) {
                    mPresenter.GetFosterDetail(ACTION_END_INFO, UserManage.getInstance().getUser().getToken(), Integer.valueOf(fosterInfo.id));
                }
                break;
        }
    }

    private void showUndo() {
        // Of the two listeners, only the first sends UndoFoster, and both dismiss the dialog. The
        // undo outcome arrives later in renderFosterUndoResult.
        mDialog = DialogUtil.showCommonConfirm(this, "您确定要撤销寄养吗？",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(fosterInfo.id)) {
                            mPresenter.UndoFoster(UserManage.getInstance().getUser().getToken(), Integer.valueOf(fosterInfo.id));
                        }
                        mDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
        mDialog.show();
    }

    private void initView() {
        tvBack = (ImageView) findViewById(R.id.nav_back);
        tvTitle = (TextView) findViewById(R.id.nav_title);
        tvTitle.setText("寄养详情");
        // Sets both the custom navigation-bar title and the activity's own title.
        setTitle("寄养详情");
        tvRight = (TextView) findViewById(R.id.nav_right_text2);
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        // Clicks on this view reach the nav_right_text2 case in onClick and open the edit screen.
        tvRight.setOnClickListener(this);
        tvName = (TextView) findViewById(R.id.foster_detail_name);
        tvPhone = (TextView) findViewById(R.id.foster_detail_phone);
        tvSTime = (TextView) findViewById(R.id.foster_detail_s_time);
        tvETime = (TextView) findViewById(R.id.foster_detail_e_time);
        tvPrice = (TextView) findViewById(R.id.foster_detail_price);
        tvTotal = (TextView) findViewById(R.id.foster_detail_total);
        tvZK = (TextView) findViewById(R.id.foster_detail_z_k);
        tvAmount = (TextView) findViewById(R.id.foster_detail_amount);
        tvDeposit = (TextView) findViewById(R.id.foster_detail_deposit);
        tvYS = (TextView) findViewById(R.id.foster_detail_y_s);
        tvBZ = (TextView) findViewById(R.id.foster_detail_bz);
        findViewById(R.id.nav_back).setOnClickListener(this);
        findViewById(R.id.detail_btn_cancel).setOnClickListener(this);
        findViewById(R.id.detail_btn_finish).setOnClickListener(this);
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

    /**
     * Merges a detail reply into fosterInfo. A field is overwritten only when the reply's value is
     * non-empty, so a reply with an empty remark keeps the earlier remark. Fields not listed here,
     * such as id, are never touched.
     */
    private void copyFosterInfo(FosterInfo fos) {
        if(!TextUtils.isEmpty(fos.truename))
            fosterInfo.truename = fos.truename;
        if(!TextUtils.isEmpty(fos.username))
            fosterInfo.username = fos.username;
        if(!TextUtils.isEmpty(fos.phone))
            fosterInfo.phone = fos.phone;
        if(!TextUtils.isEmpty(fos.petname))
            fosterInfo.petname = fos.petname;
        if(!TextUtils.isEmpty(fos.hrcolor))
            fosterInfo.hrcolor = fos.hrcolor;
        if(!TextUtils.isEmpty(fos.weight))
            fosterInfo.weight = fos.weight;
        if(!TextUtils.isEmpty(fos.sex))
            fosterInfo.sex = fos.sex;
        if(!TextUtils.isEmpty(fos.age))
            fosterInfo.age = fos.age;
        if(!TextUtils.isEmpty(fos.remark))
            fosterInfo.remark = fos.remark;
        if(!TextUtils.isEmpty(fos.price))
            fosterInfo.price = fos.price;
        if(!TextUtils.isEmpty(fos.grain))
            fosterInfo.grain = fos.grain;
        if(!TextUtils.isEmpty(fos.startime))
            fosterInfo.startime = fos.startime;
        if(!TextUtils.isEmpty(fos.shopid))
            fosterInfo.shopid = fos.shopid;
        if(!TextUtils.isEmpty(fos.ispay))
            fosterInfo.ispay = fos.ispay;
        if(!TextUtils.isEmpty(fos.deposit))
            fosterInfo.deposit = fos.deposit;
        if(!TextUtils.isEmpty(fos.isdaze))
            fosterInfo.isdaze = fos.isdaze;
        if(!TextUtils.isEmpty(fos.endtime))
            fosterInfo.endtime = fos.endtime;
        if(!TextUtils.isEmpty(fos.inputtime))
            fosterInfo.inputtime = fos.inputtime;
        if(!TextUtils.isEmpty(fos.status))
            fosterInfo.status = fos.status;
        if(!TextUtils.isEmpty(fos.ordernum))
            fosterInfo.ordernum = fos.ordernum;
        if(!TextUtils.isEmpty(fos.amount))
            fosterInfo.amount = fos.amount;
        if(!TextUtils.isEmpty(fos.order_amount))
            fosterInfo.order_amount = fos.order_amount;
        if(!TextUtils.isEmpty(fos.days))
            fosterInfo.days = fos.days;
        if(!TextUtils.isEmpty(fos.ratio))
            fosterInfo.ratio = fos.ratio;
        if(!TextUtils.isEmpty(fos.userid))
            fosterInfo.userid = fos.userid;
        if(!TextUtils.isEmpty(fos.breedname))
            fosterInfo.breedname = fos.breedname;
        if(!TextUtils.isEmpty(fos.utime))
            fosterInfo.utime = fos.utime;
        if(!TextUtils.isEmpty(fos.balance))
            fosterInfo.balance = fos.balance;
        if(!TextUtils.isEmpty(fos.cardnumber))
            fosterInfo.cardnumber = fos.cardnumber;
    }

    @Override
    public void renderFosterInfoResult(FosterInfo fos, String act) {
        // A null reply leaves both fosterInfo and the views unchanged.
        if(fos != null) {
            copyFosterInfo(fos);
            String name;
            // Shows username when it is present and otherwise falls back to truename: an empty
            // username with truename "A" shows "A".
            if (TextUtils.isEmpty(fos.username)) {
                name = fos.truename;
            } else {
                name = fos.username;
            }
            tvName.setText(name);
            tvPhone.setText(fos.phone);
            // Dates are formatted only when present, so an empty value leaves the previous text on
            // screen.
            if (!TextUtils.isEmpty(fos.startime)) {
                tvSTime.setText(TimeUtils.getYMDFromLong(fos.startime));
            }
            if (!TextUtils.isEmpty(fos.endtime)) {
                tvETime.setText(TimeUtils.getYMDFromLong(fos.endtime));
            }
            if (!TextUtils.isEmpty(fos.price)) {
                tvPrice.setText(fos.price + "元/天");
            }
            // Prefers days when it is a positive integer, otherwise utime: days "0" with utime "3"
            // shows "3天". A days value that is not numeric throws NumberFormatException.
            if (!TextUtils.isEmpty(fos.days)&& Integer.valueOf(fos.days) > 0) {
                tvTotal.setText(fos.days + "天");
            } else if (!TextUtils.isEmpty(fos.utime)) {
                tvTotal.setText(fos.utime + "天");
            }
            // These four views are set from the reply itself, not from the merged copy, and
            // without an emptiness check; a null ratio, for example, becomes the text "null%".
            tvZK.setText(fos.ratio + "%");
            tvAmount.setText(fos.order_amount + "元");
            tvDeposit.setText(fos.deposit + "元");
            tvBZ.setText(fos.remark);
            if (!TextUtils.isEmpty(fos.amount) && !TextUtils.isEmpty(fos.ratio)) {
                // Receivable amount is amount scaled by ratio read as a percentage. Amount "200"
                // with ratio "80" gives 200 × 80 / 100 = 160.0, shown in Float's decimal format.
                tvYS.setText(String.valueOf(Float.valueOf(fos.amount) * Float.valueOf(fos.ratio) / 100));
            }
        }
    }

    @Override
    public void renderFosterUndoResult(Boolean isSuccess) {
        // On success the screen closes only after the success alert is dismissed; on failure it
        // stays open so the user can retry.
        if (isSuccess) {
            UiUtils.alertShowSuccess(FosterDetailsActivity.this,
                    "撤销成功！", new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            FosterDetailsActivity.this.killMyself();
                        }
                    });
        } else {
            UiUtils.alertShowError(FosterDetailsActivity.this, "撤销失败，请重试！");
        }
    }

    @Override
    public void renderFosterFinishResult(Boolean isSuccess) {
        // Closes after a successful settlement; a failed one leaves the screen as it is and shows
        // no message here.
        if (isSuccess) {
            finish();
        }
    }
}
