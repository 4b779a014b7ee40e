// Backend stand-in: Mall/index, the shop's own mall orders and overdraft (orders list, an order's products, paying again, overdraft bills and their repayment, credit lines with the dealers).
package com.zc.clb.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the orders that checkout makes ({@code mall_orders}: shopid, ordernum, agentid,
 * addressid, note, couponid, amount, overdraft "1"/"0", status "0" unpaid / "1" paid, inputtime;
 * ids from the {@code worders} sequence) and their lines ({@code mall_order_lines}: orderid,
 * productid, propertyid, name, price, numbers, amount); the dealers are the seeded
 * {@code mall_agents}. An overdraft bill is an unpaid order bought on overdraft. The shop's credit
 * lines are {@code mall_overdrafts} (shopid, agentid, status applied / approved, limit): a request
 * adds an applied one, the dealer's approval (a test's) sets the limit. Paying again and repaying
 * bills answer the payid that Alipay's unified order takes: the orders' ids, comma-joined.
 */
public class MallOrderController implements Server.Controller {
    private static final String PATH = "Mall/index";
    private static final String APPLIED = "applied";
    private static final String APPROVED = "approved";

    @Override
    public void routes(Server server) {
        server.on(PATH, "orderlist", this::orderlist);
        server.on(PATH, "orderdetaillist", this::orderdetaillist);
        server.on(PATH, "repay", this::repay);
        server.on(PATH, "overdraftrepaymentlist", this::overdraftrepaymentlist);
        server.on(PATH, "overdraftpay", this::overdraftpay);
        server.on(PATH, "overdraftlist", this::overdraftlist);
        server.on(PATH, "requestoverdraftlist", this::requestoverdraftlist);
        server.on(PATH, "requestoverdraf", this::requestoverdraf);
    }

    /** type "all", "0" unpaid or "1" paid; newest first, paged. */
    private Reply orderlist(Request r) {
        List<Store.Row> orders = new ArrayList<>();
        for (Store.Row row : newest(r.rows("mall_orders"))) {
            if (r.str("type").equals("all") || row.str("status").equals(r.str("type"))) {
                orders.add(order(r, row));
            }
        }
        return Reply.ok(r.page(orders));
    }

    /** The order's lines as MallProduct rows. */
    private Reply orderdetaillist(Request r) {
        Store.Row order = MemberController.find(r, "mall_orders", r.str("orderid"));
        if (order == null) {
            return Reply.fail(MemberController.REFUSED, "订单不存在");
        }
        List<Store.Row> products = new ArrayList<>();
        for (Store.Row line : r.store().select("mall_order_lines", row -> row.str("orderid").equals(order.str("id")))) {
            products.add(new Store.Row().with("id", line.str("id")).with("productid", line.str("productid"))
                    .with("productname", line.str("name")).with("price", line.str("price"))
                    .with("numbers", String.valueOf((int) MemberController.number(line.str("numbers")))));
        }
        return Reply.ok(products);
    }

    /** An unpaid order of that dealer, paid again. */
    private Reply repay(Request r) {
        Store.Row order = MemberController.find(r, "mall_orders", r.str("id"));
        if (order == null || !order.str("agentid").equals(r.str("agentid")) || !order.str("status").equals("0")) {
            return Reply.fail(MemberController.REFUSED, order == null ? "订单不存在" : "该订单不需要付款");
        }
        return Reply.ok(payment(Collections.singletonList(order)));
    }

    private Reply overdraftrepaymentlist(Request r) {
        List<Store.Row> bills = new ArrayList<>();
        for (Store.Row row : newest(r.rows("mall_orders"))) {
            if (bill(row)) {
                bills.add(order(r, row).with("paytype", "5").with("isoverdraft", "1")
                        .with("agentname", agent(r, row.str("agentid")).str("agentname")));
            }
        }
        return Reply.ok(r.page(bills));
    }

    /** id: the bills to repay, comma-separated. */
    private Reply overdraftpay(Request r) {
        List<Store.Row> bills = new ArrayList<>();
        for (String id : r.str("id").split(",")) {
            Store.Row bill = MemberController.find(r, "mall_orders", id.trim());
            if (bill == null || !bill(bill)) {
                return Reply.fail(MemberController.REFUSED, "还款订单有误");
            }
            bills.add(bill);
        }
        return Reply.ok(payment(bills));
    }

