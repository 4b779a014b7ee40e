// Backend stand-in: Cashier/index (the till: staff, customers, the open cart, held sales, settling a sale, purchase history).
package com.zc.clb.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * managerlist: the token's shop's staff ({@code users}) as the app's Cashier entity {id, truename}.
 * <p>
 * Customers are members ({@code members}) found by phone, name or card number (mapMember) or by
 * the exact phone (getCsMemberInfo, an empty object when none). Every cart, hold and sale is keyed
 * by the customer's phone, "" for a walk-in sale.
 * <p>
 * The open cart: {@code consumes}, one row per line (the CurrentConsume fields: key (the phone),
 * pid with productid or serviceid, name, sell_price, prices (unit price after the member's
 * discount), p_price (cost), numbers, ratio (percent), amount = prices x numbers, type ("0" for a
 * product, the service's typeid for a service: a count card of that type pays it), managerid and
 * sellername (the salesperson; the signed-in user at first), userid/truename/phone (the member),
 * status "0", inputtime). A member's price: when the item takes a discount (as the forms write
 * nodaze: "0" for a product with 会员打折 on, "1" for a service with it on) and the member has a grade ({@code member_groups}), grade ratio type "1" gives member_price, else
 * sell_price x the grade's cheap ratio / 100; otherwise sell_price at ratio 100.
 * <p>
 * Held sales: {@code holds} (the Cancelled fields cancell_num, cancell_note, phone, truename,
 * consumeid (the held line ids), cancell_amount, inputtime, and lines: the held cart rows).
 * <p>
 * settle turns the key's cart into a sale: {@code sales} {ordernum, memberid, phone, truename,
 * managerid, amount (the bill the cashier charged), original_amount (lines at sell_price),
 * xzPay (cash kept: cash given less change), cardPay, zfbPay, wxPay, posPay, cfbPay, qtPay,
 * auth_code, cardids, note, sendsms, inputtime, isrefund "0"}, one {@code sale_lines} row per line
 * {saleid, ordernum, productid, serviceid, type, name, sell_price, prices, p_price, ratio, numbers,
 * amount, sellerid, sellername, memberid, phone, truename, inputtime} and one
 * {@code card_payments} row per member card used {saleid, ordernum, cardid, cardtype, memberid,
 * amount, count, inputtime}. The cards pay what the other methods leave of the bill: a count card
 * (types 1, 9, 11) the lines of its type, at one count per unit, the 综合卡 (type 0) the rest from
 * its balance. Products' stock ({@code products.numbers}) falls, and the member's consumeamount,
 * consumenumber and consumetime grow.
 */
public class CashierController implements Server.Controller {
    private static final String PATH = "Cashier/index";
    private static final String REFUSED = "80030";
    private static final List<String> COUNT_CARDS = Arrays.asList("1", "9", "11");
    private static final String[] PAYMENTS = {"xzPay", "zfbPay", "wxPay", "posPay", "cfbPay", "qtPay"};

    @Override
    public void routes(Server server) {
        server.on(PATH, "managerlist", this::managerlist);
        server.on(PATH, "mapMember", this::mapMember);
        server.on(PATH, "getCsMemberInfo", this::getCsMemberInfo);
        server.on(PATH, "no_consumelist", r -> cart(r, r.str("key")));
        server.on(PATH, "change_product", this::changeProduct);
        server.on(PATH, "confirm_chanceProduct", r -> add(r, "products", r.str("invertoryid")));
        server.on(PATH, "confirm_chanceService", r -> add(r, "services", r.str("serviceid")));
        server.on(PATH, "barcode_in", this::barcodeIn);
        server.on(PATH, "incConsume", r -> step(r, 1));
        server.on(PATH, "decConsume", r -> step(r, -1));
        server.on(PATH, "changeNumbers", this::changeNumbers);
        server.on(PATH, "delconsume", this::delconsume);
        server.on(PATH, "remove_consume", this::removeConsume);
        server.on(PATH, "changeSeller", this::changeSeller);
        server.on(PATH, "cancelledNum", this::cancelledNum);
        server.on(PATH, "do_cancelled", this::doCancelled);
        server.on(PATH, "remove_cancelled_lists", this::cancelledLists);
        server.on(PATH, "do_remove_cancelled", this::doRemoveCancelled);
        server.on(PATH, "del_cancelled", this::delCancelled);
        server.on(PATH, "settle", this::settle);
        server.on(PATH, "has_consumelist", this::hasConsumelist);
    }

