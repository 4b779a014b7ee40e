/*
 * Downloads a Retrofit response body into a fixed directory and file name, and passes progress on
 * to a subclass. The constructor subscribes straight away to FileLoadEvent items on the RxBus
 * default instance and hands each one to progress() on the Android main thread. When Retrofit
 * delivers the response, onResponse streams the body to disk through saveFile. A completed write
 * calls onSuccess, which ends the progress subscription. Any failure to write goes to onFailure,
 * which subclasses must supply.
 */
package com.zc.clb.fileload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class FileCallback implements Callback<ResponseBody> {
    private String destFileDir;//保存到本地的目标文件夹
    private String destFileName;//保存到本地的目标文件名


    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
        // Subscribing in the constructor ties the progress stream to this object, and it stays
        // open until onSuccess unsubscribes.
        subscribeLoadProgress();
    }


    /* *  保存成功
     *
     * @param file
     */
    public void onSuccess(File file) {

        // Ends the progress subscription so that no progress() calls follow a saved file;
        // overrides should call super to keep this.
        unsubscribe();

    }

    /**
     * 响应进度更新
     */
    public abstract void progress(long progress, long total);


    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
       try {
            // A file that could not be saved is reported as a failed download.
            if (saveFile(response) == null) {
                onFailure(call, new IOException("保存文件失败"));
            }
        } catch (IOException e) {
            // saveFile as written here catches every exception itself, so failures normally arrive
            // through the null branch above rather than here.
            onFailure(call, e);
        }
    }


    /**
     * 保存文件体
     *
     * @param response
     * @return 保存的文件，失败时为 null
     * @throws IOException
     */
    public File saveFile(Response<ResponseBody> response) throws IOException {
        InputStream is = null;
        // Copies in 2048-byte chunks; read() returns how many bytes it filled, only those are
        // written, and -1 ends the loop.
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        File file = null;
        try {
            is = response.body().byteStream();
            File dir = new File(destFileDir);
            // mkdirs also creates missing parent folders; its result is not checked, so a failure
            // shows up when the FileOutputStream below cannot open the file.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, destFileName);
             // Opening the stream truncates an existing file of the same name, so a repeated
             // download replaces it.
             fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            // 下载完成
            onSuccess(file);
        } catch (Exception e) {
            // Any exception here becomes a null result, which onResponse reports as a failure;
            // this includes a null body and an exception thrown by an onSuccess override.
            e.printStackTrace();
            file = null;
        } finally {
            // The two streams are closed in separate try blocks, so a failure while closing the
            // input still lets the output close.
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Holds the single progress subscription; once unsubscribed, a CompositeSubscription stays
     * closed, so each instance relays progress for one download only.
     */
    private CompositeSubscription rxSubscriptions = new CompositeSubscription();

    /**
     * 订阅加载的进度条
     */
    private void subscribeLoadProgress() {
        // onBackpressureBuffer queues events when the main thread falls behind instead of failing
        // the stream.
        rxSubscriptions.add(RxBus.getDefault().toObservable(FileLoadEvent.class)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FileLoadEvent>() {
                    @Override
                    public void call(FileLoadEvent fileLoadEvent) {
                        progress(fileLoadEvent.getProgress(), fileLoadEvent.getTotal());
                    }
                }));
    }


    /**
     * 取消订阅
     */
    private void unsubscribe() {
        // The guard skips the work when onSuccess runs more than once.
        if (!rxSubscriptions.isUnsubscribed()) {
            rxSubscriptions.unsubscribe();
        }
    }


}
