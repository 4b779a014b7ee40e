// Backend stand-in: Invertory/index, the stock screen's acts (stock list, splitting a product, the stocktake sheet, the stock-in and stock-out records and their undoing).
package com.zc.clb.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The stock on hand is the product's {@code numbers} ({@code products}). lists answers the products
 * with their stock as {@code ShopProduct/index} does (filtered by supplierid, bcatid, scatid, a key
 * in the name, pinyin code or barcode, and a barcode; newest first, paged).
 * <p>
 * breakupInfo answers what the split dialog starts from (the product's prices, one pack, and the
 * small product and units per pack of the product's last split); breakup splits {@code numbers}
 * packs of product {@code id} into {@code cnumber} units each of the small product that
 * name/spec/sell_price/barcode describe (the product of that barcode, or the last split's, or a new
 * one with the pack's supplier, categories and unit): the pack's stock falls, the small product's
 * rises, and both moves are recorded as 拆散.
 * <p>
 * The stocktake sheet ({@code stock_take}: product, numbers = the counted quantity) is answered as
 * products whose id is the line's, {@code invertory} the stock on hand and {@code numbers} the
 * count: inStockByBarcode adds the product of the barcode counted once (or counts it once more),
 * changeStockNum sets a count, delStock drops a line, confirmStock takes the counts sent as the
 * stock, records the differences as 盘盈 / 盘亏 and closes the sheet.
 * <p>
 * {@code stock_records} (one row per product line of a movement: kind "join" 入库 or "decrease"
 * 出库, product, name, spec, unit, barcode, numbers, type = the label, note, truename,
 * inputtime): joindetail_list and decrease_list by type, a key in the name or barcode and the days
 * time1 to time2, newest first, paged; joindetail_del and decrease_del undo one: the stock goes
 * back and the record is gone.
 */
public class InvertoryController implements Server.Controller {
    private static final String PATH = "Invertory/index";
    private static final Pattern COUNT = Pattern.compile("^\\d+$");
    private static final Pattern AMOUNT = Pattern.compile("^\\d+(\\.\\d+)?$");
    /** The fields a split's small product takes from its pack. */
    private static final String[] INHERITED = {"supplierid", "bcatid", "scatid", "unit", "nodaze", "is_minus", "brandid"};

    @Override
    public void routes(Server server) {
        server.on(PATH, "lists", this::lists);
        server.on(PATH, "breakupInfo", this::breakupInfo);
        server.on(PATH, "breakup", this::breakup);
        server.on(PATH, "stockList", r -> Reply.ok(r.page(sheet(r))));
        server.on(PATH, "inStockByBarcode", this::inStockByBarcode);
        server.on(PATH, "changeStockNum", this::changeStockNum);
        server.on(PATH, "delStock", this::delStock);
        server.on(PATH, "confirmStock", this::confirmStock);
        server.on(PATH, "joindetail_list", r -> records(r, "join"));
        server.on(PATH, "decrease_list", r -> records(r, "decrease"));
        server.on(PATH, "joindetail_del", r -> undo(r, "join"));
        server.on(PATH, "decrease_del", r -> undo(r, "decrease"));
    }

    private Reply lists(Request r) {
        String key = r.str("key").trim().toUpperCase(Locale.ROOT);
        List<String> scatids = r.str("scatid").isEmpty() ? Collections.emptyList() : Arrays.asList(r.str("scatid").split(","));
        List<Store.Row> products = new ArrayList<>();
        for (Store.Row row : r.rows("products")) {
            if (!r.str("supplierid").isEmpty() && !row.str("supplierid").equals(r.str("supplierid"))
                    || !r.str("bcatid").isEmpty() && !row.str("bcatid").equals(r.str("bcatid"))
                    || !scatids.isEmpty() && !scatids.contains(row.str("scatid"))
                    || !r.str("barcode").isEmpty() && !row.str("barcode").equals(r.str("barcode"))
                    || !key.isEmpty() && !(row.str("name").toUpperCase(Locale.ROOT).contains(key)
                    || row.str("pym").toUpperCase(Locale.ROOT).contains(key) || row.str("barcode").contains(key))) {
                continue;
            }
            products.add(ShopProductController.product(r, row));
        }
        Collections.reverse(products);
        return Reply.ok(r.page(products));
    }

    private Reply breakupInfo(Request r) {
        Store.Row product = MemberController.find(r, "products", r.str("id"));
        if (product == null) {
            return Reply.fail(MemberController.REFUSED, "商品不存在");
        }
        Store.Row small = MemberController.find(r, "products", product.str("breakid"));
        Store.Row info = new Store.Row().with("id", product.str("id"))
                .with("backTitle", "每" + (product.str("unit").isEmpty() ? "件" : product.str("unit")) + "拆成")
                .with("cnumber", "1").with("purchase_price", product.str("purchase_price"));
        if (small == null) {
            return Reply.ok(info.with("name", product.str("name")).with("numbers", "").with("spec", "").with("barcode", "")
                    .with("sell_price", product.str("sell_price")));
        }
        return Reply.ok(info.with("name", small.str("name")).with("numbers", product.str("breaknum"))
                .with("spec", small.str("spec")).with("barcode", small.str("barcode")).with("sell_price", small.str("sell_price")));
    }

    private Reply breakup(Request r) {
        Store.Row pack = MemberController.find(r, "products", r.str("id"));
        if (pack == null) {
            return Reply.fail(MemberController.REFUSED, "商品不存在");
        }
        String units = r.str("cnumber").trim();
        String packs = r.str("numbers").trim();
        String barcode = r.str("barcode").trim();
        if (!COUNT.matcher(units).matches() || Integer.parseInt(units) < 1) {
            return Reply.fail(MemberController.REFUSED, "拆分数量格式不正确");
        }
        if (!COUNT.matcher(packs).matches() || Integer.parseInt(packs) < 1) {
            return Reply.fail(MemberController.REFUSED, "要拆包数格式不正确");
        }
        if (!AMOUNT.matcher(r.str("sell_price").trim()).matches()) {
            return Reply.fail(MemberController.REFUSED, "售货价格式不正确");
        }
        if (stock(pack) < Integer.parseInt(packs) && !pack.str("is_minus").equals("1")) {
            return Reply.fail(MemberController.REFUSED, "库存不足");
        }
        Store.Row small = barcode.isEmpty() ? null
                : r.rows("products").stream().filter(p -> p.str("barcode").equals(barcode)).findFirst().orElse(null);
        if (small == pack || small == null && ShopProductController.barcodeTaken(r, barcode, null)) {
            return Reply.fail(MemberController.REFUSED, "该条码已被使用");
        }
        if (small == null && barcode.isEmpty()) {
            small = MemberController.find(r, "products", pack.str("breakid"));
        }
        if (small == null) {
            small = new Store.Row();
            for (String field : INHERITED) {
                small.put(field, pack.str(field));
            }
            String cost = pack.str("purchase_price").isEmpty() ? "0" : pack.str("purchase_price");
            small.with("name", r.str("name").trim()).with("pym", "").with("spec", r.str("spec").trim()).with("barcode", barcode)
                    .with("sell_price", r.str("sell_price").trim()).with("member_price", r.str("sell_price").trim())
                    .with("purchase_price", String.format(Locale.ROOT, "%.2f", Double.parseDouble(cost) / Integer.parseInt(units)))
                    .with("is_remind", "0").with("remind", "").with("numbers", "0").with("inputtime", Store.now());
            r.insert("products", small);
        }
        int moved = Integer.parseInt(packs) * Integer.parseInt(units);
        move(r, pack, "decrease", Integer.parseInt(packs), "拆散", "拆为" + small.str("name"));
        move(r, small, "join", moved, "拆散", "由" + pack.str("name") + "拆出");
        pack.with("breakid", small.str("id")).with("breaknum", units);
        return Reply.ok();
    }

    private Reply inStockByBarcode(Request r) {
        String barcode = r.str("barcode").trim();
        Store.Row product = barcode.isEmpty() ? null
                : r.rows("products").stream().filter(p -> p.str("barcode").equals(barcode)).findFirst().orElse(null);
        if (product == null) {
            return Reply.ok(new ArrayList<>());
        }
        Store.Row line = r.rows("stock_take").stream().filter(l -> l.str("product").equals(product.str("id"))).findFirst().orElse(null);
        if (line == null) {
            r.insert("stock_take", new Store.Row().with("product", product.str("id")).with("numbers", "1").with("inputtime", Store.now()));
        } else {
            line.put("numbers", String.valueOf(Integer.parseInt(line.str("numbers")) + 1));
        }
        return Reply.ok(sheet(r));
    }

    private Reply changeStockNum(Request r) {
        Store.Row line = MemberController.find(r, "stock_take", r.str("id"));
        if (line == null) {
            return Reply.fail(MemberController.REFUSED, "盘点商品不存在");
        }
        if (!COUNT.matcher(r.str("num").trim()).matches()) {
            return Reply.fail(MemberController.REFUSED, "盘点数量格式不正确");
        }
        line.put("numbers", String.valueOf(Integer.parseInt(r.str("num").trim())));
        return Reply.ok();
    }

    private Reply delStock(Request r) {
        Store.Row line = MemberController.find(r, "stock_take", r.str("id"));
        if (line == null) {
            return Reply.fail(MemberController.REFUSED, "盘点商品不存在");
        }
        r.store().delete("stock_take", row -> row == line);
        return Reply.ok(sheet(r));
    }

    private Reply confirmStock(Request r) {
        List<Map<String, String>> counts = new Gson().fromJson(r.str("jsonStr"), new TypeToken<List<Map<String, String>>>() {
        }.getType());
        if (counts == null || counts.isEmpty()) {
            return Reply.fail(MemberController.REFUSED, "未添加盘点商品");
        }
        for (Map<String, String> count : counts) {
            Store.Row line = MemberController.find(r, "stock_take", count.get("id"));
            if (line == null || count.get("num") == null || !COUNT.matcher(count.get("num")).matches()) {
                return Reply.fail(MemberController.REFUSED, "盘点数据有误");
            }
        }
        for (Map<String, String> count : counts) {
            Store.Row line = MemberController.find(r, "stock_take", count.get("id"));
            Store.Row product = MemberController.find(r, "products", line.str("product"));
            if (product != null) {
                int difference = Integer.parseInt(count.get("num")) - stock(product);
                if (difference > 0) {
                    move(r, product, "join", difference, "盘盈", "库存盘点");
                } else if (difference < 0) {
                    move(r, product, "decrease", -difference, "盘亏", "库存盘点");
                }
            }
        }
        String shopid = r.shopid();
        r.store().delete("stock_take", row -> row.str("shopid").equals(shopid));
        return Reply.ok();
    }

    private Reply records(Request r, String kind) {
        String key = r.str("key").trim();
        long from = day(r.str("time1"), 0);
        long to = day(r.str("time2"), 1);
        List<Store.Row> records = new ArrayList<>();
        for (Store.Row row : r.rows("stock_records")) {
            long time = Long.parseLong(row.str("inputtime"));
            if (row.str("kind").equals(kind) && (r.str("type").isEmpty() || row.str("type").equals(r.str("type")))
                    && (key.isEmpty() || row.str("name").contains(key) || row.str("barcode").contains(key))
                    && (from < 0 || time >= from) && (to < 0 || time < to)) {
                records.add(row);
            }
        }
        records.sort(Comparator.comparing((Store.Row row) -> Long.parseLong(row.str("inputtime")))
                .thenComparing(row -> Integer.parseInt(row.str("id"))).reversed());
        return Reply.ok(r.page(records));
    }

    private Reply undo(Request r, String kind) {
        Store.Row record = MemberController.find(r, "stock_records", r.str("id"));
        if (record == null || !record.str("kind").equals(kind)) {
            return Reply.fail(MemberController.REFUSED, "记录不存在");
        }
        Store.Row product = MemberController.find(r, "products", record.str("product"));
        if (product != null) {
            int numbers = Integer.parseInt(record.str("numbers"));
            product.with("numbers", String.valueOf(stock(product) + (kind.equals("join") ? -numbers : numbers)))
                    .with("updatetime", Store.now());
        }
        r.store().delete("stock_records", row -> row == record);
        return Reply.ok();
    }

    /** The stocktake sheet, newest line first: each line as its product with its count. */
    private static List<Store.Row> sheet(Request r) {
        List<Store.Row> lines = new ArrayList<>();
        for (Store.Row line : r.rows("stock_take")) {
            Store.Row product = MemberController.find(r, "products", line.str("product"));
            if (product != null) {
                lines.add(ShopProductController.product(r, product).with("id", line.str("id")).with("productid", product.str("id"))
                        .with("invertory", product.str("numbers")).with("numbers", line.str("numbers")));
            }
        }
        Collections.reverse(lines);
        return lines;
    }

    /** Moves the stock of the product by that quantity (in for "join", out for "decrease") and records the move. */
    static void move(Request r, Store.Row product, String kind, int numbers, String type, String note) {
        product.with("numbers", String.valueOf(stock(product) + (kind.equals("join") ? numbers : -numbers)))
                .with("updatetime", Store.now());
        r.insert("stock_records", new Store.Row().with("kind", kind).with("product", product.str("id"))
                .with("name", product.str("name")).with("spec", product.str("spec")).with("unit", product.str("unit"))
                .with("barcode", product.str("barcode")).with("numbers", String.valueOf(numbers)).with("type", type)
                .with("note", note).with("truename", r.user().str("truename")).with("inputtime", Store.now()));
    }

    private static int stock(Store.Row product) {
        return product.str("numbers").isEmpty() ? 0 : Integer.parseInt(product.str("numbers"));
    }

    /** The start of that day (plus days) in Unix seconds, or -1 for no date. */
    private static long day(String date, int plus) {
        try {
            return LocalDate.parse(date.trim()).plusDays(plus).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
