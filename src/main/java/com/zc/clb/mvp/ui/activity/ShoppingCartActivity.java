/*
 * Shows the cart as an expandable list in which each CartBean is a group and its products list
 * supplies the children. The presenter loads the cart, renderProductListResult rebuilds both lists
 * through initData(ArrayList), all groups are expanded, and the price line is recomputed. Adapter
 * callbacks drive edits: delete asks for confirmation, delete and quantity changes go to the
 * presenter, and each successful reply reloads the whole cart. Checkbox changes and select-all
 * only update group flags and the price line. Checkout passes the adapter's agent id to
 * ShoppingConfirmActivity, and a RESULT_OK from that screen closes the cart with RESULT_OK as
 * well.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerShoppingCartComponent;
import com.zc.clb.di.module.ShoppingCartModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.ShoppingCartContract;
import com.zc.clb.mvp.model.entity.Address;
import com.zc.clb.mvp.model.entity.CartBean;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.model.entity.OrderResult;
import com.zc.clb.mvp.presenter.ShoppingCartPresenter;
import com.zc.clb.mvp.ui.expandable.ExpandableListAdapter;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShoppingCartActivity extends BaseLoadActivity<ShoppingCartPresenter> implements ShoppingCartContract.View {

    @BindView(R.id.nav_title)
    TextView tvTitle;
    @BindView(R.id.cart_check)
    CheckBox checkAll;
    @BindView(R.id.cart_price)
    TextView tvPrice;

    /**
     * Same value as the literal 1 passed to startActivityForResult in click.
     */
    private static final int REQUEST_CODE = 1;

    private Dialog mDialog;
    private ExpandableListView expandableListView;
    /**
     * Kept parallel to childList: entry i of childList is the products list of group i. initData
     * rebuilds both lists together to keep them aligned.
     */
    private ArrayList<CartBean> groupList = new ArrayList<>();// 组列表
    // 子列表
    private ArrayList<List<MallProduct>> childList = new ArrayList<>();
    private ExpandableListAdapter adapter;


    @OnClick({R.id.cart_go, R.id.nav_back, R.id.cart_check})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cart_go:
                //确认订单
                String id = adapter.getAgentId();
                // Checkout needs a non-empty agent id from the adapter. Otherwise an alert says
                // there is nothing to order.
                if (!TextUtils.isEmpty(id)) {
                    Intent intent = new Intent(this, ShoppingConfirmActivity.class);
                    intent.putExtra("agentId", id);
                    startActivityForResult(intent, 1);
                } else {
                    UiUtils.alertShowCommon(this, "暂无添加商品");
                }
                break;
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.cart_check:
                checkAll(view);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // Only success closes the cart. Any other result code leaves the cart open and
                // unchanged.
                if (resultCode == RESULT_OK) {
                    finishResultOK();
                }
                break;
        }
    }

    private void finishResultOK() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        killMyself();
    }

    /**
     * 全选
     *
     * @param view
     */
    private void checkAll(View view) {
        // Copies the select-all state onto every group's isCheck. Children are not touched here;
        // the adapter redraws from the group flags.
        for (int i = 0; i < groupList.size(); i++) {
            groupList.get(i).isCheck = ((CheckBox) view).isChecked();
        }
        adapter.notifyDataSetChanged();
        initPrice(getDisPrice(groupList), getYuanJia(groupList));//计算优惠后的总价格  与原价
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerShoppingCartComponent.builder()
                .appComponent(appComponent)
                .shoppingCartModule(new ShoppingCartModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("购物车");
        this.setTitle("购物车");
        expandableListView = (ExpandableListView) findViewById(R.id.expandable_list);

        //购物车列表
        mPresenter.getCartProductList(UserManage.getInstance().getUser().getToken());

        // The adapter shares groupList and childList, so initData only has to refill those lists
        // and call notify.
        adapter = new ExpandableListAdapter(this, groupList, childList, new ExpandableListAdapter.ListenerClick() {
            /**
             * 删除商品
             */
            @Override
            public void delete(final int id, final String deltype, final String agentid) {
                // The delete request is sent only after confirmation. deleteProductResult reloads
                // the cart when the reply is a success.
                mDialog = DialogUtil.showCommonConfirm(ShoppingCartActivity.this, "确定删除该代理商的商品吗？",
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                //删除购物车商品
                                mPresenter.deleteCartProduct(UserManage.getInstance().getUser().getToken(), id, deltype, agentid);
                                mDialog.dismiss();
                            }
                        }, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                            }
                        }
                );
                mDialog.show();
            }

            @Override
            public void checkChange() {
                setCheck(groupList); //设置是否全选
            }

            @Override
            public void changeNumber(final int id, final int number) {
                //修改购物车商品数量
                mPresenter.ChangeCartNumber(UserManage.getInstance().getUser().getToken(), id, number);
            }
        });
        expandableListView.setAdapter(adapter);
    }


    public void initData(ArrayList<CartBean> data) {
        // Clearing first makes each load replace the contents instead of appending to them.
        groupList.clear();//记得每次添加的时候先清空
        childList.clear();
        adapter.notifyDataSetChanged();
        if (null != data && data.size() > 0) {
            groupList.addAll(data);
            for (int i = 0; i < groupList.size(); i++) {
                // Adds each group's own products list, so childList and groupList end up with the
                // same size and order.
                childList.add(groupList.get(i).products);
            }
        }
        adapter.notifyDataSetChanged();//记得更新数据

        //默认全部展开
        int count = adapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            expandableListView.expandGroup(i);
        }
        initPrice(getDisPrice(groupList), getYuanJia(groupList));//计算优惠后的总价格  与原价
    }


    /**
     * 设置选择商品价格的显示
     */
    private void initPrice(float zheHou, float yuanJia) {
        // Three parts: amount paid, original total and savings, the last computed as yuanJia -
        // zheHou. For example, 80 paid against a 100 total shows 20 saved. Red covers the whole
        // paid part. Grey and strikethrough run from the paid part's last space through the
        // original total and its newline, so only the original total is struck through.
        String zh = "实付：￥" + TextViewUtil.changeFloat(zheHou) + "  ";
        String yj = "总价：￥" + TextViewUtil.changeFloat(yuanJia) + "\n";
        String yh = "已优惠：￥" + TextViewUtil.changeFloat(yuanJia - zheHou);
        SpannableString sp = new SpannableString(zh + yj + yh);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6b7d")), 0, zh.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), zh.length() - 1, zh.length() + yj.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StrikethroughSpan(), zh.length() - 1, zh.length() + yj.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(sp);
    }

    /**
     * 计算总价
     */
    private float getYuanJia(ArrayList<CartBean> data) {
        //优惠前的总价
        String agentSum;
        float total = 0;
        for (int i = 0; i < data.size(); i++) {
            // Groups whose agentsumprice is empty are skipped even when checked. A non-empty value
            // is parsed with Float.valueOf, so it must be numeric text.
            agentSum = data.get(i).getAgentsumprice();
            if (!TextUtils.isEmpty(agentSum) && data.get(i).isCheck)
                total += Float.valueOf(agentSum);
        }
        return total;
    }

    /**
     * 计算优惠价
     */
    private float getDisPrice(ArrayList<CartBean> data) {
        //优惠后的总价
        float total = 0;
        for (int i = 0; i < data.size(); i++) {
            // Unlike getYuanJia, this adds the numeric discount total of every checked group with
            // no parsing.
            if (data.get(i).isCheck)
                total += data.get(i).getDiscounttotal();
        }
        return total;
    }

    /**
     * 设置是否全选
     */
    private void setCheck(ArrayList<CartBean> data) {
        // Every group is compared with the first one. The select-all box is changed only when all
        // groups agree; mixed states leave it as it is. For example, flags true, true, false leave
        // the box unchanged, while all false clear it.
        boolean flag = true;//默认全选
        boolean firstCheck = data.get(0).isCheck;//第一条数据的选择状态
        for (int i = 0; i < data.size(); i++) {
            if (firstCheck != data.get(i).isCheck) {
                flag = false;
                break;
            }
        }
        if (flag) checkAll.setChecked(firstCheck);

        // The price line is recomputed whether or not the select-all box changed.
        initPrice(getDisPrice(groupList), getYuanJia(groupList));//计算优惠后的总价格  与原价

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing it in a snackbar.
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
    public void startLoadMore() {
    }

    @Override
    public void endLoadMore() {

    }

    @Override
    public void AddressListResult(ArrayList<Address> addresses) {

    }

    @Override
    public void renderProductListResult(ArrayList<CartBean> data) {
        initData(data);
    }

    @Override
    public void renderProductConfirmResult(ArrayList<CartBean> data) {

    }

    @Override
    public void deleteProductResult(boolean isSuccess, String message) {
        // The message is not shown. A failed delete leaves the cart exactly as it is displayed.
        if (isSuccess) {
            mPresenter.getCartProductList(UserManage.getInstance().getUser().getToken());
        }
    }

    @Override
    public void ChangeCartNumberResult(boolean isSuccess, String message) {
        // A successful quantity change reloads the whole cart so that prices come from the new
        // data. A failure keeps the current view.
        if (isSuccess) {
            mPresenter.getCartProductList(UserManage.getInstance().getUser().getToken());
        }
    }

    @Override
    public void renderCommitOrderResult(OrderResult result) {

    }


}
