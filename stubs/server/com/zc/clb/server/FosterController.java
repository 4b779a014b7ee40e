// Backend stand-in: Foster/index (boarding: the pets in care, check-in, edit, the bill, pick-up and settlement, undo).
package com.zc.clb.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Boarding records ({@code fosters}: the FosterInfo fields ordernum, userid (the member with that
 * phone, "0" for a customer who is none), truename, phone, petname, breedname (sent as
 * breed_small_id), hrcolor, sex, grain, price (a day), deposit, isdaze ("1": the member's grade
 * discount applies), remark, payment and auth_code (of the deposit), startime and endtime (Unix
 * seconds, from the form's "yyyy-MM-dd HH:mm"; endtime "" when not given; the edit form shows a
 * stored time as its day alone, and that day sent back keeps the time), status 1 in care / 2 left,
 * ispay "0" / "1", inputtime; and at pick-up days, amount, ratio, order_amount, issms). lists answers the pets in care (or, with isPay, the records whose ispay
 * it is) that checked in within the days time1..time2, with a key in the name, phone or pet's
 * name; the latest check-in first, paged.
 * <p>
 * The bill (endInfo): days = the started days since check-in (at least 1; a finished record keeps
 * its own), amount = days x price, ratio = the member's grade's foster_cheap_ratio when isdaze is
 * "1" (else 100), order_amount = amount x ratio / 100 - deposit (what is still due); with the
 * member's 综合卡 balance and card number. endConfirm charges that bill (pay type 2: from the
 * 综合卡, which a deposit above the bill goes back to; 6: the customer's code needed) and marks
 * the record left at that time.
 * <p>
 * Every payment is a {@code foster_journal} row {fosterid, ordernum, types (0 paid, 1 refunded),
 * payment, auth_code, amount, order_amount, isend ("1" the settlement), status "1", truename,
 * phone, petname, inputtime}: the deposit at check-in, a changed deposit's difference at an edit,
 * the settlement (a deposit above the bill refunded), the deposit refunded when a record in care
 * is undone (del).
 */
public class FosterController implements Server.Controller {
    private static final String PATH = "Foster/index";
    private static final String IN_CARE = "1";
    private static final String LEFT = "2";
    private static final long DAY = 24 * 3600;
    private static final List<String> PAYMENTS = Arrays.asList("1", "2", "3", "4", "5", "6");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    @Override
    public void routes(Server server) {
        server.on(PATH, "lists", this::lists);
        server.on(PATH, "add", r -> save(r, null));
        server.on(PATH, "edit", r -> {
            Store.Row foster = MemberController.find(r, "fosters", r.str("id"));
            return foster == null ? Reply.fail(MemberController.REFUSED, "寄养不存在") : save(r, foster);
        });
        server.on(PATH, "endInfo", this::endInfo);
        server.on(PATH, "endConfirm", this::endConfirm);
        server.on(PATH, "del", this::del);
    }

    private Reply lists(Request r) {
        long from = seconds(r.str("time1"), 0, Long.MIN_VALUE);
        long to = seconds(r.str("time2"), DAY, Long.MAX_VALUE);
        String isPay = r.str("isPay");
        String key = r.str("key").trim();
        List<Store.Row> fosters = new ArrayList<>();
        for (Store.Row row : r.rows("fosters")) {
            long start = (long) MemberController.number(row.str("startime"));
            if ((isPay.isEmpty() ? row.str("status").equals(IN_CARE) : row.str("ispay").equals(isPay))
                    && start >= from && start < to
                    && (key.isEmpty() || row.str("truename").contains(key) || row.str("phone").contains(key)
                    || row.str("petname").contains(key))) {
                fosters.add(row);
            }
        }
        fosters.sort(Comparator.comparing((Store.Row f) -> MemberController.number(f.str("startime")))
                .thenComparing(f -> MemberController.number(f.str("id"))).reversed());
        return Reply.ok(r.page(fosters));
    }

