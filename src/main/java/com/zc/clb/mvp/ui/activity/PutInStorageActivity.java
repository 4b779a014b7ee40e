/*
 * Shows the product list for putting stock into storage, loading it page by page through the
 * presenter and letting the user filter it by supplier and category tags. The bottom panel
 * (cacheLayout) mirrors a temporary list that is kept through the presenter: adding, increasing,
 * reducing, deleting, editing counts, clearing and confirming all go out as presenter calls. Each
 * matching *Result callback either redraws the panel from the list it receives or, when that list
 * is null or empty, asks for the whole list again with jionTempList. Filter choices are kept in
 * supplierid and scatid and sent by getData together with mKey and the current row count. initView
 * builds the list adapter and then calls initCashier, which wires the panel and loads its first
 * contents.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerPutInStorageComponent;
import com.zc.clb.di.module.PutInStorageModule;
import com.zc.clb.manage.AnimationManage;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.PutInStorageContract;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.presenter.PutInStoragePresenter;
import com.zc.clb.mvp.ui.adapter.SelectInPutAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.widget.InventoryCacheLayout;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;

public class PutInStorageActivity extends BaseLoadChildActivity<PutInStoragePresenter> implements PutInStorageContract.View {

    @BindView(R.id.nav_title)
    TextView mTitle;//标题
    @BindView(R.id.nav_right_text1)
    TextView tvRight1;//扫一扫
    @BindView(R.id.nav_right_text2)
    TextView tvRight2;//筛选

    /**
     * Bottom panel that shows the temporary list; its getCount() decides whether confirming or
     * clearing may go ahead.
     */
    @BindView(R.id.cashier_view_bottom)
    InventoryCacheLayout cacheLayout;

    private SelectInPutAdapter adapter;
    /**
     * Rows behind the product adapter; its size is also the offset that getData sends for the next
     * page.
     */
    private ArrayList<Product> mData = new ArrayList<>();
    private RecyclerView searchRecyclerView;
    private SearchAdapter searchAdapter;

    /**
     * Empty means no supplier filter; clickOk fills it from the chosen tag whose tagsId equals
     * mTagsId.
     */
    private String supplierid = "";
    /**
     * Comma-joined category ids, such as "3,7", or empty for no category filter.
     */
    private String scatid = "";
    AnimationManage animationManage = new AnimationManage();

    private UserInfo userInfo;
    private ArrayList<Supplier> mSuppliers = null;
    private ArrayList<ProductType> productTypes;

    /**
     * Group id given to the supplier group and its tags, so clickOk can tell supplier tags apart
     * from category tags.
     */
    private String mTagsId = "gys";

    private Dialog mDialog;
    /**
     * Latest temporary list from doJoinTempResult, kept so the add-to-cart animation can apply it
     * when it ends.
     */
    private ArrayList<Product> products;

    @OnClick({R.id.nav_back, R.id.nav_right_text1,R.id.nav_right_text2})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.nav_back://退出
                killMyself();
                break;
            case R.id.nav_right_text1://扫一扫
                // The scanner is started for a result so that returning from it reloads both lists
                // in onActivityResult.
                startActivityForResult(new Intent(this, ScannerPutInActivity.class), SCANNER_PUT_INT_RESULT);
                break;
            case R.id.nav_right_text2://筛选
                clickSearch();
                break;
        }
    }

    /**
     * Request code matched in onActivityResult to recognise a return from the scanner.
     */
    private static final int SCANNER_PUT_INT_RESULT = 1;

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any return from the scanner refreshes the product
        // list and the panel.
        switch (requestCode){
            case SCANNER_PUT_INT_RESULT:
                onRefresh();
                mPresenter.jionTempList(UserManage.getInstance().getUser().getToken());
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as the view, and inject() sets mPresenter, which every
        // later presenter call here depends on.
        DaggerPutInStorageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .putInStorageModule(new PutInStorageModule(this))
                .build()
                .inject(this);
    }

    //初始化筛选面板
    @Override
    protected void initSearch() {
        // The filter panel is a RecyclerView built in code and added to mLayout with full width
        // and wrap-content height.
        searchRecyclerView = new RecyclerView(this);
        searchRecyclerView.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        searchRecyclerView.setPadding(AppUtils.dip2px(this, 14), 0, AppUtils.dip2px(this, 24), 0);
        mLayout.addView(searchRecyclerView, params);
        searchAdapter = new SearchAdapter(this);
        // Three columns, with each item's span taken from SectionedSpanSizeLookup built on the
        // search adapter.
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(searchAdapter, manager));
        searchRecyclerView.setLayoutManager(manager);

        searchRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setSearChListener(new SearchAdapter.SearChListener() {
            @Override
            public void clickOk(ArrayList<HotelEntity.TagsEntity.TagInfo> list) {
                // Both filters are reset and rebuilt from the full selection. If the user picks
                // supplier 12 and categories 3 and 7, supplierid becomes "12" and scatid becomes
                // "3,7," and then "3,7". When several supplier tags are chosen, the last one in
                // the list wins.
                supplierid = "";
                scatid = "";
                for (int i = 0; i < list.size(); i++) {
                    HotelEntity.TagsEntity.TagInfo tagInfo = list.get(i);
                    if (TextUtils.equals(tagInfo.tagsId, mTagsId)) {
                        supplierid = tagInfo.tagId;
                    }else {
                        scatid = scatid + tagInfo.tagId + ",";
                    }
                }

                if (scatid.endsWith(",")) {
                    scatid = scatid.substring(0, scatid.length() - 1);
                }
                // pullToRefresh makes updateData replace the rows instead of appending;
                // clickSearch is the same call the filter button makes.
                pullToRefresh = true;
                getData();
                clickSearch();
            }

            @Override
            public void clickCancel(ArrayList<HotelEntity.TagsEntity.TagInfo> list) {
                // Cancel only clears the filter ids and does not reload, so the cleared filters
                // apply from the next getData.
                supplierid = "";
                scatid = "";
            }
        });
    }

    //初始化请求数据
    @Override
    protected void initData() {
        // Both answers end in searchAdapter.update, and each passes only its own tag groups.
        mPresenter.getSupplierList(UserManage.getInstance().getUser().getToken(),"",1,50);
        mPresenter.getProductTree(UserManage.getInstance().getUser().getToken(), 0);
    }

    //初始化界面
    @Override
    protected void initView() {
        super.initView();
        // Cast from the "user" extra; it is null when the intent carries no such extra.
        userInfo = (UserInfo) getIntent().getSerializableExtra("user");

        mTitle.setText("入库");
        setTitle("入库");
        tvRight2.setText("筛选");
        tvRight2.setVisibility(View.VISIBLE);

        TextViewUtil.setLeftDrawable(tvRight1, "", R.mipmap.saoyisao);
        tvRight1.setVisibility(View.VISIBLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The swipe touch listener lets rows built with SwipeItemLayout be swiped open.
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter is created here and set on the list again further down, once its click
        // listener is in place.
        adapter = new SelectInPutAdapter(mData);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                switch (view.getId()) {
                    case R.id.item_right:
                        // The add request goes out before the fly-to-cart animation starts. If the
                        // reply arrives while the animation is still running, doJoinTempResult
                        // only stores it, and the finish callback applies it.
                        doJoinTemp((Product) data);
                        animationManage.addCart(PutInStorageActivity.this, mMainLayout, view, cacheLayout.getTvYiXuan(), cacheLayout.getTvGo(), new AnimationManage.FinishListener() {
                            @Override
                            public void finish() {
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

    //请求数据
    @Override
    protected void getData() {
        // The offset is the current row count: with 20 rows shown, the request asks for items from
        // 20 onward.
        mPresenter.getProductList(pullToRefresh,
                UserManage.getInstance().getUser().getToken(),//用户凭证Token
                supplierid,//供应商id,搜索
                "", scatid, mKey, "", mData.size());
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
        // Each top-level type becomes one tag group named after its catname, and each child
        // becomes a tag in it. A child tag's tagsId is its parentid, not mTagsId, which is how
        // clickOk puts it into scatid.
        productTypes = productType;
        ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();
        for (ProductType pt : productType) {
            HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
            tagsEntity.tagsName = pt.catname;
            LogUtils.d(pt.toString());
            ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();

            for (int i = 0; i < pt.child.size(); i++) {
                HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
                tagInfo.tagsId = pt.child.get(i).parentid;
                tagInfo.tagId = pt.child.get(i).id;
                // Removes the substrings 宠物 and 用品 from each child name to shorten its label.
                tagInfo.tagName = pt.child.get(i).catname.replace("宠物", "").replace("用品", "");
                tagInfos.add(tagInfo);
            }
            tagsEntity.tagInfoList = tagInfos;
            allTagsList.add(tagsEntity);
        }

        searchAdapter.update(allTagsList);
    }

    @Override
    public void SupplierResult(ArrayList<Supplier> suppliers) {
        // Builds a single group in which the group and every tag carry mTagsId, marking them as
        // supplier tags for clickOk.
        mSuppliers = suppliers;
        ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();
        HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
        tagsEntity.tagsName = "供应商";
        tagsEntity.tagsId = mTagsId;
        ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();

        for (Supplier supplier:suppliers){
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

    @Override
    public void jionTempListResult(ArrayList<Product> products) {
        cacheLayout.updateData(products);
    }

    @Override
    public void doJoinTempResult(ArrayList<Product> products) {
        // Stored first so the animation's finish callback can use it; the panel is updated here
        // only when no animation is running.
        this.products = products;
        if (!animationManage.isRunning()) {
            cacheLayout.updateData(this.products);
        }
    }

    @Override
    public void incJoinTempResult(ArrayList<Product> products) {
        // Ends the loading shown by OnIncrease; a null or empty reply makes the panel reload the
        // full list.
        hideLoadingImage();
        if (products != null && products.size() > 0) {
            cacheLayout.updateData(products);
        } else {
            mPresenter.jionTempList(UserManage.getInstance().getUser().getToken());
        }
    }

    @Override
    public void decJoinTempResult(ArrayList<Product> products) {
        // Ends the loading shown by OnReduce; a null or empty reply triggers a full reload, as for
        // increases.
        hideLoadingImage();
        if (products != null && products.size() > 0) {
            cacheLayout.updateData(products);
        } else {
            mPresenter.jionTempList(UserManage.getInstance().getUser().getToken());
        }
    }

    @Override
    public void delJoinTempResult(boolean isSuccess) {
        // A successful delete reloads the full list; on failure the panel is left as it was.
        hideLoadingImage();
        if (isSuccess) {
            mPresenter.jionTempList(UserManage.getInstance().getUser().getToken());
        }
    }

    @Override
    public void confirmJoinResult(ArrayList<Product> products) {
        // The success alert and the product list refresh run whatever list comes back.
        hideLoadingImage();
        if (products != null && products.size() > 0) {
            cacheLayout.updateData(products);
        } else {
            mPresenter.jionTempList(UserManage.getInstance().getUser().getToken());
        }
        UiUtils.alertShowCommon(this, "入库成功！");
        onRefresh();
    }

    @Override
    public void clearJoinTempResult(boolean isSuccess) {
        // On success the panel is emptied locally without asking for the list again.
        hideLoadingImage();
        if (isSuccess) {
            cacheLayout.ClearData();
        }
    }

    @Override
    public void updateNumberResult(ArrayList<Product> products) {
        // A null or empty reply to a count change makes the panel reload the full list.
        hideLoadingImage();
        if (products != null && products.size() > 0) {
            cacheLayout.updateData(products);
        } else {
            mPresenter.jionTempList(UserManage.getInstance().getUser().getToken());
        }
    }

    /**
     * 更新数据
     *
     * @param lists 新加载的产品列表
     */
    public void updateData(ArrayList<Product> lists) {
        // A refresh clears the old rows and resets NullTime before the new page is added. Every
        // null or empty page adds one to NullTime, which is reset only here. refreshView then
        // updates the list state.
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
        // Both containers get 49dp of bottom padding so the panel, made visible just below, has
        // room.
        frameLayout.setPadding(0, 0, 0, AppUtils.dip2px(this, 49));
        mLayout.setPadding(0, 0, 0, AppUtils.dip2px(this, 49));

        cacheLayout.setVisibility(View.VISIBLE);
        cacheLayout.setOnClickListener(new InventoryCacheLayout.CacheClickListener() {
            @Override
            public void OnReduce(int id, int number) {
                showLoadingImage();
                // A count above 1 is decreased by one; at 1 the item is deleted instead, so a
                // count never drops to zero in the panel.
                if (number > 1) {
                    mPresenter.decJoinTemp(UserManage.getInstance().getUser().getToken(),
                            id);
                } else {
                    mPresenter.delJoinTemp(UserManage.getInstance().getUser().getToken(),
                            id);
                }
            }

            @Override
            public void OnIncrease(int id) {
                showLoadingImage();
                mPresenter.incJoinTemp(UserManage.getInstance().getUser().getToken(),
                        id);
            }

            @Override
            public void OnClear() {
                showDialog();
            }

            @Override
            public void OnRuKu() {
                // Loading is shown before the dialog opens. Cancel hides it, while confirm leaves
                // it up until confirmJoinResult.
                if (cacheLayout.getCount() > 0) {
                    showLoadingImage();
                    showRuKuDialog();
                } else {
                    UiUtils.alertShowCommon(PutInStorageActivity.this, "未选择入库产品");
                }
            }

            @Override
            public void changeNumber(int id, int count) {
                // No loading image is shown for this call, but updateNumberResult hides it anyway.
                mPresenter.updateNumber(UserManage.getInstance().getUser().getToken(), id, count);
            }
        });
        // First load of the temporary list, so the panel shows what was already chosen.
        mPresenter.jionTempList(UserManage.getInstance().getUser().getToken());
    }

    private void showRuKuDialog() {
        // mDialog is reassigned on every call, and the click handlers dismiss whatever dialog the
        // field holds at that moment. Confirm sends the panel's getType() and getBerZhu() values
        // with the token.
        mDialog = DialogUtil.showCommonConfirm(this, "确认入库吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mPresenter.confirmJoin(UserManage.getInstance().getUser().getToken(),
                        cacheLayout.getType(), cacheLayout.getBerZhu());
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                hideLoadingImage();
            }
        });
        mDialog.show();
    }

    private void showDialog() {
        // Unlike OnRuKu, the item count is checked only after the user confirms.
        mDialog = DialogUtil.showCommonConfirm(this, "确认清空选择？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (cacheLayout.getCount() > 0) {
                    showLoadingImage();
                    mPresenter.clearJoinTemp(UserManage.getInstance().getUser().getToken());
                } else {
                    UiUtils.alertShowCommon(PutInStorageActivity.this, "无商品清空");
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
        mPresenter.doJoinTemp(UserManage.getInstance().getUser().getToken(),
                Integer.valueOf(product.id));
    }

}
