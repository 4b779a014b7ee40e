/*
 * Shows a paged product list with edit and delete buttons on each row, a filter panel built from
 * suppliers and product categories, and a way to add a product. initData sets up the list and asks
 * the presenter for suppliers and the category tree; their results fill the filter adapter and are
 * also kept to pass on to ProductAddEditActivity. getData asks for products with the current
 * supplier id, category ids, search key and the number of rows already loaded, and
 * renderProductListResult hands the page to updateData, which replaces or appends rows depending
 * on pullToRefresh. A delete saves the chosen product id before calling the presenter, and the
 * matching row is removed only when deleteProductResult reports success.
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
import com.zc.clb.di.component.DaggerProductListComponent;
import com.zc.clb.di.module.ProductListModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.ProductListContract;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.mvp.presenter.ProductListPresenter;
import com.zc.clb.mvp.ui.adapter.SwipeItemAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;

import java.util.ArrayList;

public class ProductListActivity extends BaseRRCActivity<ProductListPresenter> implements ProductListContract.View {
    /**
     * Used for both the add and the edit launch, so a RESULT_OK from either makes onActivityResult
     * reload the list.
     */
    private final static int REQUEST_CODE = 1;

    /**
     * Passed to SwipeItemAdapter and changed in place, each change followed by an adapter
     * notification; its size is also the last argument of getData.
     */
    private ArrayList<Product> mData = new ArrayList<>();
    private SearchAdapter searchAdapter;
    private RecyclerView searchRecyclerView;

    @BindView(R.id.nav_title)
    TextView mTitle;
    @BindView(R.id.nav_right_text1)
    TextView tvRight1;
    @BindView(R.id.nav_right_text2)
    TextView tvRight2;

    private Dialog mDialog;
    private SwipeItemAdapter adapter;
    /**
     * Position of the row chosen for deletion; it stays -1 until a delete is confirmed, and
     * deleteProductResult only acts once it is 0 or more.
     */
    private int mPosition = -1;
    /**
     * Id of the product waiting on a delete result.
     */
    private String mDeleteId;
    /**
     * Filter ids sent with every product request; both start empty and are rebuilt by the filter
     * panel's confirm and cancel callbacks.
     */
    private String supplierid = "", scatid = "";
    private ArrayList<Supplier> mSuppliers = null;
    private ArrayList<ProductType> productTypes;
    /**
     * Group id given to the supplier group in SupplierResult; clickOk uses it to tell supplier
     * tags from category tags.
     */
    private String mTagsId = "gys";

    @OnClick({R.id.nav_back,R.id.nav_right_text1, R.id.nav_right_text2})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text1:
                clickSearch();
                break;
            case R.id.nav_right_text2:
                Intent intent = new Intent(this, ProductAddEditActivity.class);
                Bundle bundle = new Bundle();
                // Suppliers and categories are added only when loaded and non-empty, so the
                // add/edit screen may get neither key.
                if (mSuppliers != null && mSuppliers.size() > 0) {
                    bundle.putSerializable("gys", mSuppliers);
                }
                if (productTypes != null && productTypes.size() > 0) {
                    bundle.putSerializable("productTypes", productTypes);

                }
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads; pullToRefresh is set so that updateData clears the old
        // rows before adding the new page.
        switch (requestCode) {
            case REQUEST_CODE:
                //添加、编辑界面结束时，刷新商品界面
                if (resultCode == RESULT_OK) {
                    {
                        pullToRefresh = true;
                        getData();
                    }
                }
                break;
        }

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerProductListComponent
                .builder()
                .appComponent(appComponent)
                .productListModule(new ProductListModule(this))
                .build()
                .inject(this);
    }

    private void initView() {
        mTitle.setText("商品");
        setTitle("商品");
        tvRight1.setText("筛选");
        tvRight1.setVisibility(View.VISIBLE);
        tvRight2.setText("添加");
        tvRight2.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new SwipeItemAdapter(mData);
        // One listener serves both row buttons; onItemClick branches on the id of the tapped child
        // view.
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                switch (view.getId()) {
                    case R.id.edit:
                        //跳转到编辑页
                        Intent intent = new Intent(ProductListActivity.this, ProductAddEditActivity.class);
                        Bundle bundle = new Bundle();
                        // The tapped product goes in under "product", a key the add launch in
                        // click never sets.
                        bundle.putSerializable("product", (Product) data);
                        if (mSuppliers != null && mSuppliers.size() > 0) {
                            bundle.putSerializable("gys", mSuppliers);
                        }
                        if (productTypes != null && productTypes.size() > 0) {
                            bundle.putSerializable("productTypes", productTypes);

                        }
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE);

                        break;
                    case R.id.delete:
                        //删除商品
                        mDialog = DialogUtil.showCommonConfirm(ProductListActivity.this, "确定删除该商品？", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Product product = (Product) data;
                                // The position and id are saved so the row with this id is
                                // removed only after the server confirms the delete.
                                mPosition = position;
                                mDeleteId = product.id;
                                // product.id is parsed with Integer.valueOf, so it must be a
                                // decimal integer string.
                                mPresenter.deleteProduct(UserManage.getInstance().getUser().getToken(), Integer.valueOf(product.id));
                                mDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mDialog.dismiss();
                            }
                        });
                        mDialog.show();
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

    }


    @Override
    protected void initSearch() {
        searchRecyclerView = new RecyclerView(this);
        searchRecyclerView.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        searchRecyclerView.setPadding(AppUtils.dip2px(this, 14), 0, AppUtils.dip2px(this, 24), 0);
        mLayout.addView(searchRecyclerView, layoutParams);
        searchAdapter = new SearchAdapter(this);
        // Three-column grid in which SectionedSpanSizeLookup, given searchAdapter, decides the
        // span of each item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(searchAdapter, gridLayoutManager));
        searchRecyclerView.setLayoutManager(gridLayoutManager);
        searchRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setSearChListener(new SearchAdapter.SearChListener() {
            @Override
            public void clickOk(ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos) {
                // Both filters are rebuilt from the chosen tags: a tag in the supplier group
                // overwrites supplierid, so only the last one is kept, and every other tag is
                // appended to scatid with a comma. For example tags (gys,7), (3,12), (3,15) give
                // supplierid "7" and scatid "12,15," trimmed to "12,15".
                supplierid = "";
                scatid = "";
                for (int i = 0; i < tagInfos.size(); i++) {
                    HotelEntity.TagsEntity.TagInfo tagInfo = tagInfos.get(i);
                    if (TextUtils.equals(tagInfo.tagsId, mTagsId)) {
                        supplierid = tagInfo.tagId;
                    } else {
                        scatid += tagInfo.tagId + ",";
                    }
                }
                if (scatid.endsWith(",")) {
                    scatid = scatid.substring(0, scatid.length() - 1);
                }
                // pullToRefresh makes the new page replace the list, and clickSearch is then
                // called just as the filter button calls it.
                pullToRefresh = true;
                getData();
                clickSearch();
            }

            @Override
            public void clickCancel(ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos) {
                // Cancelling only clears the ids without reloading, so the rows on screen keep the
                // old filter until the next getData.
                supplierid = "";
                scatid = "";
            }
        });
    }

    @Override
    protected void initData() {
        initView();
        // Both lookups run only here, not on refresh; their results feed the filter panel and the
        // extras for the add/edit screen.
        mPresenter.getSupplierList(UserManage.getInstance().getUser().getToken(), "", 1, 50);
        mPresenter.getProductTree(UserManage.getInstance().getUser().getToken(), 0);
    }


    @Override
    protected void getData() {
        // The last argument is the number of products already loaded.
        mPresenter.getProductList(pullToRefresh,UserManage.getInstance().getUser().getToken(), supplierid, "", scatid, mKey, mData.size());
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
    public void deleteProductResult(boolean isSuccess, String mess) {
        // Success is not enough on its own: a delete must also have been confirmed in the dialog.
        // The row is found by the saved id rather than the saved position, so the right row goes
        // even if the list changed in between; if no row matches, nothing happens.
        if (isSuccess && mPosition >= 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (TextUtils.equals(mData.get(i).id, mDeleteId)) {
                    mData.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    @Override
    public void productTreeResult(ArrayList<ProductType> productType) {
        // Each top-level category becomes a filter group named by its catname, and each child
        // becomes a tag whose group id is the child's parentid, with two fixed substrings removed
        // from its name for display. For example a child with parentid 3 and id 12 gives tag (3,
        // 12).
        this.productTypes = productType;
        ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();
        for (ProductType Type : productType) {
            HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
            tagsEntity.tagsName = Type.catname;
            LogUtils.d(Type.toString());
            ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();
            for (int i = 0; i < Type.child.size(); i++) {
                HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
                tagInfo.tagsId = Type.child.get(i).parentid;
                tagInfo.tagId = Type.child.get(i).id;
                tagInfo.tagName = Type.child.get(i).catname.replace("宠物", "").replace("用品", "");
                tagInfos.add(tagInfo);
            }
            tagsEntity.tagInfoList = tagInfos;
            allTagsList.add(tagsEntity);
        }
        searchAdapter.update(allTagsList);
    }

    @Override
    public void SupplierResult(ArrayList<Supplier> suppliers) {
        // Every supplier goes into one group whose tags all carry mTagsId, which is how clickOk
        // recognises them.
        mSuppliers = suppliers;
        ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();
        HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
        tagsEntity.tagsName = "供应商";
        tagsEntity.tagsId = mTagsId;
        ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();
        for (Supplier suppli : suppliers) {
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = mTagsId;
            tagInfo.tagId = suppli.id;
            tagInfo.tagName = suppli.companyname;
            tagInfos.add(tagInfo);
        }
        tagsEntity.tagInfoList = tagInfos;
        allTagsList.add(tagsEntity);
        searchAdapter.update(allTagsList);
    }

    /**
     * When pullToRefresh is set, the list is emptied and NullTime reset to 0 first. A non-empty
     * page is then appended, while a null or empty page adds nothing and increments NullTime.
     * refreshView runs in every case.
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

}
