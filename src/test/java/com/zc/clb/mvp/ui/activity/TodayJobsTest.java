/*
 * Drives the 今日收入 screen and the four screens it opens under Robolectric, against the inherited
 * test server and its store. Each test first puts rows into the store's tables through insert and
 * the sale, line, topup and fosterPaid builders, then signs in and opens the screen, since the
 * figures are requested when the screen starts. It then waits for the loaded texts and checks
 * rows, dialogs, stored fields and the requests the server recorded. owner, now, member and card
 * are set before each test, and tabs whenever signedIn runs. Times are store seconds, so a row
 * stamped two days back falls outside today's figures.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.TestServer;
import com.zc.clb.mvp.ui.fragment.HomeFragment;
import com.zc.clb.server.Request;
import com.zc.clb.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;

import static com.zc.clb.TestServer.click;
import static com.zc.clb.TestServer.dialog;
import static com.zc.clb.TestServer.find;
import static com.zc.clb.TestServer.frames;
import static com.zc.clb.TestServer.launch;
import static com.zc.clb.TestServer.manage;
import static com.zc.clb.TestServer.next;
import static com.zc.clb.TestServer.row;
import static com.zc.clb.TestServer.signIn;
import static com.zc.clb.TestServer.started;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * 今日收入 (today's income and its four lists: sales with their lines, SMS and revoking,
 * member-card payments, card top-ups, boarding money) against the backend stand-in, from the main
 * screen reached by signing in. The sales, card payments, top-ups and boarding payments summed are
 * put in the store as the till, the card screens and boarding keep them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TodayJobsTest extends JobsTest {
    /**
     * Seconds in a day, since now and every inputtime are in seconds; now - 2 * DAY is 172800
     * seconds back, on a day that today's figures leave out.
     */
    private static final long DAY = 24 * 3600;
    /**
     * The member's phone, expected again on the sales row and as the phone of the stored SMS.
     */
    private static final String PHONE = "13912345678";

    /**
     * Store id of the signed-in account's user, written as managerid on sales and top-ups and as
     * sellerid on sale lines.
     */
    private String owner;
    /**
     * The store's clock read once per test, so every inserted time is relative to the same
     * instant.
     */
    private long now;
    private Store.Row member;
    private Store.Row card;
    /**
     * Main tab screen kept by signedIn; the first test reads its fragments and today() opens the
     * 管理 tile from it.
     */
    private TabMainActivity tabs;

    /**
     * Seeds one member and a card of type 0 with balance 140.00; member and card share card number
     * 10000001, the number the card rows and labels show.
     */
    @Before
    public void newStoreWithAMemberAndHisCard() {
        owner = server.store().user(Store.accountPhone()).str("id");
        now = Long.parseLong(Store.now());
        member = insert("members", "truename", "张三", "phone", PHONE, "cardnumber", "10000001", "groupid", "0", "sex", "1",
                "inputtime", now);
        card = insert("cards", "userid", member.str("id"), "cardtype", "0", "cardnumber", "10000001", "balance", "140.00",
                "scount", "0", "inputtime", now);
    }

    @Test
    public void todaysIncomeShowsItsFourPartsAndThePayMethods() throws Exception {
        sale("A001", null, now, "100.00", "xzPay", "100.00");
        Store.Row byCard = sale("A002", member, now, "100.00", "cardPay", "60.00", "wxPay", "40.00");
        insert("card_payments", "saleid", byCard.str("id"), "ordernum", "A002", "cardid", card.str("id"), "cardtype", "0",
                "memberid", member.str("id"), "amount", "60.00", "count", "0", "inputtime", now);
        // A003 lies two days back and A004 is marked refunded, so neither counts: sales are 100 +
        // 100 = 200, and cash in the chart is A001's 100 alone.
        sale("A003", null, now - 2 * DAY, "500.00", "xzPay", "500.00");
        sale("A004", null, now, "80.00", "xzPay", "80.00").with("isrefund", "1");
        // Only the 200.00 paid counts toward 会员充值; the 20.00 given shows in no figure.
        topup(card, "200.00", "20.00", "0", "0", "0.00", "1", now);
        // Boarding money is the 50 and 120 paid on JY01 less the 30 refunded on JY02 (types 1),
        // giving 140.
        fosterPaid("JY01", "0", "0", "50.00", "1", now);
        fosterPaid("JY01", "1", "0", "120.00", "4", now);
        fosterPaid("JY02", "0", "1", "30.00", "1", now);

        // Home's shortcut: 200 of sales less their card part, the top-up's 200 and 140 of boarding.
        signedIn();
        // Picks HomeFragment's view among the tab fragments; if none is attached, home stays null
        // and the click below throws NullPointerException.
        View home = null;
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = fragment.getView();
            }
        }
        click(home.findViewById(R.id.home_ji_er));
        TodayActivity today = next(TodayActivity.class);
        // waitFor polls because the figures arrive after the screen's request; once the total
        // matches, the other four figures are read at once.
        waitFor(() -> text(today, R.id.today_shou_ru).equals("+480.0\n今日收入（元）"));
        assertEquals("+200.0\n今日销售", text(today, R.id.today_xiao_shou));
        assertEquals("+60.0\n会员卡消费", text(today, R.id.today_hui_yuan_ka));
        assertEquals("+140.0\n寄养收入", text(today, R.id.today_ji_yang));
        assertEquals("+200.0\n会员充值", text(today, R.id.today_chong_zhi));
        // Each pay method's share is of the 200 of sales: cash 100 / 200 = 50.0%, card 60 / 200 =
        // 30.0%, WeChat 40 / 200 = 20.0%.
        View chart = today.findViewById(R.id.today_chart_layout);
        assertNotNull(find(chart, "现金  100.0  50.0%"));
        assertNotNull(find(chart, "会员卡  60.0  30.0%"));
        assertNotNull(find(chart, "微信  40.0  20.0%"));
    }

    /**
     * Six small sales a minute back, the 130.00 member sale B007 at now and one old sale: today's
     * total is 6 × 10 + 130 = 190, listed newest first.
     */
    @Test
    public void todaysSalesArePagedAndASaleShowsItsLines() throws Exception {
        for (int i = 1; i <= 6; i++) {
            // B00i is stamped now - 60 + i, so B006 is the newest of the six and B001 the oldest,
            // and all come before B007.
            sale("B00" + i, null, now - 60 + i, "10.00", "xzPay", "10.00");
        }
        // B007 splits 50 cash and 80 card, and its row must show both with the member's name,
        // phone and card.
        Store.Row last = sale("B007", member, now, "130.00", "xzPay", "50.00", "cardPay", "80.00");
        // The lines add up to the sale: 45 × 2 + 40 = 130.
        line(last, "狗粮", "45.00", "2");
        line(last, "洗澡", "40.00", "1");
        sale("B008", null, now - 2 * DAY, "99.00", "xzPay", "99.00");

        SalesActivity sales = sales(today(), "+190.0\n今日销售");
        assertEquals("+190.0\n今日销售（元）", text(sales, R.id.header_total));
        RecyclerView rows = sales.findViewById(R.id.recyclerView);
        row(rows, "订单号：B007", "张三", PHONE, "会员卡 10000001", " 现金支付[50.00] 会员卡支付[80.00]");
        // Pages of five: the sixth and seventh come with page 2.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        row(rows, "订单号：B002");
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        row(rows, "订单号：B001");
        assertEquals(7, rows.getAdapter().getItemCount());
        // The last lists request carries the page size and page number, so the second page was
        // asked for with five per page.
        assertEquals("5", server.last("lists").str("rollpage"));
        assertEquals("2", server.last("lists").str("p"));

        // Refreshes that find no sale of today empty the list, and three of them still leave
        // paging on once a refresh finds the sales again.
        for (Store.Row sale : server.store().select("sales", r -> true)) {
            // inputtime is kept as a string of seconds, so it is parsed, moved three days back and
            // written again; B008 goes from two to five days back and later returns to two.
            server.store().set(sale, "inputtime", Long.parseLong(sale.str("inputtime")) - 3 * DAY);
        }
        for (int i = 0; i < 3; i++) {
            sales.onRefresh();
            // settle lets the refresh request finish before waitFor checks that no row is left.
            TestServer.settle();
            waitFor(() -> rows.getChildCount() == 0);
        }
        for (Store.Row sale : server.store().select("sales", r -> true)) {
            server.store().set(sale, "inputtime", Long.parseLong(sale.str("inputtime")) + 3 * DAY);
        }
        // With the times restored, a refresh must show page one again, and each scroll to the end
        // must still fetch the next page down to B001.
        sales.onRefresh();
        row(rows, "订单号：B007");
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        row(rows, "订单号：B002");
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        row(rows, "订单号：B001");

        // Scrolls back so B007's row is bound again before it is tapped.
        rows.scrollToPosition(0);
        click(row(rows, "订单号：B007"));
        SalesDetailActivity detail = next(SalesDetailActivity.class);
        View lines = detail.findViewById(R.id.sales_detail_list);
        assertNotNull(find(lines, "狗粮"));
        assertNotNull(find(lines, "单价 ￥45.00"));
        assertNotNull(find(lines, "x2"));
        assertNotNull(find(lines, "洗澡"));
        // The seller name comes from the line's sellername, which line() always sets to 店长.
        assertNotNull(find(lines, "销售员 店长"));
    }

    @Test
    public void aSalesSmsIsSentAgain() throws Exception {
        // The sale has a member, so its row offers an SMS to his phone.
        Store.Row sold = sale("C001", member, now, "45.00", "xzPay", "45.00");
        SalesActivity sales = sales(today(), "+45.0\n今日销售");
        View row = row(sales.findViewById(R.id.recyclerView), "订单号：C001");
        click(row.findViewById(R.id.today_sales_sms));
        click(dialog("确认发送短信提醒？"), "确定");
        click(dialog("发送成功！"), "发送成功！");
        // The one stored SMS must point at the sale through refid and go to the member's phone.
        Store.Row sms = server.store().first("sms", r -> true);
        assertEquals(Arrays.asList(sold.str("id"), PHONE), Arrays.asList(sms.str("refid"), sms.str("phone")));
    }

    @Test
    public void aRevokedSaleIsMarkedOnceAndLeavesTheTotals() throws Exception {
        // D001 at 30 cash stays; D002 at 100 splits 40 cash and 60 card with its card payment, so
        // sales read 130 and card consumption 60 until D002 is revoked.
        Store.Row kept = sale("D001", null, now - 60, "30.00", "xzPay", "30.00");
        Store.Row revoked = sale("D002", member, now, "100.00", "xzPay", "40.00", "cardPay", "60.00");
        insert("card_payments", "saleid", revoked.str("id"), "ordernum", "D002", "cardid", card.str("id"), "cardtype", "0",
                "memberid", member.str("id"), "amount", "60.00", "count", "0", "inputtime", now);
        ActivityController<TodayActivity> today = today();
        SalesActivity sales = sales(today, "+130.0\n今日销售");
        waitFor(() -> text(today.get(), R.id.today_hui_yuan_ka).equals("+60.0\n会员卡消费"));
        RecyclerView rows = sales.findViewById(R.id.recyclerView);
        View row = row(rows, "订单号：D002");

        // No refund method chosen: the backend says what is missing and the sale stays.
        click(row.findViewById(R.id.today_sales_cancel_order));
        click(dialog("退款金额：100.00"), "确定");
        click(dialog("请选择退款方式"), "请选择退款方式");
        // isrefund still at 0 means the backend did not revoke the sale without a refund method.
        assertEquals("0", revoked.str("isrefund"));

        click(row.findViewById(R.id.today_sales_cancel_order));
        // The refund methods sit in the dialog's own window, so they are searched from its decor
        // view once they have loaded.
        View choices = dialog("退款金额：100.00").getWindow().getDecorView();
        waitFor(() -> find(choices, "会员卡") != null);
        click(find(choices, "会员卡"));
        click(dialog("退款金额：100.00"), "确定");
        // A tap on another sale while the revoke is answered doesn't take the mark.
        click(row(rows, "订单号：D001").findViewById(R.id.today_sales_sms));
        click(dialog("确认发送短信提醒？"), "取消");
        click(dialog("撤销成功！"), "撤销成功！");
        waitFor(() -> find(row(rows, "订单号：D002"), "已退单") != null);
        assertNull(find(row(rows, "订单号：D001"), "已退单"));
        assertEquals(Arrays.asList("1", "5"), Arrays.asList(revoked.str("isrefund"), revoked.str("backtype")));
        assertEquals("0", kept.str("isrefund"));

        // 已退单 offers no second revoke.
        int asked = server.requests.size();
        click(row(rows, "订单号：D002").findViewById(R.id.today_sales_cancel_order));
        TestServer.settle();
        assertEquals(asked, server.requests.size());

        // Back on 今日收入 the sale and its card payment are out of the figures.
        sales.finish();
        // Cycles the kept controller through pause, stop, restart, start and resume so 今日收入 loads
        // its figures again: sales fall to 130 - 100 = 30 and card consumption to 0.0, shown
        // without a plus sign.
        today.pause().stop().restart().start().resume();
        waitFor(() -> text(today.get(), R.id.today_xiao_shou).equals("+30.0\n今日销售"));
        assertEquals("0.0\n会员卡消费", text(today.get(), R.id.today_hui_yuan_ka));
    }

    @Test
    public void todaysCardPaymentsAreListed() throws Exception {
        // E001 (60 on the type 0 card, a minute back) and E002 (35 and one session on a type 11
        // card) are today's; E003 is two days back, so the total is 60 + 35 = 95.
        Store.Row sold = sale("E001", member, now - 60, "60.00", "cardPay", "60.00");
        insert("card_payments", "saleid", sold.str("id"), "ordernum", "E001", "cardid", card.str("id"), "cardtype", "0",
                "memberid", member.str("id"), "amount", "60.00", "count", "0", "inputtime", now - 60);
        Store.Row bath = insert("cards", "userid", member.str("id"), "cardtype", "11", "cardnumber", "10000001", "balance", "0.00",
                "scount", "4", "inputtime", now);
        Store.Row washed = sale("E002", member, now, "35.00", "cardPay", "35.00");
        insert("card_payments", "saleid", washed.str("id"), "ordernum", "E002", "cardid", bath.str("id"), "cardtype", "11",
                "memberid", member.str("id"), "amount", "35.00", "count", "1", "inputtime", now);
        Store.Row old = sale("E003", member, now - 2 * DAY, "20.00", "cardPay", "20.00");
        insert("card_payments", "saleid", old.str("id"), "ordernum", "E003", "cardid", card.str("id"), "cardtype", "0",
                "memberid", member.str("id"), "amount", "20.00", "count", "0", "inputtime", now - 2 * DAY);

        TodayActivity today = today().get();
        waitFor(() -> text(today, R.id.today_hui_yuan_ka).equals("+95.0\n会员卡消费"));
        click(today.findViewById(R.id.today_hui_yuan_ka));
        CardConsumptionActivity cards = next(CardConsumptionActivity.class);
        assertEquals("+95.0\n会员卡消费（元）", text(cards, R.id.header_total));
        RecyclerView rows = cards.findViewById(R.id.recyclerView);
        // Rows come newest first and name each card by its type, 11 as 洗澡卡 and 0 as 综合卡; there are
        // only two rows since E003 is not today's.
        row(rows, "订单号：E002", "张三", "店长", "洗澡卡 10000001", "35.00");
        row(rows, "订单号：E001", "综合卡 10000001", "60.00");
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void todaysRechargesAreListed() throws Exception {
        // A type 1 card with 11 sessions, recharged below by count rather than by money.
        Store.Row beauty = insert("cards", "userid", member.str("id"), "cardtype", "1", "cardnumber", "10000001", "balance", "0.00",
                "scount", "11", "inputtime", now);
        // Today's top-ups are 200 in cash with 20 given, 100 by Alipay, and 300 paid for 10
        // sessions plus 1 given on the beauty card; the 500 two days back is left out, so the
        // figure is 200 + 100 + 300 = 600.
        topup(card, "200.00", "20.00", "0", "0", "0.00", "1", now - 120);
        topup(card, "100.00", "0.00", "0", "0", "0.00", "3", now - 60);
        topup(beauty, "0.00", "0.00", "10", "1", "300.00", "4", now);
        topup(card, "500.00", "0.00", "0", "0", "0.00", "1", now - 2 * DAY);

        TodayActivity today = today().get();
        waitFor(() -> text(today, R.id.today_chong_zhi).equals("+600.0\n会员充值"));
        click(today.findViewById(R.id.today_chong_zhi));
        MemberPrepaidActivity prepaid = next(MemberPrepaidActivity.class);
        RecyclerView rows = prepaid.findViewById(R.id.recyclerView);
        // The total header is a row of the list itself, so it is searched inside the RecyclerView.
        assertNotNull(find(rows, "+600.0\n今日会员充值（元）"));
        row(rows, "美容卡 10000001", "张三", "10次", "1次", "支付费用 300.00元", "微信支付", "店长");
        // Pages of two: the earliest comes with page 2.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        row(rows, "综合卡 10000001", "充值 200.00元", "赠送 20.00元", "支付费用 200.00", "现金支付");
        row(rows, "充值 100.00元", "支付宝支付");
        assertEquals("2", server.last("deposit").str("p"));
    }

    @Test
    public void todaysBoardingMoneyShowsItsSettlementsAndJournal() throws Exception {
        // JY01's 50 deposit and 120 settlement and JY02's 30 refund are today's, giving 50 + 120 -
        // 30 = 140; JY03 is a settlement two days back.
        fosterPaid("JY01", "0", "0", "50.00", "1", now - 120);
        fosterPaid("JY01", "1", "0", "120.00", "4", now - 60);
        fosterPaid("JY02", "0", "1", "30.00", "1", now);
        fosterPaid("JY03", "1", "0", "200.00", "1", now - 2 * DAY);

        TodayActivity today = today().get();
        waitFor(() -> text(today, R.id.today_ji_yang).equals("+140.0\n寄养收入"));
        click(today.findViewById(R.id.today_ji_yang));
        FosterIncomeActivity income = next(FosterIncomeActivity.class);
        assertEquals("+140.0\n今日寄养收入（元）", text(income, R.id.foster_income_total));
        // The order list must hold JY01's settlement alone: JY02 is a deposit and JY03 is not
        // today's.
        ViewGroup orders = income.findViewById(R.id.foster_income_order_list);
        waitFor(() -> find(orders, "JY01") != null);
        assertNotNull(find(orders, "120.00"));
        assertEquals(1, orders.getChildCount());
        ViewGroup journal = income.findViewById(R.id.foster_income_journal_list);
        // The journal lists today's three entries, deposit, settlement and refund alike.
        waitFor(() -> journal.getChildCount() == 3);
        assertNotNull(find(journal, "JY02"));
        assertNotNull(find(journal, "50.00"));
        assertNotNull(find(journal, "30.00"));
        assertNull(find(journal, "JY03"));
        // The entry at now shows to the minute in the default time zone, its seconds turned to
        // milliseconds by × 1000.
        assertNotNull(find(journal, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now * 1000))));
        // The journal of today: both the orders and the journal ask for act foster.
        Request asked = server.requests.stream().filter(q -> q.path.equals("/Journal/index")).findFirst().get();
        assertEquals(Arrays.asList(LocalDate.now().toString(), LocalDate.now().toString()),
                Arrays.asList(asked.str("time1"), asked.str("time2")));
    }

    /** From the launcher through sign-in to the main screen. */
    private void signedIn() throws Exception {
        launch();
        signIn(next(LoginActivity.class), Store.accountPhone(), Store.accountPassword());
        // Kept for the first test's fragment lookup and for today().
        tabs = next(TabMainActivity.class);
        frames(tabs);
    }

    /** Signed in, the 管理 page's first tile (labelled 预约): 今日收入, kept to be paused and resumed. */
    private ActivityController<TodayActivity> today() throws Exception {
        signedIn();
        manage(tabs, "预约");
        // started gives the Intent the tile sent for TodayActivity; setup() then creates, starts
        // and resumes the screen from it, and the returned controller lets a test drive its
        // lifecycle later.
        Intent opened = started(TodayActivity.class);
        ActivityController<TodayActivity> today = Robolectric.buildActivity(TodayActivity.class, opened).setup();
        assertEquals("今日收入", text(today.get(), R.id.nav_title));
        return today;
    }

    /** Taps 今日销售 once it shows that figure. */
    private static SalesActivity sales(ActivityController<TodayActivity> today, String figure) {
        // Waiting first makes the tap land only after the figure has loaded, so the sales screen
        // opens on the expected data.
        waitFor(() -> text(today.get(), R.id.today_xiao_shou).equals(figure));
        click(today.get().findViewById(R.id.today_xiao_shou));
        return next(SalesActivity.class);
    }

    /** A sale as the till's settle keeps it: the amount and the money of each pay method (pairs). */
    private Store.Row sale(String ordernum, Store.Row buyer, long time, String amount, String... pays) {
        // Every pay column starts at 0.00 and the pairs in pays then overwrite their own; a sale
        // without a buyer gets an empty member id, phone and name, and original_amount repeats
        // amount. An odd count of pays throws ArrayIndexOutOfBoundsException at pays[i + 1].
        Store.Row sale = insert("sales", "ordernum", ordernum, "memberid", buyer == null ? "" : buyer.str("id"),
                "phone", buyer == null ? "" : buyer.str("phone"), "truename", buyer == null ? "" : buyer.str("truename"),
                "managerid", owner, "amount", amount, "original_amount", amount, "xzPay", "0.00", "cardPay", "0.00",
                "zfbPay", "0.00", "wxPay", "0.00", "posPay", "0.00", "cfbPay", "0.00", "qtPay", "0.00", "inputtime", time,
                "isrefund", "0");
        for (int i = 0; i < pays.length; i += 2) {
            sale.put(pays[i], pays[i + 1]);
        }
        return sale;
    }

    /** A sold line of the sale, sold by the owner. */
    private void line(Store.Row sale, String name, String prices, String numbers) {
        // The price fills both sell_price and prices at ratio 100, and the line takes its sale's
        // order number and inputtime so it falls on the sale's day.
        insert("sale_lines", "saleid", sale.str("id"), "ordernum", sale.str("ordernum"), "name", name, "sell_price", prices,
                "prices", prices, "ratio", "100", "numbers", numbers, "sellerid", owner, "sellername", "店长",
                "inputtime", sale.str("inputtime"));
    }

    /** A card opening or recharge of one of the member's cards, as the card screens keep it. */
    private void topup(Store.Row card, String money, String give, String count, String giveCount, String payCountMoney,
                       String ptype, long time) {
        // Every top-up is made by the owner for the seeded member, with an empty auth code and
        // issms 0; money and pay_count_money carry the amounts paid.
        insert("card_topups", "cardid", card.str("id"), "userid", member.str("id"), "money", money, "givemoney", give,
                "count", count, "givecount", giveCount, "pay_count_money", payCountMoney, "ptype", ptype, "auth_code", "",
                "managerid", owner, "issms", "0", "inputtime", time);
    }

    /** A boarding payment (types 0) or refund (1), a deposit (isend 0) or a settlement (1). */
    private void fosterPaid(String ordernum, String isend, String types, String amount, String payment, long time) {
        // All entries belong to foster 1 and the same customer and pet, and order_amount repeats
        // amount.
        insert("foster_journal", "fosterid", "1", "ordernum", ordernum, "types", types, "payment", payment, "auth_code", "",
                "amount", amount, "order_amount", amount, "isend", isend, "status", "1", "truename", "李四",
                "phone", "13800001111", "petname", "豆豆", "inputtime", time);
    }

    private Store.Row insert(String table, Object... fields) {
        // Each row starts with the inherited shopid so the signed-in shop sees it; fields then
        // come as name/value pairs, and each value passes through String.valueOf, so a long time
        // such as now becomes its decimal string. A name that isn't a String throws
        // ClassCastException.
        Store.Row row = new Store.Row().with("shopid", shopid);
        for (int i = 0; i < fields.length; i += 2) {
            row.with((String) fields[i], String.valueOf(fields[i + 1]));
        }
        return server.store().insert(table, row);
    }

    private static String text(Activity activity, int id) {
        // Throws NullPointerException when the id is not among the activity's views, and
        // ClassCastException when the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
