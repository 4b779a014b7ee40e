/*
 * Lists foster records page by page under a search panel, and lets the user open a row, settle it
 * directly, or add a record. Two presenters share the work: the injected FosterPresenter fetches
 * pages into data through renderFosterResult, while presenter2, built by hand with this fragment
 * as its FosterDetailsContract view, handles the detail and finish calls for one record. A row's
 * finish button fetches the detail, renderFosterInfoResult opens SettlementActivity, and the
 * confirmed result goes to FinishFoster with the id saved in fosterId; a successful finish reloads
 * the list.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerFosterComponent;
import com.zc.clb.di.module.FosterModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.FosterDetailsContract;
import com.zc.clb.mvp.model.FosterDetailsModel;
import com.zc.clb.mvp.model.entity.FosterInfo;
import com.zc.clb.mvp.presenter.FosterDetailsPresenter;
import com.zc.clb.mvp.presenter.FosterPresenter;
import com.zc.clb.mvp.ui.adapter.FosterListAdapter;
import com.zc.clb.mvp.ui.fragment.BaseFragment2;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.TimeUtils;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class FosterFragment extends BaseFragment2<FosterPresenter> implements FosterDetailsContract.View {
    private FosterListAdapter adapter;
    /**
     * Shared by the details screen and the settlement screen; onActivityResult tells them apart
     * only by the result code and whether data came back.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Used for the add screen, and any return from it reloads the list.
     */
    private static final int REQUEST_CODE_ADD = 2;
    protected LinearLayout mLayout0;
    private ClearEditText etKey;
    private TextView etStartTime, etEndTime;
    private Button btnCancel, btnOk;
    /**
     * Second presenter for detail and finish requests; its replies come back to the render methods
     * of this fragment.
     */
    private FosterDetailsPresenter presenter2;
    /**
     * Search criteria passed to GetFosterList. They are null until a search runs and empty strings
     * after resetSearch.
     */
    String key, mStartTime, mEndTime;
    /**
     * Backing list for the adapter; its size is also the paging offset in getData.
     */
    private List<FosterInfo> data = new ArrayList<FosterInfo>();
    /**
     * Id of the row whose finish button was pressed last; FinishFoster uses it when settlement
     * returns.
     */
    private int fosterId = 0;

    public static FosterFragment newInstance() {
        FosterFragment fragment = new FosterFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFosterComponent
                .builder()
                .appComponent(appComponent)
                .fosterModule(new FosterModule(this))
                .build()
                .inject(this);

        // presenter2 is created after injection, from the app component's repository manager,
        // error handler, image loader and app manager.
        setupActivityComponent();
    }

    private void setupActivityComponent() {
        FosterDetailsModel model = new FosterDetailsModel(BaseApplication.GetAppContext().getAppComponent().repositoryManager(), new Gson(), BaseApplication.GetAppContext());
        presenter2 = new FosterDetailsPresenter(model, this, BaseApplication.GetAppContext().getAppComponent().rxErrorHandler(),
                BaseApplication.GetAppContext(), BaseApplication.GetAppContext().getAppComponent().imageLoader(),
                BaseApplication.GetAppContext().getAppComponent().appManager());

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getData();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @OnClick({R.id.search_start_time, R.id.search_end_time, R.id.empty_icon,
            R.id.nav_back, R.id.nav_right_text1, R.id.nav_right_text2, R.id.search_btn_cancel, R.id.search_btn_ok})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.search_start_time:
                TimeUtils.showTime(getContext(), etStartTime, "");
                break;
            case R.id.search_end_time:
                TimeUtils.showTime(getContext(), etEndTime, "");
                break;
            case R.id.empty_icon:
                onRefresh();
                break;
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text1:
                clickSearch();
                break;
            case R.id.nav_right_text2:
                Intent intent = new Intent(getContext(), AddEditFosterActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADD);
                break;
            case R.id.search_btn_cancel:
                resetSearch();
                break;
            case R.id.search_btn_ok:
                searchGo();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected boolean noEnd() {
        // Reports more pages while the list is non-empty and fewer than three empty replies have
        // come in. NullTime rises in renderFosterResult, so after three empty pages this returns
        // false.
        if (data != null && data.size() > 0 && NullTime < 3) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected int getDataSize() {
        return data.size();
    }

    @Override
    protected void initView() {
        tvLeft.setText("添加");
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(this);
        tvRight.setText("筛选");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        tvTitle.setText("寄养");

        // The adapter holds this same list, so updateData changes it in place and only needs to
        // notify.
        adapter = new FosterListAdapter(data);

        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                switch (view.getId()) {
                    case R.id.foster_print_finish:
                        FosterInfo info = (FosterInfo) data;
                        // Remembers the row id for the later FinishFoster call; the id must parse
                        // as an integer.
                        fosterId = Integer.valueOf(info.id);
                        // The reply arrives in renderFosterInfoResult, which opens settlement for
                        // this record.
                        presenter2.GetFosterDetail(FosterDetailsActivity.ACTION_END_INFO, UserManage.getInstance().getUser().getToken(), fosterId);
                        break;

                    default:
                        // Any other click in a row opens the details screen with that row's
                        // record.
                        FosterInfo info0 = (FosterInfo) data;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", info0);
                        Intent intent0 = new Intent(getContext(), FosterDetailsActivity.class);
                        intent0.putExtras(bundle);
                        startActivityForResult(intent0, REQUEST_CODE);
                        break;
                }
            }
        });
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mRecyclerView.setAdapter(adapter);

        // Returning false leaves the touch unconsumed, and clickSearch runs for every touch event
        // on mLayout, down and up alike.
        mLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clickSearch();
                return false;
            }
        });

        // The search panel is inflated each time the view is built and added to mLayout.
        mLayout0 = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.search_layout2, null, false);
        mLayout0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                //消费触摸事件，不传给下层
                return true;
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout.addView(mLayout0, params);
        etKey = (ClearEditText) mLayout0.findViewById(R.id.search_et_input);
        etStartTime = (TextView) mLayout0.findViewById(R.id.search_start_time);
        etStartTime.setOnClickListener(this);
        etEndTime = (TextView) mLayout0.findViewById(R.id.search_end_time);
        etEndTime.setOnClickListener(this);
        // Puts the previous criteria back into the fields when the view is rebuilt, since the
        // fields outlive the view.
        etStartTime.setText(mStartTime);
        etEndTime.setText(mEndTime);
        btnCancel = (Button) mLayout0.findViewById(R.id.search_btn_cancel);
        btnCancel.setOnClickListener(this);
        btnOk = (Button) mLayout0.findViewById(R.id.search_btn_ok);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Stops the rows' elapsed-time timers while the list still holds them.
        DefaultAdapter.releaseAllHolder(mRecyclerView);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // A missing payment or issms reads as 0, and auth_code may be null. The record id
                // comes from fosterId, not from the reply. Back from the details screen, the list reloads.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int pm = data.getIntExtra("payment",0);
                    int issms = data.getIntExtra("issms",0);
                    String auth_code = data.getStringExtra("auth_code");
                    presenter2.FinishFoster(UserManage.getInstance().getUser().getToken(), fosterId, pm, issms, auth_code);
                } else {
                    onRefresh();
                }
                break;
            case REQUEST_CODE_ADD:
                onRefresh();
                break;
        }
    }

    @Override
    protected void getData() {
        // The offset is the current list size, and the base fragment's pullToRefresh decides in
        // updateData whether the list is cleared first.
        mPresenter.GetFosterList(pullToRefresh, UserManage.getInstance().getUser().getToken(), "", mStartTime, mEndTime, key, data.size());
    }

    private void resetSearch() {
        // Clears both the fields and the criteria but does not reload; the next getData sends
        // empty strings.
        etStartTime.setText("");
        etEndTime.setText("");
        etKey.setText("");
        key = "";
        mStartTime = "";
        mEndTime = "";
    }

    //查询
    protected void searchGo() {
        key = etKey.getText().toString();
        mStartTime = etStartTime.getText().toString();
        mEndTime = etEndTime.getText().toString();
        // At least one criterion is required; otherwise a toast is shown and nothing is fetched.
        if (TextUtils.isEmpty(key) && TextUtils.isEmpty(mStartTime) && TextUtils.isEmpty(mEndTime)) {
            Toast.makeText(getContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();
        } else {
            // Forces a fresh first page so that updateData drops the old results.
            pullToRefresh = true;
            getData();
            clickSearch();
        }
    }

    public void updateData(ArrayList<FosterInfo> data0) {
        // A refresh clears the list before appending. An empty or null page adds nothing but still
        // calls refreshView.
        if (pullToRefresh) {
            data.clear();
            adapter.notifyDataSetChanged();
        }
        if (data0 != null && data0.size() > 0) {
            data.addAll(data0);
            adapter.notifyDataSetChanged();
        }
        refreshView();
    }

    @Override
    public void renderFosterResult(ArrayList<FosterInfo> result) {
        // Counts empty replies for noEnd before merging.
        if (result == null || result.size() == 0) {
            NullTime++;
        }
        updateData(result);
    }

    @Override
    public void renderFosterInfoResult(FosterInfo fosterInfo, String act) {
        // Opens settlement with the freshly fetched record rather than the list row. Only a row's
        // finish button sends the request that leads here.
        Intent intent = new Intent(getContext(), SettlementActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", fosterInfo);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Left empty because this fragment never sends an undo request.
     */
    @Override
    public void renderFosterUndoResult(Boolean isSuccess) {

    }

    @Override
    public void renderFosterFinishResult(Boolean isSuccess) {
        // Reloads the list after a successful finish; a failure changes nothing here.
        if (isSuccess) {
            onRefresh();
        }
    }
}