    private Reply managerlist(Request r) {
        List<Map<String, String>> staff = new ArrayList<>();
        for (Store.Row user : r.rows("users")) {
            Map<String, String> cashier = new LinkedHashMap<>();
            cashier.put("id", user.str("id"));
            cashier.put("truename", user.str("truename"));
            staff.add(cashier);
        }
        return Reply.ok(staff);
    }

    /** Members whose phone, name or card number holds the key; none for an empty key. */
    private Reply mapMember(Request r) {
        String key = r.str("key").trim();
        List<Store.Row> members = new ArrayList<>();
        for (Store.Row row : r.rows("members")) {
            Store.Row member = MemberController.member(r, row);
            if (!key.isEmpty() && (member.str("phone").contains(key) || member.str("truename").contains(key)
                    || member.str("cardnumber").contains(key))) {
                members.add(member);
            }
        }
        return Reply.ok(r.page(members));
    }

    private Reply getCsMemberInfo(Request r) {
        Store.Row member = member(r, r.str("key"));
        return Reply.ok(member == null ? new Store.Row() : MemberController.member(r, member));
    }

    /** The shop's products with their supplier's name, filtered like the product list, paged. */
    private Reply changeProduct(Request r) {
        String key = r.str("productKey").trim();
        List<String> scatids = Arrays.asList(r.str("scatid").split(","));
        List<Store.Row> products = new ArrayList<>();
        for (Store.Row row : r.rows("products")) {
            if ((r.str("supplierid").isEmpty() || row.str("supplierid").equals(r.str("supplierid")))
                    && (r.str("bcatid").isEmpty() || row.str("bcatid").equals(r.str("bcatid")))
                    && (r.str("scatid").isEmpty() || scatids.contains(row.str("scatid")))
                    && (key.isEmpty() || row.str("name").contains(key) || row.str("pym").contains(key)
                    || row.str("barcode").contains(key))) {
                Store.Row product = new Store.Row();
                product.putAll(row);
                Store.Row supplier = MemberController.find(r, "suppliers", row.str("supplierid"));
                if (supplier != null) {
                    product.put("companyname", supplier.str("companyname"));
                }
                products.add(product);
            }
        }
        return Reply.ok(r.page(products));
    }

    private Reply barcodeIn(Request r) {
        String barcode = r.str("barcode").trim();
        Store.Row product = barcode.isEmpty() ? null
                : r.rows("products").stream().filter(row -> row.str("barcode").equals(barcode)).findFirst().orElse(null);
        return product == null ? Reply.fail(REFUSED, "未找到该条码的商品") : add(r, "products", product.str("id"));
    }

    /** One more of the product or service in the key's cart (a new line at the customer's price). */
    private Reply add(Request r, String table, String id) {
        Store.Row item = MemberController.find(r, table, id);
        if (item == null) {
            return Reply.fail(REFUSED, table.equals("products") ? "商品不存在" : "服务不存在");
        }
        boolean product = table.equals("products");
        String key = r.str("key");
        Store.Row line = r.rows("consumes").stream().filter(row -> row.str("key").equals(key)
                && row.str(product ? "productid" : "serviceid").equals(id)).findFirst().orElse(null);
        if (line == null) {
            Store.Row member = member(r, key);
            Store.Row user = r.user();
            BigDecimal sell = money(item.str("sell_price"));
            BigDecimal ratio = BigDecimal.valueOf(100);
            BigDecimal prices = sell;
            Store.Row group = member == null ? null : MemberController.find(r, "member_groups", member.str("groupid"));
            if (group != null && item.str("nodaze").equals(product ? "0" : "1")) {
                if (group.str(product ? "product_ratio_type" : "service_ratio_type").equals("1")) {
                    prices = money(item.str("member_price"));
                    ratio = sell.signum() == 0 ? ratio : prices.multiply(ratio).divide(sell, 0, RoundingMode.HALF_UP);
                } else {
                    String cheap = group.str(product ? "product_cheap_ratio" : "service_cheap_ratio");
                    ratio = cheap.trim().isEmpty() ? ratio : money(cheap);
                    prices = sell.multiply(ratio).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
                }
            }
            line = r.insert("consumes", new Store.Row().with("key", key).with("pid", id)
                    .with("productid", product ? id : "").with("serviceid", product ? "" : id)
                    .with("name", item.str("name")).with("sell_price", text(sell)).with("prices", text(prices))
                    .with("p_price", product ? text(money(item.str("purchase_price"))) : "0.00")
                    .with("numbers", "0").with("ratio", ratio.stripTrailingZeros().toPlainString())
                    .with("type", product ? "0" : item.str("typeid"))
                    .with("managerid", user.str("id")).with("sellername", user.str("truename"))
                    .with("userid", member == null ? "" : member.str("id"))
                    .with("truename", member == null ? "" : member.str("truename")).with("phone", key)
                    .with("status", "0").with("inputtime", Store.now()));
        }
        count(r, line, Integer.parseInt(line.str("numbers")) + 1);
        return cart(r, key);
    }

