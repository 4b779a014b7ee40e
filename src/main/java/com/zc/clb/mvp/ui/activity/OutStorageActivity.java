/*
 * Drives the stock-out screen: it pages through products with getData and the presenter's
 * decreaseAddLists. Results can be filtered by a supplier id and by comma-joined category ids
 * picked in a tag panel, and that panel is built from the supplier and product-tree results.
 * Tapping a row's plus icon adds the product to a server-side temporary outbound list, shown in
 * the bottom cacheLayout bar, where the user can change quantities, remove rows, clear everything
 * or confirm the stock-out. When a change returns null or no rows, outBoundTempList is requested
 * to reload the whole list. Every server call passes the token of the user held by UserManage.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.zc.clb.di.component.DaggerOutStorageComponent;
import com.zc.clb.di.module.OutStorageModule;
import com.zc.clb.manage.AnimationManage;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.OutStorageContract;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.presenter.OutStoragePresenter;
import com.zc.clb.mvp.ui.adapter.SelectInPutAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.widget.InventoryCacheLayout2;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;

/**
 * @Description: 出库
 */
public class OutStorageActivity extends BaseLoadOutStorageActivity<OutStoragePresenter> implements OutStorageContract.View {

    /**
     * Product list adapter over mData; it is created inside initView, so it is null before that
     * point.
     */
    private SelectInPutAdapter adapter;
    /**
     * Rows of the product list; its size is also sent as the last argument of decreaseAddLists and
     * reported by getDataSize.
     */
    private ArrayList<Product> mData = new ArrayList<>();
    /**
     * Both filters are reset to empty in clickOk and in clickCancel before any chosen tags are
     * read.
     */
    private String supplierid = "";//供应商id
    /**
     * Holds values such as "3,5": the category tags from clickOk joined by commas, with the
     * trailing comma removed.
     */
    private String scatid = "";//分类id
    /**
     * Runs the fly-to-cart animation; its isRunning flag decides whether doJoinTempResult updates
     * the bar right away.
     */
    AnimationManage animationManage = new AnimationManage();
    @BindView(R.id.nav_title)
    TextView mTitle;
    @BindView(R.id.nav_right_text1)
    TextView tvRight1;
    @BindView(R.id.nav_right_text2)
    TextView tvRight2;
    @BindView(R.id.cashier_view_bottom)
    InventoryCacheLayout2 cacheLayout;
    private SearchAdapter searchAdapter;
    private RecyclerView searchRecyclerView;
    private ArrayList<ProductType> productTypes;
    private UserInfo userInfo;
    /**
     * Latest temporary list returned by doJoinTempResult, kept so that the animation's finish
     * callback can show it.
     */
    private ArrayList<Product> products;
    private Dialog mDialog;
    private ArrayList<Supplier> mSuppliers = null;//供应商

