// Backend stand-in: ShopStat/index (the home screen's counts).
package com.zc.clb.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;

/**
 * indexStat counts the token's shop's rows: pets boarded now ({@code fosters} with status 1),
 * today's customer orders ({@code worders} by inputtime) and today's bookings ({@code bookings} by
 * bespeakdate), times in Unix seconds. Zeros until the controllers that store those rows exist.
 */
public class ShopStatController implements Server.Controller {

    @Override
    public void routes(Server server) {
        server.on("ShopStat/index", "indexStat", this::indexStat);
    }

    private Reply indexStat(Request r) {
        Map<String, String> stat = new HashMap<>();
        stat.put("remainCount", count(r, "fosters", "status", null));
        stat.put("todayOrderCount", count(r, "worders", null, "inputtime"));
        stat.put("bespeakCount", count(r, "bookings", null, "bespeakdate"));
        return Reply.ok(stat);
    }

    /** Rows whose status is "1" (status given) or whose time is today (time given). */
    private static String count(Request r, String table, String status, String time) {
        long n = r.rows(table).stream()
                .filter(row -> status == null || row.str(status).equals("1"))
                .filter(row -> time == null || isToday(row.str(time)))
                .count();
        return String.valueOf(n);
    }

    static boolean isToday(String seconds) {
        try {
            return Instant.ofEpochSecond(Long.parseLong(seconds)).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
