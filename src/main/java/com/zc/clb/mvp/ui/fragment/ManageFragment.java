/*
 * Builds the shop management home page: a grid of feature cells, each opening its own screen,
 * under a title showing the current user's shop name. Its presenter is injected through a Dagger
 * component when setupFragmentComponent runs. initView inflates the layout, and initData then
 * fills the bound views. onResume and onPause report page start and end to the analytics agent so
 * time on this page is recorded. Pull-to-refresh only animates the spinner here, and setData and
 * killMyself do nothing.
 */
package com.zc.clb.mvp.ui.fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.umeng.analytics.MobclickAgent;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerManageComponent;
import com.zc.clb.di.module.ManageModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.ManageContract;
import com.zc.clb.mvp.presenter.ManagePresenter;
import com.zc.clb.mvp.ui.activity.FosterMainActivity;
import com.zc.clb.mvp.ui.activity.InventoryActivity;
import com.zc.clb.mvp.ui.activity.ProductListActivity;
import com.zc.clb.mvp.ui.activity.PurchaseActivity;
import com.zc.clb.mvp.ui.activity.RunningWaterActivity;
import com.zc.clb.mvp.ui.activity.SalesStatisticsActivity;
import com.zc.clb.mvp.ui.activity.ServiceListActivity;
import com.zc.clb.mvp.ui.activity.ShopActivity;
import com.zc.clb.mvp.ui.activity.TodayActivity;
import com.zc.clb.mvp.ui.adapter.ParadiseGridAdapter;
import com.zc.clb.mvp.ui.widget.GridViewForScrollView;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ManageFragment extends BaseFragment<ManagePresenter> implements ManageContract.View, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Filled by ButterKnife from the ids in the fragment_manage layout.
     */
    @BindView(R.id.home_grid_view)
    GridViewForScrollView mGridViewTop;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.nav_title)
    TextView tvTitle;


    /**
     * Takes no arguments, so nothing needs to be stored in a Bundle.
     */
    public static ManageFragment newInstance() {
        ManageFragment fragment = new ManageFragment();
        return fragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view handed to ManageModule, then injects
        // the presenter into this fragment.
        DaggerManageComponent
                .builder()
                .appComponent(appComponent)
                .manageModule(new ManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manage, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name must go to onPageStart and onPageEnd so the analytics agent can pair
        // the two calls.
        MobclickAgent.onPageStart("首页->管理");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页->管理");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText(UserManage.getInstance().getUser().shopname);

        // Resource ids are copied out of the TypedArray into a plain int array, with 0 for entries
        // that are not resources. The TypedArray is recycled straight after and must not be read
        // once released.
        TypedArray ar = getActivity().getResources().obtainTypedArray(R.array.image_id);
        int len = ar.length();
        int[] mImageArray = new int[len];
        for (int i = 0; i < len; i++) {
            mImageArray[i] = ar.getResourceId(i, 0);
        }
        ar.recycle();

        // Icons and labels come from two separate resource arrays and go to the adapter together.
        String[] mTextArray = getActivity().getResources().getStringArray(R.array.tag_array);


        // Each column takes a third of the screen width in pixels, giving three cells per row; for
        // example, 360 px on a 1080 px-wide screen.
        mGridViewTop.setColumnWidth(AppUtils.getWidthPx() / 3);
        // The application context is given to the adapter rather than the activity.
        ParadiseGridAdapter mGridTopAdapter = new ParadiseGridAdapter(mImageArray, mTextArray, getActivity().getApplicationContext());
        mGridViewTop.setAdapter(mGridTopAdapter);
        mGridViewTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The cell index alone decides the screen, so reordering the resource arrays
                // changes which screen each cell opens. Cases 0, 4, 5, 7 and 8 go through
                // launchActivity and UiUtils, and the rest call startActivity directly.
                switch (position) {
                    case 0://预约
                        launchActivity(new Intent(getActivity(), TodayActivity.class));
                        break;
                    case 1://销售统计
                        startActivity(new Intent(getActivity(), SalesStatisticsActivity.class));
                        break;
                    case 2://服务流水
                        startActivity(new Intent(getActivity(), RunningWaterActivity.class));
                        break;
                    case 3://店铺信息
                        startActivity(new Intent(getActivity(), ShopActivity.class));
                        break;
                    case 4://服务管理
                        Intent intent = new Intent(getActivity(), ServiceListActivity.class);
                        // Tells ServiceListActivity, through the "type" extra, to show services.
                        intent.putExtra("type", "type_service");
                        launchActivity(intent);
                        break;
                    case 5://产品管理

                        // Reuses the intent variable declared in case 4, which stays in scope for
                        // the rest of the switch.
                        intent = new Intent(getActivity(), ProductListActivity.class);
                        launchActivity(intent);
                        break;
                    case 6://采购管理
                        startActivity(new Intent(getActivity(), PurchaseActivity.class));
                        break;
                    case 7://盘点管理
                        launchActivity(new Intent(getActivity(), InventoryActivity.class));
                        break;
                    case 8://临托管理
                        launchActivity(new Intent(getActivity(), FosterMainActivity.class));
                        break;

                    default:
                        break;
                }
            }
        });


        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner cycles between two colours from resources.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);
        mSwipeRefreshLayout.setFocusable(true);
        mSwipeRefreshLayout.setFocusableInTouchMode(true);
        mSwipeRefreshLayout.requestFocus();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        // Sets the spinner through a main-thread RxJava observer, so showLoading may be called
        // from a background thread.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer ->
                mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading() {
        // Unlike showLoading, this touches the view directly, so callers must already be on the
        // main thread.
        mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws at once on a null message before showing the error dialog.
        Preconditions.checkNotNull(message);
        UiUtils.alertShowError(getContext(), message);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws at once on a null intent before handing it to UiUtils to start.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded on refresh; the spinner is simply stopped after 3000 ms, so the
        // gesture still gets visible feedback.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 3000);
    }

}
