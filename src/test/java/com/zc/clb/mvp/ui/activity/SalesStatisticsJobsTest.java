/*
 * Robolectric tests for the sales statistics screen: the @Before method seeds products, services,
 * a member, a card and four sales, and each test signs in, opens the screen and checks one or more
 * tabs' rows, header sums and last request. sale() and line() build sales paid in cash with their
 * lines, and foster() writes a settled boarding with its deposit and settlement journal rows.
 * tab() maps a tab title to its page through a list kept in the same order as the screen's titles,
 * and rows are found with the shared row() helper. Tests that revoke or refund then read back the
 * store to see what the screen changed.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.mvp.ui.fragment.AllConsumeFragment;
import com.zc.clb.mvp.ui.fragment.ConsumeProportionFragment;
import com.zc.clb.server.Request;
import com.zc.clb.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static com.zc.clb.TestServer.click;
import static com.zc.clb.TestServer.dialog;
import static com.zc.clb.TestServer.find;
import static com.zc.clb.TestServer.frames;
import static com.zc.clb.TestServer.launch;
import static com.zc.clb.TestServer.manage;
import static com.zc.clb.TestServer.next;
import static com.zc.clb.TestServer.page;
import static com.zc.clb.TestServer.pickDate;
import static com.zc.clb.TestServer.row;
import static com.zc.clb.TestServer.signIn;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 销售统计 on the 管理 page (all consumption, the product and service shares, product and
 * service consumption with the category filter, foster consumption and its 撤销, the per-item
 * statistics) against the backend stand-in, from the main screen reached by signing in. The sales
 * settled at the till and the boarding settled at pick-up are put in the store as the cashier and
 * the foster stand-ins keep them; the figures shown are their sums.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SalesStatisticsJobsTest extends JobsTest {
    /**
     * Seconds, like the values from Store.now().
     */
    private static final long DAY = 24 * 3600;
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * The member's phone, used both on the sales and as a search key.
     */
    private static final String PHONE = "13912345678";

    /**
     * Id of the signed-in account, the seller of most sales.
     */
    private String owner;
    private Store.Row member;
    private Store.Row food;
    private Store.Row litter;
    private Store.Row bath;
    private Store.Row grooming;
    private long now;

    /**
     * This month: 张三's sale of two 狗粮 at 90 and a 洗澡 at 40 (220, by the owner), a walk-in sale of
     * three 猫砂 and a 美容 (170, by 小王), a refunded one of one 猫砂; and 40 days ago one 狗粮 (100).
     */
    @Before
    public void newStoreWithSales() {
        owner = server.store().user(Store.accountPhone()).str("id");
        // 小王 sells the walk-in sale.
        Store.Row seller = insert("users", "phone", "13700000001", "truename", "小王", "password", "1", "locked", "0");
        member = insert("members", "groupid", "0", "truename", "张三", "sex", "1", "phone", PHONE, "inputtime", Store.now());
        // Categories 1/17 for 狗粮 and 2/9 for 猫砂; the filter test expects choosing 宠物用品 then 清洁 to
        // send bcatid 2 and scatid 9.
        food = insert("products", "name", "狗粮", "bcatid", "1", "scatid", "17", "sell_price", "100.00", "purchase_price", "60.00");
        litter = insert("products", "name", "猫砂", "bcatid", "2", "scatid", "9", "sell_price", "30.00", "purchase_price", "10.00");
        // Service type ids feed the service share chart's labels.
        bath = insert("services", "name", "洗澡", "typeid", "11", "sell_price", "50.00");
        grooming = insert("services", "name", "美容", "typeid", "1", "sell_price", "80.00");
        now = Long.parseLong(Store.now());
        Store.Row card = insert("cards", "userid", member.str("id"), "cardtype", "0", "cardnumber", "8001", "balance", "500.00");
        // 90.00 × 2 + 40.00 × 1 = 220; the card id set afterwards makes the row show 会员卡 8001.
        sale("20240001", PHONE, "张三", now - 3600, "0", owner, "店长", line(food, "90.00", "90", 2), line(bath, "40.00", "80", 1))
                .with("cardids", card.str("id"));
        // 30.00 × 3 + 80.00 = 170.
        sale("20240002", "", "", now - 60, "0", seller.str("id"), "小王", line(litter, "30.00", "100", 3), line(grooming, "80.00", "100", 1));
        // Refunded, so its 猫砂 is left out of every total.
        sale("20240003", "", "", now - 120, "1", owner, "店长", line(litter, "30.00", "100", 1));
        // Forty days back is always before the first of the current month, so this sale is outside
        // the default range.
        sale("20230004", "", "", now - 40 * DAY, "0", owner, "店长", line(food, "100.00", "100", 1));
    }

    @Test
    public void allConsumptionOfTheMonthListsTheSalesAndFindsByKey() throws Exception {
        SalesStatisticsActivity sales = statistics();
        View all = page(sales, SalesStatisticsActivity.ALL_CONSUME);
        View zhang = row(all, "订单号：20240001", "张三", PHONE, "会员卡 8001", "合计：￥220.00");
        // An unrefunded order offers 退单; a refunded one reads 已退单.
        assertEquals("退单", text(zhang.findViewById(R.id.statistics_item_cancel_order)));
        assertEquals("已退单", text(row(all, "订单号：20240003").findViewById(R.id.statistics_item_cancel_order)));
        row(all, "订单号：20240002", "合计：￥170.00");
        assertNull(find(all, "订单号：20230004"));
        // 220 + 170; the refunded 30.00 is not counted.
        assertEquals("+390.0\n总营业额（元）", text(all.findViewById(R.id.head_text1)));
        Request asked = server.last("csRecord");
        // The default range runs from the first of the month to today.
        assertEquals(Arrays.asList("all", TODAY.withDayOfMonth(1).toString(), TODAY.toString()),
                Arrays.asList(asked.str("ctype"), asked.str("time1"), asked.str("time2")));

        click(sales.findViewById(R.id.nav_right_text2));
        ((TextView) all.findViewById(R.id.search_et_input)).setText(PHONE);
        click(all.findViewById(R.id.search_btn_ok));
        waitFor(() -> find(all, "订单号：20240002") == null);
        row(all, "订单号：20240001");
        assertEquals("+220.0\n总营业额（元）", text(all.findViewById(R.id.head_text1)));
    }

    @Test
    public void theSharesChartTheProductCategoriesAndServiceTypes() throws Exception {
        SalesStatisticsActivity sales = statistics();
        tab(sales, "消费比例");
        View charts = null;
        for (Fragment fragment : sales.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConsumeProportionFragment) {
                charts = fragment.getView();
            }
        }
        View products = charts.findViewById(R.id.chart1);
        View services = charts.findViewById(R.id.chart2);
        // 狗粮 180 of 270 product money is 66.7%; 猫砂's 90 is 33.3%.
        waitFor(() -> find(products, "食品  180.0  66.7%") != null);
        assertNotNull(find(products, "用品  90.0  33.3%"));
        // 美容 80 of 120 service money is 66.7%, 洗澡's 40 is 33.3%.
        waitFor(() -> find(services, "美容  80.0  66.7%") != null);
        assertNotNull(find(services, "洗澡  40.0  33.3%"));
    }

    @Test
    public void productAndServiceConsumptionShowTheirTotalsAndFilterByCategory() throws Exception {
        SalesStatisticsActivity sales = statistics();
        View products = tab(sales, "产品消费");
        // 合计成本 120.0 is purchase price 60.00 × 2; 折扣 90% is the ratio.
        row(products, "订单号：20240001", "狗粮", "店长", "单价 90.00", "折扣 90%", "数量x2", "合计成本 120.0", "总计 180.00");
        row(products, "订单号：20240002", "猫砂", "小王", "数量x3", "总计 90.00");
        // 180 + 90.
        assertEquals("+270.0\n总营业额（元）", text(products.findViewById(R.id.head_text1)));
        // 120 + 10.00 × 3 = 150.
        assertEquals("+150.0\n总成本（元）", text(products.findViewById(R.id.head_text2)));
        // 270 − 150.
        assertEquals("+120.0\n总利润（元）", text(products.findViewById(R.id.head_text3)));

        // The big category 宠物用品, then its small one 清洁用品 (shown as 清洁).
        waitFor(() -> sales.getProductType() != null);
        click(sales.findViewById(R.id.nav_right_text2));
        View tags = products.findViewById(R.id.search_layout_type);
        click(find(tags, "宠物用品"));
        click(find(tags, "清洁"));
        click(products.findViewById(R.id.search_btn_ok));
        waitFor(() -> find(products, "狗粮") == null);
        row(products, "猫砂");
        // Only 猫砂's cost is left: 10.00 × 3.
        assertEquals("+30.0\n总成本（元）", text(products.findViewById(R.id.head_text2)));
        Request asked = server.last("csRecord");
        // The request carries the category pair and leaves key and user empty.
        assertEquals(Arrays.asList("product", "", "2", "9", ""),
                Arrays.asList(asked.str("ctype"), asked.str("key"), asked.str("bcatid"), asked.str("scatid"), asked.str("user")));

        View services = tab(sales, "服务消费");
        row(services, "美容", "小王", "总计 80.00");
        row(services, "洗澡", "店长", "折扣 80%", "总计 40.00");
        // 80 + 40.
        assertEquals("+120.0\n总营业额（元）", text(services.findViewById(R.id.head_text1)));
    }

    @Test
    public void aSettledFosterIsListedAndItsSettlementRevoked() throws Exception {
        // The member's only card; set to 430.00 so revoking the 70.00 card settlement should bring
        // it to 500.00.
        Store.Row card = server.store().first("cards", r -> true);
        server.store().set(card, "balance", "430.00");
        // 3 days less 10 minutes rounds up to 3 days; the row's total of 120.00 is the 70.00 due
        // plus the 50.00 deposit.
        Store.Row doudou = foster("豆豆", now - 3 * DAY, now - 600, "2", "70.00");
        // 90.00 due plus the 50.00 deposit gives the 140.00 shown.
        foster("球球", now - 4 * DAY, now - 1200, "1", "90.00");
        // Ended 41 days ago, so it is outside this month and not listed.
        foster("花花", now - 45 * DAY, now - 41 * DAY, "1", "40.00");
        SalesStatisticsActivity sales = statistics();
        View fosters = tab(sales, "寄养消费");
        View row = row(fosters, "订单号：" + doudou.str("ordernum"), "张三", "豆豆", "天数 3天", "单价 40.00", "折扣 100%", "总计：￥120.00");
        row(fosters, "球球", "总计：￥140.00");
        assertNull(find(fosters, "花花"));
        // 120 + 140.
        assertEquals("+260.0\n总营业额（元）", text(fosters.findViewById(R.id.head_text1)));

        // Revoking asks for confirmation, then reports success in a second dialog.
        click(row.findViewById(R.id.foster_statistics_cancel_order));
        click(dialog("撤销将返回寄养未结账状态\n确认是否撤销？"), "确定");
        click(dialog("撤销成功！"), "撤销成功！");
        waitFor(() -> find(fosters, "豆豆") == null);
        row(fosters, "球球");
        // After the revoke the boarding is back in care, unpaid, with no end time.
        assertEquals(Arrays.asList("1", "0", ""), Arrays.asList(doudou.str("status"), doudou.str("ispay"), doudou.str("endtime")));
        // 430.00 + 70.00 returned to the card.
        assertEquals("500.00", card.str("balance"));
        List<Store.Row> journal = server.store().select("foster_journal", j -> j.str("fosterid").equals(doudou.str("id")));
        Store.Row back = journal.get(journal.size() - 1);
        // The deposit and the settlement are joined by a third entry of types "1" for 70.00 by
        // payment "2".
        assertEquals(Arrays.asList(3, "1", "70.00", "2"), Arrays.asList(journal.size(), back.str("types"), back.str("amount"),
                back.str("payment")));
    }

    @Test
    public void revokingALaterFosterTakesOffThatRowOnly() throws Exception {
        // More boarding than the screen shows (a list that all shows is drawn again whole after a revoke).
        foster("豆豆", now - 3 * DAY, now - 600, "2", "70.00");
        // Due 110.00 plus the 50.00 deposit shows as 160.00.
        foster("球球", now - 4 * DAY, now - 1200, "1", "110.00");
        foster("花花", now - 5 * DAY, now - 1800, "1", "150.00");
        foster("旺财", now - 6 * DAY, now - 2400, "1", "190.00");
        SalesStatisticsActivity sales = statistics();
        View fosters = tab(sales, "寄养消费");
        row(fosters, "豆豆", "总计：￥120.00");
        click(row(fosters, "球球", "总计：￥160.00").findViewById(R.id.foster_statistics_cancel_order));
        click(dialog("撤销将返回寄养未结账状态\n确认是否撤销？"), "确定");
        click(dialog("撤销成功！"), "撤销成功！");
        // Lets the list redraw after the revoke before the checks.
        frames(sales);
        assertNull(find(fosters, "球球"));
        assertNotNull(find(fosters, "豆豆"));
        assertNotNull(find(fosters, "花花"));
        assertTrue(fosters.findViewById(R.id.head_text1).isShown());
        // 120 + 160 + 200 + 240 = 720, the four totals of the list as loaded.
        assertEquals("+720.0\n总营业额（元）", text(fosters.findViewById(R.id.head_text1)));
    }

    @Test
    public void perItemStatisticsSumEachProductAndServiceOverTheDays() throws Exception {
        SalesStatisticsActivity sales = statistics();
        View products = tab(sales, "产品统计");
        // Cost 60.00 × 2 = 120, total 90.00 × 2 = 180, profit 180 − 120 = 60.
        View first = row(products, "狗粮", "单价 100.00", "折扣 90%", "数量 x2", "成本 x120.00", "合计 x180.00", "盈利：￥60.00");
        // Three 猫砂, the refunded one left out: cost 10.00 × 3 and total 30.00 × 3.
        row(products, "猫砂", "数量 x3", "成本 x30.00", "合计 x90.00");
        // 狗粮's row is expected at the top of the list.
        assertEquals(first, ((ViewGroup) products.findViewById(R.id.recyclerView)).getChildAt(0));

        // From 41 days ago: the older 狗粮 too.
        click(sales.findViewById(R.id.nav_right_text2));
        click(products.findViewById(R.id.search_start_time));
        pickDate(TODAY.minusDays(41));
        click(products.findViewById(R.id.search_btn_ok));
        // With the older sale: three 狗粮, cost 60.00 × 3 = 180, total 180 + 100 = 280, and 280 of
        // 300 at list price shows as 93%.
        row(products, "狗粮", "折扣 93%", "数量 x3", "成本 x180.00", "合计 x280.00");

        View services = tab(sales, "服务统计");
        View grooming = row(services, "美容", "单价 80.00", "数量 x1", "合计 x80.00");
        row(services, "洗澡", "单价 50.00", "折扣 80%", "合计 x40.00");
        // 美容's row is expected at the top.
        assertEquals(grooming, ((ViewGroup) services.findViewById(R.id.recyclerView)).getChildAt(0));
    }

    @Test
    public void anOrderOfAllIsRefundedAndItsSmsSentAgain() throws Exception {
        SalesStatisticsActivity sales = statistics();
        View all = page(sales, SalesStatisticsActivity.ALL_CONSUME);
        // The SMS button asks to confirm, then reports success.
        click(row(all, "订单号：20240001").findViewById(R.id.statistics_item_sms));
        click(dialog("确认发送短信提醒？"), "确定");
        click(dialog("发送成功！"), "发送成功！");
        Store.Row sms = server.store().first("sms", r -> true);
        // The sent message is stored with type "sale" and the member's phone.
        assertEquals(Arrays.asList("sale", PHONE), Arrays.asList(sms.str("type"), sms.str("phone")));

        // The walk-in sale goes back in cash: marked 已退单, and the product figures leave it out.
        View walkIn = row(all, "订单号：20240002");
        click(walkIn.findViewById(R.id.statistics_item_cancel_order));
        // The refund dialog shows the whole order's 170.00.
        Dialog ways = dialog("退款金额：170.00");
        click(ways, "现金");
        click(ways.findViewById(R.id.btn_ok));
        // A refresh before the success is seen brings a newer sale first: the mark still goes to
        // 20240002 alone.
        sale("20240005", "", "", now - 10, "0", owner, "店长");
        // Refreshing before the success dialog is closed checks that the mark follows the order
        // rather than its old position.
        for (Fragment fragment : sales.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AllConsumeFragment) {
                ((AllConsumeFragment) fragment).onRefresh();
            }
        }
        row(all, "订单号：20240005");
        click(dialog("撤销成功！"), "撤销成功！");
        // Waits for the refunded walk-in sale to read 已退单.
        waitFor(() -> text(row(all, "订单号：20240002").findViewById(R.id.statistics_item_cancel_order)).equals("已退单"));
        frames(sales);
        // The newer sale keeps its 退单 button.
        assertEquals("退单", text(row(all, "订单号：20240005").findViewById(R.id.statistics_item_cancel_order)));
        Store.Row sale = server.store().first("sales", r -> r.str("ordernum").equals("20240002"));
        // A cash refund is expected to store backtype "1".
        assertEquals(Arrays.asList("1", "1"), Arrays.asList(sale.str("isrefund"), sale.str("backtype")));
        View products = tab(sales, "产品消费");
        row(products, "狗粮");
        assertNull(find(products, "猫砂"));
        // Only 狗粮's 180.00 remains; the refunded walk-in sale's 猫砂 is gone.
        assertEquals("+180.0\n总营业额（元）", text(products.findViewById(R.id.head_text1)));
    }

    /** From the launcher through sign-in to the 管理 page's 销售统计, its 全部 tab showing. */
    private SalesStatisticsActivity statistics() throws Exception {
        launch();
        signIn(next(LoginActivity.class), Store.accountPhone(), Store.accountPassword());
        // Opens 销售统计 from the 管理 page of the main screen.
        manage(next(TabMainActivity.class), "销售统计");
        SalesStatisticsActivity sales = next(SalesStatisticsActivity.class);
        // Lets pending frames run so the first tab is laid out.
        frames(sales);
        assertEquals("销售统计", text(sales.findViewById(R.id.nav_title)));
        return sales;
    }

    /** Taps the tab of that title: its page. */
    private static View tab(SalesStatisticsActivity sales, String title) {
        // The title text sits inside the tab view, so its parent is tapped.
        click((View) find(sales.findViewById(R.id.tabLayout), title).getParent());
        frames(sales);
        // The title's position among the screen's titles picks the matching page type below.
        int position = Arrays.asList(SalesStatisticsActivity.sTitle).indexOf(title);
        // Kept in the order of sTitle; the empty entry stands for 消费比例, which has no list page, so
        // tab() returns null for it.
        String[] types = {SalesStatisticsActivity.ALL_CONSUME, "", SalesStatisticsActivity.PRODUCT, SalesStatisticsActivity.SERVICE,
                SalesStatisticsActivity.FOSTER, SalesStatisticsActivity.PRODUCTSTAT, SalesStatisticsActivity.SERVICESTAT};
        return types[position].isEmpty() ? null : page(sales, types[position]);
    }

    /** A sale as settle keeps it: its bill the lines' sum, paid in cash, with its lines. */
    private Store.Row sale(String ordernum, String phone, String name, long time, String isrefund, String sellerid,
                           String sellername, Store.Row... lines) {
        // The bill is the lines' amounts; the original amount is list price times count.
        double amount = 0;
        double original = 0;
        for (Store.Row line : lines) {
            // For 张三's sale: 180.00 + 40.00 = 220.
            amount += Double.parseDouble(line.str("amount"));
            // For 张三's sale: 100.00 × 2 + 50.00 × 1 = 250.
            original += Double.parseDouble(line.str("sell_price")) * Integer.parseInt(line.str("numbers"));
        }
        // A sale with a phone is the member's; all of it is paid in cash.
        Store.Row sale = insert("sales", "ordernum", ordernum, "memberid", phone.isEmpty() ? "" : member.str("id"), "phone", phone,
                "truename", name, "managerid", sellerid, "amount", money(amount), "original_amount", money(original),
                "xzPay", money(amount), "cardPay", "0.00", "zfbPay", "0.00", "wxPay", "0.00", "posPay", "0.00", "cfbPay", "0.00",
                "qtPay", "0.00", "auth_code", "", "cardids", "", "note", "", "sendsms", "0", "inputtime", String.valueOf(time),
                "isrefund", isrefund);
        // The lines get the sale's id, seller, member and time only once the sale has been
        // inserted.
        for (Store.Row line : lines) {
            server.store().insert("sale_lines", line.with("saleid", sale.str("id")).with("ordernum", ordernum)
                    .with("sellerid", sellerid).with("sellername", sellername).with("memberid", sale.str("memberid"))
                    .with("phone", phone).with("truename", name).with("inputtime", String.valueOf(time)));
        }
        return sale;
    }

    /** A sold line of the product or service at that price and ratio (settle fills in the sale's part). */
    private Store.Row line(Store.Row item, String prices, String ratio, int numbers) {
        // Only product rows carry a purchase price, which tells products from services.
        boolean product = item.containsKey("purchase_price");
        return new Store.Row().with("shopid", shopid).with("productid", product ? item.str("id") : "")
                .with("serviceid", product ? "" : item.str("id")).with("type", product ? "0" : item.str("typeid"))
                .with("name", item.str("name")).with("sell_price", item.str("sell_price")).with("prices", prices)
                .with("p_price", product ? item.str("purchase_price") : "0.00").with("ratio", ratio)
                .with("numbers", String.valueOf(numbers)).with("amount", money(Double.parseDouble(prices) * numbers));
    }

    /**
     * 张三's pet boarded at 40 a day with a deposit of 50, checked in and picked up then (or still in
     * care, status 1), as the foster stand-in keeps it: the deposit and the settlement (paid from the
     * 综合卡) in its journal.
     */
    private Store.Row foster(String pet, long start, long end, String payment, String due) {
        // Days round up: 3 × 86400 − 600 = 258600 seconds, and (258600 + 86399) / 86400 = 3.
        long days = (end - start + DAY - 1) / DAY;
        Store.Row foster = insert("fosters", "userid", member.str("id"), "truename", "张三", "phone", PHONE, "petname", pet,
                "breedname", "泰迪", "hrcolor", "白色", "sex", "1", "grain", "2", "price", "40.00", "deposit", "50.00",
                "isdaze", "0", "remark", "", "startime", String.valueOf(start), "endtime", String.valueOf(end), "payment", "1",
                "auth_code", "", "status", "2", "ispay", "1", "weight", "", "age", "", "inputtime", String.valueOf(start),
                "days", String.valueOf(days), "utime", String.valueOf(days), "amount", money(days * 40), "ratio", "100",
                "order_amount", due, "issms", "0");
        // Order number is a prefix followed by the id.
        foster.with("ordernum", "2024" + foster.str("id"));
        // The 50.00 deposit at check-in, payment "1", not final.
        journal(foster, "50.00", "1", "0", start);
        // The settlement of the amount due at pick-up by the given payment, marked final.
        journal(foster, due, payment, "1", end);
        return foster;
    }

    /**
     * Every entry written here has types "0"; the boarding's order amount is copied onto each one.
     */
    private void journal(Store.Row foster, String amount, String payment, String isend, long time) {
        insert("foster_journal", "fosterid", foster.str("id"), "ordernum", foster.str("ordernum"), "types", "0",
                "payment", payment, "auth_code", "", "amount", amount, "order_amount", foster.str("order_amount"), "isend", isend,
                "status", "1", "truename", "张三", "phone", PHONE, "petname", foster.str("petname"), "inputtime", String.valueOf(time));
    }

    /**
     * Fields come as name, value pairs after the shop id; an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private Store.Row insert(String table, Object... fields) {
        Store.Row row = new Store.Row().with("shopid", shopid);
        for (int i = 0; i < fields.length; i += 2) {
            row.put((String) fields[i], fields[i + 1]);
        }
        return server.store().insert(table, row);
    }

    /**
     * Two decimals: 220.0 gives "220.00".
     */
    private static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
