// Backend stand-in: the backend's data, in memory: tables of rows with numeric ids, sessions, SMS codes, files.
package com.zc.clb.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Starts with one reviewed shop and its owner, whose phone and password the system properties
 * {@link #PHONE_PROPERTY} and {@link #PASSWORD_PROPERTY} give, one app version, and the provinces
 * and cities of {@code cities.json}, and the catalogue's seeded tables of {@code catalogue.json}
 * (product categories, units, service types), {@code bespeak.json} (booking types, work times)
 * and {@code mall.json} (the supply mall's dealers, brands, pet types, banners, products, promotions, coupon codes);
 * everything else is made through the app. Rows belong to a shop by their {@code shopid}. Every
 * method holds the store's lock, as the server does while a request runs, so tests may read and
 * set rows at any time.
 */
public class Store {
    public static final String PHONE_PROPERTY = "clb.account.phone";
    public static final String PASSWORD_PROPERTY = "clb.account.password";
    public static final String DEFAULT_PHONE = "13800000000";
    public static final String DEFAULT_PASSWORD = "123456";

    /** A shop's {@code status}: new shops wait for their documents; the stand-in approves them on receipt. */
    public static final String UNREVIEWED = "0";
    public static final String REVIEWED = "1";
    public static final String REJECTED = "2";

    /** One row: field name to value (text, as the app reads it). */
    public static class Row extends LinkedHashMap<String, Object> {
        public String str(String key) {
            Object value = get(key);
            return value == null ? "" : String.valueOf(value);
        }

        public Row with(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    /** A signed-in token: its user and the shop it works in now. */
    public static class Session {
        public final String userId;
        public String shopId;

        Session(String userId, String shopId) {
            this.userId = userId;
            this.shopId = shopId;
        }
    }

    private final Map<String, List<Row>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();

    Store() {
        Row shop = insert("shops", new Row().with("shopname", "爱宠小店").with("parentid", "0").with("shop_level", "0")
                .with("status", REVIEWED).with("logo", "").with("isOpenPetPay", "0").with("inputtime", now()));
        insert("users", new Row().with("shopid", shop.str("id")).with("phone", accountPhone())
                .with("password", System.getProperty(PASSWORD_PROPERTY, DEFAULT_PASSWORD))
                .with("truename", "店长").with("role_id", "1").with("role_name", "店长").with("locked", "0"));
        insert("versions", new Row().with("app_id", "1").with("version_code", "1.0").with("version_mini", "1")
                .with("apk_url", "clb.apk").with("upgrade_point", "").with("update_time", now()));
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("cities.json"), StandardCharsets.UTF_8)) {
            tables.put("cities", new Gson().fromJson(in, new TypeToken<List<Row>>() {
            }.getType()));
        } catch (Exception e) {
            throw new IllegalStateException("cities.json", e);
        }
        seed("catalogue.json");
        seed("bespeak.json");
        seed("mall.json");
    }

    /** Adds the tables of a data file beside this class (table name to rows that carry their ids), shared by every shop. */
    private void seed(String file) {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream(file), StandardCharsets.UTF_8)) {
            Map<String, List<Row>> seeded = new Gson().fromJson(in, new TypeToken<Map<String, List<Row>>>() {
            }.getType());
            for (Map.Entry<String, List<Row>> table : seeded.entrySet()) {
                tables.computeIfAbsent(table.getKey(), t -> new ArrayList<>()).addAll(table.getValue());
                for (Row row : table.getValue()) {
                    lastIds.merge(table.getKey(), Integer.parseInt(row.str("id")), Math::max);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(file, e);
        }
    }

    /** The seeded account's phone. */
    public static String accountPhone() {
        return System.getProperty(PHONE_PROPERTY, DEFAULT_PHONE);
    }

    /** The seeded account's password. */
    public static String accountPassword() {
        return System.getProperty(PASSWORD_PROPERTY, DEFAULT_PASSWORD);
    }

    /** Unix seconds, as the app reads times. */
    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Adds the row with the table's next id. */
    public synchronized Row insert(String table, Row row) {
        int id = lastIds.merge(table, 1, Integer::sum);
        row.put("id", String.valueOf(id));
        tables.computeIfAbsent(table, t -> new ArrayList<>()).add(row);
        return row;
    }

    /**
     * Adds the row with the next id of another table's sequence, so that the two tables' ids never
     * meet (the app sends customer orders and mall orders to the same acts by id: mall orders take
     * theirs from {@code worders}).
     */
    public synchronized Row insert(String table, String sequence, Row row) {
        int id = lastIds.merge(sequence, 1, Integer::sum);
        row.put("id", String.valueOf(id));
        tables.computeIfAbsent(table, t -> new ArrayList<>()).add(row);
        return row;
    }

    /** The rows that match, in the order they were added. */
    public synchronized List<Row> select(String table, Predicate<Row> where) {
        List<Row> rows = new ArrayList<>();
        for (Row row : tables.getOrDefault(table, new ArrayList<>())) {
            if (where.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row that matches, or null. */
    public synchronized Row first(String table, Predicate<Row> where) {
        List<Row> rows = select(table, where);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized Row get(String table, String id) {
        return first(table, row -> row.str("id").equals(id));
    }

    public synchronized boolean delete(String table, Predicate<Row> where) {
        return tables.getOrDefault(table, new ArrayList<>()).removeIf(where);
    }

    /** Sets one field of a row. */
    public synchronized void set(Row row, String key, Object value) {
        row.put(key, value);
    }

    /** The account with that phone, or null. */
    public synchronized Row user(String phone) {
        return first("users", row -> row.str("phone").equals(phone));
    }

    /** The shop of the account with that phone. */
    public synchronized Row shopOf(String phone) {
        Row user = user(phone);
        return user == null ? null : get("shops", user.str("shopid"));
    }

    /** A test's switch: the account is locked (sign-in answers 80016) or not. */
    public synchronized void setLocked(String phone, boolean locked) {
        user(phone).put("locked", locked ? "1" : "0");
    }

    /** A test's switch: the review state of the account's shop (UNREVIEWED, REVIEWED, REJECTED). */
    public synchronized void setReview(String phone, String status) {
        shopOf(phone).put("status", status);
    }

    /** A test's state: a reviewed branch of the account's shop (a shop whose parentid is that shop's id). */
    public synchronized Row addBranch(String phone, String shopname) {
        Row main = shopOf(phone);
        return insert("shops", new Row().with("shopname", shopname).with("parentid", main.str("id"))
                .with("shop_level", main.str("shop_level")).with("status", REVIEWED).with("logo", "")
                .with("isOpenPetPay", main.str("isOpenPetPay")).with("inputtime", now()));
    }

    /**
     * A test's state: an order a customer placed in the account's shop's online store
     * ({@code worders}, the ProductOrder fields the test gives: order_state, payment_code,
     * shipping_method, username, phone, order_amount, content, ordergoods, adressinfo); no job of
     * the app makes one. The shop, its name, inputtime (now, unless given) and an order_sn
     * (the day and the id, unless given) are filled in.
     */
    public synchronized Row addOrder(String phone, Row order) {
        Row shop = shopOf(phone);
        order.with("shopid", shop.str("id")).with("shopname", shop.str("shopname")).putIfAbsent("inputtime", now());
        insert("worders", order);
        String day = Instant.ofEpochSecond(Long.parseLong(order.str("inputtime"))).atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.BASIC_ISO_DATE);
        order.putIfAbsent("order_sn", day + String.format(Locale.ROOT, "%04d", Integer.parseInt(order.str("id"))));
        return order;
    }

    /** A new token for the user, working in that shop. */
    public synchronized String signIn(Row user, String shopId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(user.str("id"), shopId));
        return token;
    }

    public synchronized Session session(String token) {
        return sessions.get(token);
    }

    /** The token stops working (sign-out, or a test's expiry). */
    public synchronized void signOut(String token) {
        sessions.remove(token);
    }

    /** A new six-digit SMS code for the phone; it replaces the one before. */
    public synchronized String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        return code;
    }

    /** The code last sent to the phone (what the user reads from the SMS), or null. */
    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    /** Whether the code is the one sent to the phone; a right code is used up. */
    public synchronized boolean useCode(String phone, String code) {
        boolean right = code != null && !code.isEmpty() && code.equals(codes.get(phone));
        if (right) {
            codes.remove(phone);
        }
        return right;
    }

    public synchronized void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    public synchronized byte[] file(String path) {
        return files.get(path);
    }
}
