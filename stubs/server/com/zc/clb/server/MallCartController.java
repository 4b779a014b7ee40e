// Backend stand-in: Mall/shopcart and the cart, checkout and coupon acts of Mall/index (the shop's mall cart with its dealers' promotions, its orders, its coupons).
package com.zc.clb.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The shop's cart ({@code mall_cart}, one line per product and property, written by the cart act of
 * {@link MallController}: productid, propertyid, agentid, numbers, selected) answered as one CartBean
 * per dealer of {@code mall_agents}: its lines priced from {@code mall_products} (sellprice; a
 * property's property_price from {@code mall_properties}), agentsumprice their sum, its salesmen (the
 * dealer's agentsealsman), and its promotions: the dealer's running ones ({@code mall_activities}) are
 * weighed over the group's lines of their goods (range "1" the goodsids, else every product of the
 * dealer), by pieces for type 3 (满数量送商品) and 4 (满数量打折), else by money. Of those reached,
 * the one that takes most off is orderres, youhui that in whole yuan (type 1 derate; 4 and 5
 * (100 - derate)% of those lines, derate 90 being 9折); a reached gift (2 and 3 goods, 6 money) takes
 * nothing and stands in tieres as offers; the one not reached nearest its buy (the largest share of
 * it, some of its goods in the group) is coudan {id, type, buy, derate, idstr its goods}; discounttotal
 * is agentsumprice less youhui. carthandle sets a line's numbers (0 drops it), delproduct drops a
 * line, or with deltype "multi" a dealer's lines; shopcartcnf answers the dealers asked. commitorder
 * moves each asked dealer's selected lines into an order ({@code mall_orders}, ids from the
 * {@code worders} sequence: ordernum, agentid, agentsealsmanid, addressid, note, couponid, amount the
 * group's discounttotal, overdraft "1"/"0", status "0" unpaid, inputtime; {@code mall_order_lines}:
 * orderid, productid, propertyid, name, price, numbers, amount); a coupon, reached by the discounted
 * total, takes its amount off the first order; the OrderResult's payid is the orders' ids,
 * comma-joined, which {@link ApiAlipayRequestController} pays. The shop's coupons
 * ({@code mall_coupons}: codeid, amount, condition, validity (Unix seconds), status unused/used) are
 * claimed by a code of {@code mall_coupon_codes} (code, edu the amount, usecondition, exptime), once
 * each, and listed as Coupon.
 */
public class MallCartController implements Server.Controller {
    private static final String MALL = "Mall/index";
    private static final Gson GSON = new Gson();

    @Override
    public void routes(Server server) {
        server.on("Mall/shopcart", null, r -> Reply.ok(groups(r, null)));
        server.on(MALL, "shopcartcnf", r -> Reply.ok(groups(r, Arrays.asList(r.str("agentids").split(",")))));
        server.on(MALL, "carthandle", this::carthandle);
        server.on(MALL, "delproduct", this::delproduct);
        server.on(MALL, "commitorder", this::commitorder);
        server.on(MALL, "couponlist", this::couponlist);
        server.on(MALL, "getcouponbycode", this::getcouponbycode);
    }

    /** The cart's lines by dealer (of the dealers asked, when agentids is given), in the order first put in. */
    private static List<Store.Row> groups(Request r, List<String> agentids) {
        Map<String, Store.Row> groups = new LinkedHashMap<>();
        for (Store.Row line : r.rows("mall_cart")) {
            String agentid = line.str("agentid");
            if (agentids != null && !agentids.contains(agentid)) {
                continue;
            }
            Store.Row group = groups.get(agentid);
            if (group == null) {
                Store.Row agent = r.store().get("mall_agents", agentid);
                group = new Store.Row().with("agentid", agentid).with("agentname", agent == null ? "" : agent.str("agentname"))
                        .with("logo", agent == null ? "" : agent.str("logo")).with("agentsumprice", "0.00")
                        .with("products", new ArrayList<Store.Row>()).with("agentsealsman", salesmen(r, agentid));
                groups.put(agentid, group);
            }
            Store.Row product = product(r, line);
            @SuppressWarnings("unchecked")
            List<Store.Row> products = (List<Store.Row>) group.get("products");
            products.add(product);
            double sum = MemberController.number(group.str("agentsumprice")) + MemberController.number(product.str("price"))
                    * MemberController.number(line.str("numbers"));
            group.with("agentsumprice", MemberController.money(sum));
        }
        for (Store.Row group : groups.values()) {
            promote(r, group);
        }
        return new ArrayList<>(groups.values());
    }

