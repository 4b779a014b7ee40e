/*
 * Drives the product, supplier and service screens end to end. Each test seeds rows into the test
 * server's store, then open() launches, signs in and opens a 管理 cell. The test then acts through
 * the screen's views. It checks both what the rows show and what the server saw: asked() returns
 * the last matching request, and server.store() returns the rows. open() must run first in each
 * test, since nothing is on screen before it. Views are read only inside waitFor polls or after
 * them, so the screens' answers have arrived before any assertion.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.TestServer;
import com.zc.clb.server.Request;
import com.zc.clb.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zc.clb.TestServer.back;
import static com.zc.clb.TestServer.click;
import static com.zc.clb.TestServer.dialog;
import static com.zc.clb.TestServer.find;
import static com.zc.clb.TestServer.launch;
import static com.zc.clb.TestServer.manage;
import static com.zc.clb.TestServer.next;
import static com.zc.clb.TestServer.signIn;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The products with their suppliers, and the services, from the 管理 grid after signing
 * in against the backend stand-in, through the screens' own views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone: its lists show a few rows, and the filter panel all its tags
public class CatalogueJobsTest extends JobsTest {

    /**
     * Eight products, with six 狗粮 newest-last, then 逗猫棒 and 猫砂. This gives a first page of five
     * and a second page of three, a supplier filter and a category filter that leave exactly one
     * row, and a pinyin key that matches only the 狗粮 rows.
     */
    @Test
    public void productsAreListedWithTheirStockPagedAndFilteredBySupplierCategoryAndKey() throws Exception {
        // Each supplier() call returns the new store id, which the products below use as their
        // supplierid and the filter request is compared against.
        String food = supplier("好宠粮行");
        String toys = supplier("乐宠玩具");
        // 狗粮1 to 狗粮6 share bcatid 1 and scatid 17 and have stock 1 to 6, so their rows differ only
        // by name and stock.
        for (int i = 1; i <= 6; i++) {
            product("狗粮" + i, food, "1", "17", "10", "20", String.valueOf(i));
        }
        product("逗猫棒", toys, "2", "10", "5", "12", "30");
        product("猫砂", toys, "2", "9", "20", "35", "8");

        ProductListActivity list = open("产品管理", ProductListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Newest first, five a page; scrolling to the end asks for the next page.
        waitFor(() -> titles(rows).size() >= 3 && titles(rows).subList(0, 3).equals(Arrays.asList("猫砂", "逗猫棒", "狗粮6")));
        // 猫砂 was inserted last and so heads the list. Its row shows the seeded stock 8, its
        // supplier, its sell price 35 (not the purchase price 20), and the spec "500g" joined with
        // the unit 包.
        View first = rows.getChildAt(0);
        assertEquals("库存 8", text(first, R.id.item_number));
        assertEquals("供应商 乐宠玩具", text(first, R.id.item_company));
        assertEquals("￥35", text(first, R.id.item_price));
        assertEquals("500g 包", text(first, R.id.item_spec));
        // Eight rows at five a page: page 1 ends at 狗粮4, and scrolling fetches page 2 with 狗粮3 to
        // 狗粮1, so the oldest row, 狗粮1, ends the list.
        scrollToEnd(rows, "狗粮1");
        assertEquals("狗粮1", titles(rows).get(titles(rows).size() - 1));
        // Asked again after the scroll, the last list request is the page-2 one: p is "2" and
        // rollpage is the page size "5".
        assertEquals("2", asked("ShopProduct/index", "lists").str("p"));
        assertEquals("5", asked("ShopProduct/index", "lists").str("rollpage"));

        // The filter panel: the suppliers and the categories of the tree (small ones by their short names).
        RecyclerView panel = panel(list);
        click(list.findViewById(R.id.nav_right_text1));
        waitFor(() -> find(panel, "乐宠玩具") != null && find(panel, "玩具") != null);
        assertNotNull(find(panel, "宠物食品"));
        // Supplier 乐宠玩具 plus small category 玩具 leaves only 逗猫棒, because 猫砂 has the same supplier
        // but scatid 9. The request carries the tag's id 10.
        click(find(panel, "乐宠玩具"));
        click(find(panel, "玩具"));
        panelButton(panel, "确定");
        waitFor(() -> titles(rows).equals(Arrays.asList("逗猫棒")));
        Request asked = asked("ShopProduct/index", "lists");
        assertEquals(toys, asked.str("supplierid"));
        assertEquals("10", asked.str("scatid"));

        // 重置 clears the supplier and category picks, so the GL search that follows is not also
        // narrowed to 乐宠玩具.
        click(list.findViewById(R.id.nav_right_text1));
        panelButton(panel, "重置");
        click(list.findViewById(R.id.nav_right_text1));
        ((TextView) list.findViewById(R.id.search_et_input)).setText("GL");
        click(list.findViewById(R.id.search_btn));
        waitFor(() -> titles(rows).size() > 1 && titles(rows).get(0).equals("狗粮6")
                && titles(rows).stream().allMatch(title -> title.startsWith("狗粮")));
        assertEquals("GL", asked("ShopProduct/index", "lists").str("key"));
    }

    /**
     * Adds a product through the form, covering the missing-unit prompt, the generated barcode and
     * the warning for a sell price below the purchase price. The opening stock becomes the stored
     * numbers.
     */
    @Test
    public void aProductSoldBelowItsPurchasePriceIsAddedWithItsOpeningStock() throws Exception {
        supplier("好宠粮行");
        ProductListActivity list = open("产品管理", ProductListActivity.class);
        // Waits until the filter lists are loaded (supplier and big category). The new-product
        // form opened next is given these lists for its pickers.
        filtersShow(list, "好宠粮行", "宠物食品");
        click(list.findViewById(R.id.nav_right_text2));
        ProductAddEditActivity form = next(ProductAddEditActivity.class);
        assertEquals("新增商品", text(form, R.id.nav_title));

        click(form.findViewById(R.id.add_edit_gys));
        click(dialog("好宠粮行"), "好宠粮行");
        // type() uses setText, which runs the field's text watchers, so the pinyin-initials field
        // fills from the name: 幼犬粮 → YQL.
        type(form, R.id.add_edit_name, "幼犬粮");
        assertEquals("YQL", text(form, R.id.add_edit_name_py));
        type(form, R.id.add_edit_gg, "2kg");
        // 确认添加 with no unit yet asks for one: the units come and their picker shows.
        click(form.findViewById(R.id.add_go));
        assertFalse(form.isFinishing());
        // The unit is picked twice, 包 then 袋; the store keeps 袋, so the last pick is what gets
        // saved.
        click(dialog("包"), "包");
        assertEquals("包", text(form, R.id.add_edit_dw));
        click(form.findViewById(R.id.add_edit_dw));
        click(dialog("袋"), "袋");
        click(form.findViewById(R.id.add_edit_big_type));
        click(dialog("宠物食品"), "宠物食品");
        click(form.findViewById(R.id.add_edit_small_type));
        click(dialog("狗粮"), "狗粮");
        // Asks for a generated barcode; the wait ends once the field holds 13 characters, and the
        // value is kept to match against the stored row.
        click(form.findViewById(R.id.add_edit_txm_get));
        waitFor(() -> text(form, R.id.add_edit_txm).length() == 13);
        String barcode = text(form, R.id.add_edit_txm);
        type(form, R.id.add_edit_price, "60");
        // Sell price 55.5 is below purchase price 60, which brings up the 继续保存 confirmation before
        // the add succeeds.
        type(form, R.id.add_edit_sj, "55.5");
        type(form, R.id.add_edit_price_hyj, "50");
        type(form, R.id.add_edit_qckc, "12");
        click(form.findViewById(R.id.add_go));
        click(dialog("售价低于进货价，是否保存？"), "继续保存");
        click(dialog("新增成功!"), "新增成功!");
        back(form, list);

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> titles(rows).equals(Arrays.asList("幼犬粮")));
        assertEquals("库存 12", text(rows.getChildAt(0), R.id.item_number));
        assertEquals("供应商 好宠粮行", text(rows.getChildAt(0), R.id.item_company));
        // The stored row maps the pickers to ids: 宠物食品 gives bcatid 1 and 狗粮 gives scatid 17. The
        // opening stock 12 lands in numbers, and shopid is the signed-in shop's.
        Store.Row stored = server.store().first("products", p -> p.str("name").equals("幼犬粮"));
        assertEquals("12", stored.str("numbers"));
        assertEquals("YQL", stored.str("pym"));
        assertEquals(barcode, stored.str("barcode"));
        assertEquals("袋", stored.str("unit"));
        assertEquals("1", stored.str("bcatid"));
        assertEquals("17", stored.str("scatid"));
        assertEquals("60", stored.str("purchase_price"));
        assertEquals("55.5", stored.str("sell_price"));
        assertEquals(shopid, stored.str("shopid"));
    }

    /**
     * Editing renames the product, changes its sell price and small category, and leaves its stock
     * untouched.
     */
    @Test
    public void aProductIsEditedAndKeepsItsStock() throws Exception {
        String food = supplier("好宠粮行");
        String id = product("成犬粮", food, "1", "17", "40", "60", "7").str("id");
        ProductListActivity list = open("产品管理", ProductListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // filtersShow comes after the single row has loaded, so the edit form opened from that row
        // has its supplier and category pickers filled.
        waitFor(() -> titles(rows).size() == 1);
        filtersShow(list, "好宠粮行", "宠物食品");
        click(rows.getChildAt(0).findViewById(R.id.edit));
        ProductAddEditActivity form = next(ProductAddEditActivity.class);
        assertEquals("编辑商品", text(form, R.id.nav_title));
        waitFor(() -> text(form, R.id.add_edit_name).equals("成犬粮"));
        assertEquals("好宠粮行", text(form, R.id.add_edit_gys));
        assertEquals("宠物食品", text(form, R.id.add_edit_big_type));
        assertEquals("狗粮", text(form, R.id.add_edit_small_type));
        assertEquals("7", text(form, R.id.add_edit_qckc));
        // In edit mode the opening-stock field shows the current stock 7 but is disabled. That is
        // why numbers still reads "7" after saving.
        assertFalse(form.findViewById(R.id.add_edit_qckc).isEnabled());

        type(form, R.id.add_edit_name, "成犬粮大包");
        type(form, R.id.add_edit_sj, "66");
        // Picking 宠物零食 stores scatid 19. The pinyin is recomputed from the new name (成犬粮大包 →
        // CQLDB), while the stock stays at 7.
        click(form.findViewById(R.id.add_edit_small_type));
        click(dialog("宠物零食"), "宠物零食");
        click(form.findViewById(R.id.add_go));
        click(dialog("编辑成功!"), "编辑成功!");
        back(form, list);
        waitFor(() -> titles(rows).equals(Arrays.asList("成犬粮大包")));
        assertEquals("￥66", text(rows.getChildAt(0), R.id.item_price));
        Store.Row stored = server.store().get("products", id);
        assertEquals("成犬粮大包", stored.str("name"));
        assertEquals("CQLDB", stored.str("pym"));
        assertEquals("19", stored.str("scatid"));
        assertEquals("7", stored.str("numbers"));
    }

    /**
     * Two products, newest first. The delete button on row 0 removes 幼猫粮 only after the
     * confirmation, both from the list and from the store.
     */
    @Test
    public void aProductIsDeletedAfterConfirming() throws Exception {
        String food = supplier("好宠粮行");
        product("成犬粮", food, "1", "17", "40", "60", "7");
        String id = product("幼猫粮", food, "1", "18", "30", "45", "3").str("id");
        ProductListActivity list = open("产品管理", ProductListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> titles(rows).equals(Arrays.asList("幼猫粮", "成犬粮")));
        click(rows.getChildAt(0).findViewById(R.id.delete));
        click(dialog("确定删除该商品？"), "确定");
        waitFor(() -> titles(rows).equals(Arrays.asList("成犬粮")));
        assertNull(server.store().get("products", id));
    }

    /**
     * The form's scan button opens the scanner screen. A code typed there and confirmed comes back
     * into the form's barcode field once the scanner finishes.
     */
    @Test
    public void aScannedBarcodeFillsTheProductForm() throws Exception {
        ProductListActivity list = open("产品管理", ProductListActivity.class);
        click(list.findViewById(R.id.nav_right_text2));
        ProductAddEditActivity form = next(ProductAddEditActivity.class);
        click(form.findViewById(R.id.nav_right_text2));
        ScannerAuthorizationActivity scanner = next(ScannerAuthorizationActivity.class);
        assertEquals("扫描条形码", text(scanner, R.id.nav_title));
        type(scanner, R.id.scanner_code, "6901234567892");
        click(scanner.findViewById(R.id.scanner_go));
        back(scanner, form);
        assertEquals("6901234567892", text(form, R.id.add_edit_txm));
    }

    /**
     * Adds a supplier from inside the product form. It checks that the company name is required,
     * that the stored row has the fields, and that the form's supplier picker then offers the new
     * supplier.
     */
    @Test
    public void aSupplierAddedFromTheProductFormIsListedInItsPicker() throws Exception {
        ProductListActivity list = open("产品管理", ProductListActivity.class);
        TestServer.settle(); // the list's answers: no supplier yet, so the form is given none
        assertNotNull(asked("Supplier/index", "lists"));
        click(list.findViewById(R.id.nav_right_text2));
        ProductAddEditActivity form = next(ProductAddEditActivity.class);
        click(form.findViewById(R.id.add_edit_gys_go));
        SupplierAddEditActivity add = next(SupplierAddEditActivity.class);
        assertEquals("新增供应商", text(add, R.id.nav_title));
        type(add, R.id.supplier_contact, "王经理");
        click(add.findViewById(R.id.supplier_go));
        // With only the contact filled, saving shows the empty-company-name message and nothing is
        // added yet.
        click(dialog("公司名称不能为空"), "公司名称不能为空");
        type(add, R.id.supplier_name, "好宠粮行");
        type(add, R.id.supplier_phone, "13912345678");
        type(add, R.id.supplier_bank, "工商银行");
        click(add.findViewById(R.id.supplier_go));
        click(dialog("新增成功!"), "新增成功!");
        back(add, form);
        Store.Row stored = server.store().first("suppliers", s -> s.str("companyname").equals("好宠粮行"));
        assertEquals("王经理", stored.str("contact"));
        assertEquals("13912345678", stored.str("phone"));
        assertEquals("工商银行", stored.str("bank"));
        assertEquals(shopid, stored.str("shopid"));

        // The form reads the suppliers again: its picker (empty until then) lists the new one.
        TestServer.settle();
        click(form.findViewById(R.id.add_edit_gys));
        click(dialog("好宠粮行"), "好宠粮行");
        assertEquals("好宠粮行", text(form, R.id.add_edit_gys));
        // After the supplier is picked, the add_edit_gys_tis check box is checked.
        assertTrue(((CheckBox) form.findViewById(R.id.add_edit_gys_tis)).isChecked());
    }

    /**
     * Ten services, with rollpage 8: page 1 holds 美容修剪 and 洗护9 to 洗护4, and page 2 brings 洗护3 to
     * 洗护1. Typeid 11 and typeid 1 give one tag each for the type filter.
     */
    @Test
    public void servicesAreListedPagedAndFilteredByTypeAndKey() throws Exception {
        for (int i = 1; i <= 9; i++) {
            service("洗护" + i, "11", "30");
        }
        service("美容修剪", "1", "80");
        ServiceListActivity list = open("服务管理", ServiceListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> titles(rows).size() >= 2 && titles(rows).subList(0, 2).equals(Arrays.asList("美容修剪", "洗护9")));
        // For services, item_company shows the type name (typeid 1 → 美容), and item_price shows the
        // sell price with a 售价 prefix.
        assertEquals("美容", text(rows.getChildAt(0), R.id.item_company));
        assertEquals("售价 ￥80", text(rows.getChildAt(0), R.id.item_price));
        scrollToEnd(rows, "洗护1");
        assertEquals("洗护1", titles(rows).get(titles(rows).size() - 1));
        assertEquals("2", asked("ShopService/index", "lists").str("p"));
        assertEquals("8", asked("ShopService/index", "lists").str("rollpage"));

        RecyclerView panel = panel(list);
        click(list.findViewById(R.id.nav_right_text1));
        waitFor(() -> find(panel, "美容") != null);
        assertNotNull(find(panel, "宠物服务"));
        // The 美容 tag sends typeid 1, which only 美容修剪 has.
        click(find(panel, "美容"));
        panelButton(panel, "确定");
        waitFor(() -> titles(rows).equals(Arrays.asList("美容修剪")));
        assertEquals("1", asked("ShopService/index", "lists").str("typeid"));

        click(list.findViewById(R.id.nav_right_text1));
        panelButton(panel, "重置");
        click(list.findViewById(R.id.nav_right_text1));
        ((TextView) list.findViewById(R.id.search_et_input)).setText("洗护3");
        click(list.findViewById(R.id.search_btn));
        waitFor(() -> titles(rows).equals(Arrays.asList("洗护3")));
    }

    /**
     * One service goes through add and then edit. The stored row is read after each save to check
     * the type id, barcode, pinyin, the service_dz toggle and the new price.
     */
    @Test
    public void aServiceIsAddedAndThenEdited() throws Exception {
        ServiceListActivity list = open("服务管理", ServiceListActivity.class);
        filtersShow(list, "洗澡");
        click(list.findViewById(R.id.nav_right_text2));
        ServiceActivity add = next(ServiceActivity.class);
        assertEquals("新增服务", text(add, R.id.nav_title));
        click(add.findViewById(R.id.service_type));
        click(dialog("洗澡"), "洗澡");
        type(add, R.id.service_name, "精致洗澡");
        // As with products, setting the name fills the pinyin-initials field: 精致洗澡 → JZXZ.
        assertEquals("JZXZ", text(add, R.id.service_name_py));
        click(add.findViewById(R.id.service_txm_get));
        waitFor(() -> text(add, R.id.service_txm).length() == 13);
        String barcode = text(add, R.id.service_txm);
        type(add, R.id.service_price, "60");
        type(add, R.id.service_member_price, "50");
        // Tapping service_dz before saving is what makes the stored nodaze "1".
        click(add.findViewById(R.id.service_dz));
        click(add.findViewById(R.id.add_go));
        click(dialog("新增成功!"), "新增成功!");
        back(add, list);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> titles(rows).equals(Arrays.asList("精致洗澡")));
        assertEquals("洗澡", text(rows.getChildAt(0), R.id.item_company));
        Store.Row stored = server.store().first("services", s -> s.str("name").equals("精致洗澡"));
        assertEquals("11", stored.str("typeid"));
        assertEquals(barcode, stored.str("barcode"));
        assertEquals("JZXZ", stored.str("pym"));
        assertEquals("1", stored.str("nodaze"));
        assertEquals(shopid, stored.str("shopid"));

        click(rows.getChildAt(0).findViewById(R.id.edit));
        ServiceActivity edit = next(ServiceActivity.class);
        assertEquals("编辑服务", text(edit, R.id.nav_title));
        waitFor(() -> text(edit, R.id.service_name).equals("精致洗澡"));
        assertEquals("洗澡", text(edit, R.id.service_type));
        assertEquals("50", text(edit, R.id.service_member_price));
        click(edit.findViewById(R.id.service_type));
        click(dialog("美容"), "美容");
        type(edit, R.id.service_price, "68");
        click(edit.findViewById(R.id.add_go));
        click(dialog("编辑成功!"), "编辑成功!");
        back(edit, list);
        waitFor(() -> rows.getChildCount() > 0 && text(rows.getChildAt(0), R.id.item_company).equals("美容"));
        assertEquals("售价 ￥68", text(rows.getChildAt(0), R.id.item_price));
        // stored is the row fetched after the add; after the edit it reads the new price and the
        // 美容 typeid 1.
        assertEquals("68", stored.str("sell_price"));
        assertEquals("1", stored.str("typeid"));
    }

    /**
     * Mirrors the product deletion: the newer 驱虫 heads the list and goes only after its
     * confirmation dialog.
     */
    @Test
    public void aServiceIsDeletedAfterConfirming() throws Exception {
        service("洗澡", "11", "30");
        String id = service("驱虫", "10", "20").str("id");
        ServiceListActivity list = open("服务管理", ServiceListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> titles(rows).equals(Arrays.asList("驱虫", "洗澡")));
        click(rows.getChildAt(0).findViewById(R.id.delete));
        click(dialog("确定删除该服务？"), "确定");
        waitFor(() -> titles(rows).equals(Arrays.asList("洗澡")));
        assertNull(server.store().get("services", id));
    }

    /** Signs in from the launcher and opens the 管理 grid's cell with that label. */
    private static <T extends Activity> T open(String label, Class<T> screen) throws Exception {
        launch();
        signIn(next(LoginActivity.class), Store.accountPhone(), Store.accountPassword());
        manage(next(TabMainActivity.class), label);
        return next(screen);
    }

    /** Scrolls the list to its end until that row shows there (the next page comes while scrolling). */
    private static void scrollToEnd(RecyclerView rows, String last) {
        // Each poll scrolls another 3000 px and then checks the titles, so pages load one after
        // another until the expected last row is laid out.
        waitFor(() -> {
            rows.scrollBy(0, 3000);
            return titles(rows).contains(last);
        });
    }

    /** Opens the filter panel, waits until it shows those tags (the lists the forms are given) and closes it. */
    private static void filtersShow(Activity list, String... tags) {
        // The panel is opened and then closed again by the same toggle. The final assertion makes
        // sure the tests that follow see the list, not the panel.
        RecyclerView panel = panel(list);
        click(list.findViewById(R.id.nav_right_text1));
        waitFor(() -> Arrays.stream(tags).allMatch(tag -> find(panel, tag) != null));
        click(list.findViewById(R.id.nav_right_text1));
        assertFalse(panel.isShown());
    }

    /** The filter panel over the list. */
    private static RecyclerView panel(Activity list) {
        // The panel is taken as the first child of search_layout; the cast fails if that child is
        // not a RecyclerView.
        return (RecyclerView) ((ViewGroup) list.findViewById(R.id.search_layout)).getChildAt(0);
    }

    /** Scrolls the filter panel to its end and taps the button there. */
    private static void panelButton(RecyclerView panel, String button) {
        // The 确定 and 重置 buttons sit below the tags, so the panel is scrolled down until they are
        // laid out before they are looked up.
        panel.scrollBy(0, 2000);
        waitFor(() -> find(panel, button) != null);
        click(find(panel, button));
    }

    /** The titles of the rows shown. */
    private static List<String> titles(RecyclerView rows) {
        // Only the children currently laid out are read, so this is the visible window of the list
        // and not the whole adapter. Children lacking an item_title view are skipped rather than
        // failing.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.item_title) != null) {
                titles.add(text(rows.getChildAt(i), R.id.item_title));
            }
        }
        return titles;
    }

    /** The last request to that path with that act. */
    private static Request asked(String path, String act) {
        // Walks a copy of the recorded requests and keeps the last one whose path (compared
        // ignoring case, with a leading slash) and act match, so later page or filter requests
        // win. It returns null when none matched.
        Request found = null;
        for (Request request : new ArrayList<>(server.requests)) {
            found = request.path.equalsIgnoreCase("/" + path) && act.equals(request.act()) ? request : found;
        }
        return found;
    }

    /**
     * Inserts an active supplier of the signed-in shop, with empty contact and bank fields, and
     * returns its store id.
     */
    private String supplier(String name) {
        return server.store().insert("suppliers", new Store.Row().with("shopid", shopid).with("companyname", name)
                .with("telephone", "").with("contact", "").with("phone", "").with("bank", "").with("bankaccount", "")
                .with("banknumber", "").with("status", "1").with("inputtime", Store.now())).str("id");
    }

    /** A product as the product form stores it. */
    private Store.Row product(String name, String supplierid, String bcatid, String scatid, String purchase, String sell, String stock) {
        // Fields are shared by every product: spec 500g, unit 包, and a member price equal to the
        // sell price. The pym is "GL" only for 狗粮 names, which the key search relies on.
        return server.store().insert("products", new Store.Row().with("shopid", shopid).with("supplierid", supplierid)
                .with("barcode", "").with("nodaze", "0").with("is_minus", "0").with("name", name)
                .with("pym", name.startsWith("狗粮") ? "GL" : "").with("spec", "500g").with("unit", "包")
                .with("bcatid", bcatid).with("scatid", scatid).with("purchase_price", purchase).with("sell_price", sell)
                .with("member_price", sell).with("brandid", "").with("is_remind", "2").with("remind", "")
                .with("numbers", stock).with("inputtime", Store.now()).with("updatetime", Store.now()));
    }

    /**
     * Inserts an active service whose member price equals its price, with nodaze "1" and no pinyin
     * or barcode. The returned row gives the id for the deletion check.
     */
    private Store.Row service(String name, String typeid, String price) {
        return server.store().insert("services", new Store.Row().with("shopid", shopid).with("name", name).with("typeid", typeid)
                .with("barcode", "").with("sell_price", price).with("member_price", price).with("pym", "").with("nodaze", "1")
                .with("status", "1").with("inputtime", Store.now()));
    }

    /**
     * setText goes through the TextView, so text watchers react as they would to typing.
     */
    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    /**
     * Casts the view to TextView; a view id that is missing or not a TextView fails the test here.
     */
    private static String text(Activity activity, int view) {
        return ((TextView) activity.findViewById(view)).getText().toString();
    }

    /**
     * The same as the activity version but scoped to one row's view, so the fields of that row are
     * read and not the first match on the screen.
     */
    private static String text(View root, int view) {
        return ((TextView) root.findViewById(view)).getText().toString();
    }
}
