// Backend stand-in: Mall/index, the supply mall's home and catalogue (banners, promotions, products, filters) and adding to the cart.
package com.zc.clb.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * The seeded tables of {@code mall.json} (every shop reads them): {@code mall_banners},
 * {@code mall_activities} (promotions running between begintime and endtime, Unix seconds, over
 * their goodsids), {@code mall_products} (on sale while isgrounding is "1") with their
 * {@code mall_properties}, {@code mall_pettypes}, {@code mall_brands}, {@code mall_agents}. The
 * shop's cart {@code mall_cart} (shopid, productid, propertyid, agentid, numbers, selected "1"/"0",
 * inputtime): one line per product and property; cart adds to it, getcartsp counts it (the pieces
 * and their price: the property's price, or the product's sellprice).
 */
public class MallController implements Server.Controller {
    private static final String PATH = "Mall/index";

    @Override
    public void routes(Server server) {
        server.on(PATH, "homepagebanner", this::homepagebanner);
        server.on(PATH, "activitylist", this::activitylist);
        server.on(PATH, "activitytypelist", this::activitytypelist);
        server.on(PATH, "activitychildtypelist", this::activitychildtypelist);
        server.on(PATH, "hotselllist", this::hotselllist);
        server.on(PATH, "lists", this::lists);
        server.on(PATH, "pettypelist", r -> Reply.ok(r.page(r.store().select("mall_pettypes", row -> true))));
        server.on(PATH, "brand", this::brand);
        server.on(PATH, "agentlist", r -> Reply.ok(r.page(r.store().select("mall_agents", row -> true))));
        server.on(PATH, "productdetail", this::productdetail);
        server.on(PATH, "cart", this::cart);
        server.on(PATH, "getcartsp", r -> Reply.ok(totals(r)));
    }

    private Reply homepagebanner(Request r) {
        return Reply.ok(r.store().select("mall_banners", row -> row.str("advtype").equals(r.str("type")) && row.str("isgrounding").equals("1")));
    }

    /** The featured promotion (activityid "": the running one that ends first) with its products. */
    private Reply activitylist(Request r) {
        List<Store.Row> running = running(r, null);
        if (!r.str("activityid").isEmpty()) {
            running.removeIf(row -> !row.str("id").equals(r.str("activityid")));
        }
        running.sort(Comparator.comparingLong(row -> Long.parseLong(row.str("endtime"))));
        return Reply.ok(running.isEmpty() ? new Store.Row() : activity(r, running.get(0)));
    }

    private Reply activitytypelist(Request r) {
        List<Store.Row> activities = new ArrayList<>();
        for (Store.Row row : r.page(running(r, r.str("type")))) {
            activities.add(activity(r, row));
        }
        return Reply.ok(activities);
    }

    private Reply activitychildtypelist(Request r) {
        List<String> ids = Arrays.asList(r.str("goodsids").split(","));
        return Reply.ok(new Store.Row().with("productres", r.page(products(r, row -> ids.contains(row.str("id"))))));
    }

    /** The pet type's products, the best sold first. */
    private Reply hotselllist(Request r) {
        List<Store.Row> products = products(r, row -> row.str("pettype").equals(r.str("pettype")));
        products.sort(Comparator.comparingInt((Store.Row row) -> Integer.parseInt(row.str("salesvol"))).reversed());
        return Reply.ok(r.page(products));
    }

    /** Filtered by brand, pet type, dealer, categories (scatid a comma list) and a key in the name. */
    private Reply lists(Request r) {
        List<String> scatids = Arrays.asList(r.str("scatid").split(","));
        return Reply.ok(r.page(products(r, row -> matches(r, row, "brandid") && matches(r, row, "bcatid")
                && matches(r, row, "pettype") && matches(r, row, "agentid")
                && (r.str("scatid").isEmpty() || scatids.contains(row.str("scatid")))
                && row.str("name").contains(r.str("searchresult").trim()))));
    }

    private Reply brand(Request r) {
        String agentid = r.str("agentid");
        return Reply.ok(r.page(r.store().select("mall_brands", row -> agentid.isEmpty() || agentid.equals("0") || row.str("agentid").equals(agentid))));
    }

