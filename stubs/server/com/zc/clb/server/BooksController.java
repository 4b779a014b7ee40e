// Backend stand-in: Books/index (the bookkeeping book; for now its list).
package com.zc.clb.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * lists: the token's shop's entries ({@code books}: the Books fields projectid, sellerid, times
 * (Unix seconds), types "1" expense / "2" income, amount, note, inputtime), each with the name of
 * its project ({@code projects}: projectname), as the app's BooksPackage. Filtered by a key in the
 * note or project name, the days time1..time2 (yyyy-MM-dd, either may be empty), projectid and
 * types; newest first, paged; income and spendsum summed over the filter, time1/time2 answered
 * in Unix seconds.
 */
public class BooksController implements Server.Controller {

    @Override
    public void routes(Server server) {
        server.on("Books/index", "lists", this::lists);
    }

    private Reply lists(Request r) {
        long from = day(r.str("time1"), 0, Long.MIN_VALUE);
        long to = day(r.str("time2"), 1, Long.MAX_VALUE);
        String key = r.str("key").trim();
        List<Store.Row> books = new ArrayList<>();
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal spend = BigDecimal.ZERO;
        for (Store.Row row : r.rows("books")) {
            Store.Row book = new Store.Row();
            book.putAll(row);
            Store.Row project = MemberController.find(r, "projects", row.str("projectid"));
            book.put("projectname", project == null ? row.str("projectname") : project.str("projectname"));
            long times = (long) MemberController.number(row.str("times"));
            if (times >= from && times < to && (key.isEmpty() || book.str("note").contains(key) || book.str("projectname").contains(key))
                    && (r.str("projectid").isEmpty() || row.str("projectid").equals(r.str("projectid")))
                    && (r.str("types").isEmpty() || row.str("types").equals(r.str("types")))) {
                books.add(book);
                BigDecimal amount = BigDecimal.valueOf(MemberController.number(row.str("amount")));
                if (row.str("types").equals("2")) {
                    income = income.add(amount);
                } else if (row.str("types").equals("1")) {
                    spend = spend.add(amount);
                }
            }
        }
        books.sort(Comparator.comparing((Store.Row b) -> MemberController.number(b.str("times")))
                .thenComparing(b -> MemberController.number(b.str("id"))).reversed());
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("time1", from == Long.MIN_VALUE ? "" : String.valueOf(from));
        list.put("time2", to == Long.MAX_VALUE ? "" : String.valueOf(to - 1));
        list.put("income", income.setScale(2, RoundingMode.HALF_UP).toPlainString());
        list.put("spendsum", spend.setScale(2, RoundingMode.HALF_UP).toPlainString());
        list.put("lists", r.page(books));
        return Reply.ok(list);
    }

    /** The start of the date's day (plus days), in Unix seconds; absent when the text is no date. */
    private static long day(String text, int plus, long absent) {
        try {
            return LocalDate.parse(text.trim()).plusDays(plus).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        } catch (DateTimeParseException e) {
            return absent;
        }
    }
}
