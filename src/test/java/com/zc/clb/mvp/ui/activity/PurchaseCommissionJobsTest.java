/*
 * Robolectric tests for the purchase statistics and staff commission screens, checked against rows
 * put into the server's store. The @Before method seeds two suppliers, three products and their
 * stock records for every test. The two commission tests also call sales(), which seeds a clerk, a
 * service and three sales, and sets the clerk field those tests read. Each test signs in through
 * open(), reads list rows, header totals, charts or the last request's parameters, and may widen
 * the date range. To widen it, a test taps nav_right_text2 to show the search panel, picks OLD as
 * the start date and confirms.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.SalesBean;
import com.zc.clb.mvp.ui.fragment.CPJHFXFragment;
import com.zc.clb.mvp.ui.fragment.GYSJHFragment;
import com.zc.clb.mvp.ui.fragment.JHTJFragment;
import com.zc.clb.mvp.ui.fragment.ProductCommissionFragment;
import com.zc.clb.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static com.zc.clb.TestServer.click;
import static com.zc.clb.TestServer.find;
import static com.zc.clb.TestServer.frames;
import static com.zc.clb.TestServer.launch;
import static com.zc.clb.TestServer.manage;
import static com.zc.clb.TestServer.next;
import static com.zc.clb.TestServer.pickDate;
import static com.zc.clb.TestServer.signIn;
import static com.zc.clb.TestServer.started;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Purchase statistics and staff commission, from the 管理 grid after signing in, over
 * rows the earlier jobs store: products with their cost and supplier, their 进货 stock-in records
 * (InvertoryTempController's), and settled sales with their lines by salesperson (CashierController's).
 * This month's rows are dated today; older ones five weeks back lie outside the screens' first
 * range (this month).
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseCommissionJobsTest extends JobsTest {
    /**
     * Every seeded date is relative to this one value, fixed when the class loads.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Thirty-five days back always falls before the first of the current month, since no month has
     * more than 31 days, so rows at OLD stay out of the default range.
     */
    private static final LocalDate OLD = TODAY.minusDays(35);

    private Store.Row food;
    private Store.Row litter;
    private Store.Row leash;

    /** Two suppliers, three products with their cost and stock, and what came in as 进货 (and not). */
    @Before
    public void productsBoughtIn() {
        Store.Row grain = insert("suppliers", "companyname", "宠粮供应");
        Store.Row goods = insert("suppliers", "companyname", "用品供应");
        // The last argument is compoint: only 成犬粮 has a rate (5), so the owner's 猫砂 line later
        // earns 0.0 commission.
        food = product("成犬粮", grain, "50.00", "30", "5");
        litter = product("猫砂", goods, "12.50", "10", "");
        leash = product("牵引绳", goods, "8.00", "4", "");
        // Only the three 进货 records dated today fall in the default range. The OLD 进货 of 7 counts
        // only after the range is widened. The 盘盈 and 报损 records have other types and never
        // appear, as the asserts on 数量x7 and 数量x3 show.
        record(food, "join", "进货", "20", TODAY.atTime(9, 0));
        record(litter, "join", "进货", "8", TODAY.atTime(9, 30));
        record(leash, "join", "进货", "4", TODAY.atTime(10, 0));
        record(food, "join", "进货", "7", OLD.atTime(9, 0));
        record(food, "join", "盘盈", "3", TODAY.atTime(9, 0));
        record(litter, "decrease", "报损", "2", TODAY.atTime(9, 0));
    }

    @Test
    public void purchaseRecordsShowWithTheirTotalsAndBySupplier() throws Exception {
        PurchaseActivity purchase = open("采购管理", PurchaseActivity.class);
        View list = page(purchase, JHTJFragment.class);
        // row() polls and scrolls until the row exists, so the list has loaded before the header
        // is read.
        row(list, "牵引绳", "数量x4", "供应商 用品供应", "进货价 8.00");
        assertEquals(TODAY.withDayOfMonth(1) + " 至 " + TODAY, text(list, R.id.head_text1));
        // 20 x 50 + 8 x 12.50 + 4 x 8; the stock on hand: 30 x 50 + 10 x 12.50 + 4 x 8.
        assertEquals("+1132.0\n总进货费用（元）", text(list, R.id.head_text2));
        assertEquals("+1657.0\n剩余库存合计（元）", text(list, R.id.head_text3));
        row(list, "猫砂", "数量x8", "供应商 用品供应", "进货价 12.50");
        row(list, "成犬粮", "数量x20", "供应商 宠粮供应", "进货价 50.00");
        assertNull(find(list, "数量x7"));
        assertNull(find(list, "数量x3"));

        // 用品供应's purchases since five weeks back.
        click(purchase.findViewById(R.id.nav_right_text2));
        click(list.findViewById(R.id.search_start_time));
        pickDate(OLD);
        View tags = list.findViewById(R.id.search_layout_type);
        // The supplier tags may arrive after the panel opens. While they are missing, the panel
        // button is tapped twice and the check is polled again.
        waitFor(() -> {
            if (find(tags, "用品供应") == null) { // the suppliers' tags, once their list has come
                click(purchase.findViewById(R.id.nav_right_text2));
                click(purchase.findViewById(R.id.nav_right_text2));
                return false;
            }
            return true;
        });
        click(find(tags, "用品供应"));
        click(list.findViewById(R.id.search_btn_ok));
        // With only 用品供应 from OLD, the purchase total is 8 x 12.50 + 4 x 8 = 132. The view is
        // scrolled to the top each time because the header may have scrolled out.
        waitFor(() -> {
            ((RecyclerView) list.findViewById(R.id.recyclerView)).scrollToPosition(0); // back up to the totals
            return list.findViewById(R.id.head_text2) != null && text(list, R.id.head_text2).equals("+132.0\n总进货费用（元）");
        });
        assertEquals(OLD + " 至 " + TODAY, text(list, R.id.head_text1));
        // The stock of 用品供应's products is 10 x 12.50 + 4 x 8 = 157.
        assertEquals("+157.0\n剩余库存合计（元）", text(list, R.id.head_text3));
        row(list, "牵引绳", "数量x4");
        row(list, "猫砂", "数量x8");
        assertNull(find(list, "成犬粮"));
        // The filtered request must carry the supplier's store id, not its name.
        assertEquals(server.store().first("suppliers", row -> row.str("companyname").equals("用品供应")).str("id"),
                server.last("lists").str("supplierid"));
    }

    @Test
    public void purchasesBySupplierShowInThePie() throws Exception {
        PurchaseActivity purchase = open("采购管理", PurchaseActivity.class);
        tab(purchase, "供应商进货");
        PieChart pie = page(purchase, GYSJHFragment.class).findViewById(R.id.chart1);
        waitFor(() -> pie.getData() != null);
        IPieDataSet set = pie.getData().getDataSetByIndex(0);
        assertEquals(2, set.getEntryCount());
        // The shares come from the total of 1132: 1000 / 1132 = 88.3% and 132 / 1132 = 11.7%, each
        // with one decimal place.
        assertEquals("宠粮供应  1000.0  88.3%", set.getEntryForIndex(0).getLabel());
        assertEquals("用品供应  132.0  11.7%", set.getEntryForIndex(1).getLabel());
        waitFor(() -> find(pie, "宠粮供应  1000.0  88.3%") != null);
    }

    @Test
    public void purchasesByProductShowInTheBars() throws Exception {
        PurchaseActivity purchase = open("采购管理", PurchaseActivity.class);
        tab(purchase, "产品进货");
        View page = page(purchase, CPJHFXFragment.class);
        HorizontalBarChart chart = page.findViewById(R.id.chart1);
        waitFor(() -> chart.getData() != null);
        // One bar per product's purchases in range: 20 x 50 = 1000, 8 x 12.50 = 100, 4 x 8 = 32,
        // in this order.
        assertBars(chart, 1000f, 100f, 32f);
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.layout_title)).getChildCount());
        find(page, "成犬粮");

        // Since five weeks back, the older 进货 of 成犬粮 counts too.
        click(purchase.findViewById(R.id.nav_right_text2));
        click(page.findViewById(R.id.search_start_time));
        pickDate(OLD);
        click(page.findViewById(R.id.search_btn_ok));
        // The widened range adds the OLD 进货 of 7, so 成犬粮 becomes 27 x 50 = 1350. The 盘盈 of 3 still
        // does not count; with it the bar would be 1500.
        waitFor(() -> chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY() == 1350f);
        assertBars(chart, 1350f, 100f, 32f);
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.layout_title)).getChildCount());
        // The date filter goes to the server as an ISO date in time1.
        assertEquals(OLD.toString(), server.last("product").str("time1"));
    }

    @Test
    public void staffSalesAndCommissionShowPerSalesperson() throws Exception {
        // The seed must be in place before open(), because the screen loads its list as it opens.
        sales();
        ShopActivity shop = open("店铺信息", ShopActivity.class);
        View list = shop.findViewById(R.id.recyclerView);
        // 120.00 x 5% of 成犬粮 and 50.00 x 10% of 洗澡; the refunded sale and last month's are left out.
        row(list, "小王", "13900000001", "店员", "爱宠小店", "+170.0\n销售额", "+11.0\n所得提成");
        // The owner sold one 猫砂 at 20.00, and 猫砂 has no compoint, so no commission is earned.
        row(list, Store.accountPhone(), "店长", "爱宠小店", "+20.0\n销售额", "0.0\n所得提成");

        // Since five weeks back, the staff with 小王 in the name.
        click(shop.findViewById(R.id.nav_right_text2));
        View panel = shop.findViewById(R.id.search_layout);
        ((TextView) panel.findViewById(R.id.search_et_input)).setText("小王");
        click(panel.findViewById(R.id.search_start_time));
        pickDate(OLD);
        click(panel.findViewById(R.id.search_btn_ok));
        // From OLD, the older 2 x 50.00 洗澡 adds 100 in sales and 10% of it, 10, in commission: 170
        // + 100 = 270 and 11 + 10 = 21.
        row(list, "小王", "+270.0\n销售额", "+21.0\n所得提成");
        // The keyword 小王 filters out the owner's row.
        waitFor(() -> find(list, Store.accountPhone()) == null);
        assertEquals("小王", server.last("lists").str("key"));
        assertEquals(OLD.toString(), server.last("lists").str("time1"));
    }

    @Test
    public void oneSalespersonsProductAndServiceLinesShowWithTheirCommission() throws Exception {
        String ordernum = sales();
        ShopActivity shop = open("店铺信息", ShopActivity.class);
        // item() climbs to the adapter's row view so the tap reaches the row's click handling, not
        // just a text inside it.
        click(item(row(shop.findViewById(R.id.recyclerView), "小王", "+170.0\n销售额")));
        Intent opened = started(CommissionActivity.class);
        // The detail screen receives the tapped salesperson's SalesBean under the extra "bean".
        assertEquals(clerk.str("id"), ((SalesBean) opened.getSerializableExtra("bean")).id);
        // The captured intent is built into an activity by hand, because Robolectric records
        // started activities without launching them.
        CommissionActivity detail = Robolectric.buildActivity(CommissionActivity.class, opened).setup().get();
        frames(detail);

        View products = page(detail, ProductCommissionFragment.class);
        // Only the settled 成犬粮 line shows: 2 x 60.00 = 120.00, and 5% of it is 6.00.
        row(products, "成犬粮", "订单号 " + ordernum, "数量x2", "单价 60.00", "折扣 100%", "提成点 5%", "合计 120.00", "所得提成 6.00");
        assertEquals("+6.0\n服务提成金额（元）", text(products, R.id.head_text1));
        assertEquals("小王", text(products, R.id.head_text2));
        assertEquals("13900000001", text(products, R.id.head_text3));
        // The refunded sale's single 成犬粮 is left out.
        assertNull(find(products, "数量x1"));
        assertNull(find(products, "洗澡"));

        tab(detail, "服务销售");
        // The service page is a second instance of the same fragment class, so it is picked as the
        // second match.
        View services = page(detail, ProductCommissionFragment.class, 1);
        row(services, "洗澡", "数量x1", "提成点 10%", "合计 50.00", "所得提成 5.00");
        assertEquals("+5.0\n服务提成金额（元）", text(services, R.id.head_text1));
        assertNull(find(services, "数量x2"));

        // Since five weeks back, last month's 洗澡 too.
        click(detail.findViewById(R.id.nav_right_text2));
        click(services.findViewById(R.id.search_start_time));
        pickDate(OLD);
        click(services.findViewById(R.id.search_btn_ok));
        // The widened range adds the OLD sale's 2 x 50.00 = 100.00, earning 10.00 at 10%.
        row(services, "洗澡", "数量x2", "合计 100.00", "所得提成 10.00");
        row(services, "洗澡", "数量x1", "合计 50.00");
        // The service-line request asks for the salesperson by their id in mid.
        assertEquals(clerk.str("id"), server.last("serList").str("mid"));
    }

    /** Signs in from the launcher and opens the 管理 grid's cell with that label. */
    private static <T extends Activity> T open(String label, Class<T> screen) throws Exception {
        // Each test starts from the launcher and signs in as the shop account afresh.
        launch();
        signIn(next(LoginActivity.class), Store.accountPhone(), Store.accountPassword());
        manage(next(TabMainActivity.class), label);
        T opened = next(screen);
        // Runs the new screen's pending frames so its fragments and first loads are in place.
        frames(opened);
        return opened;
    }

    private static void tab(FragmentActivity screen, String title) {
        // The title's parent is tapped because the tab's whole view, not its label, takes the
        // click.
        click((View) find(screen.findViewById(R.id.tabLayout), title).getParent());
        frames(screen);
    }

    private static View page(FragmentActivity screen, Class<? extends Fragment> page) {
        return page(screen, page, 0);
    }

    /** The view of the screen's nth page of that class. */
    private static View page(FragmentActivity screen, Class<? extends Fragment> page, int nth) {
        // seen counts only fragments of the class, so nth 0 is the first match and 1 the second.
        int seen = 0;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment) && seen++ == nth) {
                return fragment.getView();
            }
        }
        // Reached when fewer than nth + 1 fragments of that class exist.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** The list's row that shows all those texts, once it is there (scrolling down to it). */
    private static View row(View list, String... texts) {
        // A one-slot array lets the polled lambda hand the found row back out.
        View[] found = new View[1];
        waitFor(() -> {
            // The first text anchors the search, so at least one text must be given. While it is
            // missing, the list scrolls down 200 pixels and the poll retries.
            View first = find(list, texts[0]);
            if (first == null) {
                list.findViewById(R.id.recyclerView).scrollBy(0, 200);
            }
            // Climbs from the anchor toward the list and returns the first ancestor that holds
            // every text, which is the tightest container, usually the row itself.
            for (View row = first; row != null && row != list; row = (View) row.getParent()) {
                boolean all = true;
                for (String text : texts) {
                    all &= find(row, text) != null;
                }
                if (all) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Unix seconds of that local time, as the controllers keep times. */
    private static String seconds(LocalDateTime time) {
        // Uses the system zone, so a time such as TODAY at 9:00 falls on today's date for the
        // screens that read it.
        return String.valueOf(time.atZone(ZoneId.systemDefault()).toEpochSecond());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertBars(HorizontalBarChart chart, float... values) {
        IBarDataSet set = chart.getData().getDataSetByIndex(0);
        // The number of bars must match exactly; each bar's value may differ by up to 0.001.
        assertEquals(values.length, set.getEntryCount());
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], set.getEntryForIndex(i).getY(), 0.001f);
        }
    }

    /** The list row (the adapter's item) that holds the view. */
    private static View item(View view) {
        // The view must lie inside a RecyclerView, since the loop stops only at a RecyclerView
        // parent.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * A salesperson (小王) beside the owner, and the sales settled at the till as CashierController
     * keeps them: this month's sale (小王: 2 成犬粮 at 5% and a 洗澡 at 10%; the owner: a 猫砂,
     * which has no rate), a refunded one of 小王's, and 小王's 洗澡 of five weeks back. The number
     * of this month's sale.
     */
    private String sales() {
        // Also sets the clerk field that the commission detail test compares against.
        clerk = insert("users", "phone", "13900000001", "password", "123456", "truename", "小王", "role_id", "2",
                "role_name", "店员", "locked", "0");
        Store.Row owner = server.store().user(Store.accountPhone());
        Store.Row bath = insert("services", "name", "洗澡", "typeid", "11", "sell_price", "50.00", "compoint", "10",
                "status", "1", "inputtime", Store.now());
        // The sale at this month's time totals 120 + 50 + 20 = 190.00. Its refunded twin at the
        // same time is told apart only by its trailing flag digit.
        LocalDateTime now = TODAY.atTime(11, 0);
        String ordernum = sale(now, "0", line(food, clerk, 2, "60.00"), line(bath, clerk, 1, "50.00"),
                line(litter, owner, 1, "20.00"));
        sale(now, "1", line(food, clerk, 1, "60.00"));
        sale(OLD.atTime(11, 0), "0", line(bath, clerk, 2, "50.00"));
        return ordernum;
    }

    private Store.Row clerk;

    /** A line of the product (or service) sold by the seller, as a sale line keeps it. */
    private static Store.Row line(Store.Row item, Store.Row seller, int numbers, String price) {
        // Only product rows carry purchase_price. Products get type "0" and their cost; services
        // get their typeid and a cost of 0.00.
        boolean product = item.containsKey("purchase_price");
        // amount is numbers x price to two places: 2 x "60.00" gives "120.00".
        return new Store.Row().with("productid", product ? item.str("id") : "").with("serviceid", product ? "" : item.str("id"))
                .with("type", product ? "0" : item.str("typeid")).with("name", item.str("name")).with("sell_price", price)
                .with("prices", price).with("p_price", product ? item.str("purchase_price") : "0.00").with("ratio", "100")
                .with("numbers", String.valueOf(numbers))
                .with("amount", String.format(Locale.ROOT, "%.2f", numbers * Double.parseDouble(price)))
                .with("sellerid", seller.str("id")).with("sellername", seller.str("truename"))
                .with("memberid", "").with("phone", "").with("truename", "");
    }

    /** A walk-in sale settled in cash with those lines ({@code sales} and {@code sale_lines}); its number. */
    private String sale(LocalDateTime time, String isrefund, Store.Row... lines) {
        // The order number is the time as yyyyMMddHHmmss plus the refund flag, so two sales at the
        // same second with the same flag would share a number.
        String ordernum = time.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + isrefund;
        double amount = 0;
        for (Store.Row line : lines) {
            amount += Double.parseDouble(line.str("amount"));
        }
        String total = String.format(Locale.ROOT, "%.2f", amount);
        // The sale's manager is the first line's seller, so at least one line is needed. The whole
        // total is paid in xzPay and the other methods in 0.00.
        Store.Row sale = insert("sales", "ordernum", ordernum, "memberid", "", "phone", "", "truename", "",
                "managerid", lines[0].str("sellerid"), "amount", total, "original_amount", total, "xzPay", total,
                "cardPay", "0.00", "zfbPay", "0.00", "wxPay", "0.00", "posPay", "0.00", "cfbPay", "0.00", "qtPay", "0.00",
                "inputtime", seconds(time), "isrefund", isrefund);
        for (Store.Row line : lines) {
            // Each line gets the sale's id, which exists only once the sale row has been inserted,
            // so lines are stored after it.
            line.with("shopid", shopid).with("saleid", sale.str("id")).with("ordernum", ordernum).with("inputtime", seconds(time));
            server.store().insert("sale_lines", line);
        }
        return ordernum;
    }

    private Store.Row product(String name, Store.Row supplier, String cost, String stock, String compoint) {
        return insert("products", "name", name, "supplierid", supplier.str("id"), "purchase_price", cost,
                "sell_price", "0", "numbers", stock, "spec", "1", "unit", "袋", "barcode", "", "compoint", compoint,
                "inputtime", Store.now());
    }

    /** A stock move's record, as InvertoryTempController keeps it. */
    private Store.Row record(Store.Row product, String kind, String type, String numbers, LocalDateTime time) {
        return insert("stock_records", "kind", kind, "product", product.str("id"), "name", product.str("name"),
                "spec", product.str("spec"), "unit", product.str("unit"), "barcode", "", "numbers", numbers,
                "type", type, "note", "", "truename", "店长",
                "inputtime", seconds(time));
    }

    private Store.Row insert(String table, Object... fields) {
        // shopid goes in first, so every row belongs to the test's shop unless a field of the same
        // name replaces it.
        Store.Row row = new Store.Row().with("shopid", shopid);
        // Fields come as name/value pairs and must be even in number. Values are stored as the
        // objects passed.
        for (int i = 0; i < fields.length; i += 2) {
            row.put((String) fields[i], fields[i + 1]);
        }
        return server.store().insert(table, row);
    }
}
