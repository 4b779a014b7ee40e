package com.zc.clb;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.sun.net.httpserver.HttpServer;
import com.zc.clb.app.GlobalConfiguration;
import com.zc.clb.mvp.ui.activity.TabMainActivity;
import com.zc.clb.mvp.ui.fragment.ManageFragment;
import com.zc.clb.server.Server;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A server on this machine that answers what a test queues and keeps every request, with the
 * setting that points the app at it; the backend stand-in ({@link #standIn()}) for the job tests;
 * and the waits, recorders and screen steps the tests share.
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
        countBackgroundWork();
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

    /**
     * Starts the backend stand-in (stubs/server) on a port the system picks and points the app at
     * it. The app reads the setting when the application is made: call this in @BeforeClass.
     */
    public static Server standIn() throws IOException {
        countBackgroundWork();
        Server server = Server.start();
        System.setProperty(GlobalConfiguration.DOMAIN_PROPERTY, server.url());
        return server;
    }

    public static void stop(Server server) {
        server.stop();
        System.clearProperty(GlobalConfiguration.DOMAIN_PROPERTY);
    }

    /**
     * The manifest's launcher activity, started as the host starts it: in a new process, so with
     * ButterKnife's click switch on (an earlier test may have ended before its re-enabling ran).
     */
    public static Activity launch() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Waits for the next activity the app starts, checks that it is that screen, and starts it. */
    public static <T extends Activity> T next(Class<T> screen) {
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /** Waits for the next activity the app starts and checks that it is that screen. */
    public static Intent started(Class<? extends Activity> screen) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Types the account into the login screen and taps 登录. */
    public static void signIn(Activity login, String phone, String password) {
        ((TextView) login.findViewById(R.id.login_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.login_password)).setText(password);
        click(login.findViewById(R.id.login_submit));
    }

    /**
     * Taps the view as a user would, once the screen shows its answers ({@link #settle()}: an answer
     * to a request sent before the tap can't come after it), and lets the main looper run
     * (ButterKnife's clicks are enabled again by a posted task).
     */
    public static void click(View view) {
        settle();
        assertTrue(view + " is not shown", view.isShown());
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the dialog's view that shows that text. */
    public static void click(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        assertTrue(text + " is not shown", view != null);
        click(view);
    }

    /** The shown view under root whose text is exactly that, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for a showing dialog with that text and returns it (the latest such). */
    public static Dialog dialog(String text) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The list's row (of the list, or of the list view it holds) that shows all those texts, once it is there. */
    public static View row(View list, String... texts) {
        View found = list.findViewById(R.id.recyclerView);
        ViewGroup rows = (ViewGroup) (found != null ? found : list);
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View child = rows.getChildAt(i);
                if (Arrays.stream(texts).allMatch(text -> find(child, text) != null)) {
                    row[0] = child;
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** Taps the screen's tab with that title and returns its page (the tab's type). */
    public static View tab(FragmentActivity screen, String title, String type) {
        click((View) find((View) screen.findViewById(R.id.tabLayout), title).getParent());
        frames(screen);
        return page(screen, type);
    }

    /** The page of the screen's pager whose fragment has that type (its "type" argument). */
    public static View page(FragmentActivity screen, String type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && type.equals(fragment.getArguments().getString("type"))) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** Shows the main screen's 管理 page and taps its grid cell with that label. */
    public static void manage(TabMainActivity main, String label) {
        click(find((View) main.findViewById(R.id.tabmain_indicator), "管理"));
        frames(main);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ManageFragment) {
                AdapterView<?> grid = fragment.getView().findViewById(R.id.home_grid_view);
                for (int i = 0; i < grid.getChildCount(); i++) {
                    if (find(grid.getChildAt(i), label) != null) {
                        grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
                        return;
                    }
                }
            }
        }
        throw new AssertionError(label + " is not on the 管理 page");
    }

    /** Drags the list's row to the left, as a finger does, to show its menu. */
    public static void swipeOpen(View page, View row) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 20;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            touch(list, down + i * 20, MotionEvent.ACTION_MOVE, x - i * 40, y);
        }
        touch(list, down + 220, MotionEvent.ACTION_UP, x - 400, y);
        frames((Activity) page.getContext());
    }

    /** Hands the view one touch event at that time and place. */
    public static void touch(View view, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Hands the finished screen's result back to the screen that started it. */
    public static void back(Activity from, Activity to) {
        waitFor(from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Sets the date in the date picker that shows (a loading dialog may show above it) and confirms it. */
    public static void pickDate(LocalDate date) {
        DatePickerDialog[] found = new DatePickerDialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof DatePickerDialog && dialog.isShowing()) {
                    found[0] = (DatePickerDialog) dialog;
                }
            }
            return found[0] != null;
        });
        found[0].updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(found[0].getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Idles the main looper for that long (e.g. past RxBinding's real-time throttle). */
    public static void pause(long millis) {
        long until = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= until);
    }

    /**
     * Lets the screen's animations run (a drawer opening, a row's menu sliding open): half a second
     * of 16 ms frames, each advancing the clock and drawing the window, as a device would;
     * Robolectric draws no frames by itself.
     */
    public static void frames(Activity activity) {
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            window.draw(canvas);
        }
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

    /**
     * Idles the main looper until every request the app has sent or queued has been answered and
     * the answer has reached the screen: no task is queued or running on Schedulers.io(), where
     * the app's requests go out and their answers are read, and the main looper has nothing due.
     * For a step that needs a screen's answers when nothing on the screen tells that they came.
     * A request waiting out a retry delay (RetryWithDelay) is not waited for.
     */
    public static void settle() {
        waitFor(() -> REQUESTS.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Ends a test (call it in @After): waits as {@link #settle()} does, and also for the retries
     * that wait out their delay on Schedulers.computation(), so that nothing the test started
     * reaches the next test's server or screens; then drops the process's LocalBroadcastManager,
     * which still holds the receivers of the test's screens (nothing destroys them).
     */
    public static void finish() throws ReflectiveOperationException {
        waitFor(() -> REQUESTS.get() == 0 && RETRIES.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Tasks queued or running on Schedulers.io() and on Schedulers.computation(). */
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    private static final AtomicInteger RETRIES = new AtomicInteger();

    /** Has the app's Schedulers.io() and Schedulers.computation() count their tasks (once per sandbox). */
    private static synchronized void countBackgroundWork() {
        if (RxJavaPlugins.getIoSchedulerHandler() == null) {
            RxJavaPlugins.setIoSchedulerHandler(io -> new Counted(io, REQUESTS));
            RxJavaPlugins.setComputationSchedulerHandler(computation -> new Counted(computation, RETRIES));
        }
    }

    /** A scheduler that counts the tasks queued or running on it, until each has run or is dropped. */
    private static final class Counted extends Scheduler {
        private final Scheduler scheduler;
        private final AtomicInteger count;

        Counted(Scheduler scheduler, AtomicInteger count) {
            this.scheduler = scheduler;
            this.count = count;
        }

        @Override
        public Worker createWorker() {
            Worker worker = scheduler.createWorker();
            Set<Task> queued = ConcurrentHashMap.newKeySet();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    Task task = new Task(run, queued);
                    task.scheduled = worker.schedule(task, delay, unit);
                    if (worker.isDisposed()) {
                        task.drop();
                    }
                    return task;
                }

                @Override
                public void dispose() {
                    worker.dispose();
                    for (Task task : queued) {
                        task.drop();
                    }
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }

        @Override
        public long now(TimeUnit unit) {
            return scheduler.now(unit);
        }

        @Override
        public void start() {
            scheduler.start();
        }

        @Override
        public void shutdown() {
            scheduler.shutdown();
        }

        /** Counted from being scheduled until it has run or is dropped unrun. */
        private final class Task implements Runnable, Disposable {
            private static final int QUEUED = 0, RUNNING = 1, DONE = 2;
            private final AtomicInteger state = new AtomicInteger(QUEUED);
            private final Runnable run;
            private final Set<Task> queued;
            volatile Disposable scheduled;

            Task(Runnable run, Set<Task> queued) {
                this.run = run;
                this.queued = queued;
                count.incrementAndGet();
                queued.add(this);
            }

            @Override
            public void run() {
                if (!state.compareAndSet(QUEUED, RUNNING)) {
                    return;
                }
                queued.remove(this);
                try {
                    run.run();
                } finally {
                    state.set(DONE);
                    count.decrementAndGet();
                }
            }

            void drop() {
                if (state.compareAndSet(QUEUED, DONE)) {
                    queued.remove(this);
                    count.decrementAndGet();
                }
            }

            @Override
            public void dispose() {
                Disposable scheduled = this.scheduled;
                if (scheduled != null) {
                    scheduled.dispose();
                }
                drop();
            }

            @Override
            public boolean isDisposed() {
                return state.get() == DONE;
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
