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
 * foster: the {@code foster_journal} rows (the Journal item fields and, for the running-water
 * screen, the Order fields: name the kind of money), total the money taken less the money
 * refunded, sumbalance the deposits still held for records not yet settled.
 */
public class JournalController implements Server.Controller {
    private static final String PATH = "Journal/index";

    @Override
    public void routes(Server server) {
        server.on(PATH, "foster", this::foster);
    }

    private Reply foster(Request r) {
        List<Store.Row> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Store.Row row : r.rows("foster_journal")) {
            if (inRange(r, row) && hasKey(r, row, "ordernum", "truename", "phone", "petname")) {
                total = total.add(signed(row));
                Store.Row shown = new Store.Row();
                shown.putAll(row);
                rows.add(shown.with("name", row.str("isend").equals("1") ? "寄养结算"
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