    /** Every dealer with the shop's credit line there: isrequest "1" while applied, the limit and what is left of it. */
    private Reply overdraftlist(Request r) {
        List<Store.Row> lines = new ArrayList<>();
        for (Store.Row agent : r.store().select("mall_agents", row -> true)) {
            Store.Row line = credit(r, agent.str("id"));
            double limit = line != null && line.str("status").equals(APPROVED) ? MemberController.number(line.str("limit")) : 0;
            double owed = 0;
            for (Store.Row row : r.rows("mall_orders")) {
                owed += bill(row) && row.str("agentid").equals(agent.str("id")) ? MemberController.number(row.str("amount")) : 0;
            }
            lines.add(dealer(r, agent).with("isrequest", line != null && line.str("status").equals(APPLIED) ? "1" : "0")
                    .with("total", MemberController.money(limit)).with("remain", MemberController.money(limit - owed)));
        }
        return Reply.ok(r.page(lines));
    }

    /** The dealers the shop has not asked for a credit line yet. */
    private Reply requestoverdraftlist(Request r) {
        List<Store.Row> agents = new ArrayList<>();
        for (Store.Row agent : r.store().select("mall_agents", row -> credit(r, row.str("id")) == null)) {
            agents.add(dealer(r, agent));
        }
        return Reply.ok(agents);
    }

    private Reply requestoverdraf(Request r) {
        String agentid = r.str("agentid");
        if (agent(r, agentid).isEmpty() || credit(r, agentid) != null) {
            return Reply.fail(MemberController.REFUSED, agent(r, agentid).isEmpty() ? "代理商不存在" : "已申请过该代理商的透支");
        }
        r.insert("mall_overdrafts", new Store.Row().with("agentid", agentid).with("status", APPLIED).with("limit", "0"));
        return Reply.ok();
    }

    /** The order as the app's MyOrder (and HuanKuan): the lines' total before the coupon, the address's name and phone. */
    private static Store.Row order(Request r, Store.Row row) {
        double total = 0;
        for (Store.Row line : r.store().select("mall_order_lines", l -> l.str("orderid").equals(row.str("id")))) {
            total += MemberController.number(line.str("amount"));
        }
        Store.Row address = r.store().get("mall_addresses", row.str("addressid"));
        Store.Row shop = r.store().get("shops", r.shopid());
        return new Store.Row().with("id", row.str("id")).with("ordernumber", row.str("ordernum"))
                .with("shopname", shop.str("shopname")).with("oriprices", MemberController.money(total))
                .with("prices", row.str("amount")).with("truename", address == null ? "" : address.str("truename"))
                .with("phone", address == null ? "" : address.str("phone")).with("status", "0")
                .with("ispay", row.str("status")).with("inputtime", row.str("inputtime"))
                .with("agentid", row.str("agentid")).with("note", row.str("note"));
    }

    /** The payment of those orders: the payid is their ids, comma-joined, as checkout's. */
    private static Store.Row payment(List<Store.Row> orders) {
        List<String> ids = new ArrayList<>();
        for (Store.Row order : orders) {
            ids.add(order.str("id"));
        }
        return new Store.Row().with("type", "order").with("payid", String.join(",", ids));
    }

    private static boolean bill(Store.Row order) {
        return order.str("overdraft").equals("1") && order.str("status").equals("0");
    }

    private static Store.Row dealer(Request r, Store.Row agent) {
        return new Store.Row().with("id", agent.str("id")).with("agentid", agent.str("id"))
                .with("agentname", agent.str("agentname")).with("shopid", r.shopid());
    }

    /** The seeded dealer, or an empty row. */
    private static Store.Row agent(Request r, String id) {
        Store.Row agent = r.store().get("mall_agents", id);
        return agent == null ? new Store.Row() : agent;
    }

    /** The shop's credit line with that dealer, or null. */
    private static Store.Row credit(Request r, String agentid) {
        for (Store.Row row : r.rows("mall_overdrafts")) {
            if (row.str("agentid").equals(agentid)) {
                return row;
            }
        }
        return null;
    }

    private static List<Store.Row> newest(List<Store.Row> rows) {
        rows.sort(Comparator.comparing((Store.Row o) -> MemberController.number(o.str("inputtime")))
                .thenComparing(o -> MemberController.number(o.str("id"))).reversed());
        return rows;
    }
}