    /**
     * Request code for the scanner screen, matched in onActivityResult.
     */
    private static final int SCANNER_PUT_INT_RESULT = 1;
    /**
     * Every supplier tag gets this value in SupplierResult, and clickOk treats any tag with a
     * different tagsId as a category.
     */
    private String mTagsId = "gys";//自定义的Tagid，用来区分供应商

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOutStorageComponent
                .builder()
                .appComponent(appComponent)
                .outStorageModule(new OutStorageModule(this))
                .build()
                .inject(this);
    }

    /**
     * All three nav buttons route here: back closes the screen, the first right button opens the
     * scanner for a result, and the second runs clickSearch.
     */
    @OnClick({R.id.nav_back, R.id.nav_right_text1, R.id.nav_right_text2})
    public void click(View v) {

        switch (v.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text1:
                startActivityForResult(new Intent(this, ScannerOutStorageActivity.class), SCANNER_PUT_INT_RESULT);
                break;
            case R.id.nav_right_text2:
                clickSearch();
                break;
        }

    }

    /**
     * On return from the scanner, both the product list and the temporary outbound list are
     * reloaded; resultCode and data are not read, so this happens however the scanner closed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCANNER_PUT_INT_RESULT://扫码后点击加入出库成功
                onRefresh();
                mPresenter.outBoundTempList(UserManage.getInstance().getUser().getToken());
                break;
        }
    }

    @Override
    protected void initSearch() {
        searchRecyclerView = new RecyclerView(this);
        searchRecyclerView.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        searchRecyclerView.setPadding(AppUtils.dip2px(this, 14), 0, AppUtils.dip2px(this, 24), 0);
        mLayout.addView(searchRecyclerView, params);

        searchAdapter = new SearchAdapter(this);
        // Three columns per row; SectionedSpanSizeLookup, given the same adapter, sets how many
        // columns each item spans.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(searchAdapter, manager));
        searchRecyclerView.setLayoutManager(manager);
        searchRecyclerView.setAdapter(searchAdapter);

        searchAdapter.setSearChListener(new SearchAdapter.SearChListener() {
            @Override
            public void clickOk(ArrayList<HotelEntity.TagsEntity.TagInfo> tag) {
                supplierid = "";
                scatid = "";
                for (int i = 0; i < tag.size(); i++) {
                    HotelEntity.TagsEntity.TagInfo tagInfo = tag.get(i);
                    if (TextUtils.equals(tagInfo.tagsId, mTagsId)) {//供应商
                        supplierid = tagInfo.tagId;
                    } else {//分类
                        scatid = scatid + tagInfo.tagId + ",";
                    }
                }
                if (scatid.endsWith(",")) {
                    scatid = scatid.substring(0, scatid.length() - 1);
                }
                // pullToRefresh makes updateData clear mData before adding the new results.
                pullToRefresh = true;
                getData();

                clickSearch();
            }

            @Override
            public void clickCancel(ArrayList<HotelEntity.TagsEntity.TagInfo> tag) {
                supplierid = "";
                scatid = "";
            }
        });
    }

    @Override
    protected void initData() {

        String token = UserManage.getInstance().getUser().getToken();
        mPresenter.getSupplierList(token, "", 1, 50);
        mPresenter.getProductTree(token, 0);

    }

    @Override
    protected void initView() {
        super.initView();

        userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        mTitle.setText("出库");
        setTitle("出库");
        tvRight2.setText("筛选");
        tvRight2.setVisibility(View.VISIBLE);
        TextViewUtil.setLeftDrawable(tvRight1, "", R.mipmap.saoyisao);
        tvRight1.setVisibility(View.VISIBLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new SelectInPutAdapter(mData);

        // Only the item_right view of a row is handled. It requests the add and starts the
        // animation toward the bar's selected-count and go views, and the bar is updated from
        // products when the animation ends.
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                switch (view.getId()) {
                    case R.id.item_right://右边加号
                        doJoinTemp((Product) data);
                        animationManage.addCart(OutStorageActivity.this, mMainLayout, view, cacheLayout.getTvYiXuan(), cacheLayout.getTvGo(), new AnimationManage.FinishListener() {
                            @Override
                            public void finish() {
                                // products is still null if no add has returned yet, so it is
                                // checked along with cacheLayout before updating.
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

    /**
     * Filters come from supplierid and scatid, and search text from mKey; two arguments are empty
     * strings, and the last is the number of rows already loaded.
     */
    @Override
    protected void getData() {
        mPresenter.decreaseAddLists(pullToRefresh, UserManage.getInstance().getUser().getToken(),
                supplierid, "", scatid, mKey, "", mData.size());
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

        // Each top-level type becomes one tag group named by its catname. Each child becomes a tag
        // whose tagsId is the child's parentid, so clickOk treats it as a category unless that
        // parentid equals mTagsId.
        for (ProductType pt : productType) {
            HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
            tagsEntity.tagsName = pt.catname;
            LogUtils.d(pt.toString());
            ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<HotelEntity.TagsEntity.TagInfo>();
            // pt.child is read without a null check, so every type in the tree must carry a child
            // list, even an empty one.
            for (int i = 0; i < pt.child.size(); i++) {
                HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
                tagInfo.tagsId = pt.child.get(i).parentid;
                tagInfo.tagId = pt.child.get(i).id;
                // The substrings 宠物 and 用品 are removed from the displayed name only; the tag id
                // stays the child's id.
                tagInfo.tagName = pt.child.get(i).catname.replace("宠物", "").replace("用品", "");
                tagInfos.add(tagInfo);
            }
            tagsEntity.tagInfoList = tagInfos;

            allTagsList.add(tagsEntity);
        }
        // Hands the category groups to the panel; SupplierResult passes its own supplier group
        // through the same update call.
        searchAdapter.update(allTagsList);
    }

    @Override
    public void SupplierResult(ArrayList<Supplier> suppliers) {
        // Builds one group titled 供应商 and gives it, and every supplier tag, the tagsId mTagsId,
        // which is how clickOk recognises a supplier pick. An empty supplier list still yields the
        // group, with no tags.
        mSuppliers = suppliers;
        ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();
        HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
        tagsEntity.tagsName = "供应商";
        tagsEntity.tagsId = mTagsId;
        ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<HotelEntity.TagsEntity.TagInfo>();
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

    /****购物车开始********************************************************************************/

    @Override
    public void jionTempListResult(ArrayList<Product> products) {
        // Replaces the bar's content with the list it receives, without checking for null or
        // empty.
        cacheLayout.updateData(products);
    }

    @Override
    public void doJoinTempResult(ArrayList<Product> products) {
        // Stored first so the animation's finish callback can show it. Example: the server answers
        // before the animation ends, so isRunning is true and only that callback updates the bar.
        this.products = products;
        if (!animationManage.isRunning()) {//true有动画在执行
            cacheLayout.updateData(this.products);
        }

    }

    @Override
    public void incJoinTempResult(ArrayList<Product> products) {
        hideLoadingImage();
        if (products != null && products.size() > 0) {
            cacheLayout.updateData(products);
        } else {
            mPresenter.outBoundTempList(UserManage.getInstance().getUser().getToken());
        }
    }

    @Override
    public void decJoinTempResult(ArrayList<Product> products) {
        hideLoadingImage();
        if (products != null && products.size() > 0) {
            cacheLayout.updateData(products);
        } else {
            mPresenter.outBoundTempList(UserManage.getInstance().getUser().getToken());
        }
    }

    @Override
    public void delJoinTempResult(boolean isSuccess) {
        hideLoadingImage();
        if (isSuccess) {
            mPresenter.outBoundTempList(UserManage.getInstance().getUser().getToken());
        }
    }

    @Override
    public void confirmJoinResult(ArrayList<Product> products) {
        hideLoadingImage();
        if (products != null && products.size() > 0) {
            cacheLayout.updateData(products);
        } else {
            mPresenter.outBoundTempList(UserManage.getInstance().getUser().getToken());
            UiUtils.alertShowSuccess(OutStorageActivity.this, "出库成功！", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    killMyself();
                }
            });
        }
        onRefresh();
    }

    @Override
    public void clearJoinTempResult(boolean isSuccess) {
        hideLoadingImage();
        if (isSuccess) {
            // Clear returns only a flag, so the bar is emptied locally instead of being reloaded.
            cacheLayout.ClearData();
        }
    }

    @Override
    public void changeNumberResult(ArrayList<Product> products) {
        hideLoadingImage();
        if (products != null && products.size() > 0) {
            cacheLayout.updateData(products);
        } else {
            mPresenter.outBoundTempList(UserManage.getInstance().getUser().getToken());
        }
    }


    /***更新数据***********************************************************************************/
    public void updateData(ArrayList<Product> lists) {
        // A refresh empties mData and resets NullTime, which then counts empty responses since
        // that refresh. Example: a refresh returning nothing sets it to 1, and one more empty load
        // makes it 2.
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
        // refreshView runs after every response, whether it was empty or not.
        refreshView();
    }

    /**
     * 购物车处理
     **/
    protected void initCashier() {

        // Both containers get 49dp of bottom padding to leave room for the cart bar, which is made
        // visible next.
        frameLayout.setPadding(0, 0, 0, AppUtils.dip2px(this, 49));
        mLayout.setPadding(0, 0, 0, AppUtils.dip2px(this, 49));

        cacheLayout.setVisibility(View.VISIBLE);
        cacheLayout.setOnClickListener(new InventoryCacheLayout2.CacheClickListener() {
            @Override
            public void OnReduce(int id, int number) {
                showLoadingImage();
                // A quantity above 1 is decremented; at 1 or below, the row is deleted instead.
                if (number > 1) {
                    mPresenter.decOutBoundTemp(UserManage.getInstance().getUser().getToken(), id);
                } else {
                    mPresenter.delOutBoundTemp(UserManage.getInstance().getUser().getToken(), id);
                }
            }

            @Override
            public void OnIncrease(int id) {
                showLoadingImage();
                mPresenter.incOutBoundTemp(UserManage.getInstance().getUser().getToken(), id);

            }

            @Override
            public void OnClear() {
                showDialog();
            }

            @Override
            public void OnRuKu() {
                showChuKuDialog();
            }

            @Override
            public void changeNumber(int id, int number) {
                // Sets the quantity directly and, unlike the other bar actions, shows no loading
                // image first.
                mPresenter.changeNumber(UserManage.getInstance().getUser().getToken(), id, number);
            }
        });

        // 获取购物车列表
        mPresenter.outBoundTempList(UserManage.getInstance().getUser().getToken());
    }

    /**
     * Confirming checks the bar's count first. With items, it shows the loading image and calls
     * confirmJoin with the bar's getType and getBerZhu values; with none, it shows an alert.
     * mDialog holds whichever dialog was shown last, and both buttons dismiss it.
     */
    private void showChuKuDialog() {
        mDialog = DialogUtil.showCommonConfirm(this, "确认出库吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (cacheLayout.getCount() > 0) {
                    showLoadingImage();
                    mPresenter.confirmJoin(UserManage.getInstance().getUser().getToken(), cacheLayout.getType(), cacheLayout.getBerZhu());
                } else {
                    UiUtils.alertShowCommon(OutStorageActivity.this, "未选择出库产品");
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

    /**
     * Same flow for clearing: the clear request is sent only when the bar holds at least one item.
     */
    private void showDialog() {
        mDialog = DialogUtil.showCommonConfirm(this, "确认清空选择？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (cacheLayout.getCount() > 0) {
                    showLoadingImage();
                    mPresenter.clearOutBoundTemp(UserManage.getInstance().getUser().getToken());
                } else {
                    UiUtils.alertShowCommon(OutStorageActivity.this, "无商品清空");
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

    /**
     * 加入购物车
     */
    protected void doJoinTemp(Product product) {
        // product.id goes through Integer.valueOf, so it must hold a whole number.
        mPresenter.doOutBoundTemp(UserManage.getInstance().getUser().getToken(), Integer.valueOf(product.id));
    }

}
