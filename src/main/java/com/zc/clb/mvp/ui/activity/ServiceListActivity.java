/*
 * Lists services page by page and lets the user filter them by service type, add or edit them in
 * ServiceActivity, and delete them after a confirm dialog. When it is opened with the type
 * TYPE_CASHIER, it also drives a cart bar at the bottom of the screen. List requests go through
 * the injected mPresenter and come back through renderServiceListResult, deleteServiceResult and
 * ServiceTypeResult. Cart requests go through presenter2 and come back through the
 * CashierContract.View callbacks. mData is the list the adapter shows, and its size is sent as the
 * offset for the next page. mPackage and animationManage are shared so that a cart reply and the
 * add-to-cart animation can finish in either order.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerServiceListComponent;
import com.zc.clb.di.module.ServiceListModule;
import com.zc.clb.manage.AnimationManage;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.CashierContract;
import com.zc.clb.mvp.contract.ServiceListContract;
import com.zc.clb.mvp.model.CashierModel;
import com.zc.clb.mvp.model.entity.Cashier;
import com.zc.clb.mvp.model.entity.ConsumePackage;
import com.zc.clb.mvp.model.entity.CurrentConsume;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.Service;
import com.zc.clb.mvp.model.entity.ServiceType;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.presenter.CashierPresenter;
import com.zc.clb.mvp.presenter.ServiceListPresenter;
import com.zc.clb.mvp.ui.adapter.ServiceItemAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.widget.CashierShoppingLayout;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceListActivity extends BaseRRCActivity<ServiceListPresenter> implements ServiceListContract.View, CashierContract.View {

    /**
     * Request code for ServiceActivity, used by both the add button and a row's edit button; a
     * RESULT_OK reply sets pullToRefresh and reloads, so updateData clears the list before filling
     * it again.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * Cart presenter that setupActivityComponent() builds by hand rather than the Dagger
     * component; initCashier, addCashier and every cart button use it, so it must be set before
     * they run.
     */
    CashierPresenter presenter2;
    @BindView(R.id.cashier_view_bottom)
    CashierShoppingLayout cashierShoppingLayout;//结算提交订单
    @BindView(R.id.nav_title)
    TextView mTitle;
    @BindView(R.id.nav_right_text1)
    TextView mRight1;
    @BindView(R.id.nav_right_text2)
    TextView mRight2;
    private SearchAdapter searchAdapter;

    private RecyclerView searchRecyclerView;
    private UserInfo userInfo;
    private Dialog mDialog;

    private ArrayList<Service> mData = new ArrayList<>();
    private ServiceItemAdapter adapter;
    /**
     * Read from the intent's "type" extra; only TYPE_CASHIER shows and wires the cart bar, and the
     * value is also handed to ServiceItemAdapter.
     */
    private String mType;

    public static final String TYPE_SERVICE = "type_service";
    public static final String TYPE_CASHIER = "type_cashier";

    AnimationManage animationManage = new AnimationManage();

    /**
     * Stays -1 except while a delete is pending; deleteServiceResult removes a row only when this
     * is 0 or more, then sets it back to -1.
     */
    private int mPosition = -1;
    /**
     * Id of the service waiting on a delete result.
     */
    private String mDeleteId;
    /**
     * Type id sent with every getServiceList call; it is an empty string when no type is picked in
     * the filter panel.
     */
    private String supplierid = "";
    /**
     * tagsId of the single tag group built in ServiceTypeResult; clickOk only accepts a chosen tag
     * whose tagsId matches it.
     */
    private String mTagsId = "fws";

    private ArrayList<ServiceType> serviceTypes = null;

    /**
     * Cart package from the latest AddSelectServiceResult; null until the first add returns.
     */
    private ConsumePackage mPackage;

    /**
     * Back closes the screen, the first right button calls clickSearch for the filter panel, and
     * the second opens ServiceActivity to add a service, passing the loaded types only when the
     * list is non-empty.
     */
    @OnClick({R.id.nav_back, R.id.nav_right_text1, R.id.nav_right_text2})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text1:
                clickSearch();
                break;
            case R.id.nav_right_text2:
                Intent intent = new Intent(this, ServiceActivity.class);
                Bundle bundle = new Bundle();
                if (serviceTypes != null && serviceTypes.size() > 0) {
                    bundle.putSerializable("serviceTypes", serviceTypes);
                }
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
                if (resultCode == Activity.RESULT_OK) {
                    pullToRefresh = true;
                    getData();
                }
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerServiceListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .serviceListModule(new ServiceListModule(this))
                .build()
                .inject(this);
        setupActivityComponent();
    }

    private void initView() {
        // userInfo may be null; the cart calls then send an empty string as the phone.
        userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        mType = getIntent().getStringExtra("type");

        if (TextUtils.equals(mType, TYPE_CASHIER)) {
            frameLayout.setPadding(0, 0, 0, 60);
        }

        mTitle.setText("服务");
        setTitle("服务");
        mRight1.setText("筛选");
        mRight1.setVisibility(View.VISIBLE);
        mRight2.setText("添加");
        mRight2.setVisibility(View.VISIBLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new ServiceItemAdapter(mData, mType);
        // One listener serves three child views: edit opens ServiceActivity with the row's
        // Service, delete asks for confirmation first, and item_right adds the service to the cart
        // and plays the fly-to-cart animation.
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                switch (view.getId()) {
                    case R.id.edit:
                        //编辑
                        Intent intent = new Intent(ServiceListActivity.this, ServiceActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("service", (Service) data);
                        if (serviceTypes != null && serviceTypes.size() > 0) {
                            bundle.putSerializable("serviceTypes", serviceTypes);
                        }
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                    case R.id.delete:
                        //删除
                        mDialog = DialogUtil.showCommonConfirm(ServiceListActivity.this, "确定删除该服务？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Service product = (Service) data;
                                // The id is remembered too, so on success the row removed is the
                                // one with this id when the result arrives.
                                mPosition = position;
                                mDeleteId = String.valueOf(product.id);
                                mPresenter.deleteService(UserManage.getInstance().getUser().getToken(), Integer.valueOf(product.id));
                                mDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                            }
                        });
                        mDialog.show();
                        break;
                    case R.id.item_right:
                        //加入购物车
                        addCashier((Service) data);
                        // The cart bar is refreshed by whichever finishes last. If the server
                        // reply came first, AddSelectServiceResult skipped its update while the
                        // animation ran, so this callback applies mPackage. If the animation ends
                        // first, mPackage may still hold the previous package, and the later reply
                        // updates the bar itself.
                        animationManage.addCart(ServiceListActivity.this, mMainLayout, view, cashierShoppingLayout.getFlowImage(), cashierShoppingLayout.getTvGo(), new AnimationManage.FinishListener() {
                            @Override
                            public void finish() {
                                if (mPackage != null && cashierShoppingLayout != null) {
                                    cashierShoppingLayout.updateData(mPackage);//刷新购物车数据
                                }
                            }
                        });
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

        initCashier();//前台收银
    }

    @Override
    protected void initSearch() {
        // The filter panel is a RecyclerView added to mLayout at run time, with a white background
        // and 14dp left and 24dp right padding.
        searchRecyclerView = new RecyclerView(this);
        searchRecyclerView.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams recylerLayoutPramas = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        searchRecyclerView.setPadding(AppUtils.dip2px(this, 14), 0, AppUtils.dip2px(this, 24), 0);
        mLayout.addView(searchRecyclerView, recylerLayoutPramas);

        searchAdapter = new SearchAdapter(this);
        // Three columns; the span each item takes comes from SectionedSpanSizeLookup over
        // searchAdapter, not one column per item.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(searchAdapter, manager);
        manager.setSpanSizeLookup(lookup);
        searchRecyclerView.setLayoutManager(manager);
        searchRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setSearChListener(new SearchAdapter.SearChListener() {
            @Override
            public void clickOk(ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos) {
                supplierid = "";
                for (int i = 0; i < tagInfos.size(); i++) {
                    HotelEntity.TagsEntity.TagInfo tagInfo = tagInfos.get(i);
                    if (TextUtils.equals(tagInfo.tagsId, mTagsId)) {
                        supplierid = tagInfo.tagId;
                    }
                }
                pullToRefresh = true;
                getData();
                clickSearch();
            }

            @Override
            public void clickCancel(ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos) {
                // Cancel only clears supplierid; the list is not reloaded until the next getData.
                supplierid = "";
            }
        });
    }

    @Override
    protected void initData() {
        initView();
        mPresenter.getServiceTypeList(UserManage.getInstance().getUser().getToken());
    }

    @Override
    protected void getData() {//第一刷新和下一页数据，给服务器请求数据使用
        // The current row count is the offset for the next page: after two pages of 20,
        // mData.size() is 40.
        mPresenter.getServiceList(pullToRefresh, UserManage.getInstance().getUser().getToken(), supplierid, mKey, mData.size());
    }

    @Override
    public int getDataSize() {//告诉父类已经加载了多少条数据，用于下次加载数据时上传服务器，说明已经加载成功的数据
        return mData.size();
    }

    @Override
    public void renderServiceListResult(ArrayList<Service> services) {
        updateData(services);
    }

    @Override
    public void deleteServiceResult(boolean status, String str) {
        if (status) {
            if (mPosition >= 0) {
                for (int i = 0; i < mData.size(); i++) {
                    if (TextUtils.equals(String.valueOf(mData.get(i).id), mDeleteId)) {
                        mData.remove(i);
                        adapter.notifyItemRemoved(i);
                        break;
                    }
                }
                mPosition = -1;
            }
        } else {
            UiUtils.alertShowError(this, str);
        }
    }

    @Override
    public void ServiceTypeResult(ArrayList<ServiceType> serviceTypes) {
        this.serviceTypes = serviceTypes;

        ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();
        HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
        tagsEntity.tagsName = "宠物服务";
        tagsEntity.tagsId = mTagsId;
        ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();
        for (ServiceType supplier : serviceTypes) {
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = mTagsId;
            tagInfo.tagId = supplier.id;
            tagInfo.tagName = supplier.catname;
            tagInfos.add(tagInfo);
        }
        tagsEntity.tagInfoList = tagInfos;
        allTagsList.add(tagsEntity);
        searchAdapter.update(allTagsList);
    }

    /**
     * A refresh clears mData and resets NullTime; a non-empty page is then appended, while an
     * empty or null page only increments NullTime. For example, a refresh that returns 20 rows
     * leaves 20 rows and NullTime 0, and a following empty page leaves 20 rows and NullTime 1.
     * refreshView runs in every case.
     */
    public void updateData(ArrayList<Service> lists) {
        if (pullToRefresh) {
            mData.clear();
            adapter.notifyDataSetChanged();
            NullTime = 0;
        }
        if (lists != null && lists.size() > 0) {
            mData.addAll(lists);
            adapter.notifyDataSetChanged();
        } else {
            NullTime++;
        }
        refreshView();
    }

    // ----------------------收银台-------------------------
    protected void initCashier() {
        // Only in cashier mode: sets a 49dp bottom padding on frameLayout (replacing the one set
        // in initView), shows the bar, wires its buttons to presenter2, and loads the current cart
        // for the user's phone.
        if (TextUtils.equals(mType, TYPE_CASHIER)) {
            frameLayout.setPadding(0, 0, 0, AppUtils.dip2px(this, 49));
            cashierShoppingLayout.setVisibility(View.VISIBLE);
            cashierShoppingLayout.setOnClickListener(new CashierShoppingLayout.CashierClickListener() {
                @Override
                public void OnReduce(int id, int old) {
                    // An item at quantity 1 is deleted rather than reduced: old 3 sends a reduce,
                    // while old 1 sends a delete.
                    if (old > 1) {
                        presenter2.ReduceSelectProduct(UserManage.getInstance().getUser().getToken(), id);
                    } else {
                        presenter2.DeleteSelectProduct(UserManage.getInstance().getUser().getToken(), id);
                    }
                }

                @Override
                public void OnIncrease(int id) {
                    presenter2.IncreaseSelectProduct(UserManage.getInstance().getUser().getToken(), id);
                }

                @Override
                public void OnClear() {
                    // Clear, here and in OnGuiDan below, only calls the server when the cart holds
                    // items; otherwise a notice is shown.
                    if (cashierShoppingLayout.getCount() > 0) {
                        String phone = userInfo == null ? "" : userInfo.phone;
                        presenter2.ClearSelectProduct(UserManage.getInstance().getUser().getToken(), phone);
                    } else {
                        UiUtils.alertShowCommon(ServiceListActivity.this, "无商品清空");
                    }
                }

                @Override
                public void OnGuiDan() {
                    if (cashierShoppingLayout.getCount() > 0) {
                        presenter2.GetCancelled(UserManage.getInstance().getUser().getToken());
                    } else {
                        UiUtils.alertShowCommon(ServiceListActivity.this, "未选择产品或服务");
                    }
                }

                @Override
                public void OnJieSuan() {
                    // An empty cart shows a notice and starts nothing. Otherwise, the cart items
                    // and the user (if there is one) go to CashierSettlementActivity, and this
                    // screen closes.
                    Intent intent = new Intent(ServiceListActivity.this, CashierSettlementActivity.class);
                    Bundle bundle = new Bundle();
                    if (userInfo != null) {
                        bundle.putSerializable("user", userInfo);
                    }
                    if (cashierShoppingLayout.getCount() > 0) {
                        bundle.putSerializable("list", (Serializable) cashierShoppingLayout.getData());
                    } else {
                        UiUtils.alertShowCommon(ServiceListActivity.this, "未选择产品或服务");
                        return;
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                    killMyself();
                }

                @Override
                public void changeNumber(int id, int count) {
                    presenter2.changeNumber(UserManage.getInstance().getUser().getToken(), id, count);
                }
            });
            String phone = userInfo == null ? "" : userInfo.phone;
            presenter2.GetSelectProduct(UserManage.getInstance().getUser().getToken(), phone);
        }
    }

    public void setupActivityComponent() {
        // Built from the application's AppComponent parts with this activity as the view, so cart
        // replies arrive on the CashierContract.View methods below.
        presenter2 = new CashierPresenter(new CashierModel(BaseApplication.GetAppContext().getAppComponent().repositoryManager(), new Gson(), BaseApplication.GetAppContext()), ServiceListActivity.this, BaseApplication.GetAppContext().getAppComponent().rxErrorHandler(), BaseApplication.GetAppContext(), BaseApplication.GetAppContext().getAppComponent().imageLoader(), BaseApplication.GetAppContext().getAppComponent().appManager());
    }

    // 购物车操作
    protected void addCashier(Service product) {
        // Sends an empty phone when there is no user, and shows loading until
        // AddSelectServiceResult hides it.
        String phone = userInfo == null ? "" : userInfo.phone;
        presenter2.AddSelectService(UserManage.getInstance().getUser().getToken(), product.id, phone);
        showLoading();
    }

    @Override
    public void AddSelectProductResult(ConsumePackage consumePackage) {
    }

    @Override
    public void GetSelectProductResult(ConsumePackage consumePackage) {
        cashierShoppingLayout.updateData(consumePackage);
    }

    @Override
    public void GetBarcodeInResult(ConsumePackage consumePackage) {
    }

    @Override
    public void ClearSelectProductResult(boolean status) {
        if (status) {
            cashierShoppingLayout.ClearData();
        } else {
            UiUtils.alertShowError(this, "清除失败！");
        }
    }

    @Override
    public void IncreaseSelectProductResult(CurrentConsume currentConsume) {
        cashierShoppingLayout.updateItem(currentConsume);
    }

    @Override
    public void ReduceSelectProductResult(CurrentConsume currentConsume) {
        cashierShoppingLayout.updateItem(currentConsume);
    }

    @Override
    public void DeleteSelectProductResult(CurrentConsume currentConsume) {
        cashierShoppingLayout.updateItem(currentConsume);
    }

    @Override
    public void AddSelectServiceResult(ConsumePackage consumePackage) {
        // mPackage is stored first so that the animation's finish callback can apply it if the
        // animation is still running now.
        mPackage = consumePackage;
        hideLoading();
        if (!animationManage.isRunning()) {
            cashierShoppingLayout.updateData(mPackage);
        }
    }

    @Override
    public void GetCancelledResult(final String number) {
        // With an empty number, no dialog opens.
        if (!TextUtils.isEmpty(number)) {
            mDialog = DialogUtil.showEditText(ServiceListActivity.this, number, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    // The note typed into the dialog's edit field is sent to DoCancelled together
                    // with the number.
                    ClearEditText editText = (ClearEditText) mDialog.findViewById(R.id.edit_dialog_note);
                    String note = editText.getText().toString();
                    String phone = userInfo == null ? "" : userInfo.phone;
                    presenter2.DoCancelled(UserManage.getInstance().getUser().getToken(), phone, number, note);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        }
    }

    @Override
    public void DoCancelledResult(boolean status) {
        if (status) {
            // The screen only finishes with RESULT_OK after the success alert is dismissed.
            UiUtils.alertShowSuccess(this, "挂单成功", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finishResultOK();
                }
            });
        } else {
            UiUtils.alertShowError(this, "挂单失败，请重试");
        }
    }

    @Override
    public void GetUserResult(UserInfo info) {

    }

    @Override
    public void GetUserListResult(ArrayList<UserInfo> list) {

    }

    @Override
    public void getCashierListResult(ArrayList<Cashier> list) {
    }

    @Override
    public void changeNumberResult(CurrentConsume consume) {
        cashierShoppingLayout.updateItem(consume);
    }

    /**
     * Returns RESULT_OK to the calling screen and closes this one.
     */
    private void finishResultOK() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
