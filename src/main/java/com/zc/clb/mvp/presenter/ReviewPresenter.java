/*
 * Backs a verification screen with four jobs: it chains camera and storage permission checks
 * before handing an image path to the view, and it loads province and city lists. It also uploads
 * files while reporting one combined progress value, and it submits the verification fields. The
 * province, city and submit requests are RxJava 2 streams that run on an IO thread, deliver on the
 * main thread, are bound to the view's lifecycle and send errors to mErrorHandler. The upload uses
 * an RxJava 1 stream with a plain Subscriber, so this class turns its response and its errors into
 * uploadSuccess or uploadFail. Apart from the injected references, no state is kept between calls.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.ReviewContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.City;
import com.zc.clb.mvp.model.entity.ImageBean;
import com.zc.clb.uploadfile.DefaultProgressListener;
import com.zc.clb.uploadfile.UploadFileRequestBody;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;

@ActivityScope
public class ReviewPresenter extends BasePresenter<ReviewContract.Model, ReviewContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private ImageLoader mImageLoader;
    private Application mApplication;

    //依次请求相机、读取相册、写入相册权限
    public void getImagesMedia(String path) {
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                LogUtils.d("launchCamera");
                //读取相册
                PermissionUtil.readExternalStorage(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        LogUtils.d("readExternalStorage");
                        //写入相册
                        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                LogUtils.d("writeExternalStorage");
                                mRootView.onRequestMediaPermissionSuccess(path);
                            }

                            @Override
                            public void onRequestPermissionFailure(List<String> permissions) {
                                mRootView.showMessage("Request permissons failure");
                            }

                            @Override
                            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                mRootView.showMessage("Request permissons failure AskNeverAgain");
                            }
                        }, mRootView.getRxPermissions(), mErrorHandler);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        mRootView.showMessage("Request permissons failure");
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        mRootView.showMessage("Request permissons failure AskNeverAgain");
                    }
                }, mRootView.getRxPermissions(), mErrorHandler);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("Request permissons failure");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage("Request permissons failure AskNeverAgain");
            }
        }, mRootView.getRxPermissions(), mErrorHandler);

    }

    /**
     * pullToRefresh chooses the indicator pair: true uses showLoading and hideLoading, false uses
     * startLoadMore and endLoadMore.
     */
    public void getProvinceList(boolean pullToRefresh, String token) {

        mModel.getProvinceList(token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) mRootView.showLoading();//显示上拉刷新的进度条
                    else mRootView.startLoadMore();//显示下拉加载更多的进度条
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) mRootView.hideLoading();//隐藏上拉刷新的进度条
                    else mRootView.endLoadMore();//隐藏下拉加载更多的进度条
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<City>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<City> cities) {
                        mRootView.rendProvinceList(cities);
                    }
                });
    }

    /**
     * Same flow as getProvinceList for the cities of ProvinceId, without the retry; the list goes
     * to rendCityList.
     */
    public void getCityList(boolean pullToRefresh, String token, String ProvinceId) {
        mModel.getCityList(token,ProvinceId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) mRootView.showLoading();//显示上拉刷新的进度条
                    else mRootView.startLoadMore();//显示下拉加载更多的进度条
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) mRootView.hideLoading();//隐藏上拉刷新的进度条
                    else mRootView.endLoadMore();//隐藏下拉加载更多的进度条
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<City>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<City> cities) {
                        mRootView.rendCityList(cities);
                    }
                });
    }

    /**
     * Wraps each file in a body that reports progress and sends them all in a single model call.
     * Keys are built from the file name, so two files with the same name end up under one key and
     * the later one replaces the earlier. Even so, both still count toward i and size.
     */
    public void uploadFile(HashMap<String, File> files) {
        // 创建 RequestBody，用于封装 构建RequestBody
        final Map<String, RequestBody> params = new HashMap<>();
        // i is the file's 1-based position in the map's iteration order and is captured by that
        // file's listener. size is the total file count and scales the combined progress.
        int i = 1, size = files.size();
        for (String key : files.keySet()) {
            File file = files.get(key);
            //文件上传带进度
            UploadFileRequestBody fileBody = new UploadFileRequestBody(file, new DefaultProgressListener(key, i) {
                @Override
                protected void allProgress(int progress, int index, String key) {
                    // Treats each file's progress as 0 to 100 and adds 100 for every earlier file,
                    // then scales to the batch. With size 3, file index 2 at 50 gives 50 + 100 =
                    // 150, and 150 * 100.0 / 300 = 50 overall.
                    int percentage = 0;
                    if (index > 1)
                        percentage = progress + (index - 1) * 100;
                    else percentage = progress;
                    LogUtils.d("" + key + ":" + percentage);
                    //更新总上传进度
                    mRootView.uploadProgress((int) (percentage * 100.0 / (100 * size)));
                }
            });
            i++;
            params.put("file=\"" + file.getName() + "; filename=\"" + file.getName(), fileBody);
        }

        mModel.uploadFile(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.d("完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("uploadFile:" + e.getMessage());
                        mRootView.uploadFail(e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBody s) {
                        Gson gson = new Gson();
                        try {
                            // The body is read once as a string and parsed into the common
                            // response wrapper.
                            ReceiveData.BaseResponse result = gson.fromJson(s.string(), new TypeToken<ReceiveData.BaseResponse>() {
                            }.getType());
                            // Success needs Result "0" and non-empty Data, where Data is Base64
                            // text that decodes to the ImageBean JSON. In every other case,
                            // including Result "0" with empty Data, the server's Message is
                            // reported as a failure.
                            if (TextUtils.equals("0", result.Result) && !TextUtils.isEmpty(result.Data)) {
                                //base64转字符串
                                String json = new String(Base64.decode(result.Data, Base64.DEFAULT));
                                ImageBean imageBean = gson.fromJson(json, new TypeToken<ImageBean>() {
                                }.getType());
                                LogUtils.d("uploadFile：" + json);
                                mRootView.uploadSuccess(imageBean);
                            }else {
                                String msg = result.Message;
                                mRootView.uploadFail(msg);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            mRootView.uploadFail("数据解析异常");
                        }

                    }
                });
    }

    /**
     * Sends all the verification fields in one request and passes the Boolean returned by the
     * server to renderAddResult. Errors go to mErrorHandler, so the view hears only about requests
     * that completed.
     */
    public void submitVerify(String shopid, String licence, String card, String outroom,
                              String inroom, String truename, String idnumber,
                              String cityid, String address) {
        mModel.submitVerify(shopid,licence,card,outroom,inroom,truename,idnumber,cityid,address)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean isSuccess) {
                        mRootView.renderAddResult(isSuccess);
                    }
                });
    }


    /**
     * Model and view go to BasePresenter as mModel and mRootView; the remaining references serve
     * the permission and request chains.
     */
    @Inject
    public ReviewPresenter(ReviewContract.Model model, ReviewContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mAppManager = appManager;
        this.mImageLoader = imageLoader;
        this.mApplication = application;
    }

    /**
     * Phone-state permission must be granted before call permission is requested. The view's
     * onRequestPermissionSuccess(phone) runs only after both, and a denial at either step shows a
     * message.
     */
    public void callPhone(String phone) {
        //先请求读取手机状态权限，再请求拨打电话权限
        PermissionUtil.readPhonestate(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        mRootView.onRequestPermissionSuccess(phone);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        mRootView.showMessage("Request permissons failure");
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        mRootView.showMessage("Request permissons failure AskNeverAgain");
                    }
                }, mRootView.getRxPermissions(), mErrorHandler);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("Request permissons failure");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage("Request permissons failure AskNeverAgain");
            }
        }, mRootView.getRxPermissions(), mErrorHandler);
    }

    @Override
    public void onDestroy() {
        // Releases the injected references after the base teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