    /** One more or one fewer of the line; never below one (the app deletes a line of one). */
    private Reply step(Request r, int by) {
        Store.Row line = MemberController.find(r, "consumes", r.str("consumeid"));
        if (line == null) {
            return Reply.fail(REFUSED, "该商品已不在购物车中");
        }
        count(r, line, Math.max(1, Integer.parseInt(line.str("numbers")) + by));
        return Reply.ok(line);
    }

    /** The typed quantity; none or fewer takes the line away (answered with numbers 0). */
    private Reply changeNumbers(Request r) {
        Store.Row line = MemberController.find(r, "consumes", r.str("consumeid"));
        if (line == null) {
            return Reply.fail(REFUSED, "该商品已不在购物车中");
        }
        int numbers = r.num("numbers", 0);
        if (numbers <= 0) {
            r.store().delete("consumes", row -> row == line);
            numbers = 0;
        }
        count(r, line, numbers);
        return Reply.ok(line);
    }

    private Reply delconsume(Request r) {
        Store.Row line = MemberController.find(r, "consumes", r.str("consumeid"));
        if (line == null) {
            return Reply.fail(REFUSED, "该商品已不在购物车中");
        }
        r.store().delete("consumes", row -> row == line);
        return Reply.ok();
    }

    private Reply removeConsume(Request r) {
        r.store().delete("consumes", row -> row.str("shopid").equals(r.shopid()) && row.str("key").equals(r.str("key")));
        return Reply.ok();
    }

    private Reply changeSeller(Request r) {
        Store.Row line = MemberController.find(r, "consumes", r.str("consumeid"));
        Store.Row seller = MemberController.find(r, "users", r.str("sellerid"));
        if (line == null || seller == null) {
            return Reply.fail(REFUSED, line == null ? "该商品已不在购物车中" : "销售员不存在");
        }
        r.store().set(line, "managerid", seller.str("id"));
        r.store().set(line, "sellername", seller.str("truename"));
        return Reply.ok();
    }

    /** The next hold number: today's date and the count of today's holds. */
    private Reply cancelledNum(Request r) {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        long held = r.rows("holds").stream().filter(row -> row.str("cancell_num").startsWith(today)).count();
        return Reply.text(today + String.format("%03d", held + 1));
    }

    /** The key's cart goes into a new hold. */
    private Reply doCancelled(Request r) {
        String key = r.str("key");
        List<Store.Row> lines = lines(r, key);
        if (lines.isEmpty()) {
            return Reply.fail(REFUSED, "未选择产品或服务");
        }
        Store.Row member = member(r, key);
        List<String> ids = new ArrayList<>();
        BigDecimal amount = BigDecimal.ZERO;
        for (Store.Row line : lines) {
            ids.add(line.str("id"));
            amount = amount.add(money(line.str("amount")));
        }
        r.insert("holds", new Store.Row().with("cancell_num", r.str("cancell_num")).with("cancell_note", r.str("cancell_note"))
                .with("phone", key).with("truename", member == null ? "" : member.str("truename"))
                .with("consumeid", String.join(",", ids)).with("cancell_amount", text(amount))
                .with("inputtime", Store.now()).with("lines", lines));
        r.store().delete("consumes", lines::contains);
        return Reply.ok();
    }

    /** Holds whose number holds the key, newest first, paged; without their lines. */
    private Reply cancelledLists(Request r) {
        List<Store.Row> holds = new ArrayList<>();
        for (Store.Row row : r.rows("holds")) {
            if (row.str("cancell_num").contains(r.str("cancell_num").trim())) {
                Store.Row hold = new Store.Row();
                hold.putAll(row);
                hold.remove("lines");
                holds.add(0, hold);
            }
        }
        return Reply.ok(r.page(holds));
    }

    /** 解挂: the hold's lines go back into the cart of its phone and the hold goes. */
    @SuppressWarnings("unchecked")
    private Reply doRemoveCancelled(Request r) {
        Store.Row hold = MemberController.find(r, "holds", r.str("id"));
        if (hold == null) {
            return Reply.fail(REFUSED, "挂单不存在");
        }
        for (Store.Row line : (List<Store.Row>) hold.get("lines")) {
            Store.Row back = new Store.Row();
            back.putAll(line);
            back.remove("id");
            r.insert("consumes", back);
        }
        r.store().delete("holds", row -> row == hold);
        return Reply.ok();
    }

