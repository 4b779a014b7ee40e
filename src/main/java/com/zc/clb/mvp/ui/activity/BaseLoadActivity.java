/*
 * Base activity that gives subclasses two timed dialogs: a GIF loading spinner and a numeric
 * upload/download progress dialog. Both are built on first use and reused afterwards. A
 * main-looper Handler posts a timeout for each dialog, and each new show removes the pending
 * timeout before posting a fresh one. hideLoading closes both dialogs and cancels the progress
 * timeout; onDestroy releases the dialogs and clears every pending callback.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.rrc.renrenchong.progress.NumberProgressBar;
import com.rrc.renrenchong.progress.OnProgressBarListener;
import com.zc.clb.R;
import com.zc.clb.app.Constants;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.LogUtils;

import pl.droidsonroids.gif.GifDrawable;

public abstract class BaseLoadActivity<P extends IPresenter> extends BaseActivity<P> implements IView {
    private Dialog mDialogProgress;//进度的dialog
    private Dialog loadingDialog;
    private Handler mHandler;
    private NumberProgressBar mProgress;
    /**
     * Last type given to showProgress; the timeout toast and hideLoading read it to choose their
     * message and action.
     */
    private LoadType mType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Bound to the main looper so timeout runnables always touch the dialogs on the UI thread.
        // Made before super.onCreate, whose initData may already show the loading dialog.
        mHandler = new Handler(getMainLooper());
        super.onCreate(savedInstanceState);
    }

    /**
     * Both progress types share runnableProgress; a time of 0 or less falls back to
     * Constants.PROGRESS_DELAY. E.g. showProgress(0, UP_PROGRESS) titles the dialog with the
     * upload label and times out after PROGRESS_DELAY. Any other type only records mType.
     */
    public void showProgress(int time, LoadType type) {
        mType = type;
        Runnable runnable = null;
        switch (type) {
            case DOWN_PROGRESS:
                startProgress("下载进度");
                runnable = runnableProgress;
                break;
            case UP_PROGRESS:
                startProgress("上传进度");
                runnable = runnableProgress;
                break;
        }
        if (runnable != null) {
            // Removes a pending timeout before posting, so repeated calls keep a single timer.
            mHandler.removeCallbacks(runnable);
            if (time > 0) {
                mHandler.postDelayed(runnable, time);
            } else {
                mHandler.postDelayed(runnable, Constants.PROGRESS_DELAY);
            }
        }
    }

    /**
     * Timeout for the loading spinner; firing it closes the dialog the same way hideLoading does.
     */
    private Runnable runnableLoading = new Runnable() {
        @Override
        public void run() {
            closeDialog();
        }
    };
    private Runnable runnableProgress = new Runnable() {
        @Override
        public void run() {
            // The toast names the kind of progress that timed out.
            Toast.makeText(BaseLoadActivity.this, mType == LoadType.DOWN_PROGRESS ? "网络环境较差，下载超时！" : "网络环境较差，上传超时！", Toast.LENGTH_SHORT).show();
            stopProgress();
        }
    };

    /**
     * 隐藏Dialog
     */
    protected void closeDialog() {
        // Nothing is dismissed once the activity is finishing; the pending close is cancelled only
        // when the dialog was actually showing.
        if (!isFinishing()) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    mHandler.removeCallbacks(runnableLoading);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void showLoading() {
        if (!isFinishing()) {
            try {
                // Built lazily as a 60dp square ImageView playing the GIF; the user can cancel it
                // by touching outside or pressing back.
                if (loadingDialog == null) {
                    GifDrawable gifFromResource = new GifDrawable(getResources(), R.drawable.loadding);
                    loadingDialog = new Dialog(this, R.style.CustomDialog);
                    ImageView imageView = new ImageView(this);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(AppUtils.dip2px(this, 60), AppUtils.dip2px(this, 60));
                    imageView.setImageDrawable(gifFromResource);
                    loadingDialog.setContentView(imageView, layoutParams);
                    loadingDialog.setCanceledOnTouchOutside(true);
                    loadingDialog.setCancelable(true);
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                // Every call restarts the 5 s close; an earlier pending close is removed first.
                mHandler.removeCallbacks(runnableLoading);
                mHandler.postDelayed(runnableLoading, Constants.LOADING_DELAY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog cannot be cancelled by an outside touch or by back, so back is handled only by
     * onKeyListener; mProgress is bound once here and used later by setLoadProgress.
     */
    private synchronized void startProgress(String tagName) {
        if (!isFinishing()) {
            // The title is set on every call, so each progress shows its own tagName.
            if (mDialogProgress == null) {
                mDialogProgress = new Dialog(this, R.style.CustomDialog);
                mDialogProgress.setCanceledOnTouchOutside(false);
                mDialogProgress.setCancelable(false);
                mDialogProgress.setOnKeyListener(onKeyListener);
                mDialogProgress.setContentView(R.layout.progress_dialog_view);
                mProgress = (NumberProgressBar) mDialogProgress.findViewById(R.id.download_progress_dialog);
                mProgress.setOnProgressBarListener(new OnProgressBarListener() {
                    @Override
                    public void onProgressChange(int current, int max) {
                        LogUtils.d("进度:" + current + "/" + max);
                    }
                });
            }
            TextView title = (TextView) mDialogProgress.findViewById(R.id.progress_dialog_title);
            title.setText(tagName);
            if (!mDialogProgress.isShowing()) {
                mDialogProgress.show();
            }
        }
    }

    private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Acts only on the back key's down event, so one press stops progress once; returning
            // false leaves the key to the dialog, which with setCancelable(false) does not cancel.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                stopProgress();
                mHandler.removeCallbacks(runnableProgress);
            }
            return false;
        }
    };

    /**
     * Can be called from any thread; the update is posted to the UI thread, and calls before the
     * first progress dialog exists are dropped.
     */
    public synchronized void setLoadProgress(final int progress) {
        if (mProgress != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgress.setProgress(progress);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed and nulled, and all Handler messages removed, so no timeout runs
        // against a destroyed activity.
        super.onDestroy();
        if (mDialogProgress != null) {
            if (mDialogProgress.isShowing()) {
                mDialogProgress.dismiss();
            }
            mDialogProgress = null;
        }
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void hideLoading() {
        closeDialog();
        // The progress dialog and its timeout are cleared only when the last showProgress used a
        // progress type; a null mType skips this.
        if (mType != null) {
            switch (mType) {
                case DOWN_PROGRESS:
                case UP_PROGRESS:
                    stopProgress();
                    mHandler.removeCallbacks(runnableProgress);
                    break;
            }
        }
    }

    private synchronized void stopProgress() {
        // Only dismisses; the dialog and mProgress are kept for the next startProgress.
        if (!isFinishing() && mDialogProgress != null && mDialogProgress.isShowing()) {
            mDialogProgress.dismiss();
        }
    }

}
