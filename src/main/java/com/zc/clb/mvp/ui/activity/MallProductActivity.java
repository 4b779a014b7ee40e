/*
 * Shows mall products in a two-column grid, either as a filterable product list (type 1) or as a
 * display-only list of activity products (type 2), chosen by the "type" intent extra. In type 1,
 * three tabs open panels for agents, brands and category/pet-type options. Each choice updates a
 * selection field, adds a chip to the tags list, redraws the chip row and calls onRefresh; getData
 * then sends the current filters to the presenter. The presenter answers through the View
 * callbacks: filter sources fill the panels, product pages go through updateData, and cart results
 * drive the bottom cart bar. The tags list, the selection fields, selectType and scatid are shared
 * state that addTag, removeTag and the filter listeners keep in step.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerMallProductActivityComponent;
import com.zc.clb.di.module.MallProductActivityModule;
import com.zc.clb.manage.AnimationManage;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.MallProductActivityContract;
import com.zc.clb.mvp.model.entity.Agent;
import com.zc.clb.mvp.model.entity.Brand;
import com.zc.clb.mvp.model.entity.CartInfo;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.model.entity.PetType;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.SCActivity;
import com.zc.clb.mvp.model.entity.Tag;
import com.zc.clb.mvp.presenter.MallProductActivityPresenter;
import com.zc.clb.mvp.ui.adapter.AgentItemAdapter;
import com.zc.clb.mvp.ui.adapter.BrandItemAdapter;
import com.zc.clb.mvp.ui.adapter.MallProductItemAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.decoration.SpacesItemDecoration;
import com.zc.clb.mvp.ui.holder.AgentItemHolder;
import com.zc.clb.mvp.ui.holder.BrandItemHolder;
import com.zc.clb.mvp.ui.widget.LaybelLayout;
import com.zc.clb.mvp.ui.widget.MallShoppingLayout;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城-产品列表
 */
public class MallProductActivity extends BaseRRCActivity2<MallProductActivityPresenter> implements MallProductActivityContract.View {

    /**
     * Values of the "type" intent extra: TYPE1 enables the filter tabs and the full product query,
     * TYPE2 shows activity products only. Any other value, including the default 0 when the extra
     * is absent, matches neither branch in initView, initData or getData.
     */
    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;

    //1:普通商城used,2:活动商城使用
    private int mType;

    private int activityId;


