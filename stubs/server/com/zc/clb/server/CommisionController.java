// Backend stand-in: Commision/index (staff sales and commission, from the settled sale lines by salesperson).
package com.zc.clb.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The sales are the {@code sale_lines} (CashierController's settle) of sales not refunded
 * ({@code sales} isrefund "1" left out) over the days time1..time2 (yyyy-MM-dd, either may be
 * empty), a product line one with a productid, a service line one without. A line's commission is
 * its amount x the commission rate (compoint, percent) of its product or service row, 0 where the
 * row has none. lists: the shop's staff ({@code users}; key in the name or phone) as the app's
 * SalesBean {id, groupid/groupname (the role), truename, phone, shopname, pro_/ser_/all_sell_amount,
 * pro_/ser_/all_csn}, paged. proList and serList: the product or service lines that staff member
 * mid sold, newest first, paged, as the app's CommissionList {csn (the commission over them all),
 * lists of Order rows with compoint and pro_csn}.
 */
public class CommisionController implements Server.Controller {
    private static final String PATH = "Commision/index";

    @Override
    public void routes(Server server) {
        server.on(PATH, "lists", this::lists);
        server.on(PATH, "proList", r -> lines(r, true));
        server.on(PATH, "serList", r -> lines(r, false));
    }

    private Reply lists(Request r) {
        String key = r.str("key").trim();
        String shopname = r.store().get("shops", r.shopid()).str("shopname");
        List<Store.Row> staff = new ArrayList<>();
        for (Store.Row user : r.rows("users")) {
            if (!user.str("truename").contains(key) && !user.str("phone").contains(key)) {
                continue;
            }
            BigDecimal[] sums = new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            for (Store.Row line : sold(r, user.str("id"))) {
                int at = line.str("productid").isEmpty() ? 1 : 0;
                sums[at] = sums[at].add(new BigDecimal(line.str("amount")));
                sums[at + 2] = sums[at + 2].add(new BigDecimal(line.str("pro_csn")));
            }
            staff.add(new Store.Row().with("id", user.str("id")).with("groupid", user.str("role_id"))
                    .with("groupname", user.str("role_name")).with("truename", user.str("truename"))
                    .with("phone", user.str("phone")).with("shopid", r.shopid()).with("shopname", shopname)
                    .with("pro_sell_amount", text(sums[0])).with("ser_sell_amount", text(sums[1]))
                    .with("all_sell_amount", text(sums[0].add(sums[1]))).with("pro_csn", text(sums[2]))
                    .with("ser_csn", text(sums[3])).with("all_csn", text(sums[2].add(sums[3]))));
        }
        return Reply.ok(r.page(staff));
    }

    private Reply lines(Request r, boolean products) {
        List<Store.Row> lines = new ArrayList<>();
        BigDecimal csn = BigDecimal.ZERO;
        for (Store.Row line : sold(r, r.str("mid"))) {
            if (line.str("productid").isEmpty() != products) {
                lines.add(line);
                csn = csn.add(new BigDecimal(line.str("pro_csn")));
            }
        }
        lines.sort(Comparator.comparing((Store.Row line) -> Long.parseLong(line.str("inputtime")))
                .thenComparing(line -> Integer.parseInt(line.str("id"))).reversed());
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("csn", text(csn));
        list.put("lists", r.page(lines));
        return Reply.ok(list);
    }

    /** The lines the seller sold in the days asked, of sales not refunded, each with its compoint and pro_csn. */
    private static List<Store.Row> sold(Request r, String sellerid) {
        long from = PurchaseController.day(r.str("time1"), 0, Long.MIN_VALUE);
        long to = PurchaseController.day(r.str("time2"), 1, Long.MAX_VALUE);
        List<Store.Row> lines = new ArrayList<>();
        for (Store.Row row : r.rows("sale_lines")) {
            long time = Long.parseLong(row.str("inputtime"));
            Store.Row sale = MemberController.find(r, "sales", row.str("saleid"));
            if (row.str("sellerid").equals(sellerid) && time >= from && time < to
                    && (sale == null || !sale.str("isrefund").equals("1"))) {
                boolean product = !row.str("productid").isEmpty();
                Store.Row item = MemberController.find(r, product ? "products" : "services", row.str(product ? "productid" : "serviceid"));
                BigDecimal compoint = BigDecimal.valueOf(item == null ? 0 : MemberController.number(item.str("compoint")));
                Store.Row line = new Store.Row();
                line.putAll(row);
                lines.add(line.with("compoint", compoint.stripTrailingZeros().toPlainString()).with("manager", row.str("sellername"))
                        .with("pro_csn", text(new BigDecimal(row.str("amount")).multiply(compoint).divide(BigDecimal.valueOf(100)))));
            }
        }
        return lines;
    }

    private static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
