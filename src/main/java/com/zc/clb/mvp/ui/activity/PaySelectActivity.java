/*
 * Lets the user pay an order through Alipay. initData reads the order from the intent. Tapping the
 * Alipay option checks that the Alipay client is installed, then asks the presenter for a unified
 * order using the user token, the order's payid and the payment type. The presenter answers
 * through getUnifiedOrderResult, which passes the signed order string to gotoPay. gotoPay runs
 * PayTask.payV2 on a new thread and posts the result map to mHandler, which shows success or
 * failure. mPayment is set before the request and read again when the answer arrives, so the two
 * calls must happen in that order.
 */
package com.zc.clb.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerPaySelectComponent;
import com.zc.clb.di.module.PaySelectModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.PaySelectContract;
import com.zc.clb.mvp.model.entity.OrderResult;
import com.zc.clb.mvp.model.entity.PayResult;
import com.zc.clb.mvp.model.entity.UnifiedOrder;
import com.zc.clb.mvp.presenter.PaySelectPresenter;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

import java.util.Map;

public class PaySelectActivity extends BaseActivity<PaySelectPresenter> implements PaySelectContract.View {

    @BindView(R.id.nav_title) TextView tvTitle;

    /**
     * Null when the intent has no "order" extra; startPay then sends an empty order id.
     */
    private OrderResult mOrder;
    /**
     * Stays null until startPay runs. getUnifiedOrderResult compares it against WX and ZFB to
     * choose the payment path.
     */
    private String mPayment;
    /**
     * Tags the Message that carries the payV2 result, so handleMessage knows which case to run.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final String WX = "Wxpay";
    private static final String ZFB = "alipay";

    @OnClick({R.id.nav_back, R.id.pay_select_zfb, R.id.pay_select_weixin})
    public void click(View view) {
        // Only nav_back and pay_select_zfb have a case here, so a tap on pay_select_weixin runs no
        // branch.
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.pay_select_zfb:
                startPay();
                break;
        }
    }

    public void startPay() {
        // 支付宝支付
        boolean installed = AppUtils.isAppInstalled(this, "com.eg.android.AlipayGphone");
        if (installed) {
            mPayment = ZFB;
            // 发起请求
            String orderId = "";
            // Falls back to the empty string when there is no order or its payid is empty, so the
            // request still goes out with an empty id.
            if (mOrder != null && !TextUtils.isEmpty(mOrder.payid)) {
                orderId = mOrder.payid;
            }
            // The presenter reports back through getUnifiedOrderResult, which reads the mPayment
            // value set just above.
            mPresenter.getUnifiedOrder(UserManage.getInstance().getUser().getToken(),orderId,mPayment);
        } else {
            Toast.makeText(this, "您尚未安装支付宝客户端！", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        UiUtils.alertShowSuccess(PaySelectActivity.this, "支付成功", new DialogInterface.OnDismissListener() {
                            @Override public void onDismiss(DialogInterface dialog) {
                                finishResultOK();
                            }
                        },false);
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        UiUtils.alertShowCommon(PaySelectActivity.this, "支付失败");
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a PaySelectModule bound to this view, then injects mPresenter
        // into this activity.
        DaggerPaySelectComponent
                .builder()
                .appComponent(appComponent)
                .paySelectModule(new PaySelectModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_select;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("支付");
        setTitle("支付");
        // Stays null if the extra is missing, and startPay handles that case.
        mOrder = (OrderResult) getIntent().getSerializableExtra("order");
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
    public void getUnifiedOrderResult(UnifiedOrder mUnifiedOrder) {
        // A null result means the presenter has no unified order to pay, so the user is only shown
        // an error.
        if (mUnifiedOrder == null) {
            UiUtils.alertShowError(this, "服务商统一下单失败，请重试!");
        } else {
            LogUtils.d("微信统一下单：" + mUnifiedOrder.toString());
            if (mPayment.equals(WX)) {

            } else if (mPayment.equals(ZFB)) {
                // Returns as soon as the payment thread starts, so the version lookup below runs
                // on the main thread while payment is in progress.
                gotoPay(mUnifiedOrder);
                PayTask alipay = new PayTask(this);
                String version = alipay.getVersion();
                LogUtils.d("version=" + version);
            }
        }
    }
    public void gotoPay(UnifiedOrder mUnifiedOrder) {
        // orderres is passed to payV2 as it is. If it is empty, no thread is started and an error
        // is shown instead.
        final String payInfo = mUnifiedOrder.orderres;
        if (!TextUtils.isEmpty(payInfo)) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PaySelectActivity.this);
                    // Blocks until the Alipay flow ends, which is why this runs off the main
                    // thread.
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // Hands the result to the main thread, where handleMessage picks it up because
                    // what equals SDK_PAY_FLAG.
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            UiUtils.alertShowError(this, "服务端签名未通过");
        }
    }

    private void finishResultOK() {
        // The intent has no extras, so the caller receives only RESULT_OK.
        Intent intent = new Intent();
        //返回的数据可以通过intent带给A
        setResult(RESULT_OK, intent);
        //关闭当前页面
        killMyself();
        // finish() only schedules the close, so this activity can still start the order list
        // afterwards.
        startActivity(new Intent(this, MyOrderActivity.class));
    }
}
