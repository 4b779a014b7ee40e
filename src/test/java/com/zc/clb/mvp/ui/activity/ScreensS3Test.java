package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zc.clb.R;
import com.zc.clb.TestServer;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.model.entity.Address;
import com.zc.clb.mvp.model.entity.LoginUser;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.model.entity.MyOrder;
import com.zc.clb.mvp.model.entity.OrderResult;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.SCActivity;
import com.zc.clb.mvp.model.entity.Shop;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

/**
 * The stock, stocktake, shop and mall screens start as their callers start them, with the extras
 * those callers give, and show their title; the stocktake and scanning screens add what a code
 * names; the cart and the order confirmation list each agent with its products; an activity row
 * opens the activity's products.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensS3Test {
    private static TestServer server;

    /** Before the application starts, which reads where the backend is. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new TestServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        server.ok(new ArrayList<>());
        LoginUser user = new LoginUser("1", "token-1", "", "宠物店", "1", "店长", "张三", "13800000000", "secret", "1");
        UserManage.getInstance().saveUser(user);
    }

    /**
     * Screens are named, not linked: some wait for classes of other parts before they come into the
     * build, and a row whose screen is not built yet is noted and skipped.
     */
    private static Intent intent(String screen) {
        return new Intent().setClassName("com.zc.clb", "com.zc.clb.mvp.ui.activity." + screen);
    }

    /** The class of that name, or null while it is not in the build. */
    private static Class<?> built(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private Activity start(Intent intent) {
        Class<?> screen = built(intent.getComponent().getClassName());
        if (screen == null) {
            return null;
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup();
        // Lets the screen's first requests come back.
        long end = System.currentTimeMillis() + 300;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
        return controller.get();
    }

    private static String title(Activity activity) {
        TextView title = activity.findViewById(R.id.nav_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        return title.getText().toString();
    }

    @Test
    public void everyScreenStartsWithWhatItsCallerGives() throws Exception {
        MallProduct product = new MallProduct();
        product.setId("3");
        product.setAgentid("2");
        ArrayList<Shop> shops = new ArrayList<>();
        shops.add(new Gson().fromJson("{\"id\":\"9\",\"shopname\":\"二店\"}", Shop.class));
        Object[][] table = {
                {intent("InventoryActivity"), "库存"},
                {intent("InventoryPDActivity"), "库存盘点"},
                {intent("SupplierActivity"), "供应商"},
                {intent("PutInStorageActivity"), "入库"},
                {intent("OutStorageActivity"), "出库"},
                {intent("TransfersActivity"), "调拨"},
                {intent("ScannerPutInActivity"), "扫码入库"},
                {intent("ScannerOutStorageActivity"), "扫码出库"},
                {intent("ScannerTransferActivity").putExtra("shops", shops), "扫码调拨"},
                {intent("ShopActivity"), "店员提成"},
                {intent("MallProductActivity").putExtra("tid", "1").putExtra("tname", "干粮").putExtra("type", 1), "商品列表"},
                {intent("MallProductActivity").putExtra("type", 2).putExtra("activityId", 4).putExtra("goodsids", "3,5"), "活动产品"},
                {intent("MallProductDetailActivity").putExtra("mallProduct", product), "商品详情"},
                {intent("ShoppingCartActivity"), "购物车"},
                {intent("ShoppingConfirmActivity").putExtra("agentId", "2"), "订单确认"},
                {intent("PaySelectActivity").putExtra("order", new OrderResult("1", "88")), "支付"},
                {intent("AddressListActivity"), "收货地址"},
                {intent("AddAddressActivity"), "新增地址信息"},
                {intent("AddAddressActivity").putExtra("address", new Gson().fromJson("{\"id\":\"6\"}", Address.class)), "编辑地址信息"},
                {intent("CouponActivity"), "优惠劵"},
                {intent("CouponActivity").putExtra("condition", 120f).putExtra("gwc", true), "优惠劵"},
                {intent("MyOrderDetailActivity").putExtra("order", new Gson().fromJson("{\"id\":\"7\"}", MyOrder.class)), "我的订单详情"},
        };
        List<String> notBuilt = new ArrayList<>();
        for (Object[] row : table) {
            Intent intent = (Intent) row[0];
            Activity activity = start(intent);
            if (activity == null) {
                notBuilt.add(intent.getComponent().getClassName());
            } else {
                assertEquals(activity.getClass().getSimpleName(), row[1], title(activity));
            }
        }
        assumeTrue("not in the build yet: " + notBuilt, notBuilt.isEmpty());
    }

    @Test
    public void aCodeAddsItsProduct() throws Exception {
        Product product = new Product();
        product.id = "5";
        product.name = "猫粮";
        product.barcode = "6901234";
        product.numbers = "2";
        ArrayList<Product> products = new ArrayList<>();
        products.add(product);
        server.ok(products);

        Activity stocktake = start(intent("InventoryPDActivity"));
        TestServer.waitFor(() -> ((RecyclerView) stocktake.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        server.requests.clear();
        ((TextView) stocktake.findViewById(R.id.search_et_input)).setText("6901234");
        stocktake.findViewById(R.id.search_btn).performClick();
        TestServer.waitFor(() -> has("inStockByBarcode"));
        assertEquals("6901234", find("inStockByBarcode").form.get("barcode"));
        TestServer.waitFor(() -> has("stockList"));

        Activity scanner = start(intent("ScannerPutInActivity"));
        server.requests.clear();
        ((TextView) scanner.findViewById(R.id.search_et_input)).setText("6901234");
        scanner.findViewById(R.id.search_btn).performClick();
        TestServer.waitFor(() -> has("do_jointemp"));
        assertEquals("6901234", find("invertory_add_lists").form.get("barcode"));
        assertEquals("5", find("do_jointemp").form.get("id"));
    }

    @Test
    public void theCartAndTheOrderListEachAgentWithItsProducts() throws Exception {
        String cart = "[{\"agentid\":\"2\",\"agentname\":\"一号代理\",\"agentsumprice\":\"30\",\"discounttotal\":30,"
                + "\"products\":[{\"id\":\"3\",\"productname\":\"猫砂\",\"numbers\":\"2\",\"price\":\"15\",\"singleactivity\":[]}]}]";
        server.answer("0", "", Base64.encodeToString(cart.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        assumeTrue("the cart is not in the build yet", built("com.zc.clb.mvp.ui.activity.ShoppingCartActivity") != null);

        Activity cartScreen = start(intent("ShoppingCartActivity"));
        TestServer.waitFor(() -> shows(cartScreen, "一号代理") && shows(cartScreen, "猫砂"));
        Activity confirm = start(intent("ShoppingConfirmActivity").putExtra("agentId", "2"));
        TestServer.waitFor(() -> shows(confirm, "一号代理") && shows(confirm, "猫砂"));
    }

    @Test
    public void anActivityRowOpensItsProducts() throws Exception {
        Class<?> adapter = built("com.zc.clb.mvp.ui.adapter.ActivityAdapter");
        assumeTrue("ActivityAdapter is not in the build yet", adapter != null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<SCActivity> activities = new Gson().fromJson(
                "[{\"id\":\"4\",\"buy\":\"100\",\"derate\":\"10\",\"goodsids\":\"3,5\",\"productres\":[]}]",
                new TypeToken<ArrayList<SCActivity>>() {
                }.getType());
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter((RecyclerView.Adapter<?>) adapter.getConstructor(List.class, int.class).newInstance(activities, 1));
        host.setContentView(list);
        ShadowLooper.idleMainLooper();

        list.findViewById(R.id.mall_name).performClick();
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("com.zc.clb.mvp.ui.activity.MallProductActivity", started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("type", 0));
        assertEquals(4, started.getIntExtra("activityId", 0));
        assertEquals("3,5", started.getStringExtra("goodsids"));
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean has(String act) {
        return find(act) != null;
    }

    private TestServer.Request find(String act) {
        for (TestServer.Request request : new ArrayList<>(server.requests)) {
            if (act.equals(request.form.get("act"))) {
                return request;
            }
        }
        return null;
    }
}
