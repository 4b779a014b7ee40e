// Backend stand-in: Supplier/index (the shop's suppliers: list, add, edit, delete).
package com.zc.clb.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Suppliers ({@code suppliers}: the Supplier fields companyname (required), telephone, contact,
 * phone, bank, bankaccount, banknumber; inputtime in Unix seconds, status "1"). lists finds a key
 * in the company name, the contact or the phones; newest first, paged by p/rollpage. A supplier
 * whose products the shop still has is not deleted.
 */
public class SupplierController implements Server.Controller {
    private static final String PATH = "Supplier/index";
    private static final String[] FIELDS = {"companyname", "telephone", "contact", "phone", "bank", "bankaccount", "banknumber"};

    @Override
    public void routes(Server server) {
        server.on(PATH, "lists", this::lists);
        server.on(PATH, "add", this::add);
        server.on(PATH, "edit", this::edit);
        server.on(PATH, "del", this::del);
    }

    private Reply lists(Request r) {
        String key = r.str("key").trim();
        List<Store.Row> suppliers = new ArrayList<>();
        for (Store.Row row : r.rows("suppliers")) {
            if (key.isEmpty() || row.str("companyname").contains(key) || row.str("contact").contains(key)
                    || row.str("phone").contains(key) || row.str("telephone").contains(key)) {
                suppliers.add(row);
            }
        }
        Collections.reverse(suppliers);
        return Reply.ok(r.page(suppliers));
    }

    private Reply add(Request r) {
        if (r.str("companyname").trim().isEmpty()) {
            return Reply.fail(MemberController.REFUSED, "公司名称不能为空");
        }
        r.insert("suppliers", fields(r, new Store.Row()).with("status", "1").with("inputtime", Store.now()));
        return Reply.ok();
    }

    private Reply edit(Request r) {
        Store.Row supplier = MemberController.find(r, "suppliers", r.str("id"));
        if (supplier == null) {
            return Reply.fail(MemberController.REFUSED, "供应商不存在");
        }
        if (r.str("companyname").trim().isEmpty()) {
            return Reply.fail(MemberController.REFUSED, "公司名称不能为空");
        }
        fields(r, supplier);
        return Reply.ok();
    }

    private Reply del(Request r) {
        Store.Row supplier = MemberController.find(r, "suppliers", r.str("id"));
        if (supplier == null) {
            return Reply.fail(MemberController.REFUSED, "供应商不存在");
        }
        if (r.rows("products").stream().anyMatch(p -> p.str("supplierid").equals(supplier.str("id")))) {
            return Reply.fail(MemberController.REFUSED, "该供应商还有商品，不能删除");
        }
        r.store().delete("suppliers", row -> row == supplier);
        return Reply.ok();
    }

    private static Store.Row fields(Request r, Store.Row supplier) {
        for (String field : FIELDS) {
            supplier.put(field, r.str(field).trim());
        }
        return supplier;
    }
}
