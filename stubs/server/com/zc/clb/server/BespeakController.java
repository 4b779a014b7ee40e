// Backend stand-in: Bespeak/index (bookings: the work times and types, the lists by status, add, edit, accept, complete, cancel, delete).
package com.zc.clb.server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Bookings ({@code bookings}: the Booking fields title, bespeakdate (the day, Unix seconds),
 * time1/time2 ("HH:mm", from the work times) and bespeaktime ("time1-time2"), type (the type's
 * name, as the form sends it), way (1 电话 2 网上 3 到店 4 其他), name, phone, petname, mark, state,
 * reason, finishtime and inputtime (Unix seconds)). A row's state: 0 waiting, 1 accepted, 3
 * completed, 4 cancelled; the list's filter codes differ: 0 waiting, 4 accepted, 1 completed, 5
 * cancelled, 3 history (every booking whose day is past). lists also filters by the days
 * time1..time2 (yyyy-MM-dd, either may be empty), a type id of {@code booking_types} and a key in
 * the title, contact, phone or pet; the latest day first, paged. The types and the work times
 * ({@code work_times}) are seeded ({@code bespeak.json}).
 */
public class BespeakController implements Server.Controller {
    private static final String PATH = "Bespeak/index";
    private static final String WAITING = "0";
    private static final String ACCEPTED = "1";
    private static final String COMPLETED = "3";
    private static final String CANCELLED = "4";
    private static final String[] FIELDS = {"title", "type", "phone", "name", "way", "petname", "mark", "time1", "time2"};

    @Override
    public void routes(Server server) {
        server.on(PATH, "getworktime", this::workTimes);
        server.on(PATH, "typeList", r -> Reply.ok(r.store().select("booking_types", row -> true)));
        server.on(PATH, "lists", this::lists);
        server.on(PATH, "add", this::add);
        server.on(PATH, "getEditInfo", this::editInfo);
        server.on(PATH, "edit", this::edit);
        server.on(PATH, "ensureService", this::accept);
        server.on(PATH, "getservice", this::complete);
        server.on(PATH, "cannelService", this::cancel);
        server.on(PATH, "del", this::del);
    }

    private Reply workTimes(Request r) {
        List<String> times = new ArrayList<>();
        for (Store.Row row : r.store().select("work_times", row -> true)) {
            times.add(row.str("time"));
        }
        return Reply.ok(times);
    }

    private Reply lists(Request r) {
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        long from = day(r.str("time1"), 0, Long.MIN_VALUE);
        long to = day(r.str("time2"), 1, Long.MAX_VALUE);
        String key = r.str("key").trim();
        Store.Row type = r.store().get("booking_types", r.str("type"));
        List<Store.Row> bookings = new ArrayList<>();
        for (Store.Row row : r.rows("bookings")) {
            long date = (long) MemberController.number(row.str("bespeakdate"));
            if (inTab(r.str("state"), row.str("state"), date < today) && date >= from && date < to
                    && (r.str("type").isEmpty() || row.str("type").equals(type == null ? r.str("type") : type.str("name")))
                    && (key.isEmpty() || row.str("title").contains(key) || row.str("name").contains(key)
                    || row.str("phone").contains(key) || row.str("petname").contains(key))) {
                bookings.add(row);
            }
        }
        bookings.sort(Comparator.comparing((Store.Row b) -> MemberController.number(b.str("bespeakdate")))
                .thenComparing(b -> MemberController.number(b.str("id"))).reversed());
        return Reply.ok(r.page(bookings));
    }

    /** Whether a booking in that state (its day past or not) shows under the list's state code. */
    private static boolean inTab(String tab, String state, boolean past) {
        switch (tab) {
            case "0":
                return state.equals(WAITING);
            case "4":
                return state.equals(ACCEPTED);
            case "1":
                return state.equals(COMPLETED);
            case "5":
                return state.equals(CANCELLED);
            case "3":
                return past;
            default:
                return true;
        }
    }