    private Reply delCancelled(Request r) {
        Store.Row hold = MemberController.find(r, "holds", r.str("id"));
        if (hold == null) {
            return Reply.fail(REFUSED, "挂单不存在");
        }
        r.store().delete("holds", row -> row == hold);
        return Reply.ok();
    }

    private Reply settle(Request r) {
        String key = r.str("key");
        List<Store.Row> lines = lines(r, key);
        if (lines.isEmpty()) {
            return Reply.fail(REFUSED, "未选择产品或服务");
        }
        Store.Row member = member(r, key);
        BigDecimal amount = money(r.str("amount"));
        Map<String, BigDecimal> pays = new LinkedHashMap<>();
        BigDecimal others = BigDecimal.ZERO;
        for (String pay : PAYMENTS) {
            pays.put(pay, money(r.str(pay)));
            others = others.add(pays.get(pay));
        }
        if (pays.get("cfbPay").signum() > 0 && r.str("auth_code").trim().isEmpty()) {
            return Reply.fail(REFUSED, "用户授权码无效");
        }
        // The cards pay what the other methods leave: count cards their lines, the 综合卡 the rest.
        List<Store.Row> cards = new ArrayList<>();
        for (String id : r.str("cardidString").split(",")) {
            Store.Row card = MemberController.find(r, "cards", id.trim());
            if (card != null && member != null && card.str("userid").equals(member.str("id"))) {
                cards.add(card);
            }
        }
        BigDecimal cardPay = cards.isEmpty() ? BigDecimal.ZERO : amount.subtract(others).max(BigDecimal.ZERO);
        BigDecimal left = cardPay;
        List<Object[]> cardUses = new ArrayList<>();
        for (Store.Row card : cards) {
            if (COUNT_CARDS.contains(card.str("cardtype"))) {
                int count = 0;
                BigDecimal paid = BigDecimal.ZERO;
                for (Store.Row line : lines) {
                    if (line.str("type").equals(card.str("cardtype"))) {
                        count += Integer.parseInt(line.str("numbers"));
                        paid = paid.add(money(line.str("amount")));
                    }
                }
                if (count > MemberController.number(card.str("scount"))) {
                    return Reply.fail(REFUSED, "会员卡剩余次数不足");
                }
                paid = paid.min(left);
                left = left.subtract(paid);
                if (paid.signum() > 0) {
                    cardUses.add(new Object[]{card, paid, count});
                }
            }
        }
        for (Store.Row card : cards) {
            if (card.str("cardtype").equals("0")) {
                if (left.compareTo(money(card.str("balance"))) > 0) {
                    return Reply.fail(REFUSED, "会员卡余额不足");
                }
                if (left.signum() > 0) {
                    cardUses.add(new Object[]{card, left, 0});
                }
                left = BigDecimal.ZERO;
            }
        }
        BigDecimal paid = others.add(cardPay).subtract(left);
        if (paid.compareTo(amount) < 0) {
            return Reply.fail(REFUSED, "支付金额不能小于账单总额");
        }
        // Change goes back in cash.
        pays.put("xzPay", pays.get("xzPay").subtract(paid.subtract(amount)).max(BigDecimal.ZERO));

        String now = Store.now();
        String ordernum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", r.rows("sales").size() + 1);
        BigDecimal original = BigDecimal.ZERO;
        for (Store.Row line : lines) {
            original = original.add(money(line.str("sell_price")).multiply(new BigDecimal(line.str("numbers"))));
        }
        Store.Row sale = new Store.Row().with("ordernum", ordernum).with("memberid", member == null ? "" : member.str("id"))
                .with("phone", key).with("truename", member == null ? "" : member.str("truename"))
                .with("managerid", r.str("managerid")).with("amount", text(amount)).with("original_amount", text(original));
        for (String pay : PAYMENTS) {
            sale.put(pay, text(pays.get(pay)));
        }
        r.insert("sales", sale.with("cardPay", text(cardPay)).with("auth_code", r.str("auth_code"))
                .with("cardids", r.str("cardidString")).with("note", r.str("note")).with("sendsms", r.str("sendsms"))
                .with("inputtime", now).with("isrefund", "0"));
        for (Store.Row line : lines) {
            r.insert("sale_lines", new Store.Row().with("saleid", sale.str("id")).with("ordernum", ordernum)
                    .with("productid", line.str("productid")).with("serviceid", line.str("serviceid")).with("type", line.str("type"))
                    .with("name", line.str("name")).with("sell_price", line.str("sell_price")).with("prices", line.str("prices"))
                    .with("p_price", line.str("p_price")).with("ratio", line.str("ratio")).with("numbers", line.str("numbers"))
                    .with("amount", line.str("amount")).with("sellerid", line.str("managerid")).with("sellername", line.str("sellername"))
                    .with("memberid", sale.str("memberid")).with("phone", key).with("truename", sale.str("truename"))
                    .with("inputtime", now));
            Store.Row product = MemberController.find(r, "products", line.str("productid"));
            if (product != null) {
                r.store().set(product, "numbers", String.valueOf((int) MemberController.number(product.str("numbers"))
                        - Integer.parseInt(line.str("numbers"))));
            }
        }
        for (Object[] use : cardUses) {
            Store.Row card = (Store.Row) use[0];
            r.insert("card_payments", new Store.Row().with("saleid", sale.str("id")).with("ordernum", ordernum)
                    .with("cardid", card.str("id")).with("cardtype", card.str("cardtype")).with("memberid", card.str("userid"))
                    .with("amount", text((BigDecimal) use[1])).with("count", String.valueOf(use[2])).with("inputtime", now));
            if (card.str("cardtype").equals("0")) {
                r.store().set(card, "balance", text(money(card.str("balance")).subtract((BigDecimal) use[1])));
            } else {
                r.store().set(card, "scount", String.valueOf((int) MemberController.number(card.str("scount")) - (Integer) use[2]));
            }
        }
        if (member != null) {
            r.store().set(member, "consumeamount", text(money(member.str("consumeamount")).add(amount)));
            r.store().set(member, "consumenumber", String.valueOf((int) MemberController.number(member.str("consumenumber")) + 1));
            r.store().set(member, "consumetime", now);
        }
        r.store().delete("consumes", lines::contains);
        return Reply.ok();
    }