    /** add (foster null) or edit: the form's fields; a changed deposit is paid or refunded. */
    private Reply save(Request r, Store.Row foster) {
        long start = time(r.str("startime"), foster == null ? "" : foster.str("startime"));
        long end = time(r.str("endtime"), foster == null ? "" : foster.str("endtime"));
        double price = MemberController.number(r.str("price"));
        double deposit = MemberController.number(r.str("deposit"));
        double before = foster == null ? 0 : MemberController.number(foster.str("deposit"));
        String refused = r.str("truename").trim().isEmpty() ? "请输入姓名"
                : r.str("phone").trim().isEmpty() ? "请输入手机号"
                : r.str("petname").trim().isEmpty() ? "请输入宠物名"
                : start < 0 ? "请选择开始时间"
                : price <= 0 ? "寄养单价格式不正确"
                : deposit < 0 ? "预存金额格式不正确"
                : foster != null && !foster.str("status").equals(IN_CARE) ? "该寄养已结束"
                : deposit != before && !PAYMENTS.contains(r.str("payment")) ? "请选择支付方式"
                : deposit > before && r.str("payment").equals("6") && r.str("auth_code").trim().isEmpty() ? "用户授权码无效"
                : null;
        if (refused != null) {
            return Reply.fail(MemberController.REFUSED, refused);
        }
        Store.Row member = member(r, r.str("phone").trim());
        Store.Row row = foster == null ? new Store.Row() : foster;
        row.with("userid", member == null ? "0" : member.str("id")).with("truename", r.str("truename").trim())
                .with("phone", r.str("phone").trim()).with("petname", r.str("petname").trim())
                .with("breedname", r.str("breed_small_id").trim()).with("hrcolor", r.str("hrcolor").trim())
                .with("sex", r.str("sex")).with("grain", r.str("grain")).with("price", MemberController.money(price))
                .with("deposit", MemberController.money(deposit)).with("isdaze", r.str("isdaze"))
                .with("remark", r.str("remark")).with("startime", String.valueOf(start))
                .with("endtime", end < 0 ? "" : String.valueOf(end));
        if (foster == null) {
            row.with("payment", r.str("payment")).with("auth_code", r.str("auth_code")).with("status", IN_CARE)
                    .with("ispay", "0").with("weight", "").with("age", "").with("inputtime", Store.now());
            r.insert("fosters", row);
            r.store().set(row, "ordernum", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
                    + String.format(Locale.ROOT, "%04d", Integer.parseInt(row.str("id"))));
        }
        if (deposit != before) {
            journal(r, row, deposit - before, "0", r.str("payment"), r.str("auth_code"));
        }
        return Reply.ok();
    }

    private Reply endInfo(Request r) {
        Store.Row foster = MemberController.find(r, "fosters", r.str("id"));
        return foster == null ? Reply.fail(MemberController.REFUSED, "寄养不存在") : Reply.ok(bill(r, foster));
    }

    private Reply endConfirm(Request r) {
        Store.Row foster = MemberController.find(r, "fosters", r.str("id"));
        String payment = r.str("payment");
        String refused = foster == null ? "寄养不存在" : !foster.str("status").equals(IN_CARE) ? "该寄养已结束"
                : !PAYMENTS.contains(payment) ? "请选择支付方式"
                : payment.equals("6") && r.str("auth_code").trim().isEmpty() ? "用户授权码无效" : null;
        if (refused != null) {
            return Reply.fail(MemberController.REFUSED, refused);
        }
        Store.Row bill = bill(r, foster);
        double due = MemberController.number(bill.str("order_amount"));
        if (payment.equals("2") && due != 0) {
            Store.Row card = r.rows("cards").stream().filter(c -> c.str("userid").equals(foster.str("userid"))
                    && c.str("cardtype").equals("0")).findFirst().orElse(null);
            if (card == null || MemberController.number(card.str("balance")) < due) {
                return Reply.fail(MemberController.REFUSED, card == null ? "该客户没有会员卡" : "会员卡余额不足");
            }
            r.store().set(card, "balance", MemberController.money(MemberController.number(card.str("balance")) - due));
        }
        for (String field : new String[]{"days", "utime", "amount", "ratio", "order_amount"}) {
            r.store().set(foster, field, bill.str(field));
        }
        r.store().set(foster, "endtime", Store.now());
        r.store().set(foster, "status", LEFT);
        r.store().set(foster, "ispay", "1");
        r.store().set(foster, "issms", r.str("issms"));
        journal(r, foster, due, "1", payment, r.str("auth_code"));
        return Reply.ok();
    }

