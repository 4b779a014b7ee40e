/*
 * Hands the manage screen's model and view to the base presenter and releases the injected handler
 * and app-level objects when the screen is destroyed.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.zc.clb.mvp.contract.ManageContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the manage tab. ManageContract declares no request and the screen calls nothing on
 * it, so it only keeps the injected collaborators until onDestroy.
 */
@ActivityScope
public class ManagePresenter extends BasePresenter<ManageContract.Model, ManageContract.View> {
    /**
     * Only stored so it can be released in onDestroy; no method in this class passes it to a
     * subscriber.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public ManagePresenter(ManageContract.Model model, ManageContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null after super.onDestroy() so the presenter stops referencing these objects
        // once the screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
