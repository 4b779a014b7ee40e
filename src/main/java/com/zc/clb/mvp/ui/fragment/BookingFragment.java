/*
 * Booking list tab (pending, cancelled or finished bookings) inside BookingManageActivity. The tab
 * type comes from the fragment arguments, and filters come from a search panel with a keyword, a
 * date range and a booking-type tag group. Requests and the accept, cancel, finish and delete
 * actions all go through the host activity, which also stores the date range shared across tabs.
 * Result pages arrive in updateData, which replaces or appends according to pullToRefresh. A
 * confirmed delete records the booking id so that removeItem can later drop that row. Edits open
 * BookingAddEditActivity and reload on a successful result.
 */
package com.zc.clb.mvp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.contract.OutboundContract;
import com.zc.clb.mvp.model.entity.Booking;
import com.zc.clb.mvp.model.entity.BookingType;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.ui.activity.BookingAddEditActivity;
import com.zc.clb.mvp.ui.activity.BookingManageActivity;
import com.zc.clb.mvp.ui.adapter.BookingAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @module element  预约单(预约、取消、完结)
 **/

public class BookingFragment extends BaseFragment3 implements SwipeRefreshLayout.OnRefreshListener, OutboundContract.BaseView, View.OnClickListener {
    private List<Booking> data = new ArrayList<Booking>();
    private BookingAdapter adapter;
    protected BookingManageActivity activity;
    protected View mLayout0;
    /**
     * Booking-type filter sent with each request; an empty string means no type filter, unlike
     * mType, which is the tab.
     */
    private String type;  //预约类型筛选条件


    protected ClearEditText cetKey;
    protected TextView etStartTime, etEndTime;
    protected Button btnCancel, btnOk;

    private RecyclerView searchRecyclerView;
    private SearchAdapter searchAdapter;
    private String mKey, projectid;
    private Dialog mDialog1;
    private View footView;


    /**
     * Group key that marks the booking-type tags in SearchAdapter, for both building and reading
     * the selection.
     */
    private String mTagsId1 = "yylx";//预约类型

    private static final int REQUEST_CODE = 1;
    /**
     * Index of the row last clicked; -1 means no delete is pending, and removeItem acts only when
     * it is 0 or higher.
     */
    private int mPosition = -1;
    /**
     * Id of the booking waiting on a delete result.
     */
    private String mDeleteId;


    public BookingFragment() {
        // Guarantees the arguments are non-null for the base class's getString("type");
        // newInstance replaces them with a bundle that holds the type.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    public static BookingFragment newInstance(String type) {
        BookingFragment event = new BookingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        event.setArguments(bundle);
        return event;
    }


