/*
 * Shows a paged list of bookkeeping entries for a host ChargeAccountActivity, with a header of the
 * date range and spend and income totals, a footer, and a search panel. The fragment loads nothing
 * itself: getData and deleteBooks forward to the activity, and results come back through
 * updateData and deleteResult. The keyword, dates and chosen tags sit in fields that every getData
 * call passes along, so paging and the reload after an edit reuse the last query. The activity
 * reference is set only on first user visibility, and until then loads and deletes are skipped.
 */
package com.zc.clb.mvp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.zc.clb.mvp.contract.RunningWaterContract;
import com.zc.clb.mvp.model.entity.Books;
import com.zc.clb.mvp.model.entity.BooksPackage;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.Project;
import com.zc.clb.mvp.ui.activity.AddEditBooksActivity;
import com.zc.clb.mvp.ui.activity.ChargeAccountActivity;
import com.zc.clb.mvp.ui.adapter.BookAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.MyDividerItemDecoration;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class BooksFragment extends BaseFragment3 implements SwipeRefreshLayout.OnRefreshListener,RunningWaterContract.BaseView, View.OnClickListener{
    /**
     * Request code for the edit screen; onActivityResult reloads only for this code combined with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE = 1;

    protected View mLayout0;
    /**
     * Null until onFirstUserVisible, and getData and deleteBooks do nothing while it is null.
     */
    protected ChargeAccountActivity activity;
    private BookAdapter adapter;
    /**
     * Backing list of the adapter; because of the header view, entry i sits at adapter position i
     * + 1.
     */
    private List<Books> data = new ArrayList<>();
    private View headView;
    private View footView;
    private TextView tvTitle1;
    private TextView tvTitle2;
    private TextView tvTitle3;

    /**
     * Tag group ids; onClick sorts checked tags back into projectid or typeId by comparing against
     * these.
     */
    private String mTagsId1 = "jzxm";//添加搜索条件
    private String mTagsId3 = "type";//添加搜索条件
    private String projectid;//记账项目id
    private String typeId;
    private RecyclerView searchRecyclerView;
    private SearchAdapter searchAdapter;
    private ClearEditText etKey;
    private TextView etStartTime;
    private TextView etEndTime;
    /**
     * The default range runs from TimeUtils' first date to the current date, and it is shown in
     * the search fields.
     */
    String mStartTime = TimeUtils.getFirstDate();
    String mEndTime = TimeUtils.getCurrentDate();
    String proname;
    private Button btnCancel;
    private Button btnOk;
    private Dialog mDialog;
    /**
     * Set to -1 while no delete is pending. deleteResult uses it only as a pending flag.
     */
    private int mPosition = -1;
    /**
     * Id of the entry awaiting a delete result.
     */
    private String mDeleteId;

    //合计数据
    String time = "";
    /**
     * Header totals persist across loads; updateData overwrites each only with a non-empty value.
     */
    String spendsum = "";
    String income = "";

    public BooksFragment() {
        // Gives a default-constructed fragment an empty Bundle; newInstance replaces it with one
        // carrying "type".
        if(getArguments() == null){
            setArguments(new Bundle());
        }
    }

    public static BooksFragment newInstance(String type) {
        BooksFragment fragment = new BooksFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs the adapter, so it runs at the end of initData; setHeadValue then shows any totals
     * already stored.
     */
    private void initHeadFoot(){
        headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head2, null);
        footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot, null);
        tvTitle1 = (TextView) headView.findViewById(R.id.head_text1);
        tvTitle2 = (TextView) headView.findViewById(R.id.head_text2);
        tvTitle3 = (TextView) headView.findViewById(R.id.head_text3);
        adapter.addHeaderView(headView);
        adapter.addFooterView(footView);
        setHeadValue();
    }

    @Override
    protected void initSearch() {
        mLayout0 = LayoutInflater.from(getContext()).inflate(R.layout.search_layout3, null, false);
        // Returning true consumes every touch on the panel so it does not fall through to the list
        // beneath.
        mLayout0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayout.addView(mLayout0,params);

        searchRecyclerView = (RecyclerView) mLayout0.findViewById(R.id.search_layout_type);
        searchRecyclerView.setVisibility(View.VISIBLE);
        searchAdapter = new SearchAdapter(getContext());
        searchAdapter.setHasFoot(false);
        // Three columns; the span size of each row is left to SectionedSpanSizeLookup over the
        // search adapter.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(searchAdapter, manager));
        searchRecyclerView.setLayoutManager(manager);
        searchRecyclerView.setAdapter(searchAdapter);


        etKey = (ClearEditText) mLayout0.findViewById(R.id.search_et_input);
        etStartTime =  (TextView) mLayout0.findViewById(R.id.search_start_time);
        etStartTime.setOnClickListener(this);
        etEndTime =  (TextView) mLayout0.findViewById(R.id.search_end_time);
        etEndTime.setOnClickListener(this);
        etStartTime.setText(mStartTime);
        etEndTime.setText(mEndTime);

        btnCancel =  (Button) mLayout0.findViewById(R.id.search_btn_cancel);
        btnCancel.setOnClickListener(this);
        btnOk =  (Button) mLayout0.findViewById(R.id.search_btn_ok);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.search_start_time:
                TimeUtils.showTime(getContext(),etStartTime,"");
                break;
            case R.id.search_end_time:
                TimeUtils.showTime(getContext(),etEndTime,"");
                break;
            case R.id.search_btn_cancel:
                resetSearch();
                searchAdapter.clearChecked();
                break;
            case R.id.search_btn_ok:
                // Both are cleared before the scan so an unchecked group drops its filter; if
                // several tags of one group are checked, the last one in the list wins.
                projectid = "";
                typeId = "";
                ArrayList<HotelEntity.TagsEntity.TagInfo> list = searchAdapter.getChecked();
                for(int index = 0; index < list.size(); index++) {
                    HotelEntity.TagsEntity.TagInfo tagInfo = list.get(index);
                    if(TextUtils.equals(tagInfo.tagsId,mTagsId1)) {
                        projectid = tagInfo.tagId;
                    }else if(TextUtils.equals(tagInfo.tagsId,mTagsId3)){
                        typeId = tagInfo.tagId;
                    }
                }
                searchGo();
                break;
            default:
                super.onClick(view);
                break;
        }

    }

    //添加搜索选项
    public void getTypeList() {
        // The project group gates everything: if getProject returns null, only the type group is
        // added, and a later call adds the project group while the inner check skips the type
        // group already present.
        if(!searchAdapter.hasTagsId(mTagsId1)){
            ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();
            ArrayList<Project> types = activity.getProject();
            if (types != null) {
                HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
                tagsEntity.tagsName = "记账项目";
                tagsEntity.tagsId = mTagsId1;

                for (Project type : types) {
                    HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
                    tagInfo.tagsId = mTagsId1;
                    tagInfo.tagId = type.projectid;
                    tagInfo.tagName = type.projectname;
                    tagInfos.add(tagInfo);
                }
                tagsEntity.tagInfoList = tagInfos;
                ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();
                allTagsList.add(tagsEntity);
                searchAdapter.update(allTagsList);
            }

            if(!searchAdapter.hasTagsId(mTagsId3)) {
                ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();
                HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
                tagsEntity.tagsName = "类型";
                tagsEntity.tagsId = mTagsId3;
                tagsEntity.tagInfoList = getRuType();
                allTagsList.add(tagsEntity);
                searchAdapter.update(allTagsList);
            }
        }
    }
    //类型选项
    private ArrayList<HotelEntity.TagsEntity.TagInfo> getRuType(){
        ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();
        // The ids "1" and "2" are the typeId values sent with a query.
        tagInfos.add(new HotelEntity.TagsEntity.TagInfo(mTagsId3,"1","支出"));
        tagInfos.add(new HotelEntity.TagsEntity.TagInfo(mTagsId3,"2","收入"));
        return tagInfos;
    }
    /**
     * Clears the dates too, so after cancel the default range is gone and an OK with nothing
     * entered is refused by searchGo.
     */
    private void resetSearch(){
        etStartTime.setText("");
        etEndTime.setText("");
        etKey.setText("");
        proname = "";
        mStartTime = "";
        mEndTime = "";
        projectid = "";
        typeId = "";
    }
    protected void searchGo(){
        proname = etKey.getText().toString();
        mStartTime = etStartTime.getText().toString();
        mEndTime = etEndTime.getText().toString();

        // The query is refused only when all five filters are empty; for example, a start date
        // alone is enough.
        if(TextUtils.isEmpty(proname)&&TextUtils.isEmpty(mStartTime)&&TextUtils.isEmpty(mEndTime)&&TextUtils.isEmpty(projectid)&&TextUtils.isEmpty(typeId)){
            Toast.makeText(getContext(),"请输入查询条件",Toast.LENGTH_SHORT).show();
        }else {
            // pullToRefresh makes updateData replace the list rather than append, and NullTime
            // restarts at zero for the new query.
            pullToRefresh = true;
            NullTime = 0;
            getData();
            clickSearch();
        }
    }
    @Override
    protected void onFirstUserVisible() {
        // The cast requires the host to be a ChargeAccountActivity; it is assigned before the
        // super call runs.
        activity = (ChargeAccountActivity) getActivity();
        super.onFirstUserVisible();
    }

    @Override
    protected void getData() {
        if(activity != null)
            activity.getBooksList(pullToRefresh,mType, proname,mStartTime,mEndTime,projectid,typeId,getDataSize());
    }

    protected void deleteBooks(int id){
        if(activity != null)
            activity.deleteBooks(id);
    }
    @Override
    public void initData() {
        adapter = new BookAdapter(data,"");
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, final Object data, final int position) {
                switch (view.getId()){
                    case R.id.edit:
                        Intent intent = new Intent(getContext(), AddEditBooksActivity.class);
                        Bundle bundle = new Bundle();
                        // The edit screen gets the entry and, when available, the project list; a
                        // RESULT_OK return triggers a full reload.
                        bundle.putSerializable("books",(Books) data);
                        if(activity!= null && activity.getProject() != null)
                            bundle.putSerializable("project",activity.getProject());
                        intent.putExtras(bundle);
                        startActivityForResult(intent,REQUEST_CODE);
                        break;
                    case R.id.delete:
                        mDialog = DialogUtil.showCommonConfirm(getContext(), "确定删除该记录？", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Books books = (Books) data;
                                // Subtracts one for the header view.
                                mPosition = position -1;
                                mDeleteId = books.id;
                                // The entry id string must parse as an int, or Integer.valueOf
                                // throws before the dialog is dismissed.
                                BooksFragment.this.deleteBooks(Integer.valueOf(books.id));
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
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(getContext()
                , 1, AppUtils.dip2px(getContext(),10), R.color.divide_gray_color));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        // Runs last because header and footer are attached to the adapter created above.
        initHeadFoot();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE:
                if(resultCode == Activity.RESULT_OK){
                    // Same reset as searchGo, so the edited list reloads from the first row with
                    // the current filters.
                    pullToRefresh = true;
                    NullTime = 0;
                    getData();
                }
                break;
        }
    }
    @Override
    public void updateData(Object obj) {
        BooksPackage booksPackage = (BooksPackage) obj;

        if(booksPackage != null){
            // A refresh empties the list first; otherwise the new page is appended after the rows
            // held.
            if(pullToRefresh){
                this.data.clear();
            }
            // An empty page adds no rows and increments NullTime. The header takes the totals of
            // every page, so an empty search shows its own.
            if (booksPackage != null && booksPackage.lists != null && booksPackage.lists.size () > 0) {
                data.addAll(booksPackage.lists);
            }else{
                NullTime++;
            }
            if (!TextUtils.isEmpty(booksPackage.time1) && !TextUtils.isEmpty(booksPackage.time2)) {
                // Both timestamps go through getYMDFromLong, and the font tags colour the two
                // dates when setHeadValue renders the text through TextViewUtil.fromHtml.
                time = "<font color='#d0021b'>" + TimeUtils.getYMDFromLong(booksPackage.time1) + "</font> 至 " +
                        "<font color='#d0021b'>" + TimeUtils.getYMDFromLong(booksPackage.time2) + "</font>";
            }
            if (!TextUtils.isEmpty(booksPackage.spendsum)){
                spendsum = booksPackage.spendsum;
            }
            if (!TextUtils.isEmpty(booksPackage.income)){
                income = booksPackage.income;
            }
            setHeadValue();
            adapter.notifyDataSetChanged();
        }
        // Called even when the package is null, so the refresh state is settled on every callback.
        refreshView();
    }

    public void deleteResult(boolean isSuccess){
        // Ignores failures and no pending row (-1). The row is found by its id, since the list may
        // have been reloaded meanwhile.
        if(isSuccess && mPosition >= 0){
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).id, mDeleteId)) {
                    data.remove(i);
                    // Shifted by one for the header view at adapter position 0.
                    adapter.notifyItemRemoved(i + 1);
                    break;
                }
            }
        }
    }

    /**
     * Each empty value is skipped, so its header text keeps whatever it showed before.
     */
    private void setHeadValue(){
        if(!TextUtils.isEmpty(time)){
            TextViewUtil.fromHtml(time,tvTitle1);
        }
        if(!TextUtils.isEmpty(spendsum)) {
            tvTitle2.setText(TextViewUtil.CommonHeaderStyle(activity, spendsum, "支出(元)"));
        }
        if(!TextUtils.isEmpty(income)) {
            tvTitle3.setText(TextViewUtil.CommonHeaderStyle(activity, income, "收入(元)"));
        }
    }

    @Override
    public int getDataSize() {
        // Counts only entries, not the header or footer, since those live in the adapter rather
        // than in data.
        return data.size();
    }

    @Override
    public void showSearch() {
        // Fills the tag groups only when the panel opens, so the project list is read from the
        // activity at that moment.
        getTypeList();
    }
}
