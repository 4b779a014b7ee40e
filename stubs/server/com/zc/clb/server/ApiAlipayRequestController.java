// Backend stand-in: ApiAlipayRequest/index (Alipay's unified order for a payment of mall orders; Alipay's notice marks them paid).
package com.zc.clb.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A payid is the ids of the {@code mall_orders} it pays, comma-joined (commitorder's OrderResult).
 * unifiedorder (paytype "alipay") answers the order string the Alipay SDK is handed: out_trade_no
 * the payid, total_amount the unpaid orders' amounts; it cannot be signed here, so no payment is
 * made through it. {@link #notice} is what Alipay's notice of a paid trade does: the orders are paid
 * (status "1"); nothing in the stand-in calls it (a test does, as Alipay would).
 */
public class ApiAlipayRequestController implements Server.Controller {
    private static final String PATH = "ApiAlipayRequest/index";

    @Override
    public void routes(Server server) {
        server.on(PATH, "unifiedorder", this::unifiedorder);
    }

    private Reply unifiedorder(Request r) {
        if (!r.str("paytype").equals("alipay")) {
            return Reply.fail(MemberController.REFUSED, "不支持的支付方式");
        }
        List<Store.Row> orders = orders(r.store(), r.str("payid"));
        double total = 0;
        for (Store.Row order : orders) {
            if (!order.str("shopid").equals(r.shopid())) {
                return Reply.fail(MemberController.REFUSED, "订单不存在");
            }
            total += order.str("status").equals("0") ? MemberController.number(order.str("amount")) : 0;
        }
        if (orders.isEmpty() || total <= 0) {
            return Reply.fail(MemberController.REFUSED, orders.isEmpty() ? "订单不存在" : "订单已支付");
        }
        String orderres = "method=alipay.trade.app.pay&out_trade_no=" + r.str("payid") + "&total_amount="
                + MemberController.money(total) + "&subject=商城订单&sign=";
        return Reply.ok(new Store.Row().with("orderres", orderres));
    }

    /** Alipay's notice that the trade out_trade_no (a payid) is paid. */
    public static void notice(Store store, String outTradeNo) {
        for (Store.Row order : orders(store, outTradeNo)) {
            store.set(order, "status", "1");
        }
    }

    private static List<Store.Row> orders(Store store, String payid) {
        List<String> ids = Arrays.asList(payid.split(","));
        return payid.isEmpty() ? new ArrayList<>() : store.select("mall_orders", order -> ids.contains(order.str("id")));
    }
}
