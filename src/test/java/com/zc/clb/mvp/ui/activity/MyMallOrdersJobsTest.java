/*
 * Tests the drawer's 我的订单 and 透支管理 screens against rows put in server.store(). @Before inserts a
 * dealer and a default address, and order() adds a mall order with two product lines for that
 * dealer. orders() and overdraft() reach their screen through drawerItem, which launches, signs
 * in, opens the drawer and taps the item. Assertions read screen rows through TestServer's page,
 * tab and row, the store's rows, and server.last for the latest request with a given act.
 * PaidAlipay replaces PayTask.payV2, so paying sends the payment notice to the store before the
 * app gets its result.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.TestServer;
import com.zc.clb.mvp.model.entity.OrderResult;
import com.zc.clb.mvp.ui.fragment.HomeFragment;
import com.zc.clb.server.ApiAlipayRequestController;
import com.zc.clb.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.zc.clb.TestServer.click;
import static com.zc.clb.TestServer.dialog;
import static com.zc.clb.TestServer.find;
import static com.zc.clb.TestServer.frames;
import static com.zc.clb.TestServer.launch;
import static com.zc.clb.TestServer.next;
import static com.zc.clb.TestServer.page;
import static com.zc.clb.TestServer.row;
import static com.zc.clb.TestServer.settle;
import static com.zc.clb.TestServer.signIn;
import static com.zc.clb.TestServer.started;
import static com.zc.clb.TestServer.swipeOpen;
import static com.zc.clb.TestServer.tab;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer's 我的订单 and 透支管理 (the shop's mall orders, paying one again, deleting
 * one, its products; overdraft bills and their repayment, credit lines with the dealers) against
 * the backend stand-in, from the main screen reached by signing in. The dealers, addresses and
 * orders are put in the store as checkout keeps them; Alipay answers paid here (a shadow of its
 * SDK that also sends Alipay's notice), as no payment service can.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = MyMallOrdersJobsTest.PaidAlipay.class, instrumentedPackages = "com.alipay.sdk.app")
public class MyMallOrdersJobsTest extends JobsTest {
    /**
     * The dealer every order belongs to; overdraft lines and bills show its name.
     */
    private Store.Row dealer;
    private Store.Row address;
    private View home;
    /**
     * Set by drawerItem, along with home.
     */
    private TabMainActivity main;

    /** Alipay's SDK paying the order it is handed, and Alipay's notice of it to the backend. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            // Takes the out_trade_no value up to the next & in the order string.
            Matcher trade = Pattern.compile("out_trade_no=([^&]*)").matcher(orderInfo);
            // The order string becomes the failure message if it has no trade number.
            assertTrue(orderInfo, trade.find());
            // The notice reaches the store before payV2 returns, so the order is already paid when
            // the app reads the result.
            ApiAlipayRequestController.notice(server.store(), trade.group(1));
            Map<String, String> result = new HashMap<>();
            // The result map returned to the app with fixed values.
            result.put("resultStatus", "9000");
            result.put("result", "");
            return result;
        }
    }

    @Before
    public void newStoreWithADealer() {
        dealer = server.store().insert("mall_agents", new Store.Row().with("agentname", "宠物用品批发部"));
        // The shop's default address, whose name and phone the order rows show.
        address = server.store().insert("mall_addresses", new Store.Row().with("shopid", shopid).with("truename", "王店长")
                .with("phone", "13911112222").with("address", "人民路1号").with("is_default", "1"));
    }

    @Test
    public void myOrdersListAllUnpaidAndPaid() throws Exception {
        // The arguments are number, amount, status ("1" paid) and overdraft ("1" on credit).
        order("M0001", "90.00", "0", "0");
        order("M0002", "45.00", "1", "0");
        MyOrderActivity orders = orders();
        View all = page(orders, MyOrderActivity.ALL);
        row(all, "M0001", "付款", "王店长", "13911112222");
        row(all, "M0002", "已付款");
        // The total is the two lines' 80.00 + 20.00, and the paid amount is the order's own 90.00.
        assertTrue(find(row(all, "M0001"), "总价 ￥100.00\n实付 ￥90.00") != null);

        View unpaid = tab(orders, "未付款", MyOrderActivity.WEI_FU);
        row(unpaid, "M0001");
        assertNull(find(unpaid, "M0002"));
        View paid = tab(orders, "已付款", MyOrderActivity.YI_FU);
        row(paid, "M0002");
        assertNull(find(paid, "M0001"));
        // The 已付款 tab asks for orderlist with type "1".
        assertEquals("1", server.last("orderlist").str("type"));
        assertEquals("未付款 已付款", MyOrderActivity.getTitle(MyOrderActivity.WEI_FU) + " " + MyOrderActivity.getTitle(MyOrderActivity.YI_FU));
    }

    @Test
    public void anUnpaidOrderIsPaidAgainWithAlipay() throws Exception {
        Store.Row order = order("M0001", "90.00", "0", "0");
        MyOrderActivity orders = orders();
        // item_type is the row's 付款 button, which starts the payment screen.
        click(row(page(orders, MyOrderActivity.ALL), "M0001").findViewById(R.id.item_type));
        // The started intent is built into a real activity, so its views and extras can be used.
        PaySelectActivity pay = Robolectric.buildActivity(PaySelectActivity.class, started(PaySelectActivity.class)).setup().get();
        assertEquals(order.str("id"), ((OrderResult) pay.getIntent().getSerializableExtra("order")).payid);

        payWithAlipay(pay);
        // After paying, the payment screen closes and MyOrderActivity is started again.
        waitFor(pay::isFinishing);
        started(MyOrderActivity.class);
        // The earlier inserted row is expected to show the paid status.
        assertEquals("1", order.str("status"));
    }

    @Test
    public void anOrderIsDeleted() throws Exception {
        Store.Row order = order("M0001", "90.00", "0", "0");
        order("M0002", "45.00", "1", "0");
        MyOrderActivity orders = orders();
        View all = page(orders, MyOrderActivity.ALL);
        View row = row(all, "M0001");
        // The delete button is only reachable after swiping the row open.
        swipeOpen(all, row);
        click(row.findViewById(R.id.delete));
        click(dialog("确认删除该订单吗？"), "确定");
        waitFor(() -> find(all, "M0001") == null);
        row(all, "M0002");
        assertNull(server.store().get("mall_orders", order.str("id")));
        // The delete request carries the order's id.
        assertEquals(order.str("id"), server.last("del").str("id"));
    }

    @Test
    public void anOrdersProductsAreShown() throws Exception {
        Store.Row order = order("M0001", "90.00", "0", "0");
        MyOrderActivity orders = orders();
        click(row(page(orders, MyOrderActivity.ALL), "M0001").findViewById(R.id.main));
        MyOrderDetailActivity detail = next(MyOrderDetailActivity.class);
        assertEquals("我的订单详情", ((TextView) detail.findViewById(R.id.nav_title)).getText().toString());
        View list = detail.findViewById(R.id.recyclerView);
        // Each line's name, count and unit price, taken from the lines order() inserts.
        row(list, "狗粮 10kg", "数量 2", "单价 ￥40.00");
        row(list, "猫砂", "数量 1", "单价 ￥20.00");
        assertEquals(order.str("id"), server.last("orderdetaillist").str("orderid"));

        // Pulled down to refresh (the pull layout hands it to the screen): the products come again, once each.
        detail.onRefresh();
        // Counts orderdetaillist requests until the refresh's one makes two.
        waitFor(() -> server.requests.stream().filter(asked -> "orderdetaillist".equals(asked.act())).count() == 2);
        settle();
        // Two items, not four, so a refresh replaces the products rather than adding to them.
        assertEquals(2, ((RecyclerView) list).getAdapter().getItemCount());
    }

    @Test
    public void overdraftBillsAreTickedAndRepaid() throws Exception {
        // Only unpaid orders on credit are bills: M0003 is paid and M0004 is not on credit, so
        // neither shows.
        Store.Row first = order("M0001", "90.00", "0", "1");
        Store.Row second = order("M0002", "45.50", "0", "1");
        order("M0003", "30.00", "1", "1");
        order("M0004", "20.00", "0", "0");
        OverdraftActivity overdraft = overdraft();
        View bills = page(overdraft, OverdraftActivity.DAI_HUAN_KUAN);
        row(bills, "宠物用品批发部", "合计金额 90.00", "支付方式：透支");
        row(bills, "合计金额 45.50");
        assertNull(find(bills, "合计金额 30.00"));
        assertNull(find(bills, "合计金额 20.00"));

        // Nothing ticked yet.
        click(bills.findViewById(R.id.z_d_go));
        click(dialog("请选择还款订单"), "请选择还款订单");
        click(row(bills, "合计金额 90.00").findViewById(R.id.main));
        click(row(bills, "合计金额 45.50").findViewById(R.id.main));
        assertTrue(((CheckBox) row(bills, "合计金额 90.00").findViewById(R.id.group_check)).isChecked());
        // 90.00 + 45.50 = 135.5, shown without a trailing zero.
        assertEquals("￥135.5", ((TextView) bills.findViewById(R.id.z_d_price)).getText().toString());
        click(bills.findViewById(R.id.z_d_go));

        PaySelectActivity pay = Robolectric.buildActivity(PaySelectActivity.class, started(PaySelectActivity.class)).setup().get();
        String payid = ((OrderResult) pay.getIntent().getSerializableExtra("order")).payid;
        // The payment joins both order ids with a comma, second before first.
        assertEquals(second.str("id") + "," + first.str("id"), payid);
        payWithAlipay(pay);
        TestServer.back(pay, overdraft);
        waitFor(() -> find(bills, "合计金额 90.00") == null && find(bills, "合计金额 45.50") == null);
        assertEquals("1", first.str("status"));
        assertEquals("1", second.str("status"));
    }

    @Test
    public void overdraftIsAskedOfADealer() throws Exception {
        Store.Row other = server.store().insert("mall_agents", new Store.Row().with("agentname", "猫粮总代"));
        // An approved 500 line with the first dealer; the other dealer has none.
        server.store().insert("mall_overdrafts", new Store.Row().with("shopid", shopid).with("agentid", dealer.str("id"))
                .with("status", "approved").with("limit", "500"));
        order("M0001", "90.00", "0", "1");
        OverdraftActivity overdraft = overdraft();
        View lines = tab(overdraft, "申请透支", OverdraftActivity.SHENG_QING_ZHONG);
        // Remaining is 500 minus the 90.00 of M0001 on credit, giving 410.00.
        row(lines, "宠物用品批发部", "500.00\n透支总额", "410.00\n剩余额度");
        row(lines, "猫粮总代", "申请透支");

        // add_go lists the dealers, and the confirmation names the chosen one.
        click(lines.findViewById(R.id.add_go));
        click(dialog("猫粮总代"), "猫粮总代");
        click(dialog("确定申请【猫粮总代】透支？"), "确定");
        dialog("申请成功!");
        Store.Row asked = server.store().first("mall_overdrafts", row -> row.str("agentid").equals(other.str("id")));
        assertNotNull(asked);
        // The request is stored for the shop with status "applied".
        assertEquals("applied", asked.str("status"));
        assertEquals(shopid, asked.str("shopid"));
    }

    /** A mall order of the dealer to the shop's address as checkout keeps it (status "1" paid; overdraft "1" on credit), with two lines. */
    private Store.Row order(String number, String amount, String status, String overdraft) {
        // Every order is to the shop's address, with no note and no coupon.
        Store.Row order = server.store().insert("mall_orders", "worders", new Store.Row().with("shopid", shopid)
                .with("ordernum", number).with("agentid", dealer.str("id")).with("addressid", address.str("id"))
                .with("note", "").with("couponid", "").with("amount", amount).with("overdraft", overdraft)
                .with("status", status).with("inputtime", Store.now()));
        line(order, "狗粮 10kg", "40.00", "2", "80.00");
        line(order, "猫砂", "20.00", "1", "20.00");
        return order;
    }

    private static void line(Store.Row order, String name, String price, String numbers, String amount) {
        server.store().insert("mall_order_lines", new Store.Row().with("shopid", order.str("shopid"))
                .with("orderid", order.str("id")).with("productid", "1").with("propertyid", "0").with("name", name)
                .with("price", price).with("numbers", numbers).with("amount", amount));
    }

    /** 我的订单 in the drawer: the orders, on their first tab (全部). */
    private MyOrderActivity orders() throws Exception {
        drawerItem("我的订单");
        MyOrderActivity orders = next(MyOrderActivity.class);
        // Lets the screen's frames run so its first tab has loaded.
        frames(orders);
        return orders;
    }

    /** 透支管理 in the drawer: the overdraft, on its first tab (待还款). */
    private OverdraftActivity overdraft() throws Exception {
        drawerItem("透支管理");
        OverdraftActivity overdraft = next(OverdraftActivity.class);
        frames(overdraft);
        return overdraft;
    }

    /** From the launcher through sign-in to the main screen; opens the drawer and taps its item with that title. */
    private void drawerItem(String title) throws Exception {
        launch();
        signIn(next(LoginActivity.class), Store.accountPhone(), Store.accountPassword());
        main = next(TabMainActivity.class);
        frames(main);
        // Keeps the HomeFragment's view, whose stick_img opens the drawer.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = fragment.getView();
            }
        }
        click(home.findViewById(R.id.stick_img));
        frames(main);
        // The item's title is looked up inside nav_view.
        View label = find(main.findViewById(R.id.nav_view), title);
        assertNotNull(title, label);
        click((View) label.getParent()); // the item's row takes the tap
    }

    /** With the Alipay app on the phone, taps 支付宝 and closes 支付成功. */
    private static void payWithAlipay(PaySelectActivity pay) {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Installing a package by this name puts the Alipay app on the phone, as this method's
        // description says.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        click(pay.findViewById(R.id.pay_select_zfb));
        // Closes the 支付成功 dialog that follows the paid result.
        dialog("支付成功").dismiss();
    }
}
