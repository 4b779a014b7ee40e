/*
 * Builds a store page with a banner carousel and its dot indicators, a grid of category shortcuts,
 * a horizontal product strip for the current promotion with a countdown that ticks each second,
 * four tabbed product lists hosted in child fragments, and a cart bar at the bottom. initData
 * creates the views and adapters, then getData sends three presenter requests whose answers come
 * back through the render and result callbacks. Per-tab loading works by index: getProductByType
 * passes a tab position to the presenter, and list data and loading signals for that position go
 * to fragments.get(position). A Timer and a Handler drive the countdown, and onDestroy tears both
 * down.
 */
package com.zc.clb.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.umeng.analytics.MobclickAgent;
import com.xpleemoon.library.CarouselPagerAdapter;
import com.xpleemoon.library.CarouselViewPager;
import com.zc.clb.R;
import com.zc.clb.app.Constants;
import com.zc.clb.di.component.DaggerMall2Component;
import com.zc.clb.di.module.Mall2Module;
import com.zc.clb.manage.AnimationManage;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.Mall2Contract;
import com.zc.clb.mvp.model.api.ImageUrl;
import com.zc.clb.mvp.model.entity.AddCartBean;
import com.zc.clb.mvp.model.entity.Banner;
import com.zc.clb.mvp.model.entity.CartInfo;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.model.entity.SCActivity;
import com.zc.clb.mvp.presenter.Mall2Presenter;
import com.zc.clb.mvp.ui.activity.CouponActivity;
import com.zc.clb.mvp.ui.activity.MallActivityListActivity;
import com.zc.clb.mvp.ui.activity.MallProductActivity;
import com.zc.clb.mvp.ui.activity.ShoppingCartActivity;
import com.zc.clb.mvp.ui.adapter.CommonFragmentAdapter;
import com.zc.clb.mvp.ui.adapter.ParadiseGridAdapter;
import com.zc.clb.mvp.ui.adapter.RecyclerAdapter;
import com.zc.clb.mvp.ui.widget.GridViewForScrollView;
import com.zc.clb.mvp.ui.widget.MallShoppingLayout;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Mall2Fragment extends BaseFragment<Mall2Presenter> implements Mall2Contract.View {


    /**
     * Root view from initView, used for every findViewById lookup in this class.
     */
    private View mainView;

    private CarouselViewPager viewPager;
    /* 线程 */
    private Timer timer = new Timer();
    private GridViewForScrollView mGridViewTop;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Order matters: each index here is the tab position, the MallHotFragment.newInstance argument
     * and the position the presenter reports back with.
     */
    private List<Fragment> fragments;

    private MallHotFragment dogFragment, catFragment, xiaoFragment, dogCatFragment;
    private static final int REQUEST_CODE = 1;
    private static final int REQUEST_CODE2 = 2;
    private FrameLayout adLayout;
    /**
     * Cart bar at the bottom; initCart shows it only while the cart holds items.
     */
    @BindView(R.id.mall_view_bottom)
    MallShoppingLayout mallProductActivity;

    public static Mall2Fragment newInstance() {
        Mall2Fragment fragment = new Mall2Fragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter through a Mall2Module bound to this view, so mPresenter is usable by
        // the time initData calls getData.
        DaggerMall2Component
                .builder()
                .appComponent(appComponent)
                .mall2Module(new Mall2Module(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container.
        mainView = inflater.inflate(R.layout.fragment_mall2, container, false);
        return mainView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initHeader sets listeners on the ButterKnife-bound tvMore, tvName and hdTime, so binding
        // must be done before this runs; all views and adapters exist before getData starts the
        // requests.
        initHeader();
        initGridView();
        initRvContent();
        getData();
    }

    private void initHeader() {
        adLayout = (FrameLayout) mainView.findViewById(R.id.advertisement_layout);
        viewPager = (CarouselViewPager) mainView.findViewById(R.id.paradise_viewPager);
        mTabLayout = (TabLayout) mainView.findViewById(R.id.tabLayout);
        mViewPager = (ViewPager) mainView.findViewById(R.id.viewpager_hot);
        initTabView();
        // One listener shared by the "more" link, the promotion name and its countdown, all
        // opening the promotion list.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MallActivityListActivity.class));
            }
        };
        tvMore.setOnClickListener(listener);
        tvName.setOnClickListener(listener);
        hdTime.setOnClickListener(listener);
    }

    private void initTabView() {
        // Tab labels come from the first four entries of ProductTypeName, in the same order as the
        // fragments list below.
        mTabLayout.addTab(mTabLayout.newTab().setText(Constants.ProductTypeName[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(Constants.ProductTypeName[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(Constants.ProductTypeName[2]));
        mTabLayout.addTab(mTabLayout.newTab().setText(Constants.ProductTypeName[3]));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        // The argument is the tab position, which matches this fragment's index in fragments.
        dogFragment = MallHotFragment.newInstance(0);
        catFragment = MallHotFragment.newInstance(1);
        xiaoFragment = MallHotFragment.newInstance(2);
        dogCatFragment = MallHotFragment.newInstance(3);
        fragments = new ArrayList<>();
        fragments.add(dogFragment);
        fragments.add(catFragment);
        fragments.add(xiaoFragment);
        fragments.add(dogCatFragment);
        // Pages are managed by the hosting activity's FragmentManager rather than
        // getChildFragmentManager().
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getActivity().getSupportFragmentManager(), fragments, Arrays.asList(Constants.ProductTypeName));
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        viewPager.setLifeCycle(0);
        // Umeng page timing: this start is paired with onPageEnd under the same page name in
        // onPause.
        MobclickAgent.onPageStart("首页->商城");
    }

    @Override
    public void onPause() {
        super.onPause();
        viewPager.setLifeCycle(1);
        MobclickAgent.onPageEnd("首页->商城");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewPager.setLifeCycle(2);
        // Cancels the running countdown and stops the Timer thread, then drops any update already
        // posted to the handler, so no queued runnable writes to hdTime after destruction.
        if (task != null) {
            task.cancel();
        }
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
    }

    private void initGridView() {
        mGridViewTop = (GridViewForScrollView) mainView.findViewById(R.id.mall_grid_view_top);
        // Column width is a quarter of the screen, giving four columns; on a 1080 px wide screen
        // each is 270 px.
        mGridViewTop.setColumnWidth(AppUtils.getWidthPx() / 4);
        ParadiseGridAdapter gridTopAdapter = new ParadiseGridAdapter(Constants.mImageArray, Constants.mTextArray, getActivity());
        mGridViewTop.setAdapter(gridTopAdapter);
        mGridViewTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes the parallel arrays mId and mTextArray, which must stay aligned
                // with the image and text arrays given to the grid adapter.
                int tid = Constants.mId[position];
                Intent intent = new Intent(getActivity(), MallProductActivity.class);
                intent.putExtra("tid", String.valueOf(tid));
                intent.putExtra("tname", Constants.mTextArray[position]);
                intent.putExtra("type", 1);
                // Request code 1 is not handled in onActivityResult, which reacts only to
                // REQUEST_CODE2.
                startActivityForResult(intent, 1);
            }
        });
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown.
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

    }

    /**
     * Passed as the refresh flag of the promotion request in getData.
     */
    protected boolean pullToRefresh = true;

    /**
     * 加载数据
     */
    protected void getData() {
        // Three independent requests with the current user's token; getUser() is dereferenced
        // directly, so a user must be present. Their answers arrive in
        // renderProductListResult(SCActivity), renderBannerListResult and getCartInfoResult.
        mPresenter.getMallActivityList(pullToRefresh, UserManage.getInstance().getUser().getToken(), "", 0);
        mPresenter.getHomePageBanner(UserManage.getInstance().getUser().getToken(), "mall");
        mPresenter.getCartInfo(UserManage.getInstance().getUser().getToken());
    }

    /**
     * Maps a tab position to its product type id: 0→"1", 1→"2", 2→"3", 3→"9". Any other position
     * keeps "1" but is still sent on, so its results would be routed to fragments.get(position).
     */
    public void getProductByType(boolean isRefresh, int position, int total) {
        String typeId = "1";
        switch (position) {
            case 0:
                typeId = "1";
                break;
            case 1:
                typeId = "2";
                break;
            case 2:
                typeId = "3";
                break;
            case 3:
                typeId = "9";
                break;
        }
        mPresenter.getProductList(position, isRefresh, UserManage.getInstance().getUser().getToken(), typeId, total);
    }


    @OnClick({R.id.search_et_input})
    public void Click(View view) {
        switch (view.getId()) {
            // The search field opens the product list with type 1 and no tid; it uses plain
            // startActivity, so nothing happens on return.
            case R.id.search_et_input:
                Intent intent = new Intent(getActivity(), MallProductActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    @BindView(R.id.rv_content)
    RecyclerView hdRecyclerView;
    private RecyclerAdapter hdAdapter;
    @BindView(R.id.mall_name)
    TextView tvName;
    @BindView(R.id.mall_hd_time)
    TextView hdTime;
    @BindView(R.id.mall_header)
    LinearLayout mallHeader;
    private RecyclerView.LayoutManager mLayoutManager;

    @BindView(R.id.mall_main_header_more)
    TextView tvMore;

    private void initRvContent() {
        // Horizontal row for the promotion's products.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        hdAdapter = new RecyclerAdapter();
        hdRecyclerView.setAdapter(hdAdapter);
        hdRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * At most one countdown runs; each new promotion result cancels and replaces it.
     */
    TimerTask task = null;

    @Override
    public void renderProductListResult(SCActivity data) {
        // A null result leaves the promotion header as it was.
        if (data != null) {
            // Builds an Activityinfo from only type, buy and derate so MallProduct.getTag can
            // format the promotion label.
            MallProduct.Activityinfo activityinfo = new MallProduct.Activityinfo();
            activityinfo.setType(data.getType());
            activityinfo.setBuy(data.getBuy());
            activityinfo.setDerate(data.getDerate());
            tvName.setText(MallProduct.getTag(activityinfo));
            hdAdapter.setData(data.productres);
            if (!TextUtils.isEmpty(data.getEndtime())) {
                // Cancels the previous task so two countdowns never write to hdTime at once.
                if (task != null) {
                    task.cancel();
                }
                task = new TimerTask() {
                    @Override
                    public void run() {
                        // run() executes on the Timer thread, so the view update is posted to
                        // handler, which is bound to the thread that created the fragment.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // endtime is in seconds and is turned into milliseconds before
                                // comparing with now, e.g. "100" becomes 100000; a non-numeric
                                // endtime makes Long.valueOf throw inside the posted runnable.
                                if (hdTime != null && data != null && !TextUtils.isEmpty(data.getEndtime()))
                                    TextViewUtil.setTextStyle(hdTime, " " + TimeUtils.getFitTimeSpanSpace(Long.valueOf(data.getEndtime()) * 1000, System.currentTimeMillis(), 4));
                            }
                        });
                    }
                };
                // First tick at once, then one every 1000 ms until cancelled.
                timer.schedule(task, 0, 1000);
            }
        }
    }

    private Handler handler = new Handler();

    @Override
    public void renderBannerListResult(ArrayList<Banner> data) {
        setImage(data);
    }

    /**
     * position is the tab index; the list is handed to the MallHotFragment at that index.
     */
    @Override
    public void renderProductListResult(ArrayList<MallProduct> data, int position) {
        ((MallHotFragment) fragments.get(position)).updateData(data);
    }

    AnimationManage animationManage = new AnimationManage();

    public void addToCart(String id, View view) {
        // id must parse as an integer or Integer.valueOf throws; the quantity sent is 1. The
        // fly-to-cart animation starts right away, without waiting for the request.
        mPresenter.addProductCart(UserManage.getInstance().getUser().getToken(), Integer.valueOf(id), 1, 0);
        // The cart bar is refreshed when the add request returns (addProductResult).
        animationManage.addCart(getActivity(), mMainLayout, view, mallProductActivity.getFlowImage(), mallProductActivity.getFlowImage(), null);
    }

    /**
     * Root layout passed to the add-to-cart animation as its host.
     */
    @BindView(R.id.main_layout)
    CoordinatorLayout mMainLayout;

    /**
     * One dot per banner; shared by setImage and the page listener, and null until a non-empty
     * banner list arrives.
     */
    private ImageView[] tips;

    private void setImage(ArrayList<Banner> list) {
        // A null or empty list hides the whole advertisement area instead of showing an empty
        // carousel.
        if (null != list && list.size() > 0) {
            tips = new ImageView[list.size()];
            ViewGroup group = (ViewGroup) mainView.findViewById(R.id.layout_mall_point);
            // Clears old dots so a repeated banner result does not add a second set.
            group.removeAllViews();
            for (int i = 0; i < tips.length; i++) {
                ImageView imageView = new ImageView(getActivity());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(10, 0, 10, 10);
                imageView.setLayoutParams(lp);
                tips[i] = imageView;
                // The first dot starts as the current one, matching the first page.
                if (i == 0) {
                    tips[i].setBackgroundResource(R.mipmap.banner_btn_current);
                } else {
                    tips[i].setBackgroundResource(R.mipmap.banner_btn_uncurrent);
                }
                group.addView(imageView);

            }
            // A fresh adapter is built for each banner list.
            PagerAdapter pagerAdapter = new SimpleCarouselAdapter(viewPager, list);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(listener);
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * type is the tab index, as in getProductByType.
     */
    @Override
    public void showLoading(int type) {
        ((MallHotFragment) fragments.get(type)).showLoading(type);
    }

    @Override
    public void hideLoading(int type) {
        ((MallHotFragment) fragments.get(type)).hideLoading(type);
    }

    @Override
    public void startLoadMore(int type) {
        ((MallHotFragment) fragments.get(type)).startLoadMore(type);
    }

    @Override
    public void endLoadMore(int type) {
        ((MallHotFragment) fragments.get(type)).endLoadMore(type);
    }

    @Override
    public void addProductResult(AddCartBean bean) {
        // Adding only sends the request; the cart is fetched again here so the bottom bar shows
        // the new count.
        mPresenter.getCartInfo(UserManage.getInstance().getUser().getToken());
    }

    @Override
    public void getCartInfoResult(CartInfo info) {
        initCart(info);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the cart screen reloads the cart, whatever the result code; request
        // code 1 from the grid falls through.
        switch (requestCode) {
            case REQUEST_CODE2:
                mPresenter.getCartInfo(UserManage.getInstance().getUser().getToken());
                break;
        }
    }

    protected void initCart(CartInfo info) {

        // The bar shows only when numbers parses to a positive count: "3" shows it, "0" or an
        // empty string hides it, and a non-numeric value makes Integer.valueOf throw.
        if (info != null && (!TextUtils.isEmpty(info.numbers) && Integer.valueOf(info.numbers) > 0)) {//设置底部布局
            mallProductActivity.updateData(info);
            mallProductActivity.setVisibility(View.VISIBLE);
        } else
            mallProductActivity.setVisibility(View.GONE);
        // The checkout listener is set on every call, and it opens the cart with REQUEST_CODE2 so
        // that coming back reloads the cart.
        mallProductActivity.setOnClickListener(new MallShoppingLayout.MallClickListener() {
            @Override
            public void OnJieSuan() {
                Intent intent = new Intent(getActivity(), ShoppingCartActivity.class);
                startActivityForResult(intent, REQUEST_CODE2);
            }

        });
    }

    /**
     * Carousel pages for the banner list; getRealDataCount reports 0 for a null list.
     */
    private class SimpleCarouselAdapter extends CarouselPagerAdapter<CarouselViewPager> {
        private ArrayList<Banner> list;

        public SimpleCarouselAdapter(CarouselViewPager viewPager, ArrayList<Banner> list) {
            super(viewPager);
            this.list = list;
        }

        @Override
        public int getRealDataCount() {
            return list != null ? list.size() : 0;
        }


        @Override
        public Object instantiateRealItem(ViewGroup container, int position) {
            Banner banner = list.get(position);
            ImageView bannerView = new ImageView(getActivity());
            bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // A banner with no image still gets a page, but a blank one with no click handler.
            if (banner != null && !TextUtils.isEmpty(banner.advimg)) {
                // The image URL is built from advimg; every banner with an image opens the coupon
                // screen when tapped.
                Glide.with(getActivity()).load(ImageUrl.getImageUrs(banner.advimg)).into(bannerView).waitForLayout();
                bannerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), CouponActivity.class));
                    }
                });
            }
            // The page fills the container and the view itself is returned as the page's key
            // object.
            container.addView(bannerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


            return bannerView;
        }

    }

    /**
     * Moves the highlighted dot as the carousel turns; it reads tips, which setImage fills before
     * attaching this listener.
     */
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Pager positions can go past the banner count, so the index is reduced modulo the dot
            // count: position 7 with 3 dots selects dot 1.
            setImageBackground(arg0 % tips.length);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Marks the selected dot current and every other one not current.
        private void setImageBackground(int selectItems) {
            for (int i = 0; i < tips.length; i++) {
                if (i == selectItems) {
                    tips[i].setBackgroundResource(R.mipmap.banner_btn_current);
                } else {
                    tips[i].setBackgroundResource(R.mipmap.banner_btn_uncurrent);
                }
            }
        }
    };
}
