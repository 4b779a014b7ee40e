/*
 * Checks the mall's cart, order confirmation, address book, coupons and Alipay payment end to end
 * against the test server. Each test seeds cart lines and addresses straight into the store
 * through line and address, then signs in. It opens the cart activity directly and goes through
 * confirm to the pay-select screen, then reads the stored order back by the payid in the
 * OrderResult extra. The AlipayPays shadow replaces PayTask.payV2 for the whole class. Its static
 * server field is cleared before each test, so payment goes unpaid unless a test sets it. The
 * prices asserted follow from the seeded products, quantities, dealer promotions and coupons.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alipay.sdk.app.PayTask;
import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.OrderResult;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.server.ApiAlipayRequestController;
import com.zc.clb.server.Server;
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
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.zc.clb.TestServer.back;
import static com.zc.clb.TestServer.click;
import static com.zc.clb.TestServer.dialog;
import static com.zc.clb.TestServer.find;
import static com.zc.clb.TestServer.frames;
import static com.zc.clb.TestServer.launch;
import static com.zc.clb.TestServer.next;
import static com.zc.clb.TestServer.row;
import static com.zc.clb.TestServer.signIn;
import static com.zc.clb.TestServer.started;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The mall's cart, checkout, delivery addresses, coupons and Alipay against the backend
 * stand-in, after signing in. The cart's lines are put in the store as the mall's cart act keeps
 * them (products, dealers and coupon codes of mall.json); the cart opens as the mall's cart bar
 * opens it. Alipay answers unpaid unless a test pays through it ({@link AlipayPays}).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = MallCheckoutJobsTest.AlipayPays.class)
public class MallCheckoutJobsTest extends JobsTest {

    /**
     * The shadow's server field is static and outlives a test. Clearing it keeps a paying server
     * left by one test from paying another test's orders.
     */
    @Before
    public void alipayUnpaid() {
        AlipayPays.server = null;
    }

    @Test
    public void theCartIsGroupedByDealerAndEdited() throws Exception {
        // Arguments are product id, property id and quantity.
        line("1", "2", "1");   // 好味成犬粮 20kg, 萌宠食品总代: its 满200元减20元 takes 20 off
        line("3", "0", "2");   // 好味鸡肉干
        Store.Row toy = line("4", "0", "3");   // 宠乐逗猫棒, 华东宠物用品代理
        signedIn();
        ShoppingCartActivity cart = cart();
        View list = cart.findViewById(R.id.expandable_list);
        View food = row(list, "萌宠食品总代");
        // 230.00 is the line price of one 20kg bag of product 1, property 2.
        row(list, "好味成犬粮 20kg", "￥230.00");
        View snack = row(list, "好味鸡肉干", "￥15.00");
        View toys = row(list, "宠乐逗猫棒", "￥8.00");

        // The snack goes from 2 to 3. The store row is read again because the cart saves the count
        // through the server.
        click(snack.findViewById(R.id.cart_p_add));
        waitFor(() -> find(row(list, "好味鸡肉干"), "3") != null);
        assertEquals("3", server.store().first("mall_cart", l -> l.str("productid").equals("3")).str("numbers"));
        // The toy drops from 3 to 2. toy is the row returned by line, so waiting on its numbers
        // shows the store's row itself was updated.
        click(row(list, "宠乐逗猫棒").findViewById(R.id.cart_p_drop));
        waitFor(() -> toy.str("numbers").equals("2"));
        waitFor(() -> find(row(list, "宠乐逗猫棒"), "2") != null);

        click(row(list, "萌宠食品总代").findViewById(R.id.group_check));
        // The food dealer alone: 230 + 3 × 15 = 275, less its 20 off over 200, gives 255.00.
        assertTrue(text(cart, R.id.cart_price).startsWith("实付：￥255.00"));
        click(cart.findViewById(R.id.cart_check));
        // Ticking the whole cart adds the toy at 2 × 8 = 16, so 255 + 16 = 271.00.
        assertTrue(text(cart, R.id.cart_price).startsWith("实付：￥271.00"));

        click(row(list, "华东宠物用品代理").findViewById(R.id.group_del));
        click(dialog("确定删除该代理商的商品吗？"), "确定");
        waitFor(() -> find(list, "华东宠物用品代理") == null);
        // agentid 1 is 华东宠物用品代理. Deleting the group removes all its lines from the store.
        assertNull(server.store().first("mall_cart", l -> l.str("agentid").equals("1")));
        row(list, "好味鸡肉干");
        click(row(list, "萌宠食品总代").findViewById(R.id.group_del));
        click(dialog("确定删除该代理商的商品吗？"), "确定");
        waitFor(() -> find(list, "萌宠食品总代") == null);
        // With both dealers deleted the cart is empty in the store, and checkout only shows the
        // empty-cart notice.
        assertTrue(server.store().select("mall_cart", l -> true).isEmpty());
        click(cart.findViewById(R.id.cart_go));
        dialog("暂无添加商品");
    }

    @Test
    public void theCartShowsTheDealersPromotionsAndTheOrderIsChargedThem() throws Exception {
        address("张三", "13912345678", "上海市浦东新区1号", "1");
        // 4 × 230 = 920 passes the 200 threshold, so 20 comes off: 900.
        line("1", "2", "4");   // 好味成犬粮 20kg x 4, 920.00: reaches 萌宠食品总代's 满200元减20元
        line("4", "0", "2");   // 宠乐逗猫棒 x 2: short of 华东宠物用品代理's 50 pieces at 9折 (goods 4, 5, 6)
        signedIn();
        View list = cart().findViewById(R.id.expandable_list);
        row(list, "萌宠食品总代", "已满200元减20元(已优惠20元)", "￥900.0");
        // The toy dealer's group shows its 满折 offer and a total of 2 × 8 = 16, with no discount
        // because 2 is short of 50. Its activity_go button opens that promotion's product list
        // with activityId 3.
        click(row(list, "华东宠物用品代理", "满折", "\n满50打折9折", "￥16.0").findViewById(R.id.activity_go));
        Intent opened = started(MallProductActivity.class);
        assertEquals(3, opened.getIntExtra("activityId", 0));
        // The started intent is built into a real activity, since started only records that it was
        // started.
        View products = Robolectric.buildActivity(MallProductActivity.class, opened).setup().get().getWindow().getDecorView();
        for (String name : new String[]{"宠乐逗猫棒", "宠乐仓鼠木屑", "宠乐体外驱虫滴剂"}) {
            waitFor(() -> find(products, name) != null);
        }

        ShoppingConfirmActivity confirm = confirm("萌宠食品总代");
        View items = confirm.findViewById(R.id.recyclerView);
        waitFor(() -> find(items, "上海市浦东新区1号") != null);
        row(items, "萌宠食品总代", "满200元减20元");
        // The confirm screen carries the dealer's discount through: 900.0, not 920.
        assertTrue(text(confirm, R.id.cart_price).startsWith("实付：￥900.0"));
        click(confirm.findViewById(R.id.cart_go));
        OrderResult paying = (OrderResult) started(PaySelectActivity.class).getSerializableExtra("order");
        // The stored order is charged the discounted 900.00.
        assertEquals("900.00", server.store().get("mall_orders", paying.payid).str("amount"));
    }

    @Test
    public void confirmingStoresTheOrderAndOpensPayment() throws Exception {
        Store.Row home = address("张三", "13912345678", "上海市浦东新区1号", "1");
        line("4", "0", "2");   // 宠乐逗猫棒 8.00, 华东宠物用品代理 (王经理, 李业务)
        line("6", "0", "1");   // 宠乐体外驱虫滴剂 45.00
        // This line belongs to the other dealer, so confirming 华东宠物用品代理 must leave it in the cart.
        line("3", "0", "1");   // another dealer's line stays in the cart
        signedIn();
        ShoppingConfirmActivity confirm = confirm("华东宠物用品代理");
        View list = confirm.findViewById(R.id.recyclerView);
        waitFor(() -> find(list, "上海市浦东新区1号") != null);
        View dealer = row(list, "华东宠物用品代理", "王经理");
        // 2 × 8 + 45 = 61.
        assertTrue(text(confirm, R.id.cart_price).startsWith("实付：￥61.0"));

        // The salesman field opens a chooser of the dealer's salesmen. Picking 李业务 replaces the
        // default shown.
        click(dealer.findViewById(R.id.cart_confirm_user));
        click(dialog("李业务"), "李业务");
        assertEquals("李业务", ((TextView) dealer.findViewById(R.id.cart_confirm_user)).getText().toString());
        ((TextView) dealer.findViewById(R.id.cart_confirm_bz)).setText("周五前送到");
        click(confirm.findViewById(R.id.cart_go));

        OrderResult paying = (OrderResult) started(PaySelectActivity.class).getSerializableExtra("order");
        Store.Row order = server.store().get("mall_orders", paying.payid);
        assertEquals("1", order.str("agentid"));
        // Salesman 2 is the one picked above. The order also keeps the chosen address and the
        // typed note.
        assertEquals("2", order.str("agentsealsmanid"));
        assertEquals(home.str("id"), order.str("addressid"));
        assertEquals("周五前送到", order.str("note"));
        assertEquals("61.00", order.str("amount"));
        // A new order is stored with status 0 until it is paid.
        assertEquals("0", order.str("status"));
        // One order line is stored for each of the two products confirmed.
        assertEquals(2, server.store().select("mall_order_lines", l -> l.str("orderid").equals(order.str("id"))).size());
        List<Store.Row> left = server.store().select("mall_cart", l -> true);
        assertEquals(1, left.size());
        assertEquals("3", left.get(0).str("productid"));
    }

    @Test
    public void withNoAddressOneIsAddedEditedAndChosen() throws Exception {
        line("2", "3", "1");   // 喵趣成猫粮 2kg, 萌宠食品总代
        signedIn();
        ShoppingConfirmActivity confirm = confirm("萌宠食品总代");
        View list = confirm.findViewById(R.id.recyclerView);
        row(list, "萌宠食品总代");
        click(confirm.findViewById(R.id.cart_go));
        dialog("请选择收货地址");
        // Checkout is refused before any commitorder request reaches the server.
        assertNull(server.last("commitorder"));

        // The arrow beside the empty address opens the address book.
        click(list.findViewById(R.id.address_san_jiao));
        AddressListActivity addresses = next(AddressListActivity.class);
        click(addresses.findViewById(R.id.nav_right_text2));
        AddAddressActivity add = next(AddAddressActivity.class);
        ((TextView) add.findViewById(R.id.address_user)).setText("李四");
        ((TextView) add.findViewById(R.id.address_phone)).setText("13800001111");
        ((TextView) add.findViewById(R.id.address)).setText("杭州市西湖区2号");
        click(add.findViewById(R.id.add_go));
        click(dialog("新增成功!"), "新增成功!");
        // back closes the add screen and returns to the list, which must then show the new
        // address.
        back(add, addresses);
        View shown = row(addresses.findViewById(R.id.recyclerView), "李四", "杭州市西湖区2号");

        ((SwipeItemLayout) shown.findViewById(R.id.swipe_item_layout)).open();
        frames(addresses);
        click(shown.findViewById(R.id.edit));
        AddAddressActivity edit = next(AddAddressActivity.class);
        // The edit screen loads the address asynchronously, so the field is awaited before it is
        // overwritten.
        waitFor(() -> text(edit, R.id.address).equals("杭州市西湖区2号"));
        ((TextView) edit.findViewById(R.id.address)).setText("杭州市西湖区3号");
        click(edit.findViewById(R.id.address_default));
        // The toggle must be checked before saving, so that the store's is_default becomes 1.
        assertTrue(((ToggleButton) edit.findViewById(R.id.address_default)).isChecked());
        click(edit.findViewById(R.id.add_go));
        click(dialog("编辑成功!"), "编辑成功!");
        back(edit, addresses);
        View edited = row(addresses.findViewById(R.id.recyclerView), "李四", "杭州市西湖区3号");
        Store.Row stored = server.store().first("mall_addresses", a -> a.str("shopid").equals(shopid));
        assertEquals("杭州市西湖区3号", stored.str("address"));
        assertEquals("1", stored.str("is_default"));

        // Tapping the row in a list opened from confirm chooses that address and returns it to the
        // confirm screen.
        click(edited.findViewById(R.id.main));
        back(addresses, confirm);
        assertEquals("李四", text(confirm, R.id.item_name));
        assertEquals("13800001111", text(confirm, R.id.item_phone));
        click(confirm.findViewById(R.id.cart_go));
        OrderResult paying = (OrderResult) started(PaySelectActivity.class).getSerializableExtra("order");
        // The order uses the address chosen, not just the only one on record.
        assertEquals(stored.str("id"), server.store().get("mall_orders", paying.payid).str("addressid"));
    }

    @Test
    public void aCouponClaimedByCodeIsAppliedAtCheckout() throws Exception {
        TabMainActivity main = signedIn();
        click(main.findViewById(R.id.stick_img));
        frames(main);
        View item = find(main.findViewById(R.id.nav_view), "优惠劵");
        click((View) item.getParent());
        CouponActivity coupons = next(CouponActivity.class);
        View list = coupons.findViewById(R.id.recyclerView);
        // Each code is typed into the list's search field and claimed. The store then holds one
        // coupon row per code for this shop.
        for (String code : new String[]{"MALL10", "MALL50"}) {
            ((TextView) list.findViewById(R.id.search_et_input)).setText(code);
            click(list.findViewById(R.id.search_btn));
            click(dialog("领取成功！"), "领取成功！");
        }
        row(list, "满100元", "减10元", "1张");
        row(list, "满1000元", "减50元");
        assertEquals(2, server.store().select("mall_coupons", c -> c.str("shopid").equals(shopid)).size());

        address("张三", "13912345678", "上海市浦东新区1号", "1");
        line("1", "1", "1");   // 好味成犬粮 10kg 120.00
        ShoppingConfirmActivity confirm = confirm("萌宠食品总代");
        View items = confirm.findViewById(R.id.recyclerView);
        row(items, "萌宠食品总代");
        click(items.findViewById(R.id.confirm_you_hui));
        Intent opened = started(CouponActivity.class);
        // The confirm screen passes the order's 120 as the condition coupons are checked against.
        assertEquals(120f, opened.getFloatExtra("condition", 0), 0.001);
        CouponActivity choose = Robolectric.buildActivity(CouponActivity.class, opened).setup().get();
        View usable = choose.findViewById(R.id.recyclerView);
        click(row(usable, "满1000元").findViewById(R.id.main));
        // A 满1000 coupon is refused for a 120 order.
        dialog("优惠劵不可用");
        click(row(usable, "满100元").findViewById(R.id.main));
        back(choose, confirm);
        assertEquals("满100减10", text(confirm, R.id.confirm_you_hui));
        // The 满100减10 coupon applies: 120 − 10 = 110.0.
        assertTrue(text(confirm, R.id.cart_price).startsWith("实付：￥110.0"));

        click(confirm.findViewById(R.id.cart_go));
        OrderResult paying = (OrderResult) started(PaySelectActivity.class).getSerializableExtra("order");
        Store.Row order = server.store().get("mall_orders", paying.payid);
        assertEquals("110.00", order.str("amount"));
        // Submitting the order marks its coupon used.
        assertEquals("used", server.store().get("mall_coupons", order.str("couponid")).str("status"));
    }

    @Test
    public void alipayLeavesTheOrderUnpaidUntilItPays() throws Exception {
        signedIn();
        Store.Row order = server.store().insert("mall_orders", "worders", new Store.Row().with("shopid", shopid)
                .with("ordernum", "202601010001").with("agentid", "2").with("amount", "120.00").with("overdraft", "0")
                .with("status", "0").with("inputtime", Store.now()));
        // Registers a package under Alipay's package name with the shadow package manager before
        // the pay screen is built.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        alipay.applicationInfo = new ApplicationInfo();
        alipay.applicationInfo.packageName = alipay.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySelectActivity.class)
                .putExtra("order", new OrderResult("order", order.str("id")));
        PaySelectActivity pay = Robolectric.buildActivity(PaySelectActivity.class, intent).setup().get();

        click(pay.findViewById(R.id.pay_select_zfb));
        click(dialog("支付失败"), "支付失败");
        // The first attempt goes through the unified-order request for this order, but the trade
        // stays unpaid at status 0.
        assertEquals(order.str("id"), server.last("unifiedorder").str("payid"));
        assertEquals("0", order.str("status"));

        // From here the shadow pays, so the same tap succeeds.
        AlipayPays.server = server;
        click(pay.findViewById(R.id.pay_select_zfb));
        click(dialog("支付成功"), "支付成功");
        started(MyOrderActivity.class);
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // The store's order row turns to status 1 once the payment notice is recorded.
        assertEquals("1", order.str("status"));
    }

    /**
     * Alipay with the money there: once a test sets the stand-in, it pays the trade and tells the
     * stand-in so, as Alipay's notice would; until then the app's own stand-in PayTask answers.
     */
    @Implements(PayTask.class)
    public static class AlipayPays {
        /**
         * Volatile and read once into paying, so the null check and the notice below see the same
         * server.
         */
        static volatile Server server;

        @RealObject
        private PayTask real;

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            Server paying = server;
            if (paying == null) {
                // Unpaid's @Direct method runs PayTask's own payV2, skipping this shadow. Without
                // a server set, the call falls back to it.
                return reflector(Unpaid.class, real).payV2(orderInfo, showPayLoading);
            }
            // orderInfo is split at each & and each field is matched by prefix. The value after
            // out_trade_no= is the trade reported to the store as paid.
            for (String field : orderInfo.split("&")) {
                if (field.startsWith("out_trade_no=")) {
                    ApiAlipayRequestController.notice(paying.store(), field.substring("out_trade_no=".length()));
                }
            }
            Map<String, String> result = new HashMap<>();
            // This fixed result is what leads the app to its 支付成功 dialog in the Alipay test.
            result.put("resultStatus", "9000");
            result.put("result", "");
            result.put("memo", "");
            return result;
        }
    }

    @ForType(PayTask.class)
    interface Unpaid {
        @Direct
        Map<String, String> payV2(String orderInfo, boolean showPayLoading);
    }

    private static TabMainActivity signedIn() throws Exception {
        launch();
        signIn(next(LoginActivity.class), Store.accountPhone(), Store.accountPassword());
        TabMainActivity main = next(TabMainActivity.class);
        frames(main);
        return main;
    }

    /** The cart, opened (after signing in) as the mall's cart bar opens it. */
    private static ShoppingCartActivity cart() {
        // Built directly with no intent extras, as the cart bar opens it. It relies on the sign-in
        // done before for the shop.
        return Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
    }

    /** Ticks the dealer in the cart and taps 结算. */
    private static ShoppingConfirmActivity confirm(String dealer) {
        ShoppingCartActivity cart = cart();
        View group = row(cart.findViewById(R.id.expandable_list), dealer);
        // The dealer's group checkbox must end up checked, so only that dealer's lines go to
        // confirmation.
        click(group.findViewById(R.id.group_check));
        assertTrue(((CheckBox) group.findViewById(R.id.group_check)).isChecked());
        click(cart.findViewById(R.id.cart_go));
        return next(ShoppingConfirmActivity.class);
    }

    /** A cart line of the product (and property, "0" none) of mall.json, as the mall's cart act keeps it. */
    private Store.Row line(String productid, String propertyid, String numbers) {
        // The product must exist in the store. Its agentid is copied so the line lands in the
        // right dealer's group.
        Store.Row product = server.store().get("mall_products", productid);
        assertNotNull(product);
        // Lines are stored already selected, with selected 1.
        return server.store().insert("mall_cart", new Store.Row().with("shopid", shopid).with("productid", productid)
                .with("propertyid", propertyid).with("agentid", product.str("agentid")).with("numbers", numbers)
                .with("selected", "1").with("inputtime", Store.now()));
    }

    private Store.Row address(String truename, String phone, String address, String isDefault) {
        // Only the shop's own addresses are shown. is_default is stored as the string 1 or 0.
        return server.store().insert("mall_addresses", new Store.Row().with("shopid", shopid).with("truename", truename)
                .with("phone", phone).with("address", address).with("is_default", isDefault));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