    /** The sold lines of the key's sales (all the shop's for ""), their name holding name; newest first, paged. */
    private Reply hasConsumelist(Request r) {
        String key = r.str("key");
        List<Map<String, String>> orders = new ArrayList<>();
        for (Store.Row line : r.rows("sale_lines")) {
            if ((key.isEmpty() || line.str("phone").equals(key)) && line.str("name").contains(r.str("name").trim())) {
                Map<String, String> order = new LinkedHashMap<>();
                for (String field : new String[]{"ordernum", "inputtime", "name", "numbers", "prices", "ratio", "amount",
                        "p_price", "truename", "phone"}) {
                    order.put(field, line.str(field));
                }
                order.put("manager", line.str("sellername"));
                orders.add(0, order);
            }
        }
        return Reply.ok(r.page(orders));
    }

    /** The key's cart as ConsumePackage: its lines, their total and count. */
    private static Reply cart(Request r, String key) {
        List<Store.Row> lines = lines(r, key);
        BigDecimal amount = BigDecimal.ZERO;
        int numbers = 0;
        for (Store.Row line : lines) {
            amount = amount.add(money(line.str("amount")));
            numbers += Integer.parseInt(line.str("numbers"));
        }
        Map<String, Object> cart = new LinkedHashMap<>();
        cart.put("noConsomeAmount", text(amount));
        cart.put("noConsomeNum", String.valueOf(numbers));
        cart.put("lists", lines);
        return Reply.ok(cart);
    }

    private static List<Store.Row> lines(Request r, String key) {
        List<Store.Row> lines = new ArrayList<>();
        for (Store.Row row : r.rows("consumes")) {
            if (row.str("key").equals(key)) {
                lines.add(row);
            }
        }
        lines.sort(Comparator.comparing(row -> Integer.parseInt(row.str("id"))));
        return lines;
    }

    /** Sets the line's quantity and amount. */
    private static void count(Request r, Store.Row line, int numbers) {
        r.store().set(line, "numbers", String.valueOf(numbers));
        r.store().set(line, "amount", text(money(line.str("prices")).multiply(BigDecimal.valueOf(numbers))));
    }

    /** The shop's member with exactly that phone, or null ("" is a walk-in customer). */
    private static Store.Row member(Request r, String phone) {
        return phone.isEmpty() ? null
                : r.rows("members").stream().filter(row -> row.str("phone").equals(phone)).findFirst().orElse(null);
    }

    /** The text as an amount, 0 when empty or not a number. */
    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
