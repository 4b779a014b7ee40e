// Backend stand-in: Invertory/index, the stock moves (the pending stock-in, stock-out and transfer lists and their confirmation).
package com.zc.clb.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Three pending lists per shop, one line per product: {@code jointemp} (stock in),
 * {@code outboundtemp} (stock out) and {@code transferstemp} (transfer to another shop of the
 * same owner); a line is {product (the product's id), name, spec, unit, barcode, sell_price,
 * numbers} and the app changes it by the line's own id. Adding a product that is listed adds one.
 * Every change but del and clear answers the whole list.
 * <p>
 * The product lists to pick from ({@code invertory_add_lists}, {@code decrease_add_lists},
 * {@code transfers_add_lists}) filter the shop's products as the product list does (supplierid,
 * bcatid, scatid, a key in the name, pinyin code or barcode) and by exact barcode; the last two
 * list only products in stock. Newest first, paged by p/rollpage.
 * <p>
 * Confirming changes the products' stock on hand ({@code products.numbers}) and writes one
 * {@code stock_records} row per line (kind "join" for a stock-in record, "decrease" for a
 * stock-out record; type the label the app sends, note, the operator's truename, inputtime), then
 * empties the list and answers it. Stock out is refused where a product would fall below nothing
 * and its is_minus is not "1". A transfer goes to one of toShopLists' shops (the owner's main shop
 * and its branches but the current one): the target shop's own product of the same barcode (or,
 * without one, name and spec) rises, made there with no stock if it has none; the records are a
 * 调拨 stock-out here and a 调拨 stock-in there.
 */
public class InvertoryTempController implements Server.Controller {
    private static final String PATH = "Invertory/index";
    private static final String JOIN = "jointemp";
    private static final String OUTBOUND = "outboundtemp";
    private static final String TRANSFERS = "transferstemp";
    private static final String[] COPIED = {"name", "spec", "unit", "barcode", "sell_price"};

    @Override
    public void routes(Server server) {
        server.on(PATH, "invertory_add_lists", r -> products(r, false));
        server.on(PATH, "decrease_add_lists", r -> products(r, true));
        server.on(PATH, "transfers_add_lists", r -> products(r, true));
        server.on(PATH, "toShopLists", r -> Reply.ok(toShops(r)));
        temp(server, JOIN, "jionTempList", "update_jiontemp");
        temp(server, OUTBOUND, "outBoundTempList", "update_outboundtemp");
        temp(server, TRANSFERS, "transfersTempList", "update_transferstemp");
        server.on(PATH, "confirm_join", this::confirmJoin);
        server.on(PATH, "confirm_outbound", this::confirmOutbound);
        server.on(PATH, "confirm_transfers", this::confirmTransfers);
    }

    /** The acts of one pending list: list, do_, inc_, dec_, del_, update, clear_. */
    private void temp(Server server, String table, String list, String update) {
        server.on(PATH, list, r -> Reply.ok(r.rows(table)));
        server.on(PATH, "do_" + table, r -> add(r, table));
        server.on(PATH, "inc_" + table, r -> count(r, table, r.str("id"), 1, false));
        server.on(PATH, "dec_" + table, r -> count(r, table, r.str("id"), -1, false));
        server.on(PATH, update, r -> count(r, table, r.str("id"), r.num("number", 0), true));
        server.on(PATH, "del_" + table, r -> {
            Store.Row line = MemberController.find(r, table, r.str("id"));
            r.store().delete(table, row -> row == line);
            return Reply.ok();
        });
        server.on(PATH, "clear_" + table, r -> {
            String shopid = r.shopid();
            r.store().delete(table, row -> row.str("shopid").equals(shopid));
            return Reply.ok();
        });
    }

    private Reply products(Request r, boolean inStock) {
        String key = r.str("key").trim().toUpperCase(Locale.ROOT);
        String barcode = r.str("barcode").trim();
        List<String> scatids = r.str("scatid").isEmpty() ? Collections.emptyList() : Arrays.asList(r.str("scatid").split(","));
        List<Store.Row> products = new ArrayList<>();
        for (Store.Row row : r.rows("products")) {
            if (!r.str("supplierid").isEmpty() && !row.str("supplierid").equals(r.str("supplierid"))
                    || !r.str("bcatid").isEmpty() && !row.str("bcatid").equals(r.str("bcatid"))
                    || !scatids.isEmpty() && !scatids.contains(row.str("scatid"))
                    || !barcode.isEmpty() && !row.str("barcode").equals(barcode)
                    || !key.isEmpty() && !(row.str("name").toUpperCase(Locale.ROOT).contains(key)
                    || row.str("pym").toUpperCase(Locale.ROOT).contains(key) || row.str("barcode").contains(key))
                    || inStock && MemberController.number(row.str("numbers")) <= 0) {
                continue;
            }
            products.add(ShopProductController.product(r, row));
        }
        Collections.reverse(products);
        return Reply.ok(r.page(products));
    }

    /** Product id onto the list: a new line of one, or one more on its line. */
    private Reply add(Request r, String table) {
        Store.Row product = MemberController.find(r, "products", r.str("id"));
        if (product == null) {
            return Reply.fail(MemberController.REFUSED, "商品不存在");
        }
        for (Store.Row line : r.rows(table)) {
            if (line.str("product").equals(product.str("id"))) {
                return count(r, table, line.str("id"), 1, false);
            }
        }
        Store.Row line = new Store.Row().with("product", product.str("id"));
        for (String field : COPIED) {
            line.put(field, product.str(field));
        }
        r.insert(table, line.with("numbers", "1"));
        return Reply.ok(r.rows(table));
    }