    private Reply add(Request r) {
        String refused = refused(r);
        if (refused != null) {
            return Reply.fail(MemberController.REFUSED, refused);
        }
        r.insert("bookings", fields(r, new Store.Row()).with("state", WAITING).with("reason", "").with("finishtime", "")
                .with("inputtime", Store.now()));
        return Reply.ok();
    }

    private Reply editInfo(Request r) {
        Store.Row booking = MemberController.find(r, "bookings", r.str("id"));
        return booking == null ? Reply.fail(MemberController.REFUSED, "预约不存在") : Reply.ok(booking);
    }

    private Reply edit(Request r) {
        Store.Row booking = MemberController.find(r, "bookings", r.str("id"));
        String refused = booking == null ? "预约不存在" : refused(r);
        if (refused != null) {
            return Reply.fail(MemberController.REFUSED, refused);
        }
        fields(r, booking);
        return Reply.ok();
    }

    /** ensureService: a waiting booking is accepted for the slot starttime..endtime. */
    private Reply accept(Request r) {
        Store.Row booking = MemberController.find(r, "bookings", r.str("id"));
        if (booking == null || !booking.str("state").equals(WAITING)) {
            return Reply.fail(MemberController.REFUSED, booking == null ? "预约不存在" : "该预约不在等待中");
        }
        if (r.str("starttime").isEmpty() || r.str("endtime").isEmpty()) {
            return Reply.fail(MemberController.REFUSED, "请选择服务时间");
        }
        booking.with("time1", r.str("starttime")).with("time2", r.str("endtime"))
                .with("bespeaktime", r.str("starttime") + "-" + r.str("endtime")).with("state", ACCEPTED);
        return Reply.ok();
    }

    /** getservice: an accepted booking is completed now. */
    private Reply complete(Request r) {
        Store.Row booking = MemberController.find(r, "bookings", r.str("id"));
        if (booking == null || !booking.str("state").equals(ACCEPTED)) {
            return Reply.fail(MemberController.REFUSED, booking == null ? "预约不存在" : "该预约还未接受");
        }
        booking.with("state", COMPLETED).with("finishtime", Store.now());
        return Reply.ok();
    }

    /** cannelService: a waiting or accepted booking is cancelled, with the reason. */
    private Reply cancel(Request r) {
        Store.Row booking = MemberController.find(r, "bookings", r.str("id"));
        if (booking == null || !(booking.str("state").equals(WAITING) || booking.str("state").equals(ACCEPTED))) {
            return Reply.fail(MemberController.REFUSED, booking == null ? "预约不存在" : "该预约不能取消");
        }
        booking.with("state", CANCELLED).with("reason", r.str("reason").trim());
        return Reply.ok();
    }

    private Reply del(Request r) {
        Store.Row booking = MemberController.find(r, "bookings", r.str("id"));
        if (booking == null) {
            return Reply.fail(MemberController.REFUSED, "预约不存在");
        }
        r.store().delete("bookings", row -> row == booking);
        return Reply.ok();
    }

    /** What add and edit refuse: a missing project, day, contact, phone or slot. */
    private static String refused(Request r) {
        if (r.str("title").trim().isEmpty()) {
            return "请输入项目名称";
        }
        if (day(r.str("bespeakdate"), 0, -1) == -1) {
            return "请选择预约日期";
        }
        if (r.str("name").trim().isEmpty() || r.str("phone").trim().isEmpty()) {
            return "请输入联系人和联系电话";
        }
        if (r.str("time1").isEmpty() || r.str("time2").isEmpty()) {
            return "请选择预约时间";
        }
        return null;
    }

    private static Store.Row fields(Request r, Store.Row booking) {
        for (String field : FIELDS) {
            booking.put(field, r.str(field).trim());
        }
        return booking.with("bespeakdate", String.valueOf(day(r.str("bespeakdate"), 0, 0)))
                .with("bespeaktime", r.str("time1") + "-" + r.str("time2"));
    }

    /** The start of the date's day (plus days), in Unix seconds; absent when the text is no date. */
    static long day(String text, int plus, long absent) {
        try {
            return LocalDate.parse(text.trim()).plusDays(plus).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        } catch (DateTimeParseException e) {
            return absent;
        }
    }
}
