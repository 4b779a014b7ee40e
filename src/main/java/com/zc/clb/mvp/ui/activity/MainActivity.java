/*
 * Entry screen that checks the app version, routes the user onward, and can download and install
 * an update. On each resume it asks the presenter for version data if the network is up, or offers
 * a settings dialog if it is not. renderVersion compares the reply with the installed version
 * code. If an update is needed it shows the update dialog; otherwise isFirst sends a stored token
 * to the presenter, or opens login when there is none. Accepting an update runs the permission
 * step, downloads the APK and copies it to external cache. It checks that the copy's package name
 * and signatures match the installed app before opening the system installer. Index statistics
 * with a non-empty remainCount are saved and passed on to TabMainActivity.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.edmodo.cropper.util.AppInfo;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.rrc.renrenchong.progress.NumberProgressBar;
import com.rrc.renrenchong.progress.OnProgressBarListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerMainComponent;
import com.zc.clb.di.module.MainModule;
import com.zc.clb.fileload.FileApi;
import com.zc.clb.fileload.FileCallback;
import com.zc.clb.manage.DataManage;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.MainContract;
import com.zc.clb.mvp.model.api.ReceiveData;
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

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    /**
     * onActivityResult treats a RESULT_OK under this code like isFirst: a stored token goes to the
     * presenter, otherwise the login screen opens.
     */
    private static final int REQUEST_CODE = 0x01;

    /**
     * Background image of the start page, set in initData.
     */
    @BindView(R.id.load_bg)
    ImageView layout;

    /**
     * Download progress bar; setLoadProgress makes it visible once a positive percentage arrives.
     */
    @BindView(R.id.download_progress)
    NumberProgressBar mProgress;

    /**
     * Built on the first showUpdateConfirm call and reused afterwards.
     */
    private Dialog updateDialog;
    /**
     * Local receiver registered in initData and unregistered and cleared in onDestroy.
     */
    private BroadcastReceiver receiver;
    /**
     * Holds the latest network dialog so its button listeners can dismiss it; each showNetSetting
     * call replaces it.
     */
    private Dialog dialog;

    private RxPermissions mRxPermissions;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        mRxPermissions = new RxPermissions(this); //必须在初始化ActivityComponent前调用
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.zc.clb.R.layout.activity_main;
    }

    /**
     * Request code for the system settings screen opened from showNetSetting.
     */
    private static final int REQUEST_CODE2 = 0x02;

    /**
     * Set by onActivityResult after the settings screen returns. That callback runs just before
     * onResume, so the next onResume clears the flag instead of sending a second version request.
     */
    private boolean skipNextResumeCheck;

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including returns from the package installer, so the version
        // check repeats each time. Returns from the settings screen are checked in onActivityResult.
        if (skipNextResumeCheck) {
            // Clearing it keeps the skip to a single resume.
            skipNextResumeCheck = false;
        } else {
            checkVersion();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The translucent status and navigation bar flags exist only from API 19, so older devices
        // keep the default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }
        AppUtils.getMetaValue(this, "UMENG_CHANNEL");
        layout.setBackgroundResource(R.mipmap.start_page_default);

        // Registered once per activity instance, matching the unregister in onDestroy.
        registerBroadcast();

        mProgress.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void onProgressChange(int current, int max) {
                LogUtils.d("进度:" + current + "/" + max);
            }
        });

        // Assumes a current user object exists; if shopname or phone is null, string concatenation
        // puts the text "null" into the id.
        String userId = UserManage.getInstance().getUser().shopname + UserManage.getInstance().getUser().phone;

        //用户登陆
        MobclickAgent.onProfileSignIn(userId);
        // Lets the analytics agent record uncaught exceptions as well as the sign-in above.
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    /**
     * Sends the installed version code and name to the presenter, whose reply arrives in
     * renderVersion; with no connection it shows the settings prompt and sends nothing.
     */
    private void checkVersion() {
        if (DeviceUtils.netIsConnected(this)) {
            int versionCode = AppUtils.getVerCode(this);
            String versionName = AppUtils.getVerName(this);
            mPresenter.GetVersion(1, versionName, versionCode, "ma1", "", "");
        } else
            showNetSetting();

    }

    /**
     * Two-button confirm dialog: one listener opens system settings for a result under
     * REQUEST_CODE2, and the other closes this activity.
     */
    private void showNetSetting() {
        dialog = DialogUtil.showCommonConfirm(this, "网络不通畅，是否设置？",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        // When settings returns, the REQUEST_CODE2 branch of onActivityResult
                        // repeats the version check.
                        startActivityForResult(intent, REQUEST_CODE2);
                    }
                },
                "去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        killMyself();
                    }
                }, "暂不");
        dialog.show();
    }

    /**
     * Values of 0 or below are ignored, so the -1 that progress() passes for an unknown total
     * leaves the bar as it was. synchronized serializes concurrent callers on this activity's
     * monitor.
     */
    public synchronized void setLoadProgress(int progress) {
        if (mProgress != null && progress > 0) {
            mProgress.setVisibility(View.VISIBLE);
            mProgress.setProgress(progress);
        }

    }

    /**
     * Left empty; this screen shows no loading indicator.
     */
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

    /**
     * 取版本号
     *
     * @param version
     */
    @Override
    public void renderVersion(Version version) {
        // version_mini is the lowest version code still allowed. With installed code 12, a value
        // of "15" shows the update dialog, and "12" or "9" continues to isFirst. A missing reply
        // or an empty version_mini also continues. A non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        LogUtils.d(String.valueOf(version));
        if (version != null && !TextUtils.isEmpty(version.version_mini)) {
            int versionCode = AppUtils.getVerCode(this);
            LogUtils.d("versioncode=" + versionCode);
            if (versionCode < Integer.valueOf(version.version_mini))
                showUpdateConfirm(version);
            else {
                isFirst();
            }
        } else {
            isFirst();
        }
    }

    /**
     * Routing after the version check: a stored token leads to indexStat, whose result lands in
     * indexStatResult; an empty token opens login and closes this screen.
     */
    private void isFirst() {
        String token = UserManage.getInstance().getUser().getToken();
        if (!TextUtils.isEmpty(token)) {
            mPresenter.indexStat(token);
        } else {
            launchActivity(new Intent(this, LoginActivity.class));
            killMyself();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than the two below are ignored.
        switch (requestCode) {
            case REQUEST_CODE:
                if (Activity.RESULT_OK == resultCode) {
                    String token = UserManage.getInstance().getUser().getToken();
                    if (!TextUtils.isEmpty(token)) {
                        mPresenter.indexStat(token);
                    } else {
                        launchActivity(new Intent(this, LoginActivity.class));
                        killMyself();
                    }
                }
                break;
            case REQUEST_CODE2:
                // The check runs here first, then the flag suppresses the duplicate check in the
                // onResume that follows.
                checkVersion();
                skipNextResumeCheck = true;
                break;
            default:
                break;
        }
    }

    /**
     * Downloads apk_url relative to the fixed base URL into the app root directory. Success goes
     * to doFileResult, progress to setLoadProgress, and failure to doFail.
     */
    private void showProgress(Version version) {
        FileApi.getInstance("http://mobile.app.example/Public/shopappapk/")
                .loadFileByName(version.apk_url, new FileCallback(AppInfo.GetAppRootDir(getApplicationContext()), version.apk_url) {

                    @Override
                    public void onSuccess(File file) {
                        super.onSuccess(file);
                        LogUtils.d(file.getAbsolutePath());
                        doFileResult(file);
                    }

                    @Override
                    public void progress(long progress, long total) {
                        // Percent of bytes received: 512 of 2048 gives 25.0 and then 25. A total
                        // of 0 or less yields -1.
                        Double d = total > 0 ? 1.0 * progress / total * 100 : -1;
                        LogUtils.d("16908299;" + d);
                        setLoadProgress(d.intValue());

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        doFail();
                        // The call is cancelled after the failure alert is queued.
                        call.cancel();
                    }
                });
    }

    /**
     * Posts the error alert through runOnUiThread, so callers on any thread can report a failed
     * download.
     */
    public void doFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UiUtils.alertShowError(MainActivity.this, "下载失败，请检测网络是否通畅");
            }
        });
    }

    /**
     * Copies the downloaded file to images/test.apk under external cache, checks it with
     * hasSameSignature, then opens the installer. If the source cannot be opened, only a log line
     * is written and nothing is shown to the user.
     */
    public void doFileResult(File source) {
        InputStream is = null;
        try {
            is = new FileInputStream(source);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (is == null) {
            Log.v(TAG, "no file");
        } else {
            File f = new File(this.getApplicationContext().getExternalCacheDir(), "images");
            if (!f.exists()) {
                f.mkdir();
            }
            // The fixed name means each download replaces the previous copy.
            final String name = "test.apk";
            String str = f.getAbsolutePath() + File.separator + name;
            final File file = new File(str);
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileUtils.inputstreamtofile(is, file);

            // A copy whose package or signatures do not match is deleted and reported as a failed
            // download, so no installer is opened.
            if (!hasSameSignature(file)) {
                file.delete();
                doFail();
                return;
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Makes the copy readable by other processes, which the plain file Uri branch
                    // below depends on.
                    String[] command = {"chmod", "644", file.toString()};
                    ProcessBuilder builder = new ProcessBuilder(command);
                    try {
                        builder.start();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // The authority must match a FileProvider declared for this app, or
                            // getUriForFile throws.
                            Uri apkUri = FileProvider.getUriForFile(MainActivity.this, "com.zc.clb.provider", file);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        }

                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Returns true only when the archive can be parsed, has at least one signature, and has this
     * app's package name. Its signature array must also equal the installed one element by element
     * and in order. A missing installed package also returns false.
     */
    private boolean hasSameSignature(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Skipping the update still continues with isFirst; if the dialog was never built, nothing
     * happens.
     */
    private void closeUpdateDialog() {
        if (updateDialog != null) {
            updateDialog.dismiss();
            isFirst();
        }
    }

    /**
     * The dialog and its listeners are built only on the first call, so the accept button keeps
     * the Version captured then. The text below is rebuilt from the current argument.
     */
    private void showUpdateConfirm(final Version version) {
        LogUtils.d(version.toString());
        if (updateDialog == null) {
            updateDialog = DialogUtil.getUpdateDialog(this,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeUpdateDialog();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateDialog.dismiss();
                            // From API 23 permissions are granted at runtime, so the presenter
                            // handles that step; below 23 the download starts at once.
                            if (Build.VERSION.SDK_INT >= 23)
                                mPresenter.getPermission(version);
                            else {
                                onRequestPermissionSuccess(version);
                            }
                        }
                    }
            );
            updateDialog.setCancelable(false);
        }
        StringBuilder strb = new StringBuilder();
        // upgrade_point is split on the full-width semicolon, and each part on a single space.
        // Only parts with exactly two pieces become a bold grey title plus a lighter description.
        // "A x；B y" gives two entries joined by one line break; a part like "A" is dropped but can
        // still leave a break behind.
        StringTokenizer st = new StringTokenizer(version.upgrade_point, "；");
        String[] arr = null;
        while (st.hasMoreTokens()) {
            arr = st.nextToken().split(" ");
            if (arr.length == 2) {
                strb.append("<strong><font color='#666666'>");
                strb.append(arr[0]);
                strb.append("</font></strong>");
                strb.append("  <font color='#999999'>");
                strb.append(arr[1]);
                strb.append("</font>");
            }
            // Adds a break only while tokens remain, so the text does not end with one.
            if (st.countTokens() > 0)
                strb.append("<br>");
        }

        // While the dialog is already visible, its header and content are not refreshed.
        if (!updateDialog.isShowing()) {
            TextView tvTime = (TextView) updateDialog.findViewById(R.id.update_time);
            // The header shows "V" with the version code, then the update date on a new line.
            tvTime.setText("V" + version.version_code + "\n" + TimeUtils.getYMDFromLong(version.update_time) + " 更新");
            TextView textView = (TextView) updateDialog.findViewById(R.id.update_content);
            TextViewUtil.fromHtml(strb.toString(), textView);
            updateDialog.show();
        }
    }

    @Override
    public void indexStatResult(IndexStat indexStat) {
        hideLoading();
        if (null != indexStat) {
            if (!TextUtils.isEmpty(indexStat.remainCount)) {
                DataManage.getInstance().saveIndexStat(indexStat);
                Intent intent = new Intent(this, TabMainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("indexStat", indexStat);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void onRequestPermissionSuccess(Version version) {
        showProgress(version);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Listens for four local actions within the app process: token expiry opens login, two actions
     * show a message, and one shows the network dialog.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_token_overdue");
        filter.addAction("show_message_to_user");
        filter.addAction("show_Desc_to_user");
        filter.addAction("action_show_net_to_user");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (TextUtils.equals("action_token_overdue", intent.getAction())) {
                    launchActivity(new Intent(MainActivity.this, LoginActivity.class));
                    killMyself();

                } else if (TextUtils.equals("show_message_to_user", intent.getAction())) {
                    // Expects a Serializable BaseResponse under the "response" extra and shows its
                    // Message text.
                    ReceiveData.BaseResponse baseResponse = (ReceiveData.BaseResponse) intent.getSerializableExtra("response");
                    showMessage(baseResponse.Message);
                } else if (TextUtils.equals("show_Desc_to_user", intent.getAction()))
                    showMessage(intent.getStringExtra("desc"));
                else if (TextUtils.equals("action_show_net_to_user", intent.getAction()))
                    showNetSetting();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }
}
