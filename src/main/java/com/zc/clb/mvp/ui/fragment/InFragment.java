/*
 * Shows a paged list of stock movement records (Product) for one direction, chosen by the
 * inherited mType ("ru_ku" or "chu_ku"), with a search panel and a per-row undo. initSearch builds
 * the panel and fills its single type filter. Pressing OK copies the keyword, the date range and
 * the checked type into fields, and getData forwards them, with the current row count, to the host
 * OutboundActivity. The activity answers through updateData, which replaces the list on a refresh
 * and appends to it otherwise. Undo goes through a confirm dialog to activity.undo, and removeItem
 * later drops the row whose id was saved in mDeleteId.
 */
package com.zc.clb.mvp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.contract.OutboundContract;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.ui.activity.OutboundActivity;
import com.zc.clb.mvp.ui.adapter.InAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class InFragment extends BaseFragment3 implements SwipeRefreshLayout.OnRefreshListener, OutboundContract.BaseView, View.OnClickListener {

    /**
     * Host activity, cast in initData; while it is still null, getData and the undo confirm skip
     * their calls.
     */
    protected OutboundActivity activity;
    private InAdapter adapter;
    private List<Product> data = new ArrayList<>();
    private View footView;
    /**
     * Section id shared by the type filter group and every one of its options; onClick uses it to
     * pick the checked type out of searchAdapter.getChecked().
     */
    private String mTagsId3 = "type";
    protected View mLayout0;
    protected ClearEditText cetKey;
    protected TextView etStartTime, etEndTime;
    protected Button btnOk, btnCancel;

    private RecyclerView searchRecyclerView;
    private SearchAdapter searchAdapter;

    String mKey;
    /**
     * The default range runs from TimeUtils.getFirstDate() to the current date; initSearch shows
     * it in the two date fields, and resetSearch clears both values to empty.
     */
    String mStartTime = TimeUtils.getFirstDate();
    String mEndTime = TimeUtils.getCurrentDate();
    /**
     * tagId of the checked type option, or empty when none is checked; getData sends it as the
     * type filter.
     */
    private String mWay;
    String total;
    private Dialog mDialog1;

    public InFragment() {
        // Gives a fragment made by the no-arg constructor an empty arguments Bundle; newInstance
        // then replaces it with one holding "type".
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    /**
     * Stores the direction string under "type". getTypeList compares mType with "ru_ku" and
     * "chu_ku"; any other value leaves the type group with no option list assigned.
     */
    public static InFragment newInstance(String type) {
        InFragment fragment = new InFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initSearch() {
        mLayout0 = LayoutInflater.from(getContext()).inflate(R.layout.search_layout3, null, false);
        // Returning true consumes every touch on the panel, so taps on its blank areas are not
        // passed on to the views beneath it.
        mLayout0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout.addView(mLayout0, params);
        searchRecyclerView = (RecyclerView) mLayout0.findViewById(R.id.search_layout_type);
        searchRecyclerView.setVisibility(View.VISIBLE);
        searchAdapter = new SearchAdapter(getActivity());
        searchAdapter.setHasFoot(false);
        // Three options per grid row; SectionedSpanSizeLookup works out each item's span from
        // searchAdapter.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(searchAdapter, manager);
        manager.setSpanSizeLookup(lookup);
        searchRecyclerView.setLayoutManager(manager);
        searchRecyclerView.setAdapter(searchAdapter);
        // Must come after searchAdapter is created, since getTypeList writes the filter group into
        // it.
        getTypeList();

        cetKey = (ClearEditText) mLayout0.findViewById(R.id.search_et_input);
        etStartTime = (TextView) mLayout0.findViewById(R.id.search_start_time);
        etStartTime.setOnClickListener(this);
        etStartTime.setText(mStartTime);
        etEndTime = (TextView) mLayout0.findViewById(R.id.search_end_time);
        etEndTime.setOnClickListener(this);
        etEndTime.setText(mEndTime);

        btnCancel = (Button) mLayout0.findViewById(R.id.search_btn_cancel);
        btnCancel.setOnClickListener(this);
        btnOk = (Button) mLayout0.findViewById(R.id.search_btn_ok);
        btnOk.setOnClickListener(this);
    }

    /**
     * 按入库或出库填充类型筛选项
     */
    public void getTypeList() {
        // Builds one filter group with id mTagsId3 and hands it to searchAdapter. For example,
        // mType "ru_ku" yields four options and "chu_ku" yields nine.
        ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();

        HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
        tagsEntity.tagsName = "类型";
        tagsEntity.tagsId = mTagsId3;
        if (TextUtils.equals(mType, "ru_ku")) {
            tagsEntity.tagInfoList = getRuType();
        } else if (TextUtils.equals(mType, "chu_ku")) {
            tagsEntity.tagInfoList = getChuType();
        }
        allTagsList.add(tagsEntity);
        searchAdapter.update(allTagsList);
    }

    private ArrayList<HotelEntity.TagsEntity.TagInfo> getRuType() {
        ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();
        // Each option uses the same text as its id and its label, so that text is what reaches
        // mWay and the request.
        HotelEntity.TagsEntity.TagInfo tagInfo1 = new HotelEntity.TagsEntity.TagInfo(mTagsId3, "进货", "进货");
        tagInfos.add(tagInfo1);
        HotelEntity.TagsEntity.TagInfo tagInfo2 = new HotelEntity.TagsEntity.TagInfo(mTagsId3, "盘盈", "盘盈");
        tagInfos.add(tagInfo2);
        HotelEntity.TagsEntity.TagInfo tagInfo3 = new HotelEntity.TagsEntity.TagInfo(mTagsId3, "退货", "退货");
        tagInfos.add(tagInfo3);
        HotelEntity.TagsEntity.TagInfo tagInfo4 = new HotelEntity.TagsEntity.TagInfo(mTagsId3, "拆散", "拆散");
        tagInfos.add(tagInfo4);
        return tagInfos;
    }

    /**
     * 出库
     */
    private ArrayList<HotelEntity.TagsEntity.TagInfo> getChuType() {
        ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();
        HotelEntity.TagsEntity.TagInfo tagInfo1 = new HotelEntity.TagsEntity.TagInfo(mTagsId3, "手动出库", "手动出库");
        tagInfos.add(tagInfo1);
        HotelEntity.TagsEntity.TagInfo tagInfo2 = new HotelEntity.TagsEntity.TagInfo(mTagsId3, "客户消费", "客户消费");
        tagInfos.add(tagInfo2);
        HotelEntity.TagsEntity.TagInfo tagInfo3 = new HotelEntity.TagsEntity.TagInfo(mTagsId3, "微店消费", "微店消费");
        tagInfos.add(tagInfo3);
        HotelEntity.TagsEntity.TagInfo tagInfo4 = new HotelEntity.TagsEntity.TagInfo(mTagsId3, "调拨", "调拨");
        tagInfos.add(tagInfo4);
        HotelEntity.TagsEntity.TagInfo tagInfo5 = new HotelEntity.TagsEntity.TagInfo(mTagsId3, "拆散", "拆散");
        tagInfos.add(tagInfo5);
        HotelEntity.TagsEntity.TagInfo tagInfo6 = new HotelEntity.TagsEntity.TagInfo(mTagsId3, "自用", "自用");
        tagInfos.add(tagInfo6);
        HotelEntity.TagsEntity.TagInfo tagInfo7 = new HotelEntity.TagsEntity.TagInfo(mTagsId3, "盘亏", "盘亏");
        tagInfos.add(tagInfo7);
        HotelEntity.TagsEntity.TagInfo tagInfo8 = new HotelEntity.TagsEntity.TagInfo(mTagsId3, "积分兑换", "积分兑换");
        tagInfos.add(tagInfo8);
        HotelEntity.TagsEntity.TagInfo tagInfo9 = new HotelEntity.TagsEntity.TagInfo(mTagsId3, "报废处理", "报废处理");
        tagInfos.add(tagInfo9);
        return tagInfos;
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
                searchAdapter.clearChecked();
                break;
            case R.id.search_btn_ok:
                // Cleared first so that an OK press with no type checked sends no type filter; if
                // several checked entries carry mTagsId3, the last one in the list wins.
                mWay = "";
                ArrayList<HotelEntity.TagsEntity.TagInfo> list = searchAdapter.getChecked();
                for (int index = 0; index < list.size(); index++) {
                    HotelEntity.TagsEntity.TagInfo tagInfo = list.get(index);
                    if (TextUtils.equals(tagInfo.tagsId, mTagsId3)) {
                        mWay = tagInfo.tagId;
                    }
                }
                searchGo();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void resetSearch() {
        // Clears both the visible fields and the stored values, so later getData calls, such as
        // paging, run with no filters until OK is pressed again.
        etStartTime.setText("");
        etEndTime.setText("");
        mKey = "";
        mStartTime = "";
        mEndTime = "";
        mWay = "";
        cetKey.setText("");
    }

    private void searchGo() {
        // Fresh values are read from the views. If all four filters are empty, only a toast is
        // shown and nothing is requested; otherwise pullToRefresh is set so that updateData
        // replaces the list.
        mStartTime = etStartTime.getText().toString();
        mEndTime = etEndTime.getText().toString();
        mKey = cetKey.getText().toString();
        if (TextUtils.isEmpty(mKey) && TextUtils.isEmpty(mStartTime)
                && TextUtils.isEmpty(mEndTime) && TextUtils.isEmpty(mWay)) {
            Toast.makeText(getContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();
        } else {
            pullToRefresh = true;
            LogUtils.d("search-searchGo");
            getData();
            clickSearch();
        }
    }

    @Override
    protected void showSearch() {

    }

    @Override
    public void getData() {
        LogUtils.d("search-getData");
        if (activity != null) {
            // The last argument is the number of rows already held.
            activity.getData(pullToRefresh, mType, mKey, mWay, mStartTime, mEndTime, getDataSize());
        }
    }

    @Override
    public void updateData(Object obj) {

        // On a refresh, the old rows are dropped and NullTime is reset before new rows are added.
        // NullTime goes up by one for each non-null response that holds no rows, and a null obj
        // changes nothing except calling refreshView.
        if (pullToRefresh) {
            data.clear();
            adapter.notifyDataSetChanged();
            NullTime = 0;
        }
        // obj must be a List of Product or null; any other type fails with ClassCastException at
        // the cast.
        List<Product> products = (List<Product>) obj;
        if (products != null) {
            if (products != null && products.size() > 0) {
                data.addAll(products);
                adapter.notifyDataSetChanged();
            } else {
                NullTime++;
            }
        }
        refreshView();
    }

    private void initHeadFoot() {
        footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot, null);
        adapter.addFooterView(footView);
    }

    @Override
    public void initData() {
        // The host must be an OutboundActivity, or this cast throws ClassCastException.
        activity = (OutboundActivity) getActivity();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // The adapter shares the data list, so every change to data needs a notify call to show on
        // screen.
        adapter = new InAdapter(data, mType);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                Product product = (Product) data;
                // Any row click records mPosition. removeItem acts only while mPosition is 0 or
                // more, and the dialog's cancel button sets it back to -1.
                mPosition = position;
                switch (view.getId()) {
                    case R.id.delete:
                        // Only the row's delete view opens the undo confirm; other clicks just
                        // update mPosition.
                        showConfirm(product.id);
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

        initHeadFoot();
    }

    private void showConfirm(final String id) {
        mDialog1 = DialogUtil.showCommonConfirm(getActivity(), "确认撤销该记录吗？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //撤销接口
                mDeleteId = id;
                if (activity != null)
                    activity.undo(mType, Integer.valueOf(id));

                mDialog1.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog1.dismiss();
                mPosition = -1;
            }
        });
        mDialog1.show();
    }

    /**
     * Row index of the last clicked item; -1 means no undo is pending.
     */
    private int mPosition = -1;
    /**
     * Id of the record whose undo was sent last. removeItem drops the row with this id.
     */
    private String mDeleteId;

    /**
     * Finds the row by mDeleteId instead of by mPosition, so the right row is removed even if the
     * list has shifted. Only the first match is removed. It does nothing while mPosition is below
     * 0, and otherwise resets mPosition whether or not a match was found.
     */
    public void removeItem() {
        if (mPosition >= 0) {
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).id, mDeleteId)) {
                    data.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
            mPosition = -1;
        }
    }

    @Override
    public int getDataSize() {
        return data.size();
    }


}
