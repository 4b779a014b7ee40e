package com.zc.clb.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.MD5Utils;
import com.sun.net.httpserver.HttpServer;
import com.zc.clb.mvp.model.LoginModel;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.LoginEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's network layer as BaseApplication wires it from the manifest: a model's request goes out
 * signed by GlobalHttpHandlerImpl, and the reply reaches the screens as broadcasts and messages.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    private static HttpServer server;
    private static final List<Map<String, String>> forms = new ArrayList<>();
    private static volatile int status;
    private static volatile String reply;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            forms.add(parseForm(exchange.getRequestBody()));
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(GlobalConfiguration.DOMAIN_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.clearProperty(GlobalConfiguration.DOMAIN_PROPERTY);
    }

    @Test
    public void requestIsSignedAndExpiredTokenIsBroadcast() {
        List<Intent> received = listen(Constants.ACTION_TOKEN_OVERDUE);
        List<LoginEntity> results = new ArrayList<>();
        answer(200, "{\"Result\":\"60001\",\"Message\":\"\",\"Desc\":\"\",\"Data\":\"\"}");

        loginModel().login("13800000000", "secret", "dev-1", "", "login").subscribe(results::add);
        waitFor(() -> !results.isEmpty() && !received.isEmpty());

        Map<String, String> form = forms.get(forms.size() - 1);
        assertEquals("13800000000", form.get("phone"));
        assertEquals("login", form.get("act"));
        String sign = form.remove("sign");
        assertTrue(form.containsKey("timetamp"));
        assertEquals(MD5Utils.getSign(form), sign);
        assertEquals("60001", results.get(0).errorCode);
    }

    @Test
    public void serverMessageAndDescriptionReachTheScreens() {
        List<Intent> messages = listen(Constants.ACTION_SHOW_MESSAGE_TO_USER);
        List<Intent> descriptions = listen(Constants.ACTION_SHOW_DESC_TO_USER);
        answer(200, "{\"Result\":\"80012\",\"Message\":\"密码错误\",\"Desc\":\"请联系客服\",\"Data\":\"\"}");

        loginModel().login("13800000000", "wrong", "dev-1", "", "login").subscribe(result -> { });
        waitFor(() -> !messages.isEmpty() && !descriptions.isEmpty());

        ReceiveData.BaseResponse response = (ReceiveData.BaseResponse) messages.get(0).getSerializableExtra("response");
        assertEquals("密码错误", response.Message);
        assertEquals("请联系客服", descriptions.get(0).getStringExtra("desc"));
    }

    @Test
    public void failedRequestReachesTheErrorListener() {
        List<Intent> netProblems = listen(Constants.ACTION_SHOW_NET_TO_USER);
        answer(500, "{}");

        loginModel().login("13800000000", "secret", "dev-1", "", "login")
                .subscribe(new ErrorHandleSubscriber<LoginEntity>(appComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(LoginEntity loginEntity) {
                    }
                });
        waitFor(() -> "服务器发生错误".equals(ShadowToast.getTextOfLatestToast()) && !netProblems.isEmpty());
    }

    private static AppComponent appComponent() {
        return BaseApplication.GetAppContext().getAppComponent();
    }

    /** Built by hand the way the app's screens build their models. */
    private static LoginModel loginModel() {
        return new LoginModel(appComponent().repositoryManager(), new Gson(), BaseApplication.GetAppContext());
    }

    private static void answer(int httpStatus, String body) {
        status = httpStatus;
        reply = body;
    }

    private static List<Intent> listen(String action) {
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(BaseApplication.GetAppContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));
        return received;
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Map<String, String> parseForm(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