    /** Undoes a record in care: it is removed and its deposit refunded. */
    private Reply del(Request r) {
        Store.Row foster = MemberController.find(r, "fosters", r.str("id"));
        if (foster == null || !foster.str("status").equals(IN_CARE)) {
            return Reply.fail(MemberController.REFUSED, foster == null ? "寄养不存在" : "该寄养已结束，不能撤销");
        }
        double deposit = MemberController.number(foster.str("deposit"));
        if (deposit > 0) {
            journal(r, foster, -deposit, "0", foster.str("payment"), "");
        }
        r.store().delete("fosters", row -> row == foster);
        return Reply.ok();
    }

    /** The record with its bill as of now (a finished record: as it was settled) and the member's card. */
    private static Store.Row bill(Request r, Store.Row foster) {
        Store.Row bill = new Store.Row();
        bill.putAll(foster);
        Store.Row member = MemberController.find(r, "members", foster.str("userid"));
        if (foster.str("status").equals(IN_CARE)) {
            long stayed = Long.parseLong(Store.now()) - (long) MemberController.number(foster.str("startime"));
            long days = Math.max(1, (stayed + DAY - 1) / DAY);
            double amount = days * MemberController.number(foster.str("price"));
            Store.Row group = member == null ? null : MemberController.find(r, "member_groups", member.str("groupid"));
            double ratio = foster.str("isdaze").equals("1") && group != null && !group.str("foster_cheap_ratio").isEmpty()
                    ? MemberController.number(group.str("foster_cheap_ratio")) : 100;
            bill.with("days", String.valueOf(days)).with("utime", String.valueOf(days))
                    .with("amount", MemberController.money(amount)).with("ratio", ratioText(ratio))
                    .with("order_amount", MemberController.money(amount * ratio / 100 - MemberController.number(foster.str("deposit"))));
        }
        Store.Row shown = member == null ? null : MemberController.member(r, member);
        return bill.with("balance", shown == null ? "" : shown.str("balance"))
                .with("cardnumber", shown == null ? "" : shown.str("cardnumber"));
    }

    /** A foster_journal row for that money (below 0: refunded) of the record. */
    private static void journal(Request r, Store.Row foster, double money, String isend, String payment, String authCode) {
        r.insert("foster_journal", new Store.Row().with("fosterid", foster.str("id")).with("ordernum", foster.str("ordernum"))
                .with("types", money < 0 ? "1" : "0").with("payment", payment).with("auth_code", authCode)
                .with("amount", MemberController.money(Math.abs(money))).with("order_amount", foster.str("order_amount"))
                .with("isend", isend).with("status", "1").with("truename", foster.str("truename"))
                .with("phone", foster.str("phone")).with("petname", foster.str("petname")).with("inputtime", Store.now()));
    }

    private static String ratioText(double ratio) {
        return ratio == Math.rint(ratio) ? String.valueOf((long) ratio) : String.valueOf(ratio);
    }

    /** The shop's member with exactly that phone, or null. */
    private static Store.Row member(Request r, String phone) {
        return r.rows("members").stream().filter(row -> row.str("phone").equals(phone)).findFirst().orElse(null);
    }

    /**
     * The form's time as Unix seconds, -1 for none; the edit form shows a stored time as its day
     * alone, so that day sent back keeps the stored time.
     */
    private static long time(String text, String stored) {
        long day = seconds(text, 0, -1);
        long kept = (long) MemberController.number(stored);
        return !text.trim().contains(" ") && day >= 0 && kept >= day && kept < day + DAY ? kept : day;
    }

    /**
     * "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" (plus shift seconds: the day's end for a range's last day)
     * as Unix seconds; absent for an empty or unreadable text.
     */
    private static long seconds(String text, long shift, long absent) {
        String value = text.trim();
        try {
            return LocalDateTime.parse(value, DATE_TIME).atZone(ZoneId.systemDefault()).toEpochSecond() + shift;
        } catch (DateTimeParseException e) {
            try {
                return LocalDate.parse(value).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + shift;
            } catch (DateTimeParseException again) {
                return absent;
            }
        }
    }
}