    /** The group's orderres, tieres, coudan and discounttotal from its dealer's promotions (as the class comment says). */
    private static void promote(Request r, Store.Row group) {
        @SuppressWarnings("unchecked")
        List<Store.Row> lines = (List<Store.Row>) group.get("products");
        List<Store.Row> tieres = new ArrayList<>();
        Store.Row best = null;
        long youhui = 0;
        double nearest = 0;
        for (Store.Row activity : MallController.running(r, null)) {
            if (!activity.str("agentid").equals(group.str("agentid"))) {
                continue;
            }
            List<String> goods = goods(r, activity);
            double money = 0;
            double pieces = 0;
            for (Store.Row line : lines) {
                if (goods.contains(line.str("productid"))) {
                    pieces += MemberController.number(line.str("numbers"));
                    money += MemberController.number(line.str("numbers")) * MemberController.number(line.str("price"));
                }
            }
            String type = activity.str("type");
            double share = (type.equals("3") || type.equals("4") ? pieces : money) / Math.max(0.01, MemberController.number(activity.str("buy")));
            double derate = MemberController.number(activity.str("derate"));
            long off = type.equals("1") ? Math.round(derate) : type.equals("4") || type.equals("5") ? Math.round(money * (100 - derate) / 100) : 0;
            boolean gift = Arrays.asList("2", "3", "6").contains(type);
            if (share >= 1 && !gift && off > youhui) {
                best = activity;
                youhui = off;
            } else if (share >= 1 && gift) {
                tieres.add(new Store.Row().with("offers", activity));
            } else if (share < 1 && share > nearest) {
                nearest = share;
                group.with("coudan", new Store.Row().with("id", activity.str("id")).with("type", type).with("buy", activity.str("buy"))
                        .with("derate", activity.str("derate")).with("idstr", String.join(",", goods)));
            }
        }
        if (best != null) {
            Store.Row orderres = new Store.Row();
            orderres.putAll(best);
            group.with("orderres", orderres.with("youhui", youhui));
        }
        double total = Math.max(0, MemberController.number(group.str("agentsumprice")) - youhui);
        group.with("tieres", tieres).with("discounttotal", Double.valueOf(MemberController.money(total)));
    }

    /** A promotion's goods: with range "1" the products of goodsids, else every product of its dealer. */
    private static List<String> goods(Request r, Store.Row activity) {
        if (activity.str("range").equals("1")) {
            return Arrays.asList(activity.str("goodsids").split(","));
        }
        List<String> ids = new ArrayList<>();
        for (Store.Row product : r.store().select("mall_products", row -> row.str("agentid").equals(activity.str("agentid")))) {
            ids.add(product.str("id"));
        }
        return ids;
    }

    /** A cart line as the app's MallProduct: id the line's, its product's name (and property's), thumb and price. */
    private static Store.Row product(Request r, Store.Row line) {
        Store.Row product = r.store().get("mall_products", line.str("productid"));
        Store.Row property = line.str("propertyid").isEmpty() || line.str("propertyid").equals("0") ? null
                : r.store().get("mall_properties", line.str("propertyid"));
        String name = product == null ? "" : product.str("name");
        String price = property != null ? property.str("property_price")
                : product == null ? "0" : product.str("sellprice");
        return new Store.Row().with("id", line.str("id")).with("productid", line.str("productid"))
                .with("propertyid", line.str("propertyid")).with("agentid", line.str("agentid"))
                .with("productname", property == null ? name : name + " " + property.str("property_name")).with("propertyname", property == null ? "" : property.str("property_name"))
                .with("thumb", product == null ? "" : product.str("thumb")).with("numbers", line.str("numbers"))
                .with("price", MemberController.money(MemberController.number(price))).with("singleactivity", new ArrayList<>());
    }

