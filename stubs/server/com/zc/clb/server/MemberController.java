// Backend stand-in: Member/index (the shop's members: list with its sorts and filters, add, edit, delete, one member).
package com.zc.clb.server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.regex.Pattern;

/**
 * Members ({@code members}: the UserInfo fields the app sends: truename, groupid (a
 * {@code member_groups} id), sex, phone (unique in the shop), birthday text, address, note,
 * remind, point, inputtime in Unix seconds). A member as answered also carries what is computed
 * from the other tables: its pets ({@code pets} by memberid) as petlists, its cards
 * ({@code cards} by userid) as cardlists, the 综合卡's balance and card number, its grade's name,
 * and its consumption figures (consumeamount, consumenumber, consumetime: what Cashier settle stored, else zero).
 * <p>
 * lists sorts by tab ("0" join time, "1" balance, "3" consumption amount, "4" consumption count,
 * "5" points; highest first) and filters by grade (gid), a key in the name, phone or card number,
 * points left (hasPoint), a card type held, a member's or a pet's birthday (today, the next 7 days,
 * this month) and no consumption for 1, 2 or 6 months; paged by p/rollpage.
 */
public class MemberController implements Server.Controller {
    static final String REFUSED = "80030";

    private static final String PATH = "Member/index";
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final String[] FIELDS = {"truename", "groupid", "sex", "phone", "birthday", "address", "note"};

    @Override
    public void routes(Server server) {
        server.on(PATH, "lists", this::lists);
        server.on(PATH, "add", this::add);
        server.on(PATH, "edit", this::edit);
        server.on(PATH, "del", this::del);
        server.on(PATH, "getInfo", this::getInfo);
    }

    private Reply lists(Request r) {
        LocalDate today = LocalDate.now();
        List<Store.Row> members = new ArrayList<>();
        for (Store.Row row : r.rows("members")) {
            Store.Row member = member(r, row);
            if (matches(r, member, today)) {
                members.add(member);
            }
        }
        Function<Store.Row, Double> key;
        switch (r.str("sort")) {
            case "1":
                key = m -> number(m.str("balance"));
                break;
            case "3":
                key = m -> number(m.str("consumeamount"));
                break;
            case "4":
                key = m -> number(m.str("consumenumber"));
                break;
            case "5":
                key = m -> number(m.str("point"));
                break;
            default:
                key = m -> number(m.str("inputtime"));
                break;
        }
        members.sort(Comparator.comparing(key).thenComparing(m -> number(m.str("id"))).reversed());
        return Reply.ok(r.page(members));
    }

    private Reply add(Request r) {
        String refused = refused(r, null);
        if (refused != null) {
            return Reply.fail(REFUSED, refused);
        }
        // The pet that may come with the member (nickname, petsex, petbirthday, breedname) is not
        // stored here: the app adds the same pet through Pet/index right after, so it would be listed twice.
        Store.Row member = new Store.Row();
        for (String field : FIELDS) {
            member.put(field, r.str(field));
        }
        member.with("remind", r.str("remind")).with("point", "0").with("allpoint", "0").with("inputtime", Store.now());
        r.insert("members", member);
        UserAdd added = new UserAdd();
        added.id = member.str("id");
        added.appmemberid = member.str("id");
        return Reply.ok(added);
    }

    private Reply edit(Request r) {
        Store.Row member = find(r, "members", r.str("id"));
        if (member == null) {
            return Reply.fail(REFUSED, "会员不存在");
        }
        String refused = refused(r, member.str("id"));
        if (refused != null) {
            return Reply.fail(REFUSED, refused);
        }
        for (String field : FIELDS) {
            member.put(field, r.str(field));
        }
        member.put("remind", r.str("remind"));
        return Reply.ok();
    }

    /** The member goes, and with it its pets and cards. */
    private Reply del(Request r) {
        Store.Row member = find(r, "members", r.str("id"));
        if (member == null) {
            return Reply.fail(REFUSED, "会员不存在");
        }
        String id = member.str("id");
        Store store = r.store();
        store.delete("members", row -> row == member);
        store.delete("pets", row -> row.str("shopid").equals(r.shopid()) && row.str("memberid").equals(id));
        store.delete("cards", row -> row.str("shopid").equals(r.shopid()) && row.str("userid").equals(id));
        return Reply.ok();
    }

    private Reply getInfo(Request r) {
        Store.Row member = find(r, "members", r.str("id"));
        if (member == null) {
            return Reply.fail(REFUSED, "会员不存在");
        }
        return Reply.ok(member(r, member));
    }

