/*
 * Shows the paged supplier list, whose rows offer edit and delete. Loading goes from getData to
 * the presenter, whose reply arrives in renderSupplierListResult and is merged by updateData; the
 * pullToRefresh flag, the search key mKey, the NullTime counter and refreshView come from
 * BaseRRCActivity and are shared with it. Adding or editing opens SupplierAddEditActivity for a
 * result, and a RESULT_OK reply forces a refresh. Deleting stores the row's position and id first,
 * then asks the presenter, and deleteSupplierResult uses the stored id to drop the row.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerSupplierComponent;
import com.zc.clb.di.module.SupplierModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.SupplierContract;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.mvp.presenter.SupplierPresenter;
import com.zc.clb.mvp.ui.adapter.SupplierItemAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.DialogUtil;

import java.util.ArrayList;

public class SupplierActivity extends BaseRRCActivity<SupplierPresenter> implements SupplierContract.View {
    @BindView(R.id.nav_title)
    TextView tvTitle;
    @BindView(R.id.nav_right_text2)
    TextView tvRight2;

    private SearchAdapter searchAdapter;
    private RecyclerView searchRecyclerView;
    private ArrayList<Supplier> mData = new ArrayList<>();
    private SupplierItemAdapter adapter;
    /**
     * Stays -1 until a delete is confirmed; deleteSupplierResult acts only once it is 0 or more.
     */
    private int mPosition = -1;
    /**
     * Id of the supplier waiting on a delete result.
     */
    private String mDeleteId;

    /**
     * The current confirm dialog; both of its button listeners dismiss it through this field, so
     * each delete click replaces it.
     */
    private Dialog mDialog;

    /**
     * Used by both the add button and row edit, so one onActivityResult branch handles the return
     * from either.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSupplierComponent
                .builder()
                .appComponent(appComponent)
                .supplierModule(new SupplierModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.nav_back, R.id.nav_right_text2, R.id.nav_right_text})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text2:
                Intent intent = new Intent(SupplierActivity.this, SupplierAddEditActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.nav_right_text:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                if (RESULT_OK == resultCode) {
                    // Setting pullToRefresh makes updateData empty the list when the reply
                    // arrives, so the reloaded page replaces the old rows instead of being
                    // appended to them.
                    pullToRefresh = true;
                    getData();
                }
                break;
        }
    }

    private void initView() {
        tvTitle.setText("供应商");
        setTitle("供应商");
        tvRight2.setText("添加");
        tvRight2.setVisibility(View.VISIBLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter is built on mData itself, so every change to mData must be followed by a
        // notify call on the adapter, as updateData and deleteSupplierResult do.
        adapter = new SupplierItemAdapter(mData);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                switch (view.getId()) {
                    // Edit passes the clicked Supplier as the serializable "supplier" extra;
                    // SupplierAddEditActivity goes into edit mode only when that extra has a
                    // non-empty id.
                    case R.id.edit:
                        Intent intent = new Intent(SupplierActivity.this, SupplierAddEditActivity.class);
                        Bundle b = new Bundle();
                        b.putSerializable("supplier", (Supplier) data);
                        intent.putExtras(b);
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                    case R.id.delete:
                        mDialog = DialogUtil.showCommonConfirm(SupplierActivity.this,
                                "确定删除该供应商？",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Supplier product = (Supplier) data;
                                        // The index and id are kept here for deleteSupplierResult,
                                        // because the reply to the delete carries neither.
                                        mPosition = position;
                                        mDeleteId = product.id;
                                        // The supplier id must parse as an int for this call; the
                                        // token comes from the current user.
                                        mPresenter.deleteSupplier(UserManage.getInstance().getUser().getToken(),
                                                Integer.valueOf(product.id));
                                        mDialog.dismiss();
                                    }
                                },
                                new View.OnClickListener() {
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

    }

    @Override
    protected void initData() {
        initView();
    }

    @Override
    protected void getData() {
        // Sends the refresh flag, the user's token, the search key and the number of rows already
        // loaded, for example 20 after two pages of 10.
        mPresenter.getSupplierList(pullToRefresh, UserManage.getInstance().getUser().getToken(), mKey, mData.size());
    }

    @Override
    public int getDataSize() {
        return mData.size();
    }

    @Override
    public void renderSupplierListResult(ArrayList<Supplier> data) {
        updateData(data);
    }

    @Override
    public void deleteSupplierResult(boolean isSuccess, String message) {
        // Removes the row with the id stored when the delete was confirmed. A failed delete
        // leaves the list as it is.
        if (isSuccess && mPosition >= 0) {
            // Matching on the stored id instead of indexing by mPosition means a list that changed
            // between confirm and reply loses the right row or none; for example id "7" found at
            // index 2 removes index 2 and notifies position 2.
            for (int i = 0; i < mData.size(); i++) {
                if (TextUtils.equals(mData.get(i).id, mDeleteId)) {
                    mData.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    /**
     * On refresh the list is emptied first and NullTime restarts at 0. Each non-empty page is
     * appended. A null or empty page adds 1 to NullTime, and refreshView still
     * runs.
     */
    public void updateData(ArrayList<Supplier> lists) {
        // Example: a refresh that returns 10 rows leaves mData at 10 and NullTime at 0; a
        // following empty page keeps the 10 rows and raises NullTime to 1.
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
