/*
 * Adds two reusable dialogs to an MVP activity: an animated loading image and a numbered upload or
 * download progress bar. Each dialog is built the first time it is shown and then reused. A
 * Handler on the main looper posts timeout runnables: the loading dialog closes itself after
 * Constants.LOADING_DELAY, and the progress dialog shows a timeout toast and closes after the
 * given interval or Constants.PROGRESS_DELAY. setLoadProgress only has an effect after the
 * progress dialog exists. hideLoadingImage closes both dialogs based on the last LoadType, and
 * onDestroy dismisses both and drops every pending callback.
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

public abstract class BaseLoadActivity2<P extends IPresenter> extends BaseActivity<P> implements IView {
    /**
     * Null until the first showLoadingImage call, and set back to null in onDestroy.
     */
    private Dialog loadingDialog;
    /**
     * Created in onCreate, so any show, close or progress method that uses it needs onCreate to
     * have run first.
     */
    private Handler mHandler;
    /**
     * One shared instance, so that removeCallbacks cancels exactly the pending auto-close and no
     * other callback.
     */
    private Runnable runnableLoading = new Runnable() {
        @Override
        public void run() {
            closeDialog();
        }
    };

    /**
     * Reads mType when it runs, not when it is posted, so the toast wording follows the most
     * recent showProgress call.
     */
    private Runnable runnableProgress = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(BaseLoadActivity2.this, mType == LoadType.DOWN_PROGRESS ? "网络环境较差，下载超时！" : "网络环境较差，上传超时！", Toast.LENGTH_SHORT).show();
            stopProgress();
        }
    };
    private Dialog mDialogProgress;
    private NumberProgressBar mProgress;
    /**
     * The type from the last showProgress call. It stays null until then, which is why
     * hideLoadingImage checks it before switching.
     */
    private LoadType mType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler(getMainLooper());
    }

    /**
     * Only UP_PROGRESS and DOWN_PROGRESS open the dialog and arm a timeout. Any other type leaves
     * runnable null, so nothing is shown or posted, but mType still changes. Example:
     * showProgress(0, DOWN_PROGRESS) titles the dialog 下载进度 and uses Constants.PROGRESS_DELAY,
     * while showProgress(3000, UP_PROGRESS) fires the timeout after 3000 ms.
     */
    public void showProgress(int interval, LoadType type) {
        mType = type;
        Runnable runnable = null;
        switch (type) {
            case UP_PROGRESS:
                startProgress("上传进度");
                runnable = runnableProgress;
                break;
            case DOWN_PROGRESS:
                startProgress("下载进度");
                runnable = runnableProgress;
                break;
            default:
                break;
        }
        if (runnable != null) {
            // Removing any earlier post first means that repeated calls restart the timeout
            // instead of stacking several toasts.
            mHandler.removeCallbacks(runnable);
            if (interval > 0) {
                mHandler.postDelayed(runnable, interval);
            } else {
                mHandler.postDelayed(runnable, Constants.PROGRESS_DELAY);
            }
        }
    }

    protected void closeDialog() {
        // Does nothing once the activity is finishing; onDestroy dismisses the dialog itself.
        if (!isFinishing()) {
            // Any exception from dismiss is printed and swallowed, so callers never see a failure.
            try {
                if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                    this.loadingDialog.dismiss();
                    // Drops the pending auto-close posted by showLoadingImage.
                    mHandler.removeCallbacks(runnableLoading);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showLoadingImage() {
        if (!isFinishing()) {
            try {
                // The dialog is only built on the first call: a gif in an ImageView sized 60 dp
                // square, converted to pixels by AppUtils.dip2px.
                if (this.loadingDialog == null) {
                    GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.loadding);
                    this.loadingDialog = new Dialog(this, R.style.CustomDialog);
                    ImageView imageView = new ImageView(this);
                    ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(AppUtils.dip2px(this, 60.0f), AppUtils.dip2px(this, 60.0f));
                    imageView.setImageDrawable(gifDrawable);
                    this.loadingDialog.setContentView(imageView, layoutParam);
                    // Back or an outside touch can close the dialog without clearing
                    // runnableLoading. When that runnable fires later, closeDialog finds the
                    // dialog not showing and does nothing.
                    this.loadingDialog.setCanceledOnTouchOutside(true);
                    this.loadingDialog.setCancelable(true);
                }
                if (!this.loadingDialog.isShowing()) {
                    this.loadingDialog.show();
                }
                // Each call restarts the 5000 ms auto-close, even when the dialog was already
                // showing.
                mHandler.removeCallbacks(runnableLoading);
                mHandler.postDelayed(runnableLoading, Constants.LOADING_DELAY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On back-key down, dismisses the progress dialog and cancels its timeout. Returning false
     * leaves the key event unconsumed.
     */
    private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    stopProgress();
                    mHandler.removeCallbacks(runnableProgress);
                }
            }
            return false;
        }
    };

    /**
     * Skipped entirely while finishing. Synchronized with setLoadProgress and stopProgress on the
     * activity instance.
     */
    private synchronized void startProgress(String title) {
        if (!isFinishing()) {
            // The dialog is created once and reused. Its title is updated on every call.
            if (this.mDialogProgress == null) {
                this.mDialogProgress = new Dialog(this, R.style.CustomDialog);
                this.mDialogProgress.setCanceledOnTouchOutside(true);
                this.mDialogProgress.setCancelable(true);
                this.mDialogProgress.setOnKeyListener(onKeyListener);
                // A user cancel also drops the pending timeout, so no timeout toast appears after
                // the dialog was closed by hand.
                this.mDialogProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        mHandler.removeCallbacks(runnableProgress);
                    }
                });
                this.mDialogProgress.setContentView(R.layout.progress_dialog_view);
                TextView textView = (TextView) this.mDialogProgress.findViewById(R.id.progress_dialog_title);
                textView.setText(title);
                // mProgress is only assigned here, so setLoadProgress does nothing until the first
                // startProgress call.
                this.mProgress = (NumberProgressBar) this.mDialogProgress.findViewById(R.id.download_progress_dialog);
                mProgress.setOnProgressBarListener(new OnProgressBarListener() {
                    @Override
                    public void onProgressChange(int current, int max) {
                        LogUtils.d("进度:" + current + "/" + max);
                    }
                });
            }
            ((TextView) this.mDialogProgress.findViewById(R.id.progress_dialog_title)).setText(title);
            if (!mDialogProgress.isShowing()) {
                mDialogProgress.show();
            }
        }
    }

    /**
     * Can be called from any thread: the bar update is moved to the UI thread with runOnUiThread,
     * and the value is passed on unchanged.
     */
    public synchronized void setLoadProgress(final int progress) {
        if (this.mProgress != null) {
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
        // Dismisses whichever dialogs are still showing and clears both references. Then
        // removeCallbacksAndMessages(null) removes every pending runnable, so no timeout runs
        // after destruction.
        super.onDestroy();
        if (mDialogProgress != null) {
            if (mDialogProgress.isShowing()) {
                mDialogProgress.dismiss();
            }
            mDialogProgress = null;
        }
        if (this.loadingDialog != null) {
            if (this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
            this.loadingDialog = null;
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Always closes the loading dialog. It closes the progress dialog only when the last
     * showProgress type was an upload or download.
     */
    public void hideLoadingImage() {
        closeDialog();
        if (mType != null) {
            switch (mType) {
                case UP_PROGRESS:
                case DOWN_PROGRESS:
                    stopProgress();
                    mHandler.removeCallbacks(runnableProgress);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only dismisses the dialog. Callers remove runnableProgress themselves, except
     * runnableProgress, which calls this after it has already fired.
     */
    private synchronized void stopProgress() {
        if (!isFinishing()) {
            if (mDialogProgress != null && mDialogProgress.isShowing()) {
                mDialogProgress.dismiss();
            }
        }
    }
}