    /** The line's quantity changed by (or, set, to) that number; none left takes the line away. */
    private Reply count(Request r, String table, String id, int number, boolean set) {
        Store.Row line = MemberController.find(r, table, id);
        if (line == null) {
            return Reply.fail(MemberController.REFUSED, "商品不存在");
        }
        int numbers = set ? number : Integer.parseInt(line.str("numbers")) + number;
        if (numbers <= 0) {
            r.store().delete(table, row -> row == line);
        } else {
            r.store().set(line, "numbers", String.valueOf(numbers));
        }
        return Reply.ok(r.rows(table));
    }

    private Reply confirmJoin(Request r) {
        for (Store.Row line : lines(r, JOIN)) {
            Store.Row product = MemberController.find(r, "products", line.str("product"));
            move(r, product, r.shopid(), Integer.parseInt(line.str("numbers")), "join", r.str("type"));
        }
        return cleared(r, JOIN);
    }

    private Reply confirmOutbound(Request r) {
        String lacking = lackingOf(r, OUTBOUND);
        if (lacking != null) {
            return Reply.fail(MemberController.REFUSED, lacking + "库存不足");
        }
        for (Store.Row line : lines(r, OUTBOUND)) {
            Store.Row product = MemberController.find(r, "products", line.str("product"));
            move(r, product, r.shopid(), -Integer.parseInt(line.str("numbers")), "decrease", r.str("type"));
        }
        return cleared(r, OUTBOUND);
    }

    private Reply confirmTransfers(Request r) {
        Store.Row to = null;
        for (Store.Row shop : toShops(r)) {
            if (shop.str("id").equals(r.str("toshopid"))) {
                to = shop;
            }
        }
        if (to == null) {
            return Reply.fail(MemberController.REFUSED, "请选择调入门店");
        }
        String lacking = lackingOf(r, TRANSFERS);
        if (lacking != null) {
            return Reply.fail(MemberController.REFUSED, lacking + "库存不足");
        }
        for (Store.Row line : lines(r, TRANSFERS)) {
            Store.Row product = MemberController.find(r, "products", line.str("product"));
            int numbers = Integer.parseInt(line.str("numbers"));
            move(r, product, r.shopid(), -numbers, "decrease", "调拨");
            move(r, counterpart(r, product, to.str("id")), to.str("id"), numbers, "join", "调拨");
        }
        return cleared(r, TRANSFERS);
    }

    /** The list's lines whose product the shop still has. */
    private static List<Store.Row> lines(Request r, String table) {
        List<Store.Row> lines = new ArrayList<>();
        for (Store.Row line : r.rows(table)) {
            if (MemberController.find(r, "products", line.str("product")) != null) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The name of the first product the list would take below nothing (and may not), or null. */
    private static String lackingOf(Request r, String table) {
        for (Store.Row line : lines(r, table)) {
            Store.Row product = MemberController.find(r, "products", line.str("product"));
            if (!product.str("is_minus").equals("1")
                    && MemberController.number(product.str("numbers")) < Integer.parseInt(line.str("numbers"))) {
                return product.str("name");
            }
        }
        return null;
    }

    /** Stock of the shop's product changed by numbers, and its record. */
    private static void move(Request r, Store.Row product, String shopid, int numbers, String kind, String type) {
        r.store().set(product, "numbers", String.valueOf((int) MemberController.number(product.str("numbers")) + numbers));
        Store.Row record = new Store.Row().with("shopid", shopid).with("kind", kind).with("product", product.str("id"));
        for (String field : new String[]{"name", "spec", "unit", "barcode"}) {
            record.put(field, product.str(field));
        }
        r.store().insert("stock_records", record.with("numbers", String.valueOf(Math.abs(numbers))).with("type", type)
                .with("note", r.str("note")).with("truename", r.user().str("truename")).with("inputtime", Store.now()));
    }

    /** The target shop's own product of that barcode (or name and spec), made there with no stock if it has none. */
    private static Store.Row counterpart(Request r, Store.Row product, String shopid) {
        Store.Row own = r.store().first("products", row -> row.str("shopid").equals(shopid)
                && (product.str("barcode").isEmpty() ? row.str("name").equals(product.str("name"))
                && row.str("spec").equals(product.str("spec")) : row.str("barcode").equals(product.str("barcode"))));
        if (own != null) {
            return own;
        }
        Store.Row made = new Store.Row();
        made.putAll(product);
        made.remove("id");
        return r.store().insert("products", made.with("shopid", shopid).with("supplierid", "").with("numbers", "0")
                .with("inputtime", Store.now()).with("updatetime", Store.now()));
    }

    private static Reply cleared(Request r, String table) {
        String shopid = r.shopid();
        r.store().delete(table, row -> row.str("shopid").equals(shopid));
        return Reply.ok(r.rows(table));
    }

    /** The owner's main shop and its branches, but the one the token works in, as the app's Shop. */
    private static List<Store.Row> toShops(Request r) {
        Store.Row main = r.store().get("shops", r.user().str("shopid"));
        List<Store.Row> shops = new ArrayList<>();
        for (Store.Row shop : r.store().select("shops", row -> row == main || row.str("parentid").equals(main.str("id")))) {
            if (!shop.str("id").equals(r.shopid())) {
                shops.add(new Store.Row().with("id", shop.str("id")).with("shopid", shop.str("id"))
                        .with("shopname", shop.str("shopname")).with("parentid", shop.str("parentid"))
                        .with("address", shop.str("address")).with("telephone", shop.str("telephone"))
                        .with("inputtime", shop.str("inputtime")));
            }
        }
        return shops;
    }
}