    /** The dealer's salesmen {id, name}, as mall_agents keeps them. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> salesmen(Request r, String agentid) {
        Store.Row agent = r.store().get("mall_agents", agentid);
        Object salesmen = agent == null ? null : agent.get("agentsealsman");
        return salesmen instanceof List ? (List<Map<String, Object>>) salesmen : new ArrayList<>();
    }

    private Reply carthandle(Request r) {
        Store.Row line = MemberController.find(r, "mall_cart", r.str("id"));
        if (line == null || r.num("number", -1) < 0) {
            return Reply.fail(MemberController.REFUSED, line == null ? "购物车没有该商品" : "数量有误");
        }
        if (r.num("number", 0) == 0) {
            r.store().delete("mall_cart", row -> row == line);
        } else {
            line.put("numbers", String.valueOf(r.num("number", 0)));
        }
        return Reply.ok();
    }

    private Reply delproduct(Request r) {
        String shopid = r.shopid();
        boolean dealer = r.str("deltype").equals("multi");
        boolean deleted = r.store().delete("mall_cart", row -> row.str("shopid").equals(shopid)
                && (dealer ? row.str("agentid").equals(r.str("agentid")) : row.str("id").equals(r.str("id"))));
        return deleted ? Reply.ok() : Reply.fail(MemberController.REFUSED, "购物车没有该商品");
    }

    private Reply commitorder(Request r) {
        Store.Row address = MemberController.find(r, "mall_addresses", r.str("addressid"));
        if (address == null) {
            return Reply.fail(MemberController.REFUSED, "请选择收货地址");
        }
        List<String> agentids = Arrays.asList(r.str("agentids").split(","));
        List<Store.Row> groups = new ArrayList<>();
        double total = 0;
        for (Store.Row group : groups(r, agentids)) {
            groups.add(group);
            total += MemberController.number(group.str("discounttotal"));
        }
        if (groups.isEmpty()) {
            return Reply.fail(MemberController.REFUSED, "暂无添加商品");
        }
        Store.Row coupon = r.str("couponid").isEmpty() ? null : MemberController.find(r, "mall_coupons", r.str("couponid"));
        if (!r.str("couponid").isEmpty() && (coupon == null || !usable(coupon, total))) {
            return Reply.fail(MemberController.REFUSED, "优惠劵不可用");
        }
        Map<String, String> notes = new LinkedHashMap<>();
        List<Map<String, String>> sent = r.str("note").isEmpty() ? null
                : GSON.fromJson(r.str("note"), new TypeToken<List<Map<String, String>>>() {
                }.getType());
        for (int i = 0; sent != null && i < sent.size(); i++) {
            notes.put(sent.get(i).get("agentid"), sent.get(i).get("note"));
        }
        List<String> salesmen = Arrays.asList(r.str("agentsealsmanids").split(","));
        List<String> overdraft = Arrays.asList(r.str("overdraftagentids").split(","));
        String day = LocalDate.now(ZoneId.systemDefault()).format(DateTimeFormatter.BASIC_ISO_DATE);
        List<String> ids = new ArrayList<>();
        for (Store.Row group : groups) {
            String agentid = group.str("agentid");
            double amount = MemberController.number(group.str("discounttotal"));
            if (coupon != null && ids.isEmpty()) {
                amount = Math.max(0, amount - MemberController.number(coupon.str("amount")));
            }
            String salesman = "";
            for (Map<String, Object> man : salesmen(r, agentid)) {
                if (salesmen.contains(String.valueOf(man.get("id")))) {
                    salesman = String.valueOf(man.get("id"));
                }
            }
            Store.Row order = r.store().insert("mall_orders", "worders", new Store.Row().with("shopid", r.shopid())
                    .with("agentid", agentid).with("agentsealsmanid", salesman).with("addressid", address.str("id"))
                    .with("note", notes.getOrDefault(agentid, "")).with("couponid", coupon != null && ids.isEmpty() ? coupon.str("id") : "")
                    .with("amount", MemberController.money(amount)).with("overdraft", overdraft.contains(agentid) ? "1" : "0")
                    .with("status", "0").with("inputtime", Store.now()));
            order.put("ordernum", day + String.format(Locale.ROOT, "%04d", Integer.parseInt(order.str("id"))));
            @SuppressWarnings("unchecked")
            List<Store.Row> products = (List<Store.Row>) group.get("products");
            for (Store.Row product : products) {
                double numbers = MemberController.number(product.str("numbers"));
                r.store().insert("mall_order_lines", new Store.Row().with("shopid", r.shopid()).with("orderid", order.str("id"))
                        .with("productid", product.str("productid")).with("propertyid", product.str("propertyid"))
                        .with("name", product.str("productname")).with("price", product.str("price")).with("numbers", product.str("numbers"))
                        .with("amount", MemberController.money(numbers * MemberController.number(product.str("price")))));
                r.store().delete("mall_cart", line -> line.str("id").equals(product.str("id")));
            }
            ids.add(order.str("id"));
        }
        if (coupon != null) {
            coupon.put("status", "used");
        }
        return Reply.ok(new Store.Row().with("type", "order").with("payid", String.join(",", ids)));
    }

    /** Unused, still valid, and the order total reaches its condition. */
    private static boolean usable(Store.Row coupon, double total) {
        return coupon.str("status").equals("unused") && MemberController.number(coupon.str("validity")) > MemberController.number(Store.now())
                && total >= MemberController.number(coupon.str("condition"));
    }

    private Reply couponlist(Request r) {
        List<Store.Row> coupons = new ArrayList<>();
        for (Store.Row row : r.rows("mall_coupons")) {
            coupons.add(new Store.Row().with("id", row.str("id")).with("usecondition", row.str("condition"))
                    .with("edu", row.str("amount")).with("exptime", row.str("validity"))
                    .with("remainnum", row.str("status").equals("unused") ? "1" : "0"));
        }
        return Reply.ok(r.page(coupons));
    }

    private Reply getcouponbycode(Request r) {
        Store.Row code = r.store().first("mall_coupon_codes", row -> row.str("code").equalsIgnoreCase(r.str("code").trim()));
        if (code == null || MemberController.number(code.str("exptime")) <= MemberController.number(Store.now())) {
            return Reply.fail(MemberController.REFUSED, code == null ? "优惠劵编码不存在" : "优惠劵已过期");
        }
        for (Store.Row claimed : r.rows("mall_coupons")) {
            if (claimed.str("codeid").equals(code.str("id"))) {
                return Reply.fail(MemberController.REFUSED, "已领取过该优惠劵");
            }
        }
        r.insert("mall_coupons", new Store.Row().with("codeid", code.str("id")).with("amount", code.str("edu"))
                .with("condition", code.str("usecondition")).with("validity", code.str("exptime")).with("status", "unused")
                .with("inputtime", Store.now()));
        return Reply.ok();
    }
}
