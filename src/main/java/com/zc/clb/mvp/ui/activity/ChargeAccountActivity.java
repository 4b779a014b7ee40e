/*
 * Hosts the account book: three tabbed pages (entry list, financial analysis, project management)
 * in one pager that share one presenter. Pages request data through public wrappers that add the
 * current user's token. The presenter answers through render and loading callbacks, which are
 * routed back to a page by their act key. The activity also caches the full project list, loaded
 * under the SEARCH key at start and after each successful project add, edit or delete, saves it
 * with instance state and passes it to the add-entry screen. One dialog serves both adding and
 * renaming a project, and isEditProject tells the two apart.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.OnItemClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerChargeAccountComponent;
import com.zc.clb.di.module.ChargeAccountModule;
import com.zc.clb.manage.ExtentDialog;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.ChargeAccountContract;
import com.zc.clb.mvp.model.entity.BooksPackage;
import com.zc.clb.mvp.model.entity.Project;
import com.zc.clb.mvp.presenter.ChargeAccountPresenter;
import com.zc.clb.mvp.ui.adapter.CommonFragmentAdapter;
import com.zc.clb.mvp.ui.fragment.BooksFragment;
import com.zc.clb.mvp.ui.fragment.ProjectAnalysisFragment;
import com.zc.clb.mvp.ui.fragment.ProjectFragment;
import com.zc.clb.mvp.ui.widget.NoScrollViewPager;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>记账本</p>
 */
public class ChargeAccountActivity extends BaseActivity<ChargeAccountPresenter> implements ChargeAccountContract.View {

    /**
     * Act keys: every request carries one, and callbacks use it to pick the page to update. SEARCH
     * marks the full project-list load, which fills mProject instead of any page.
     */
    public static final String BOOKS = "books";
    public static final String CWFX = "cwfx";
    public static final String XMGL = "xmgl";
    public static final String SEARCH = "search";

    private static final int REQUEST_CODE = 1;

