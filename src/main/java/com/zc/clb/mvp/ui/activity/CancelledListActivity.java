/*
 * Shows the user's held orders in a swipeable list and lets them either resume one (解挂) or delete
 * it, each after a confirm dialog. The paging and refresh state (pullToRefresh, mKey, NullTime,
 * refreshView, mRecyclerView) is inherited from BaseRRCActivity. getData asks the presenter for a
 * page, and the rows come back through renderCancelledListResult. Resuming sends the row's id to
 * the presenter, and on success CancelledResult hands that row back to the calling screen and
 * closes. Deleting records the row's position and id, and on success deleteCancelledResult removes
 * the matching row.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerCancelledListComponent;
import com.zc.clb.di.module.CancelledListModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.CancelledListContract;
import com.zc.clb.mvp.model.entity.Cancelled;
import com.zc.clb.mvp.presenter.CancelledListPresenter;
import com.zc.clb.mvp.ui.adapter.SwipeCancelledAdapter;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;

/**
 * 挂单
 */
public class CancelledListActivity extends BaseRRCActivity<CancelledListPresenter> implements CancelledListContract.View {

    @BindView(R.id.nav_title)
    TextView mTitle;
    @BindView(R.id.nav_right_text2)
    TextView mRight2;
    private SwipeCancelledAdapter adapter;
    private ArrayList<Cancelled> mData = new ArrayList<>();
    private Dialog mDialog ;

    /**
     * Stays -1 until a confirm button is pressed, then holds the adapter position of the tapped
     * row. CancelledResult reads it to pick the row to return, and deleteCancelledResult only acts
     * when it is 0 or more.
     */
    private int mPosition = -1;
    /**
     * Id of the held order waiting on a delete result.
     */
    private String mDeleteId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // inject stores the presenter into mPresenter through the members injector, so it must run
        // before any mPresenter call below.
        DaggerCancelledListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .cancelledListModule(new CancelledListModule(this))
                .build()
                .inject(this);
    }


    /**
     * Back finishes the screen, and the first right-hand text starts the inherited search through
     * clickSearch.
     */
    @OnClick({R.id.nav_back, R.id.nav_right_text1, R.id.nav_right_text2})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text1:
                clickSearch();
                break;
            default:
                break;
        }
    }

    /**
     * The adapter is built on mData, and later updates change mData and then notify the adapter,
     * so mData must stay the same list object.
     */
    private void initView() {
        mTitle.setText("解挂");
        setTitle("解挂");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        adapter = new SwipeCancelledAdapter(mData);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The clicked view's id tells which button in the row was tapped: edit resumes the
                // order and delete removes it. mDialog holds the latest dialog so that both of its
                // button listeners can dismiss it.
                switch (view.getId()) {
                    case R.id.edit:
                        mDialog = DialogUtil.showCommonConfirm(CancelledListActivity.this,
                                "确定解挂吗？", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Cancelled product = (Cancelled) data;
                                        LogUtils.d(product.toString());
                                        mPosition = position;
                                        // product.id is a String; Integer.valueOf parses it and
                                        // throws NumberFormatException on non-numeric text. The
                                        // same holds for the delete request below.
                                        mPresenter.Cancelled(UserManage.getInstance().getUser().getToken(), Integer.valueOf(product.id));
                                        mDialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mDialog.dismiss();
                                    }
                                });
                        mDialog.show();
                        break;
                    case R.id.delete:
                        mDialog = DialogUtil.showCommonConfirm(CancelledListActivity.this,
                                "确定删除该挂单吗？", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Cancelled product = (Cancelled) data;
                                        // Record the row before sending the request;
                                        // deleteCancelledResult removes the row with this id.
                                        mPosition = position;
                                        mDeleteId = product.id;
                                        mPresenter.deleteCancelled(UserManage.getInstance().getUser().getToken(), Integer.valueOf(product.id));
                                        mDialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mDialog.dismiss();
                                    }
                                });
                        mDialog.show();
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void initSearch() {

    }

    /**
     * initData only builds the views; fetching goes through the getData hook.
     */
    @Override
    protected void initData() {
        initView();
    }

    @Override
    protected void getData() {
        // The current row count is sent as the offset, so with 20 rows loaded the next page is
        // asked for from 20. On a refresh the rows are cleared only when the result reaches
        // updateData, so the pullToRefresh flag is sent alongside the offset.
        mPresenter.getCancelledList(pullToRefresh, UserManage.getInstance().getUser().getToken(), mKey, mData.size());
    }

    @Override
    public int getDataSize() {
        return mData.size();
    }

    @Override
    public void renderCancelledListResult(ArrayList<Cancelled> data) {
        updateData(data);
    }

    /**
     * A refresh first clears the rows and resets NullTime, the count of consecutive empty pages. A
     * non-empty page is then appended, while a null or empty page only raises NullTime: a refresh
     * that returns nothing leaves the list empty with NullTime at 1. refreshView then updates the
     * inherited refresh state.
     */
    public void updateData(ArrayList<Cancelled> lists) {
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

    /**
     * Finds the row by mDeleteId instead of trusting mPosition, then removes the first match and
     * animates only that row with notifyItemRemoved. If no row has that id, nothing changes. On
     * failure the message from the result is shown.
     */
    @Override
    public void deleteCancelledResult(boolean isSuccess, String message) {
        if (isSuccess) {
            if (mPosition >= 0) {
                for (int i = 0; i < mData.size(); i++) {
                    if (TextUtils.equals(mData.get(i).id, mDeleteId)) {
                        mData.remove(i);
                        adapter.notifyItemRemoved(i);
                        break;
                    }
                }
            }
        } else {
            UiUtils.alertShowError(this, message);
        }
    }

    /**
     * On success the row at mPosition goes back to the caller. On failure the orId argument is
     * shown as the error text.
     */
    @Override
    public void CancelledResult(boolean isSuccess, String orId) {
        if(isSuccess){
            finishResultOK(mData.get(mPosition));
        }else{
            UiUtils.alertShowError(this, orId);
        }
    }

    /**
     * Returns RESULT_OK with the row under the "cancelled" extra, or with an empty intent when the
     * row is null, then closes the screen.
     */
    private void finishResultOK(Cancelled cancelled) {
        Intent intent = new Intent();
        if(cancelled!=null){
            intent.putExtra("cancelled",cancelled);
        }
        setResult(RESULT_OK,intent);
        finish();
    }
}
