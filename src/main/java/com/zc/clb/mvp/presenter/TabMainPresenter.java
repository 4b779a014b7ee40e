/*
 * Shows a token-expired prompt over the current activity and sends the user to login or out of the
 * app. Dialogs are tracked per activity in a map. showDialog prunes finishing activities, then
 * either reuses the dialog already stored for the activity or stores and shows the new one.
 * dismissDialog hides every tracked dialog and is called from both button listeners and from
 * onDestroy.
 */
package com.zc.clb.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.zc.clb.mvp.contract.TabMainContract;
import com.zc.clb.mvp.ui.activity.LoginActivity;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.UiUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TabMainPresenter extends BasePresenter<TabMainContract.Model, TabMainContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;
    private ImageLoader mImageLoader;
    /**
     * Keyed by Activity instance. Entries of finishing activities are dropped when a dialog is next
     * shown; the rest stay tracked for later reuse.
     */
    private HashMap<Activity, Dialog> hashMap = new HashMap<>();

    @Inject
    public TabMainPresenter(TabMainContract.Model model, TabMainContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Does nothing when no current activity is known. Both listeners dismiss all tracked dialogs
     * before exitApp, and the first one also starts LoginActivity through the view beforehand.
     */
    public void showLogin() {
        Activity activity = mAppManager.getCurrentActivity();
        if (activity != null) {
            Dialog mTokenDialog  = DialogUtil.showCommonConfirm(activity, "token已过期，请重新登录！", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                    mRootView.launchActivity(new Intent(activity, LoginActivity.class));
                    UiUtils.exitApp();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                    UiUtils.exitApp();
                }
            });

            showDialog(activity, mTokenDialog);
        }
    }

    /**
     * If the activity already has a stored dialog, the newly built pDialog is neither stored nor
     * shown, and the stored dialog is shown only when it is hidden. Calling showLogin twice in one
     * activity therefore leaves a single prompt.
     */
    private void showDialog(Activity activity, Dialog pDialog) {
        Iterator<Activity> it = hashMap.keySet().iterator();
        while (it.hasNext()) {
            // Removing through the iterator avoids a ConcurrentModificationException while walking
            // the key set.
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        if (hashMap.containsKey(activity)) {
            Dialog dialog = hashMap.get(activity);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            hashMap.put(activity, pDialog);
            pDialog.show();
        }
    }

    /**
     * Dismisses dialogs without removing their entries, so a later showDialog for the same
     * activity shows the stored dialog again.
     */
    private void dismissDialog() {
        Set<Activity> set = hashMap.keySet();
        Iterator iterator = set.iterator();
        Activity activity;
        while (iterator.hasNext()) {
            activity = (Activity) iterator.next();
            Dialog dialog = hashMap.get(activity);
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        dismissDialog();
    }
}
