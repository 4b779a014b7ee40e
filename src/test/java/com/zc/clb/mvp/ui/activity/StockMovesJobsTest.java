/*
 * Drives the 库存 stock screens (receiving, issuing, branch transfer and bar-code scanning) end to
 * end under Robolectric. Each test signs in from the launcher and then opens the screen with a
 * bare intent. Products go into the pending bar at the bottom, are committed there, and the checks
 * cover the bar, the product list and the store's stock, pending tables and stock_records. Every
 * bar change waits through `landed`, because items reach the bar by animation and the count
 * updates only when it ends.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.TestServer;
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
import static com.zc.clb.TestServer.launch;
import static com.zc.clb.TestServer.next;
import static com.zc.clb.TestServer.row;
import static com.zc.clb.TestServer.signIn;
import static com.zc.clb.TestServer.started;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Stock in, stock out, transfers to a branch shop, and adding each by a scanned bar code,
 * against the backend stand-in: each screen as the 库存 screen's grid opens it (no extras), after
 * signing in from the launcher. The products moved are put in the store as the product list keeps
 * them; a branch shop, which no job of the app makes, through {@link Store#addBranch}.
 */
@RunWith(RobolectricTestRunner.class)
public class StockMovesJobsTest extends JobsTest {
    /**
     * The two seeded products of the signed-in shop; tests read stock back from these same rows
     * after each flow.
     */
    private Store.Row food;
    private Store.Row litter;

    @Before
    public void newStoreWithProducts() {
        // Dog food starts at 10 in stock and litter at 5; every expected count below follows from
        // these.
        food = product(shopid, "狗粮", "10");
        litter = product(shopid, "猫砂", "5");
    }

    @Test
    public void receivedStockRisesAndIsRecorded() throws Exception {
        PutInStorageActivity in = opened(PutInStorageActivity.class);
        View bar = in.findViewById(R.id.cashier_view_bottom);
        // The receive screen's default movement type is 进货 until `pick` changes it.
        assertEquals("进货", text(bar, R.id.cashier_type));
        // Each tap on a row's right-hand button adds one unit to the pending bar: food makes 1,
        // then litter makes 2.
        click(productRow(in, "狗粮", "库存 10").findViewById(R.id.item_right));
        landed(bar, "1");
        click(productRow(in, "猫砂", "库存 5").findViewById(R.id.item_right));
        landed(bar, "2");

        click(bar.findViewById(R.id.cashier_header));
        View items = bar.findViewById(R.id.cashier_list_view);
        // Opens the bar's list and adds one more food, giving food 2 and litter 1, 3 in total.
        click(row(items, "狗粮").findViewById(R.id.cashier_item_add));
        landed(bar, "3");
        TextView quantity = row(items, "猫砂").findViewById(R.id.cashier_number);
        // Typing 4 and pressing done sets litter's quantity outright, so the bar counts 2 + 4 = 6.
        quantity.setText("4");
        quantity.onEditorAction(EditorInfo.IME_ACTION_DONE);
        landed(bar, "6");
        pick(bar, "盘盈");
        ((TextView) bar.findViewById(R.id.cashier_shopping_b_z)).setText("月底盘点多出");
        click(bar.findViewById(R.id.cache_ru_ku));
        click(dialog("确认入库吗？"), "确定");
        click(dialog("入库成功！"), "入库成功！");

        // Committing clears the bar. Stock becomes 10 + 2 = 12 and 5 + 4 = 9 in both the list and
        // the store.
        landed(bar, "0");
        productRow(in, "狗粮", "库存 12");
        productRow(in, "猫砂", "库存 9");
        assertEquals("12", food.str("numbers"));
        assertEquals("9", litter.str("numbers"));
        // The pending receive table is emptied once the lines are committed.
        assertTrue(server.store().select("jointemp", line -> true).isEmpty());
        List<Store.Row> records = server.store().select("stock_records", record -> true);
        assertEquals(2, records.size());
        // One record per product in bar order, each with the chosen type and note.
        assertRecord(records.get(0), shopid, "join", food, "2", "盘盈", "月底盘点多出");
        assertRecord(records.get(1), shopid, "join", litter, "4", "盘盈", "月底盘点多出");
    }

    @Test
    public void issuedStockFalls() throws Exception {
        OutStorageActivity out = opened(OutStorageActivity.class);
        View bar = out.findViewById(R.id.cashier_view_bottom);
        assertEquals("手动出库", text(bar, R.id.cashier_type));
        View foodRow = productRow(out, "狗粮", "库存 10");
        click(foodRow.findViewById(R.id.item_right));
        landed(bar, "1");
        // A second tap on the same row raises that line to 2 rather than adding a second line.
        click(foodRow.findViewById(R.id.item_right));
        landed(bar, "2");
        pick(bar, "报废处理");
        ((TextView) bar.findViewById(R.id.cashier_shopping_b_z)).setText("包装破损");
        click(bar.findViewById(R.id.cache_ru_ku));
        click(dialog("确认出库吗？"), "确定");
        click(dialog("出库成功！"), "出库成功！");

        // After a successful issue the screen closes itself, so the wait ends on finishing.
        waitFor(out::isFinishing);
        // Food falls 10 − 2 = 8; litter was never added and stays at 5.
        assertEquals("8", food.str("numbers"));
        assertEquals("5", litter.str("numbers"));
        assertTrue(server.store().select("outboundtemp", line -> true).isEmpty());
        List<Store.Row> records = server.store().select("stock_records", record -> true);
        assertEquals(1, records.size());
        assertRecord(records.get(0), shopid, "decrease", food, "2", "报废处理", "包装破损");
    }

