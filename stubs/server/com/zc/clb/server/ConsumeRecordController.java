// Backend stand-in: Consume/index, the sales statistics (csRecord of every ctype, stat, repealfoster; sms and backorder are ConsumeController's).
package com.zc.clb.server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * csRecord: the report that ctype asks for over the days time1 to time2 (either "" for no bound),
 * from the sales that settle stores ({@code sales}, {@code sale_lines}; a refunded sale, isrefund
 * "1", is listed under all and summed nowhere) and the settled boarding ({@code fosters},
 * {@code foster_journal}):
 * <ul>
 * <li>all: Consume {turnover, lists: the sales as Sales, order_amout the bill}, a key in the order
 * number, name or phone; newest first, paged;</li>
 * <li>product / service: ProductService {turnover, cb (p_price x numbers), yl, lists: the product or
 * service lines, sellname the salesperson}, a key in the name or order number, a product's big
 * category bcatid and small one scatid (several with ","), user in the salesperson's name; newest
 * first, paged;</li>
 * <li>productratio / serviceratio: the lines' amounts by the product's big category or the
 * service's type, as NameValue;</li>
 * <li>productstat / servicestat: ProductServiceS per product or service (prices the sell price,
 * ratio the amount over the sell price in %, numbers, cost, amount), a key in the name; the largest
 * amount first, paged;</li>
 * <li>foster: FosterConsume {turnover, lists: the records settled (endtime) in those days, amount
 * what their journal took in all}, a key in the name, phone or pet; newest first, paged.</li>
 * </ul>
 * stat: the sales' and the boarding's money over the days as NameValue (the app reads none of it).
 * repealfoster: a settled record (id) back in care, unpaid: its settlement turned back by a
 * foster_journal row the other way, and a 综合卡 that paid it paid back.
 */
public class ConsumeRecordController implements Server.Controller {
    private static final String PATH = "Consume/index";
    private static final long DAY = 24 * 3600;

    @Override
    public void routes(Server server) {
        server.on(PATH, "csRecord", this::csRecord);
        server.on(PATH, "stat", this::stat);
        server.on(PATH, "repealfoster", this::repealfoster);
    }

    private Reply csRecord(Request r) {
        switch (r.str("ctype")) {
            case "all":
                return all(r);
            case "product":
            case "service":
                return lines(r, r.str("ctype").equals("product"));
            case "productratio":
            case "serviceratio":
                return Reply.ok(ratio(r, r.str("ctype").equals("productratio")));
            case "productstat":
            case "servicestat":
                return Reply.ok(r.page(stat(r, r.str("ctype").equals("productstat"))));
            case "foster":
                return foster(r);
            default:
                return Reply.fail(MemberController.REFUSED, "没有这种统计");
        }
    }

    private Reply all(Request r) {
        String key = r.str("key").trim();
        List<Store.Row> sales = new ArrayList<>();
        double turnover = 0;
        for (Store.Row sale : r.rows("sales")) {
            if (within(r, sale.str("inputtime")) && (key.isEmpty() || sale.str("ordernum").contains(key)
                    || sale.str("truename").contains(key) || sale.str("phone").contains(key))) {
                Store.Row card = MemberController.find(r, "cards", sale.str("cardids").split(",")[0].trim());
                Store.Row shown = new Store.Row();
                shown.putAll(sale);
                sales.add(0, shown.with("order_amout", sale.str("amount")).with("original_amout", sale.str("original_amount"))
                        .with("userid", sale.str("memberid")).with("petname", "")
                        .with("cardnumber", card == null ? "" : card.str("cardnumber")));
                turnover += refunded(sale) ? 0 : MemberController.number(sale.str("amount"));
            }
        }
        Map<String, Object> consume = new LinkedHashMap<>();
        consume.put("turnover", MemberController.money(turnover));
        consume.put("lists", r.page(sales));
        return Reply.ok(consume);
    }