    private MallProductItemAdapter mAdapter;
    /**
     * Backing list of the product grid; its size is passed with each product request (see
     * getDataSize), and only a pull-to-refresh clears it.
     */
    private List<MallProduct> mData = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view handed to the module, then
        // injects mPresenter.
        DaggerMallProductActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mallProductActivityModule(new MallProductActivityModule(this))
                .build()
                .inject(this);
    }


    /**
     * Product ids from the "goodsids" extra, passed unchanged to the activity-product request in
     * type 2.
     */
    private String goodsids;

    @Override
    protected void initRecycleView() {
        // The activity itself is the refresh listener, so a pull gesture ends in its onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        UiUtils.configRecycleView(mRecyclerView, new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));

    }

    @BindView(R.id.nav_title)
    TextView tvTitle;

    @OnClick({R.id.nav_back})
    public void click(View view) {
        // Only the back button is bound here; any other id is passed on to the base class's
        // onClick.
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    List<Brand> brandData = new ArrayList<>();//品牌数据

    /**
     * Styles a tab label as grey 14sp text with 5px drawable padding; the arrow icon is set only
     * when rid is positive, so 0 gives a text-only label.
     */
    private void initTabItem(final TextView tv, String s, int rid) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        tv.setLayoutParams(lp);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(14);
        tv.setCompoundDrawablePadding(5);
        tv.setText(s);
        if (rid > 0) {
            TextViewUtil.setRightDrawable(tv, rid);
        }
    }

    private void initView() {
        // Activity mode hides every filter control; bar_search is made INVISIBLE rather than GONE
        // so it keeps its space in the layout.
        if (TYPE2 == mType) {
            mTabLayout.setVisibility(View.GONE);
            searchRecyclerView.setVisibility(View.GONE);
            mLayoutTag.setVisibility(View.GONE);
            bar_search.setVisibility(View.INVISIBLE);
            tvSearch.setVisibility(View.GONE);
        } else if (TYPE1 == mType) {
            // Labels are final so the tab listener can recolour them and swap their arrow icons.
            final TextView tv1 = new TextView(this);
            final TextView tv2 = new TextView(this);
            final TextView tv5 = new TextView(this);

            initTabItem(tv1, sTitle[0], R.mipmap.zhankai);
            initTabItem(tv2, sTitle[1], R.mipmap.zhankai);
            initTabItem(tv5, sTitle[2], R.mipmap.zhankai);

            // color1 marks an unselected tab label and color2 the selected one.
            final int color1 = Color.parseColor("#999999");
            final int color2 = Color.parseColor("#423b3f");


            // Tabs map by position to panels: 0 is agents (mLayout), 1 is brands (mLayout2), 2 is
            // the category and pet-type filter (mLayout3). The listener's switches rely on this
            // order.
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(tv1));
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(tv2));
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(tv5));

            // Switching tabs closes the old tab's panel and opens the new one, swapping the arrow
            // icon and text colour to match.
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    switch (tab.getPosition()) {
                        case 0:
                            tv1.setTextColor(color2);
                            mLayout.setVisibility(View.VISIBLE);
                            TextViewUtil.setRightDrawable(tv1, R.mipmap.shouqi);
                            break;
                        case 1:
                            tv2.setTextColor(color2);
                            mLayout2.setVisibility(View.VISIBLE);
                            TextViewUtil.setRightDrawable(tv2, R.mipmap.shouqi);
                            break;
                        case 2:
                            mLayout3.setVisibility(View.VISIBLE);
                            tv5.setTextColor(color2);
                            TextViewUtil.setRightDrawable(tv5, R.mipmap.shouqi);
                            break;

                        default:
                            break;

                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    switch (tab.getPosition()) {
                        case 0:
                            tv1.setTextColor(color1);
                            mLayout.setVisibility(View.GONE);
                            TextViewUtil.setRightDrawable(tv1, R.mipmap.zhankai);
                            break;
                        case 1:
                            tv2.setTextColor(color1);
                            mLayout2.setVisibility(View.GONE);
                            TextViewUtil.setRightDrawable(tv2, R.mipmap.zhankai);
                            break;
                        case 2:
                            mLayout3.setVisibility(View.GONE);
                            tv5.setTextColor(color1);
                            TextViewUtil.setRightDrawable(tv5, R.mipmap.zhankai);
                            break;

                        default:
                            break;

                    }
                }

                // Re-selecting the current tab toggles its panel. The panel touch listener and
                // clickOk call select() on the current tab to reach this path and close an open
                // panel.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    switch (tab.getPosition()) {
                        case 0:
                            if (mLayout.getVisibility() == View.VISIBLE) {
                                mLayout.setVisibility(View.GONE);
                                TextViewUtil.setRightDrawable(tv1, R.mipmap.zhankai);
                            } else {
                                mLayout.setVisibility(View.VISIBLE);
                                TextViewUtil.setRightDrawable(tv1, R.mipmap.shouqi);
                            }

                            break;
                        case 1:
                            if (mLayout2.getVisibility() == View.VISIBLE) {
                                mLayout2.setVisibility(View.GONE);
                                TextViewUtil.setRightDrawable(tv2, R.mipmap.zhankai);
                            } else {
                                mLayout2.setVisibility(View.VISIBLE);
                                TextViewUtil.setRightDrawable(tv2, R.mipmap.shouqi);
                            }

                            break;
                        case 2:
                            if (mLayout3.getVisibility() == View.VISIBLE) {

                                mLayout3.setVisibility(View.GONE);
                                TextViewUtil.setRightDrawable(tv5, R.mipmap.zhankai);
                            } else {
                                mLayout3.setVisibility(View.VISIBLE);
                                TextViewUtil.setRightDrawable(tv5, R.mipmap.shouqi);
                            }

                            break;

                        default:
                            break;

                    }
                }

            });
        }
    }

    /**
     * Tab labels in position order: agent, brand, filter.
     */
    public static final String[] sTitle = {"代理商", "品牌", "筛选"};
    private RecyclerView brandRecyclerView;
    private BrandItemAdapter brandAdapter;

    private Brand selectBrand;
    /**
     * Tag type strings are compile-time constants, which lets removeTag switch on them.
     */
    private final String typeBrand = "brand";

    List<Agent> agentData = new ArrayList<>();
    private RecyclerView agentRecyclerView;
    private AgentItemAdapter agentAdapter;
    private Agent selectAgent;
    private final String typeAgent = "agent";

    /**
     * Active filter chips; addTag keeps at most one per type, initTag renders them and removeTag
     * clears the selection state behind one.
     */
    List<Tag> tags = new ArrayList<>();
    private LinearLayout mLayoutTag;

    private RecyclerView searchRecyclerView;
    private SearchAdapter searchAdapter;
    /**
     * Comma-joined category ids sent with the product query; "" when none is chosen, and null
     * after initData if the "tid" extra is absent.
     */
    private String scatid = "";
    private String typeName = "";
    private final String typeScatid = "scatid";
    /**
     * Group id given to every pet-type option in PetTypeListResult; clickOk uses it to tell
     * pet-type choices from category choices.
     */
    public final String tagsPetTypeId = "petType"; // 宠物类型

    @Override
    protected void initSearch() {
        // Brand and agent panels are built first, then the filter panel; initView and initTag rely
        // on mLayoutTag being found here.
        initBrand();
        initAgent();
        mLayoutTag = (LinearLayout) findViewById(R.id.laybel_layout);
        searchRecyclerView = new RecyclerView(this);
        searchRecyclerView.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Bottom margin of MARGIN_BOTTOM dp, with 14dp left and 24dp right padding.
        params2.setMargins(0, 0, 0, AppUtils.dip2px(this, MARGIN_BOTTOM));
        searchRecyclerView.setPadding(AppUtils.dip2px(this, 14), 0, AppUtils.dip2px(this, 24), 0);
        mLayout3.addView(searchRecyclerView, params2);

        searchAdapter = new SearchAdapter(MallProductActivity.this);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // Three-span option grid; span sizes per item are delegated to SectionedSpanSizeLookup
        // over the adapter.
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(searchAdapter, manager));
        searchRecyclerView.setLayoutManager(manager);
        searchRecyclerView.setAdapter(searchAdapter);

        searchAdapter.setSearChListener(new SearchAdapter.SearChListener() {
            @Override
            public void clickOk(ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos) {
                scatid = "";
                selectType = "";
                // Walks backwards so removing an element does not shift entries not yet visited.
                for (int i = tags.size() - 1; i >= 0; i--) {
                    if (TextUtils.equals(tags.get(i).type, typeScatid)
                            || TextUtils.equals(tags.get(i).type, tagsPetTypeId)) {
                        tags.remove(i);
                    }
                }
                initTag();
                for (int i = 0; i < tagInfos.size(); i++) {
                    HotelEntity.TagsEntity.TagInfo tagInfo = tagInfos.get(i);

                    if (TextUtils.equals(tagInfo.tagsId, tagsPetTypeId)) {

                        // With several pet-type options the last one wins, since selectType holds
                        // a single id.
                        selectType = tagInfo.tagId;
                        addTag(new Tag(tagInfo.tagId,tagInfo.tagName,tagsPetTypeId));
                    } else {
                        scatid = scatid + tagInfo.tagId + ",";

                        addTag(new Tag(tagInfo.tagId,tagInfo.tagName,typeScatid));
                    }
                    initTag();
                }
                // Drops the trailing separator, so "3,7," becomes "3,7"; with no categories scatid
                // stays "".
                if (scatid.endsWith(",")) {
                    scatid = scatid.substring(0, scatid.length() - 1);
                }

                // Marks the reload as a refresh, so updateData replaces the list instead of
                // appending to it.
                pullToRefresh = true;
                onRefresh();
                // Re-selecting the current tab fires onTabReselected, which closes the open filter
                // panel.
                mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).select();
            }

            @Override
            public void clickCancel(ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos) {
                // Cancel only clears the two ids; chips are left unchanged and no reload is
                // started.
                scatid = "";
                selectType = "";
            }
        });
        // Touching a panel's own area re-selects the current tab, which closes that panel.
        // Returning false leaves the event to the panel's normal handling.
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).select();
                return false;
            }
        };
        mLayout.setOnTouchListener(onTouchListener);
        mLayout2.setOnTouchListener(onTouchListener);
        mLayout3.setOnTouchListener(onTouchListener);

    }

    /**
     * Brand panel: a two-column grid with 10dp spacing, added to mLayout2 with a 50dp bottom
     * margin.
     */
    private void initBrand() {
        brandRecyclerView = new RecyclerView(this);
        brandRecyclerView.setBackgroundColor(Color.WHITE);
        int left_right = AppUtils.dip2px(this, 10);
        int top_bottom = AppUtils.dip2px(this, 10);
        brandRecyclerView.addItemDecoration(new SpacesItemDecoration(left_right, top_bottom));
        final RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0, 0, 0, AppUtils.dip2px(this, 50));
        mLayout2.addView(brandRecyclerView, params2);
        brandAdapter = new BrandItemAdapter(brandData, this, new BrandItemHolder.checkListener() {
            @Override
            public void onCheck(int position) {

                for (int i = 0; i < brandData.size(); i++) {
                    if (i == position) {
                        selectBrand = brandData.get(i);
                        selectBrand.setIsCheck(true);
                        addTag(new Tag(selectBrand.getId(), selectBrand.getCompanyname(), typeBrand));
                        initTag();

                    } else {
                        brandData.get(i).setIsCheck(false);
                    }
                }

                brandAdapter.notifyDataSetChanged();
                mLayout2.setVisibility(View.GONE);
                MallProductActivity.this.onRefresh();
            }
        });
        brandRecyclerView.setAdapter(brandAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        UiUtils.configRecycleView(brandRecyclerView, layoutManager);
    }

    /**
     * Agent panel, built like the brand panel but placed in mLayout.
     */
    private void initAgent() {
        agentRecyclerView = new RecyclerView(this);
        agentRecyclerView.setBackgroundColor(Color.WHITE);
        int left_right = AppUtils.dip2px(this, 10);
        int top_bottom = AppUtils.dip2px(this, 10);
        agentRecyclerView.addItemDecoration(new SpacesItemDecoration(left_right, top_bottom));
        final RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0, 0, 0, AppUtils.dip2px(this, 50));
        mLayout.addView(agentRecyclerView, params2);
        agentAdapter = new AgentItemAdapter(agentData, this, new AgentItemHolder.checkListener() {
            @Override
            public void onCheck(int position) {
                // Same single-choice rule as brands: only the tapped agent stays checked and its
                // chip replaces any earlier agent chip.
                for (int i = 0; i < agentData.size(); i++) {
                    if (i == position) {
                        selectAgent = agentData.get(i);
                        selectAgent.isCheck = true;
                        addTag(new Tag(selectAgent.id,selectAgent.agentname,typeAgent));
                        initTag();
                    } else {
                        agentData.get(i).isCheck = false;
                    }
                }
                agentAdapter.notifyDataSetChanged();
                mLayout.setVisibility(View.GONE);
                MallProductActivity.this.onRefresh();
            }
        });
        agentRecyclerView.setAdapter(agentAdapter);

        GridLayoutManager agentLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        UiUtils.configRecycleView(agentRecyclerView, agentLayoutManager);
    }

    /**
     * Keeps one tag per type: every tag with the same type is removed before the new one is
     * appended. Choosing brand B after brand A leaves only B's chip.
     */
    private void addTag( Tag tag){

        for (int i = tags.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(tags.get(i).type , tag.type)) {
                tags.remove(i);
            }
        }

        for (int i = tags.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(tags.get(i).id , tag.id)
                    &&TextUtils.equals(tags.get(i).type , tag.type)
                    &&TextUtils.equals(tags.get(i).name , tag.name)) {
                return;
            }
        }

        tags.add(tag);
    }

    /**
     * Undoes the selection behind the chip at position, removes every tag equal in id, name and
     * type, then reloads. A category chip clears all of scatid, not just its own id, and unchecks
     * that option in searchAdapter.
     */
    private void removeTag(int position) {
        Tag tag = tags.get(position);
        switch (tag.type) {
            case typeAgent:
                selectAgent = null;
                // Unchecks the first agent whose id matches the chip, then redraws the agent
                // panel.
                for (int i = agentData.size() - 1; i >= 0; i--) {
                    if (TextUtils.equals(agentData.get(i).id, tag.id)) {
                        agentData.get(i).isCheck = false;
                        break;
                    }
                }
                agentAdapter.notifyDataSetChanged();
                break;
            case typeScatid:
                scatid = "";
                searchAdapter.clearCheckedByTag(tag);

                break;
            case tagsPetTypeId:
                selectType = "";

                searchAdapter.clearCheckedByTag(tag);
                break;
            case typeBrand:
                selectBrand = null;
                // Unchecks the first brand whose id matches the chip, then redraws the brand
                // panel.
                for (int i = brandData.size() - 1; i >= 0; i--) {
                    if (TextUtils.equals(brandData.get(i).getId() , tag.id)) {
                        brandData.get(i).setIsCheck(false);
                        break;
                    }
                }
                brandAdapter.notifyDataSetChanged();
                break;
        }
        for (int i = tags.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(tags.get(i).id , tag.id)
                    &&TextUtils.equals(tags.get(i).name , tag.name)
                    &&TextUtils.equals(tags.get(i).type , tag.type)) {
                tags.remove(i);
            }
        }
        onRefresh();
    }

    /**
     * Builds a new LaybelLayout from the current chip names and swaps it into mLayoutTag, so it
     * must run after every change to tags to keep the chip row current.
     */
    private void initTag() {
        List<String> list = new ArrayList<>();

        for (int i = 0; i < tags.size(); i++) {
            list.add(tags.get(i).name);
        }

        LaybelLayout bLayout = (LaybelLayout) LayoutInflater.from(this).inflate(R.layout.bellayout, null);
        final LaybelLayout.Adapter adapter = new LaybelLayout.Adapter(list) {
            @Override
            public View getView() {
                Context context = MallProductActivity.this;
                RelativeLayout relativeLayout = new RelativeLayout(MallProductActivity.this);
                TextView textView = new TextView(MallProductActivity.this);
                // A fixed id lets onDataSet find the label inside the wrapper returned by getView.
                textView.setId(999);
                textView.setPadding(AppUtils.dip2px(context, 8), AppUtils.dip2px(context, 2), AppUtils.dip2px(context, 8), AppUtils.dip2px(context, 2));
                textView.setBackgroundResource(R.drawable.common_round_bg12);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(AppUtils.dip2px(context, 10), 0, AppUtils.dip2px(context, 10), 0);

                relativeLayout.addView(textView, params);
                return relativeLayout;
            }

            @Override
            public void onDataSet(View view, String s) {

                TextView textView = (TextView) view.findViewById(999);
                textView.setText(s);
            }
        };
        bLayout.setAdapter(adapter);

        // Tapping a chip removes its filter and redraws the row; position indexes tags directly
        // because the name list was built in the same order.
        bLayout.setOnItemClickListener(new LaybelLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                removeTag(position);
                initTag();

            }
        });
        mLayoutTag.removeAllViews();
        mLayoutTag.addView(bLayout);

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The cart summary is requested on every resume.
        mPresenter.getCartInfo(UserManage.getInstance().getUser().getToken());
    }

    @Override
    public void productTreeResult(ArrayList<ProductType> productType) {
        productTypes = productType;
        ArrayList<HotelEntity.TagsEntity> tagsEntities = new ArrayList<>();

        for (int j = 0; j < productType.size(); j++) {
            ProductType productType1 = productType.get(j);
            HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
            tagsEntity.tagsName = productType1.catname;
            LogUtils.d(productType1.toString());
            ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfoes = new ArrayList<>();
            for (int i = 0; i < productType1.child.size(); i++) {
                HotelEntity.TagsEntity.TagInfo t = new HotelEntity.TagsEntity.TagInfo();
                t.tagsId = productType1.child.get(i).parentid;
                t.tagId = productType1.child.get(i).id;
                t.tagName = (productType1.child.get(i).catname.replace("宠物", "").replace("用品", ""));
                tagInfoes.add(t);
            }
            tagsEntity.tagInfoList = tagInfoes;
            tagsEntities.add(tagsEntity);
        }

        searchAdapter.update(tagsEntities);
    }

    @Override
    public void BrandListResult(ArrayList<Brand> brand) {
        // A null or empty answer leaves the brand panel as it is; otherwise brands are appended,
        // so a second answer adds to the first.
        if (brand == null || brand.size() <= 0) {

        } else {
            brandData.addAll(brand);
            brandAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void AgentListResult(ArrayList<Agent> agent) {
        if (agent == null || agent.size() <= 0) {

        } else {
            // Agents are appended like brands; a null or empty answer changes nothing.
            agentData.addAll(agent);
            agentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void PetTypeListResult(ArrayList<PetType> petType) {
        // Wraps all pet types into one section whose options carry tagsPetTypeId as their group
        // id, which clickOk uses to set selectType.
        ArrayList<HotelEntity.TagsEntity> tagsEntities = new ArrayList<>();
        HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
        tagsEntity.tagsName = "宠物类型";
        ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfoes = new ArrayList<>();
        for (int i = 0; i < petType.size(); i++) {
            HotelEntity.TagsEntity.TagInfo t = new HotelEntity.TagsEntity.TagInfo();
            t.tagsId = tagsPetTypeId;
            t.tagId = petType.get(i).id;
            t.tagName = petType.get(i).name;
            tagInfoes.add(t);
        }
        tagsEntity.tagInfoList = tagInfoes;
        tagsEntities.add(tagsEntity);

        searchAdapter.update(tagsEntities);
    }


    @Override
    public void renderActivityProductResult(SCActivity data) {

        // Activity products arrive inside SCActivity.productres and take the same paging path as
        // the normal list.
        updateData(data.productres);
    }

    @Override
    public void renderAddToCartResult(MallProduct cartInfo) {
        // The returned product is not used; the cart summary is requested again to refresh the
        // bottom bar.
        mPresenter.getCartInfo(UserManage.getInstance().getUser().getToken());
    }

    @Override
    public void getCartInfoResult(CartInfo cartInfo) {
        initCart(cartInfo);
    }

    /**
     * Runs the fly-to-cart animation from a product's add button to the cart bar's image.
     */
    AnimationManage animationManage = new AnimationManage();
    private ArrayList<ProductType> productTypes;

    private String selectType;

    //type：1代表数据来自于Mall的初始化（有很多动态参数）,2：代表是活动产品（只需要展示）
    @Override
    protected void initData() {
        // The "tid"/"tname" extras preselect one category. A chip is added only when both are
        // non-empty, while scatid keeps the raw extra either way.
        scatid = getIntent().getStringExtra("tid");
        typeName = getIntent().getStringExtra("tname");

        if (!TextUtils.isEmpty(scatid) && !TextUtils.isEmpty(typeName)) {

            addTag(new Tag(scatid,typeName,typeScatid));
        }


        // mType is read before initView and initProduct, which branch on it; a missing extra gives
        // 0 and neither mode.
        mType = getIntent().getIntExtra("type", 0);
        activityId = getIntent().getIntExtra("activityId", 0);
        goodsids = getIntent().getStringExtra("goodsids");
        initView();
        initProduct();
        if (TYPE2 == mType) {
            tvTitle.setText("活动产品");
            setTitle("活动产品");
        } else if (TYPE1 == mType) {


            // Filter sources are requested once per launch, each with 1 and 1000 as its last two
            // arguments. Their answers fill the panels through PetTypeListResult, BrandListResult,
            // AgentListResult and productTreeResult.
            mPresenter.getPetTypeList(UserManage.getInstance().getUser().getToken(), 1, 1000);
            mPresenter.getBrandList(UserManage.getInstance().getUser().getToken(), 0, 1, 1000);
            mPresenter.getAgentList(UserManage.getInstance().getUser().getToken(), 1, 1000);
            mPresenter.getProductTree(UserManage.getInstance().getUser().getToken(), 0);
            // Draws the first chip row, which holds the preselected category if one was passed.
            initTag();
        }
    }

    @BindView(R.id.mall_view_bottom)
    MallShoppingLayout mallProductActivity;

    private void initProduct() {
        // Tapping a card opens MallProductDetailActivity with the product serialized under
        // "mallProduct"; the add button adds the product to the cart and animates it.
        mAdapter = new MallProductItemAdapter(mData, this, new MallProductItemAdapter.ItemClickListener() {
            @Override
            public void goDetail(MallProduct data) {
                Intent intent = new Intent(MallProductActivity.this, MallProductDetailActivity.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("mallProduct", data);


                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void addToCart(MallProduct data, View srcView) {

                // The product id string must parse as an int; the quantity sent is 1.
                mPresenter.addToCart(UserManage.getInstance().getUser().getToken(), Integer.valueOf(data.getId()), 1, 0);

                // The cart summary is fetched again once the add is answered (renderAddToCartResult).
                animationManage.addCart(MallProductActivity.this, mMainLayout, srcView, mallProductActivity.getFlowImage(), mallProductActivity.getFlowImage(), null);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // 12dp spacing both ways between product cards.
        int left_right = AppUtils.dip2px(this, 12);
        int top_bottom = AppUtils.dip2px(this, 12);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(left_right, top_bottom));
    }

    @Override
    protected void getData() {

        // Type 2 asks for the goodsids products. Type 1 sends the brand id, pet type, category
        // ids, agent id and search key, with "" for an unselected brand or agent. Both pass the
        // current list size last; other types send nothing.
        if (TYPE2 == mType) {
            mPresenter.getActivityProduct(pullToRefresh, UserManage.getInstance().getUser().getToken(), 0, goodsids, getDataSize());
        } else if (TYPE1 == mType) {

            mPresenter.getProductList(pullToRefresh, UserManage.getInstance().getUser().getToken(),
                    (selectBrand != null ? selectBrand.getId() : ""), selectType, "", scatid, selectAgent != null ? selectAgent.id : ""
                    , mKey, getDataSize());

        }
    }

    @Override
    public int getDataSize() {
        // Number of products already loaded, passed with each product request.
        return mData.size();
    }

    @Override
    public void renderProductListResult(ArrayList<MallProduct> data) {
        updateData(data);
    }

    /**
     * On a refresh, the list and NullTime reset before appending. A null or empty page adds
     * nothing and increments NullTime, which counts empty answers since the last refresh; a
     * refresh returning no items leaves NullTime at 1. refreshView then updates the view.
     */
    public void updateData(ArrayList<MallProduct> data) {
        if (pullToRefresh) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
            NullTime = 0;
        }

        if (data != null && data.size() > 0) {
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
        } else {

            NullTime++;
        }

        refreshView();
    }

    protected void initCart(CartInfo cartInfo) {
        // Hides the cart bar and removes the 49dp bottom padding when there is no cart info, no
        // count, or a count not above zero, such as "0". A count like "2" shows the bar and pads
        // the content so the bar does not cover it.
        if (cartInfo == null || TextUtils.isEmpty(cartInfo.numbers) || !(Float.valueOf(cartInfo.numbers) > 0)) {
            frameLayout.setPadding(0, 0, 0, 0);
            mallProductActivity.setVisibility(View.INVISIBLE);
        } else {
            mallProductActivity.updateData(cartInfo);
            mallProductActivity.setVisibility(View.VISIBLE);
            frameLayout.setPadding(0, 0, 0, AppUtils.dip2px(this, 49));
            // The checkout action is set each time cart info with items arrives and opens
            // ShoppingCartActivity.
            mallProductActivity.setOnClickListener(new MallShoppingLayout.MallClickListener() {
                @Override
                public void OnJieSuan() {
                    Intent i = new Intent(MallProductActivity.this, ShoppingCartActivity.class);
                    startActivity(i);
                }
            });
        }
    }

    @Override
    public void deleteProductResult(boolean delResult, String mess) {

    }

    /**
     * Bottom margin in dp under the filter option list built in initSearch.
     */
    public static final int MARGIN_BOTTOM = 50;
}
