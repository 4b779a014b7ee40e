package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.TestServer;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.model.entity.Cashier;
import com.zc.clb.mvp.model.entity.LoginUser;
import com.zc.clb.mvp.model.entity.SalesBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

/**
 * The screens that host the list tabs open as their callers open them and show their title, the
 * first tab (which asks the server for its page) and every other tab; the 全部 tab of 销售统计
 * lists the orders and refunds one; the foster screen shows the foster list with its own bar.
 * Screens still out of the build (they open screens of other parts) are named in a skip.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensFragTest {
    private static TestServer server;

    // The app reads the server's address when it starts, before @Before.
    @BeforeClass
    public static void startServer() throws Exception {
        server = new TestServer().ok(new ArrayList<>());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        LoginUser user = new LoginUser("7", "tok", "", "宠物店", "1", "店长", "张三", "13800000000", "", "1");
        user.shopid = "3";
        UserManage.getInstance().saveUser(user);
        Cashier cashier = new Cashier();
        cashier.id = "7";
        cashier.truename = "张三";
        UserManage.getInstance().saveCashierList(new ArrayList<>(Collections.singletonList(cashier)));
    }

    @Test
    public void hostScreensShowTheirTabsAndEveryTab() {
        SalesBean bean = new SalesBean();
        bean.truename = "张三";
        Object[][] screens = {
                {"BookingManageActivity", "预约管理", 5, null},
                {"ChargeAccountActivity", "记账本", 3, null},
                {"CommissionActivity", "店员提成", 2, bean},
                {"MallActivityListActivity", "活动列表", 6, null},
                {"MyOrderActivity", "我的订单", 3, null},
                {"OutboundActivity", "出入库明细", 2, null},
                {"OverdraftActivity", "透支管理", 2, null},
                {"ProductOrderActivity", "商品订单", 5, null},
                {"PurchaseActivity", "进货统计", 3, null},
                {"RunningWaterActivity", "流水查询", 9, null},
                {"SalesStatisticsActivity", "销售统计", 7, null},
        };
        List<String> notBuilt = new ArrayList<>();
        for (Object[] row : screens) {
            String name = (String) row[0];
            Class<? extends Activity> screen = screen(name);
            if (screen == null) {
                notBuilt.add(name);
                continue;
            }
            Intent intent = new Intent(RuntimeEnvironment.application, screen);
            if (row[3] != null) {
                intent.putExtra("bean", (SalesBean) row[3]);
            }
            int asked = server.requests.size();
            FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(screen, intent).setup().get();
            assertEquals(name, row[1], ((TextView) activity.findViewById(R.id.nav_title)).getText().toString());
            TabLayout tabs = activity.findViewById(R.id.tabLayout);
            assertEquals(name, row[2], tabs.getTabCount());
            // The first tab shows and asks for its page; every other tab shows when chosen.
            assertNotNull(name + ": tab 0 does not show", shownPage(activity));
            TestServer.waitFor(() -> server.requests.size() > asked);
            for (int i = 1; i < tabs.getTabCount(); i++) {
                tabs.getTabAt(i).select();
                ShadowLooper.idleMainLooper();
                assertNotNull(name + ": tab " + i + " does not show", shownPage(activity));
            }
            activity.finish();
        }
        assumeTrue("not in the build yet: " + notBuilt, notBuilt.isEmpty());
    }

    @Test
    public void fosterScreenShowsTheFosterList() {
        Class<? extends Activity> screen = screen("FosterMainActivity");
        assumeTrue("FosterMainActivity is not in the build yet", screen != null);
        int asked = server.requests.size();
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.application, screen)).setup().get();
        assertEquals("寄养", ((TextView) activity.findViewById(R.id.nav_title)).getText().toString());
        TextView filter = activity.findViewById(R.id.nav_right_text1);
        TextView add = activity.findViewById(R.id.nav_right_text2);
        assertEquals("筛选", filter.getText().toString());
        assertEquals("添加", add.getText().toString());
        assertTrue(add.isShown());

        // The list asks for its first page; an empty page shows the empty view.
        TestServer.waitFor(() -> activity.findViewById(R.id.layout_empty).isShown());
        assertTrue(server.requests.subList(asked, server.requests.size()).stream()
                .anyMatch(r -> r.path.toLowerCase().contains("foster") && "lists".equals(r.form.get("act"))));

        // 筛选 opens the search panel; a second tap closes it.
        View panel = activity.findViewById(R.id.search_layout);
        filter.performClick();
        assertTrue(panel.isShown());
        ShadowLooper.idleMainLooper();
        filter.performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void allConsumeTabListsTheOrdersAndRefundsOne() {
        Map<String, String> order = new HashMap<>();
        order.put("ordernum", "2024001");
        order.put("inputtime", "1700000000");
        order.put("truename", "李四");
        order.put("order_amout", "58.00");
        order.put("isrefund", "0");
        Map<String, Object> consume = new HashMap<>();
        consume.put("turnover", "58.00");
        consume.put("lists", Collections.singletonList(order));
        server.ok(consume);
        try {
            FragmentActivity activity = Robolectric.buildActivity(SalesStatisticsActivity.class,
                    new Intent(RuntimeEnvironment.application, SalesStatisticsActivity.class)).setup().get();
            TestServer.waitFor(() -> activity.findViewById(R.id.statistics_item_order) != null);
            assertEquals("订单号：2024001", ((TextView) activity.findViewById(R.id.statistics_item_order)).getText().toString());
            TextView refund = activity.findViewById(R.id.statistics_item_cancel_order);
            assertEquals("退单", refund.getText().toString());

            // 退单 asks how to pay back, sends the order with the chosen way, and marks the row.
            refund.performClick();
            ShadowLooper.idleMainLooper();
            Dialog ways = ShadowDialog.getLatestDialog();
            RecyclerView grid = (RecyclerView) ways.findViewById(R.id.dialog_pay_list);
            for (int i = 0; i < grid.getChildCount(); i++) {
                CheckBox box = grid.getChildAt(i).findViewById(R.id.tv_desc);
                if (box != null && "微信".equals(box.getText().toString())) {
                    box.performClick();
                }
            }
            ShadowLooper.idleMainLooper();
            ways.findViewById(R.id.btn_ok).performClick();
            TestServer.Request back = sent("backorder");
            assertEquals("2024001", back.form.get("ordernum"));
            assertEquals("3", back.form.get("backtype"));
            TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != ways && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message).performClick();
            TestServer.waitFor(() -> "已退单".equals(((TextView) activity.findViewById(R.id.statistics_item_cancel_order)).getText().toString()));
        } finally {
            server.ok(new ArrayList<>());
        }
    }

    /**
     * A screen of this part, or null while it waits out of the build for the screens it opens
     * (written by other parts).
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screen(String name) {
        try {
            return (Class<? extends Activity>) Class.forName("com.zc.clb.mvp.ui.activity." + name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The request with that act, after waiting for it. */
    private static TestServer.Request sent(String act) {
        TestServer.waitFor(() -> find(act) != null);
        return find(act);
    }

    private static TestServer.Request find(String act) {
        for (TestServer.Request request : new ArrayList<>(server.requests)) {
            if (act.equals(request.form.get("act"))) {
                return request;
            }
        }
        return null;
    }

    /** The fragment of the pager's current page, if its view shows. */
    private static Fragment shownPage(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.getView() != null && fragment.getView().isShown()) {
                return fragment;
            }
        }
        return null;
    }
}
