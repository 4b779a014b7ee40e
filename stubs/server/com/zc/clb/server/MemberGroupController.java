// Backend stand-in: MemberGroup/index (membership grades: list, one grade, add, edit, delete).
package com.zc.clb.server;

import java.util.Comparator;
import java.util.List;

/**
 * Grades ({@code member_groups}: the MemberGroup fields name, service_cheap_ratio,
 * product_cheap_ratio, foster_cheap_ratio (percent), isintegral, product_ratio_type,
 * service_ratio_type, sort). Listed by sort, then in the order they were added; paged by
 * p/rollpage when the app sends them. A grade that members still have is not deleted.
 */
public class MemberGroupController implements Server.Controller {
    private static final String PATH = "MemberGroup/index";
    private static final String[] FIELDS = {"name", "service_cheap_ratio", "product_cheap_ratio", "foster_cheap_ratio",
            "isintegral", "product_ratio_type", "service_ratio_type", "sort"};

    @Override
    public void routes(Server server) {
        server.on(PATH, "lists", this::lists);
        server.on(PATH, "getInfo", this::getInfo);
        server.on(PATH, "add", this::add);
        server.on(PATH, "edit", this::edit);
        server.on(PATH, "del", this::del);
    }

    private Reply lists(Request r) {
        List<Store.Row> groups = r.rows("member_groups");
        groups.sort(Comparator.comparing((Store.Row g) -> MemberController.number(g.str("sort")))
                .thenComparing(g -> MemberController.number(g.str("id"))));
        return Reply.ok(r.page(groups));
    }

    private Reply getInfo(Request r) {
        Store.Row group = MemberController.find(r, "member_groups", r.str("id"));
        return group == null ? Reply.fail(MemberController.REFUSED, "会员级别不存在") : Reply.ok(group);
    }

    private Reply add(Request r) {
        if (r.str("name").trim().isEmpty()) {
            return Reply.fail(MemberController.REFUSED, "请输入级别名称");
        }
        r.insert("member_groups", fields(r, new Store.Row()));
        return Reply.ok();
    }

    private Reply edit(Request r) {
        Store.Row group = MemberController.find(r, "member_groups", r.str("id"));
        if (group == null) {
            return Reply.fail(MemberController.REFUSED, "会员级别不存在");
        }
        if (r.str("name").trim().isEmpty()) {
            return Reply.fail(MemberController.REFUSED, "请输入级别名称");
        }
        fields(r, group);
        return Reply.ok();
    }

    private Reply del(Request r) {
        Store.Row group = MemberController.find(r, "member_groups", r.str("id"));
        if (group == null) {
            return Reply.fail(MemberController.REFUSED, "会员级别不存在");
        }
        if (r.rows("members").stream().anyMatch(m -> m.str("groupid").equals(group.str("id")))) {
            return Reply.fail(MemberController.REFUSED, "该级别下还有会员，不能删除");
        }
        r.store().delete("member_groups", row -> row == group);
        return Reply.ok();
    }

    private static Store.Row fields(Request r, Store.Row group) {
        for (String field : FIELDS) {
            group.put(field, r.str(field));
        }
        return group;
    }
}