    @Test
    public void aTransferMovesStockToTheBranchShop() throws Exception {
        // Two branches are added; the first, 东门分店, becomes the bar's default target once the shop
        // list loads.
        server.store().addBranch(Store.accountPhone(), "东门分店");
        String branch = server.store().addBranch(Store.accountPhone(), "西门分店").str("id");
        Store.Row branchFood = product(branch, "狗粮", "3");
        // The branch food shares the main food's barcode so the transfer adds to it. Litter has no
        // branch row, so the transfer creates one.
        server.store().set(branchFood, "barcode", food.str("barcode"));
        TransfersActivity transfers = opened(TransfersActivity.class);
        View bar = transfers.findViewById(R.id.cashier_view_bottom);
        waitFor(() -> text(bar, R.id.cashier_type).equals("东门分店"));
        click(productRow(transfers, "狗粮", "库存 10").findViewById(R.id.item_right));
        landed(bar, "1");
        click(productRow(transfers, "猫砂", "库存 5").findViewById(R.id.item_right));
        landed(bar, "2");
        click(bar.findViewById(R.id.cashier_header));
        click(row(bar.findViewById(R.id.cashier_list_view), "狗粮").findViewById(R.id.cashier_item_add));
        landed(bar, "3");
        // Switches the target to the second branch, the one whose stock is checked below.
        pick(bar, "西门分店");
        ((TextView) bar.findViewById(R.id.cashier_shopping_b_z)).setText("分店补货");
        // A transfer has no confirmation dialog; the tap commits it at once.
        click(bar.findViewById(R.id.cache_ru_ku));

        // Main stock falls to 10 − 2 = 8 and 5 − 1 = 4. The branch food rises 3 + 2 = 5 and the
        // new branch litter holds 1.
        landed(bar, "0");
        productRow(transfers, "狗粮", "库存 8");
        productRow(transfers, "猫砂", "库存 4");
        assertEquals("8", food.str("numbers"));
        assertEquals("4", litter.str("numbers"));
        assertEquals("5", branchFood.str("numbers"));
        Store.Row branchLitter = server.store().first("products", row -> row.str("shopid").equals(branch)
                && row.str("name").equals("猫砂"));
        assertEquals("1", branchLitter.str("numbers"));
        assertEquals(litter.str("barcode"), branchLitter.str("barcode"));
        List<Store.Row> records = server.store().select("stock_records", record -> true);
        assertEquals(4, records.size());
        // Each product yields a decrease at the main shop followed by a join at the branch,
        // products in bar order.
        assertRecord(records.get(0), shopid, "decrease", food, "2", "调拨", "分店补货");
        assertRecord(records.get(1), branch, "join", branchFood, "2", "调拨", "分店补货");
        assertRecord(records.get(2), shopid, "decrease", litter, "1", "调拨", "分店补货");
        assertRecord(records.get(3), branch, "join", branchLitter, "1", "调拨", "分店补货");
    }

    @Test
    public void aScannedBarcodeLandsInEachPendingList() throws Exception {
        // The transfer screen needs at least one branch before its bar can show a target.
        server.store().addBranch(Store.accountPhone(), "东门分店");
        PutInStorageActivity in = opened(PutInStorageActivity.class);
        scan(in, ScannerPutInActivity.class, "jointemp");
        OutStorageActivity out = screen(OutStorageActivity.class);
        scan(out, ScannerOutStorageActivity.class, "outboundtemp");
        TransfersActivity transfers = screen(TransfersActivity.class);
        waitFor(() -> text(transfers.findViewById(R.id.cashier_view_bottom), R.id.cashier_type).equals("东门分店"));
        Intent opened = scan(transfers, ScannerTransferActivity.class, "transferstemp");
        // The scanner for transfers receives the branch list as the "shops" extra; here it holds
        // the single branch added above.
        assertEquals(1, ((List<?>) opened.getSerializableExtra("shops")).size());
    }

