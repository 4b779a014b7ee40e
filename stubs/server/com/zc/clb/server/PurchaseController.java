// Backend stand-in: Purchase/index (purchase statistics: the 进货 records with their cost, by supplier, by product).
package com.zc.clb.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The purchases are the {@code stock_records} of kind "join" and type 进货 (InvertoryTempController's
 * stock in), each at its product's cost ({@code products.purchase_price}) and with its product's
 * supplier ({@code suppliers}); a record whose product is gone has no cost and is left out. All three acts take the days time1..time2 (yyyy-MM-dd, either may be
 * empty) and a supplierid; lists and supplier also a proname in the product's name. lists: the
 * records as the app's JHTJList, newest first, paged, with income the cost of every record of the
 * filter and remaining the value of the stock on hand now ({@code products} numbers x cost, of the
 * supplier and name asked); time1/time2 answered as sent. supplier and product: the cost per
 * supplier or per product as NameValue rows, the largest first, paged.
 */
public class PurchaseController implements Server.Controller {
    private static final String PATH = "Purchase/index";

    @Override
    public void routes(Server server) {
        server.on(PATH, "lists", this::lists);
        server.on(PATH, "supplier", r -> sums(r, "supplier"));
        server.on(PATH, "product", r -> sums(r, "name"));
    }

    private Reply lists(Request r) {
        List<Store.Row> rows = new ArrayList<>();
        BigDecimal income = BigDecimal.ZERO;
        for (Store.Row row : purchases(r)) {
            rows.add(row);
            income = income.add(cost(row));
        }
        rows.sort(Comparator.comparing((Store.Row row) -> Long.parseLong(row.str("inputtime")))
                .thenComparing(row -> Integer.parseInt(row.str("id"))).reversed());
        BigDecimal remaining = BigDecimal.ZERO;
        for (Store.Row product : r.rows("products")) {
            if (asked(r, product)) {
                remaining = remaining.add(BigDecimal.valueOf(Math.max(0, MemberController.number(product.str("numbers"))))
                        .multiply(BigDecimal.valueOf(MemberController.number(product.str("purchase_price")))));
            }
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("time1", r.str("time1"));
        list.put("time2", r.str("time2"));
        list.put("income", text(income));
        list.put("remaining", text(remaining));
        list.put("lists", r.page(rows));
        return Reply.ok(list);
    }

    /** The cost of the purchases summed by the field (the supplier's or the product's name). */
    private Reply sums(Request r, String field) {
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        for (Store.Row row : purchases(r)) {
            sums.merge(row.str(field), cost(row), BigDecimal::add);
        }
        List<Map.Entry<String, BigDecimal>> entries = new ArrayList<>(sums.entrySet());
        entries.sort(Map.Entry.<String, BigDecimal>comparingByValue().reversed());
        List<Store.Row> values = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> entry : entries) {
            values.add(new Store.Row().with("name", entry.getKey()).with("value", text(entry.getValue())));
        }
        return Reply.ok(r.page(values));
    }

    /** The 进货 records of the filter, each as a JHTJBean with its product's cost and supplier. */
    private static List<Store.Row> purchases(Request r) {
        long from = day(r.str("time1"), 0, Long.MIN_VALUE);
        long to = day(r.str("time2"), 1, Long.MAX_VALUE);
        String shopname = r.store().get("shops", r.shopid()).str("shopname");
        List<Store.Row> rows = new ArrayList<>();
        for (Store.Row record : r.rows("stock_records")) {
            long time = Long.parseLong(record.str("inputtime"));
            Store.Row product = MemberController.find(r, "products", record.str("product"));
            if (record.str("kind").equals("join") && record.str("type").equals("进货") && time >= from && time < to
                    && product != null && asked(r, product)) {
                Store.Row supplier = MemberController.find(r, "suppliers", product.str("supplierid"));
                Store.Row row = new Store.Row();
                row.putAll(record);
                rows.add(row.with("supplierid", product.str("supplierid"))
                        .with("supplier", supplier == null ? "" : supplier.str("companyname"))
                        .with("purchase_price", text(BigDecimal.valueOf(MemberController.number(product.str("purchase_price")))))
                        .with("shopname", shopname));
            }
        }
        return rows;
    }

    /** Whether the product is of the supplier and has the name asked (when asked). */
    private static boolean asked(Request r, Store.Row product) {
        return (r.str("supplierid").isEmpty() || product.str("supplierid").equals(r.str("supplierid")))
                && product.str("name").contains(r.str("proname").trim());
    }

    private static BigDecimal cost(Store.Row row) {
        return new BigDecimal(row.str("purchase_price")).multiply(BigDecimal.valueOf(MemberController.number(row.str("numbers"))));
    }

    private static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The start of the date's day (plus days), in Unix seconds; absent when the text is no date. */
    static long day(String text, int plus, long absent) {
        try {
            return LocalDate.parse(text.trim()).plusDays(plus).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        } catch (DateTimeParseException e) {
            return absent;
        }
    }
}
