/*
 * Shows a paged product or service sales list with a header of totals and a collapsible search
 * panel that filters by keyword, date range and a two-level category tree. The category tags come
 * from activity.getProductType(): showSearch adds the first-level group once, and checking a
 * first-level tag swaps in the matching second-level group. The OK button reads the checked tags
 * into mType1/mType2, stores the dates on the activity, and asks the activity to load data.
 * Results come back through updateData, which fills the list and header totals. Whether the header
 * has three totals or one depends on mType ("product" or "service").
 */
package com.zc.clb.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.contract.SalesStatisticsContract;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductService;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.ui.adapter.ProductServiceAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductServiceFragment extends BaseSalesFragment implements  SwipeRefreshLayout.OnRefreshListener, SalesStatisticsContract.BaseView, View.OnClickListener {

    private ProductServiceAdapter adapter;
    /**
     * Keyword typed in the search box, copied from etKey on search and cleared on cancel; passed
     * to activity.getData.
     */
    String mKey;
    /**
     * Last response that had rows; initHeadFoot reads it to fill the header if a header is rebuilt
     * after data has arrived.
     */
    ProductService mProductService;
    /**
     * Backing list shared with the adapter, so it must be changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<Product> data = new ArrayList<>();

    /**
     * Stores mType in the arguments under "type". "product" or "service" chooses the header layout
     * and is sent with every data request.
     */
    public static ProductServiceFragment newInstance(String type) {
        ProductServiceFragment fragment = new ProductServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected View mLayout0;
    protected ClearEditText etKey;
    protected Button btnCancel, btnOk;

    @Override
    protected void initSearch() {
        // The search panel is added to the container below as a full-width, wrap-height child.
        mLayout0 = LayoutInflater.from(getContext()).inflate(R.layout.search_layout3, null , false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout.addView(mLayout0, params);

        searchRecyclerView = mLayout0.findViewById(R.id.search_layout_type);
        searchRecyclerView.setVisibility(View.VISIBLE);
        searchAdapter = new SearchAdapter(getActivity());
        searchAdapter.setHasFoot(false);
        searchAdapter.setCheckListener(new SearchAdapter.CheckListener() {
            @Override
            public void checkChange(int position, boolean isCheck, String tagsId) {
                getTypeList2(position, isCheck, tagsId);
            }
        });
        // Three tags per row; SectionedSpanSizeLookup lets a section header take the full row
        // width.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(searchAdapter, manager));
        searchRecyclerView.setLayoutManager(manager);
        searchRecyclerView.setAdapter(searchAdapter);

        etKey = mLayout0.findViewById(R.id.search_et_input);

        etStartTime = mLayout0.findViewById(R.id.search_start_time);
        etStartTime.setOnClickListener(this);
        etEndTime = mLayout0.findViewById(R.id.search_end_time);
        etEndTime.setOnClickListener(this);

        btnCancel = mLayout0.findViewById(R.id.search_btn_cancel);
        btnCancel.setOnClickListener(this);
        btnOk = mLayout0.findViewById(R.id.search_btn_ok);
        btnOk.setOnClickListener(this);
    }

    private SearchAdapter searchAdapter;
    private RecyclerView searchRecyclerView;

    /**
     * Ids of the checked first- and second-level tags, filled by the OK button and sent as
     * filters; "" means no filter.
     */
    private String mType1, mType2;

    /**
     * Group ids that mark which tag group a TagInfo belongs to, used to find, remove and read back
     * each group in searchAdapter.
     */
    private String mTagsId1 = "type1";
    private String mTagsId2 = "type2";

    /**
     * Builds one "类别" group with a tag for each ProductType (id and catname). Nothing is added if
     * the activity has no product types yet.
     */
    public void getTypeList1() {
        // 如果adapter中已存在"类型"，则不重新添加
        // 否则存在重复的"类型"项
        if (!searchAdapter.hasTagsId(mTagsId1)) {
            ArrayList<HotelEntity.TagsEntity.TagInfo> list = new ArrayList<>();
            ArrayList<ProductType> clbs = activity.getProductType();
            if (clbs != null) {
                HotelEntity.TagsEntity clb = new HotelEntity.TagsEntity();
                clb.tagsName = "类别";
                clb.tagsId = mTagsId1;
                for (ProductType int_clb : clbs) {
                    HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
                    tagInfo.tagsId = mTagsId1;
                    tagInfo.tagId = int_clb.id;
                    tagInfo.tagName = int_clb.catname;
                    list.add(tagInfo);
                }
                clb.tagInfoList = list;

                ArrayList<HotelEntity.TagsEntity> tagInfos = new ArrayList<>();
                tagInfos.add(clb);
                searchAdapter.update(tagInfos);
            }
        }
    }

    /**
     * Father is the clicked tag's position and is used directly as an index into getProductType(),
     * so it must match that list's order. isClick is the group id of the clicked tag. Example:
     * checking the third category rebuilds the second-level group from clbs.get(2).child, and
     * unchecking it only removes that group.
     */
    public void getTypeList2(int Father, boolean isCheck, String isClick) {
        // 点击的不是小分类项时，移除旧的小分类，选中类别时按该类别重新添加

        if (!TextUtils.equals(isClick, mTagsId2)) {

            // Removed first so that switching categories never shows two second-level groups.
            searchAdapter.removeItem(mTagsId2);

            if (isCheck) {
                ArrayList<HotelEntity.TagsEntity.TagInfo> list = new ArrayList<>();
                ArrayList<ProductType> clbs = activity.getProductType();
                if (clbs != null && clbs.get(Father).child != null) {
                    for (ProductType.Child int_clb : clbs.get(Father).child) {
                        HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
                        tagInfo.tagsId = mTagsId2;
                        tagInfo.tagId = int_clb.id;
                        // Drops the substrings "宠物" and "用品" to shorten labels, e.g. a name
                        // "宠物X用品" is shown as "X".
                        tagInfo.tagName = int_clb.catname.replace("宠物", "").replace("用品", "");
                        list.add(tagInfo);
                    }
                    HotelEntity.TagsEntity clb = new HotelEntity.TagsEntity();
                    clb.tagsName = "小分类";
                    clb.tagsId = mTagsId2;
                    clb.tagInfoList = list;

                    ArrayList<HotelEntity.TagsEntity> tagInfos = new ArrayList<>();
                    tagInfos.add(clb);
                    searchAdapter.update(tagInfos);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_start_time:
                TimeUtils.showTime(getContext(), etStartTime, "");
                break;
            case R.id.search_end_time:
                TimeUtils.showTime(getContext(), etEndTime, "");
                break;
            case R.id.search_btn_cancel:
                resetSearch();
                // resetSearch clears only fields and filters, so the tag check marks are cleared
                // here as well.
                searchAdapter.clearChecked();
                break;
            case R.id.search_btn_ok:
                // Cleared first so a group that is no longer checked does not keep its old id from
                // an earlier search.
                mType1="";
                mType2="";
                ArrayList<HotelEntity.TagsEntity.TagInfo> list = searchAdapter.getChecked();
                // If several tags in one group are checked, the last one returned by getChecked
                // wins.
                for (int i = 0; i < list.size(); i++) {
                    HotelEntity.TagsEntity.TagInfo tagInfo = list.get(i);
                    if (TextUtils.equals(tagInfo.tagsId, mTagsId1)) {
                        mType1 = tagInfo.tagId;
                    } else if (TextUtils.equals(tagInfo.tagsId, mTagsId2)) {
                        mType2 = tagInfo.tagId;
                    }

                }

                searchGo();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Clears both the input fields and the values already sent, including the date range held on
     * the activity, without starting a new request.
     */
    private void resetSearch() {
        etStartTime.setText("");
        etEndTime.setText("");
        etKey.setText("");
        mKey = "";
        activity.mStartTime = "";
        activity.mEndTime = "";
        mType1 = "";
        mType2 = "";
    }

    /**
     * Reads the current inputs into the fields that getData sends. A toast asks for a condition if
     * keyword, both dates and both category ids are all empty, and no request is made.
     */
    private void searchGo() {
        mKey = etKey.getText().toString();
        activity.mStartTime = etStartTime.getText().toString();
        activity.mEndTime = etEndTime.getText().toString();
        if (TextUtils.isEmpty(mKey) && TextUtils.isEmpty(activity.mStartTime) && TextUtils.isEmpty(activity.mEndTime)
                && TextUtils.isEmpty(mType1) && TextUtils.isEmpty(mType2)) {
            Toast.makeText(getContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();
            return;
        }
        // Marks the next result as a fresh first page, so updateData clears the old rows before
        // adding new ones.
        pullToRefresh = true;
        getData();
        clickSearch();
    }

    @Override
    protected void getData() {
        LogUtils.d("search-getData");
        if(activity!=null){
            // The current row count is passed as the last argument, so paging continues from what
            // is already loaded. The unused filter is sent as "".
            activity.getData(pullToRefresh, mType, mKey, mType1, mType2, "", getDataSize());
        }
    }

    @Override
    protected void showSearch() {
        getTypeList1();
    }

    @Override
    public void initData() {
        adapter = new ProductServiceAdapter(data);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Goes to the private onClick(Object) overload, not the View click handler,
                // because data is an Object.
                onClick(data);
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        initHeadFoot();
    }

    private View headView;
    private TextView tvTitle1, tvTitle2, tvTitle3;

    /**
     * Must run after the adapter is created, since the header is attached to it. "product" uses
     * the three-value header and "service" the one-value header. A value is filled only when
     * mProductService already holds it.
     */
    private void initHeadFoot() {
        if (TextUtils.equals(mType, "product")) {
            headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head2, null);
            tvTitle1 = headView.findViewById(R.id.head_text1);
            tvTitle2 = headView.findViewById(R.id.head_text2);
            tvTitle3 = headView.findViewById(R.id.head_text3);
            if (mProductService != null && !TextUtils.isEmpty(mProductService.turnover)) {
                tvTitle1.setText(TextViewUtil.CommonHeaderStyle(getContext(), mProductService.turnover, "总营业额（元）"));
            }
            if (mProductService != null && !TextUtils.isEmpty(mProductService.cb)) {
                tvTitle2.setText(TextViewUtil.CommonHeaderStyle(getContext(), mProductService.cb, "总成本（元）"));
            }
            if (mProductService != null && !TextUtils.isEmpty(mProductService.yl)) {
                tvTitle3.setText(TextViewUtil.CommonHeaderStyle(getContext(), mProductService.yl, "总利润（元）"));
            }
        } else if (TextUtils.equals(mType, "service")) {
            headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head1, null);
            tvTitle1 = headView.findViewById(R.id.head_text1);
            if (mProductService != null && !TextUtils.isEmpty(mProductService.turnover)) {
                tvTitle1.setText(TextViewUtil.CommonHeaderStyle(getContext(), mProductService.turnover, "总营业额（元）"));
            }
        }
        adapter.addHeaderView(headView);
    }

    /**
     * Needs the header TextViews from initHeadFoot for the same mType. Only called with a
     * non-empty page, so an empty page keeps the previous totals.
     */
    private void setHeadData(ProductService bean) {
        mProductService = bean;
        if (TextUtils.equals(mType, "product")) {
            tvTitle1.setText(TextViewUtil.CommonHeaderStyle(getContext(), bean.turnover, "总营业额（元）"));
            tvTitle2.setText(TextViewUtil.CommonHeaderStyle(getContext(), bean.cb, "总成本（元）"));
            tvTitle3.setText(TextViewUtil.CommonHeaderStyle(getContext(), bean.yl, "总利润（元）"));
        } else if (TextUtils.equals(mType, "service")) {
            tvTitle1.setText(TextViewUtil.CommonHeaderStyle(getContext(), bean.turnover, "总营业额（元）"));
        }
    }

    @Override
    public void updateData(Object obj) {
        if (pullToRefresh) {
            data.clear();
            adapter.notifyDataSetChanged();
            NullTime = 0;
        }
        if (obj != null) {
            ProductService bean = (ProductService) obj;
            if (bean.lists != null && bean.lists.size() > 0) {
                setHeadData(bean);
                data.addAll(bean.lists);
                adapter.notifyDataSetChanged();
            } else {
                NullTime++;
            }
        }

        refresh();
    }

    private void onClick(Object obj) {
        Product bean = (Product) obj;
    }

    @Override
    public int getDataSize() {
        return data.size();
    }

}