    /** The product with its photos, its properties and the promotions it is in. */
    private Reply productdetail(Request r) {
        Store.Row product = product(r, r.str("id"));
        if (product == null) {
            return Reply.fail(MemberController.REFUSED, "商品不存在");
        }
        List<Store.Row> activities = new ArrayList<>();
        for (Store.Row row : running(r, null)) {
            if (Arrays.asList(row.str("goodsids").split(",")).contains(product.str("id"))) {
                activities.add(row);
            }
        }
        List<Store.Row> photos = new ArrayList<>();
        photos.add(new Store.Row().with("id", product.str("id")).with("goodsid", product.str("id")).with("photo", product.str("thumb")));
        Store.Row detail = new Store.Row();
        detail.putAll(product);
        return Reply.ok(detail.with("photo", photos)
                .with("property", r.store().select("mall_properties", row -> row.str("goodsid").equals(product.str("id"))))
                .with("singleactivity", activities).with("entireactivity", new ArrayList<>()).with("tieactivity", new ArrayList<>()));
    }

    /** Adds numbers of product id (propertyid 0: none) to the shop's cart; answers the line and the cart's totals. */
    private Reply cart(Request r) {
        Store.Row product = product(r, r.str("id"));
        String propertyid = r.str("propertyid").isEmpty() ? "0" : r.str("propertyid");
        Store.Row property = r.store().first("mall_properties", row -> row.str("id").equals(propertyid) && row.str("goodsid").equals(r.str("id")));
        if (product == null || (property == null && !propertyid.equals("0"))) {
            return Reply.fail(MemberController.REFUSED, "商品不存在");
        }
        int numbers = r.num("numbers", 0);
        if (numbers <= 0) {
            return Reply.fail(MemberController.REFUSED, "请输入购买数量");
        }
        Store.Row line = null;
        for (Store.Row row : r.rows("mall_cart")) {
            if (row.str("productid").equals(product.str("id")) && row.str("propertyid").equals(propertyid)) {
                line = row;
            }
        }
        if (line == null) {
            line = r.insert("mall_cart", new Store.Row().with("productid", product.str("id")).with("propertyid", propertyid)
                    .with("agentid", product.str("agentid")).with("numbers", "0").with("selected", "1").with("inputtime", Store.now()));
        }
        r.store().set(line, "numbers", String.valueOf(Integer.parseInt(line.str("numbers")) + numbers));
        Store.Row totals = totals(r);
        return Reply.ok(new Store.Row().with("agentid", product.str("agentid")).with("userid", r.user().str("id"))
                .with("thumb", product.str("thumb")).with("productid", product.str("id")).with("productname", product.str("name"))
                .with("propertyname", property == null ? "" : property.str("property_name"))
                .with("price", property == null ? product.str("sellprice") : property.str("property_price"))
                .with("status", "1").with("numbers", totals.str("numbers")).with("totalprice", totals.str("totalprice")));
    }

    /** The pieces in the shop's cart and what they cost (the CartInfo fields). */
    private static Store.Row totals(Request r) {
        int numbers = 0;
        double price = 0;
        for (Store.Row line : r.rows("mall_cart")) {
            Store.Row product = r.store().get("mall_products", line.str("productid"));
            Store.Row property = r.store().get("mall_properties", line.str("propertyid"));
            int n = Integer.parseInt(line.str("numbers"));
            numbers += n;
            price += n * Double.parseDouble(property == null ? product.str("sellprice") : property.str("property_price"));
        }
        return new Store.Row().with("numbers", String.valueOf(numbers)).with("totalprice", String.format(Locale.ROOT, "%.2f", price));
    }

    /** The promotions running now (of that type, unless null), in the order they were added. */
    static List<Store.Row> running(Request r, String type) {
        long now = Long.parseLong(Store.now());
        return r.store().select("mall_activities", row -> (type == null || row.str("type").equals(type))
                && Long.parseLong(row.str("begintime")) <= now && now < Long.parseLong(row.str("endtime")));
    }

    /** A promotion as SCActivity: minendtime its end, productres its products. */
    private static Store.Row activity(Request r, Store.Row row) {
        List<String> ids = Arrays.asList(row.str("goodsids").split(","));
        Store.Row activity = new Store.Row();
        activity.putAll(row);
        return activity.with("minendtime", row.str("endtime")).with("productres", products(r, p -> ids.contains(p.str("id"))));
    }

    private static List<Store.Row> products(Request r, Predicate<Store.Row> where) {
        return r.store().select("mall_products", row -> row.str("isgrounding").equals("1") && where.test(row));
    }

    private static Store.Row product(Request r, String id) {
        List<Store.Row> found = products(r, row -> row.str("id").equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The filter field is unset ("" or "0") or the row has that value. */
    private static boolean matches(Request r, Store.Row row, String field) {
        return r.str(field).isEmpty() || r.str(field).equals("0") || row.str(field).equals(r.str(field));
    }
}
