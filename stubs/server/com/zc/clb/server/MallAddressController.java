// Backend stand-in: Mall/addressres (the shop's delivery addresses for mall orders, chosen by the field `type`).
package com.zc.clb.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The shop's delivery addresses ({@code mall_addresses}: truename, phone, address, is_default "1" /
 * "0"). getlist: with is_default "1" the default address(es), else every address, paged; singleaddr:
 * the address of that id, as a list of one; add and editor take a name, phone and address, and an
 * is_default of 1 makes the address the shop's only default.
 */
public class MallAddressController implements Server.Controller {
    private static final String PATH = "Mall/addressres";

    @Override
    public void routes(Server server) {
        server.on(PATH, "getlist", this::getlist);
        server.on(PATH, "singleaddr", this::singleaddr);
        server.on(PATH, "add", this::add);
        server.on(PATH, "editor", this::editor);
    }

    private Reply getlist(Request r) {
        List<Store.Row> addresses = new ArrayList<>();
        for (Store.Row row : r.rows("mall_addresses")) {
            if (!r.str("is_default").equals("1") || row.str("is_default").equals("1")) {
                addresses.add(row);
            }
        }
        return Reply.ok(r.page(addresses));
    }

    private Reply singleaddr(Request r) {
        Store.Row address = MemberController.find(r, "mall_addresses", r.str("id"));
        return address == null ? Reply.fail(MemberController.REFUSED, "地址不存在") : Reply.ok(Collections.singletonList(address));
    }

    private Reply add(Request r) {
        String refused = refused(r);
        if (refused != null) {
            return Reply.fail(MemberController.REFUSED, refused);
        }
        fill(r, r.insert("mall_addresses", new Store.Row()));
        return Reply.ok();
    }

    private Reply editor(Request r) {
        Store.Row address = MemberController.find(r, "mall_addresses", r.str("id"));
        String refused = address == null ? "地址不存在" : refused(r);
        if (refused != null) {
            return Reply.fail(MemberController.REFUSED, refused);
        }
        fill(r, address);
        return Reply.ok();
    }

    private static String refused(Request r) {
        return r.str("truename").trim().isEmpty() ? "请输入姓名" : r.str("phone").trim().isEmpty() ? "请输入电话"
                : r.str("address").trim().isEmpty() ? "请输入地址" : null;
    }

    private static void fill(Request r, Store.Row address) {
        String isDefault = r.str("is_default").equals("1") ? "1" : "0";
        if (isDefault.equals("1")) {
            for (Store.Row other : r.rows("mall_addresses")) {
                other.put("is_default", "0");
            }
        }
        address.with("truename", r.str("truename").trim()).with("phone", r.str("phone").trim())
                .with("address", r.str("address").trim()).with("is_default", isDefault);
    }
}
