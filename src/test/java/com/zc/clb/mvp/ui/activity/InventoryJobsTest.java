/*
 * Robolectric tests that drive the inventory screens through their own views, from launch and
 * sign-in down to the 库存 list and the screens its header grid opens. They then check what each
 * screen shows, the requests the app sent and what the server's store holds. Each test seeds the
 * store with the supplier, product and record helpers, reaches the list with stock(), and opens a
 * sub-screen with open(). It then taps and types through the static TestServer helpers and the
 * local type and text overloads. Seeded Store.Row objects are asserted on after the UI acts, so
 * the tests rely on those rows reflecting the store's later writes.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.server.Request;
import com.zc.clb.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zc.clb.TestServer.back;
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
import static com.zc.clb.TestServer.tab;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The 库存 screen of the 管理 grid's 盘点管理 (the stock with its header grid and filter,
 * splitting a product, the stocktake, the stock-in and stock-out records and their undoing, the
 * suppliers) against the backend stand-in, from the launcher and sign-in. The movements that
 * 入库/出库 record are put in {@code stock_records} as those screens leave them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone: its lists show a few rows, and the filter panel all its tags
public class InventoryJobsTest extends JobsTest {

    /**
     * Seeds six products over two suppliers, so the list must page and the filter has two
     * suppliers to choose between.
     */
    @Test
    public void stockIsListedPagedAndFilteredBySupplier() throws Exception {
        // Supplier ids are kept so the filter request can later be compared with the id of the one
        // tapped.
        String food = supplier("好宠粮行");
        String toys = supplier("乐宠玩具");
        // Stocks run 1 to 5, so each of these rows shows a distinct 库存 figure and 狗粮1's row can be
        // told apart once it appears.
        for (int i = 1; i <= 5; i++) {
            product("狗粮" + i, food, "", "20", String.valueOf(i));
        }
        product("逗猫棒", toys, "6901234567892", "12", "30");
        // Reaching the screen only after seeding means the first list request already sees all six
        // products.
        InventoryActivity stock = stock();
        RecyclerView rows = stock.findViewById(R.id.recyclerView);
        AdapterView<?> grid = stock.findViewById(R.id.integral_paradise_grid_view_top);
        // Checks that every one of the six header cells is present before any of them is relied on
        // by open().
        for (String cell : new String[]{"库存盘点", "出/入库明细", "供应商管理", "商品入库", "商品出库", "商品调拨"}) {
            assertNotNull(cell, find(grid, cell));
        }
        // Newest first, five a page; scrolling to the end asks for the next page.
        waitFor(() -> titles(rows).size() >= 2 && titles(rows).subList(0, 2).equals(Arrays.asList("逗猫棒", "狗粮5")));
        View first = row(rows, "逗猫棒");
        assertEquals("库存 30", text(first, R.id.item_number));
        assertEquals("供应商 乐宠玩具", text(first, R.id.item_company));
        assertEquals("￥12", text(first, R.id.item_price));
        assertEquals("6901234567892", text(first, R.id.item_code));
        // The row's time is the date of its inputtime, which product() sets to Store.now().
        assertEquals(LocalDate.now().toString(), text(first, R.id.item_time));
        // Each poll scrolls once more, so a page that arrives late is still reached. Six products
        // at five a page put 狗粮1 alone on page 2.
        waitFor(() -> {
            rows.scrollBy(0, 3000);
            return titles(rows).contains("狗粮1");
        });
        assertEquals("库存 1", text(row(rows, "狗粮1"), R.id.item_number));
        // Matches the paging above: the second page, five rows per page.
        assertEquals("2", asked("lists").str("p"));
        assertEquals("5", asked("lists").str("rollpage"));

        // 筛选 (an id the screen names by its number) opens the panel of suppliers and categories.
        RecyclerView panel = (RecyclerView) ((ViewGroup) stock.findViewById(R.id.search_layout)).getChildAt(0);
        click(stock.findViewById(R.id.nav_right_text2));
        waitFor(() -> find(panel, "乐宠玩具") != null && find(panel, "狗粮") != null);
        click(find(panel, "乐宠玩具"));
        // The 确定 button sits below the supplier and category tags, so the panel is scrolled until
        // it is laid out.
        panel.scrollBy(0, 3000);
        waitFor(() -> find(panel, "确定") != null);
        click(find(panel, "确定"));
        // Only the single product of the chosen supplier remains after filtering.
        waitFor(() -> titles(rows).equals(Arrays.asList("逗猫棒")));
        // The filter travels as the supplier's store id, not its name.
        assertEquals(toys, asked("lists").str("supplierid"));
        assertTrue(!panel.isShown());

        click(stock.findViewById(R.id.nav_back));
        assertTrue(stock.isFinishing());
    }

    /**
     * The pack has stock 5 and a purchase price of 100. Splitting 2 packs of 10 units leaves 3
     * packs and makes 20 units priced 100 / 10 = 10.00.
     */
    @Test
    public void aSplitProductsPacksBecomeTheSmallProductsStock() throws Exception {
        String pack = product("猫粮大包", "", "6900000000011", "150", "5").with("purchase_price", "100").str("id");
        InventoryActivity stock = stock();
        RecyclerView rows = stock.findViewById(R.id.recyclerView);
        View row = row(rows, "猫粮大包");
        // Tapping main opens the row's swipe menu; frames lets it lay out before the delete action
        // under it is tapped.
        click(row.findViewById(R.id.main));
        frames(stock);
        click(row.findViewById(R.id.delete));

        // The split dialog opens with the pack's name and a pack count of 1; the name field is
        // then overwritten with the new small product's name.
        Dialog split = dialog("要拆包数");
        assertEquals("猫粮大包", text(split, R.id.break_name));
        assertEquals("每包拆成", text(split, R.id.break_small_tis));
        assertEquals("1", text(split, R.id.break_number));
        type(split, R.id.break_name, "猫粮小包");
        // No count of 0 or past an int divides the prices.
        String bought = text(split, R.id.break_jin_huo);
        type(split, R.id.break_small, "0");
        // 99999999999 exceeds Integer.MAX_VALUE (2147483647), so it is used to reach the overflow
        // case.
        type(split, R.id.break_small, "99999999999");
        assertEquals(bought, text(split, R.id.break_jin_huo));
        type(split, R.id.break_small, "10");
        type(split, R.id.break_number, "2");
        type(split, R.id.break_gui, "500g");
        type(split, R.id.break_bar_code, "6900000000028");
        type(split, R.id.break_sale, "18");
        click(split.findViewById(R.id.dialog_ok));
        assertTrue(!split.isShowing());

        // The dialog's units per pack and packs reach the backend as cnumber and numbers.
        waitFor(() -> titles(rows).equals(Arrays.asList("猫粮小包", "猫粮大包"))
                && text(row(rows, "猫粮大包"), R.id.item_number).equals("库存 3"));
        assertEquals("库存 20", text(row(rows, "猫粮小包"), R.id.item_number));
        assertEquals("￥18", text(row(rows, "猫粮小包"), R.id.item_price));
        // Confirms which dialog field maps to which request parameter: units per pack go as
        // cnumber, pack count as numbers.
        Request asked = asked("breakup");
        assertEquals("10", asked.str("cnumber"));
        assertEquals("2", asked.str("numbers"));
        Store.Row small = server.store().first("products", p -> p.str("barcode").equals("6900000000028"));
        // The small product keeps the typed spec and takes the pack's unit. Its purchase price is
        // the pack's 100 divided by the 10 units, with two decimals.
        assertEquals(Arrays.asList("猫粮小包", "500g", "20", "10.00", "包"), Arrays.asList(small.str("name"), small.str("spec"),
                small.str("numbers"), small.str("purchase_price"), small.str("unit")));
        assertEquals("3", server.store().get("products", pack).str("numbers"));
        // One movement out of the pack and one into the small product, both typed as a split.
        assertEquals(Arrays.asList("decrease 猫粮大包 2 拆散", "join 猫粮小包 20 拆散"), records());
    }

    /**
     * Counted against stock: food 10 to 12 gives +2; litter 4 to 2 (one scan plus one tap) gives
     * −2. The toy's line is removed, so its 7 stays untouched.
     */
    @Test
    public void aStocktakeTakesTheCountedNumbers() throws Exception {
        Store.Row food = product("成犬粮", "", "6900000000011", "60", "10");
        Store.Row litter = product("猫砂", "", "6900000000028", "35", "4");
        Store.Row toy = product("逗猫棒", "", "6900000000035", "12", "7");
        InventoryActivity stock = stock();
        InventoryPDActivity take = open(stock, "库存盘点", InventoryPDActivity.class);
        RecyclerView rows = take.findViewById(R.id.recyclerView);
        // The empty-state text is awaited before searching, so the first barcode lands in a
        // loaded, empty stocktake.
        waitFor(() -> find(take.findViewById(R.id.layout_empty), "暂无数据，点击刷新") != null);

        // By barcode: typed, scanned, and typed again.
        ((TextView) take.findViewById(R.id.search_et_input)).setText("6900000000011");
        click(take.findViewById(R.id.search_btn));
        View line = row(rows, "成犬粮");
        // A found product shows its current stock as the inventory figure and starts counted at 1.
        assertEquals("10", text(line, R.id.item_inventory));
        assertEquals("1", text(line, R.id.item_number));
        click(take.findViewById(R.id.nav_right_text1));
        // The scanner screen is a separate activity; back returns to the stocktake with the
        // scanned product added.
        ScannerAuthorizationActivity scanner = next(ScannerAuthorizationActivity.class);
        ((TextView) scanner.findViewById(R.id.scanner_code)).setText("6900000000028");
        click(scanner.findViewById(R.id.scanner_go));
        back(scanner, take);
        row(rows, "猫砂");
        ((TextView) take.findViewById(R.id.search_et_input)).setText("6900000000035");
        click(take.findViewById(R.id.search_btn));
        row(rows, "逗猫棒");
        // Each barcode, whether typed or scanned, stores one stocktake line before submission, so
        // three lines exist.
        assertEquals(3, server.store().select("stock_take", r -> true).size());

        // The counts: typed for the food, one more for the litter; the toy's line is deleted.
        EditText count = row(rows, "成犬粮").findViewById(R.id.item_number);
        count.setText("12");
        // The done action is what commits a typed count; setText alone is not relied on.
        count.onEditorAction(EditorInfo.IME_ACTION_DONE);
        click(row(rows, "猫砂").findViewById(R.id.cashier_item_add));
        waitFor(() -> text(row(rows, "猫砂"), R.id.item_number).equals("2"));
        View toyLine = row(rows, "逗猫棒");
        click(toyLine.findViewById(R.id.main));
        frames(take);
        click(toyLine.findViewById(R.id.delete));
        // Lines list newest first. The toy is gone and the others keep that order.
        waitFor(() -> titles(rows).equals(Arrays.asList("猫砂", "成犬粮")));
        // The typed 12 is already saved on the stored line before submitting.
        assertEquals("12", server.store().first("stock_take", l -> l.str("product").equals(food.str("id"))).str("numbers"));

        // Submitting needs both the confirm dialog and the success dialog to be dismissed before
        // going back to the 库存 list.
        click(take.findViewById(R.id.nav_right_text2));
        click(dialog("确认提交盘点吗？"), "确定");
        click(dialog("盘点成功！"), "盘点成功！");
        back(take, stock);
        RecyclerView stockRows = stock.findViewById(R.id.recyclerView);
        // The list is awaited because it reloads on return; litter shows 2 and the toy keeps 7.
        waitFor(() -> text(row(stockRows, "成犬粮"), R.id.item_number).equals("库存 12"));
        assertEquals("库存 2", text(row(stockRows, "猫砂"), R.id.item_number));
        assertEquals("库存 7", text(row(stockRows, "逗猫棒"), R.id.item_number));
        // The seeded rows now carry the counted numbers.
        assertEquals(Arrays.asList("12", "2", "7"), Arrays.asList(food.str("numbers"), litter.str("numbers"), toy.str("numbers")));
        // Only changed counts produce movements: a shortfall is recorded as 盘亏 and a surplus as
        // 盘盈, each by the difference.
        assertEquals(Arrays.asList("decrease 猫砂 2 盘亏", "join 成犬粮 2 盘盈"), records());
        // Submission clears every stocktake line.
        assertTrue(server.store().select("stock_take", r -> true).isEmpty());
    }

    /**
     * Seeds movements this month and last month so that the default month window, the kind tabs
     * and the filters each exclude some.
     */
    @Test
    public void movementsAreListedByKindTypeDaysAndKey() throws Exception {
        // Store.now() is parsed as epoch seconds, the same unit toEpochSecond gives below.
        long now = Long.parseLong(Store.now());
        // Day 1 of this month minus three days always falls in the previous month, so these
        // records sit outside the default window.
        long lastMonth = LocalDate.now().withDayOfMonth(1).minusDays(3).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        Store.Row food = product("成犬粮", "", "6900000000011", "60", "10");
        Store.Row litter = product("猫砂", "", "6900000000028", "35", "4");
        // Sixty seconds earlier than the litter's 退货, so newest-first ordering puts litter above
        // food on the 入库 page.
        record(food, "join", "20", "进货", now - 60);
        record(litter, "join", "5", "退货", now);
        record(food, "join", "7", "进货", lastMonth);
        record(litter, "join", "1", "盘盈", lastMonth);
        record(food, "decrease", "2", "手动出库", now);
        record(litter, "decrease", "1", "报废处理", now);
        OutboundActivity records = open(stock(), "出/入库明细", OutboundActivity.class);
        frames(records);

        // 出库 first, this month's records newest first.
        View out = page(records, OutboundActivity.CHU_KU);
        // The row repeats the seeded operator, the date of now, and the product's spec and unit.
        row(out, "猫砂", "报废处理", "出库数量 1", "操作人 店长", "操作时间 " + LocalDate.now(), "500g 包");
        row(out, "成犬粮", "手动出库", "出库数量 2");
        // The count is read from the page's data, not its laid-out rows, so unseen rows would also
        // be counted.
        assertEquals(2, rows(out));
        // The default lower bound of the window is the first of the current month.
        assertEquals(LocalDate.now().withDayOfMonth(1).toString(), asked("decrease_list").str("time1"));

        View in = tab(records, "入库", OutboundActivity.RU_KU);
        row(in, "猫砂", "退货", "入库数量 5");
        row(in, "成犬粮", "进货", "入库数量 20");
        // The two last-month joins are outside the window, leaving two.
        assertEquals(2, rows(in));

        // The 进货 records with 成犬 in them from last month on.
        LocalDate from = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        click(records.findViewById(R.id.nav_right_text2));
        click(find(in.findViewById(R.id.search_layout_type), "进货"));
        click(in.findViewById(R.id.search_start_time));
        pickDate(from);
        ((TextView) in.findViewById(R.id.search_et_input)).setText("成犬");
        click(in.findViewById(R.id.search_btn_ok));
        // Waits until litter's 退货 row is gone, which shows the filtered reload has replaced the
        // list.
        waitFor(() -> find(in, "猫砂") == null);
        row(in, "成犬粮", "进货", "入库数量 20");
        row(in, "成犬粮", "进货", "入库数量 7", "操作时间 " + LocalDate.now().withDayOfMonth(1).minusDays(3));
        assertEquals(2, rows(in));
        Request asked = asked("joindetail_list");
        // Type, keyword and both dates reach the request as typed; the upper bound is today.
        assertEquals(Arrays.asList("进货", "成犬", from.toString(), LocalDate.now().toString()),
                Arrays.asList(asked.str("type"), asked.str("key"), asked.str("time1"), asked.str("time2")));
    }

    /**
     * Stock starts at 10. Undoing the 出库 of 3 gives 13, then undoing the 入库 of 4 gives 9.
     */
    @Test
    public void anUndoneMovementPutsTheStockBack() throws Exception {
        Store.Row food = product("成犬粮", "", "6900000000011", "60", "10");
        long now = Long.parseLong(Store.now());
        // The join's id is kept to check that its record is deleted, not merely hidden.
        String in = record(food, "join", "4", "进货", now).str("id");
        record(food, "decrease", "3", "手动出库", now);
        OutboundActivity records = open(stock(), "出/入库明细", OutboundActivity.class);
        frames(records);

        View out = page(records, OutboundActivity.CHU_KU);
        undo(records, out, row(out, "成犬粮", "出库数量 3"));
        assertEquals("13", food.str("numbers"));

        View ins = tab(records, "入库", OutboundActivity.RU_KU);
        undo(records, ins, row(ins, "成犬粮", "入库数量 4"));
        assertEquals("9", food.str("numbers"));
        // Undoing deletes the movement from the store rather than adding an opposite one; the
        // empty table confirms no new records appear.
        assertNull(server.store().get("stock_records", in));
        assertTrue(server.store().select("stock_records", r -> true).isEmpty());
    }

    /**
     * One supplier is seeded first, so after the added one is deleted the list still has a row to
     * check blank fields against.
     */
    @Test
    public void suppliersAreListedAddedEditedAndDeleted() throws Exception {
        supplier("好宠粮行");
        SupplierActivity suppliers = open(stock(), "供应商管理", SupplierActivity.class);
        RecyclerView rows = suppliers.findViewById(R.id.recyclerView);
        row(rows, "好宠粮行");

        click(suppliers.findViewById(R.id.nav_right_text2));
        SupplierAddEditActivity add = next(SupplierAddEditActivity.class);
        assertEquals("新增供应商", text(add, R.id.nav_title));
        type(add, R.id.supplier_name, "乐宠玩具");
        type(add, R.id.supplier_telephone, "0571-88886666");
        type(add, R.id.supplier_contact, "王经理");
        type(add, R.id.supplier_phone, "13912345678");
        type(add, R.id.supplier_bank, "工商银行");
        type(add, R.id.supplier_bankaccount, "乐宠玩具有限公司");
        type(add, R.id.supplier_banknumber, "6222000011112222");
        click(add.findViewById(R.id.supplier_go));
        // The success dialog is dismissed by its own text before going back to the list.
        click(dialog("新增成功!"), "新增成功!");
        back(add, suppliers);
        // Every typed field shows on the new row with its label, and the date is today's.
        View added = row(rows, "乐宠玩具", "公司电话 0571-88886666", "联系人 王经理", "联系人电话 13912345678", "开户行 工商银行",
                "开户名 乐宠玩具有限公司", "银行账号 6222000011112222", LocalDate.now().toString());
        Store.Row stored = server.store().first("suppliers", s -> s.str("companyname").equals("乐宠玩具"));
        // The stored supplier belongs to the signed-in shop.
        assertEquals(shopid, stored.str("shopid"));

        click(added.findViewById(R.id.main));
        frames(suppliers);
        click(added.findViewById(R.id.edit));
        SupplierAddEditActivity edit = next(SupplierAddEditActivity.class);
        // The same form opens in edit mode, titled differently and prefilled from the row.
        assertEquals("编辑供应商", text(edit, R.id.nav_title));
        assertEquals("王经理", text(edit, R.id.supplier_contact));
        type(edit, R.id.supplier_contact, "李经理");
        type(edit, R.id.supplier_phone, "13987654321");
        click(edit.findViewById(R.id.supplier_go));
        click(dialog("编辑成功!"), "编辑成功!");
        back(edit, suppliers);
        row(rows, "乐宠玩具", "联系人 李经理", "联系人电话 13987654321");
        // The edit updated the stored row that was read after adding.
        assertEquals("李经理", stored.str("contact"));

        View edited = row(rows, "乐宠玩具");
        click(edited.findViewById(R.id.main));
        frames(suppliers);
        click(edited.findViewById(R.id.delete));
        click(dialog("确定删除该供应商？"), "确定");
        // Supplier rows title with item_name rather than item_title, so that id is passed
        // explicitly.
        waitFor(() -> titles(rows, R.id.item_name).equals(Arrays.asList("好宠粮行")));
        assertNull(server.store().first("suppliers", s -> s.str("companyname").equals("乐宠玩具")));
        // 好宠粮行 has no phone, contact or bank: its row shows none of 乐宠玩具's.
        assertEquals("", text(row(rows, "好宠粮行"), R.id.item_telephone));
        assertEquals("", text(row(rows, "好宠粮行"), R.id.item_bank));
    }

    /** Signs in from the launcher and opens the 管理 grid's 盘点管理: the 库存 screen. */
    private static InventoryActivity stock() throws Exception {
        // Each step needs the previous screen started: launcher, then login, then the main tabs,
        // then the 库存 screen.
        launch();
        signIn(next(LoginActivity.class), Store.accountPhone(), Store.accountPassword());
        manage(next(TabMainActivity.class), "盘点管理");
        InventoryActivity stock = next(InventoryActivity.class);
        frames(stock);
        return stock;
    }

    /** Taps the 库存 screen's header cell with that label and starts the screen it opens. */
    private static <T extends Activity> T open(InventoryActivity stock, String label, Class<T> screen) {
        // Returns the next started activity of the wanted class, so the tap must be what starts
        // it.
        cell(stock.findViewById(R.id.integral_paradise_grid_view_top), label);
        return next(screen);
    }

    /**
     * Throws an AssertionError naming the label when no child holds it.
     */
    private static void cell(AdapterView<?> grid, String label) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (find(grid.getChildAt(i), label) != null) {
                // Uses the child index as the adapter position, which matches while the grid shows
                // from its first item.
                grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError(label + " is not in the grid");
    }

    /** Opens the record's menu, taps 撤销, confirms, and waits until the row has left the page. */
    private static void undo(Activity screen, View page, View row) {
        String name = text(row, R.id.item_title);
        click(row.findViewById(R.id.main));
        frames(screen);
        click(find(row, "撤销"));
        click(dialog("确认撤销该记录吗？"), "确定");
        waitFor(() -> find(page.findViewById(R.id.recyclerView), name) == null);
    }

    /** How many rows the page's list holds. */
    private static int rows(View page) {
        for (Fragment fragment : ((FragmentActivity) page.getContext()).getSupportFragmentManager().getFragments()) {
            if (fragment.getView() == page) {
                return ((com.zc.clb.mvp.ui.fragment.BaseFragment3) fragment).getDataSize();
            }
        }
        throw new AssertionError("no such page");
    }

    /** The titles of the rows shown. */
    private static List<String> titles(RecyclerView rows) {
        return titles(rows, R.id.item_title);
    }

    /**
     * Only laid-out children are read, so rows scrolled out of view are missing. Children without
     * the title view are skipped.
     */
    private static List<String> titles(RecyclerView rows, int title) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(title) != null) {
                titles.add(text(rows.getChildAt(i), title));
            }
        }
        return titles;
    }

    /** The stored movements, oldest first: kind, name, quantity and type. */
    private static List<String> records() {
        List<String> records = new ArrayList<>();
        for (Store.Row row : server.store().select("stock_records", r -> true)) {
            records.add(row.str("kind") + " " + row.str("name") + " " + row.str("numbers") + " " + row.str("type"));
        }
        return records;
    }

    /** The last request with that act to Invertory/index. */
    private static Request asked(String act) {
        Request found = null;
        for (Request request : new ArrayList<>(server.requests)) {
            found = request.path.equalsIgnoreCase("/Invertory/index") && act.equals(request.act()) ? request : found;
        }
        return found;
    }

    /**
     * Every field except the name is blank, with status 1; the new row's id is returned.
     */
    private String supplier(String name) {
        return server.store().insert("suppliers", new Store.Row().with("shopid", shopid).with("companyname", name)
                .with("telephone", "").with("contact", "").with("phone", "").with("bank", "").with("bankaccount", "")
                .with("banknumber", "").with("status", "1").with("inputtime", Store.now())).str("id");
    }

    /** A product as the product form stores it, with that stock. */
    private Store.Row product(String name, String supplierid, String barcode, String sell, String stock) {
        // Every product has spec 500g, unit 包 and purchase price 10, with member price equal to
        // sell price.
        return server.store().insert("products", new Store.Row().with("shopid", shopid).with("supplierid", supplierid)
                .with("barcode", barcode).with("nodaze", "0").with("is_minus", "0").with("name", name).with("pym", "")
                .with("spec", "500g").with("unit", "包").with("bcatid", "1").with("scatid", "17").with("purchase_price", "10")
                .with("sell_price", sell).with("member_price", sell).with("brandid", "").with("is_remind", "2").with("remind", "")
                .with("numbers", stock).with("inputtime", Store.now()).with("updatetime", Store.now()));
    }

    /** A movement of the product as 入库 ("join") or 出库 ("decrease") records it. */
    private Store.Row record(Store.Row product, String kind, String numbers, String type, long time) {
        // Copies the product's name, spec, unit and barcode into the movement. The operator is
        // fixed and inputtime is the given epoch seconds.
        return server.store().insert("stock_records", new Store.Row().with("shopid", shopid).with("kind", kind)
                .with("product", product.str("id")).with("name", product.str("name")).with("spec", product.str("spec"))
                .with("unit", product.str("unit")).with("barcode", product.str("barcode")).with("numbers", numbers)
                .with("type", type).with("note", "").with("truename", "店长").with("inputtime", String.valueOf(time)));
    }

    /**
     * Sets the text directly without key events; throws if the id is absent or not a TextView.
     */
    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    /**
     * Same as the activity overload, but looks the field up in the dialog's views.
     */
    private static void type(Dialog dialog, int field, String text) {
        ((TextView) dialog.findViewById(field)).setText(text);
    }

    /**
     * Reads a view's current text as a String; throws if the id is absent or not a TextView.
     */
    private static String text(Activity activity, int view) {
        return ((TextView) activity.findViewById(view)).getText().toString();
    }

    /**
     * Same as the activity overload, but reads from the dialog's views.
     */
    private static String text(Dialog dialog, int view) {
        return ((TextView) dialog.findViewById(view)).getText().toString();
    }

    /**
     * Looks only inside the given root, so rows and pages can be read one at a time.
     */
    private static String text(View root, int view) {
        return ((TextView) root.findViewById(view)).getText().toString();
    }
}
