/*
 * Robolectric tests for the running-water journals: each test seeds the in-memory store with
 * sales, sale lines, cards, top-ups, card payments or boarding journals, then signs in, opens the
 * journal screen and checks each tab's rows, header totals and the parameters of the last request
 * of that kind. The screen loads its data when it opens, so every test seeds first and calls
 * journals() after. The private helpers write rows shaped like those the app's own flows keep,
 * tied to the owner account and the member set up before each test. row() waits and scrolls until
 * one list child holds every given text, header() goes through it, and rows() reads the count the
 * page's fragment holds.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.ui.fragment.BaseFragment1;
import com.zc.clb.server.Request;
import com.zc.clb.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Arrays;

import static com.zc.clb.TestServer.click;
import static com.zc.clb.TestServer.find;
import static com.zc.clb.TestServer.frames;
import static com.zc.clb.TestServer.launch;
import static com.zc.clb.TestServer.manage;
import static com.zc.clb.TestServer.next;
import static com.zc.clb.TestServer.page;
import static com.zc.clb.TestServer.pickDate;
import static com.zc.clb.TestServer.signIn;
import static com.zc.clb.TestServer.tab;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * 服务流水 on the 管理 page (the nine running-water journals for a range of days) against
 * the backend stand-in, from the main screen reached by signing in. The sales, card openings and
 * recharges, card payments and boarding money the journals sum are put in the store as the
 * cashier, the card and the boarding controllers keep them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RunningWaterJobsTest extends JobsTest {
    /**
     * Times are seconds, matching the values parsed from Store.now(), so now - 2 * DAY dates a
     * sale two days back.
     */
    private static final long DAY = 24 * 3600;
    /**
     * Read once when the class loads; the journals' default date range and the dates sent in
     * requests are compared with it.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * Id of the signed-in account, written as manager and seller so rows show 店长.
     */
    private String ownerid;
    /**
     * The one member, card number 10000001, shared by all tests as the buyer and card holder.
     */
    private Store.Row zhang;

    @Before
    public void newStoreWithAMember() {
        // The account user is looked up by the phone the tests sign in with.
        ownerid = server.store().user(Store.accountPhone()).str("id");
        zhang = server.store().insert("members", new Store.Row().with("shopid", shopid).with("truename", "张三")
                .with("phone", "13911110001").with("cardnumber", "10000001").with("groupid", "0").with("inputtime", Store.now()));
    }

    /**
     * Of the seeded sales only today's unrefunded ones fall in the default range, and each line
     * lands in a member or walk-in, product or service journal by the sale's member and whether
     * the line has a product id.
     */
    @Test
    public void theProductServiceAndFosterJournalsShowTheirLinesAndTotals() throws Exception {
        // Parsed to a number so offsets such as two days back can be subtracted.
        long now = Long.parseLong(Store.now());
        // 张三's sale paid 150.00 all in cash; its product line goes to the member product journal
        // and its service line to the member service one.
        Store.Row sale = sale(zhang, now, "150.00", "xzPay", "150.00");
        line(sale, "p1", "狗粮", "45.00", "2", "30.00");
        line(sale, "", "洗澡", "60.00", "1", "0.00");
        // No member: both lines belong to the walk-in journals.
        Store.Row walkIn = sale(null, now, "105.00", "wxPay", "105.00");
        line(walkIn, "p2", "猫砂", "25.00", "1", "15.00");
        line(walkIn, "", "美容", "80.00", "1", "0.00");
        // The sale row is marked refunded after insertion; the member product journal is expected
        // to leave its 罐头 line out, keeping one row.
        line(sale(zhang, now, "99.00", "xzPay", "99.00").with("isrefund", "1"), "p3", "退掉的罐头", "99.00", "1", "50.00");
        // Two days old, so outside the default range of today; it shows only after the start date
        // is moved back.
        line(sale(zhang, now - 2 * DAY, "30.00", "xzPay", "30.00"), "p4", "前天的零食", "15.00", "2", "10.00");
        // ispay "0" keeps 豆豆 in care, so its 200.00 deposit is the header's held balance.
        Store.Row inCare = foster("李四", "豆豆", "0");
        journal(inCare, now, "0", "0", "1", "200.00");
        // 球球 is settled; its deposit and its refund of 40.00 (types "1", isend "1") still appear
        // as journal rows.
        Store.Row left = foster("王五", "球球", "1");
        journal(left, now, "0", "0", "3", "100.00");
        journal(left, now, "1", "1", "3", "40.00");

        // Member product consumption is the page shown first.
        RunningWaterActivity screen = journals();
        assertEquals("流水查询", text(screen.findViewById(R.id.nav_title)));
        View memberProducts = page(screen, RunningWaterActivity.MEMBER_PRODUCT);
        // 合计成本 60.0 is the cost 30.00 × 2, and 合计 90.0 is 45.00 × 2.
        View row = row(memberProducts, "订单号：" + sale.str("ordernum"), "张三", "13911110001", "会员卡 10000001",
                "销售员 店长", "狗粮", "单价 45.00", "数量x2", "合计成本 60.0", "合计 90.0");
        // Profit is 90.0 − 60.0.
        assertEquals("盈利：￥30.0", text(row.findViewById(R.id.water_item_yl)));
        assertEquals(1, rows(memberProducts));
        header(memberProducts, R.id.head_text1, "+90.0", "总金额（元）");
        // Without a chosen date the request starts at today.
        assertEquals(TODAY.toString(), server.last("memberproduct").str("time1"));

        // tab() switches the page by its title and returns that page's view.
        View memberServices = tab(screen, "会员服务消费流水", RunningWaterActivity.MEMBER_SERVICE);
        row(memberServices, "洗澡", "张三", "单价 60.00");
        assertEquals(1, rows(memberServices));
        header(memberServices, R.id.head_text1, "+60.0", "总金额（元）");
        View fitProducts = tab(screen, "散客商品消售流水", RunningWaterActivity.FIT_PRODUCT);
        row(fitProducts, "猫砂", "订单号：" + walkIn.str("ordernum"));
        // Only 猫砂's line: 25.00 × 1.
        header(fitProducts, R.id.head_text1, "+25.0", "总金额（元）");
        View fitServices = tab(screen, "散客服务消费流水", RunningWaterActivity.FIT_SERVICE);
        row(fitServices, "美容");
        assertEquals(1, rows(fitServices));
        header(fitServices, R.id.head_text1, "+80.0", "总金额（元）");

        // Boarding money: the deposit held for 豆豆, and 球球's deposit and settlement refund.
        View fosters = tab(screen, "寄养资金流水", RunningWaterActivity.FOSTER);
        row(fosters, "李四", "豆豆", "寄养预存", "现金支付", "订单号：" + inCare.str("ordernum"));
        row(fosters, "王五", "球球", "寄养结算", "支付宝支付");
        // Three rows: 豆豆's deposit plus 球球's deposit and refund.
        assertEquals(3, rows(fosters));
        // Only 豆豆's 200.00 counts, as 球球 is settled.
        header(fosters, R.id.head_text1, "+200.0", "寄养预存费用余额（元）");

        // The member products from two days ago on with 零食 in them: the dates are shared by the tabs.
        View filtered = tab(screen, "会员商品销售流水", RunningWaterActivity.MEMBER_PRODUCT);
        // The right-hand title button opens the search panel of the current page.
        click(screen.findViewById(R.id.nav_right_text2));
        click(filtered.findViewById(R.id.search_start_time));
        // Moves the start date back two days so the older sale falls in range.
        pickDate(TODAY.minusDays(2));
        ((TextView) filtered.findViewById(R.id.search_et_input)).setText("零食");
        click(filtered.findViewById(R.id.search_btn_ok));
        // Waiting for the old list to go keeps row() from matching a row drawn before the search.
        waitFor(() -> find(filtered, "狗粮") == null);
        // 15.00 × 2 gives the header's 30.0.
        row(filtered, "前天的零食", "数量x2");
        assertEquals(1, rows(filtered));
        header(filtered, R.id.head_text1, "+30.0", "总金额（元）");
        Request asked = server.last("memberproduct");
        // The keyword and both ends of the range reach the request.
        assertEquals(Arrays.asList("零食", TODAY.minusDays(2).toString(), TODAY.toString()),
                Arrays.asList(asked.str("key"), asked.str("time1"), asked.str("time2")));
        memberServices = tab(screen, "会员服务消费流水", RunningWaterActivity.MEMBER_SERVICE);
        // The start date picked on one tab is shown on another, as the dates are shared.
        assertEquals(TODAY.minusDays(2).toString(), text(memberServices.findViewById(R.id.search_start_time)));
    }

    /**
     * Each non-zero payment column of a sale is its own cashier row, and the filter sends the
     * chosen staff and method.
     */
    @Test
    public void theCashierJournalShowsEachPaymentByOperatorAndMethod() throws Exception {
        // A second staff member, 小王, so the cashier filter offers a name other than the owner.
        Store.Row wang = server.store().insert("users", new Store.Row().with("shopid", shopid).with("phone", "13800000009")
                .with("password", "123456").with("truename", "小王").with("role_id", "2").with("role_name", "店员").with("locked", "0"));
        long now = Long.parseLong(Store.now());
        // Split payment: 100.00 cash and 50.00 by 支付宝 give two rows with one order number.
        Store.Row split = sale(zhang, now, "150.00", "xzPay", "100.00").with("zfbPay", "50.00");
        Store.Row byWang = sale(null, now, "80.00", "xzPay", "80.00").with("managerid", wang.str("id"));
        // Paid by POS, so choosing 现金 with 小王 drops it.
        sale(null, now, "60.00", "posPay", "60.00").with("managerid", wang.str("id"));

        View cashier = tab(journals(), "收银流水", RunningWaterActivity.CASHIER);
        row(cashier, "订单号：" + split.str("ordernum"), "现金支付", "支付金额 100.00", "订单总价 150.00", "张三", "销售员 店长");
        row(cashier, "订单号：" + split.str("ordernum"), "支付宝支付", "支付金额 50.00");
        row(cashier, "POS机支付", "支付金额 60.00", "销售员 小王");
        // Four rows: the split sale's two, 小王's cash 80.00 and POS 60.00.
        assertEquals(4, rows(cashier));
        // 100 + 50 + 80 + 60 = 290.
        header(cashier, R.id.head_text1, "+290.0", "总金额（元）");

        // 小王's cash.
        RunningWaterActivity screen = (RunningWaterActivity) cashier.getContext();
        click(screen.findViewById(R.id.nav_right_text2));
        View tags = cashier.findViewById(R.id.search_layout_type);
        // The staff tags fill in asynchronously, so the tap waits for 小王's.
        waitFor(() -> find(tags, "小王") != null);
        click(find(tags, "小王"));
        click(find(tags, "现金"));
        click(cashier.findViewById(R.id.search_btn_ok));
        // Waits for the POS row to drop before checking what is left.
        waitFor(() -> find(cashier, "支付金额 60.00") == null);
        row(cashier, "订单号：" + byWang.str("ordernum"), "现金支付", "支付金额 80.00", "销售员 小王");
        assertEquals(1, rows(cashier));
        header(cashier, R.id.head_text1, "+80.0", "总金额（元）");
        Request asked = server.last("cashier");
        // Choosing 现金 is expected to send paytype "1" along with 小王's id.
        assertEquals(Arrays.asList(wang.str("id"), "1"), Arrays.asList(asked.str("managerid"), asked.str("paytype")));
    }

    /**
     * Top-ups fill the recharge journal and card payments the card consumption journal; both
     * headers show the stored balance.
     */
    @Test
    public void theRechargeAndCardConsumptionJournalsShowTheCardsMoney() throws Exception {
        long now = Long.parseLong(Store.now());
        // The 综合卡 carries a 530.00 balance, which both journals' balance headers show.
        Store.Row stored = card(zhang, "0", "10000001", "530.00");
        // The 洗澡卡 is a counted card with no balance.
        Store.Row bath = card(zhang, "11", "10000002", "0.00");
        // Money 500.00 plus 50.00 given; the row is expected to read 开卡 and 现金支付.
        topup(stored, now, "500.00", "50.00", "0", "0.00", "1");
        topup(stored, now, "100.00", "0.00", "0", "0.00", "3");
        // Ten uses bought for 300.00; the journal counts the 300.00 as paid money.
        topup(bath, now, "0.00", "0.00", "10", "300.00", "4");
        Store.Row sale = sale(zhang, now, "120.00", "cardPay", "120.00");
        // The card payment row links the sale, the card and the member, as paying by card keeps
        // it.
        server.store().insert("card_payments", new Store.Row().with("shopid", shopid).with("saleid", sale.str("id"))
                .with("ordernum", sale.str("ordernum")).with("cardid", stored.str("id")).with("cardtype", "0")
                .with("memberid", zhang.str("id")).with("amount", "120.00").with("count", "0").with("inputtime", String.valueOf(now)));

        RunningWaterActivity screen = journals();
        View deposits = tab(screen, "会员充值流水", RunningWaterActivity.DEPOSIT);
        row(deposits, "张三", "10000001", "综合卡", "开卡", "500.00", "50.00", "现金支付", "店长");
        row(deposits, "充值", "100.00", "支付宝支付");
        row(deposits, "洗澡卡", "开卡", "10", "300.00", "微信支付");
        assertEquals(3, rows(deposits));
        // 500 + 100 + 300 = 900; given money such as the 50.00 is not added.
        header(deposits, R.id.head_text2, "+900.0", "总金额（元）");
        header(deposits, R.id.head_text3, "+530.0", "会员预存费用余额（元）");

        // The openings alone.
        click(screen.findViewById(R.id.nav_right_text2));
        View tags = deposits.findViewById(R.id.search_layout_type);
        // The 开卡 tag keeps only card openings.
        click(find(tags, "开卡"));
        click(deposits.findViewById(R.id.search_btn_ok));
        waitFor(() -> rows(deposits) == 2);
        assertEquals(2, rows(deposits));
        // Only the two openings: 500 + 300.
        header(deposits, R.id.head_text2, "+800.0", "总金额（元）");
        // Choosing 开卡 is expected to send isnew "1".
        assertEquals("1", server.last("deposit").str("isnew"));

        View swiping = tab(screen, "会员卡消费流水", RunningWaterActivity.SWIPING);
        row(swiping, "张三", "10000001", "综合卡", "会员卡支付", "120.00", "店长");
        assertEquals(1, rows(swiping));
        header(swiping, R.id.head_text2, "+120.0", "总金额（元）");
        header(swiping, R.id.head_text3, "+530.0", "会员预存费用余额（元）");
    }

    /**
     * The pet-pay journal collects payments from sales, card top-ups and boarding and pages them
     * as the list scrolls.
     */
    @Test
    public void thePetPayJournalShowsEveryPaymentByCode() throws Exception {
        long now = Long.parseLong(Store.now());
        // Sale paid by cfbPay with its payment code, listed under 商品服务消费.
        Store.Row sale = sale(zhang, now, "60.00", "cfbPay", "60.00").with("auth_code", "134567890123456789");
        Store.Row stored = card(zhang, "0", "10000001", "200.00");
        topup(stored, now, "200.00", "0.00", "0", "0.00", "6").with("auth_code", "284567890123456789");
        Store.Row inCare = foster("李四", "豆豆", "0");
        journal(inCare, now, "0", "0", "6", "100.00").with("auth_code", "134567890123456780");
        // A types "1" boarding entry is expected to show as 已退款.
        journal(inCare, now, "1", "0", "6", "30.00");
        // Cash only: not in this journal.
        sale(null, now, "10.00", "xzPay", "10.00");
        // Offsets are seconds, so this sale is a minute older than now and the next two.
        sale(null, now - 60, "15.00", "cfbPay", "15.00").with("auth_code", "134567890123456781");
        sale(null, now - 120, "25.00", "cfbPay", "25.00").with("auth_code", "134567890123456782");

        // Six payments: the second page comes as the list is scrolled down.
        View petPay = tab(journals(), "宠付宝流水", RunningWaterActivity.PET_PAY);
        row(petPay, "商品服务消费", "60.00", "微信", "支付成功", "订单号 " + sale.str("ordernum"));
        row(petPay, "会员卡充值", "200.00", "支付宝", "支付成功", "张三 13911110001");
        row(petPay, "寄养", "100.00", "支付成功");
        row(petPay, "寄养", "30.00", "已退款");
        row(petPay, "商品服务消费", "15.00");
        row(petPay, "商品服务消费", "25.00");
        // Six rows: everything except the cash sale.
        assertEquals(6, rows(petPay));
        // 60 + 200 + 100 + 15 + 25 = 400, less the 30.00 refund, gives 370.
        header(petPay, R.id.head_text1, "+370.0", "总金额（元）");
        // Page "2" shows the list asked for more as it was scrolled.
        assertEquals("2", server.last("petpay").str("p"));
    }

    /** Signs in and taps 服务流水 on the 管理 page. */
    private RunningWaterActivity journals() throws Exception {
        // Starts the app; next() then waits for the screen of each class in turn.
        launch();
        signIn(next(LoginActivity.class), Store.accountPhone(), Store.accountPassword());
        TabMainActivity tabs = next(TabMainActivity.class);
        // The cashier journal's staff filter is built from this list, so the screen opens only
        // after it loads.
        waitFor(() -> !UserManage.getInstance().getCashierList().isEmpty()); // the staff the filters offer
        manage(tabs, "服务流水");
        RunningWaterActivity screen = next(RunningWaterActivity.class);
        // Lets pending frames run so the first page is laid out before checks.
        frames(screen);
        return screen;
    }

    /** How many rows the page's list holds. */
    private static int rows(View page) {
        // The page is matched to the fragment whose root view it is.
        for (Fragment fragment : ((FragmentActivity) page.getContext()).getSupportFragmentManager().getFragments()) {
            if (fragment.getView() == page) {
                // The count comes from the fragment's data, so rows scrolled out of sight are
                // still counted.
                return ((BaseFragment1) fragment).getDataSize();
            }
        }
        // Reached when the view is not the root of any attached fragment.
        throw new AssertionError("no such page");
    }

    /** The page's header view of that id shows the figure over its label, once it is there. */
    private static void header(View page, int id, String figure, String label) {
        // The header is found through row(), so it waits and scrolls like a list row; the view
        // holding the text must carry the given id.
        assertEquals(id, find(row(page, figure + "\n" + label), figure + "\n" + label).getId());
    }

    /** The row of the page's list that shows all those texts, once it is there (scrolling down the list to it, and round). */
    private static View row(View page, String... texts) {
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        // One-element array so the lambda can hand back the row it found.
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View child = rows.getChildAt(i);
                boolean all = true;
                for (String text : texts) {
                    // Every text must be inside the same child for the child to count as the row.
                    all &= find(child, text) != null;
                }
                if (all) {
                    row[0] = child;
                    return true;
                }
            }
            // Scrolls down half a screen while more lies below, else jumps back to the top, so
            // repeated tries cycle through the whole list.
            rows.scrollBy(0, rows.canScrollVertically(1) ? rows.getHeight() / 2 : -100_000);
            return false;
        });
        return row[0];
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A settled sale as the cashier's settle keeps it, run by the owner, paid all by one method. */
    private Store.Row sale(Store.Row member, long time, String amount, String method, String paid) {
        Store.Row sale = new Store.Row().with("shopid", shopid).with("memberid", member == null ? "" : member.str("id"))
                .with("phone", member == null ? "" : member.str("phone")).with("truename", member == null ? "" : member.str("truename"))
                .with("managerid", ownerid).with("amount", amount).with("original_amount", amount);
        // Every payment column is written; only the chosen method gets the paid amount and the
        // rest get "0.00".
        for (String each : new String[]{"xzPay", "cardPay", "zfbPay", "wxPay", "posPay", "cfbPay", "qtPay"}) {
            sale.with(each, each.equals(method) ? paid : "0.00");
        }
        server.store().insert("sales", sale.with("auth_code", "").with("cardids", "").with("note", "").with("sendsms", "0")
                .with("inputtime", String.valueOf(time)).with("isrefund", "0"));
        // The order number is built after the insert because it uses the id the insert gave: id 12
        // gives the fixed prefix followed by "000012".
        return sale.with("ordernum", "2026" + String.format("%06d", Integer.parseInt(sale.str("id"))));
    }

    /** A line of the sale (a product when productid is given, else a service) sold by the owner at full price. */
    private void line(Store.Row sale, String productid, String name, String prices, String numbers, String cost) {
        // The line amount is price times count: 45.00 × 2 gives "90.00".
        String amount = String.format("%.2f", Double.parseDouble(prices) * Integer.parseInt(numbers));
        // An empty product id marks a service line, and serviceid "s1" is written in its place.
        server.store().insert("sale_lines", new Store.Row().with("shopid", shopid).with("saleid", sale.str("id"))
                .with("ordernum", sale.str("ordernum")).with("productid", productid).with("serviceid", productid.isEmpty() ? "s1" : "")
                .with("type", "0").with("name", name).with("sell_price", prices).with("prices", prices).with("p_price", cost)
                .with("ratio", "100").with("numbers", numbers).with("amount", amount).with("sellerid", ownerid)
                .with("sellername", "店长").with("memberid", sale.str("memberid")).with("phone", sale.str("phone"))
                .with("truename", sale.str("truename")).with("inputtime", sale.str("inputtime")));
    }

    /** A pet in care, or one settled (ispay "1"). */
    private Store.Row foster(String owner, String pet, String ispay) {
        // A settled pet gets status "2", one in care status "1".
        Store.Row row = server.store().insert("fosters", new Store.Row().with("shopid", shopid).with("userid", "0")
                .with("truename", owner).with("phone", "13922220000").with("petname", pet)
                .with("status", ispay.equals("1") ? "2" : "1").with("ispay", ispay).with("inputtime", Store.now()));
        // Order number is a prefix, the letter F and the id.
        return row.with("ordernum", "2026F" + row.str("id"));
    }

    /** A foster_journal row as boarding writes it. */
    private Store.Row journal(Store.Row foster, long time, String types, String isend, String payment, String amount) {
        return server.store().insert("foster_journal", new Store.Row().with("shopid", shopid).with("fosterid", foster.str("id"))
                .with("ordernum", foster.str("ordernum")).with("types", types).with("payment", payment).with("auth_code", "")
                .with("amount", amount).with("order_amount", "").with("isend", isend).with("status", "1")
                .with("truename", foster.str("truename")).with("phone", foster.str("phone")).with("petname", foster.str("petname"))
                .with("inputtime", String.valueOf(time)));
    }

    /**
     * A card of the member's with that card type, number and balance, no uses counted.
     */
    private Store.Row card(Store.Row member, String type, String number, String balance) {
        return server.store().insert("cards", new Store.Row().with("shopid", shopid).with("userid", member.str("id"))
                .with("cardtype", type).with("cardnumber", number).with("balance", balance).with("scount", "0")
                .with("inputtime", Store.now()));
    }

    /** A card_topups row as opening or recharging a card writes it, by the owner. */
    private Store.Row topup(Store.Row card, long time, String money, String give, String count, String countMoney, String ptype) {
        // managerid is the owner, so the journal shows 店长 as operator.
        return server.store().insert("card_topups", new Store.Row().with("shopid", shopid).with("cardid", card.str("id"))
                .with("userid", card.str("userid")).with("money", money).with("givemoney", give).with("count", count)
                .with("givecount", "0").with("pay_count_money", countMoney).with("ptype", ptype).with("auth_code", "")
                .with("managerid", ownerid).with("issms", "0").with("inputtime", String.valueOf(time)));
    }
}
