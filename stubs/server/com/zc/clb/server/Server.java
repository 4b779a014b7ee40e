// Backend stand-in: the app's backend as one plain HTTP server on this machine (the controllers' shared parts).
package com.zc.clb.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every form POST is dispatched on its path (case-insensitive) and its {@code act} field
 * ({@code Mall/addressres}: {@code type}; {@code Mall/shopcart}: the path alone) to a handler
 * that a controller registered, and answered in the app's envelope ({@link Reply}); an act no
 * controller has yet is answered 40400 (60001 when it carries an unknown token). A GET is answered
 * from the file routes ({@link #onGet}). Requests run one at a time, holding the store.
 * <p>
 * A controller plugs in by implementing {@link Controller} and being listed in {@link #CONTROLLERS}.
 */
public class Server {

    /** Answers one request; it runs holding the store's lock. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** One backend path: registers its acts in {@link #routes}. */
    public interface Controller {
        void routes(Server server);
    }

    /** The bytes of a file by its name under a GET prefix, or null. */
    public interface Files {
        byte[] get(Store store, String name) throws IOException;
    }

    private static final Controller[] CONTROLLERS = {
            new UpdateVersionController(), new LoginController(), new ShopStatController(),
            new MemberCardController(), new CashierController(),
            new ConfigController(), new ShopController(),
            new MemberController(), new PetController(), new MemberGroupController(),
            new ShopProductController(), new ShopProductCategoryController(), new SupplierController(),
            new ShopServiceController(), new ShopServiceCategoryController(),
            new ShopInfoController(), new TdconsumeController(), new RemindController(), new BooksController(),
            new BespeakController(), new WorderController(),
            new InvertoryTempController(),
            new InvertoryController(),
            new FosterController(),
            new ConsumeRecordController(),
            new ConsumeController(),
            new JournalController(),
            new PurchaseController(), new CommisionController(),
            new MallCartController(), new MallAddressController(), new ApiAlipayRequestController(),
            new MallOrderController(),
            new MallController(),
    };

    /** Every request the app sent, oldest first. */
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Boolean> needsToken = new HashMap<>();
    private final Map<String, Files> files = new LinkedHashMap<>();
    private final HttpServer http;
    private volatile Store store = new Store();

    private Server() throws IOException {
        for (Controller controller : CONTROLLERS) {
            controller.routes(this);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
    }

    /** A new server with a new store, on a port the system picks. */
    public static Server start() throws IOException {
        Server server = new Server();
        server.http.start();
        return server;
    }

    /** Where the app reaches it, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    /** Back to a new store: the seeded account alone. */
    public void reset() {
        store = new Store();
        requests.clear();
    }

    /** An act that only a signed-in user may call: an unknown token is answered 60001. */
    public void on(String path, String act, Handler handler) {
        route(path, act, handler, true);
    }

    /** An act that takes no token (before signing in). */
    public void onWithoutToken(String path, String act, Handler handler) {
        route(path, act, handler, false);
    }

    /** GET prefix + name answers what files gives for the name (404 for null). */
    public void onGet(String prefix, Files files) {
        this.files.put(prefix.toLowerCase(Locale.ROOT), files);
    }

    /** The last request with that act (or type), or null. */
    public Request last(String act) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (act.equals(requests.get(i).act())) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    private void route(String path, String act, Handler handler, boolean token) {
        String key = key(path.toLowerCase(Locale.ROOT), act);
        handlers.put(key, handler);
        needsToken.put(key, token);
    }

    private static String key(String path, String act) {
        return path + "#" + (act == null ? "" : act);
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), read(exchange.getRequestBody()));
            requests.add(request);
            if ("GET".equals(request.method)) {
                byte[] body = file(request.path);
                send(exchange, body == null ? 404 : 200, "application/octet-stream", body == null ? new byte[0] : body);
            } else {
                send(exchange, 200, "application/json; charset=utf-8", answer(request).json().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Reply answer(Request request) throws Exception {
        String path = request.path.replaceFirst("^/+", "").toLowerCase(Locale.ROOT);
        String selector = path.equals("mall/addressres") ? "type" : path.equals("mall/shopcart") ? null : "act";
        String key = key(path, selector == null ? null : request.form.get(selector));
        Handler handler = handlers.get(key);
        Store store = this.store;
        synchronized (store) {
            request.store = store;
            request.session = store.session(request.str("token"));
            boolean token = handler == null ? request.form.containsKey("token") : needsToken.get(key);
            if (token && request.session == null) {
                return Reply.fail(Reply.TOKEN_OVERDUE, "token已过期");
            }
            return handler == null ? Reply.fail("40400", "没有这个接口: " + key) : handler.handle(request);
        }
    }

    private byte[] file(String path) throws IOException {
        String lower = path.toLowerCase(Locale.ROOT);
        for (Map.Entry<String, Files> route : files.entrySet()) {
            if (lower.startsWith(route.getKey())) {
                Store store = this.store;
                synchronized (store) {
                    return route.getValue().get(store, path.substring(route.getKey().length()));
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
