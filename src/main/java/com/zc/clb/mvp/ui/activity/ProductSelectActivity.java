/*
 * Lists products page by page from the product presenter, lets the user filter them by supplier
 * and by product category in a three-column tag panel, and adds products to a cart bar at the
 * bottom. Two presenters share this view: the injected ProductSelectPresenter loads products,
 * suppliers and the category tree, and the CashierPresenter built by hand in
 * setupActivityComponent() runs every cart call, each reporting back through this class's result
 * callbacks. The optional "user" extra supplies the phone sent with cart calls, and an empty
 * string is sent when it is absent. Checkout passes the cart items to CashierSettlementActivity
 * and closes this screen, while hanging an order fetches a number, asks for a note and then
 * finishes with RESULT_OK.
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
import com.zc.clb.di.component.DaggerProductSelectComponent;
import com.zc.clb.di.module.ProductSelectModule;
import com.zc.clb.manage.AnimationManage;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.CashierContract;
import com.zc.clb.mvp.contract.ProductSelectContract;
import com.zc.clb.mvp.model.CashierModel;
import com.zc.clb.mvp.model.entity.Cashier;
import com.zc.clb.mvp.model.entity.ConsumePackage;
import com.zc.clb.mvp.model.entity.CurrentConsume;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.presenter.CashierPresenter;
import com.zc.clb.mvp.presenter.ProductSelectPresenter;
import com.zc.clb.mvp.ui.adapter.SelectItemAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.widget.CashierShoppingLayout;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品选择
 */
