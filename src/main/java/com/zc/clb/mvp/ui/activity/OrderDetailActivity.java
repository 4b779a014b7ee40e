/*
 * Shows one product order's details and lets the user change its status. initData reads the order
 * passed in the Intent under "order", fills the views through initOrder, then asks the presenter
 * for a fresh copy. getOrderDetailResult swaps that copy in and runs initOrder again. Tapping the
 * status button opens a picker (showState), then a confirm dialog (showDialog1) that calls
 * changeOrderState; changeOrderStateResult puts the chosen label on the button only when the reply
 * reports success.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.zc.clb.di.component.DaggerOrderDetailComponent;
import com.zc.clb.di.module.OrderDetailModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.OrderDetailContract;
import com.zc.clb.mvp.model.entity.ProductOrder;
import com.zc.clb.mvp.presenter.OrderDetailPresenter;
import com.zc.clb.mvp.ui.adapter.GoodsListAdapter;
import com.zc.clb.mvp.ui.widget.ListViewForScrollView;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.TimeUtils;
import com.zc.clb.utils.UiUtils;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View{

    @BindView(R.id.nav_title)TextView tvTitle;
    @BindView(R.id.item_order_num)TextView tvNum;
    @BindView(R.id.item_shop_name)TextView tvShopName;
    @BindView(R.id.item_user_name)TextView tvUserName;
    @BindView(R.id.item_phone)TextView tvPhone;
    @BindView(R.id.item_type)TextView tvType;
    @BindView(R.id.item_song_type)TextView tvSongType;
    @BindView(R.id.item_amount) TextView tvAmount;
    @BindView(R.id.item_time)TextView tvTime;
    @BindView(R.id.item_s_j_r)TextView tvSJR;
    @BindView(R.id.item_address)TextView tvAddress;
    @BindView(R.id.item_remark)TextView tvRemark;
    @BindView(R.id.order_state)Button btnState;
    @BindView(R.id.order_product_list)ListViewForScrollView listView;

    /**
     * The order on screen: first the Intent copy, later the presenter's result. Its order_id is
     * what both presenter calls send.
     */
    private ProductOrder data;
    private GoodsListAdapter adapter;
    private AlertView alertView;
    private Dialog mDialog;
    /**
     * Label chosen in showDialog1, kept so changeOrderStateResult can show it after the reply; it
     * is overwritten on every pick, even one then cancelled.
     */
    private String finalStrState;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view of OrderDetailModule and injects it,
        // which sets the mPresenter used by initData and the dialogs.
        DaggerOrderDetailComponent
                .builder()
                .appComponent(appComponent)
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("订单详情");
        setTitle("订单详情");
        // The caller must put a ProductOrder under "order"; data is used unguarded below.
        data = (ProductOrder) getIntent().getSerializableExtra("order");

        // The adapter must exist before initOrder, which ends by handing data.ordergoods to it.
        adapter = new GoodsListAdapter(this);
        listView.setAdapter(adapter);
        initOrder();
        mPresenter.getOrderDetail(UserManage.getInstance().getUser().getToken(), Integer.valueOf(data.order_id));
    }

    /**
     * Copies data into the views. A view is set only when its value is non-empty or its code is
     * known, so on the second run a blank server field leaves the Intent copy's text in place
     * instead of clearing it.
     */
    private void initOrder() {
        if(!TextUtils.isEmpty(data.order_sn)){
            tvNum.setText(data.order_sn);
        }

        if(!TextUtils.isEmpty(data.shopname)){
            tvShopName.setText(data.shopname);
        }

        if(!TextUtils.isEmpty(data.order_amount)){
            tvAmount.setText("￥"+data.order_amount);
        }

        if(!TextUtils.isEmpty(data.username)){
            tvUserName.setText(data.username);
        }

        if(!TextUtils.isEmpty(data.phone)){
            tvPhone.setText(data.phone);
        }

        if(data.adressinfo != null && !TextUtils.isEmpty(data.adressinfo.name)){
            tvSJR.setText(data.adressinfo.name);
        }

        if(data.adressinfo != null && !TextUtils.isEmpty(data.adressinfo.adress)){
            tvAddress.setText(data.adressinfo.adress);
        }

        if(!TextUtils.isEmpty(data.content)){
            tvRemark.setText(data.content);
        }

        // payment_code "1", "2" or "3" picks a label; any other code, null included, leaves
        // payment empty and tvType untouched.
        String payment = "";
        if(TextUtils.equals(data.payment_code, "1")){
            payment = "微信支付";
        }else if(TextUtils.equals(data.payment_code, "2")){
            payment = "线下支付";
        }else if(TextUtils.equals(data.payment_code, "3")){
            payment = "会员卡支付";
        }
        if(!TextUtils.isEmpty(payment)){
            tvType.setText(payment);
        }


        // order_state codes 0, 10, 20, 30, 40 match the cases in showDialog1, e.g. "20" gives 已付款
        // (paid). An unknown code adds no listener here, so the picker can't be opened from this
        // run.
        String state = "";
        if(TextUtils.equals(data.order_state, "0")){
            state = "已取消";
        }else if(TextUtils.equals(data.order_state, "10")){
            state = "未付款";
        }else if(TextUtils.equals(data.order_state, "20")){
            state = "已付款";
        }else if(TextUtils.equals(data.order_state, "30")){
            state = "已发货";
        }else if(TextUtils.equals(data.order_state, "40")){
            state = "已收货";
        }

        if(!TextUtils.isEmpty(state)){
            btnState.setText(state);
            // Each run replaces the listener, so running initOrder twice doesn't stack handlers.
            btnState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showState();
                }
            });
        }

        String method = "";
        if(TextUtils.equals(data.shipping_method, "1")){
            method = "送货上门";
        }else if(TextUtils.equals(data.shipping_method, "2")){
            method = "到店自提";
        }

        if(!TextUtils.isEmpty(method)){
            tvSongType.setText(method);
        }

        // createtime takes priority over add_time; either is formatted by
        // TimeUtils.getYMDFromLong.
        if(!TextUtils.isEmpty(data.createtime)){
            tvTime.setText(TimeUtils.getYMDFromLong(data.createtime));
        }else if(!TextUtils.isEmpty(data.add_time)){
            tvTime.setText(TimeUtils.getYMDFromLong(data.add_time));
        }


        adapter.updateData(data.ordergoods);

    }



    @OnClick({R.id.nav_back})
    public void click(View v){
        switch (v.getId()) {
            case R.id.nav_back:
                killMyself();
                break;

            default:
                break;
        }
    }

    private void showState(){

        // Offers Constants.tagStateName as options; a tap's position picks the code at the same
        // index of Constants.tagStateId, so the two arrays must stay parallel.
        alertView = new AlertView(null, null, null, null,
                Constants.tagStateName, this,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismiss();
                // Only positions inside tagStateName open the confirm dialog; others just close
                // the picker.
                if(position < Constants.tagStateName.length){

                    showDialog1(Constants.tagStateId[position]);
                }
            }
        });
        alertView.setCancelable(true);
        alertView.show();

    }

    /**
     * Maps the code to the same labels initOrder uses, e.g. 30 gives 已发货 (shipped); a code outside
     * the five cases leaves strState empty, so the prompt shows empty brackets. Confirming sends
     * the code, not the label.
     */
    private void showDialog1(final int state){

        String strState = "";
        switch (state){
            case 0:
                strState = "已取消";
                break;

            case 10:
                strState = "未付款";
                break;

            case 20:
                strState = "已付款";
                break;

            case 30:
                strState = "已发货";
                break;

            case 40:
                strState = "已收货";
                break;
        }

        finalStrState = strState;
        mDialog = DialogUtil.showCommonConfirm(this,"确定修改订单状态为【"+strState+"】？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mPresenter.changeOrderState(UserManage.getInstance().getUser().getToken(), Integer.valueOf(data.order_id), state);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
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
    public void changeOrderStateResult(boolean isSuccess) {
        // On failure nothing changes and the button keeps its old label.
        if(isSuccess){
            btnState.setText(finalStrState);
            UiUtils.alertShowCommon(this, "更新成功");
        }
    }

    @Override
    public void getOrderDetailResult(ProductOrder order) {
        // Replaces the Intent copy; initOrder then refreshes the views and the goods list.
        data = order;
        initOrder();
    }
}
