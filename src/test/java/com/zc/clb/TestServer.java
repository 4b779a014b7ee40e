package com.zc.clb;

import android.util.Base64;

import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.sun.net.httpserver.HttpServer;
import com.zc.clb.app.GlobalConfiguration;

import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * A server on this machine that answers what a test queues and keeps every request, with the
 * setting that points the app at it; and the waits and recorders the tests share.
 */
public class TestServer {
    public static class Request {
        public final String path;
        public final Map<String, String> form;
        public final byte[] body;

        Request(String path, String type, byte[] body) throws IOException {
            this.path = path;
            this.body = body;
            boolean isForm = type != null && type.startsWith("application/x-www-form-urlencoded");
            this.form = parseForm(isForm ? new String(body, StandardCharsets.UTF_8) : "");
        }
    }

    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile Object[] reply;
    private final HttpServer server;

    public TestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(new Request(exchange.getRequestURI().getPath(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), read(exchange.getRequestBody())));
            Object[] reply = this.reply;
            byte[] body = (byte[]) reply[1];
            exchange.getResponseHeaders().set("Content-Type", (String) reply[2]);
            exchange.sendResponseHeaders((Integer) reply[0], body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(GlobalConfiguration.DOMAIN_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(GlobalConfiguration.DOMAIN_PROPERTY);
    }

    /** Sets the reply to every request from now on. */
    public TestServer reply(int status, byte[] body, String type) {
        reply = new Object[]{status, body, type};
        return this;
    }

    public TestServer reply(int status, String body) {
        return reply(status, body.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** The app's envelope with Result "0" and data as Base64 JSON. */
    public TestServer ok(Object data) {
        String json = new Gson().toJson(data);
        return answer("0", "", Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    }

    public TestServer answer(String result, String message, String data) {
        Map<String, String> envelope = new HashMap<>();
        envelope.put("Result", result);
        envelope.put("Message", message);
        envelope.put("Desc", "");
        envelope.put("Data", data);
        return reply(200, new Gson().toJson(envelope));
    }

    public Request last() {
        return requests.get(requests.size() - 1);
    }

    public static AppComponent app() {
        return BaseApplication.GetAppContext().getAppComponent();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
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

    /** One call on a recorded View. */
    public static class Call {
        public final String name;
        public final Object[] args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = args == null ? new Object[0] : args;
        }

        @Override
        public String toString() {
            return name + Arrays.deepToString(args);
        }
    }

    /** A contract View that keeps each call made on it. */
    @SuppressWarnings("unchecked")
    public static <V> V recorder(Class<V> view, List<Call> calls) {
        return (V) Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.invoke(calls, args);
            }
            calls.add(new Call(method.getName(), args));
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    /** The first recorded call of that name, after waiting for it. */
    public static Call await(List<Call> calls, String name) {
        waitFor(() -> find(calls, name) != null);
        return find(calls, name);
    }

    private static Call find(List<Call> calls, String name) {
        for (Call call : new ArrayList<>(calls)) {
            if (call.name.equals(name)) {
                return call;
            }
        }
        return null;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
