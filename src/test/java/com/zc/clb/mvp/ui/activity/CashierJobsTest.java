/*
 * Drives the 收银 page of the main screen under Robolectric and checks both what it shows and what
 * the shared server store ends up holding. Each test seeds rows with insert, signs in through
 * signedIn to get the HomeFragment view, then clicks and types into it and into the activities it
 * starts. Those activities are built by hand from the captured Intent, and their results are
 * passed back with receiveResult so the home page reacts. The before-method supplies an owner id
 * and one graded member whose PHONE keys that customer's cart lines, and helpers wait on the cart
 * badge and read TextViews.
 */
package com.zc.clb.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.model.entity.Cancelled;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.ui.fragment.HomeFragment;
import com.zc.clb.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 收银 home tab (the dashboard, the customer, the cart from products, services and
 * scans, held sales, settling, the purchase history, calling the customer, signing out) against
 * the backend stand-in, from the main screen reached by signing in. The products, services and
 * members sold are put in the store as the catalogue and the members list keep them.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierJobsTest extends JobsTest {
    /**
     * The member's phone, typed to find the member and used as the key of that customer's cart
     * lines; the walk-in cart uses key "".
     */
    private static final String PHONE = "13912345678";
    /**
     * One day in seconds (86400), matching the second-based Store.now(), so now - 2 * DAY falls
     * outside today's totals while now - 60 stays inside.
     */
    private static final long DAY = 24 * 3600;

    /**
     * Id of the signed-in account user, written as managerid on seeded cart lines and expected
     * back as the sale's managerid and the first line's sellerid.
     */
    private String owner;
    /**
     * Kept after insert and read again after settling, where the assertions expect the store to
     * have written consumeamount and consumenumber into this same row.
     */
    private Store.Row member;
    /**
     * Both set by signedIn and null before it, so every test calls signedIn before touching the
     * page.
     */
    private TabMainActivity main;
    private View home;

    @Before
    public void newStoreWithAMember() {
        owner = server.store().user(Store.accountPhone()).str("id");
        // Product ratio 90 turns 狗粮's 100.00 into 90.00 in the product test; the service fields
        // play no part in the service test, which ends at member_price.
        Store.Row grade = insert("member_groups", "name", "金卡", "product_cheap_ratio", "90", "product_ratio_type", "0",
                "service_cheap_ratio", "80", "service_ratio_type", "1");
        // No card row exists for this member unless a test adds one, so the typing test expects
        // the card to read 余额 0.00.
        member = insert("members", "groupid", grade.str("id"), "truename", "张三", "sex", "1", "phone", PHONE,
                "cardnumber", "", "point", "0", "inputtime", Store.now());
    }

    /**
     * Seeds today's and older sales, work orders, bookings and book entries, then checks that only
     * today's figures reach the dashboard.
     */
    @Test
    public void theDashboardShowsTodaysIncomeCountsAndBooks() throws Exception {
        long now = Long.parseLong(Store.now());
        insert("sales", "amount", "30.00", "xzPay", "30.00", "cardPay", "0.00", "wxPay", "0.00", "inputtime", now);
        Store.Row sale = insert("sales", "amount", "100.00", "xzPay", "0.00", "cardPay", "60.00", "wxPay", "40.00", "inputtime", now);
        insert("card_payments", "saleid", sale.str("id"), "cardid", "1", "amount", "60.00", "inputtime", now);
        insert("sales", "amount", "500.00", "xzPay", "500.00", "inputtime", now - 2 * DAY);
        insert("card_topups", "cardid", "1", "money", "200.00", "givemoney", "20.00", "pay_count_money", "0.00", "ptype", "1",
                "inputtime", now);
        insert("worders", "inputtime", now);
        insert("worders", "inputtime", now - 60);
        insert("worders", "inputtime", now - 2 * DAY);
        insert("bookings", "bespeakdate", now);
        Store.Row rent = insert("projects", "projectname", "房租");
        Store.Row sold = insert("projects", "projectname", "杂项收入");
        insert("books", "projectid", rent.str("id"), "times", now - 60, "types", "1", "amount", "500", "note", "六月房租");
        insert("books", "projectid", sold.str("id"), "times", now, "types", "2", "amount", "35", "note", "旧笼子");
        insert("books", "projectid", rent.str("id"), "times", now - 2 * DAY, "types", "1", "amount", "80", "note", "水费");

        // Income: 30 + 100 - 60 + 200 = 270, the two sales of today less the card part plus the
        // top-up, with the 500 sale two days back left out; cash: 30 xzPay + 200 = 230.
        signedIn();
        // The card's 60 was paid in before; the top-up's 200 came in today, in cash.
        waitFor(() -> text(home, R.id.today_income).equals("￥270.00"));
        assertTrue(text(home, R.id.today_cashincome).contains("现金 ￥230.00"));
        // Two worders fall today (now and now - 60); the third is two days back.
        waitFor(() -> text(home, R.id.home_dd).equals("2\n商品订单"));
        assertEquals("1\n预约服务", text(home, R.id.home_yy));
        // Nothing seeded feeds this count, so only its leading 0 is checked.
        assertTrue(text(home, R.id.home_xx).startsWith("0\n"));
        View books = home.findViewById(R.id.recyclerView2);
        // Only today's entries are listed (房租 at now - 60 and 杂项收入 at now), giving the count of 2;
        // 水费 two days back is left out.
        waitFor(() -> find(books, "杂项收入") != null);
        assertNotNull(find(books, "旧笼子"));
        assertNotNull(find(books, "金额 +35"));
        assertEquals("2", text(home, R.id.home_books_number));
    }

    /**
     * Checks the member search by phone prefix, then that picking a member swaps the walk-in cart
     * for that member's cart and that the swipe menu swaps back.
     */
    @Test
    public void typingAPhoneListsMembersAndPickingOneLoadsItsCart() throws Exception {
        // 张三丰 shares the prefix 139123 with PHONE and is listed; 李四 does not and is not.
        insert("members", "groupid", "0", "truename", "张三丰", "sex", "1", "phone", "13912340000", "inputtime", Store.now());
        insert("members", "groupid", "0", "truename", "李四", "sex", "2", "phone", "13800001111", "inputtime", Store.now());
        Store.Row food = product("狗粮", "100.00", "0", "");
        // The walk-in line gives the badge 1 on opening; the member's line of 2 at 90.00 only
        // shows after picking.
        line("", product("猫砂", "30.00", "1", ""), 1, "30.00");
        line(PHONE, food, 2, "90.00");

        signedIn();
        waitFor(() -> cartCount(home).equals("1"));
        // The cart loaded on opening is the walk-in one, requested with an empty key.
        assertEquals("", server.last("no_consumelist").str("key"));
        ((TextView) home.findViewById(R.id.clearEditText)).setText("139123");
        View list = home.findViewById(R.id.home_member_list);
        View zhang = row(list, "张三", PHONE);
        row(list, "张三丰", "13912340000");
        assertNull(find(list, "李四"));
        // The search text goes to the server as the key of the mapMember request.
        assertEquals("139123", server.last("mapMember").str("key"));

        // Picking loads the member's cart: 2 × 90.00 = 180.00.
        pick((AbsListView) list, zhang);
        View card = home.findViewById(R.id.recyclerView);
        waitFor(() -> find(card, "张三") != null);
        assertNotNull(find(card, PHONE));
        assertNotNull(find(card, "余额 0.00"));
        assertTrue(home.findViewById(R.id.home_history).isShown());
        assertFalse(home.findViewById(R.id.clearEditText).isShown());
        waitFor(() -> cartCount(home).equals("2"));
        assertEquals("￥180.00", text(home, R.id.cashier_shopping_price));

        // The card's swipe menu drops the customer: back to the walk-in sale.
        click(card.findViewById(R.id.main));
        // The frames let the swipe menu open before its edit button is clicked.
        frames(main);
        click(card.findViewById(R.id.edit));
        // With the customer dropped, the cart is the walk-in one again: one 猫砂.
        waitFor(() -> cartCount(home).equals("1"));
        assertTrue(home.findViewById(R.id.clearEditText).isShown());
        assertFalse(home.findViewById(R.id.home_history).isShown());
    }

    /**
     * Adds two products from the selection screen for the picked member and checks the price each
     * line gets from the grade.
     */
    @Test
    public void productsGoIntoTheCustomersCartAtTheGradesPrice() throws Exception {
        Store.Row supplier = insert("suppliers", "companyname", "宠粮批发");
        // nodaze as the product form writes it: "0" with 会员打折 on (狗粮), "1" with it off (猫砂).
        Store.Row food = product("狗粮", "100.00", "0", supplier.str("id"));
        Store.Row litter = product("猫砂", "30.00", "1", supplier.str("id"));
        signedIn();
        pickCustomer();

        // The selection screen receives the picked member as the serializable "user" extra.
        click(home.findViewById(R.id.home_chan_pin));
        Intent opened = started(ProductSelectActivity.class);
        assertEquals(PHONE, ((UserInfo) opened.getSerializableExtra("user")).phone);
        ProductSelectActivity select = Robolectric.buildActivity(ProductSelectActivity.class, opened).setup().get();
        View list = select.findViewById(R.id.recyclerView);
        View foodRow = row(list, "狗粮", "库存 10", "供应商 宠粮批发", "￥100.00");
        View litterRow = row(list, "猫砂");
        View bar = select.findViewById(R.id.cashier_view_bottom);
        // An empty cart can be neither held nor cleared.
        click(bar.findViewById(R.id.cashier_gua_dan));
        // dialog finds the shown dialog by its text; click then presses the button with that
        // label.
        click(dialog("未选择产品或服务"), "未选择产品或服务");
        click(bar.findViewById(R.id.home_bottom_flow_img));
        click(bar.findViewById(R.id.cashier_clear));
        click(dialog("无商品清空"), "无商品清空");

        // Clicks on the same product merge into one line: 90 + 30 + 90 = 210, with 狗粮 held as one
        // line of 2 at 90.00 = 180.00.
        click(foodRow.findViewById(R.id.item_right));
        landed(bar, "1");
        click(litterRow.findViewById(R.id.item_right));
        landed(bar, "2");
        click(foodRow.findViewById(R.id.item_right));
        landed(bar, "3");
        assertEquals("￥210.00", text(bar, R.id.cashier_shopping_price));
        List<Store.Row> lines = rows("consumes");
        assertEquals(2, lines.size());
        // 狗粮 gets ratio 90 from the grade; 猫砂, with nodaze "1", keeps ratio 100 and its own 30.00.
        assertLine(lines.get(0), food, PHONE, "90.00", "90", "2", "180.00");
        assertLine(lines.get(1), litter, PHONE, "30.00", "100", "1", "30.00");

        // Settling from the selection screen passes the two lines on and closes that screen.
        click(bar.findViewById(R.id.cashier_jie_suan));
        Intent settle = started(CashierSettlementActivity.class);
        assertEquals(2, ((List<?>) settle.getSerializableExtra("list")).size());
        assertTrue(select.isFinishing());
    }

    /**
     * Checks that a service added for a member is priced at member_price 50.00, not sell_price
     * 60.00, and stored under its typeid.
     */
    @Test
    public void servicesGoIntoTheCartAtTheMembersPrice() throws Exception {
        Store.Row bath = insert("services", "typeid", "11", "typename", "洗澡", "name", "小型犬洗澡", "sell_price", "60.00",
                "member_price", "50.00", "nodaze", "1");
        signedIn();
        pickCustomer();

        click(home.findViewById(R.id.home_fu_wu));
        Intent opened = started(ServiceListActivity.class);
        // The service list opens in its cashier mode, named by the "type" extra.
        assertEquals("type_cashier", opened.getStringExtra("type"));
        ServiceListActivity services = Robolectric.buildActivity(ServiceListActivity.class, opened).setup().get();
        View bathRow = row(services.findViewById(R.id.recyclerView), "小型犬洗澡", "洗澡");
        click(bathRow.findViewById(R.id.item_right));
        View bar = services.findViewById(R.id.cashier_view_bottom);
        landed(bar, "1");
        assertEquals("￥50.00", text(bar, R.id.cashier_shopping_price));
        Store.Row line = rows("consumes").get(0);
        assertEquals(bath.str("id"), line.str("serviceid"));
        assertEquals("11", line.str("type"));
        assertEquals("50.00", line.str("prices"));

        // Even a cancelled result makes the home page reload the cart, so the badge picks up the
        // new line.
        services.finish();
        shadowOf(main).receiveResult(opened, Activity.RESULT_CANCELED, null);
        waitFor(() -> cartCount(home).equals("1"));
    }

    /**
     * Checks that an unknown barcode keeps the scanner open with a message and that a known one
     * adds its product to the walk-in cart.
     */
    @Test
    public void aScannedBarcodeAddsItsProduct() throws Exception {
        Store.Row food = product("狗粮", "100.00", "0", "");
        signedIn();

        click(home.findViewById(R.id.nav_right));
        Intent opened = started(ScannerProductActivity.class);
        ScannerProductActivity scanner = Robolectric.buildActivity(ScannerProductActivity.class, opened).setup().get();
        // No product carries this barcode, so the not-found dialog shows and the scanner stays.
        type(scanner, R.id.scanner_code, "6900000000000");
        click(scanner.findViewById(R.id.scanner_go));
        dialog("未找到该条码的商品");
        assertFalse(scanner.isFinishing());

        // The product's own barcode, set by product(), finishes the scanner, and its result goes
        // back to the main screen.
        type(scanner, R.id.scanner_code, food.str("barcode"));
        click(scanner.findViewById(R.id.scanner_go));
        waitFor(scanner::isFinishing);
        shadowOf(main).receiveResult(opened, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // A walk-in sale: the product's own price.
        waitFor(() -> cartCount(home).equals("1"));
        assertEquals("￥100.00", text(home, R.id.cashier_shopping_price));
        // With no member picked no grade applies: ratio 100 and the full 100.00, although 狗粮's
        // nodaze is "0".
        assertLine(rows("consumes").get(0), food, "", "100.00", "100", "1", "100.00");
    }

    /**
     * Changes cart quantities from the expanded cart list by the add and drop buttons and by
     * typing, then clears the cart.
     */
    @Test
    public void theCartsQuantitiesChangeAndItClears() throws Exception {
        Store.Row food = line("", product("狗粮", "100.00", "0", ""), 1, "100.00");
        Store.Row litter = line("", product("猫砂", "30.00", "1", ""), 2, "30.00");
        signedIn();
        // The badge counts units, not lines: 1 狗粮 + 2 猫砂 = 3.
        waitFor(() -> cartCount(home).equals("3"));
        View bar = home.findViewById(R.id.cashier_view_bottom);
        click(bar.findViewById(R.id.home_bottom_flow_img));
        View items = bar.findViewById(R.id.cashier_list_view);

        click(row(items, "狗粮").findViewById(R.id.cashier_item_add));
        waitFor(() -> cartCount(home).equals("4"));
        // The seeded rows are checked after each change, so the store updates the inserted row
        // objects themselves.
        assertEquals("2", food.str("numbers"));
        click(row(items, "猫砂").findViewById(R.id.cashier_item_drop));
        waitFor(() -> cartCount(home).equals("3"));
        assertEquals("1", litter.str("numbers"));
        // Dropping a line at quantity 1 deletes it rather than leaving 0, so only the 狗粮 line
        // remains.
        click(row(items, "猫砂").findViewById(R.id.cashier_item_drop));
        waitFor(() -> cartCount(home).equals("2"));
        assertNull(find(items, "猫砂"));
        assertEquals(1, rows("consumes").size());

        TextView quantity = row(items, "狗粮").findViewById(R.id.cashier_number);
        quantity.setText("5");
        // The typed quantity is only taken when the editor action is done; 5 × 100.00 shows as
        // ￥500.0 on the bar and is stored as 500.00.
        quantity.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> cartCount(home).equals("5"));
        assertEquals("￥500.0", text(home, R.id.cashier_shopping_price));
        assertEquals("500.00", food.str("amount"));

        // Clearing deletes every cart line and hides the cart bar.
        click(bar.findViewById(R.id.cashier_clear));
        waitFor(() -> !bar.isShown());
        assertTrue(rows("consumes").isEmpty());
    }

    /**
     * Holds the member's cart under a numbered note and checks that the page starts a fresh
     * walk-in sale while the hold keeps everything.
     */
    @Test
    public void aHeldSaleKeepsTheCartAndTheCashierStartsOver() throws Exception {
        Store.Row food = product("狗粮", "100.00", "0", "");
        line(PHONE, food, 2, "90.00");
        signedIn();
        pickCustomer();
        waitFor(() -> cartCount(home).equals("2"));

        click(home.findViewById(R.id.cashier_gua_dan));
        Dialog hold = dialog("挂单");
        // The hold dialog arrives with its number already filled, 11 characters long; the test
        // only checks the length.
        String number = text(hold.findViewById(R.id.edit_dialog_number));
        assertEquals(11, number.length());
        ((TextView) hold.findViewById(R.id.edit_dialog_note)).setText("下午来取");
        click(hold, "确定");
        click(dialog("挂单成功"), "挂单成功");

        // After the hold the bar is hidden and the phone search shows again, ready for a new
        // customer.
        waitFor(() -> !home.findViewById(R.id.cashier_view_bottom).isShown());
        assertTrue(home.findViewById(R.id.clearEditText).isShown());
        assertTrue(rows("consumes").isEmpty());
        Store.Row held = rows("holds").get(0);
        assertEquals(number, held.str("cancell_num"));
        assertEquals("下午来取", held.str("cancell_note"));
        assertEquals(PHONE, held.str("phone"));
        assertEquals("张三", held.str("truename"));
        // The held amount is the cart's 2 × 90.00 = 180.00, and the hold carries its one line in
        // "lines".
        assertEquals("180.00", held.str("cancell_amount"));
        assertEquals(1, ((List<?>) held.get("lines")).size());
    }

    /**
     * Deletes a walk-in hold and resumes a member's hold from the held-sales list, checking that
     * the resumed line returns to the cart under the member's phone.
     */
    @Test
    public void aHeldSaleResumesWithItsCustomerOrIsDeleted() throws Exception {
        Store.Row food = product("狗粮", "100.00", "0", "");
        Store.Row litter = product("猫砂", "30.00", "1", "");
        hold("20240601001", PHONE, "张三", "下午来取", line(PHONE, food, 2, "90.00"));
        hold("20240601002", "", "", "散客", line("", litter, 1, "30.00"));
        signedIn();

        click(home.findViewById(R.id.home_jie_gua));
        Intent opened = started(CancelledListActivity.class);
        CancelledListActivity list = Robolectric.buildActivity(CancelledListActivity.class, opened).setup().get();
        View rows = list.findViewById(R.id.recyclerView);
        // Each row shows number, note and 总价; the walk-in hold has no name or phone.
        View walkIn = row(rows, "20240601002", "散客", "总价 30.00");
        click(walkIn.findViewById(R.id.main));
        // The swipe must finish opening before the hidden delete button can be clicked.
        frames(list);
        click(walkIn.findViewById(R.id.delete));
        click(dialog("确定删除该挂单吗？"), "确定");
        waitFor(() -> find(rows, "20240601002") == null);
        assertEquals(1, rows("holds").size());

        View held = row(rows, "20240601001", "张三", PHONE, "下午来取", "总价 180.00");
        click(held.findViewById(R.id.main));
        frames(list);
        // edit resumes the hold after a confirmation; the list then finishes with the Cancelled as
        // its result.
        click(held.findViewById(R.id.edit));
        click(dialog("确定解挂吗？"), "确定");
        waitFor(list::isFinishing);
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(PHONE, ((Cancelled) result.getSerializableExtra("cancelled")).phone);
        assertTrue(rows("holds").isEmpty());
        // Resuming removes the hold and puts its line back among the cart lines, keyed by the
        // member's phone.
        assertEquals(PHONE, rows("consumes").get(0).str("key"));

        // Only when the result reaches the main screen does the home page show the member's card
        // and the cart of 2.
        shadowOf(main).receiveResult(opened, shadowOf(list).getResultCode(), result);
        View card = home.findViewById(R.id.recyclerView);
        waitFor(() -> find(card, "张三") != null);
        waitFor(() -> cartCount(home).equals("2"));
        assertTrue(home.findViewById(R.id.cashier_list_view).isShown());
    }

    /**
     * Settles a member's cart of two lines with the card balance plus six other amounts, and
     * checks the stored sale, its lines, the card, the stock and the member totals.
     */
    @Test
    public void settlingPaysBySevenMethodsAndStoresTheSale() throws Exception {
        // With iscashier set to 1 the test waits for a cashier list of two users before settling;
        // the clerk 小王 is the second, chosen later as a line's seller.
        server.store().set(server.store().get("shops", shopid), "iscashier", "1");
        Store.Row clerk = insert("users", "phone", "13700000001", "password", "111111", "truename", "小王", "role_id", "2",
                "locked", "0");
        Store.Row card = insert("cards", "userid", member.str("id"), "cardtype", "0", "cardnumber", "10000001",
                "balance", "100.00", "scount", "0", "validtime", "");
        Store.Row food = product("狗粮", "100.00", "0", "");
        Store.Row bath = insert("services", "typeid", "11", "typename", "洗澡", "name", "小型犬洗澡", "sell_price", "70.00",
                "member_price", "70.00", "nodaze", "0");
        // Cart total 2 × 45.00 + 70.00 = 160.00; the original amount is 2 × 100.00 + 70.00 =
        // 270.00.
        line(PHONE, food, 2, "45.00");
        Store.Row bathLine = insert("consumes", "key", PHONE, "pid", bath.str("id"), "productid", "", "serviceid", bath.str("id"),
                "name", "小型犬洗澡", "sell_price", "70.00", "prices", "70.00", "p_price", "0.00", "numbers", "1", "ratio", "100",
                "amount", "70.00", "type", "11", "managerid", owner, "sellername", "店长", "phone", PHONE, "inputtime", Store.now());
        signedIn();
        pickCustomer();
        waitFor(() -> cartCount(home).equals("3"));
        waitFor(() -> UserManage.getInstance().getCashierList() != null && UserManage.getInstance().getCashierList().size() == 2);

        click(home.findViewById(R.id.cashier_jie_suan));
        Intent opened = started(CashierSettlementActivity.class);
        CashierSettlementActivity settle = Robolectric.buildActivity(CashierSettlementActivity.class, opened).setup().get();
        assertEquals("店长", text(settle, R.id.consume_item_syy));
        assertEquals("160.0", text(settle, R.id.settlement_amout));
        // The card's 100.00 is taken first, leaving 60 for the other methods.
        waitFor(() -> ((CheckBox) settle.findViewById(R.id.settlement_d_x)).isChecked());
        assertTrue(((CheckBox) settle.findViewById(R.id.settlement_rb2)).isChecked());
        assertEquals("100.0", text(settle, R.id.settlement_hyk));

        View bathItem = row(settle.findViewById(R.id.home_consume_list), "小型犬洗澡");
        // Choosing 小王 as the bath line's seller writes the clerk's id into that cart line at once.
        click(bathItem.findViewById(R.id.consume_item_layout_xsy));
        click(dialog("小王"), "小王");
        click(dialog("更新成功"), "更新成功");
        assertEquals(clerk.str("id"), bathLine.str("managerid"));

        // Cash begun with its decimal point: the screen stays while the other amounts are typed;
        // then 10 is typed in its place.
        click(settle.findViewById(R.id.settlement_rb1));
        type(settle, R.id.settlement_xj, ".");
        // Each pair is a method's checkbox and its amount field.
        int[][] methods = {{R.id.settlement_rb3, R.id.settlement_zfb},
                {R.id.settlement_rb4, R.id.settlement_wx}, {R.id.settlement_rb5, R.id.settlement_pos},
                {R.id.settlement_rb7, R.id.settlement_qt}};
        // Four methods at 10 plus cash at 10 plus the card's 100 gives 150, below the total 160,
        // so submitting is refused and no settle request is sent.
        for (int[] method : methods) {
            click(settle.findViewById(method[0]));
            type(settle, method[1], "10");
        }
        assertFalse(settle.isFinishing());
        type(settle, R.id.settlement_xj, "10");
        type(settle, R.id.settlement_bz, "老客户");
        click(settle.findViewById(R.id.add_go));
        click(dialog("支付金额不能小于账单总额"), "支付金额不能小于账单总额");
        assertNull(server.last("settle"));

        // Checking rb6 fills cfb with what is left: 160 - 150 = 10.0.
        click(settle.findViewById(R.id.settlement_rb6));
        assertEquals("10.0", text(settle, R.id.settlement_cfb));
        click(settle.findViewById(R.id.add_go));
        // Submitting now opens the authorization scanner; its scanned code reaches the settlement
        // screen as a result, which stores the sale and finishes the screen.
        ScannerAuthorizationActivity scanner = next(ScannerAuthorizationActivity.class);
        type(scanner, R.id.scanner_code, "280012345678901234");
        click(scanner.findViewById(R.id.scanner_go));
        shadowOf(settle).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        click(dialog("结算成功"), "结算成功");
        assertTrue(settle.isFinishing());

        Store.Row sale = rows("sales").get(0);
        assertEquals(PHONE, sale.str("phone"));
        assertEquals(member.str("id"), sale.str("memberid"));
        assertEquals(owner, sale.str("managerid"));
        assertEquals("160.00", sale.str("amount"));
        assertEquals("270.00", sale.str("original_amount"));
        // Six methods at 10.00 plus the card's 100.00 make up the 160.00.
        for (String pay : new String[]{"xzPay", "zfbPay", "wxPay", "posPay", "qtPay", "cfbPay"}) {
            assertEquals(pay, "10.00", sale.str(pay));
        }
        assertEquals("100.00", sale.str("cardPay"));
        assertEquals("280012345678901234", sale.str("auth_code"));
        assertEquals("老客户", sale.str("note"));
        assertEquals("1", sale.str("sendsms"));
        assertEquals("0", sale.str("isrefund"));
        // Sale lines keep the cart order; each sellerid comes from its cart line's managerid, so
        // the bath line carries the clerk's id.
        List<Store.Row> sold = rows("sale_lines");
        assertEquals(Arrays.asList("狗粮", "小型犬洗澡"), Arrays.asList(sold.get(0).str("name"), sold.get(1).str("name")));
        assertEquals(owner, sold.get(0).str("sellerid"));
        assertEquals(clerk.str("id"), sold.get(1).str("sellerid"));
        assertEquals(food.str("id"), sold.get(0).str("productid"));
        assertEquals("90.00", sold.get(0).str("amount"));
        Store.Row paid = rows("card_payments").get(0);
        assertEquals(card.str("id"), paid.str("cardid"));
        assertEquals("100.00", paid.str("amount"));
        assertEquals(sale.str("id"), paid.str("saleid"));
        // The card drops from 100.00 to 0.00 and stock from 10 to 8 (two 狗粮 sold); the cart is
        // emptied and the member gets the 160.00 and one visit.
        assertEquals("0.00", card.str("balance"));
        assertEquals("8", food.str("numbers"));
        assertTrue(rows("consumes").isEmpty());
        assertEquals("160.00", member.str("consumeamount"));
        assertEquals("1", member.str("consumenumber"));

        // The settlement result makes the home page reset to a new walk-in sale.
        shadowOf(main).receiveResult(opened, shadowOf(settle).getResultCode(), shadowOf(settle).getResultIntent());
        waitFor(() -> !home.findViewById(R.id.cashier_view_bottom).isShown());
        assertTrue(home.findViewById(R.id.clearEditText).isShown());
    }

    /**
     * Checks that the purchase history lists only the picked member's sold lines, with order
     * number, quantity, unit price and ratio.
     */
    @Test
    public void theHistoryListsTheCustomersSoldLines() throws Exception {
        long now = Long.parseLong(Store.now());
        Store.Row sale = insert("sales", "ordernum", "202406010001", "phone", PHONE, "amount", "180.00", "inputtime", now);
        insert("sale_lines", "saleid", sale.str("id"), "ordernum", "202406010001", "name", "狗粮", "prices", "90.00",
                "ratio", "90", "numbers", "2", "amount", "180.00", "phone", PHONE, "sellername", "店长", "inputtime", now);
        Store.Row other = insert("sales", "ordernum", "202406010002", "phone", "13800001111", "amount", "30.00", "inputtime", now);
        insert("sale_lines", "saleid", other.str("id"), "ordernum", "202406010002", "name", "猫砂", "prices", "30.00",
                "ratio", "100", "numbers", "1", "amount", "30.00", "phone", "13800001111", "inputtime", now);
        signedIn();
        pickCustomer();

        click(home.findViewById(R.id.home_history));
        Intent opened = started(HistoryConsumptionActivity.class);
        HistoryConsumptionActivity history = Robolectric.buildActivity(HistoryConsumptionActivity.class, opened).setup().get();
        View list = history.findViewById(R.id.recyclerView);
        row(list, "订单号：202406010001", "狗粮", "数量x2", "单价 90.00", "折扣 90%");
        assertNull(find(list, "猫砂"));
        // The history request sends the member's phone as its key.
        assertEquals(PHONE, server.last("has_consumelist").str("key"));
    }

    @Test
    public void theCustomersPhoneIsCalledAfterConfirming() throws Exception {
        // Both permissions are granted up front so the call goes ahead without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE);
        signedIn();
        pickCustomer();
        View card = home.findViewById(R.id.recyclerView);
        click(card.findViewById(R.id.member_phone));
        click(dialog("确认呼叫\n" + PHONE), "确定");
        Intent[] call = new Intent[1];
        // The one-slot array lets the lambda hand out the Intent it captured.
        waitFor(() -> (call[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CALL, call[0].getAction());
        assertEquals("tel:" + PHONE, call[0].getData().toString());
    }

    /**
     * Checks that signing out from the drawer clears the local token, ends the server session and
     * sends the old token in the logout request.
     */
    @Test
    public void signingOutFromTheDrawerEndsTheSession() throws Exception {
        signedIn();
        String token = UserManage.getInstance().getUser().getToken();
        // This image opens the drawer; the frames let it open before its items are searched.
        click(home.findViewById(R.id.stick_img));
        frames(main);
        View label = find(main.findViewById(R.id.nav_view), "退出登录");
        // The label's parent row is what handles the click.
        click((View) label.getParent());
        click(dialog("确认退出？"), "确定");
        next(LoginActivity.class);
        assertEquals("", UserManage.getInstance().getUser().getToken());
        assertNull(server.store().session(token));
        assertEquals(token, server.last("logout").str("token"));
    }

    /** From the launcher through sign-in to the main screen, its 收银 page showing. */
    private void signedIn() throws Exception {
        // Launching leads to the login screen, and signing in with the store's account opens the
        // main screen.
        launch();
        signIn(next(LoginActivity.class), Store.accountPhone(), Store.accountPassword());
        main = next(TabMainActivity.class);
        frames(main);
        // The 收银 page is the HomeFragment among the main screen's fragments; the assertion fails
        // the test if none is attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = fragment.getView();
            }
        }
        assertNotNull(home);
    }

    /** Types the member's phone on the 收银 page and picks the member from the list. */
    private void pickCustomer() {
        ((TextView) home.findViewById(R.id.clearEditText)).setText(PHONE);
        // Typing the full phone lists only this member, whose row is picked to load the card.
        AbsListView list = home.findViewById(R.id.home_member_list);
        pick(list, row(list, "张三", PHONE));
        waitFor(() -> find(home.findViewById(R.id.recyclerView), "张三") != null);
    }

    private static void pick(AbsListView list, View row) {
        // Clicking through the list with the row's position and id reaches the item listener as a
        // touch would; idling the looper then runs what the click posted.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    /** A product of the shop: ten in stock, member price 80, barcode from its id; nodaze "0" takes the grade's price. */
    private Store.Row product(String name, String price, String nodaze, String supplierid) {
        // Ten in stock is what the history of stock assertions counts from (10 - 2 = 8), and empty
        // category and pym fields fill the rest of the form.
        Store.Row product = insert("products", "name", name, "spec", "1kg", "unit", "袋", "numbers", "10",
                "sell_price", price, "member_price", "80.00", "purchase_price", "20.00", "nodaze", nodaze,
                "supplierid", supplierid, "bcatid", "", "scatid", "", "pym", "");
        // The barcode is set once the store has given the row an id, so each product's barcode
        // differs and the scanning test can type food.str("barcode").
        server.store().set(product, "barcode", "69000000000" + product.str("id"));
        return product;
    }

    /** A line of the open cart of that phone ("" a walk-in sale), as the till keeps it. */
    private Store.Row line(String key, Store.Row product, int numbers, String prices) {
        // amount is prices × numbers formatted to two places, e.g. "90.00" × 2 gives "180.00";
        // ratio is stored as 100 whatever the price.
        return insert("consumes", "key", key, "pid", product.str("id"), "productid", product.str("id"), "serviceid", "",
                "name", product.str("name"), "sell_price", product.str("sell_price"), "prices", prices, "p_price", "20.00",
                "numbers", String.valueOf(numbers), "ratio", "100",
                "amount", String.format("%.2f", Double.parseDouble(prices) * numbers), "type", "0", "managerid", owner,
                "sellername", "店长", "phone", key, "status", "0", "inputtime", Store.now());
    }

    /** A held sale of that one line, which leaves the open cart. */
    private void hold(String number, String phone, String name, String note, Store.Row line) {
        // The line is removed by identity, so only that inserted row object leaves the cart.
        server.store().delete("consumes", row -> row == line);
        insert("holds", "cancell_num", number, "cancell_note", note, "phone", phone, "truename", name,
                "consumeid", line.str("id"), "cancell_amount", line.str("amount"), "inputtime", Store.now(),
                "lines", Arrays.asList(line));
    }

    private Store.Row insert(String table, Object... fields) {
        // Every row is stamped with the test shop's id, and fields come as name-value pairs; an
        // odd count would index past the end of the array.
        Store.Row row = new Store.Row().with("shopid", shopid);
        for (int i = 0; i < fields.length; i += 2) {
            // Long values such as now - 60 are stored as strings so they read back like the string
            // timestamps from Store.now().
            row.put((String) fields[i], fields[i + 1] instanceof Long ? String.valueOf(fields[i + 1]) : fields[i + 1]);
        }
        return server.store().insert(table, row);
    }

    private static List<Store.Row> rows(String table) {
        // All rows of the table, in the order the store returns them.
        return server.store().select(table, row -> true);
    }

    private static void assertLine(Store.Row line, Store.Row item, String key, String prices, String ratio, String numbers,
                                   String amount) {
        // Compares only the product id, key, price, ratio, quantity and amount; other columns are
        // left unchecked.
        assertEquals(item.str("id"), line.str("productid"));
        assertEquals(key, line.str("key"));
        assertEquals(prices, line.str("prices"));
        assertEquals(ratio, line.str("ratio"));
        assertEquals(numbers, line.str("numbers"));
        assertEquals(amount, line.str("amount"));
    }

    /** Lets the flights into the cart land (a tenth of a second at a time) until the cart bar counts that many. */
    private static void landed(View bar, String count) {
        waitFor(() -> {
            // Each poll idles the main looper 100 ms further, so items flying into the cart land
            // and the badge updates.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return cartCount(bar).equals(count);
        });
    }

    /** The cart bar's count badge. */
    private static String cartCount(View screen) {
        // Works for the home page and for the bottom bar of other screens, since it looks up the
        // badge inside the view given.
        return text(screen, R.id.cashier_shopping_number);
    }

    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    private static String text(View view) {
        // Throws a ClassCastException if the view is not a TextView, and a NullPointerException if
        // the id was not found.
        return ((TextView) view).getText().toString();
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }
}
