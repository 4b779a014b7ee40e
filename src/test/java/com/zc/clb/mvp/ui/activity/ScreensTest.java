/*
 * Runs every activity the manifest declares under Robolectric against a local TestServer, signed
 * in as a stored shop manager, and checks what the screens show and which requests they send. A
 * static map of Bundles, filled once by the static block through extras(), gives each screen its
 * intent extras through intent(). Tests open screens through open() or show(), which record each
 * controller so that closeScreens() can let pending answers arrive and destroy those screens
 * before the server's canned answer changes. The helpers then search view trees, fragment trees
 * and the recorded requests, which they match by their "act" form field.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zc.clb.R;
import com.zc.clb.TestServer;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.model.entity.*;
import com.zc.clb.mvp.ui.fragment.HomeFragment;
import com.zc.clb.mvp.ui.fragment.Mall2Fragment;
import com.zc.clb.mvp.ui.fragment.ManageFragment;
import com.zc.clb.mvp.ui.fragment.MembersFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every activity the manifest declares starts, signed in, with the extras its callers give and
 * shows its layout, its title and each of its tabs; then the jobs the screens do at start: the main
 * screen's tabs and drawer, what screens show of their extras and of the server's answers, codes
 * that add products, a refund from a statistics tab, an activity row, the foster list's filter.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * One server serves every test in the class. A test sets its canned answer with ok() or
     * answer(), and show() clears its recorded requests for each screen.
     */
    private static TestServer server;
    /** The extras each screen's callers give, for the screens that read extras. */
    private static final Map<Class<?>, Bundle> EXTRAS = new HashMap<>();
    /** The screens this test has opened and not yet closed. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /**
     * The supplier's id '3' equals the product's supplierid. The product screen gets both, and the
     * test expects it to show the supplier's company name.
     */
    private static final Supplier SUPPLIER = json(Supplier.class, "{id:'3',companyname:'宠粮批发'}");
    private static final Product PRODUCT = json(Product.class, "{id:'5',name:'鸡肉狗粮',supplierid:'3'}");
    /**
     * Shared by the foster add, detail and settlement screens. Its amount '60' is what the test
     * expects the detail screen to show as "60.0" and the settlement screen as "60元".
     */
    private static final FosterInfo FOSTER = json(FosterInfo.class,
            "{id:'4',truename:'李四',phone:'13900000000',price:'30',ratio:'100',amount:'60',deposit:'0'}");
    /**
     * This member's phone is the key the test expects in the consumption history request.
     */
    private static final UserInfo MEMBER = json(UserInfo.class, "{id:5,truename:'王五',phone:'13700000000'}");

    static {
        // Each call maps a screen class to alternating key/value pairs. Every value must be
        // Serializable because extras() stores it with putSerializable; a screen missing from this
        // map starts with a bare intent.
        extras(ReviewActivity.class, "shop", json(Shop.class, "{shopid:'12',shopname:'宠物小店'}"));
        extras(CardConsumptionActivity.class, "total", "80.00");
        extras(MemberPrepaidActivity.class, "total", "300.00");
        extras(SalesActivity.class, "total", "128.50");
        // The line's numbers '2' is what the detail screen is expected to show as "x2".
        extras(SalesDetailActivity.class, "detail", list(json(Product.class, "{name:'猫粮',prices:'45.00',numbers:'2'}")));
        extras(FosterIncomeActivity.class, "jinri", "260.00");
        extras(MemberEditActivity.class, "member", MEMBER);
        // The card type 0 is autoboxed to an Integer, which is Serializable, so it can go into the
        // Bundle with the other values.
        extras(AddCardActivity.class, "member", MEMBER, "cardType", 0, "cardName", "综合卡");
        extras(CardListActivity.class, "member", MEMBER);
        extras(MessageItemUserActivity.class, "act", MessageActivity.ACTION1, "title", "3日内过生日的会员");
        extras(SupplierAddEditActivity.class, "supplier", SUPPLIER);
        // The suppliers list holds the same SUPPLIER that PRODUCT points to, so the product screen
        // can resolve the supplier from its own extras.
        extras(ProductAddEditActivity.class, "product", PRODUCT, "gys", list(SUPPLIER),
                "productTypes", list(json(ProductType.class, "{id:'1',catname:'宠物食品',child:[]}")));
        extras(ServiceActivity.class, "serviceTypes", list(json(ServiceType.class, "{id:'2',catname:'洗护'}")));
        extras(BookingAddEditActivity.class, "bookingType", list(json(BookingType.class, "{name:'洗澡'}")),
                "workTime", list("09:00", "10:00"));
        extras(OrderDetailActivity.class, "order", json(ProductOrder.class, "{order_id:'7',order_sn:'W0007'}"));
        extras(AddEditBooksActivity.class, "project", list(json(Project.class, "{projectid:'4',projectname:'房租'}")));
        extras(AddEditFosterActivity.class, "info", FOSTER);
        extras(FosterDetailsActivity.class, "info", FOSTER);
        extras(SettlementActivity.class, "info", FOSTER);
        extras(HistoryConsumptionActivity.class, "user", MEMBER);
        extras(CommissionActivity.class, "bean", json(SalesBean.class, "{truename:'张三'}"));
        extras(ScannerTransferActivity.class, "shops", list(json(Shop.class, "{id:'9',shopname:'二店'}")));
        extras(MallProductActivity.class, "tid", "1", "tname", "干粮", "type", 1);
        extras(MallProductDetailActivity.class, "mallProduct", json(MallProduct.class, "{id:'3',agentid:'2'}"));
        extras(ShoppingConfirmActivity.class, "agentId", "2");
        // Built with its constructor rather than from JSON; as an extra it must still be
        // Serializable.
        extras(PaySelectActivity.class, "order", new OrderResult("1", "88"));
        extras(AddAddressActivity.class, "address", json(Address.class, "{id:'6'}"));
        // 120f and true autobox to Float and Boolean, so they fit the Serializable cast in
        // extras().
        extras(CouponActivity.class, "condition", 120f, "gwc", true);
        extras(MyOrderDetailActivity.class, "order", json(MyOrder.class, "{id:'7'}"));
        extras(ProductSelectActivity.class, "user", MEMBER);
        extras(ServiceListActivity.class, "type", "type_cashier", "user", MEMBER);
        extras(CashierSettlementActivity.class, "user", MEMBER,
                "list", list(json(CurrentConsume.class, "{id:'1',name:'狗粮',amount:'30'}")));
        // This user has only a phone, which the till's barcode request is expected to send as its
        // key.
        extras(ScannerProductActivity.class, "user", json(UserInfo.class, "{phone:'13900000000'}"));
    }

    // The application reads the server's address when it is made, before @Before.
    @BeforeClass
    public static void startServer() throws IOException {
        server = new TestServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        // The shop name given here is the text the test expects on the cashier and manage pages
        // and in the drawer header. The shop id is set as a field after construction.
        LoginUser user = new LoginUser("7", "tok", "", "爱宠小店", "1", "店长", "张三", "13800000000", "", "3");
        user.shopid = "3";
        // Runs before every test, so screens start signed in. The launcher test overwrites this
        // user with an empty one and then calls signIn() again.
        UserManage.getInstance().saveUser(user);
        UserManage.getInstance().saveCashierList(list(json(Cashier.class, "{id:'7',truename:'张三'}")));
        // The default answer is an empty list, so screens that load at start get a successful
        // reply with no rows until a test sets another answer.
        server.ok(new ArrayList<>());
    }

    /** Nothing a screen of this test started (a request, a retry, a receiver) reaches the next test. */
    @After
    public void finish() throws Exception {
        // The order matters. Open screens first receive their answers and are destroyed, which
        // ends their retries, and only then is the server's shared state finished.
        closeScreens();
        TestServer.finish();
    }

    @Test
    public void everyDeclaredScreenShowsItsLayoutTitleAndTabs() throws Exception {
        // Reads every activity the app's package declares, so a newly declared screen is covered
        // without changing this test.
        ActivityInfo[] declared = RuntimeEnvironment.application.getPackageManager()
                .getPackageInfo("com.zc.clb", PackageManager.GET_ACTIVITIES).activities;
        // Failures are collected instead of thrown, so one broken screen does not hide the rest.
        // They are joined into a single assertion message at the end.
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : declared) {
            if (info.name.equals("com.wq.photo.MediaChoseActivity")) {
                continue; // the photo picker's stand-in
            }
            try {
                // setup() drives the activity through create, start and resume, with the extras
                // its callers would give.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                        Class.forName(info.name).asSubclass(Activity.class), intent(Class.forName(info.name))).setup();
                Activity activity = controller.get();
                TestServer.settle(); // the requests made at start have come back and reached the screen
                // android.R.id.content is the frame that setContentView fills, so no children
                // there means no layout was set.
                assertTrue("its content view is empty", ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
                TextView title = activity.findViewById(R.id.nav_title);
                // Screens without a nav_title view pass. Screens that have one must show it with
                // non-empty text.
                assertTrue("its title does not show", title == null || title.isShown() && title.getText().length() > 0);
                TabLayout tabs = activity.findViewById(R.id.tabLayout);
                ViewPager pager = activity.findViewById(R.id.view_pager);
                // Tabs are checked only when both a TabLayout and a ViewPager with these ids
                // exist. Idling the main looper after each select lets the pager change page and
                // attach that page's fragment.
                for (int i = 0; tabs != null && pager != null && i < tabs.getTabCount(); i++) {
                    tabs.getTabAt(i).select();
                    ShadowLooper.idleMainLooper();
                    // showsPage() also searches child fragments, because a pager's pages may be
                    // nested inside another fragment.
                    assertTrue("tab " + i + " shows no page", showsPage(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), pager));
                }
                controller.pause().stop().destroy();
            } catch (Throwable e) {
                e.printStackTrace();
                failures.add(info.name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void launcherSendsNobodyToLoginAndTheMainScreenShowsItsTabsAndTheUser() {
        // An empty LoginUser means nobody is signed in. The launcher is then expected to finish
        // and start LoginActivity, and to send a request with act "updatevest".
        UserManage.getInstance().saveUser(new LoginUser());
        server.answer("0", "", "");
        Activity launcher = open(Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)).setup());
        TestServer.waitFor(launcher::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(asked("updatevest"));
        // Destroys the launcher, then restores the signed-in user and the default answer before
        // the main screen opens.
        closeScreens();
        signIn();

        TabMainActivity activity = open(Robolectric.buildActivity(TabMainActivity.class).setup());
        ViewGroup tabs = activity.findViewById(R.id.tabmain_indicator);
        ViewPager pager = activity.findViewById(R.id.tabmain_viewPager);
        // tab name, its page, a view of that page's layout and its text
        Object[][] pages = {
                {"收银", HomeFragment.class, R.id.nav_title, "爱宠小店"},
                {"会员", MembersFragment.class, R.id.nav_title, "会员"},
                {"商城", Mall2Fragment.class, R.id.search_et_input, "搜索商品"},
                {"管理", ManageFragment.class, R.id.nav_title, "爱宠小店"},
        };
        assertEquals(pages.length, tabs.getChildCount());
        // Walks from the last tab to the first. The pager starts at item 0, so each click moves it
        // off the page it is on, and the first tab is clicked last.
        for (int i = pages.length - 1; i >= 0; i--) {
            TextView tab = (TextView) tabs.getChildAt(i);
            assertEquals(pages[i][0], tab.getText().toString());
            tab.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(tab.isSelected());
            // page() finds the fragment of that class among the activity's fragments. The key view
            // must come from that page's own layout, with the expected text and shown.
            TextView key = page(activity, (Class<?>) pages[i][1]).findViewById((Integer) pages[i][2]);
            assertEquals(pages[i][3], key.getText().toString());
            assertTrue(key.isShown());
        }
        // The members page must have one tab for each entry of its title array.
        assertEquals(MembersFragment.sTitle.length, ((TabLayout) page(activity, MembersFragment.class).findViewById(R.id.tabLayout)).getTabCount());
        assertEquals(9, ((GridView) page(activity, ManageFragment.class).findViewById(R.id.home_grid_view)).getAdapter().getCount());

        // The drawer's first header view holds the shop, the level, the signed-in user and the
        // group texts.
        View header = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("爱宠小店", text(header, R.id.header_shop));
        assertEquals("商业版", text(header, R.id.header_level));
        assertEquals("登录者：张三", text(header, R.id.login_user));
        assertEquals("店长", text(header, R.id.login_group));
    }

    @Test
    public void screensShowTheirExtrasAndWhatTheServerAnswers() {
        // A null answer keeps the default empty list, so the texts checked here come from the
        // screen's extras.
        show(SupplierAddEditActivity.class, null, "宠粮批发");
        show(ProductAddEditActivity.class, PRODUCT, "宠粮批发");
        show(AddEditFosterActivity.class, null, "李四");
        show(FosterDetailsActivity.class, FOSTER, "60.0");
        show(SettlementActivity.class, null, "60元");
        show(OrderDetailActivity.class, json(ProductOrder.class,
                "{order_id:'7',order_sn:'W0007',username:'张三',order_state:'20',ordergoods:[]}"), "张三");
        show(SalesDetailActivity.class, null, "猫粮", "45.00", "x2");
        // Gson parses this cart into a raw List of maps. The cart and confirm screens each get the
        // same answer and must show the agent name and the product name.
        String cart = "[{agentid:'2',agentname:'一号代理',agentsumprice:'30',discounttotal:30,"
                + "products:[{id:'3',productname:'猫砂',numbers:'2',price:'15',singleactivity:[]}]}]";
        show(ShoppingCartActivity.class, new Gson().fromJson(cart, List.class), "一号代理", "猫砂");
        show(ShoppingConfirmActivity.class, new Gson().fromJson(cart, List.class), "一号代理", "猫砂");

        // What the screens that load at start ask for.
        Object[][] loads = {{TodayActivity.class, "stat"}, {CardConsumptionActivity.class, "swiping"},
                {MemberPrepaidActivity.class, "deposit"}, {SalesActivity.class, "lists"}, {AddCardActivity.class, "managerlist"}};
        // Each screen starts with the default answer. Since show() cleared the recorded requests,
        // asked() finds the act only if this screen sent it.
        for (Object[] load : loads) {
            show((Class<?>) load[0], null);
            TestServer.waitFor(() -> asked((String) load[1]) != null);
        }

        // Today's foster orders and today's journal, each from its own request.
        Activity income = show(FosterIncomeActivity.class, json(Map.class, "{sumbalance:'260.00',lists:[{ordernum:'JY001',"
                + "truename:'李四',petname:'豆豆',phone:'13900000000',amount:'260.00'}]}"), "+260.0", "JY001");
        ListView orders = income.findViewById(R.id.foster_income_order_list);
        ListView journal = income.findViewById(R.id.foster_income_journal_list);
        TestServer.waitFor(() -> orders.getAdapter().getCount() == 1 && journal.getAdapter().getCount() == 1);
        // The foster orders come from the consume endpoint with act "foster", and the journal
        // comes from its own path.
        assertEquals("foster", server.requests.stream().filter(r -> r.path.equals("/Tdconsume/index")).findFirst().get().form.get("act"));
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/Journal/index")));

        // The member chosen at the till: the lines asked for are that member's.
        show(HistoryConsumptionActivity.class, list(json(Order.class, "{ordernum:'C0001',name:'洗澡',numbers:'1',amount:'50'}")),
                "订单号：C0001", "洗澡");
        // asked() returns the last request with that act. Its key must be the phone of the member
        // passed as the "user" extra, and its page number "1".
        TestServer.Request history = asked("has_consumelist");
        assertEquals("/Cashier/index", history.path);
        assertEquals("13700000000", history.form.get("key"));
        assertEquals("1", history.form.get("p"));
    }

    @Test
    public void codesAddTheirProducts() {
        // This answer stays in place for the stocktake screen and also for the scan-in screen
        // below, because show() with a null answer does not replace it.
        server.ok(list(json(Product.class, "{id:'5',name:'猫粮',barcode:'6901234',numbers:'2'}")));
        Activity stocktake = show(InventoryPDActivity.class, null, "猫粮");
        // Clears the requests sent at start, so the asserts that follow count only what entering
        // the code sends.
        server.requests.clear();
        enterCode(stocktake, R.id.search_et_input, R.id.search_btn);
        // Entering the code must send the barcode stock request and a fresh stock list request.
        TestServer.waitFor(() -> asked("inStockByBarcode") != null && asked("stockList") != null);
        assertEquals("6901234", asked("inStockByBarcode").form.get("barcode"));

        // With no new answer, this screen still gets the product list set above. That is why the
        // do_jointemp request is expected to carry that product's id '5'.
        Activity scanIn = show(ScannerPutInActivity.class, null);
        enterCode(scanIn, R.id.search_et_input, R.id.search_btn);
        TestServer.waitFor(() -> asked("do_jointemp") != null);
        assertEquals("6901234", asked("invertory_add_lists").form.get("barcode"));
        assertEquals("5", asked("do_jointemp").form.get("id"));

        // The till's scanner puts the code in the member's sale and closes.
        Activity scanner = show(ScannerProductActivity.class, json(ConsumePackage.class, "{lists:[{id:'1',name:'狗粮'}]}"), "扫一扫");
        enterCode(scanner, R.id.scanner_code, R.id.scanner_go);
        TestServer.waitFor(scanner::isFinishing);
        // The sale request goes to the cashier endpoint, keyed by the phone of the screen's "user"
        // extra, with the code that was typed.
        TestServer.Request sale = asked("barcode_in");
        assertEquals("/Cashier/index", sale.path);
        assertEquals("6901234", sale.form.get("barcode"));
        assertEquals("13900000000", sale.form.get("key"));
        // The screen finishes without setting RESULT_OK.
        assertNotEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
    }

    @Test
    public void tabHostsListTheirFirstPageWhereRowsRefundAndOpenProducts() {
        // 销售统计's 全部 tab asks for its page and lists the order; 退单 pays it back the chosen way.
        Activity sales = show(SalesStatisticsActivity.class, json(Map.class, "{turnover:'58.00',lists:[{ordernum:'2024001',"
                + "inputtime:'1700000000',truename:'李四',order_amout:'58.00',isrefund:'0'}]}"), "订单号：2024001");
        TextView refund = sales.findViewById(R.id.statistics_item_cancel_order);
        assertEquals("退单", refund.getText().toString());
        refund.performClick();
        ShadowLooper.idleMainLooper();
        // The refund button opens a dialog listing pay ways in a RecyclerView. Only the checkbox
        // whose label matches is clicked, and the test expects that choice to send backtype "3".
        Dialog ways = ShadowDialog.getLatestDialog();
        RecyclerView grid = (RecyclerView) ways.findViewById(R.id.dialog_pay_list);
        // Only rows the RecyclerView has laid out are children, so the search covers just those
        // rows.
        for (int i = 0; i < grid.getChildCount(); i++) {
            CheckBox box = grid.getChildAt(i).findViewById(R.id.tv_desc);
            if (box != null && "微信".equals(box.getText().toString())) {
                box.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        ways.findViewById(R.id.btn_ok).performClick();
        TestServer.waitFor(() -> asked("backorder") != null);
        assertEquals("2024001", asked("backorder").form.get("ordernum"));
        assertEquals("3", asked("backorder").form.get("backtype"));
        // Waits for a second dialog, other than the pay-way dialog, to show. Clicking its message
        // view lets the row's label change to the refunded text.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != ways && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message).performClick();
        TestServer.waitFor(() -> "已退单".equals(refund.getText().toString()));

        // 活动列表's first tab lists an activity; its row opens the activity's products.
        Activity mall = show(MallActivityListActivity.class, list(json(SCActivity.class,
                "{id:'4',buy:'100',derate:'10',goodsids:'3,5',productres:[]}")));
        TestServer.waitFor(() -> mall.findViewById(R.id.mall_name) != null);
        mall.findViewById(R.id.mall_name).performClick();
        Intent started = shadowOf(mall).getNextStartedActivity();
        assertEquals(MallProductActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("type", 0));
        assertEquals(4, started.getIntExtra("activityId", 0));
        assertEquals("3,5", started.getStringExtra("goodsids"));
    }

    @Test
    public void fosterListAsksForItsPageAndFilters() {
        // The default empty answer leaves the foster list with no rows, so its empty layout must
        // become visible.
        Activity foster = show(FosterMainActivity.class, null, "寄养", "筛选", "添加");
        TestServer.waitFor(() -> foster.findViewById(R.id.layout_empty).isShown());
        assertTrue(server.requests.stream().anyMatch(r -> r.path.toLowerCase().contains("foster") && "lists".equals(r.form.get("act"))));
        View panel = foster.findViewById(R.id.search_layout);
        // The same nav button toggles the search panel, first shown and then gone. Idling between
        // the clicks lets work posted by the first click run first.
        foster.findViewById(R.id.nav_right_text1).performClick();
        assertTrue(panel.isShown());
        ShadowLooper.idleMainLooper();
        foster.findViewById(R.id.nav_right_text1).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    /**
     * Closes the screens shown before, starts this one with its callers' extras and that answer
     * (or none), and waits for those texts to show and for its answers to reach it.
     */
    private Activity show(Class<?> screen, Object answer, String... texts) {
        // Closes earlier screens before server.ok(), so they receive the answer they asked under
        // and not this screen's answer.
        closeScreens();
        if (answer != null) {
            server.ok(answer);
        }
        // After this clear, asked() sees only the requests from this screen onward.
        server.requests.clear();
        Activity activity = open(Robolectric.buildActivity(screen.asSubclass(Activity.class), intent(screen)).setup());
        View root = activity.getWindow().getDecorView();
        for (String text : texts) {
            try {
                // If the wait fails, the catch rethrows it with the screen's name, so the message
                // tells which screen lacked which text.
                TestServer.waitFor(() -> shows(root, text));
            } catch (AssertionError e) {
                throw new AssertionError(screen.getSimpleName() + " does not show " + text, e);
            }
        }
        // Lets the requests made at start come back and reach the screen before the caller goes
        // on.
        TestServer.settle();
        return activity;
    }

    private <T extends Activity> T open(ActivityController<T> screen) {
        // Recorded here so that closeScreens() destroys the screen later.
        screens.add(screen);
        return screen.get();
    }

    /**
     * Lets the open screens have their answers (each with the answer it asked under) and closes
     * them, which ends their retries, before the answer changes for the next screen.
     */
    private void closeScreens() {
        // Settles first so pending answers arrive, then destroys the screens in reverse order of
        // opening.
        TestServer.settle();
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        screens.clear();
    }

    private static Intent intent(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.application, screen);
        return EXTRAS.containsKey(screen) ? intent.putExtras(EXTRAS.get(screen)) : intent;
    }

    private static void extras(Class<?> screen, Object... pairs) {
        Bundle bundle = new Bundle();
        // The pairs must alternate a String key and a Serializable value. An odd count throws
        // ArrayIndexOutOfBoundsException at pairs[i + 1], and a wrong type throws
        // ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putSerializable((String) pairs[i], (Serializable) pairs[i + 1]);
        }
        EXTRAS.put(screen, bundle);
    }

    private static <T> T json(Class<T> type, String json) {
        // Gson's fromJson reads leniently, which accepts the single quotes and unquoted names the
        // fixtures use.
        return new Gson().fromJson(json, type);
    }

    @SafeVarargs
    private static <T> ArrayList<T> list(T... items) {
        // Copies into a java.util.ArrayList, which is Serializable and can grow, so it works as an
        // extra or as a server answer.
        return new ArrayList<>(Arrays.asList(items));
    }

    private static void enterCode(Activity activity, int field, int go) {
        ((TextView) activity.findViewById(field)).setText("6901234");
        activity.findViewById(go).performClick();
    }

    /** The last request with that act since the screen started. */
    private static TestServer.Request asked(String act) {
        TestServer.Request found = null;
        // Scans a copy of the list, so requests the server records during the scan do not disturb
        // it. The last match wins, and the result is null if none matches.
        for (TestServer.Request request : new ArrayList<>(server.requests)) {
            found = act.equals(request.form.get("act")) ? request : found;
        }
        return found;
    }

    /** Whether a shown text under the view holds that text. */
    private static boolean shows(View view, String text) {
        // Uses contains, so a label with a prefix, such as an order number after its caption,
        // still matches. Hidden views never match.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Searches depth first through the children of every ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a page of that pager, at any depth of fragments, is the one shown. */
    private static boolean showsPage(List<Fragment> fragments, ViewPager pager) {
        for (Fragment fragment : fragments) {
            View view = fragment.getView();
            // A page counts only if its view sits directly in the pager, its user-visible hint is
            // set and it is shown. Otherwise the search goes on through its child fragments.
            if (view != null && view.getParent() == pager && fragment.getUserVisibleHint() && view.isShown()
                    || showsPage(fragment.getChildFragmentManager().getFragments(), pager)) {
                return true;
            }
        }
        return false;
    }

    private static View page(FragmentActivity activity, Class<?> type) {
        // Returns the first fragment of that type, or throws an AssertionError naming the type
        // when the activity has none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not a page");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
