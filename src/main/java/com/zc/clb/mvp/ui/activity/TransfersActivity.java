/*
 * Drives a stock-transfer screen: it lists products page by page, lets the user pick filter tags,
 * and keeps a server-side temporary transfer cart shown in the bottom InventoryCacheLayout3. User
 * actions (tap an item, change counts, scan, filter, confirm) call TransfersPresenter methods with
 * the current user's token, and the presenter answers through the View callbacks here, which
 * refresh either the product list (mData via updateData) or the cart layout. The filter fields
 * supplierid and scatid are shared between the search panel's callback and getData, so a new
 * filter only takes effect on the next getData call. Cart results that come back empty trigger a
 * full re-fetch of the temporary list instead of clearing the layout.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerTransfersComponent;
import com.zc.clb.di.module.TransfersModule;
import com.zc.clb.manage.AnimationManage;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.TransfersContract;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Shop;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.presenter.TransfersPresenter;
import com.zc.clb.mvp.ui.adapter.SelectInPutAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.widget.InventoryCacheLayout3;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;

public class TransfersActivity extends BaseLoadTransfersActivity<TransfersPresenter> implements TransfersContract.View {
    @BindView(R.id.nav_title)
    TextView mTitle;

    @BindView(R.id.nav_right_text1)
    TextView tvRight1;

    @BindView(R.id.nav_right_text2)
    TextView tvRight2;

    @BindView(R.id.cashier_view_bottom)
    InventoryCacheLayout3 cacheLayout;


    /**
     * Backing list for the product adapter; grows across pages and is cleared only when
     * pullToRefresh is set in updateData.
     */
    private ArrayList<Product> mData = new ArrayList<Product>();
    private SelectInPutAdapter adapter;
    private UserInfo userInfo;
    private Dialog mDialog;
    /**
     * Current filter values sent by getData; empty strings mean no filter, and both are rebuilt
     * from scratch on every confirm or cancel in the search panel.
     */
    private String supplierid = "";
    private String scatid = "";

    AnimationManage animationManage = new AnimationManage();
    /**
     * Latest cart contents from doJoinTempResult, held so the add-to-cart animation's finish
     * callback can show them once it ends.
     */
    private ArrayList<Product> products;
    private RecyclerView searchRecyclerView;
    private SearchAdapter searchAdapter;
    private ArrayList<ProductType> productTypes;
    private ArrayList<Supplier> mSuppliers = null;

    /**
     * Marker that separates supplier tags from category tags: SupplierResult stamps it on every
     * supplier tag, and clickOk tests for it.
     */
    private String mTagsId = "gys";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTransfersComponent
                .builder()
                .appComponent(appComponent)
                .transfersModule(new TransfersModule(this))
                .build().inject(this);
    }

    @OnClick({R.id.nav_back, R.id.nav_right_text1, R.id.nav_right_text2})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text1:
                // The scanner is opened only once the shop list has arrived through
                // toShopListsResult, because those shops are passed along as the "shops" extra.
                if (cacheLayout.getShops() != null && cacheLayout.getShops().size() > 0) {
                    Intent intent = new Intent(this, ScannerTransferActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shops", cacheLayout.getShops());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, SCANNER_PUT_INT_RESULT);
                }
                break;
            case R.id.nav_right_text2:
                clickSearch();
                break;
        }
    }

    private static final int SCANNER_PUT_INT_RESULT = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts to any result code, so returning from the scanner always reloads the product list
        // and the cart, even if the scan was cancelled.
        switch (requestCode) {
            case SCANNER_PUT_INT_RESULT:
                onRefresh();
                mPresenter.transfersTempList(UserManage.getInstance().getUser().getToken());
                break;
        }
    }

    /**
     * 初始化筛选界面
     */
    @Override
    protected void initSearch() {
        searchRecyclerView = new RecyclerView(this);
        searchRecyclerView.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The panel is added to mLayout with wrap-content height, so it sits over the list without
        // taking the full screen.
        searchRecyclerView.setPadding(AppUtils.dip2px(this, 14), 0, AppUtils.dip2px(this, 24), 0);
        mLayout.addView(searchRecyclerView, lp);

        searchAdapter = new SearchAdapter(this);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // SectionedSpanSizeLookup lets section rows span the grid while tags fill the three
        // columns.
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(searchAdapter, layoutManager));
        searchRecyclerView.setLayoutManager(layoutManager);
        searchRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setSearChListener(new SearchAdapter.SearChListener() {
            @Override
            public void clickOk(ArrayList<HotelEntity.TagsEntity.TagInfo> list) {
                supplierid = "";
                scatid = "";
                // The last supplier tag in the list wins, while every other tag is appended, so
                // selecting categories 3 and 7 gives "3,7," before the trailing comma is trimmed
                // to "3,7".
                for (int i = 0; i < list.size(); i++) {
                    HotelEntity.TagsEntity.TagInfo info = list.get(i);
                    if (TextUtils.equals(info.tagsId, mTagsId)) {//供应商
                        supplierid = info.tagId;
                    } else { //分类
                        scatid = scatid + info.tagId + ",";
                    }
                }

                if (scatid.endsWith(",")) {
                    scatid = scatid.substring(0, scatid.length() - 1);
                }

                // Forces the next page load to replace the list rather than append, then closes
                // the panel by toggling it again.
                pullToRefresh = true;
                getData();
                clickSearch();
            }

            @Override
            public void clickCancel(ArrayList<HotelEntity.TagsEntity.TagInfo> list) {
                // Cancel only clears the filter values; the list keeps its current contents until
                // the next getData.
                supplierid = "";
                scatid = "";
            }
        });
    }

    @Override
    protected void initData() {
        // Three independent requests: suppliers and the product tree feed the filter panel, and
        // the shop list is needed before scanning.
        String token = UserManage.getInstance().getUser().getToken();
        mPresenter.getSupplierList(token, "", 1, 50);
        mPresenter.getProductTree(token, 0);
        mPresenter.toShopLists(token);
    }

    @Override
    protected void initView() {
        super.initView();
        userInfo = ((UserInfo) getIntent().getSerializableExtra("user"));
        mTitle.setText("调拨");
        setTitle("调拨");
        tvRight2.setText("筛选");
        tvRight2.setVisibility(View.VISIBLE);
        TextViewUtil.setLeftDrawable(tvRight1, "", R.mipmap.saoyisao);
        tvRight1.setVisibility(View.VISIBLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter is created here and bound again below, after its click listener is in place.
        adapter = new SelectInPutAdapter(mData);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only taps on the item's right-hand button react: the product is added to the
                // cart on the server while the fly-to-cart animation plays.
                switch (view.getId()) {
                    case R.id.item_right:
                        doJoinTemp((Product) data);
                        animationManage.addCart(TransfersActivity.this, mMainLayout, view, cacheLayout.getTvYiXuan(), cacheLayout.getTvGo(), new AnimationManage.FinishListener() {
                            @Override
                            public void finish() {
                                // The server reply may land mid-animation, in which case
                                // doJoinTempResult skips the layout update and it is done here
                                // when the animation finishes.
                                if (products != null && cacheLayout != null) {
                                    cacheLayout.updateData(products);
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
        // Passes the selected supplier, comma-joined categories, the search key and the current
        // item count as the last argument.
        mPresenter.transfersAddLists(pullToRefresh, UserManage.getInstance().getUser().getToken(), supplierid, "", scatid, mKey, "", mData.size());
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
    public void productTreeResult(ArrayList<ProductType> productType) {
        this.productTypes = productType;
        ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();

        // Each top-level category becomes one tag group; its children become tags whose group id
        // is the child's parentid, which is what clickOk compares against the supplier marker.
        for (ProductType productType1 : productType) {
            HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
            tagsEntity.tagsName = productType1.catname;
            LogUtils.d(productType1.toString());
            ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();
            for (int i = 0; i < productType1.child.size(); i++) {
                HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
                tagInfo.tagsId = productType1.child.get(i).parentid;
                tagInfo.tagId = productType1.child.get(i).id;

                // Two fixed substrings are removed from each child name to shorten the tag label.
                tagInfo.tagName = productType1.child.get(i).catname.replace("宠物", "").replace("用品", "");
                tagInfos.add(tagInfo);
            }

            tagsEntity.tagInfoList = tagInfos;
            allTagsList.add(tagsEntity);
        }

        searchAdapter.update(allTagsList);
    }

    /**
     * 更新供应商数据
     */
    @Override
    public void SupplierResult(ArrayList<Supplier> suppliers) {
        this.mSuppliers = suppliers;
        ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();
        // All suppliers go into a single group whose id is the supplier marker.
        HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
        tagsEntity.tagsName = "供应商";
        tagsEntity.tagsId = mTagsId;
        ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();
        for (Supplier entity : suppliers) {
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = mTagsId;
            tagInfo.tagId = entity.id;
            tagInfo.tagName = entity.companyname;
            tagInfos.add(tagInfo);
        }

        tagsEntity.tagInfoList = tagInfos;
        allTagsList.add(tagsEntity);
        searchAdapter.update(allTagsList);
    }

    @Override
    public void jionTempListResult(ArrayList<Product> products) {
        cacheLayout.updateData(products);
    }

    @Override
    public void doJoinTempResult(ArrayList<Product> products) {
        this.products = products;
        // While the add-to-cart animation runs the update is deferred to its finish callback, so
        // the cart count does not change before the animation reaches it.
        if (!animationManage.isRunning()) {
            cacheLayout.updateData(this.products);
        }
    }

    @Override
    public void incJoinTempResult(ArrayList<Product> products) {
        hideLoadingImage();
        // A non-empty reply is shown directly; an empty or null one makes the activity ask for the
        // whole temporary list again, and the same pattern repeats in the other cart callbacks.
        if (products != null && products.size() > 0) {
            cacheLayout.updateData(products);
        } else {
            mPresenter.transfersTempList(UserManage.getInstance().getUser().getToken());
        }
    }

    @Override
    public void decJoinTempResult(ArrayList<Product> products) {
        hideLoadingImage();
        if (products != null && products.size() > 0) {
            cacheLayout.updateData(products);
        } else {
            mPresenter.transfersTempList(UserManage.getInstance().getUser().getToken());
        }
    }

    @Override
    public void delJoinTempResult(boolean isSuccess) {
        hideLoadingImage();
        if (isSuccess) {
            mPresenter.transfersTempList(UserManage.getInstance().getUser().getToken());
        }
    }

    @Override
    public void confirmJoinResult(ArrayList<Product> products) {
        hideLoadingImage();
        if (products != null && products.size() > 0) {
            cacheLayout.updateData(products);
        } else {
            mPresenter.transfersTempList(UserManage.getInstance().getUser().getToken());
        }
        // After a confirmed transfer the product list is also reloaded from the first page.
        onRefresh();
    }

    @Override
    public void clearJoinTempResult(boolean isSuccess) {
        hideLoadingImage();
        if (isSuccess) {
            // On failure the layout is left untouched.
            cacheLayout.ClearData();
        }
    }

    @Override
    public void toShopListsResult(ArrayList<Shop> shops) {
        cacheLayout.setShops(shops);
    }

    @Override
    public void changeNumberResult(ArrayList<Product> products) {
        hideLoadingImage();
        if (products != null && products.size() > 0) {
            cacheLayout.updateData(products);
        } else {
            mPresenter.transfersTempList(UserManage.getInstance().getUser().getToken());
        }
    }

    /**
     * Appends a page of products; on a refresh it first empties the list and resets NullTime, and
     * an empty or null page only increments NullTime, so two empty pages after a refresh leave
     * NullTime at 2 before refreshView runs.
     */
    public void updateData(ArrayList<Product> lists) {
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

    protected void initCashier() {
        // Both containers get 49dp of bottom padding so the bottom cart layout does not cover the
        // last rows.
        frameLayout.setPadding(0, 0, 0, AppUtils.dip2px(this, 49));
        mLayout.setPadding(0, 0, 0, AppUtils.dip2px(this, 49));
        cacheLayout.setVisibility(View.VISIBLE);
        cacheLayout.setOnClickListener(new InventoryCacheLayout3.CacheClickListener() {
            @Override
            public void OnReduce(int id, int number) {
                showLoadingImage();
                // Reducing a count of 2 sends a decrement, while reducing a count of 1 deletes the
                // cart entry instead of going to zero.
                if (number > 1) {
                    mPresenter.decTransfersTemp(UserManage.getInstance().getUser().getToken(), id);
                } else {
                    mPresenter.delTransfersTemp(UserManage.getInstance().getUser().getToken(), id);
                }
            }

            @Override
            public void OnIncrease(int id) {
                showLoadingImage();
                mPresenter.incTransfersTemp(UserManage.getInstance().getUser().getToken(), id);
            }

            @Override
            public void OnClear() {
                showDialog();
            }

            @Override
            public void OnRuKu() {
                // Confirming needs at least one item in the cart; it sends the shop and remark
                // currently chosen in the bottom layout.
                if (cacheLayout.getCount() > 0) {
                    showLoadingImage();
                    mPresenter.confirmTransfers(UserManage.getInstance().getUser().getToken(), cacheLayout.getShopId(), cacheLayout.getBerZhu());
                } else {
                    UiUtils.alertShowCommon(TransfersActivity.this, "未选择入库产品");
                }
            }

            @Override
            public void changeNumber(int id, int number) {
                mPresenter.changeNumber(UserManage.getInstance().getUser().getToken(), id, number);
            }
        });

        // Loads the existing cart so items chosen in an earlier session show up at once.
        mPresenter.transfersTempList(UserManage.getInstance().getUser().getToken());
    }

    private void showDialog() {
        // mDialog is kept in a field because both button listeners dismiss it through that
        // reference.
        mDialog = DialogUtil.showCommonConfirm(this, "确认清空选择？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // The clear request is sent only when the cart holds items; otherwise an alert is
                // shown.
                if (cacheLayout.getCount() > 0) {
                    showLoadingImage();
                    mPresenter.clearTransfersTemp(UserManage.getInstance().getUser().getToken());
                } else {
                    UiUtils.alertShowCommon(TransfersActivity.this, "无商品清空");
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    protected void doJoinTemp(Product product) {
        // product.id is parsed with Integer.valueOf, so a non-numeric id throws
        // NumberFormatException before the request is sent.
        mPresenter.doTransfersTemp(UserManage.getInstance().getUser().getToken(), Integer.valueOf(product.id));
    }

}