    private Reply lines(Request r, boolean product) {
        String key = r.str("key").trim();
        List<String> scatids = Arrays.asList(r.str("scatid").split(","));
        List<Store.Row> lines = new ArrayList<>();
        double turnover = 0;
        double cost = 0;
        for (Store.Row line : sold(r, product)) {
            Store.Row item = MemberController.find(r, "products", line.str("productid"));
            if ((key.isEmpty() || line.str("name").contains(key) || line.str("ordernum").contains(key))
                    && line.str("sellername").contains(r.str("user").trim())
                    && (r.str("bcatid").isEmpty() || item != null && item.str("bcatid").equals(r.str("bcatid")))
                    && (r.str("scatid").isEmpty() || item != null && scatids.contains(item.str("scatid")))) {
                Store.Row shown = new Store.Row();
                shown.putAll(line);
                lines.add(0, shown.with("sellname", line.str("sellername")));
                turnover += MemberController.number(line.str("amount"));
                cost += MemberController.number(line.str("p_price")) * MemberController.number(line.str("numbers"));
            }
        }
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("turnover", MemberController.money(turnover));
        report.put("cb", MemberController.money(cost));
        report.put("yl", MemberController.money(turnover - cost));
        report.put("lists", r.page(lines));
        return Reply.ok(report);
    }

