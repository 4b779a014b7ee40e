/*
 * Declares the bookkeeping contract. It covers a paged project list, a project analysis list over
 * a date range, and a filtered books list that arrives as one BooksPackage. It also covers
 * deletion of books and projects, and adding and editing a project by name. Each Model call has a
 * View render callback.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.BooksPackage;
import com.zc.clb.mvp.model.entity.Project;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface ChargeAccountContract {
    /**
     * View extends the BaseView declared below, so any implementer must also provide its
     * message-taking loading and paging callbacks.
     */
    interface View extends BaseView {
        /**
         * renderProjectResult receives a message along with the list, while
         * renderProjectAnalyseResult receives only the list.
         */
        void renderProjectResult(ArrayList<Project> data,String message);
        void renderProjectAnalyseResult(ArrayList<Project> data);
        void renderBooksResult(BooksPackage data);
        void renderDeleteBooksResult(boolean success);
        void renderAddEditProjectResult(boolean success);
        void renderDeleteProjectResult(boolean success);
    }

    interface BaseView extends IView{
        void showLoading(String message);
        void hideLoading(String message);
        void startLoadMore(String message);
        void endLoadMore(String message);
    }

    interface Model extends IModel {
        Observable<ArrayList<Project>> getProjectList(String token, int pageIndex, int pageSize);
        Observable<ArrayList<Project>> getProjectAnalyseList(String token,String beginDate,String endDate, int pageIndex, int pageSize);
        /**
         * The filters beginDate, endDate, projectName, bookState and customer are Strings. The
         * result is a BooksPackage, not a list.
         */
        Observable<BooksPackage> getBooksList(String token, String beginDate, String endDate, String projectName, String bookState, String customer,
                                       int pageIndex, int pageSize);
        Observable<Boolean> deleteBooks(String token, int id);
        Observable<Boolean> deleteProject(String token, int id);
        Observable<Boolean> addProject(String token, String name);
        Observable<Boolean> editProject(String token,  int id,String name);

    }
}
