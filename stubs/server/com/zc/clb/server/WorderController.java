// Backend stand-in: Worder/index (the customers' orders from the shop's online store: lists, detail, state, ship, complete, delete).
package com.zc.clb.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Customer orders ({@code worders}: the ProductOrder fields order_sn, shopname, order_amount,
 * order_state (0 cancelled, 10 unpaid, 20 paid, 30 shipped, 40 received), payment_code (1 微信 2
 * 线下 3 会员卡), shipping_method (1 delivery, 2 pickup), username, phone, content, ordergoods
 * (thumb, goods_name, goods_price, goods_num), adressinfo (name, phone, adress); inputtime in Unix
 * seconds), answered with order_id (the row's id) and createtime (inputtime). No job of the app
 * makes one: {@link Store#addOrder} is a test's way. lists: the filter's state "" all, 2 paid, 3
 * shipped, 4 received, 5 cancelled; a key in the order number, the customer's name or phone; the
 * days time1..time2 (yyyy-MM-dd, either may be empty); newest first, paged. send ships a paid
 * order (or an unpaid one to deliver, as the list offers), finished completes a shipped one. del
 * also deletes the shop's mall order of that id ({@code mall_orders} shares the ids of worders).
 */
public class WorderController implements Server.Controller {
    private static final String PATH = "Worder/index";
    private static final List<String> STATES = Arrays.asList("0", "10", "20", "30", "40");
    /** The list's state codes to order_state. */
    private static final Map<String, String> TABS = new HashMap<>();

    static {
        TABS.put("2", "20");
        TABS.put("3", "30");
        TABS.put("4", "40");
        TABS.put("5", "0");
    }

    @Override
    public void routes(Server server) {
        server.on(PATH, "lists", this::lists);
        server.on(PATH, "getInfo", this::info);
        server.on(PATH, "editState", this::editState);
        server.on(PATH, "send", this::send);
        server.on(PATH, "finished", this::finished);
        server.on(PATH, "del", this::del);
    }

    private Reply lists(Request r) {
        String state = TABS.getOrDefault(r.str("state"), r.str("state"));
        long from = BespeakController.day(r.str("time1"), 0, Long.MIN_VALUE);
        long to = BespeakController.day(r.str("time2"), 1, Long.MAX_VALUE);
        String key = r.str("key").trim();
        List<Store.Row> orders = new ArrayList<>();
        for (Store.Row row : r.rows("worders")) {
            long time = (long) MemberController.number(row.str("inputtime"));
            if ((state.isEmpty() || row.str("order_state").equals(state)) && time >= from && time < to
                    && (key.isEmpty() || row.str("order_sn").contains(key) || row.str("username").contains(key)
                    || row.str("phone").contains(key))) {
                orders.add(order(row));
            }
        }
        orders.sort(Comparator.comparing((Store.Row o) -> MemberController.number(o.str("inputtime")))
                .thenComparing(o -> MemberController.number(o.str("id"))).reversed());
        return Reply.ok(r.page(orders));
    }

    private Reply info(Request r) {
        Store.Row order = MemberController.find(r, "worders", r.str("id"));
        return order == null ? Reply.fail(MemberController.REFUSED, "订单不存在") : Reply.ok(order(order));
    }

    private Reply editState(Request r) {
        Store.Row order = MemberController.find(r, "worders", r.str("id"));
        if (order == null || !STATES.contains(r.str("order_state"))) {
            return Reply.fail(MemberController.REFUSED, order == null ? "订单不存在" : "订单状态有误");
        }
        order.put("order_state", r.str("order_state"));
        return Reply.ok();
    }

    private Reply send(Request r) {
        Store.Row order = MemberController.find(r, "worders", r.str("id"));
        if (order == null || !(order.str("order_state").equals("20")
                || order.str("order_state").equals("10") && order.str("shipping_method").equals("1"))) {
            return Reply.fail(MemberController.REFUSED, order == null ? "订单不存在" : "该订单不能发货");
        }
        order.put("order_state", "30");
        return Reply.ok();
    }

    private Reply finished(Request r) {
        Store.Row order = MemberController.find(r, "worders", r.str("id"));
        if (order == null || !order.str("order_state").equals("30")) {
            return Reply.fail(MemberController.REFUSED, order == null ? "订单不存在" : "该订单还未发货");
        }
        order.put("order_state", "40");
        return Reply.ok();
    }

    private Reply del(Request r) {
        Store.Row order = MemberController.find(r, "worders", r.str("id"));
        Store.Row mall = MemberController.find(r, "mall_orders", r.str("id"));
        if (order == null && mall == null) {
            return Reply.fail(MemberController.REFUSED, "订单不存在");
        }
        r.store().delete("worders", row -> row == order);
        r.store().delete("mall_orders", row -> row == mall);
        return Reply.ok();
    }

    /** The row as the app's ProductOrder: its id as order_id, inputtime as createtime, the goods always a list. */
    private static Store.Row order(Store.Row row) {
        Store.Row order = new Store.Row();
        order.putAll(row);
        order.put("order_id", row.str("id"));
        order.putIfAbsent("createtime", row.str("inputtime"));
        order.putIfAbsent("ordergoods", new ArrayList<>());
        return order;
    }
}
