/*
 * Store management screen that lists shops for the logged-in token in a paged list and lets the
 * user switch the active shop. BaseRRCActivity drives refresh and load-more by calling getData.
 * getData asks the injected presenter for stores, starting at the current list size, and the
 * results come back through renderStoreListResult into updateData. A row's change control asks for
 * confirmation before calling changeShop. changeShopResult saves the new shop into the stored
 * login user and restarts the app at the main tab screen.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerStoreManageComponent;
import com.zc.clb.di.module.StoreManageModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.StoreManageContract;
import com.zc.clb.mvp.model.entity.LoginUser;
import com.zc.clb.mvp.model.entity.Store;
import com.zc.clb.mvp.presenter.StoreManagePresenter;
import com.zc.clb.mvp.ui.adapter.StoreItemAdapter;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;

/**
 * 店铺管理页面
 */
public class StoreManageActivity extends BaseRRCActivity<StoreManagePresenter> implements StoreManageContract.View {
    @BindView(R.id.nav_title)
    TextView mTitle;
    private StoreItemAdapter adapter;
    private Dialog mDialog;
    private ArrayList<Store> mData = new ArrayList<>();

    @BindView(R.id.nav_right_text1)
    TextView mRight1;
    @BindView(R.id.nav_right_text2)
    TextView mRight2;
    /**
     * Index of the row to remove after a delete result; it starts at -1, and deleteStoreResult
     * removes a row only when the value is zero or more.
     */
    private int mPosition = -1;


    @OnClick({R.id.nav_back, R.id.nav_right_text1, R.id.nav_right_text2})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text1:
                clickSearch();
                break;
        }
    }

    private final static int REQUEST_CODE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // Setting pullToRefresh before getData makes the request start from the
                    // beginning, and updateData then replaces the list rather than appending to
                    // it.
                    pullToRefresh=true;
                    getData();
                }
                break;
            default:
        }
    }

    private void finishResultOK() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Dagger component injects mPresenter into this activity, with this activity as the
        // view through StoreManageModule.
        DaggerStoreManageComponent
                .builder()
                .appComponent(appComponent)
                .storeManageModule(new StoreManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initSearch() {

    }

    @Override
    protected void initData() {
        mTitle.setText("店铺管理");
        setTitle("店铺管理");
        // The search bar is hidden on this screen, and initSearch does nothing.
        layoutKey.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The adapter wraps mData, so updateData and deleteStoreResult change mData first and then
        // notify the adapter.
        adapter = new StoreItemAdapter(mData);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                final Store store = (Store) data;
                switch (view.getId()) {
                    case R.id.change:
                        // store.id is parsed with Integer.valueOf, which throws
                        // NumberFormatException for non-numeric ids.
                        changeConfirm(Integer.valueOf(store.id), store.shopname);
                        break;
                    default:

                }
            }
        });
        mRecyclerView.setAdapter(adapter);

    }

    private void changeConfirm(final int id, String name) {
        // The confirm button sends the switch request for this id and then closes the dialog; the
        // cancel button only closes it.
        mDialog = DialogUtil.showCommonConfirm(this, "确定切换至分店【" + name + "】吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.changeShop(UserManage.getInstance().getUser().getToken(), id);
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void getData() {
        // mData.size() is the offset for the next page, e.g. after 20 loaded stores a load-more
        // asks from 20; a refresh reads the size before updateData has cleared the list.
        mPresenter.getStoreList(pullToRefresh,UserManage.getInstance().getUser().getToken(), mData.size());
    }

    @Override
    public int getDataSize() {
        return mData.size();
    }

    public void updateData(ArrayList<Store> lists) {
        // A refresh clears the list and resets NullTime, and each empty or null batch then
        // increments NullTime before refreshView is called.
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

    //门店列表
    @Override
    public void renderStoreListResult(ArrayList<Store> data) {
        updateData(data);
    }

    //切换门店
    @Override
    public void changeShopResult(Store store) {
        LoginUser loginUser=UserManage.getInstance().getUser();
        // Nothing happens when the returned shop name is empty or matches the current user's shop
        // name.
        if(!TextUtils.isEmpty(store.shopname)&&!TextUtils.equals(loginUser.shopname,store.shopname)){
            // Keeps the user's id, token, role, name, phone and password, and takes the logo, shop
            // name and shop level from the selected store.
            UserManage.getInstance().saveUser(new LoginUser(loginUser.id,loginUser.getToken(),store.logo,store.shopname, loginUser.role_id, loginUser.role_name, loginUser.truename,loginUser.phone,loginUser.password,store.shop_level));
            // After AppUtils.exit, the app restarts at TabMainActivity so that the screens reload
            // with the new shop.
            AppUtils.exit(this);
            UiUtils.startActivity(TabMainActivity.class);
            killMyself();
        }

    }
    //删除门店
    @Override
    public void deleteStoreResult(boolean isSuccess,String message) {
        if(isSuccess){
            if (mPosition >= 0) {
                mData.remove(mPosition);
                adapter.notifyItemRemoved(mPosition);
            }
        }else{
            // A failed delete shows the server's message in an error dialog.
            UiUtils.alertShowError(this,message);
        }

    }


}