public class ProductSelectActivity extends BaseRRCActivity<ProductSelectPresenter> implements
        ProductSelectContract.View, CashierContract.View {
    /**
     * Kept in a field so the dialog's own click listeners can dismiss it and read its note field.
     */
    private Dialog mDialog;
    @BindView(R.id.cashier_view_bottom)
    CashierShoppingLayout cashierShoppingLayout;

    /**
     * Cart presenter; it is not injected but built in setupActivityComponent(), which must run
     * before initCashier() uses it.
     */
    CashierPresenter presenter2;
    @BindView(R.id.nav_right_text2)
    TextView mRight2;
    @BindView(R.id.nav_title)
    TextView mTitle;

    /**
     * Last category tree received in productTreeResult.
     */
    private ArrayList<ProductType> productTypes;

    private SearchAdapter searchAdapter;

    private RecyclerView searchRecyclerView;
    /**
     * Backing list of the product adapter; its size is also the offset that getData() sends when
     * loading the next page.
     */
    private ArrayList<Product> mData = new ArrayList<Product>();
    private SelectItemAdapter adapter;
    /**
     * Row to drop when deleteProductResult reports success; -1 means no row, and nothing is
     * removed while it stays negative.
     */
    private int mPosition = -1;

    /**
     * Filter values sent with each product request: supplierid holds one supplier id and scatid a
     * comma-joined list of category ids; both empty means no filter.
     */
    private String supplierid = "";
    private String scatid = "";

    /**
     * Latest cart contents from AddSelectProductResult, kept so the add-to-cart animation can
     * apply them when it ends.
     */
    private ConsumePackage mPackage;
    AnimationManage animationManage = new AnimationManage();

    private ArrayList<Supplier> mSuppliers = null;
    /**
     * Marker tagsId that SupplierResult gives to every supplier tag, so clickOk can tell supplier
     * tags from category tags.
     */
    private String mTagsId ="gys";

    private UserInfo userInfo;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger fills mPresenter first; the call below then builds the cart presenter, so both
        // exist before initData runs.
        DaggerProductSelectComponent
                .builder()
                .appComponent(appComponent)
                .productSelectModule(new ProductSelectModule(this))
                .build()
                .inject(this);
        setupActivityComponent();
    }

    @OnClick({R.id.nav_back, R.id.nav_right_text2})
    public void click(View view){
        switch (view.getId()){
            case R.id.nav_back:// 返回
                killMyself();
                break;
            case R.id.nav_right_text2: //筛选
                clickSearch();
                break;
        }
    }

    @Override
    protected void initSearch() {
        // The filter panel is built in code and added to mLayout rather than declared in the
        // layout file.
        searchRecyclerView = new RecyclerView(this);
        searchRecyclerView.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        searchRecyclerView.setPadding(AppUtils.dip2px(this, 14), 0, AppUtils.dip2px(this, 24),0);

        mLayout.addView(searchRecyclerView, params);

        searchAdapter = new SearchAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // Span sizes in the three-column grid come from SectionedSpanSizeLookup over the same
        // adapter.
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(searchAdapter, manager));
        searchRecyclerView.setLayoutManager(manager);
        searchRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setSearChListener(new SearchAdapter.SearChListener() {

            @Override
            public void clickOk(ArrayList<HotelEntity.TagsEntity.TagInfo> mAllSelectTags) {
                // Both filters are rebuilt from scratch on each confirm. Example: a supplier tag
                // "s1" (tagsId equal to mTagsId) plus category tags 5 and 7 give supplierid "s1"
                // and scatid "5,7," trimmed to "5,7". If several supplier tags are selected, the
                // last one wins.
                supplierid = "";
                scatid = "";
                for (int i = 0; i < mAllSelectTags.size(); i++) {
                    HotelEntity.TagsEntity.TagInfo tagInfo = mAllSelectTags.get(i);
                    if (TextUtils.equals(tagInfo.tagsId,mTagsId)) {
                        supplierid = tagInfo.tagId;
                    } else {
                        scatid += tagInfo.tagId + ",";
                    }
                }
                if (scatid.endsWith(",")) {
                    scatid = scatid.substring(0, scatid.length() - 1);
                }

                // pullToRefresh makes updateData clear the old rows before adding the filtered
                // page.
                pullToRefresh = true;
                getData();
                clickSearch();
            }

            @Override
            public void clickCancel(ArrayList<HotelEntity.TagsEntity.TagInfo> mAllSelectTags) {
                supplierid = "";
                scatid = "";
            }
        });
    }

    @Override
    protected void initData() {
        initView();
        // Fills the filter panel; both results go to searchAdapter.update. initView runs first so
        // the adapter and the cart bar exist before any result arrives.
        mPresenter.getSupplierList(UserManage.getInstance().getUser().getToken(),"",1,50);
        mPresenter.getProductTree(UserManage.getInstance().getUser().getToken(),0);
    }

    private void initView(){
        // May be null when no "user" extra was passed; cart calls then send an empty phone.
        userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        mTitle.setText("选择商品");
        setTitle("选择商品");
        mRight2.setText("筛选");
        mRight2.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        // Replaces the adapter set above. The list only shows rows after the second setAdapter
        // call below.
        adapter = new SelectItemAdapter(mData);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int vieType, Object data, int position) {
                switch (view.getId()){
                    // Adds the product to the cart on the server and runs the fly-to-cart
                    // animation. The bar is refreshed by whichever ends last:
                    // AddSelectProductResult updates it directly if the animation is not running;
                    // otherwise finish() applies mPackage.
                    case R.id.item_right://购物车
                        addCashier((Product)data);
                        animationManage.addCart(ProductSelectActivity.this, mMainLayout, view, cashierShoppingLayout.getFlowImage(), cashierShoppingLayout.getTvGo(), new AnimationManage.FinishListener() {
                            @Override
                            public void finish() {
                                if (mPackage != null && cashierShoppingLayout != null) {
                                    cashierShoppingLayout.updateData(mPackage);
                                }
                            }
                        });
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        initCashier();
    }

    @Override
    protected void getData() {
        // Paging offset is the current row count; filters are supplierid, scatid and the search
        // key mKey.
        mPresenter.getProductList(pullToRefresh,UserManage.getInstance().getUser().getToken(),supplierid,"",scatid,mKey,mData.size());
    }

    @Override
    public int getDataSize() {
        return mData.size();
    }

    @Override
    public void renderProductListResult(ArrayList<Product> data) {
        updateData(data);
    }

    @Override
    public void deleteProductResult(boolean success, String msg) {
        if (success) {
            if (mPosition >= 0) {
                // mPosition is an adapter index here, so it must still match mData when the result
                // arrives.
                mData.remove(mPosition);
                adapter.notifyItemRemoved(mPosition);
            }

        } else {
            UiUtils.alertShowError(this,msg);
        }
    }

    @Override
    public void productTreeResult(ArrayList<ProductType> productType) {
        productTypes = productType;
        ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();
        // Each top-level type becomes one section and each child becomes a tag. tagsId is the
        // child's parentid, so it does not match mTagsId and clickOk counts it as a category.
        // Display names lose "宠物" and "用品"; for example "宠物食品" becomes "食品".
        for (ProductType pt : productType) {
            HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
            tagsEntity.tagsName = pt.catname;
            LogUtils.d(pt.toString());
            ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();
            // pt.child must be non-null for every type, or this loop throws.
            for (int i = 0; i < pt.child.size(); i++) {
                HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
                tagInfo.tagsId = pt.child.get(i).parentid;
                tagInfo.tagId = pt.child.get(i).id;
                tagInfo.tagName = pt.child.get(i).catname.replace("宠物","").replace("用品","");
                tagInfos.add(tagInfo);
            }
            tagsEntity.tagInfoList = tagInfos;
            allTagsList.add(tagsEntity);
        }
        searchAdapter.update(allTagsList);
    }

    @Override
    public void SupplierResult(ArrayList<Supplier> suppliers) {
        mSuppliers = suppliers;
        ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();
        // All suppliers go into one section titled "供应商", each tagged with mTagsId so clickOk
        // reads them as the supplier filter.
        HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
        tagsEntity.tagsName = "供应商";
        tagsEntity.tagsId =mTagsId;
        ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();
        for (Supplier supplier : suppliers) {
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = mTagsId;
            tagInfo.tagId = supplier.id;
            tagInfo.tagName = supplier.companyname;
            tagInfos.add(tagInfo);
        }
        tagsEntity.tagInfoList = tagInfos;
        allTagsList.add(tagsEntity);
        searchAdapter.update(allTagsList);
    }

    public void updateData(ArrayList<Product> lists) {
        // On a refresh the old rows are dropped and NullTime is reset. A null or empty page adds
        // to NullTime instead, so NullTime counts empty results since the last refresh.
        if (pullToRefresh) {
            mData.clear();
            adapter.notifyDataSetChanged();
            NullTime = 0;
        }
        if (lists!=null && lists.size()>0) {
            mData.addAll(lists);
            adapter.notifyDataSetChanged();
        } else {
            NullTime++;
        }

        // Called on every result, empty or not.
        refreshView();
    }

    protected void initCashier() {
        // Reserves 49dp at the bottom of frameLayout while the cart bar is shown.
        frameLayout.setPadding(0, 0, 0, AppUtils.dip2px(this, 49));
        cashierShoppingLayout.setVisibility(View.VISIBLE);
        cashierShoppingLayout.setOnClickListener(new CashierShoppingLayout.CashierClickListener() {

            @Override
            public void OnReduce(int action, int packageId) {
                // With packageId above 1 the item is reduced by one; at 1 or less it is deleted.
                // Both results go to updateItem.
                if (packageId > 1){
                    presenter2.ReduceSelectProduct(UserManage.getInstance().getUser().getToken(),action);
                }else{
                    presenter2.DeleteSelectProduct(UserManage.getInstance().getUser().getToken(),action);
                }
            }

            @Override
            public void OnIncrease(int action) {
                presenter2.IncreaseSelectProduct(UserManage.getInstance().getUser().getToken(),action);
            }

            @Override
            public void OnClear() {
                // A clear is sent only when the bar holds items; otherwise "无商品清空" is shown.
                if (cashierShoppingLayout.getCount() > 0) {
                    String phone = "";
                    if (userInfo != null){
                        phone = userInfo.phone;
                    }
                    presenter2.ClearSelectProduct(UserManage.getInstance().getUser().getToken(),phone);
                } else {
                    UiUtils.alertShowCommon(ProductSelectActivity.this, "无商品清空");
                }
            }

            @Override
            public void OnGuiDan() {
                if (cashierShoppingLayout.getCount() > 0) {
                    // The order number returned here goes to GetCancelledResult, which asks for a
                    // note.
                    presenter2.GetCancelled(UserManage.getInstance().getUser().getToken());
                } else {
                    UiUtils.alertShowCommon(ProductSelectActivity.this, "未选择产品或服务");
                }
            }

            @Override
            public void OnJieSuan() {
                Intent intent = new Intent(ProductSelectActivity.this, CashierSettlementActivity.class);
                Bundle bundle = new Bundle();
                if (null != userInfo){
                    bundle.putSerializable("user", userInfo);
                }
                // "list" is only added when the bar has items. With no items, a warning is shown
                // and this screen stays open.
                if (cashierShoppingLayout.getCount() > 0) {
                    bundle.putSerializable("list", (Serializable) cashierShoppingLayout.getData());
                } else {
                    UiUtils.alertShowCommon(ProductSelectActivity.this, "未选择产品或服务");
                    return;
                }
                // Settlement receives the user and the cart list; this screen then closes.
                intent.putExtras(bundle);
                startActivity(intent);
                killMyself();
            }

            /**
             * 改变数量
             * @param id
             * @param number
             */
            @Override
            public void changeNumber(int id, int number) {
                presenter2.changeNumber(UserManage.getInstance().getUser().getToken(),id,number);
            }

        });

        String phone = "";
        if (userInfo != null){
            phone = userInfo.phone;
        }
        // Loads the existing cart at start so the bar shows items already selected.
        presenter2.GetSelectProduct(UserManage.getInstance().getUser().getToken(),phone);
    }

    public void setupActivityComponent() {//   必须调用方法
        // Reuses the app component's repository manager, error handler, image loader and app
        // manager, with this activity as the cart view.
        presenter2 = new CashierPresenter(new CashierModel(BaseApplication.GetAppContext().getAppComponent().repositoryManager(),
                new Gson(),
                BaseApplication.GetAppContext()),
                this,
                BaseApplication.GetAppContext().getAppComponent().rxErrorHandler(),
                BaseApplication.GetAppContext(),
                BaseApplication.GetAppContext().getAppComponent().imageLoader(),
                BaseApplication.GetAppContext().getAppComponent().appManager());
    }

    protected void addCashier(Product item) {
        String phone = "";
        if (userInfo != null){
            phone = userInfo.phone;
        }
        presenter2.AddSelectProduct(UserManage.getInstance().getUser().getToken(),item.id,phone);
        // The loading indicator stays until AddSelectProductResult hides it.
        showLoading();
    }

    @Override
    public void AddSelectProductResult(ConsumePackage data) {
        mPackage = data;
        hideLoading();
        // While the animation runs, the bar update is left to the animation's finish listener.
        if (!animationManage.isRunning()) {
            cashierShoppingLayout.updateData(mPackage);
        }
    }

    @Override
    public void AddSelectServiceResult(ConsumePackage data) {

    }

    @Override
    public void DeleteSelectProductResult(CurrentConsume data) {
        cashierShoppingLayout.updateItem(data);
    }

    @Override
    public void ReduceSelectProductResult(CurrentConsume data) {
        cashierShoppingLayout.updateItem(data);
    }

    @Override
    public void IncreaseSelectProductResult(CurrentConsume data) {
        cashierShoppingLayout.updateItem(data);
    }

    @Override
    public void ClearSelectProductResult(boolean isResult) {
        if (isResult){
            cashierShoppingLayout.ClearData();
        }else{
            UiUtils.alertShowError(ProductSelectActivity.this,"清除失败！");
        }
    }

    @Override
    public void GetUserListResult(ArrayList<UserInfo> listData) {

    }

    @Override
    public void getCashierListResult(ArrayList<Cashier> data) {

    }

    @Override
    public void GetSelectProductResult(ConsumePackage data) {
        cashierShoppingLayout.updateData(data);
    }

    @Override
    public void GetUserResult(UserInfo data) {

    }

    @Override
    public void GetBarcodeInResult(ConsumePackage data) {

    }

    @Override
    public void GetCancelledResult(String data) {
        // An empty number shows no dialog and does nothing.
        if (!TextUtils.isEmpty(data)){
            // Copied to a final local so the confirm listener can send it.
            final String number = data;
            mDialog = DialogUtil.showEditText(this, data, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                            // The note is read from the dialog's edit_dialog_note field after
                            // dismiss.
                            ClearEditText editText = (ClearEditText) mDialog.findViewById(R.id.edit_dialog_note);
                            String note = editText.getText().toString();
                            String phone = "";
                            if (userInfo != null){
                                phone = userInfo.phone;
                            }
                            // Sends the phone, order number and note; the outcome arrives in
                            // DoCancelledResult.
                            presenter2.DoCancelled(UserManage.getInstance().getUser().getToken(), phone, number, note);
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    });
            mDialog.show();
        }
    }

    @Override
    public void DoCancelledResult(boolean isResult) {
        if (isResult){
            // On success the screen finishes with RESULT_OK only once the success alert is
            // dismissed.
            UiUtils.alertShowSuccess(ProductSelectActivity.this, "挂单成功", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finishResultOK();
                }
            });
        }else{
            UiUtils.alertShowError(this, "挂单失败，请重试");
        }
    }

    @Override
    public void changeNumberResult(CurrentConsume data) {
        cashierShoppingLayout.updateItem(data);
    }
    private void finishResultOK() {
        // The result intent carries no extras; the caller sees only RESULT_OK.
        Intent data = new Intent();
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
