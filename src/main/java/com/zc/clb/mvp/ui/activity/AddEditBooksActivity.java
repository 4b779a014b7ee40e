/*
 * Screen that creates or edits one bookkeeping entry (project, time, type, amount, note) and
 * finishes with RESULT_OK once the server confirms. A Books object with a non-empty id in the
 * "books" extra switches it to edit mode: initData asks mPresenter to load that entry, and
 * getBooksResult fills the form. Otherwise the form starts empty. The project list comes from the
 * "project" extra and is refreshed through a second presenter, presenter2, which is built in
 * setupActivityComponent and also adds new projects from ExtentDialog. submit checks the fields in
 * a fixed order and prompts for the first missing one before calling addBooks or editBooks.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.app.Constants;
import com.zc.clb.di.component.DaggerAddEditBooksComponent;
import com.zc.clb.di.module.AddEditBooksModule;
import com.zc.clb.manage.ExtentDialog;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.AddEditBooksContract;
import com.zc.clb.mvp.contract.ChargeAccountContract;
import com.zc.clb.mvp.model.ChargeAccountModel;
import com.zc.clb.mvp.model.entity.Books;
import com.zc.clb.mvp.model.entity.BooksPackage;
import com.zc.clb.mvp.model.entity.Project;
import com.zc.clb.mvp.presenter.AddEditBooksPresenter;
import com.zc.clb.mvp.presenter.ChargeAccountPresenter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.TimeUtils;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;

public class AddEditBooksActivity extends BaseLoadActivity<AddEditBooksPresenter> implements AddEditBooksContract.View, ChargeAccountContract.View {

    @BindView(R.id.add_go)
    Button btnGo;
    @BindView(R.id.add_books_type)
    TextView tvType;
    @BindView(R.id.add_books_project)
    TextView tvProject;
    @BindView(R.id.add_books_time)
    TextView tvTime;
    @BindView(R.id.add_books_jin_er)
    ClearEditText cetJinEr;
    @BindView(R.id.add_foster_note)
    ClearEditText cetNote;

    @BindView(R.id.nav_title)
    TextView tvTitle;
    /**
     * Set by showEditProject; the add button passes 0.
     */
    private int projectId = 0;//项目id

    /**
     * 0 means no type has been chosen yet; submit treats 0 as missing and reopens the type picker.
     * Values come from Constants.tagJZId.
     */
    private int mJZId = 0;//记账类型id

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger injects mPresenter, and the call below builds presenter2, which this component
        // does not supply; both must exist before initData or a click uses them.
        DaggerAddEditBooksComponent
                .builder()
                .appComponent(appComponent)
                .addEditBooksModule(new AddEditBooksModule(this))
                .build()
                .inject(this);

        setupActivityComponent();

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_edit_books;
    }

    @OnClick({R.id.add_books_type, R.id.add_books_project, R.id.add_books_time, R.id.add_edit_gys_go, R.id.add_go, R.id.nav_back})
    public void click(View view) {
        // Each id handled here must also be listed in the @OnClick annotation above, or its case
        // is never reached.
        switch (view.getId()) {
            case R.id.nav_back:// 返回按钮
                killMyself();
                break;

            case R.id.add_books_type:
                alertJZShow();
                break;

            case R.id.add_books_project:
                alertShow();
                break;

            case R.id.add_edit_gys_go:// 新增按钮
                showEditProject(0, "");
                break;

            case R.id.add_books_time:
                TimeUtils.showTime(this, tvTime, "选择时间");
                break;

            case R.id.add_go:
                submit();
                break;

            default:
                break;
        }
    }

    /**
     * 显示添加、编辑对话框
     *
     * @param id        id
     * @param nameExent 名称
     */
    public void showEditProject(int id, String nameExent) {
        // dialog is created in initData, so a call before initData would dereference null.
        dialog.alertShowExt(nameExent);
        projectId = id;//赋值
    }

    private ExtentDialog dialog;

    private Books mBooks;
    private void initExtentDialog() {
        // Runs for any button of the dialog; only the extension view with a position other than -1
        // submits. An empty name shows an error and sends nothing.
        dialog = new ExtentDialog(this, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                dialog.closeKeyboard();
                if (o == dialog.getmAlertViewExt() && position != -1) {
                    String name = dialog.getEtName().getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        UiUtils.alertShowError(AddEditBooksActivity.this, "请输入项目名称");
                    } else {
                        // When the reply arrives, renderAddEditProjectResult reloads the project
                        // list so the picker includes the new project.
                        presenter2.addProject(UserManage.getInstance().getUser().getToken(), name);//添加项目
                    }
                }
            }
        });
    }


    private ArrayList<Project> mProject;
    @Override
    public void initData(Bundle savedInstanceState) {
        // May be null if the extra is missing; alertShow then does nothing until
        // renderProjectResult supplies a list.
        mProject = (ArrayList<Project>) getIntent().getSerializableExtra("project");
        initExtentDialog();
        mBooks = (Books) getIntent().getSerializableExtra("books");
        // Edit mode needs both a Books object and a non-empty id; the id must parse as an int, or
        // Integer.valueOf throws NumberFormatException.
        if (mBooks != null && !TextUtils.isEmpty(mBooks.id)) {
            tvTitle.setText("编辑记账信息");
            setTitle("编辑记账信息");
            btnGo.setText("确认修改");
            mPresenter.getBooks(UserManage.getInstance().getUser().getToken(), Integer.valueOf(mBooks.id));
        } else {
            tvTitle.setText("新增记账信息");
            setTitle("新增记账信息");
            btnGo.setText("确认添加");
        }
        // Initial focus goes to the project field, so cetJinEr starts unfocused; submit uses that
        // focus state to choose between moving focus and showing an error.
        tvProject.setFocusable(true);
        tvProject.setFocusableInTouchMode(true);
        tvProject.requestFocus();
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

    ChargeAccountPresenter presenter2;

    public void setupActivityComponent() {
        // Built with the app component's shared repository manager, error handler, image loader
        // and app manager, with this activity as its view, so project callbacks arrive in the
        // ChargeAccountContract.View methods below.
        presenter2 = new ChargeAccountPresenter(new ChargeAccountModel(BaseApplication.GetAppContext().getAppComponent().repositoryManager(),
                new Gson(), BaseApplication.GetAppContext()), this,
                BaseApplication.GetAppContext().getAppComponent().rxErrorHandler(),
                BaseApplication.GetAppContext(), BaseApplication.GetAppContext().getAppComponent().imageLoader(),
                BaseApplication.GetAppContext().getAppComponent().appManager());
    }

    /**
     * Chosen project id as a string; it stays null until a project is picked or a loaded entry
     * fills it, and submit uses that null to detect that no project is chosen.
     */
    private String mProjectId;

    private void submit() {
        // Checks run in the order project, time, type, amount; the first missing one opens its
        // picker or prompt and nothing is sent. Example: with a project chosen and both time and
        // amount empty, only the time picker opens.
        if (TextUtils.isEmpty(mProjectId)) {
            alertShow();
        } else {
            // Throws NumberFormatException if the stored project id is not numeric.
            int pid = Integer.valueOf(mProjectId);
            String time = tvTime.getText().toString();
            if (TextUtils.isEmpty(time)) {
                TimeUtils.showTime(this, tvTime, "选择时间");
            } else if (mJZId == 0) {
                alertJZShow();
            } else {
                String jinE = cetJinEr.getText().toString();
                if (TextUtils.isEmpty(jinE)) {
                    // The first tap with an empty amount only moves focus to the field; a second
                    // tap, now focused, shows the error.
                    if (cetJinEr.hasFocus()) {
                        UiUtils.alertShowError(AddEditBooksActivity.this, "请输入金额");
                    } else {
                        cetJinEr.setFocusable(true);
                        cetJinEr.requestFocus();
                    }
                } else {
                    String note = cetNote.getText().toString();

                    // Uses the same test as initData, so the mode set on entry decides between
                    // edit and add.
                    if (mBooks != null && !TextUtils.isEmpty(mBooks.id)) {
                        mPresenter.editBooks(UserManage.getInstance().getUser().getToken(), Integer.valueOf(mBooks.id), pid, time, jinE, mJZId, note);
                    } else {
                        mPresenter.addBooks(UserManage.getInstance().getUser().getToken(), pid, time, jinE, mJZId, note);
                    }
                }
            }
        }
    }

    @Override
    public void addBooksResult(boolean isSuccess) {
        // On failure nothing is shown here, and the screen stays open with its data.
        if (isSuccess) {
            UiUtils.alertShowSuccess(AddEditBooksActivity.this, "新增成功!", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finishResultOK();
                }
            });
        }
    }

    @Override
    public void editBooksResult(boolean isSuccess) {
        if (isSuccess) {
            UiUtils.alertShowSuccess(AddEditBooksActivity.this, "编辑成功!", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finishResultOK();
                }
            });
        }
    }

    /**
     * The result intent carries no data; the caller only learns that an entry changed. It runs
     * after the success dialog is dismissed, not when the dialog appears.
     */
    private void finishResultOK() {
        Intent intent = new Intent();
        AddEditBooksActivity.this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getBooksResult(Books books) {
        // Fills mProjectId and mJZId as well as the visible fields, so submitting without changes
        // resends the loaded values.
        mProjectId = books.projectid;
        tvProject.setText(books.projectname);
        // An empty time leaves the field blank, so submit will open the time picker.
        if (!TextUtils.isEmpty(books.times))
            tvTime.setText(TimeUtils.getYMDFromLong(books.times));

        if (!TextUtils.isEmpty(books.types)) {
            mJZId = Integer.valueOf(books.types);
            tvType.setText(Constants.getJZName(mJZId));
        }

        cetJinEr.setText(books.amount);
        cetNote.setText(books.note);
    }

    private void alertShow() {
        if (mProject == null) {
            return;
        }
        // The names are indexed like mProject, so a picker position maps straight back to the
        // project at that index.
        final String[] tagName = new String[mProject.size()];
        for (int i = 0; i < tagName.length; i++) {
            tagName[i] = mProject.get(i).projectname;
        }

        new AlertView(null, null, null, null, tagName,
                this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Positions at or beyond the number of names change nothing.
                if (position < tagName.length) {
                    mProjectId = mProject.get(position).projectid;
                    tvProject.setText(tagName[position]);
                }
            }
        }).setCancelable(true).show();
    }
    private void alertJZShow() {
        new AlertView(null, null, null, null, Constants.tagJZName,
                this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // tagJZName and tagJZId are read at the same position, so both arrays must keep
                // the same order and length.
                if (position < Constants.tagJZId.length) {
                    mJZId = Constants.tagJZId[position];
                    tvType.setText(Constants.tagJZName[position]);
                }
            }
        }).setCancelable(true).show();
    }

    @Override
    public void showLoading(String type) {

    }

    @Override
    public void hideLoading(String type) {

    }

    @Override
    public void startLoadMore(String type) {

    }

    @Override
    public void endLoadMore(String type) {

    }

    @Override
    public void renderBooksResult(BooksPackage bookses) {

    }

    @Override
    public void renderProjectResult(ArrayList<Project> projects, String type) {
        // Replaces the list that alertShow reads, so the next picker shows the refreshed projects,
        // including one just added.
        mProject = projects;
    }

    @Override
    public void renderProjectAnalyseResult(ArrayList<Project> projects) {

    }

    @Override
    public void renderDeleteBooksResult(boolean isSuccess) {

    }

    @Override
    public void renderDeleteProjectResult(boolean isSuccess) {

    }

    @Override
    public void renderAddEditProjectResult(boolean isSuccess) {
        // Reloads the project list whether or not isSuccess is true.
        presenter2.getProjectList(true, "xmgl", UserManage.getInstance().getUser().getToken(), 0);
    }
}