    /**
     * Tab titles in pager order, so indexes 0, 1 and 2 match the books, analysis and project pages
     * added in initData.
     */
    public static final String[] sTitle = {"账目清单", "财务分析", "项目管理"};
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.nav_title)
    TextView mTitle;
    @BindView(R.id.nav_right_text1)
    TextView tvRight1;
    @BindView(R.id.nav_right_text2)
    TextView tvRight2;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    private BooksFragment booksFragment;
    private ProjectFragment projectFragment;
    private ProjectAnalysisFragment projectAnalysisFragment;
    private ExtentDialog dialog; // 弹窗对象
    /**
     * True while the dialog is renaming an existing project and false while adding one; the
     * dialog's confirm handler reads it to choose editProject or addProject.
     */
    private boolean isEditProject = false; // 是否操作标记
    /**
     * Id sent with an edit; it only matters while isEditProject is true.
     */
    private int projectId = 0; // 修改的项目id

    private List<Fragment> fragments; // viewpager内容列表
    /**
     * Cached full project list from the SEARCH load; it stays null until that load or restored
     * state supplies one.
     */
    private ArrayList<Project> mProject; // 项目数据

    /**
     * Maps an act key to its tab title, so getTitle(CWFX) gives sTitle[1]. Any other key gives an
     * empty string, and a null key throws NullPointerException from the string switch.
     */
    public static String getTitle(String type) {
        String title = "";
        switch (type) {
            case BOOKS:
                title = sTitle[0];
                break;
            case CWFX:
                title = sTitle[1];
                break;
            case XMGL:
                title = sTitle[2];
                break;
        }
        return title;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChargeAccountComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .chargeAccountModule(new ChargeAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the cached project list so a recreated activity has projects before its new SEARCH
        // load returns.
        outState.putSerializable("projects", mProject);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_charge_account;
    }

    /**
     * Both header buttons act on the current page. The first opens search on the books or analysis
     * page and does nothing on the project page, where it is hidden. The second opens the
     * add-entry screen on the books page or the add-project dialog on the project page, and does
     * nothing on the analysis page, where it is invisible.
     */
    @OnClick({R.id.nav_back, R.id.nav_right_text1, R.id.nav_right_text2})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text1:
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        booksFragment.clickSearch();
                        break;
                    case 1:
                        projectAnalysisFragment.clickSearch();
                        break;
                }
                break;
            case R.id.nav_right_text2:
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        Intent intent = new Intent(this, AddEditBooksActivity.class);
                        Bundle bundle = new Bundle();
                        // The cached project list goes to the add-entry screen under "project".
                        // While it has not loaded, the extra is left out entirely.
                        ArrayList<Project> list = getProject();
                        if (list != null) {
                            bundle.putSerializable("project", list);
                        }
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                    case 2:
                        // Opens the dialog with an empty name and clears the edit flag, so
                        // confirming adds a new project instead of renaming the last one edited.
                        dialog.alertShowExt("");
                        isEditProject = false;
                        break;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add-entry screen reloads anything, and then both the
        // books page and the project page are refreshed.
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    booksFragment.onRefresh();
                    projectFragment.onRefresh();
                }
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Restores the cached project list on recreation; the SEARCH load at the end of this
        // method still runs and replaces it.
        if (savedInstanceState != null) {
            ArrayList<Project> list = (ArrayList<Project>) savedInstanceState.getSerializable("projects");
            if (list != null) mProject = list;
        }
        mTitle.setText("记账本");
        setTitle("记账本");
        tvRight1.setText("筛选");
        tvRight1.setVisibility(View.VISIBLE);
        tvRight2.setText("添加");
        tvRight2.setVisibility(View.VISIBLE);
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[2]));
        // Keeps the header buttons in step with the tab. Filter is removed on the project tab
        // (index 2). Add becomes invisible but keeps its space on the analysis tab (index 1).
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 2) {
                    tvRight1.setVisibility(View.GONE);
                } else {
                    tvRight1.setVisibility(View.VISIBLE);
                }
                if (tab.getPosition() == 1) {
                    tvRight2.setVisibility(View.INVISIBLE);
                } else {
                    tvRight2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        booksFragment = BooksFragment.newInstance(BOOKS);
        projectFragment = ProjectFragment.newInstance(XMGL);
        projectAnalysisFragment = ProjectAnalysisFragment.newInstance(CWFX);
        // Pages are added in sTitle order, which the adapter also gets as titles, so tab index,
        // fragment index and the getCurrentItem cases in OnClick all agree.
        fragments = new ArrayList<>();
        fragments.add(booksFragment);
        fragments.add(projectAnalysisFragment);
        fragments.add(projectFragment);
        CommonFragmentAdapter adapter =
                new CommonFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(sTitle));
        mViewPager.setAdapter(adapter);
        mViewPager.setNoScroll(true);

        // The full project list is requested under SEARCH, so renderProjectResult stores it in
        // mProject instead of showing it on a page.
        mPresenter.getProjectListAll(SEARCH, UserManage.getInstance().getUser().getToken());
        // The dialog is built only here, so showEditProject and the add button depend on initData
        // having run first.
        initExtentDialog();
    }


    /**
     * 显示修改项目弹窗
     *
     * @param id
     * @param name
     */
    public void showEditProject(int id, String name) {
        // Sets the flag and id that the confirm handler reads. For example, showEditProject(7,
        // name) makes a confirmed name go to editProject with id 7.
        isEditProject = true;
        dialog.alertShowExt(name);
        projectId = id;
    }

    private void initExtentDialog() {
        dialog = new ExtentDialog(this, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The keyboard is closed on every button press, before any check.
                dialog.closeKeyboard();
                if (o == dialog.getmAlertViewExt()) {
                    //点击的是输入窗口
                    if (position != -1) {
                        //点击了确定按钮
                        String name = dialog.getEtName().getText().toString();
                        // An empty name shows an error and sends nothing; otherwise the edit flag
                        // picks between renaming and adding.
                        if (TextUtils.isEmpty(name)) {
                            UiUtils.alertShowError(ChargeAccountActivity.this, "请输入项目名称");
                        } else {
                            if(isEditProject){
                                mPresenter.editProject(UserManage.getInstance().getUser().getToken(), projectId, name);
                            }else{
                                mPresenter.addProject(UserManage.getInstance().getUser().getToken(), name);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取账目清单
     *
     * @param pullToRefresh fragment调用
     * @param act           当前窗口
     * @param key
     * @param sTime         开始时间
     * @param eTime         结束时间
     * @param projectid     项目id
     * @param type          类型
     * @param total         可传当前页面的条目数
     */
    public void getBooksList(boolean pullToRefresh, String act, String key, String sTime, String eTime, String projectid, String type, int total) {
        // Passes every filter through unchanged and adds only the token. Results return through
        // renderBooksResult and the act-keyed loading callbacks.
        mPresenter.getBooksList(pullToRefresh, UserManage.getInstance().getUser().getToken(), act, key, sTime, eTime, projectid, type, total);
    }

    /**
     * 删除账目
     *
     * @param id
     */
    public void deleteBooks(int id) {
        // The outcome returns through renderDeleteBooksResult, which hands the success flag to the
        // books page.
        mPresenter.deleteBooks(UserManage.getInstance().getUser().getToken(), id);
    }

    /**
     * 删除项目
     *
     * @param id
     */
    public void deleteProject(int id) {
        // The outcome returns through renderDeleteProjectResult.
        mPresenter.deleteProject(UserManage.getInstance().getUser().getToken(), id);
    }

    /**
     * 获取财务分析列表
     *
     * @param pullToRefresh
     * @param act           当前页面
     * @param sTime
     * @param eTime
     * @param total
     */
    public void getProjectAnalyseList(boolean pullToRefresh, String act, String sTime, String eTime, int total) {
        // The presenter takes act before the token here, an order that differs from getBooksList.
        mPresenter.getProjectAnalyseList(pullToRefresh, act, UserManage.getInstance().getUser().getToken(), sTime, eTime, total);
    }

    /**
     * 获取项目列表
     *
     * @param pullToRefresh
     * @param act           当前窗口
     * @param total
     */
    public void getProjectList(boolean pullToRefresh, String act, int total) {
        mPresenter.getProjectList(pullToRefresh, act, UserManage.getInstance().getUser().getToken(), total);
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

    /**
     * 获取项目列表
     *
     * @return
     */
    public ArrayList<Project> getProject() {
        return mProject;
    }

    @Override
    public void renderBooksResult(BooksPackage bookses) {
        booksFragment.updateData(bookses);
    }

    @Override
    public void renderProjectResult(ArrayList<Project> projects, String act) {
        if (TextUtils.equals(SEARCH, act)) {
            mProject = projects;
        } else if (TextUtils.equals(XMGL, act)) {
            projectFragment.updateData(projects);
        }
    }

    @Override
    public void renderProjectAnalyseResult(ArrayList<Project> projects) {
        projectAnalysisFragment.updateData(projects);
    }

    @Override
    public void renderDeleteBooksResult(boolean isSuccess) {
        booksFragment.deleteResult(isSuccess);
    }

    @Override
    public void renderDeleteProjectResult(boolean isSuccess) {
        // The page always gets the outcome. Only a success reloads the cached list, so the
        // add-entry screen no longer offers the deleted project.
        projectFragment.deleteResult(isSuccess);
        if (isSuccess) {
            mPresenter.getProjectListAll(SEARCH, UserManage.getInstance().getUser().getToken());
        }
    }

    @Override
    public void renderAddEditProjectResult(boolean isSuccess) {
        // The project page reloads whether or not the add or edit succeeded; the cached list
        // reloads only on success.
        projectFragment.onRefresh();
        if (isSuccess) {
            mPresenter.getProjectListAll(SEARCH, UserManage.getInstance().getUser().getToken());
        }
    }

    /**
     * 显示加载视图
     *
     * @param act
     */
    @Override
    public void showLoading(String act) {
        // Only BOOKS and XMGL reach a page, so requests under CWFX or SEARCH show no loading view.
        // The hide and load-more methods below route the same way.
        if (TextUtils.equals(act, BOOKS)) {
            booksFragment.showLoading(act);
        } else if (TextUtils.equals(act, XMGL)) {
            projectFragment.showLoading(act);
        }
    }

    /**
     * 隐藏加载视图
     *
     * @param act
     */
    @Override
    public void hideLoading(String act) {
        if (TextUtils.equals(act, BOOKS)) {
            booksFragment.hideLoading(act);
        } else if (TextUtils.equals(act, XMGL)) {
            projectFragment.hideLoading(act);
        }
    }

    /**
     * 加载更多
     *
     * @param act
     */
    @Override
    public void startLoadMore(String act) {
        if (TextUtils.equals(act, BOOKS)) {
            booksFragment.startLoadMore(act);
        } else if (TextUtils.equals(act, XMGL)) {
            projectFragment.startLoadMore(act);
        }
    }

    /**
     * 加载更多结束
     *
     * @param act
     */
    @Override
    public void endLoadMore(String act) {
        if (TextUtils.equals(act, BOOKS)) {
            booksFragment.endLoadMore(act);
        } else if (TextUtils.equals(act, XMGL)) {
            projectFragment.endLoadMore(act);
        }
    }

    /**
     * The no-argument versions do nothing, because all loading state goes through the act-keyed
     * versions.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
