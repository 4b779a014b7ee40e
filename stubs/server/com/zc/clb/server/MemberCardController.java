// Backend stand-in: MemberCard/index (a member's cards: the list, new card numbers, opening a card and recharging it).
package com.zc.clb.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

/**
 * Cards ({@code cards}, the app's CardInfo fields and cardnumber; userid is the member's id): one
 * per type per member, type 0 综合卡 keeps a {@code balance}, types 1/9/11 (美容卡, 疫苗卡, 洗澡卡)
 * keep a count {@code scount}. Opening and every recharge write a {@code card_topups} row
 * {cardid, userid, money, givemoney, count, givecount, pay_count_money, ptype, auth_code,
 * managerid, issms, inputtime} and add money + givemoney to the balance, or count + givecount to
 * the count. Pay type 6 (宠付宝) needs the customer's code (auth_code). A member who has no card
 * number yet takes the first card's.
 */
public class MemberCardController implements Server.Controller {
    static final String REFUSED = "80030";

    private static final String PATH = "MemberCard/index";
    private static final List<String> TYPES = Arrays.asList("0", "1", "9", "11");
    private static final List<String> PAY_TYPES = Arrays.asList("1", "3", "4", "5", "6");
    private static final String[] NAMES = {"综合卡", "美容卡", "疫苗卡", "洗澡卡"};

    @Override
    public void routes(Server server) {
        server.on(PATH, "lists", this::lists);
        server.on(PATH, "createCardNum", this::createCardNum);
        server.on(PATH, "add", this::add);
        server.on(PATH, "cardTopup", this::cardTopup);
    }

    private Reply lists(Request r) {
        String member = r.str("memberid");
        return Reply.ok(r.page(r.store().select("cards", row -> row.str("shopid").equals(r.shopid())
                && row.str("userid").equals(member))));
    }

    /** The shop's next number that no card or member has. */
    private Reply createCardNum(Request r) {
        long next = 10000001L + r.rows("cards").size();
        while (numberTaken(r, String.valueOf(next), null)) {
            next++;
        }
        return Reply.text(String.valueOf(next));
    }

    private Reply add(Request r) {
        Store.Row member = r.store().first("members", row -> row.str("shopid").equals(r.shopid())
                && row.str("id").equals(r.str("memberid")));
        String type = r.str("cardtype");
        if (member == null) {
            return Reply.fail(REFUSED, "会员不存在");
        }
        if (!TYPES.contains(type)) {
            return Reply.fail(REFUSED, "请选择卡类型");
        }
        if (card(r, member.str("id"), type) != null) {
            return Reply.fail(REFUSED, "该会员已有" + NAMES[TYPES.indexOf(type)]);
        }
        String number = r.str("cardnumber").trim();
        if (number.isEmpty()) {
            return Reply.fail(REFUSED, "请输入卡号");
        }
        if (numberTaken(r, number, member.str("id"))) {
            return Reply.fail(REFUSED, "该卡号已被使用");
        }
        Reply refused = refusedTopup(r, type);
        if (refused != null) {
            return refused;
        }
        Store.Row card = r.insert("cards", new Store.Row().with("userid", member.str("id")).with("cardtype", type)
                .with("cardnumber", number).with("balance", "0.00").with("scount", "0")
                .with("allowpetid", r.str("allowpetid")).with("validtime", r.str("validtime")).with("inputtime", Store.now()));
        if (member.str("cardnumber").isEmpty()) {
            r.store().set(member, "cardnumber", number);
        }
        topup(r, card);
        return Reply.ok();
    }

    private Reply cardTopup(Request r) {
        Store.Row card = r.store().first("cards", row -> row.str("shopid").equals(r.shopid())
                && row.str("id").equals(r.str("id")));
        if (card == null) {
            return Reply.fail(REFUSED, "会员卡不存在");
        }
        Reply refused = refusedTopup(r, card.str("cardtype"));
        if (refused != null) {
            return refused;
        }
        topup(r, card);
        return Reply.ok();
    }

    /** The reason the pay type or the amount (type 0) or count (count cards) is refused, or null. */
    private static Reply refusedTopup(Request r, String type) {
        if (!PAY_TYPES.contains(r.str("ptype"))) {
            return Reply.fail(REFUSED, "请选择支付类型");
        }
        if (r.str("ptype").equals("6") && r.str("auth_code").trim().isEmpty()) {
            return Reply.fail(REFUSED, "用户授权码无效");
        }
        if (type.equals("0") ? money(r, "money").signum() <= 0 : r.num("count", 0) <= 0) {
            return Reply.fail(REFUSED, type.equals("0") ? "金额必须大于0" : "请输入充值次数");
        }
        return null;
    }

    /** Writes the top-up row and adds it to the card. */
    private static void topup(Request r, Store.Row card) {
        boolean stored = card.str("cardtype").equals("0");
        BigDecimal money = stored ? money(r, "money") : BigDecimal.ZERO;
        BigDecimal give = stored ? money(r, "givemoney") : BigDecimal.ZERO;
        int count = stored ? 0 : r.num("count", 0);
        int giveCount = stored ? 0 : r.num("givecount", 0);
        r.insert("card_topups", new Store.Row().with("cardid", card.str("id")).with("userid", card.str("userid"))
                .with("money", text(money)).with("givemoney", text(give)).with("count", String.valueOf(count))
                .with("givecount", String.valueOf(giveCount))
                .with("pay_count_money", text(stored ? BigDecimal.ZERO : money(r, "pay_count_money")))
                .with("ptype", r.str("ptype")).with("auth_code", r.str("auth_code")).with("managerid", r.str("managerid"))
                .with("issms", r.str("issms")).with("inputtime", Store.now()));
        if (stored) {
            r.store().set(card, "balance", text(new BigDecimal(card.str("balance")).add(money).add(give)));
        } else {
            r.store().set(card, "scount", String.valueOf(Integer.parseInt(card.str("scount")) + count + giveCount));
        }
    }

    private static Store.Row card(Request r, String memberId, String type) {
        return r.store().first("cards", row -> row.str("shopid").equals(r.shopid())
                && row.str("userid").equals(memberId) && row.str("cardtype").equals(type));
    }

    /** Whether a card or member of the shop other than that member holds the number. */
    private static boolean numberTaken(Request r, String number, String memberId) {
        return r.rows("cards").stream().anyMatch(row -> row.str("cardnumber").equals(number) && !row.str("userid").equals(memberId))
                || r.rows("members").stream().anyMatch(row -> row.str("cardnumber").equals(number) && !row.str("id").equals(memberId));
    }

    /** The field as an amount, 0 when absent or not a number. */
    private static BigDecimal money(Request r, String field) {
        try {
            return new BigDecimal(r.str(field).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