    /**
     * Taps the screen's 扫一扫, types a code no product has and then the cat litter's into the
     * scanner's field (the camera's stand-in), goes back and sees the litter in the caller's
     * pending bar; the litter is the one line of that pending list in the store.
     */
    private Intent scan(Activity caller, Class<? extends Activity> scanner, String table) {
        View bar = caller.findViewById(R.id.cashier_view_bottom);
        // Waits until the product list has loaded before tapping 扫一扫.
        productRow(caller, "猫砂");
        click(caller.findViewById(R.id.nav_right_text1));
        // The scanner is built from the intent the caller started, so the result below can be
        // matched to that intent.
        Intent opened = started(scanner);
        Activity scanning = Robolectric.buildActivity(scanner, opened).setup().get();
        TestServer.settle();
        ((TextView) scanning.findViewById(R.id.search_et_input)).setText("6900000000000");
        click(scanning.findViewById(R.id.search_btn));
        click(dialog("未找到该条码的商品"), "未找到该条码的商品");
        ((TextView) scanning.findViewById(R.id.search_et_input)).setText(litter.str("barcode"));
        click(scanning.findViewById(R.id.search_btn));
        View scanBar = scanning.findViewById(R.id.cashier_view_bottom);
        landed(scanBar, "1");
        click(scanBar.findViewById(R.id.cashier_header));
        // The scanner's own bar lists litter at its sell price of 30.00.
        row(scanBar.findViewById(R.id.cashier_list_view), "猫砂", "￥30.00");

        click(scanning.findViewById(R.id.nav_back));
        waitFor(scanning::isFinishing);
        // Hands the scanner's result back to the caller by hand; the caller's bar then shows the
        // one litter unit.
        shadowOf(caller).receiveResult(opened, shadowOf(scanning).getResultCode(), shadowOf(scanning).getResultIntent());
        landed(bar, "1");
        click(bar.findViewById(R.id.cashier_header));
        row(bar.findViewById(R.id.cashier_list_view), "猫砂");
        List<Store.Row> lines = server.store().select(table, line -> true);
        assertEquals(1, lines.size());
        // The store's pending line holds the litter's product id and a quantity of 1.
        assertEquals(Arrays.asList(litter.str("id"), "1"), Arrays.asList(lines.get(0).str("product"), lines.get(0).str("numbers")));
        return opened;
    }

    /** Signs in from the launcher and opens the screen as the 库存 screen's grid does. */
    private static <T extends Activity> T opened(Class<T> screen) throws Exception {
        // Each call begins a fresh sign-in, so tests that use `screen` for later screens stay on
        // the same session.
        launch();
        signIn(next(LoginActivity.class), Store.accountPhone(), Store.accountPassword());
        next(TabMainActivity.class);
        return screen(screen);
    }

    private static <T extends Activity> T screen(Class<T> screen) {
        // A bare intent with no extras, as the 库存 grid opens these screens.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** A product of that shop with that stock, sold at 30, barcode from its id. */
    private Store.Row product(String shop, String name, String numbers) {
        // Seeds a product row with fixed spec, unit and prices, and empty supplier and category
        // ids.
        Store.Row product = server.store().insert("products", new Store.Row().with("shopid", shop).with("name", name)
                .with("spec", "1kg").with("unit", "袋").with("numbers", numbers).with("sell_price", "30.00")
                .with("purchase_price", "20.00").with("supplierid", "").with("bcatid", "").with("scatid", "")
                .with("is_minus", "0").with("inputtime", Store.now()));
        // The barcode is built from the row's id, so each product gets its own code.
        server.store().set(product, "barcode", "69000000000" + product.str("id"));
        return product;
    }

    /** Opens the bar's type (or shop) list and picks that entry. */
    private static void pick(View bar, String entry) {
        // The type or shop list opens as a popup window, so the entry is found in the latest
        // popup's content.
        click(bar.findViewById(R.id.cashier_type_layout));
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(find(list, entry));
        assertEquals(entry, text(bar, R.id.cashier_type));
    }

    private static void assertRecord(Store.Row record, String shop, String kind, Store.Row product, String numbers,
                                     String type, String note) {
        // Compares all eleven fields in one list assertion so a failure shows every mismatch at
        // once; the operator name is always 店长.
        assertEquals(Arrays.asList(shop, kind, product.str("id"), product.str("name"), product.str("spec"),
                product.str("unit"), product.str("barcode"), numbers, type, note, "店长"),
                Arrays.asList(record.str("shopid"), record.str("kind"), record.str("product"), record.str("name"),
                        record.str("spec"), record.str("unit"), record.str("barcode"), record.str("numbers"),
                        record.str("type"), record.str("note"), record.str("truename")));
        // The record's time must be within 60 of Store.now(), in the units Store.now() uses.
        assertTrue(Math.abs(Long.parseLong(record.str("inputtime")) - Long.parseLong(Store.now())) < 60);
    }

    /** Lets the flights into the bar land (a tenth of a second at a time) until the bar counts that many. */
    private static void landed(View bar, String count) {
        // Each poll advances the main looper by 100 ms so the flight animations can finish before
        // the count is read again.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return text(bar, R.id.cashier_shopping_number).equals(count);
        });
    }

    /** The screen's product row that shows all those texts, once it is there. */
    private static View productRow(Activity screen, String... texts) {
        // Waits through `row` until a row in the screen's recycler view shows every given text.
        return row(screen.findViewById(R.id.recyclerView), texts);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
