/*
 * Lists the user's delivery addresses, with the default address first. A row tap returns the
 * chosen address to the caller; the edit and add actions open AddAddressActivity. A successful
 * edit or add triggers a full reload. Loading goes through AddressListPresenter, and results come
 * back via renderAddressListResult into updateData. The refresh flag, empty-result counter and
 * recycler view belong to BaseRRCActivity and are shared with it.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerAddressListComponent;
import com.zc.clb.di.module.AddressListModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.AddressListContract;
import com.zc.clb.mvp.model.entity.Address;
import com.zc.clb.mvp.presenter.AddressListPresenter;
import com.zc.clb.mvp.ui.adapter.SwipeAddressAdapter;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;

import java.util.ArrayList;

public class AddressListActivity extends BaseRRCActivity<AddressListPresenter> implements AddressListContract.View {
    @BindView(R.id.nav_title)
    TextView mTitle;
    @BindView(R.id.nav_right_text2)
    TextView mRight2;


    private Dialog mDialog;
    private SwipeAddressAdapter adapter;

    /**
     * Backing list handed to the adapter at construction; each change to it is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<Address> mData = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddressListComponent
                .builder()
                .appComponent(appComponent)
                .addressListModule(new AddressListModule(this))
                .build()
                .inject(this);
    }


    /**
     * nav_right_text1 runs the base class search action; nav_right_text2 opens an empty address
     * form.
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
            case R.id.nav_right_text2:
                Intent intent = new Intent(AddressListActivity.this, AddAddressActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }


    }

    /**
     * Shared by the add and edit launches, so onActivityResult treats both the same way.
     */
    private static final int REQUEST_CODE = 1;

    private int mPosition = -1;


    @Override
    protected void initSearch() {
    }

    @Override
    protected void initData() {
        initView();
    }

    /**
     * Hides the base search bar and adds the swipe touch listener, so rows can slide open to
     * reveal their actions.
     */
    private void initView() {
        mTitle.setText("收货地址");
        setTitle("收货地址");
        mRight2.setText("添加");
        mRight2.setVisibility(View.VISIBLE);
        layoutKey.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));//设置布局
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        adapter = new SwipeAddressAdapter(mData);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {


            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                switch (view.getId()) {
                    // Tapping the row body returns that Address to the caller and closes this
                    // screen.
                    case R.id.main: //选中地址并返回
                        finishResultOK((Address) data);
                        break;

                    // The edit form receives the Address as a Serializable under key "address".
                    case R.id.edit:
                        Intent intent = new Intent(AddressListActivity.this, AddAddressActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("address", (Address) data);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                }
            }
        });

        mRecyclerView.setAdapter(adapter);//最后应用适配器

    }

    /**
     * Only RESULT_OK for REQUEST_CODE reloads; pullToRefresh is set first so updateData clears the
     * list before adding.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    pullToRefresh = true;
                    getData();

                }
                break;
        }
    }

    /**
     * Sends the refresh flag, the user token and the current item count to the presenter.
     */
    @Override
    protected void getData() {
        mPresenter.getAddressList(pullToRefresh, UserManage.getInstance().getUser().getToken(), mData.size());
    }

    @Override
    public int getDataSize() {
        return mData.size();
    }


    @Override
    public void renderAddressListResult(ArrayList<Address> data) {
        updateData(data);
    }

    /**
     * A refresh empties the list and resets NullTime; a null or empty batch only increments
     * NullTime; refreshView always runs last.
     */
    public void updateData(ArrayList<Address> lists) {
        if (pullToRefresh) {//下拉刷新
            mData.clear();
            adapter.notifyDataSetChanged();
            NullTime = 0;
        }
        if (lists != null && lists.size() > 0) {
            // 默认地址排在最前面
            for (int i = 0; i < lists.size(); i++) {
                if (TextUtils.equals(lists.get(i).getIs_default(), "1")) {
                    mData.add(lists.get(i));
                    break;
                }
            }
            // Adds every non-default item in server order after the default, e.g. [A "0", B "1", C
            // "0"] becomes [B, A, C].
            for (int i = 0; i < lists.size(); i++) {
                if (!TextUtils.equals(lists.get(i).getIs_default(), "1")) {
                    mData.add(lists.get(i));
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            NullTime++;
        }
        refreshView();
    }


    /**
     * The picked address travels back under extra "address"; a null address still returns
     * RESULT_OK with no extra.
     */
    private void finishResultOK(Address address) {
        Intent intent = new Intent();
        if (address != null)
            intent.putExtra("address", address);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
