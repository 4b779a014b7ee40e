// Backend stand-in: Journal/index (the running-water journals: sales lines, payments, cards, boarding money, 宠付宝).
package com.zc.clb.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every act answers the rows of the token's shop whose inputtime falls in the days time1..time2
 * (an empty day leaves that end open) and that hold the key, the latest first, paged, with the
 * figures summed over all the matching rows.
 * <p>
 * memberproduct, memberservice, fitproduct, fitservice: the {@code sale_lines} of products or
 * services sold to members or to walk-in customers (the Order fields, manager the salesperson,
 * cardnumber the member's), managerid the salesperson; total their amounts. Lines of a refunded
 * sale ({@code sales} isrefund "1") are left out everywhere.
 * <p>
 * cashier: one row per pay method a sale was paid with ({@code sales} xzPay, cardPay, ... as
 * paytype 1 cash, 2 card, 3 Alipay, 4 WeChat, 5 POS, 6 宠付宝, 其他支付 for qtPay; paymoney that
 * method's money, amount the bill, manager the operator), managerid the operator, paytype the
 * method; total the money paid.
 * <p>
 * deposit: the {@code card_topups} rows (the WaterCard fields: counts, payforcount = the count
 * card's price, amount the money paid, isnew "1" the card's opening, "0" a recharge), managerid,
 * paytype (ptype) and isnew; swiping: the {@code card_payments} rows (amount and con_money the
 * money the card paid, con_count the counts, ptype 2, manager the sale's operator), managerid the
 * operator; total the money, sumbalance what the shop's 综合卡 hold now.
 * <p>
 * foster: the {@code foster_journal} rows (the Journal item fields and, for the running-water
 * screen, the Order fields: name the kind of money), total the money taken less the money
 * refunded, sumbalance the deposits still held for records not yet settled.
 * <p>
 * petpay: every 宠付宝 payment as WaterCFB: a sale's cfbPay (refunded with the sale), a card's
 * opening or recharge paid with ptype 6, a boarding payment or refund with payment 6;
 * payment_trade_status Alipay or WeChat by the customer's code (25-30 Alipay, else WeChat), status
 * "1" paid, "2" refunded; total what was paid less what was refunded.
 */
public class JournalController implements Server.Controller {
    private static final String PATH = "Journal/index";

    @Override
    public void routes(Server server) {
        server.on(PATH, "memberproduct", r -> lines(r, true, true));
        server.on(PATH, "memberservice", r -> lines(r, true, false));
        server.on(PATH, "fitproduct", r -> lines(r, false, true));
        server.on(PATH, "fitservice", r -> lines(r, false, false));
        server.on(PATH, "cashier", this::cashier);
        server.on(PATH, "deposit", this::deposit);
        server.on(PATH, "swiping", this::swiping);
        server.on(PATH, "foster", this::foster);
        server.on(PATH, "petpay", this::petpay);
    }

    private Reply lines(Request r, boolean members, boolean products) {
        List<Store.Row> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Store.Row line : r.rows("sale_lines")) {
            Store.Row sale = MemberController.find(r, "sales", line.str("saleid"));
            if (kept(sale) && line.str("memberid").isEmpty() != members && line.str("productid").isEmpty() != products
                    && inRange(r, line) && matches(r, "managerid", line.str("sellerid"))
                    && hasKey(r, line, "ordernum", "name", "truename", "phone")) {
                total = total.add(money(line.str("amount")));
                Store.Row member = MemberController.find(r, "members", line.str("memberid"));
                rows.add(copy(line).with("manager", line.str("sellername"))
                        .with("cardnumber", member == null ? "" : member.str("cardnumber")));
            }
        }
        return reply(r, rows, total, BigDecimal.ZERO);
    }

    private Reply cashier(Request r) {
        String[][] methods = {{"xzPay", "1"}, {"cardPay", "2"}, {"zfbPay", "3"}, {"wxPay", "4"}, {"posPay", "5"},
                {"cfbPay", "6"}, {"qtPay", "其他支付"}};
        List<Store.Row> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Store.Row sale : r.rows("sales")) {
            if (!kept(sale) || !inRange(r, sale) || !matches(r, "managerid", sale.str("managerid"))
                    || !hasKey(r, sale, "ordernum", "truename", "phone")) {
                continue;
            }
            Store.Row member = MemberController.find(r, "members", sale.str("memberid"));
            for (String[] method : methods) {
                BigDecimal paid = money(sale.str(method[0]));
                if (paid.signum() != 0 && matches(r, "paytype", method[1])) {
                    total = total.add(paid);
                    rows.add(new Store.Row().with("id", sale.str("id")).with("ordernum", sale.str("ordernum"))
                            .with("inputtime", sale.str("inputtime")).with("paytype", method[1])
                            .with("paymoney", text(paid)).with("amount", sale.str("amount"))
                            .with("truename", sale.str("truename")).with("phone", sale.str("phone"))
                            .with("cardnumber", member == null ? "" : member.str("cardnumber"))
                            .with("manager", manager(r, sale.str("managerid"))));
                }
            }
        }
        return reply(r, rows, total, BigDecimal.ZERO);
    }

    private Reply deposit(Request r) {
        List<Store.Row> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Store.Row topup : r.rows("card_topups")) {
            Store.Row card = MemberController.find(r, "cards", topup.str("cardid"));
            Store.Row opening = r.rows("card_topups").stream().filter(t -> t.str("cardid").equals(topup.str("cardid")))
                    .findFirst().orElse(topup);
            Store.Row row = card(r, topup, card).with("counts", topup.str("count"))
                    .with("payforcount", topup.str("pay_count_money")).with("isnew", opening == topup ? "1" : "0")
                    .with("manager", manager(r, topup.str("managerid")));
            BigDecimal paid = money(topup.str("money")).add(money(topup.str("pay_count_money")));
            if (inRange(r, row) && matches(r, "managerid", row.str("managerid")) && matches(r, "paytype", row.str("ptype"))
                    && matches(r, "isnew", row.str("isnew")) && hasKey(r, row, "truename", "cardnumber")) {
                total = total.add(paid);
                rows.add(row.with("amount", text(paid)));
            }
        }
        return reply(r, rows, total, balance(r));
    }

    private Reply swiping(Request r) {
        List<Store.Row> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Store.Row payment : r.rows("card_payments")) {
            Store.Row sale = MemberController.find(r, "sales", payment.str("saleid"));
            Store.Row card = MemberController.find(r, "cards", payment.str("cardid"));
            String managerid = sale == null ? "" : sale.str("managerid");
            Store.Row row = card(r, payment, card).with("con_money", payment.str("amount"))
                    .with("con_count", payment.str("count")).with("ptype", "2").with("managerid", managerid)
                    .with("manager", manager(r, managerid));
            if (kept(sale) && inRange(r, row) && matches(r, "managerid", managerid) && matches(r, "paytype", "2")
                    && hasKey(r, row, "ordernum", "truename", "cardnumber")) {
                total = total.add(money(payment.str("amount")));
                rows.add(row);
            }
        }
        return reply(r, rows, total, balance(r));
    }

    private Reply foster(Request r) {
        List<Store.Row> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Store.Row row : r.rows("foster_journal")) {
            if (inRange(r, row) && hasKey(r, row, "ordernum", "truename", "phone", "petname")) {
                total = total.add(signed(row));
                rows.add(copy(row).with("name", row.str("isend").equals("1") ? "寄养结算"
                        : row.str("types").equals("1") ? "退还预存" : "寄养预存"));
            }
        }
        BigDecimal held = BigDecimal.ZERO;
        for (Store.Row row : r.rows("foster_journal")) {
            Store.Row foster = MemberController.find(r, "fosters", row.str("fosterid"));
            if (row.str("isend").equals("0") && foster != null && !foster.str("ispay").equals("1")) {
                held = held.add(signed(row));
            }
        }
        return reply(r, rows, total, held);
    }

    private Reply petpay(Request r) {
        List<Store.Row> rows = new ArrayList<>();
        for (Store.Row sale : r.rows("sales")) {
            if (money(sale.str("cfbPay")).signum() > 0) {
                rows.add(cfb(sale, "商品服务消费", sale.str("cfbPay"), sale.str("auth_code"),
                        "订单号 " + sale.str("ordernum"), kept(sale)));
            }
        }
        for (Store.Row topup : r.rows("card_topups")) {
            if (topup.str("ptype").equals("6")) {
                Store.Row member = MemberController.find(r, "members", topup.str("userid"));
                BigDecimal paid = money(topup.str("money")).add(money(topup.str("pay_count_money")));
                rows.add(cfb(topup, "会员卡充值", text(paid), topup.str("auth_code"),
                        member == null ? "" : member.str("truename") + " " + member.str("phone"), true));
            }
        }
        for (Store.Row row : r.rows("foster_journal")) {
            if (row.str("payment").equals("6")) {
                rows.add(cfb(row, "寄养", row.str("amount"), row.str("auth_code"),
                        "订单号 " + row.str("ordernum") + " " + row.str("petname"), !row.str("types").equals("1")));
            }
        }
        List<Store.Row> shown = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Store.Row row : rows) {
            if (inRange(r, row) && hasKey(r, row, "subject", "body")) {
                BigDecimal fee = money(row.str("total_fee"));
                total = row.str("status").equals("1") ? total.add(fee) : total.subtract(fee);
                shown.add(row);
            }
        }
        return reply(r, shown, total, BigDecimal.ZERO);
    }

    /** A 宠付宝 row (WaterCFB) of that record. */
    private static Store.Row cfb(Store.Row from, String subject, String fee, String authCode, String body, boolean paid) {
        String code = authCode.trim();
        boolean alipay = code.length() > 1 && code.substring(0, 2).compareTo("25") >= 0 && code.substring(0, 2).compareTo("30") <= 0;
        return new Store.Row().with("id", from.str("id")).with("subject", subject).with("body", body)
                .with("total_fee", text(money(fee))).with("payment_trade_status", alipay ? "pay.alipay.micropay" : "pay.weixin.micropay")
                .with("status", paid ? "1" : "2").with("inputtime", from.str("inputtime"));
    }

    /** A card row (WaterCard) of a top-up or a card payment, with its card's type and number and the member's name. */
    private static Store.Row card(Request r, Store.Row from, Store.Row card) {
        Store.Row member = MemberController.find(r, "members", card == null ? "" : card.str("userid"));
        return copy(from).with("cardtype", card == null ? "" : card.str("cardtype"))
                .with("cardnumber", card == null ? "" : card.str("cardnumber"))
                .with("truename", member == null ? "" : member.str("truename"));
    }

    /** What the shop's 综合卡 hold now. */
    private static BigDecimal balance(Request r) {
        BigDecimal balance = BigDecimal.ZERO;
        for (Store.Row card : r.rows("cards")) {
            if (card.str("cardtype").equals("0")) {
                balance = balance.add(money(card.str("balance")));
            }
        }
        return balance;
    }

    /** The staff member's name. */
    private static String manager(Request r, String userid) {
        Store.Row user = r.store().get("users", userid);
        return user == null ? "" : user.str("truename");
    }

    /** Whether the sale is there and not refunded. */
    private static boolean kept(Store.Row sale) {
        return sale != null && !sale.str("isrefund").equals("1");
    }

    /** Whether the filter field is empty or that value. */
    private static boolean matches(Request r, String field, String value) {
        return r.str(field).isEmpty() || r.str(field).equals(value);
    }

    private static Store.Row copy(Store.Row row) {
        Store.Row copy = new Store.Row();
        copy.putAll(row);
        return copy;
    }

    /** {sumbalance, total, lists}: the page of the rows, the latest first. */
    private static Reply reply(Request r, List<Store.Row> rows, BigDecimal total, BigDecimal sumbalance) {
        rows.sort(Comparator.comparing((Store.Row row) -> MemberController.number(row.str("inputtime")))
                .thenComparing(row -> MemberController.number(row.str("id"))).reversed());
        Map<String, Object> journal = new LinkedHashMap<>();
        journal.put("sumbalance", text(sumbalance));
        journal.put("total", text(total));
        journal.put("lists", r.page(rows));
        return Reply.ok(journal);
    }

    /** Whether the row's inputtime is within the days time1..time2. */
    private static boolean inRange(Request r, Store.Row row) {
        long from = BespeakController.day(r.str("time1"), 0, Long.MIN_VALUE);
        long to = BespeakController.day(r.str("time2"), 1, Long.MAX_VALUE);
        long time = (long) MemberController.number(row.str("inputtime"));
        return time >= from && time < to;
    }

    /** Whether the key is empty or in one of the row's fields. */
    private static boolean hasKey(Request r, Store.Row row, String... fields) {
        String key = r.str("key").trim();
        for (String field : fields) {
            if (row.str(field).contains(key)) {
                return true;
            }
        }
        return key.isEmpty();
    }

    /** A foster_journal row's money: below 0 when refunded. */
    private static BigDecimal signed(Store.Row row) {
        BigDecimal amount = money(row.str("amount"));
        return row.str("types").equals("1") ? amount.negate() : amount;
    }

    private static BigDecimal money(String text) {
        return BigDecimal.valueOf(MemberController.number(text));
    }

    private static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
