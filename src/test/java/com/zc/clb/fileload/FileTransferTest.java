/*
 * Exercises FileApi with FileCallback for downloading an update, and ReviewPresenter for uploading
 * a licence photo, both against a local TestServer under Robolectric. The download tests pass a
 * FileCallback subclass that records success or failure into thread-safe lists and then wait on
 * those lists. The upload test drives the presenter with a recorder view and waits on the recorded
 * view calls. The server starts once per class, and each test sets the reply it needs before
 * starting the transfer.
 */
package com.zc.clb.fileload;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.zc.clb.TestServer;
import com.zc.clb.mvp.contract.ReviewContract;
import com.zc.clb.mvp.model.ReviewModel;
import com.zc.clb.mvp.model.entity.ImageBean;
import com.zc.clb.mvp.presenter.ReviewPresenter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;

import static com.zc.clb.TestServer.app;
import static com.zc.clb.TestServer.await;
import static com.zc.clb.TestServer.recorder;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's update download and the shop licence upload, against a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class FileTransferTest {
    private static TestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new TestServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void updateIsDownloadedFromTheAppsHost() throws Exception {
        // 50,000 bytes with a non-zero last byte, so the comparison also proves the final byte was
        // written and not just that the length matched.
        byte[] apk = new byte[50_000];
        apk[49_999] = 7;
        server.reply(200, apk, "application/vnd.android.package-archive");
        File dir = Files.createTempDirectory("apk").toFile();
        // Thread-safe because the callback may add to it from a thread other than the test's.
        List<File> saved = new CopyOnWriteArrayList<>();

        // The base URL names a remote host, yet the path assertion below expects the request to
        // arrive at the local server.
        FileApi.getInstance("http://mobile.app.example/Public/shopappapk/")
                .loadFileByName("clb.apk", new FileCallback(dir.getPath(), "clb.apk") {
                    @Override
                    public void onSuccess(File file) {
                        // Calling super keeps FileCallback's own success handling before the file
                        // is recorded.
                        super.onSuccess(file);
                        saved.add(file);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }

                    @Override
                    public void progress(long done, long total) {
                    }
                });
        waitFor(() -> !saved.isEmpty());

        // The file name is appended to the base URL's path.
        assertEquals("/Public/shopappapk/clb.apk", server.last().path);
        assertArrayEquals(apk, Files.readAllBytes(saved.get(0).toPath()));
    }

    @Test
    public void anUpdateThatCannotBeSavedIsAFailedDownload() throws Exception {
        server.reply(200, new byte[100], "application/vnd.android.package-archive");
        // A regular file is given as the target directory, so saving under it cannot succeed and
        // the test expects onFailure instead.
        File notADir = File.createTempFile("apk", ".file");
        List<Throwable> failed = new CopyOnWriteArrayList<>();

        FileApi.getInstance("http://mobile.app.example/Public/shopappapk/")
                .loadFileByName("clb.apk", new FileCallback(notADir.getPath(), "clb.apk") {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        failed.add(t);
                    }

                    @Override
                    public void progress(long done, long total) {
                    }
                });
        waitFor(() -> !failed.isEmpty());
    }

    @Test
    public void licenceUploadReportsProgressAndTheStoredImage() throws Exception {
        File photo = File.createTempFile("licence", ".jpg");
        Files.write(photo.toPath(), "licence-photo".getBytes(StandardCharsets.UTF_8));
        // The success reply carries the stored image path under imgsrc, which the presenter is
        // expected to pass to the view.
        server.ok(Collections.singletonMap("imgsrc", "/upload/1.jpg"));
        List<TestServer.Call> calls = new CopyOnWriteArrayList<>();
        AppComponent a = app();
        // The recorder view logs each call on ReviewContract.View, with its arguments, into calls.
        ReviewPresenter presenter = new ReviewPresenter(new ReviewModel(a.repositoryManager(), new Gson(), a.application()),
                recorder(ReviewContract.View.class, calls), a.rxErrorHandler(), a.application(), a.imageLoader(), a.appManager());

        HashMap<String, File> files = new HashMap<>();
        files.put("license", photo);
        presenter.uploadFile(files);

        // await returns the recorded uploadSuccess call once it appears; its first argument is the
        // ImageBean parsed from the reply.
        assertEquals("/upload/1.jpg", ((ImageBean) await(calls, "uploadSuccess").args[0]).imgsrc);
        // A recorded call prints as name[args], so this checks that progress reached 100.
        assertTrue(calls.toString().contains("uploadProgress[100]"));
        String body = new String(server.last().body, StandardCharsets.UTF_8);
        // The upload goes to /Login/index, with the picUpload action and the file's bytes in the
        // same body.
        assertEquals("/Login/index", server.last().path);
        assertTrue(body.contains("picUpload") && body.contains("licence-photo"));
    }
}
