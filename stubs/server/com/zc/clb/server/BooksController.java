// Backend stand-in: Books/index (the bookkeeping book: its entries, its projects, the analysis per project).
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
 * The shop's bookkeeping projects ({@code projects}: projectname; answered with projectid, the same
 * as id) and entries ({@code books}: the Books fields projectid, projectname, sellerid, times (Unix
 * seconds), types "1" expense / "2" income, amount, note, inputtime). lists: the entries, each with
 * the current name of its project, as the app's BooksPackage. Filtered by a key in the note or
 * project name, the days time1..time2 (yyyy-MM-dd, either may be empty), projectid and types;
 * newest first, paged; income and spendsum summed over the filter, time1/time2 answered in Unix
 * seconds. add and edit take a project of the shop, the day (yyyy-MM-dd) as the start of that day
 * in Unix seconds, types 1 or 2 and an amount above 0, and keep the project's name on the entry, so
 * an entry whose project was deleted still shows it. analyse: per project, the sum of its entries'
 * amounts (income and expense alike: a project is the one or the other) over time1..time2, for the
 * projects that have entries in the range, oldest project first, paged.
 */
public class BooksController implements Server.Controller {
    private static final String PATH = "Books/index";

    @Override
    public void routes(Server server) {
        server.on(PATH, "lists", this::lists);
        server.on(PATH, "getBookInfo", this::getBookInfo);
        server.on(PATH, "add", this::add);
        server.on(PATH, "edit", this::edit);
        server.on(PATH, "del", this::del);
        server.on(PATH, "projectlist", this::projectlist);
        server.on(PATH, "projectadd", this::projectadd);
        server.on(PATH, "projectedit", this::projectedit);
        server.on(PATH, "projectdel", this::projectdel);
        server.on(PATH, "analyse", this::analyse);
    }

    private Reply lists(Request r) {
        long from = day(r.str("time1"), 0, Long.MIN_VALUE);
        long to = day(r.str("time2"), 1, Long.MAX_VALUE);
        String key = r.str("key").trim();
        List<Store.Row> books = new ArrayList<>();
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal spend = BigDecimal.ZERO;
        for (Store.Row row : r.rows("books")) {
            Store.Row book = withProject(r, row);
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

    private Reply getBookInfo(Request r) {
        Store.Row book = MemberController.find(r, "books", r.str("id"));
        if (book == null) {
            return Reply.fail(MemberController.REFUSED, "该记账不存在");
        }
        return Reply.ok(withProject(r, book));
    }

    private Reply add(Request r) {
        Store.Row book = new Store.Row();
        String refused = fields(r, book);
        if (refused != null) {
            return Reply.fail(MemberController.REFUSED, refused);
        }
        r.insert("books", book.with("sellerid", r.user().str("id")).with("inputtime", Store.now()));
        return Reply.ok();
    }

    private Reply edit(Request r) {
        Store.Row book = MemberController.find(r, "books", r.str("id"));
        if (book == null) {
            return Reply.fail(MemberController.REFUSED, "该记账不存在");
        }
        Store.Row changed = new Store.Row();
        String refused = fields(r, changed);
        if (refused != null) {
            return Reply.fail(MemberController.REFUSED, refused);
        }
        for (Map.Entry<String, Object> field : changed.entrySet()) {
            r.store().set(book, field.getKey(), field.getValue());
        }
        return Reply.ok();
    }

    private Reply del(Request r) {
        Store.Row book = MemberController.find(r, "books", r.str("id"));
        if (book == null) {
            return Reply.fail(MemberController.REFUSED, "该记账不存在");
        }
        r.store().delete("books", row -> row == book);
        return Reply.ok();
    }

    private Reply projectlist(Request r) {
        List<Store.Row> projects = new ArrayList<>();
        for (Store.Row row : r.rows("projects")) {
            Store.Row project = new Store.Row();
            project.putAll(row);
            projects.add(project.with("projectid", row.str("id")));
        }
        return Reply.ok(r.page(projects));
    }

    private Reply projectadd(Request r) {
        String name = r.str("projectname").trim();
        if (name.isEmpty()) {
            return Reply.fail(MemberController.REFUSED, "请输入项目名称");
        }
        r.insert("projects", new Store.Row().with("projectname", name).with("inputtime", Store.now()));
        return Reply.ok();
    }

    private Reply projectedit(Request r) {
        Store.Row project = MemberController.find(r, "projects", r.str("projectid"));
        if (project == null) {
            return Reply.fail(MemberController.REFUSED, "该项目不存在");
        }
        String name = r.str("projectname").trim();
        if (name.isEmpty()) {
            return Reply.fail(MemberController.REFUSED, "请输入项目名称");
        }
        r.store().set(project, "projectname", name);
        return Reply.ok();
    }

    private Reply projectdel(Request r) {
        Store.Row project = MemberController.find(r, "projects", r.str("projectid"));
        if (project == null) {
            return Reply.fail(MemberController.REFUSED, "该项目不存在");
        }
        r.store().delete("projects", row -> row == project);
        return Reply.ok();
    }

    private Reply analyse(Request r) {
        long from = day(r.str("time1"), 0, Long.MIN_VALUE);
        long to = day(r.str("time2"), 1, Long.MAX_VALUE);
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (Store.Row row : r.rows("books")) {
            long times = (long) MemberController.number(row.str("times"));
            if (times >= from && times < to) {
                String id = row.str("projectid");
                sums.merge(id, BigDecimal.valueOf(MemberController.number(row.str("amount"))), BigDecimal::add);
                names.put(id, withProject(r, row).str("projectname"));
            }
        }
        List<String> ids = new ArrayList<>(sums.keySet());
        ids.sort(Comparator.comparingDouble(MemberController::number));
        List<Store.Row> projects = new ArrayList<>();
        for (String id : ids) {
            projects.add(new Store.Row().with("id", id).with("projectid", id).with("projectname", names.get(id))
                    .with("amount", sums.get(id).setScale(2, RoundingMode.HALF_UP).toPlainString()));
        }
        return Reply.ok(r.page(projects));
    }

    /** Reads the entry's fields from the form into the row; what is refused, or null. */
    private static String fields(Request r, Store.Row book) {
        Store.Row project = MemberController.find(r, "projects", r.str("projectid"));
        if (project == null) {
            return "请选择项目";
        }
        long times = day(r.str("times"), 0, Long.MIN_VALUE);
        if (times == Long.MIN_VALUE) {
            return "请选择时间";
        }
        if (!r.str("types").equals("1") && !r.str("types").equals("2")) {
            return "请选择记账类型";
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.str("amount").trim());
        } catch (NumberFormatException e) {
            return "请输入正确的金额";
        }
        if (amount.signum() <= 0) {
            return "请输入正确的金额";
        }
        book.put("projectid", project.str("id"));
        book.put("projectname", project.str("projectname"));
        book.put("times", String.valueOf(times));
        book.put("types", r.str("types"));
        book.put("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        book.put("note", r.str("note").trim());
        return null;
    }

    /** A copy of the entry with the current name of its project (the kept one once the project is gone). */
    private static Store.Row withProject(Request r, Store.Row row) {
        Store.Row book = new Store.Row();
        book.putAll(row);
        Store.Row project = MemberController.find(r, "projects", row.str("projectid"));
        book.put("projectname", project == null ? row.str("projectname") : project.str("projectname"));
        return book;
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