    /** Why the member's fields are refused (another member of the shop has the phone), or null. */
    private static String refused(Request r, String self) {
        if (r.str("truename").trim().isEmpty()) {
            return "请输入会员姓名";
        }
        String phone = r.str("phone").trim();
        if (!MOBILE.matcher(phone).matches()) {
            return "请输入正确的手机号";
        }
        for (Store.Row other : r.rows("members")) {
            if (other.str("phone").equals(phone) && !other.str("id").equals(self)) {
                return "该手机号已是会员";
            }
        }
        return null;
    }

    /** The stored member with what the app reads from the other tables. */
    static Store.Row member(Request r, Store.Row row) {
        Store.Row member = new Store.Row();
        member.putAll(row);
        String id = row.str("id");
        List<Store.Row> cards = new ArrayList<>();
        for (Store.Row card : r.rows("cards")) {
            if (card.str("userid").equals(id)) {
                cards.add(card);
            }
        }
        List<Store.Row> pets = new ArrayList<>();
        for (Store.Row pet : r.rows("pets")) {
            if (pet.str("memberid").equals(id)) {
                pets.add(pet);
            }
        }
        Store.Row main = null;
        for (Store.Row card : cards) {
            if (main == null || card.str("cardtype").equals("0") && !main.str("cardtype").equals("0")) {
                main = card;
            }
        }
        Store.Row group = find(r, "member_groups", row.str("groupid"));
        member.with("groupname", group == null ? "" : group.str("name"))
                .with("balance", money(main != null && main.str("cardtype").equals("0") ? number(main.str("balance")) : 0))
                .with("cardnumber", main == null ? "" : main.str("cardnumber"))
                .with("validtime", main == null ? "" : main.str("validtime"))
                .with("point", row.str("point").isEmpty() ? "0" : row.str("point"))
                .with("consumeamount", money(number(row.str("consumeamount"))))
                .with("consumenumber", String.valueOf((int) number(row.str("consumenumber")))).with("consumetime", row.str("consumetime"))
                .with("cardlists", cards).with("petlists", pets);
        return member;
    }

    private static boolean matches(Request r, Store.Row member, LocalDate today) {
        String key = r.str("key").trim();
        if (!key.isEmpty() && !(member.str("truename").contains(key) || member.str("phone").contains(key)
                || member.str("cardnumber").contains(key))) {
            return false;
        }
        if (!r.str("gid").isEmpty() && !member.str("groupid").equals(r.str("gid"))) {
            return false;
        }
        if (r.str("hasPoint").equals("1") && number(member.str("point")) <= 0) {
            return false;
        }
        if (!r.str("cardType").isEmpty() && ((List<?>) member.get("cardlists")).stream()
                .noneMatch(card -> ((Store.Row) card).str("cardtype").equals(r.str("cardType")))) {
            return false;
        }
        if (!r.str("memberBirthday").isEmpty() && !birthday(member.str("birthday"), r.str("memberBirthday"), today)) {
            return false;
        }
        if (!r.str("petBirthday").isEmpty() && ((List<?>) member.get("petlists")).stream()
                .noneMatch(pet -> birthday(((Store.Row) pet).str("birthday"), r.str("petBirthday"), today))) {
            return false;
        }
        String notConsume = r.str("notConsume");
        if (!notConsume.isEmpty()) {
            int months = notConsume.startsWith("6") ? 6 : notConsume.startsWith("2") ? 2 : 1;
            long since = today.minusMonths(months).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            return number(member.str("consumetime")) < since;
        }
        return true;
    }

    /** Whether a birthday (yyyy-MM-dd) falls today, in the next 7 days ("7day") or this month ("thismon"). */
    private static boolean birthday(String text, String when, LocalDate today) {
        LocalDate date;
        try {
            date = LocalDate.parse(text.trim().length() >= 10 ? text.trim().substring(0, 10) : text.trim());
        } catch (DateTimeParseException e) {
            return false;
        }
        switch (when.toLowerCase(Locale.ROOT)) {
            case "today":
                return date.getMonth() == today.getMonth() && date.getDayOfMonth() == today.getDayOfMonth();
            case "7day":
                for (int i = 0; i < 7; i++) {
                    LocalDate day = today.plusDays(i);
                    if (date.getMonth() == day.getMonth() && date.getDayOfMonth() == day.getDayOfMonth()) {
                        return true;
                    }
                }
                return false;
            case "thismon":
                return date.getMonth() == today.getMonth();
            default:
                return true;
        }
    }

    /** The shop's row of that table with that id, or null. */
    static Store.Row find(Request r, String table, String id) {
        for (Store.Row row : r.rows(table)) {
            if (row.str("id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /** What add answers (UserAdd). */
    private static class UserAdd {
        String id;
        String appmemberid;
        String message = "";
    }
}