    /** The product lines' amounts by their product's big category, or the service lines' by the service's type. */
    private static List<Map<String, String>> ratio(Request r, boolean product) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (Store.Row line : sold(r, product)) {
            Store.Row item = MemberController.find(r, "products", line.str("productid"));
            String id = product ? item == null ? "" : item.str("bcatid") : line.str("type");
            Store.Row category = r.store().get(product ? "product_categories" : "service_types", id);
            sums.merge(category == null ? "其他" : category.str("catname"), MemberController.number(line.str("amount")), Double::sum);
        }
        List<Map<String, String>> values = new ArrayList<>();
        for (Map.Entry<String, Double> sum : sums.entrySet()) {
            values.add(nameValue(sum.getKey(), sum.getValue()));
        }
        return values;
    }

    /** One ProductServiceS per product or service sold, the largest amount first. */
    private static List<Store.Row> stat(Request r, boolean product) {
        Map<String, Store.Row> items = new LinkedHashMap<>();
        for (Store.Row line : sold(r, product)) {
            if (!line.str("name").contains(r.str("key").trim())) {
                continue;
            }
            Store.Row item = items.computeIfAbsent(line.str(product ? "productid" : "serviceid"), id -> new Store.Row()
                    .with("name", line.str("name")).with("prices", line.str("sell_price")).with("list", 0.0)
                    .with("numbers", 0).with("cost", 0.0).with("amount", 0.0));
            double numbers = MemberController.number(line.str("numbers"));
            item.put("numbers", (int) item.get("numbers") + (int) numbers);
            item.put("list", (double) item.get("list") + MemberController.number(line.str("sell_price")) * numbers);
            item.put("cost", (double) item.get("cost") + MemberController.number(line.str("p_price")) * numbers);
            item.put("amount", (double) item.get("amount") + MemberController.number(line.str("amount")));
        }
        List<Store.Row> stats = new ArrayList<>(items.values());
        stats.sort(Comparator.comparing((Store.Row item) -> (double) item.get("amount")).reversed());
        for (Store.Row item : stats) {
            double list = (double) item.remove("list");
            double amount = (double) item.get("amount");
            item.with("numbers", String.valueOf(item.get("numbers"))).with("cost", MemberController.money((double) item.get("cost")))
                    .with("amount", MemberController.money(amount))
                    .with("ratio", String.valueOf(list == 0 ? 100 : Math.round(amount * 100 / list)));
        }
        return stats;
    }

    private Reply foster(Request r) {
        String key = r.str("key").trim();
        List<Store.Row> fosters = new ArrayList<>();
        double turnover = 0;
        for (Store.Row foster : r.rows("fosters")) {
            if (foster.str("ispay").equals("1") && within(r, foster.str("endtime")) && (key.isEmpty()
                    || foster.str("truename").contains(key) || foster.str("phone").contains(key) || foster.str("petname").contains(key))) {
                double paid = paid(r, foster);
                Store.Row shown = new Store.Row();
                shown.putAll(foster);
                fosters.add(shown.with("amount", MemberController.money(paid)));
                turnover += paid;
            }
        }
        fosters.sort(Comparator.comparing((Store.Row f) -> MemberController.number(f.str("endtime"))).reversed());
        Map<String, Object> consume = new LinkedHashMap<>();
        consume.put("turnover", MemberController.money(turnover));
        consume.put("lists", r.page(fosters));
        return Reply.ok(consume);
    }

    private Reply stat(Request r) {
        double sales = 0;
        for (Store.Row sale : r.rows("sales")) {
            sales += within(r, sale.str("inputtime")) && !refunded(sale) ? MemberController.number(sale.str("amount")) : 0;
        }
        double fosters = 0;
        for (Store.Row journal : r.rows("foster_journal")) {
            fosters += within(r, journal.str("inputtime")) ? signed(journal) : 0;
        }
        return Reply.ok(Arrays.asList(nameValue("销售", sales), nameValue("寄养", fosters)));
    }

    private Reply repealfoster(Request r) {
        Store.Row foster = MemberController.find(r, "fosters", r.str("id"));
        Store.Row settled = null;
        for (Store.Row journal : r.rows("foster_journal")) {
            if (foster != null && journal.str("fosterid").equals(foster.str("id")) && journal.str("isend").equals("1")) {
                settled = journal;
            }
        }
        if (foster == null || !foster.str("ispay").equals("1") || settled == null) {
            return Reply.fail(MemberController.REFUSED, foster == null ? "寄养不存在" : "该寄养未结账");
        }
        double due = signed(settled);
        if (settled.str("payment").equals("2") && due != 0) {
            Store.Row card = r.rows("cards").stream().filter(c -> c.str("userid").equals(foster.str("userid"))
                    && c.str("cardtype").equals("0")).findFirst().orElse(null);
            if (card != null) {
                r.store().set(card, "balance", MemberController.money(MemberController.number(card.str("balance")) + due));
            }
        }
        r.insert("foster_journal", new Store.Row().with("fosterid", foster.str("id")).with("ordernum", foster.str("ordernum"))
                .with("types", due < 0 ? "0" : "1").with("payment", settled.str("payment")).with("auth_code", "")
                .with("amount", settled.str("amount")).with("order_amount", settled.str("order_amount")).with("isend", "0")
                .with("status", "1").with("truename", foster.str("truename")).with("phone", foster.str("phone"))
                .with("petname", foster.str("petname")).with("inputtime", Store.now()));
        r.store().set(foster, "status", "1");
        r.store().set(foster, "ispay", "0");
        r.store().set(foster, "endtime", "");
        return Reply.ok();
    }

    /** The lines of products (or of services) of the sales in those days that were not refunded. */
    private static List<Store.Row> sold(Request r, boolean product) {
        List<Store.Row> lines = new ArrayList<>();
        for (Store.Row line : r.rows("sale_lines")) {
            Store.Row sale = MemberController.find(r, "sales", line.str("saleid"));
            if (!line.str(product ? "productid" : "serviceid").isEmpty() && within(r, line.str("inputtime"))
                    && (sale == null || !refunded(sale))) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** What the record's journal took in all (refunds taken off). */
    private static double paid(Request r, Store.Row foster) {
        double paid = 0;
        for (Store.Row journal : r.rows("foster_journal")) {
            paid += journal.str("fosterid").equals(foster.str("id")) ? signed(journal) : 0;
        }
        return paid;
    }

    /** A journal row's money: paid (types 0) or refunded (1, below 0). */
    private static double signed(Store.Row journal) {
        double amount = MemberController.number(journal.str("amount"));
        return journal.str("types").equals("1") ? -amount : amount;
    }

    private static boolean refunded(Store.Row sale) {
        return sale.str("isrefund").equals("1");
    }

    private static Map<String, String> nameValue(String name, double value) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("name", name);
        item.put("value", MemberController.money(value));
        return item;
    }

    /** Whether the Unix seconds fall in the days time1 to time2 (an empty or unreadable day: no bound). */
    private static boolean within(Request r, String seconds) {
        long at = (long) MemberController.number(seconds);
        return !seconds.isEmpty() && at >= day(r.str("time1"), 0, Long.MIN_VALUE) && at < day(r.str("time2"), DAY, Long.MAX_VALUE);
    }

    private static long day(String text, long shift, long absent) {
        try {
            return LocalDate.parse(text.trim()).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + shift;
        } catch (DateTimeParseException e) {
            return absent;
        }
    }
}
