/*
 * Shows the about screen with the installed version label, and tapping that label checks for an
 * update. The check goes through the presenter built here, and renderVersion either says the app
 * is current or opens a reusable update dialog listing the change notes. Confirming goes through
 * the runtime permission step on API 23 and up. The APK is then downloaded with a progress bar,
 * copied into the external cache and checked for package name and signatures against the installed
 * app. Only after that check is the system installer opened.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edmodo.cropper.util.AppInfo;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.rrc.renrenchong.progress.NumberProgressBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zc.clb.R;
import com.zc.clb.fileload.FileApi;
import com.zc.clb.fileload.FileCallback;
import com.zc.clb.mvp.contract.MainContract;
import com.zc.clb.mvp.model.MainModel;
import com.zc.clb.mvp.model.entity.IndexStat;
import com.zc.clb.mvp.model.entity.Version;
import com.zc.clb.mvp.presenter.MainPresenter;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.FileUtils;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;
import com.zc.clb.utils.UiUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.StringTokenizer;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class AboutActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    private ImageView imageView;
    private TextView tvTitle;
    private NumberProgressBar mProgress;
    private Dialog updateDialog;
    private TextView tvVersion;

    /**
     * Returns 0 so the base class sets no layout; onCreate calls setContentView itself.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    /**
     * Built by setupActivityComponent rather than injected; checkVersion and the update dialog's
     * confirm button call through it.
     */
    MainPresenter presenter;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Ignores the supplied component and delegates to the no-argument overload, which builds the
     * presenter from the application's own component.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        setupActivityComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        imageView = findViewById(R.id.nav_back);
        tvTitle = findViewById(R.id.nav_title);
        mProgress = (NumberProgressBar) findViewById(R.id.download_progress);
        tvVersion = findViewById(R.id.version);
        // Tapping the version label is what starts the update check.
        tvVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkVersion();
            }
        });


        tvTitle.setText("关于我们");
        setTitle("关于我们");

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The label joins name and code, so version name 1.2 with code 5 shows "V 1.2.5".
        int version = AppUtils.getVerCode(this);
        String versionName = AppUtils.getVerName(this);
        tvVersion.setText("V " + versionName + "." + version);
    }


    /**
     * The null check is needed because the dialog is only created on the first update prompt.
     */
    private void closeUpdateDialog() {
        if (updateDialog != null) updateDialog.dismiss();
    }

    private void showUpdateConfirm(final Version version) {
        LogUtils.d(version.toString());
        // The dialog is built once and kept; later calls only refresh its text.
        if (updateDialog == null) {
            updateDialog = DialogUtil.getUpdateDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeUpdateDialog();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateDialog.dismiss();
                    // Runtime permissions exist from API 23, so older devices go straight to the
                    // download.
                    if (Build.VERSION.SDK_INT >= 23) {
                        presenter.getPermission(version);
                    } else {
                        onRequestPermissionSuccess(version);
                    }
                }
            });

            // Not cancelable, so the back key can't dismiss it.
            updateDialog.setCancelable(false);
        }


        StringBuilder strb = new StringBuilder();

        // Notes are split on the full-width semicolon, then each note on single spaces. A note
        // like "A x" becomes a bold dark "A" followed by a grey "x", while notes with any other
        // number of parts are left out of the HTML.
        StringTokenizer st = new StringTokenizer(version.upgrade_point, "；");
        while (st.hasMoreTokens()) {
            String[] arr = st.nextToken().split(" ");
            if (arr.length == 2) {
                strb.append("<strong><font color='#666666'>");
                strb.append(arr[0]);
                strb.append("</font></strong>");

                strb.append("  <font color='#999999'>");
                strb.append(arr[1]);
                strb.append("</font>");
            }

            // countTokens reports the tokens still left, so a break goes between notes but not
            // after the last one, and it still follows a note that was left out.
            if (st.countTokens() > 0) {
                strb.append("<br>");
            }
        }
        // Text is only refreshed while the dialog is hidden, so a call made while it is on screen
        // leaves the current notes in place.
        if (!updateDialog.isShowing()) {
            TextView tvTime = updateDialog.findViewById(R.id.update_time);

            // The label puts version_code on its own line above the date that
            // TimeUtils.getYMDFromLong derives from update_time.
            tvTime.setText("V" + version.version_code + "\n" + TimeUtils.getYMDFromLong(version.update_time) + " 更新");
            TextView textView = updateDialog.findViewById(R.id.update_content);
            TextViewUtil.fromHtml(strb.toString(), textView);
            updateDialog.show();
        }
    }

    public void setupActivityComponent() {
        presenter = new MainPresenter(
                new MainModel(BaseApplication.GetAppContext().getAppComponent().repositoryManager(),
                        new Gson(),BaseApplication.GetAppContext()),
                this,
                BaseApplication.GetAppContext().getAppComponent().rxErrorHandler(),
                BaseApplication.GetAppContext(),
                BaseApplication.GetAppContext().getAppComponent().imageLoader(),
                BaseApplication.GetAppContext().getAppComponent().appManager()
        );

    }

    /**
     * Sends the installed version name and code along with fixed extra arguments; the answer
     * arrives in renderVersion.
     */
    private void checkVersion() {
        int version = AppUtils.getVerCode(this);
        String versionName = AppUtils.getVerName(this);
        presenter.GetVersion(1, versionName, version, "ma1", "", "");
    }

    @Override
    public void renderVersion(Version version) {
        // Prompts only when the installed code is below version_mini: a local 12 against "13"
        // prompts, while against "12" it reports up to date. Integer.valueOf throws
        // NumberFormatException if version_mini is not an integer string.
        int localVersion = AppUtils.getVerCode(this);
        if (localVersion < Integer.valueOf(version.version_mini)) {
            showUpdateConfirm(version);
        } else {
            UiUtils.alertShowCommon(this, "当前已经是最新版本！");
        }
    }

    @Override
    public void indexStatResult(IndexStat indexStat) {

    }

    @Override
    public RxPermissions getRxPermissions() {
        // A new RxPermissions instance tied to this activity is made on each call.
        return new RxPermissions(this);
    }

    /**
     * Reached from the presenter once permission is granted, or directly below API 23.
     */
    @Override
    public void onRequestPermissionSuccess(final Version version) {
        showProgress(version);
    }

    /**
     * Fetches version.apk_url relative to the fixed base URL and saves it under the same name in
     * the app root directory.
     */
    private synchronized void showProgress(Version version) {
        FileApi api = FileApi.getInstance("http://mobile.example/Public/shopappapk/");
        api.loadFileByName(version.apk_url, new FileCallback(AppInfo.GetAppRootDir(BaseApplication.GetAppContext()), version.apk_url) {
            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                LogUtils.d(file.getAbsolutePath());
                doFileResult(file);
            }

            @Override
            public void progress(long progress, long total) {
                // With no positive total, per stays -1, which setLoadProgress ignores. For 512 of
                // 2048 bytes, per is 25.0 and is passed on as 25.
                Double per = -1.0d;
                if (total > 0) {
                    per = progress * 1.0 / total * 100;
                }
                LogUtils.d("16908299;" + per);
                setLoadProgress(per.intValue());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reports the failure to the user, then cancels the Retrofit call.
                doFail();
                call.cancel();
            }
        });
    }

    public synchronized void setLoadProgress(int per) {
        //更新下载进度
        if (mProgress != null && per > 0) {
            mProgress.setVisibility(View.VISIBLE);
            mProgress.setProgress(per);
        }
    }

    public void doFail() {
        // Posts the alert to the UI thread so doFail can be called from any thread, as the
        // download failure callback and the signature check both do.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UiUtils.alertShowError(AboutActivity.this, "下载失败，请检测网络是否通畅");
            }
        });
    }

    /**
     * Copies the downloaded file to test.apk in the images folder of the external cache, verifies
     * its signature, then launches the installer on the UI thread.
     */
    public void doFileResult(final File downloadedFile) {
        InputStream is = null;
        try {
            is = new FileInputStream(downloadedFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (is == null) {
            // If the download can't be opened, the method only logs and stops; the user gets no
            // alert.
            Log.v(TAG, "no file");
        } else {
            File f = new File(getApplicationContext().getExternalCacheDir(), "images");
            if (!f.exists()) {
                f.mkdir();
            }
            // The fixed name means each download targets the same path.
            String name = "test.apk";
            String apkPath = f.getAbsolutePath() + File.separator + name;
            final File file = new File(apkPath);

            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileUtils.inputstreamtofile(is, file);

            // A file that fails the signature check is deleted and reported to the user the same
            // way as a network failure.
            if (!hasAppSignature(file)) {
                file.delete();
                doFail();
                return;
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String[] s = {"chmod", "777",
                            file.toString()};
                    try {
                        ProcessBuilder builder = new ProcessBuilder(s);
                        builder.start();

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Uri apkUri = FileProvider.getUriForFile(AboutActivity.this, "com.zc.clb.provider", file);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        }
                        startActivity(intent);
                    } catch (Exception e) {
                        // Any failure starting the process or the installer is only printed.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Accepts the APK only if it parses, carries at least one signature and has this app's package
     * name. After that, the installed signatures must equal the archive's element by element, with
     * the same count and order.
     */
    private boolean hasAppSignature(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the installed package counts as a mismatch.
            return false;
        }
    }

}
