// Backend stand-in: ShopProduct/index (the shop's products and their stock: list, units, a new barcode, add, one product, edit, delete).
package com.zc.clb.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Products ({@code products}: the Product fields the app sends: supplierid (a {@code suppliers}
 * id), barcode, nodaze, is_minus, name, pym, spec, unit (the unit's name), bcatid and scatid (a big
 * and a small {@code product_categories} id), purchase_price, sell_price, member_price, brandid,
 * is_remind, remind; numbers, the stock on hand, set from start_inventory on add; inputtime and
 * updatetime in Unix seconds). A product as answered also carries its supplier's name
 * (companyname, supplier) and its categories' names (bcatname, scatname).
 * <p>
 * lists filters by supplierid, bcatid, scatid (a comma list) and a key in the name, the pinyin
 * code or the barcode; newest first, paged by p/rollpage. unitLists answers the seeded
 * {@code units}. getbarcode answers a barcode (plain text) that no product or service of the shop
 * has and that the shop was not given before ({@code barcodes}); a product's barcode is its own
 * in the shop.
 */
public class ShopProductController implements Server.Controller {
    private static final String PATH = "ShopProduct/index";
    private static final String[] FIELDS = {"supplierid", "barcode", "nodaze", "is_minus", "name", "pym", "spec", "unit",
            "bcatid", "scatid", "purchase_price", "sell_price", "member_price", "brandid", "is_remind", "remind"};
    private static final Pattern AMOUNT = Pattern.compile("^\\d+(\\.\\d+)?$");
    private static final Pattern COUNT = Pattern.compile("^\\d+$");

    @Override
    public void routes(Server server) {
        server.on(PATH, "lists", this::lists);
        server.on(PATH, "unitLists", this::unitLists);
        server.on(PATH, "getbarcode", r -> Reply.text(newBarcode(r)));
        server.on(PATH, "add", this::add);
        server.on(PATH, "productInfo", this::productInfo);
        server.on(PATH, "edit", this::edit);
        server.on(PATH, "del", this::del);
    }

    private Reply lists(Request r) {
        String key = r.str("key").trim().toUpperCase(Locale.ROOT);
        List<String> scatids = r.str("scatid").isEmpty() ? Collections.emptyList() : Arrays.asList(r.str("scatid").split(","));
        List<Store.Row> products = new ArrayList<>();
        for (Store.Row row : r.rows("products")) {
            if (!r.str("supplierid").isEmpty() && !row.str("supplierid").equals(r.str("supplierid"))
                    || !r.str("bcatid").isEmpty() && !row.str("bcatid").equals(r.str("bcatid"))
                    || !scatids.isEmpty() && !scatids.contains(row.str("scatid"))
                    || !key.isEmpty() && !(row.str("name").toUpperCase(Locale.ROOT).contains(key)
                    || row.str("pym").toUpperCase(Locale.ROOT).contains(key) || row.str("barcode").contains(key))) {
                continue;
            }
            products.add(product(r, row));
        }
        Collections.reverse(products);
        return Reply.ok(r.page(products));
    }

    private Reply unitLists(Request r) {
        return Reply.ok(r.page(r.store().select("units", unit -> true)));
    }

    private Reply add(Request r) {
        String refused = refused(r, null);
        if (refused == null && !COUNT.matcher(r.str("start_inventory").trim()).matches()) {
            refused = "期初库存格式错误";
        }
        if (refused != null) {
            return Reply.fail(MemberController.REFUSED, refused);
        }
        Store.Row product = fields(r, new Store.Row());
        product.with("numbers", r.str("start_inventory").trim()).with("inputtime", Store.now()).with("updatetime", Store.now());
        r.insert("products", product);
        return Reply.ok();
    }

    private Reply productInfo(Request r) {
        Store.Row product = MemberController.find(r, "products", r.str("id"));
        return product == null ? Reply.fail(MemberController.REFUSED, "商品不存在") : Reply.ok(product(r, product));
    }

    /** Everything but the stock, which the stock screens change. */
    private Reply edit(Request r) {
        Store.Row product = MemberController.find(r, "products", r.str("id"));
        if (product == null) {
            return Reply.fail(MemberController.REFUSED, "商品不存在");
        }
        String refused = refused(r, product);
        if (refused != null) {
            return Reply.fail(MemberController.REFUSED, refused);
        }
        fields(r, product).with("updatetime", Store.now());
        return Reply.ok();
    }

    private Reply del(Request r) {
        Store.Row product = MemberController.find(r, "products", r.str("id"));
        if (product == null) {
            return Reply.fail(MemberController.REFUSED, "商品不存在");
        }
        r.store().delete("products", row -> row == product);
        return Reply.ok();
    }

    /** Why the product's fields are refused, or null. */
    private static String refused(Request r, Store.Row self) {
        if (r.str("name").trim().isEmpty()) {
            return "请输入商品名";
        }
        if (!AMOUNT.matcher(r.str("purchase_price").trim()).matches()) {
            return "进货价格式错误";
        }
        if (!AMOUNT.matcher(r.str("sell_price").trim()).matches()) {
            return "售价格式错误";
        }
        if (!r.str("member_price").trim().isEmpty() && !AMOUNT.matcher(r.str("member_price").trim()).matches()) {
            return "会员价格式错误";
        }
        if (!r.str("supplierid").isEmpty() && MemberController.find(r, "suppliers", r.str("supplierid")) == null) {
            return "供应商不存在";
        }
        if (barcodeTaken(r, r.str("barcode").trim(), self)) {
            return "该条码已被使用";
        }
        return null;
    }

    private static Store.Row fields(Request r, Store.Row product) {
        for (String field : FIELDS) {
            product.put(field, r.str(field).trim());
        }
        return product;
    }

    /** The stored product with its supplier's and its categories' names. */
    static Store.Row product(Request r, Store.Row row) {
        Store.Row product = new Store.Row();
        product.putAll(row);
        Store.Row supplier = MemberController.find(r, "suppliers", row.str("supplierid"));
        Store.Row big = r.store().get("product_categories", row.str("bcatid"));
        Store.Row small = r.store().get("product_categories", row.str("scatid"));
        return product.with("companyname", supplier == null ? "" : supplier.str("companyname"))
                .with("supplier", supplier == null ? "" : supplier.str("companyname"))
                .with("bcatname", big == null ? "" : big.str("catname"))
                .with("scatname", small == null ? "" : small.str("catname"));
    }

    /** Whether another product or service of the shop (not self) has that barcode. */
    static boolean barcodeTaken(Request r, String barcode, Store.Row self) {
        if (barcode.isEmpty()) {
            return false;
        }
        for (String table : new String[]{"products", "services"}) {
            for (Store.Row row : r.rows(table)) {
                if (row != self && row.str("barcode").equals(barcode)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A shop's own EAN-13 code (prefix 2, for in-store use): the shop's id and a running number,
     * then the check digit; never one the shop has in use or was given before.
     */
    static String newBarcode(Request r) {
        List<Store.Row> given = r.rows("barcodes");
        for (int n = given.size() + 1; ; n++) {
            String digits = String.format(Locale.ROOT, "2%04d%07d", Integer.parseInt(r.shopid()) % 10000, n % 10_000_000);
            int sum = 0;
            for (int i = 0; i < 12; i++) {
                sum += (digits.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
            }
            String code = digits + (10 - sum % 10) % 10;
            if (!barcodeTaken(r, code, null) && given.stream().noneMatch(b -> b.str("barcode").equals(code))) {
                r.insert("barcodes", new Store.Row().with("barcode", code).with("inputtime", Store.now()));
                return code;
            }
        }
    }
}
