// Backend stand-in: Consume/index, the acts on one sale: its SMS sent again (sms) and its revoking (backorder).
package com.zc.clb.server;

import java.util.Arrays;
import java.util.List;

/**
 * Sales are found by ordernum among the token's shop's {@code sales} (CashierController settle).
 * <p>
 * No SMS leaves the stand-in: sms writes an {@code sms} row {type "sale", refid (the sale's id),
 * phone, truename, inputtime}, as Remind/index does; a walk-in sale has no phone to send to.
 * <p>
 * backorder revokes the sale: isrefund "1", backtype (the refund methods chosen, a comma list of
 * the revoke dialog's ids 1 cash, 2 Alipay, 3 WeChat, 4 宠付宝, 5 member card, 6 other) and
 * refundtime; a sale is revoked once, and with at least one refund method. Tdconsume/index leaves
 * a revoked sale out of its sums.
 */
public class ConsumeController implements Server.Controller {
    private static final String PATH = "Consume/index";
    private static final List<String> REFUNDS = Arrays.asList("1", "2", "3", "4", "5", "6");

    @Override
    public void routes(Server server) {
        server.on(PATH, "sms", this::sms);
        server.on(PATH, "backorder", this::backorder);
    }

    private Reply sms(Request r) {
        Store.Row sale = sale(r);
        if (sale == null || sale.str("phone").isEmpty()) {
            return Reply.fail(MemberController.REFUSED, sale == null ? "订单不存在" : "该订单没有手机号码");
        }
        r.insert("sms", new Store.Row().with("type", "sale").with("refid", sale.str("id")).with("phone", sale.str("phone"))
                .with("truename", sale.str("truename")).with("inputtime", Store.now()));
        return Reply.ok();
    }

    private Reply backorder(Request r) {
        Store.Row sale = sale(r);
        String backtype = r.str("backtype").trim();
        String refused = sale == null ? "订单不存在" : sale.str("isrefund").equals("1") ? "该订单已退单，不能重复撤销"
                : backtype.isEmpty() || !REFUNDS.containsAll(Arrays.asList(backtype.split(","))) ? "请选择退款方式" : null;
        if (refused != null) {
            return Reply.fail(MemberController.REFUSED, refused);
        }
        r.store().set(sale, "isrefund", "1");
        r.store().set(sale, "backtype", backtype);
        r.store().set(sale, "refundtime", Store.now());
        return Reply.ok();
    }

    private static Store.Row sale(Request r) {
        String ordernum = r.str("ordernum");
        return ordernum.isEmpty() ? null : r.rows("sales").stream().filter(row -> row.str("ordernum").equals(ordernum))
                .findFirst().orElse(null);
    }
}
