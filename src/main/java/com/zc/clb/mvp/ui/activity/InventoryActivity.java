/*
 * Shows the stock product list with a six-entry shortcut grid in its header and a filter panel
 * built from supplier and category tags. initData creates the list and header, then asks the
 * presenter for suppliers and the category tree; their results come back through SupplierResult
 * and productTreeResult and fill the search adapter. Confirming a filter rebuilds supplierid and
 * scatid, which getData sends to getProductList, and renderProductListResult replaces or extends
 * mData depending on pullToRefresh. Deleting an item asks the presenter for break details, shows a
 * confirm dialog, and a successful BreakGo reloads the list.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerInventoryComponent;
import com.zc.clb.di.module.InventoryModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.InventoryContract;
import com.zc.clb.mvp.model.entity.Break;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.mvp.presenter.InventoryPresenter;
import com.zc.clb.mvp.ui.adapter.InventoryItemAdapter;
import com.zc.clb.mvp.ui.adapter.ParadiseGridAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.widget.GridViewForScrollView;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class InventoryActivity extends BaseRRCActivity<InventoryPresenter> implements InventoryContract.View {

    private InventoryItemAdapter adapter;
    private View headerView;
    private View footView;
    /**
     * The adapter is built on this same list, so updateData changes it in place and calls
     * notifyDataSetChanged to redraw; replacing the reference would disconnect the adapter.
     */
    private List<Product> mData=new ArrayList<>();
    private Dialog mDialog;
    /**
     * Grid positions 0, 3, 4 and 5 start with REQUEST_CODE1 and positions 1 and 2 with
     * REQUEST_CODE2; onActivityResult reloads the list only for REQUEST_CODE1.
     */
    private static final int REQUEST_CODE1 =1;
    private static final int REQUEST_CODE2 =2;
    /**
     * Grid position i pairs mImageArray[i] with mTextArray[i], and the onItemClick switch relies
     * on that same order, so a new entry needs both arrays and a new case.
     */
    private int[] mImageArray = new int[]{R.mipmap.kucunpandian, R.mipmap.churukumingxi, R.mipmap.gongyingshangguangli, R.mipmap.shangpinruku, R.mipmap.shangpinchuku
            , R.mipmap.shangpindiaobo};


    private String[] mTextArray = new String[]{"库存盘点", "出/入库明细", "供应商管理", "商品入库", "商品出库", "商品调拨"};
    private GridViewForScrollView mGridViewTop;
    /**
     * Comma-joined category tag ids from the last confirmed filter, such as "3,5", or "" when no
     * category is chosen.
     */
    private String scatid="";
    private ArrayList<Supplier> mSuppliers=null;
    /**
     * Supplier tags carry this tagsId, and the filter loops use it to tell them apart from
     * category tags, which carry their parent category id instead.
     */
    private String mTagsId="gys";
    /**
     * Holds a single id: if several supplier tags are checked, the last one in the checked list
     * wins.
     */
    private String supplierid="";
    private ArrayList<ProductType> productTypes;
    private RecyclerView searchRecyclerView;
    private SearchAdapter searchAdapter;
    @BindView(R.id.nav_right_text2)
    TextView tvRight;
    @BindView(R.id.nav_title)
    TextView tvTitle;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerInventoryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .inventoryModule(new InventoryModule(this))
                .build()
                .inject(this);
    }

    /**
     * Must run after initView because it adds the header and footer to the adapter that initView
     * creates; initData keeps that order.
     */
    private void initHeadFoot(){
        //FOOT
        footView = LayoutInflater.from(this).inflate(R.layout.layout_foot, null);
        adapter.addFooterView(footView);

        //HEAD
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_head4, null);
        mGridViewTop = (GridViewForScrollView) headerView.findViewById(R.id.integral_paradise_grid_view_top);
        adapter.addHeaderView(headerView);

        // Sets each grid column to a quarter of the screen width.
        mGridViewTop.setColumnWidth(AppUtils.getWidthPx()/4);
        ParadiseGridAdapter gridTopAdapter = new ParadiseGridAdapter(mImageArray, mTextArray, getApplicationContext());
        mGridViewTop.setAdapter(gridTopAdapter);

        mGridViewTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Positions outside 0 to 5 fall through and do nothing.
                switch (position){
                    case 0:
                        startActivityForResult(new Intent(InventoryActivity.this,InventoryPDActivity.class), REQUEST_CODE1);
                        break;
                    case 1:
                        startActivityForResult(new Intent(InventoryActivity.this,OutboundActivity.class), REQUEST_CODE2);
                        break;
                    case 2:
                        startActivityForResult(new Intent(InventoryActivity.this,SupplierActivity.class), REQUEST_CODE2);
                        break;
                    case 3:
                        startActivityForResult(new Intent(InventoryActivity.this,PutInStorageActivity.class), REQUEST_CODE1);
                        break;
                    case 4:
                        startActivityForResult(new Intent(InventoryActivity.this,OutStorageActivity.class), REQUEST_CODE1);
                        break;
                    case 5:
                        startActivityForResult(new Intent(InventoryActivity.this,TransfersActivity.class), REQUEST_CODE1);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a REQUEST_CODE1 screen triggers a reload even when it
        // returns without a result.
        switch (requestCode){
            case REQUEST_CODE1:
                onRefresh();
                break;

        }
    }

    @Override
    protected void initSearch() {
        // The filter panel is a RecyclerView added on top of mLayout with wrap-content height and
        // a white background.
        searchRecyclerView = new RecyclerView(this);
        searchRecyclerView.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        searchRecyclerView.setPadding(AppUtils.dip2px(this, 14), 0, AppUtils.dip2px(this, 24), 0);
        mLayout.addView(searchRecyclerView, params);
        searchAdapter = new SearchAdapter(this);
        // Three columns; SectionedSpanSizeLookup takes the per-item span from searchAdapter.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(searchAdapter, gridLayoutManager));
        searchRecyclerView.setLayoutManager(gridLayoutManager);
        searchRecyclerView.setAdapter(searchAdapter);

        searchAdapter.setSearChListener(new SearchAdapter.SearChListener() {
            @Override
            public void clickOk(ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfoList) {
                supplierid="";
                scatid="";
                // Example: checked tags supplier "7" and categories "3" and "5" give supplierid
                // "7" and scatid "3,5," before the trailing comma is removed.
                for(int i=0;i<tagInfoList.size();i++){
                 HotelEntity.TagsEntity.TagInfo tagInfo = tagInfoList.get(i);
                 if(TextUtils.equals(tagInfo.tagsId,mTagsId)){//供应商
                   supplierid=tagInfo.tagId;
                 }else{
                     scatid+=tagInfo.tagId+",";
                 }
                }
                // With no category tags scatid stays "" and this step is skipped.
                if(scatid.endsWith(",")){
                    scatid=scatid.substring(0,scatid.length()-1);
                }
                // pullToRefresh set to true makes updateData clear mData before adding the
                // filtered results.
                pullToRefresh=true;
                getData();
                clickSearch();
            }

            @Override
            public void clickCancel(ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfoList) {
                // Clears the filter ids without reloading, so the list keeps its old results until
                // the next fetch.
                supplierid="";
                scatid="";
            }
        });
    }

    private void initView(){
        tvTitle.setText("库存");
        setTitle("库存");
        tvRight.setText("筛选");
        tvRight.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        adapter = new InventoryItemAdapter(mData);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only the delete view inside a row reacts; taps on other views do nothing.
                switch (view.getId()){
                    case R.id.delete:
                        Product product= (Product) data;
                        // Integer.valueOf throws NumberFormatException if the product id is not
                        // numeric.
                        mPresenter.BreakUpProduct(UserManage.getInstance().getUser().getToken(),Integer.valueOf(product.id));
                       break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }


    @OnClick({2131756089, 2131756099, 2131756098, 2131756199, 2131756198})
    public void click(View view) {
        // Covers the back button, the filter toggle and the filter panel's cancel and confirm
        // buttons; any other id goes to super.onClick.
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text2:
                clickSearch();
                break;
            // Cancel clears the ids and the checked tags but does not reload or close the panel.
            case R.id.search_btn_cancel:
                resetSearch();
                searchAdapter.clearChecked();
                break;
            case R.id.search_btn_ok:
                supplierid = "";
                scatid = "";
                // supplierid and scatid are rebuilt here, and the list reloads from the start.
                ArrayList<HotelEntity.TagsEntity.TagInfo> list = searchAdapter.getChecked();
                // Same split as clickOk: the supplier tag sets supplierid, every other tag is
                // appended to scatid.
                for(int i=0;i<list.size();i++){
                    HotelEntity.TagsEntity.TagInfo  tagInfo =list.get(i);
                    if(TextUtils.equals(tagInfo.tagsId,mTagsId)){
                        supplierid=tagInfo.tagId;
                    }else{
                        scatid+=tagInfo.tagId+",";
                    }
                }
                if(scatid.endsWith(",")){
                    scatid=scatid.substring(0,scatid.length()-1);
                }
                pullToRefresh=true;
                searchGo();
                break;
            default:
                super.onClick(view);
        }
    }

    private void resetSearch() {
        supplierid = "";
        scatid = "";
    }

    /**
     * Fetches with the current filter, then calls clickSearch just as the filter button does.
     */
    private void searchGo() {//筛选
        getData();
        clickSearch();
    }

    @Override
    public void SupplierResult(ArrayList<Supplier> mSuppliers) {
        this.mSuppliers=mSuppliers;
        ArrayList<HotelEntity.TagsEntity> alllist = new ArrayList<>();
        HotelEntity.TagsEntity entity = new HotelEntity.TagsEntity();
        entity.tagsName="供应商";
        entity.tagsId=mTagsId;

        ArrayList<HotelEntity.TagsEntity.TagInfo> listTag = new ArrayList<>();

        for(Supplier item:mSuppliers){
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId=mTagsId;
            tagInfo.tagId=item.id;
            tagInfo.tagName=item.companyname;
            listTag.add(tagInfo);
        }

        entity.tagInfoList=listTag;
        alllist.add(entity);
        //插入标签
        searchAdapter.update(alllist);
    }

    @Override
    public void BreakUpProductResult(Break b) {
        // mDialog is kept in a field because both listeners dismiss it; the confirm listener sends
        // the edited values to BreakGo before dismissing.
        mDialog = DialogUtil.breakConfirm(this, b, new DialogUtil.BreakListener() {
            @Override
            public void renderData(String pname,String product_id,String realnum,String larinum,String format,String sale_price,String imgurls) {
                mPresenter.BreakGo(UserManage.getInstance().getUser().token,Integer.valueOf(product_id),pname,larinum,realnum,format,sale_price,imgurls);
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

    @Override
    public void BreakGoResult(Boolean isOK) {
        // Reloads the list only when the break succeeded; on false the list stays as it is.
        if(isOK){
            onRefresh();
        }
    }

    @Override
    public void productTreeResult(ArrayList<ProductType> productType) {
        this.productTypes = productType;
        ArrayList<HotelEntity.TagsEntity> alllist = new ArrayList<>();
        // Each top-level category becomes one tag group, and each of its children becomes one tag
        // in that group.
        for (ProductType pt : productType) {
            HotelEntity.TagsEntity entity = new HotelEntity.TagsEntity();
            entity.tagsName = pt.catname;
            LogUtils.d(pt.toString());
            ArrayList<HotelEntity.TagsEntity.TagInfo> listTag = new ArrayList<>();
            for (int i = 0; i < pt.child.size(); i++) {
                HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
                // Child tags take the parent category id as tagsId, which never equals mTagsId
                // unless a parent id is "gys", so they go into scatid.
                tagInfo.tagsId = pt.child.get(i).parentid;
                tagInfo.tagId = pt.child.get(i).id;
                // Removes every occurrence of two fixed substrings from the child name before it
                // is shown as a tag.
                tagInfo.tagName = pt.child.get(i).catname.replace("宠物","").replace("用品","");
                listTag.add(tagInfo);
            }
            entity.tagInfoList = listTag;
            alllist.add(entity);
        }
        searchAdapter.update(alllist);
    }

    @Override
    protected void initData() {
        initView();
        initHeadFoot();
        // Suppliers and the category tree are requested once here; their results only fill the
        // filter panel and do not load products.
        mPresenter.getSupplierList(UserManage.getInstance().getUser().getToken(),"",1,50);
        mPresenter.getProductTree(UserManage.getInstance().getUser().getToken(),0);
    }

    @Override
    protected void getData() {
        // Sends the supplier and category filters, the search key mKey and the current item count
        // mData.size().
        mPresenter.getProductList(pullToRefresh,UserManage.getInstance().getUser().getToken(),supplierid,"",scatid,mKey,"",mData.size());
    }

    @Override
    public int getDataSize() {
        return mData.size();
    }

    /**
     * On a refresh, NullTime is reset and the list cleared; a non-empty batch is then appended,
     * while null or empty adds one to NullTime. Example: 10 items shown, a load-more returns
     * nothing, so NullTime becomes 1 and the 10 items stay.
     */
    public void updateData(ArrayList<Product> beans) {
        if(pullToRefresh){
            NullTime = 0;
            mData.clear();
            adapter.notifyDataSetChanged();
        }
        if (beans != null&&beans.size()>0) {
            mData.addAll(beans);
            adapter.notifyDataSetChanged();
        }else{
            NullTime++;
        }
    }

    @Override
    public void renderProductListResult(ArrayList<Product> data) {
        updateData(data);
    }
}
