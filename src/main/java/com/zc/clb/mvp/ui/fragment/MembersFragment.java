/*
 * Shows a member list split into five sort tabs, each backed by a MemberCommonFragment keyed by a
 * code from arrSort, plus a toggled filter panel and a keyword box that narrow that list. A search
 * reads the visible tab's sort code, resets that tab, and asks the presenter for users with the
 * keyword and the six filter fields gid, cardType, memberBirthday, petBirthday, notConsume and
 * hasPoint. Presenter callbacks that carry a sort code are routed back to the matching tab through
 * getFragment. The filter panel's groups are rebuilt each time the presenter returns member
 * levels, so the panel's adapter must exist before levels are requested. The toolbar opens the
 * level and add-member screens, whose results trigger a level reload or a fresh search.
 */
package com.zc.clb.mvp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerMembersComponent;
import com.zc.clb.di.module.MembersModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.MembersContract;
import com.zc.clb.mvp.model.entity.AllConsumption;
import com.zc.clb.mvp.model.entity.Analysis;
import com.zc.clb.mvp.model.entity.Consumption;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.mvp.model.entity.Proportion;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.model.entity.UserLevel;
import com.zc.clb.mvp.presenter.MembersPresenter;
import com.zc.clb.mvp.ui.activity.MemberAddActivity;
import com.zc.clb.mvp.ui.activity.MembershipGradeActivity;
import com.zc.clb.mvp.ui.adapter.MemberFragmentAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MembersFragment extends BaseFragment<MembersPresenter> implements MembersContract.View {
    /**
     * Request code for MemberAddActivity; only a RESULT_OK reply reruns the search, so a newly
     * added member shows up in the visible tab.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Request code for MembershipGradeActivity; any reply reloads the levels, whatever its result
     * code, so edited levels reach the filter panel.
     */
    private static final int REQUEST_CODE2 = 2;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.search_et_input)
    ClearEditText editText;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.nav_title)
    TextView tvTitle;
    @BindView(R.id.nav_right_text1)
    TextView tvRight;
    @BindView(R.id.nav_right_text2)
    TextView tvRight2;
    @BindView(R.id.nav_left)
    TextView tvLeft;
    /**
     * Root view inflated by the initView override; the private initView looks the filter list up
     * in it again.
     */
    private View mainView;
    /**
     * Five tab pages in arrSort order, so index i serves sort arrSort[i]; set in initData and set
     * to null in onDestroy.
     */
    private List<MemberCommonFragment> fragments;
    private SearchAdapter mAdapter;
    /**
     * Level list passed to the last getData call; null until the first level result arrives.
     */
    private ArrayList<UserLevel> levels;
    private RxPermissions mRxPermissions;
    /**
     * Kept in a field so the confirm and cancel listeners, which run after showCommonConfirm has
     * returned, can dismiss it.
     */
    private Dialog mDialog;

    /**
     * Tab titles, parallel to arrSort: sTitle[i] labels the tab whose sort code is arrSort[i].
     */
    public final static String[] sTitle = new String[]{"加入时间", "剩余金额", "消费金额", "消费次数", "剩余积分"};
    //0-加入时间 1-剩余金额 3-消费金额 4-消费次数 5-剩余积分
    public final static String[] arrSort = new String[]{"0", "1", "3", "4", "5"};
    public final static String[] arrCardType = new String[]{"1", "3", "4", "5"};
    public final static String[] arrPetBirthday = new String[]{"today","7day","thismon"};
    public final static String[] arrMemberBirthday = new String[]{"today","7day","thismon"};
    public final static String[] arrNotConsume = new String[]{"1mon","2mon","6mon"};


    /**
     * Finds the sort code's position in arrSort and returns the title at the same position, e.g.
     * "3" sits at index 2 and yields sTitle[2]; an unknown or null code gives an empty string.
     */
    public static String getTitle(String sort) {
        String title = "";
        if (TextUtils.equals(sort, arrSort[0])) {
            title = sTitle[0];
        } else if (TextUtils.equals(sort, arrSort[1])) {
            title = sTitle[1];
        } else if (TextUtils.equals(sort, arrSort[2])) {
            title = sTitle[2];
        } else if (TextUtils.equals(sort, arrSort[3])) {
            title = sTitle[3];
        } else if (TextUtils.equals(sort, arrSort[4])) {
            title = sTitle[4];
        }
        return title;
    }

    /**
     * True while the filter panel is visible; flipped only by showSearch.
     */
    boolean isShow = false;
    /**
     * Current filter values sent with every user-list request; an empty string leaves that filter
     * off. clickOk overwrites only groups that have a selected tag, and clickCancel empties all
     * six.
     */
    String gid = "";
    String cardType = "";
    String petBirthday = "";
    String memberBirthday = "";
    String hasPoint = "";
    String notConsume = "";

    /**
     * Group ids stamped into each TagInfo's tagsId by getData and its helpers; clickOk matches on
     * them to choose which filter field a selected tag fills, so each value must stay distinct and
     * the same on both sides.
     */
    public String tagHuiYue = "1";
    public String tagHuiYueKa = "2";
    public String HuiYueSR = "3";
    public String PetSR = "4";
    public String XiaoFei = "5";
    public String tagJiFen = "6";


    /**
     * Search button handler; the keyboard's search action runs the same search.
     */
    @OnClick({R.id.search_btn})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                searchUser();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, getFragment and the permission getter no longer have anything to return.
        fragments = null;
        mRxPermissions = null;
    }

    /**
     * Runs a fresh search for the visible tab: the page index picks the sort code, that tab is
     * reset, and the request goes out with pullToRefresh true. getDataSize is read after reset, so
     * the count passed reflects the cleared list. For page 1 the sort is "1" and fragments.get(1)
     * is the tab reset.
     */
    private void searchUser() {
        String sort = MembersFragment.arrSort[mViewPager.getCurrentItem()];
        MemberCommonFragment fragment = getFragment(sort);
        getFragment(sort).reset();
        getUserList(true, sort, fragment.getDataSize());
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.activity_members, container, false);
        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        // Umeng page tracking; the page name must match the one in onPause so start and end events
        // pair up.
        super.onResume();
        //友盟
        MobclickAgent.onPageStart("首页->会员");
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPageEnd("首页->会员");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    searchUser();
                }
                break;
            case REQUEST_CODE2:
                getUserLevel();
                break;
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Created before injection so it is ready whenever the presenter, built with this view by
        // MembersModule, asks for it through getRxPermissions.
        mRxPermissions = new RxPermissions(getActivity());
        DaggerMembersComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .membersModule(new MembersModule(this))
                .build()
                .inject(this);
    }

    /**
     * Left opens the level screen, right text 1 toggles the filter panel, right text 2 opens the
     * add-member screen; both screens are started for a result that onActivityResult handles.
     */
    @OnClick({R.id.nav_left, R.id.nav_right_text1, R.id.nav_right_text2})
    public void doClick(TextView view) {
        switch (view.getId()) {
            case R.id.nav_left:
                Intent intent2 = new Intent(getActivity(), MembershipGradeActivity.class);
                startActivityForResult(intent2, REQUEST_CODE2);
                break;
            case R.id.nav_right_text1:
                showSearch();
                break;
            case R.id.nav_right_text2:
                Intent intent = new Intent(getActivity(), MemberAddActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    /**
     * Toggles the filter panel between GONE and VISIBLE and keeps isShow in step with it.
     */
    private void showSearch() {
        if (isShow) {
            isShow = false;
            mRecyclerView.setVisibility(View.GONE);
        } else {
            isShow = true;
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the filter panel and keyword box; it is called from initData, after view binding.
     * The grid has three columns, and span sizes come from SectionedSpanSizeLookup, which is given
     * both the adapter and the layout manager.
     */
    private void initView() {
        mRecyclerView = (RecyclerView) mainView.findViewById(R.id.recyclerView);
        mAdapter = new SearchAdapter(getContext());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(mAdapter, manager));
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setSearChListener(new SearchAdapter.SearChListener() {
            @Override
            public void clickOk(ArrayList<HotelEntity.TagsEntity.TagInfo> selectIndex) {
                for (int j = 0; j < selectIndex.size(); j++) {
                    HotelEntity.TagsEntity.TagInfo info = selectIndex.get(j);
                    if (TextUtils.equals(info.tagsId, tagHuiYue)) {
                        gid = info.tagId;
                    } else if (TextUtils.equals(info.tagsId, tagHuiYueKa)) {
                        cardType = info.tagId;
                    } else if (TextUtils.equals(info.tagsId, HuiYueSR)) {
                        memberBirthday = info.tagId;
                    } else if (TextUtils.equals(info.tagsId, PetSR)) {
                        petBirthday = info.tagId;
                    } else if (TextUtils.equals(info.tagsId, XiaoFei)) {
                        notConsume = info.tagId;
                    }else if (TextUtils.equals(info.tagsId, tagJiFen)) {
                        hasPoint = info.tagId;
                    }
                }
                searchUser();
                showSearch();
            }

            @Override
            public void clickCancel(ArrayList<HotelEntity.TagsEntity.TagInfo> selectIndex) {
                gid = "";
                cardType = "";
                petBirthday = "";
                memberBirthday = "";
                hasPoint = "";
                notConsume = "";
            }
        });

        // Only the IME search action triggers a search; any other action returns false so the
        // editor's default handling still runs.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchUser();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Asks for confirmation before calling: confirm passes the number to the presenter and closes
     * the dialog, cancel only closes it.
     */
    public void callPhone(String phone) {
        mDialog = DialogUtil.showCommonConfirm(getContext(), "确认呼叫\n" + phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.callPhone(phone);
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
    public void onRequestPermissionSuccess(String phone) {
        // Builds a tel: URI from the number, e.g. "tel:" followed by the digits, and starts
        // ACTION_CALL, which dials directly instead of opening the dialer.
        Uri uri = Uri.parse(String.format("tel:%s", phone));
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        launchActivity(intent);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the toolbar texts, builds the five tabs and pages in arrSort order, then sets up
        // the filter panel and requests the member levels that fill it.
        tvTitle.setText("会员");
        tvRight2.setText("添加");
        tvRight2.setVisibility(View.VISIBLE);
        tvRight.setText("筛选");
        tvRight.setVisibility(View.VISIBLE);
        tvLeft.setText("会员等级");

        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[2]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[3]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[4]));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabSelected:" + tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTabLayout.setupWithViewPager(mViewPager);

        fragments = new ArrayList<>();
        // Each page is created with its own sort code; getFragment relies on this order when it
        // maps a code back to a page.
        fragments.add(MemberCommonFragment.newInstance(MembersFragment.arrSort[0]));
        fragments.add(MemberCommonFragment.newInstance(MembersFragment.arrSort[1]));
        fragments.add(MemberCommonFragment.newInstance(MembersFragment.arrSort[2]));
        fragments.add(MemberCommonFragment.newInstance(MembersFragment.arrSort[3]));
        fragments.add(MemberCommonFragment.newInstance(MembersFragment.arrSort[4]));

        // Pages are managed by the activity's fragment manager, with sTitle supplying the page
        // titles.
        MemberFragmentAdapter adapter = new MemberFragmentAdapter(getActivity().getSupportFragmentManager(), fragments, Arrays.asList(sTitle));
        mViewPager.setAdapter(adapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i(TAG, "select page:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // initView must come before getUserLevel: the level result is written into mAdapter, which
        // initView creates.
        initView();
        getUserLevel();
    }

    /**
     * Requests levels only with a non-empty token; otherwise it shows an expiry message and the
     * filter panel keeps its previous groups.
     */
    private void getUserLevel() {
        String token = UserManage.getInstance().getUser().getToken();
        if (!TextUtils.isEmpty(token)) {
            mPresenter.getUserLevel(token);
        } else {
            showMessage("token过期");
        }
    }

    /**
     * Needs a non-empty token; it sends the text in the keyword box, every current filter field
     * and the sort code, and passes total through unchanged. Without a token it only shows the
     * expiry message.
     */
    public void getUserList(boolean pullToRefresh, String sort, int total) {
        String token = UserManage.getInstance().getUser().getToken();
        if (!TextUtils.isEmpty(token)) {
            String key = editText.getText().toString();

            mPresenter.getUserList(pullToRefresh, UserManage.getInstance().getUser().getToken(), gid, key, sort, hasPoint, cardType, petBirthday, memberBirthday, notConsume, total);
        } else {
            showMessage("token过期");
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * The sorted loading and load-more callbacks forward to the tab for that sort, so only the tab
     * that made the request shows progress.
     */
    @Override
    public void showLoading(String sort) {
        getFragment(sort).showLoading(sort);
    }

    @Override
    public void hideLoading(String sort) {
        getFragment(sort).hideLoading(sort);
    }

    @Override
    public void startLoadMore(String sort) {
        getFragment(sort).startLoadMore(sort);
    }

    @Override
    public void endLoadMore(String sort) {
        getFragment(sort).endLoadMore(sort);
    }

    /**
     * The variants without a sort code only log; visible progress is handled per tab by the
     * overloads above.
     */
    @Override
    public void showLoading() {
        LogUtils.d("MembersFragment-showProgress");
    }

    @Override
    public void hideLoading() {
        LogUtils.d("MembersFragment-hideLoading");
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before it is shown in an error alert.
        Preconditions.checkNotNull(message);
        UiUtils.alertShowError(this.getContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting it through UiUtils.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void renderUserListResult(List<UserInfo> mUserList, String sort) {
        // Passes the returned users to the tab for sort through its updateData.
        getFragment(sort).updateData(mUserList);
    }

    /**
     * Finds the sort code's position in arrSort and returns the page at that index, e.g. "4" gives
     * fragments.get(3). It returns null for a code not in arrSort, and it needs fragments to be
     * set, so callers must pass a code from arrSort between initData and onDestroy.
     */
    public MemberCommonFragment getFragment(String sort) {
        MemberCommonFragment fragment = null;
        if (TextUtils.equals(sort, MembersFragment.arrSort[0])) {
            fragment = fragments.get(0);
        } else if (TextUtils.equals(sort, MembersFragment.arrSort[1])) {
            fragment = fragments.get(1);
        } else if (TextUtils.equals(sort, MembersFragment.arrSort[2])) {
            fragment = fragments.get(2);
        } else if (TextUtils.equals(sort, MembersFragment.arrSort[3])) {
            fragment = fragments.get(3);
        } else if (TextUtils.equals(sort, MembersFragment.arrSort[4])) {
            fragment = fragments.get(4);
        }
        return fragment;
    }

    /**
     * Background drawable for a sort; 0 means no drawable, both for arrSort[0] and for any unknown
     * code.
     */
    public static int getRid(String sort) {
        int rid = 0;
        if (TextUtils.equals(sort, arrSort[0])) {
            // the first sort has no background
        } else if (TextUtils.equals(sort, arrSort[1])) {
            rid = R.drawable.common_round_bg13;
        } else if (TextUtils.equals(sort, arrSort[2])) {
            rid = R.drawable.common_round_bg14;
        } else if (TextUtils.equals(sort, arrSort[3])) {
            rid = R.drawable.common_round_bg15;
        } else if (TextUtils.equals(sort, arrSort[4])) {
            rid = R.drawable.common_round_bg16;
        }
        return rid;
    }

    /**
     * Text colour for a sort, parsed from a hex string; an unknown code gives 0.
     */
    public static int getColor(String sort) {
        int color = 0;
        if (TextUtils.equals(sort, arrSort[0])) {
            color = Color.parseColor("#999999");
        } else if (TextUtils.equals(sort, arrSort[1])) {
            color = Color.parseColor("#7ed321");
        } else if (TextUtils.equals(sort, arrSort[2])) {
            color = Color.parseColor("#ff6b7d");
        } else if (TextUtils.equals(sort, arrSort[3])) {
            color = Color.parseColor("#f3a422");
        } else if (TextUtils.equals(sort, arrSort[4])) {
            color = Color.parseColor("#f3c622");
        }

        return color;
    }

    /**
     * Record callbacks from the shared contract; this screen leaves them empty.
     */
    @Override
    public void getUserRecordResult(Consumption  data,String type) {

    }

    @Override
    public void getUserRecordResult(Order  data,String type) {

    }

    @Override
    public void getUserRecordResult(Proportion  data) {

    }

    @Override
    public void getUserRecordResult(AllConsumption  data) {

    }

    @Override
    public void getUserRecordResult(Analysis data) {

    }

    @Override
    public void getUserLevelResult(ArrayList<UserLevel> levels) {
        // The old groups are cleared first, so a reload after returning from the level screen
        // replaces the panel's content instead of adding a second copy.
        mAdapter.data.clear();
        mAdapter.update(getData(levels));
    }

    /**
     * Returns the levels from the last level result, or null before any has arrived.
     */
    public ArrayList<UserLevel> getLevels() {
        return levels;
    }

    /**
     * Saves the levels in UserManage and in this.levels, then builds six groups in a fixed order
     * whose tagsId values run from tagHuiYue through tagJiFen. Only the level group depends on the
     * input; the other five are fixed lists. An empty level list gives an empty first group.
     */
    private ArrayList<HotelEntity.TagsEntity> getData(ArrayList<UserLevel> levels) {
        UserManage.getInstance().saveUserLevels(levels);
        this.levels = levels;
        ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();
        {
            HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
            tagsEntity.tagsName = "会员等级";
            ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfoList = new ArrayList<>();
            for (int j = 0; j < levels.size(); j++) {
                HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
                tagInfo.tagsId = tagHuiYue;
                // The level id becomes the tagId, so picking a level sets gid to that id as a
                // string.
                tagInfo.tagId = String.valueOf(levels.get(j).getId());
                tagInfo.tagName = levels.get(j).getName();
                tagInfoList.add(tagInfo);
            }
            tagsEntity.tagInfoList = tagInfoList;
            allTagsList.add(tagsEntity);
        }
        {
            HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
            tagsEntity.tagsName = "会员卡";
            tagsEntity.tagInfoList = getTagInfo2();
            allTagsList.add(tagsEntity);
        }
        {
            HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
            tagsEntity.tagsName = "会员生日";
            tagsEntity.tagInfoList = getTagInfo3();
            allTagsList.add(tagsEntity);
        }
        {
            HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
            tagsEntity.tagsName = "爱宠生日";
            tagsEntity.tagInfoList = getTagInfo4();
            allTagsList.add(tagsEntity);
        }
        {
            HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
            tagsEntity.tagsName = "未消费时长";
            tagsEntity.tagInfoList = getTagInfo5();
            allTagsList.add(tagsEntity);
        }
        {
            HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
            tagsEntity.tagsName = "会员积分";
            ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfoList = new ArrayList<>();
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = tagJiFen;
            // The only tag in this group; choosing it sets hasPoint to "1".
            tagInfo.tagId = "1";
            tagInfo.tagName = "剩余积分";
            tagInfoList.add(tagInfo);
            tagsEntity.tagInfoList = tagInfoList;
            allTagsList.add(tagsEntity);
        }
        return allTagsList;
    }

    /**
     * Card group; the tagId strings here, "0", "1", "9" and "11", are what cardType sends when
     * chosen.
     */
    private ArrayList<HotelEntity.TagsEntity.TagInfo> getTagInfo2() {
        ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfoList = new ArrayList<>();
        {
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = tagHuiYueKa;
            tagInfo.tagId = "0";
            tagInfo.tagName = "综合卡";
            tagInfoList.add(tagInfo);
        }
        {
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = tagHuiYueKa;
            tagInfo.tagId = "1";
            tagInfo.tagName = "美容卡";
            tagInfoList.add(tagInfo);
        }

        {
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = tagHuiYueKa;
            tagInfo.tagId = "9";
            tagInfo.tagName = "疫苗卡";
            tagInfoList.add(tagInfo);
        }

        {
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = tagHuiYueKa;
            tagInfo.tagId = "11";
            tagInfo.tagName = "洗澡卡";
            tagInfoList.add(tagInfo);
        }

        return tagInfoList;
    }

    /**
     * Member-birthday group; getTagInfo4 uses the same tagId strings, so only tagsId tells clickOk
     * whether to fill memberBirthday or petBirthday.
     */
    private ArrayList<HotelEntity.TagsEntity.TagInfo> getTagInfo3() {
        ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfoList = new ArrayList<>();
        {
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = HuiYueSR;
            tagInfo.tagId = "today";
            tagInfo.tagName = "今日";
            tagInfoList.add(tagInfo);
        }
        {
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = HuiYueSR;
            tagInfo.tagId = "7day";
            tagInfo.tagName = "7日内";
            tagInfoList.add(tagInfo);
        }
        {
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = HuiYueSR;
            tagInfo.tagId = "thismon";
            tagInfo.tagName = "本月";
            tagInfoList.add(tagInfo);
        }
        return tagInfoList;
    }

    /**
     * Group that fills notConsume with "1mon", "2mon" or "6mon".
     */
    private ArrayList<HotelEntity.TagsEntity.TagInfo> getTagInfo5() {
        ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfoList = new ArrayList<>();
        {
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = XiaoFei;
            tagInfo.tagId = "1mon";
            tagInfo.tagName = "1个月";
            tagInfoList.add(tagInfo);
        }

        {
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = XiaoFei;
            tagInfo.tagId = "2mon";
            tagInfo.tagName = "2个月";
            tagInfoList.add(tagInfo);
        }

        {
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = XiaoFei;
            tagInfo.tagId = "6mon";
            tagInfo.tagName = "半年";
            tagInfoList.add(tagInfo);
        }

        return tagInfoList;
    }

    /**
     * Pet-birthday group that fills petBirthday; its tagIds match the member-birthday ones, told
     * apart by tagsId PetSR.
     */
    private ArrayList<HotelEntity.TagsEntity.TagInfo> getTagInfo4() {
        ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfoList = new ArrayList<>();
        {
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = PetSR;
            tagInfo.tagId = "today";
            tagInfo.tagName = "今日";
            tagInfoList.add(tagInfo);
        }
        {
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = PetSR;
            tagInfo.tagId = "7day";
            tagInfo.tagName = "7日内";
            tagInfoList.add(tagInfo);
        }
        {
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = PetSR;
            tagInfo.tagId = "thismon";
            tagInfo.tagName = "本月";
            tagInfoList.add(tagInfo);
        }
        return tagInfoList;
    }
}
