// Backend stand-in: ShopService/index (the services sold at the till: list, a new barcode, one service, add, edit, delete).
package com.zc.clb.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Services ({@code services}: the Service fields name, typeid (a {@code service_types} id),
 * barcode, sell_price, member_price, pym, nodaze; status "1", inputtime in Unix seconds). A service
 * as answered also carries its type's name (typename). lists filters by typeid and a key in the
 * name, the pinyin code or the barcode; newest first, paged by p/rollpage. getbarcode is the
 * products' (one code space for the shop's products and services).
 */
public class ShopServiceController implements Server.Controller {
    private static final String PATH = "ShopService/index";
    private static final String[] FIELDS = {"name", "typeid", "barcode", "sell_price", "member_price", "pym", "nodaze"};
    private static final Pattern AMOUNT = Pattern.compile("^\\d+(\\.\\d+)?$");

    @Override
    public void routes(Server server) {
        server.on(PATH, "lists", this::lists);
        server.on(PATH, "getbarcode", r -> Reply.text(ShopProductController.newBarcode(r)));
        server.on(PATH, "serviceInfo", this::serviceInfo);
        server.on(PATH, "add", this::add);
        server.on(PATH, "edit", this::edit);
        server.on(PATH, "del", this::del);
    }

    private Reply lists(Request r) {
        String key = r.str("key").trim().toUpperCase(Locale.ROOT);
        List<Store.Row> services = new ArrayList<>();
        for (Store.Row row : r.rows("services")) {
            if (!r.str("typeid").isEmpty() && !row.str("typeid").equals(r.str("typeid"))
                    || !key.isEmpty() && !(row.str("name").toUpperCase(Locale.ROOT).contains(key)
                    || row.str("pym").toUpperCase(Locale.ROOT).contains(key) || row.str("barcode").contains(key))) {
                continue;
            }
            services.add(service(r, row));
        }
        Collections.reverse(services);
        return Reply.ok(r.page(services));
    }

    private Reply serviceInfo(Request r) {
        Store.Row service = MemberController.find(r, "services", r.str("id"));
        return service == null ? Reply.fail(MemberController.REFUSED, "服务不存在") : Reply.ok(service(r, service));
    }

    private Reply add(Request r) {
        String refused = refused(r, null);
        if (refused != null) {
            return Reply.fail(MemberController.REFUSED, refused);
        }
        r.insert("services", fields(r, new Store.Row()).with("status", "1").with("inputtime", Store.now()));
        return Reply.ok();
    }

    private Reply edit(Request r) {
        Store.Row service = MemberController.find(r, "services", r.str("id"));
        if (service == null) {
            return Reply.fail(MemberController.REFUSED, "服务不存在");
        }
        String refused = refused(r, service);
        if (refused != null) {
            return Reply.fail(MemberController.REFUSED, refused);
        }
        fields(r, service);
        return Reply.ok();
    }

    private Reply del(Request r) {
        Store.Row service = MemberController.find(r, "services", r.str("id"));
        if (service == null) {
            return Reply.fail(MemberController.REFUSED, "服务不存在");
        }
        r.store().delete("services", row -> row == service);
        return Reply.ok();
    }

    /** Why the service's fields are refused, or null. */
    private static String refused(Request r, Store.Row self) {
        if (r.str("name").trim().isEmpty()) {
            return "请输入服务名称";
        }
        if (r.store().get("service_types", r.str("typeid")) == null) {
            return "请选择服务类型";
        }
        if (!AMOUNT.matcher(r.str("sell_price").trim()).matches()) {
            return "售价格式错误";
        }
        if (!AMOUNT.matcher(r.str("member_price").trim()).matches()) {
            return "会员价格式错误";
        }
        if (ShopProductController.barcodeTaken(r, r.str("barcode").trim(), self)) {
            return "该条码已被使用";
        }
        return null;
    }

    private static Store.Row fields(Request r, Store.Row service) {
        for (String field : FIELDS) {
            service.put(field, r.str(field).trim());
        }
        return service;
    }

    /** The stored service with its type's name. */
    private static Store.Row service(Request r, Store.Row row) {
        Store.Row service = new Store.Row();
        service.putAll(row);
        Store.Row type = r.store().get("service_types", row.str("typeid"));
        return service.with("typename", type == null ? "" : type.str("catname"));
    }
}
