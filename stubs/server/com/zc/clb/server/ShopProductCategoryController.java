// Backend stand-in: ShopProductCategory/index (the product categories' tree).
package com.zc.clb.server;

import java.util.ArrayList;
import java.util.List;

/**
 * tree: the categories under pid (0: the big ones), each with its small ones as child (always a
 * list), from the seeded {@code product_categories} (the ProductType fields id, catname,
 * parentid, level) that every shop reads.
 */
public class ShopProductCategoryController implements Server.Controller {

    @Override
    public void routes(Server server) {
        server.on("ShopProductCategory/index", "tree", this::tree);
    }

    private Reply tree(Request r) {
        String pid = r.str("pid").isEmpty() ? "0" : r.str("pid");
        List<Store.Row> tree = new ArrayList<>();
        for (Store.Row row : r.store().select("product_categories", c -> c.str("parentid").equals(pid))) {
            Store.Row category = new Store.Row();
            category.putAll(row);
            category.put("child", r.store().select("product_categories", c -> c.str("parentid").equals(row.str("id"))));
            tree.add(category);
        }
        return Reply.ok(tree);
    }
}
