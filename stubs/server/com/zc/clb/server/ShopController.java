// Backend stand-in: Shop/index (the shops a user may work in, and switching the token to one of them).
package com.zc.clb.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user's shops are its main shop (the user's {@code shopid}) and that shop's branches
 * ({@code shops} rows whose {@code parentid} is the main shop's id; {@link Store#addBranch} adds
 * one). changeShopList pages them, main shop first; changeShop binds the same token to one of them,
 * so every later request works in that shop, and answers the shop as the app's {@code Store}.
 */
public class ShopController implements Server.Controller {
    private static final String NOT_YOURS = "80030";
    /** The fields of the app's Store entity that a shop row may have. */
    private static final String[] FIELDS = {"shopname", "telephone", "logo", "shop_level", "isOpenPetPay", "email",
            "parentid", "business_area", "address", "longitude", "latitude", "cityid", "inputtime"};

    @Override
    public void routes(Server server) {
        server.on("Shop/index", "changeShopList", r -> Reply.ok(r.page(shops(r))));
        server.on("Shop/index", "changeShop", this::changeShop);
    }

    private Reply changeShop(Request r) {
        for (Map<String, String> shop : shops(r)) {
            if (shop.get("id").equals(r.str("shopid"))) {
                r.session.shopId = shop.get("id");
                return Reply.ok(shop);
            }
        }
        return Reply.fail(NOT_YOURS, "店铺不存在");
    }

    private static List<Map<String, String>> shops(Request r) {
        Store.Row main = r.store().get("shops", r.user().str("shopid"));
        List<Map<String, String>> shops = new ArrayList<>();
        shops.add(store(main));
        for (Store.Row branch : r.store().select("shops", row -> row.str("parentid").equals(main.str("id")))) {
            shops.add(store(branch));
        }
        return shops;
    }

    private static Map<String, String> store(Store.Row shop) {
        Map<String, String> store = new LinkedHashMap<>();
        store.put("id", shop.str("id"));
        store.put("shopid", shop.str("id"));
        for (String field : FIELDS) {
            if (shop.containsKey(field)) {
                store.put(field, shop.str(field));
            }
        }
        return store;
    }
}
