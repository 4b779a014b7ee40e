/*
 * Builds five presenters by hand from the AppComponent's repository manager, error handler, image
 * loader and app manager, pairs each with a recorder view, and checks both the request the server
 * receives and the view calls that follow. A single TestServer serves the whole class; each test
 * sets the answer it needs, then uses await on the shared calls list to block until the expected
 * view method is recorded. calls is cleared between steps within a test, so a later await cannot
 * match an earlier step's call.
 */
package com.zc.clb.mvp.presenter;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.zc.clb.TestServer;
import com.zc.clb.TestServer.Call;
import com.zc.clb.mvp.contract.AddFosterContract;
import com.zc.clb.mvp.contract.BookingManageContract;
import com.zc.clb.mvp.contract.CancelledListContract;
import com.zc.clb.mvp.contract.HomeContract;
import com.zc.clb.mvp.contract.TodayContract;
import com.zc.clb.mvp.model.AddFosterModel;
import com.zc.clb.mvp.model.BookingManageModel;
import com.zc.clb.mvp.model.CancelledListModel;
import com.zc.clb.mvp.model.HomeModel;
import com.zc.clb.mvp.model.TodayModel;
import com.zc.clb.mvp.model.entity.Booking;
import com.zc.clb.mvp.model.entity.JinRiTongJi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.zc.clb.TestServer.app;
import static com.zc.clb.TestServer.await;
import static com.zc.clb.TestServer.recorder;
import static org.junit.Assert.assertEquals;

/**
 * Presenters built the way their components build them, talking to a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterTest {
    private static TestServer server;
    /**
     * An instance field, so JUnit gives each test a fresh list; it is thread-safe because the
     * recorder may add to it while the test thread reads.
     */
    private final List<Call> calls = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new TestServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void todaysTakingsReachHomeAndToday() {
        Map<String, String> stat = Collections.singletonMap("income", "128.50");
        // The one-field map becomes the success data, which the presenter hands on as a
        // JinRiTongJi.
        server.ok(stat);
        AppComponent a = app();
        new HomePresenter(new HomeModel(a.repositoryManager(), new Gson(), a.application()),
                recorder(HomeContract.View.class, calls), a.rxErrorHandler(), a.application(), a.imageLoader(), a.appManager())
                .getJinRiTongJi("tk");
        assertEquals("128.50", ((JinRiTongJi) await(calls, "getTongJiResult").args[0]).income);
        // The path's leading slash is dropped and the act field appended, giving one string for
        // endpoint and action.
        assertEquals("Tdconsume/index stat", server.last().path.substring(1) + " " + server.last().form.get("act"));

        // Cleared so await finds the Today presenter's call rather than Home's.
        calls.clear();
        // No new answer is set, so this request is expected to get the same stat reply as Home's.
        new TodayPresenter(new TodayModel(a.repositoryManager(), new Gson(), a.application()),
                recorder(TodayContract.View.class, calls), a.rxErrorHandler(), a.application(), a.imageLoader(), a.appManager())
                .getJinRiTongJi("tk");
        assertEquals("128.50", ((JinRiTongJi) await(calls, "getTongJiResult").args[0]).income);
    }

    @Test
    public void cancelledSaleIsTakenBackOrRefused() {
        AppComponent a = app();
        CancelledListPresenter presenter = new CancelledListPresenter(
                new CancelledListModel(a.repositoryManager(), new Gson(), a.application()),
                recorder(CancelledListContract.View.class, calls), a.rxErrorHandler(), a.application(), a.imageLoader(), a.appManager());
        // Result 0 is the success case: CancelledResult gets true and the id that was sent.
        server.answer("0", "", "");
        presenter.Cancelled("tk", 7);
        assertEquals("CancelledResult[true, 7]", await(calls, "CancelledResult").toString());
        assertEquals("do_remove_cancelled", server.last().form.get("act"));
        assertEquals("7", server.last().form.get("id"));

        calls.clear();
        // A non-zero Result makes the presenter report false with the server's message in place of
        // the id.
        server.answer("1", "挂单不存在", "");
        presenter.Cancelled("tk", 8);
        assertEquals("CancelledResult[false, 挂单不存在]", await(calls, "CancelledResult").toString());
    }

    @Test
    public void bookingsPageOnlyAfterAFullPage() {
        AppComponent a = app();
        BookingManagePresenter presenter = new BookingManagePresenter(
                new BookingManageModel(a.repositoryManager(), new Gson(), a.application()),
                recorder(BookingManageContract.View.class, calls), a.rxErrorHandler(), a.application(), a.imageLoader(), a.appManager());
        // Request count before the call, so the check below can show that nothing was sent.
        int sent = server.requests.size();
        // With refresh false and 7 as the last argument, the presenter is expected to end
        // load-more at once, reporting 0, without calling the server.
        presenter.getBookingList(false, "tk", "0", "", "", "", "", 7);
        assertEquals("[endLoadMore[0]]", calls.toString());
        assertEquals(sent, server.requests.size());

        List<Map<String, String>> rows = new ArrayList<>();
        rows.add(new HashMap<>(Collections.singletonMap("id", "6")));
        server.ok(rows);
        // With 5 as the last argument a request is sent, for page 2 and state 4, as the checks
        // below confirm.
        presenter.getBookingList(false, "tk", "4", "", "", "", "", 5);
        Call result = await(calls, "getBookingListResult");
        assertEquals("6", ((List<Booking>) result.args[0]).get(0).id);
        // The state passed in is handed back beside the list.
        assertEquals("4", result.args[1]);
        assertEquals("2", server.last().form.get("p"));
        assertEquals("4", server.last().form.get("state"));
    }

    @Test
    public void aFosterSaveOrMemberLookupThatFailsHidesTheSpinner() {
        AppComponent a = app();
        AddFosterPresenter presenter = new AddFosterPresenter(new AddFosterModel(a.repositoryManager(), new Gson(), a.application()),
                recorder(AddFosterContract.View.class, calls), a.rxErrorHandler(), a.application(), a.imageLoader(), a.appManager());
        // The 500 answer stays in place for both the save and the lookup below.
        server.reply(500, "");
        presenter.AddEditFoster("", "add", "tk", "13800000000", "张三", "1", "2026-12-01", "2026-12-03", "团团", "白", 1, 1, 50f, 0f, "", 0, 1, "", "");
        // The failing save must still make the view hide its loading indicator.
        await(calls, "hideLoading");

        calls.clear();
        // The member lookup hits the same 500 and is expected to hide the spinner too.
        presenter.GetUser("tk", "13800000000");
        await(calls, "hideLoading");
    }
}