    @Override
    protected void initSearch() {
        mLayout0 = LayoutInflater.from(getContext()).inflate(R.layout.search_layout3, null, false);// 这里注意是 mlayout0 的layoutparams
        // Returning true makes the panel consume its own touches, so touches inside it never reach
        // the outer search layout's toggle listener and do not collapse the panel.
        mLayout0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        }); //覆盖父布局的onTouch

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayout.addView(mLayout0, layoutParams);

        searchRecyclerView = (RecyclerView) mLayout0.findViewById(R.id.search_layout_type);
        searchRecyclerView.setVisibility(View.VISIBLE);

        searchAdapter = new SearchAdapter(getActivity());
        searchAdapter.setHasFoot(false);
        // Three tag columns; the section lookup lets SearchAdapter set a different span for some
        // rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        //设置跨度查找
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(searchAdapter, manager);
        manager.setSpanSizeLookup(lookup);
        searchRecyclerView.setLayoutManager(manager);
        searchRecyclerView.setAdapter(searchAdapter);


        cetKey = (ClearEditText) mLayout0.findViewById(R.id.search_et_input);
        etStartTime = (TextView) mLayout0.findViewById(R.id.search_start_time);
        etStartTime.setOnClickListener(this);
        etEndTime = (TextView) mLayout0.findViewById(R.id.search_end_time);
        etEndTime.setOnClickListener(this);
        btnCancel = (Button) mLayout0.findViewById(R.id.search_btn_cancel);
        btnCancel.setOnClickListener(this);
        btnOk = (Button) mLayout0.findViewById(R.id.search_btn_ok);
        btnOk.setOnClickListener(this);


    }


    @Override
    protected void onFirstUserVisible() {
        activity = (BookingManageActivity) getActivity();
        // The date fields are filled from the activity, so a range set in another tab appears
        // here.
        if (activity != null) {
            etStartTime.setText(activity.mStartTime);
            etEndTime.setText(activity.mEndTime);
        }
        super.onFirstUserVisible();
    }

    @Override
    protected void onUserVisible() {
        // Relies on activity having been set in onFirstUserVisible.
        etStartTime.setText(activity.mStartTime);
        etEndTime.setText(activity.mEndTime);
        super.onUserVisible();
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

                //清除所有搜索条件
                resetSearch();

                // Also unchecks the tags; no request is made until OK is pressed.
                searchAdapter.clearChecked();


                break;
            case R.id.search_btn_ok:
                //点击搜索按钮  执行请求
                type = "";

                //获取选中的标签
                ArrayList<HotelEntity.TagsEntity.TagInfo> selectList = searchAdapter.getChecked();
                // If several tags in the group are checked, the last one in the list wins; with
                // none checked, type stays "" and no type filter is applied.
                for (int i = 0; i < selectList.size(); i++) {

                    HotelEntity.TagsEntity.TagInfo tag = selectList.get(i);

                    if (TextUtils.equals(tag.tagsId, mTagsId1)) {
                        type = tag.tagId;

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
        etStartTime.setText("");
        etEndTime.setText("");
        mKey ="";
        // Also clears the activity's shared range, so other tabs show empty dates when they next
        // become visible.
        activity.mStartTime = "";
        activity.mEndTime = "";
        type = "";
        cetKey.setText("");
    }


    /**
     * 搜索
     */
    private void searchGo() {
        //获取搜索内容
        activity.mStartTime = etStartTime.getText().toString();
        activity.mEndTime = etEndTime.getText().toString();
        mKey = cetKey.getText().toString();

        // At least one of keyword, start or end is required; a search with only a type tag and
        // these fields empty shows the toast and sends nothing.
        if (TextUtils.isEmpty(mKey) && TextUtils.isEmpty(activity.mStartTime) && TextUtils.isEmpty(activity.mEndTime)) {
            Toast.makeText(getContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();
        } else {

            //刷新数据
            pullToRefresh = true;
            LogUtils.d("search-searchGo");
            getData();
            //收缩搜索框
            clickSearch();
        }
    }


    public void getData() {
        if (activity != null) {
            // The current row count is passed with the request: 0 after a reload has cleared the
            // list, or for example 20 when appending after 20 loaded rows.
            activity.getBookingList(pullToRefresh, mType, type, mKey, getDataSize());
        }

    }

    @Override
    protected void showSearch() {
        getTypeList();
    }


    public void getTypeList() {
        //--------------获取并更新搜索的数据源 预约类型
        if (!searchAdapter.hasTagsId(mTagsId1)) {
            ArrayList<HotelEntity.TagsEntity.TagInfo> mTagInfos1 = new ArrayList<>();

            ArrayList<BookingType> list = activity.getBookingTypes();
            // If the activity has no types yet, nothing is added and the build is retried the next
            // time the panel opens.
            if (list != null) {
                HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
                tagsEntity.tagsName = "预约类型";
                tagsEntity.tagsId = mTagsId1;

                for (BookingType type : list) {
                    HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
                    tagInfo.tagsId = mTagsId1;
                    tagInfo.tagId = type.id;
                    tagInfo.tagName = type.name;
                    mTagInfos1.add(tagInfo);
                }


                tagsEntity.tagInfoList = mTagInfos1;
                ArrayList<HotelEntity.TagsEntity> mAllTags2 = new ArrayList<>();

                mAllTags2.add(tagsEntity);
                searchAdapter.update(mAllTags2);
            }


        }
    }


    @Override
    public void updateData(Object datas) {
        // A reload clears the rows and resets the empty-page count before the new page is added.
        if (pullToRefresh) {
            data.clear();
            adapter.notifyDataSetChanged();
            NullTime = 0;
        }
        List<Booking> list = (List<Booking>) datas;
        if (list != null && list.size() > 0) {

            data.addAll(list);
            adapter.notifyDataSetChanged();

        } else {
            // An empty or null page increases NullTime; three in a row end paging, and a reload
            // that returns nothing sets it to 1.
            NullTime++;
        }

        refreshView();
    }

    private void initHeadFoot() {
        footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot, null);
        adapter.addFooterView(footView);
    }


    @Override
    public void initData() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // The adapter holds this same list object, so changes to data followed by notify calls
        // show up in the list.
        adapter = new BookingAdapter(data, mType);

        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                Booking booking = (Booking) data;

                // Every click records the position, including edit, accept, cancel and finish, not
                // only delete.
                mPosition = position;

                // Nothing happens before the host activity is known, because every action below
                // goes through it.
                if (activity == null) return;

                switch (view.getId()) {

                    case R.id.edit:

                        Intent intent = new Intent(activity, BookingAddEditActivity.class);
                        Bundle bundle = new Bundle();

                        if (activity.getBookingTypes() != null) {
                            // The editor receives the type list, the working hours and, if
                            // present, the booking; fields that are null are left out.
                            bundle.putSerializable("bookingType", activity.getBookingTypes());

                        }
                        if (activity.getWorkTime() != null) {
                            bundle.putSerializable("workTime", activity.getWorkTime());

                        }

                        if (booking != null) {

                            bundle.putSerializable("booking", booking);
                        }

                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE);

                        break;
                    case R.id.delete:

                        // booking.id must hold a numeric string, or Integer.valueOf throws
                        // NumberFormatException.
                        showConfirm(Integer.valueOf(booking.id));
                        break;
                    case R.id.accept:
                        ConfirmAccept(Integer.valueOf(booking.id), booking.bespeakdate);
                        break;
                    case R.id.cancel:
                        ConfirmCancel(Integer.valueOf(booking.id));


                        break;
                    case R.id.finish:
                        ConfirmFinish(Integer.valueOf(booking.id));
                        break;

                    default:
                        break;

                }
            }
        });


        mRecyclerView.setAdapter(adapter);

        initHeadFoot();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // Reloads from the first page only when the editor reports RESULT_OK; a
                    // cancelled edit leaves the list as it is.
                    onRefresh();

                }
                break;
            default:
                break;
        }
    }


    // 删除预约的操作
    private void showConfirm(int id) {
        mDialog1 = DialogUtil.showCommonConfirm(getActivity(), "确认删除该预约吗？",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // mPosition is kept here and the id remembered, so removeItem can drop
                        // the row with this id later. Only the cancel button clears mPosition.
                        mDeleteId = String.valueOf(id);
                        activity.delBooking(mType, id);
                        mDialog1.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mDialog1.dismiss();
                        // Clears the pending delete so that a later removeItem call removes
                        // nothing.
                        mPosition = -1;
                    }
                });
        mDialog1.show();
    }


    private void ConfirmAccept(int id, String time) {

        mDialog1 = DialogUtil.showEditTime(activity, activity.getWorkTime(), "预约日期：" + time, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The start and end times are read from the dialog's own fields and passed to the
                // activity as entered.
                TextView clearEditText1 = (TextView) mDialog1.findViewById(R.id.edit_dialog_time1);
                String sTime = clearEditText1.getText().toString();
                TextView clearEditText2 = (TextView) mDialog1.findViewById(R.id.edit_dialog_time2);
                String eTime = clearEditText2.getText().toString();


                activity.acceptBooking(id, sTime, eTime);

                mDialog1.dismiss();
            }
        });
        mDialog1.show();


    }

    private void ConfirmCancel(int id) {
        mDialog1 = DialogUtil.showEditReason(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ClearEditText clearEditText = (ClearEditText) mDialog1.findViewById(R.id.edit_dialog_reason);
                // The reason is passed as typed, even when empty.
                String reason = clearEditText.getText().toString();

                activity.cancelBooking(id, reason);
                mDialog1.dismiss();
            }
        });
        mDialog1.show();
    }

    private void ConfirmFinish(int id) {
        mDialog1 = DialogUtil.showCommonConfirm(getActivity(), "确认该预约已完成？",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finishedBooking(id);
                        mDialog1.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mDialog1.dismiss();
                    }
                });

        mDialog1.show();
    }




    // 实际删除的操作
    public void removeItem() {

        // The row is found by mDeleteId, not by mPosition, so it stays correct even if the list
        // has changed since the click. For example, with ids [5, 7, 9] and mDeleteId "7", index 1
        // is removed and notifyItemRemoved(1) is sent.
        if (mPosition >= 0) {
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).id, mDeleteId)) {
                    data.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
            // Reset after the search as well, so a second call does nothing until another row is
            // clicked.
            mPosition = -1;
        }
    }

    public int getDataSize() {
        // Counts loaded bookings only; the footer view is not included.
        return data.size();
    }


}
