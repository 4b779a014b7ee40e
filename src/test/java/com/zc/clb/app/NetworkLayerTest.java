/*
 * Drives LoginModel against a local TestServer under Robolectric to check the shared request and
 * reply handling rather than login itself. Each test sets the server's canned answer, registers
 * local-broadcast listeners for the actions it expects, fires one login, then waits until the
 * subscriber or the listeners have seen what the test needs before asserting. The server is
 * started once for the class and stopped after the last test, so each test sets its own answer
 * before calling the model.
 */
package com.zc.clb.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.MD5Utils;
import com.zc.clb.TestServer;
import com.zc.clb.mvp.model.LoginModel;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.LoginEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import static com.zc.clb.TestServer.app;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's network layer as BaseApplication wires it from the manifest: a model's request goes out
 * signed by GlobalHttpHandlerImpl, and the reply reaches the screens as broadcasts and messages.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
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
    public void requestIsSignedAndExpiredTokenIsBroadcast() {
        // Registered before the request so a broadcast sent while the reply is handled cannot be
        // missed.
        List<Intent> received = listen(Constants.ACTION_TOKEN_OVERDUE);
        List<LoginEntity> results = new ArrayList<>();
        // Result code 60001 is the case the test expects to be treated as an expired token.
        server.answer("60001", "", "");

        loginModel().login("13800000000", "secret", "dev-1", "", "login").subscribe(results::add);
        // The subscriber's result and the broadcast arrive independently, so the wait holds until
        // both lists are non-empty.
        waitFor(() -> !results.isEmpty() && !received.isEmpty());

        // Copied so that removing sign below leaves the recorded request unchanged.
        Map<String, String> form = new HashMap<>(server.last().form);
        assertEquals("13800000000", form.get("phone"));
        assertEquals("login", form.get("act"));
        // With sign taken out, the rest of the form, including the added timetamp field, is
        // re-signed with MD5Utils.getSign; equality shows the signature covers exactly those
        // fields.
        String sign = form.remove("sign");
        assertTrue(form.containsKey("timetamp"));
        assertEquals(MD5Utils.getSign(form), sign);
        // An error code still reaches onNext as an entity carrying errorCode rather than as an
        // error.
        assertEquals("60001", results.get(0).errorCode);
    }

    @Test
    public void serverMessageAndDescriptionReachTheScreens() {
        List<Intent> messages = listen(Constants.ACTION_SHOW_MESSAGE_TO_USER);
        List<Intent> descriptions = listen(Constants.ACTION_SHOW_DESC_TO_USER);
        server.reply(200, "{\"Result\":\"80012\",\"Message\":\"密码错误\",\"Desc\":\"请联系客服\",\"Data\":\"\"}");

        loginModel().login("13800000000", "wrong", "dev-1", "", "login").subscribe(result -> { });
        waitFor(() -> !messages.isEmpty() && !descriptions.isEmpty());

        // The message broadcast carries the whole parsed response as a serializable extra, while
        // the description broadcast carries only the desc string.
        ReceiveData.BaseResponse response = (ReceiveData.BaseResponse) messages.get(0).getSerializableExtra("response");
        assertEquals("密码错误", response.Message);
        assertEquals("请联系客服", descriptions.get(0).getStringExtra("desc"));
    }

    @Test
    public void failedRequestReachesTheErrorListener() {
        List<Intent> netProblems = listen(Constants.ACTION_SHOW_NET_TO_USER);
        server.reply(500, "{}");

        loginModel().login("13800000000", "secret", "dev-1", "", "login")
                .subscribe(new ErrorHandleSubscriber<LoginEntity>(app().rxErrorHandler()) {
                    @Override
                    public void onNext(LoginEntity loginEntity) {
                    }
                });
        waitFor(() -> "服务器发生错误".equals(ShadowToast.getTextOfLatestToast()) && !netProblems.isEmpty());
    }

    /** Built by hand the way the app's screens build their models. */
    private static LoginModel loginModel() {
        // Uses the application context held by BaseApplication, as the screens do.
        return new LoginModel(app().repositoryManager(), new Gson(), BaseApplication.GetAppContext());
    }

    private static List<Intent> listen(String action) {
        List<Intent> received = new ArrayList<>();
        // Registered on the app-wide LocalBroadcastManager; the returned list fills as matching
        // intents are delivered, and callers wait on it.
        LocalBroadcastManager.getInstance(BaseApplication.GetAppContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));
        return received;
    }
}
