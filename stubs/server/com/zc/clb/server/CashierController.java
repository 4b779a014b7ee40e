// Backend stand-in: Cashier/index (the till; for now its staff list).
package com.zc.clb.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * managerlist: the token's shop's staff ({@code users}) as the app's Cashier entity {id, truename}.
 */
public class CashierController implements Server.Controller {

    @Override
    public void routes(Server server) {
        server.on("Cashier/index", "managerlist", this::managerlist);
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
}
