// Backend stand-in: one request to the backend, its form (or multipart) fields parsed leniently, and its session.
package com.zc.clb.server;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Form fields arrive URL-encoded (unknown ones, and timetamp/sign, are kept and ignored). A
 * multipart body gives its text parts as fields and every other part as a file by its file name:
 * the upload names its part {@code file="x.jpg; filename="x.jpg}, so parts are read leniently.
 */
public class Request {
    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"?([^\";\\r\\n]*)");
    private static final Pattern FILENAME = Pattern.compile("filename=\"?([^\";\\r\\n]*)");

    public final String method;
    /** As sent, e.g. /Login/index */
    public final String path;
    public final Map<String, String> form = new LinkedHashMap<>();
    /** Uploaded files by file name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The body as sent. */
    public final byte[] body;

    Store store;
    Store.Session session;

    Request(String method, URI uri, String type, byte[] body) throws UnsupportedEncodingException {
        this.method = method;
        this.path = uri.getPath();
        this.body = body;
        parseForm(uri.getRawQuery());
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(type, body);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The field, "" when absent. */
    public String str(String name) {
        String value = form.get(name);
        return value == null ? "" : value;
    }

    public int num(String name, int absent) {
        try {
            return (int) Double.parseDouble(str(name));
        } catch (NumberFormatException e) {
            return absent;
        }
    }

    public String act() {
        return form.containsKey("act") ? form.get("act") : form.get("type");
    }

    public Store store() {
        return store;
    }

    /** The signed-in user (null before signing in). */
    public Store.Row user() {
        return session == null ? null : store.get("users", session.userId);
    }

    /** The token's current shop id (null before signing in). */
    public String shopid() {
        return session == null ? null : session.shopId;
    }

    /** The rows of the token's current shop in that table. */
    public List<Store.Row> rows(String table) {
        String shopid = shopid();
        return store.select(table, row -> row.str("shopid").equals(shopid));
    }

    /** Adds the row to the token's current shop. */
    public Store.Row insert(String table, Store.Row row) {
        return store.insert(table, row.with("shopid", shopid()));
    }

    /** Page p (from 1) of rollpage rows: exactly rollpage rows on every page but the last. */
    public <T> List<T> page(List<T> rows) {
        int size = num("rollpage", rows.size());
        int from = (Math.max(1, num("p", 1)) - 1) * Math.max(1, size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private void parseForm(String text) throws UnsupportedEncodingException {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private void parseMultipart(String type, byte[] body) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!boundary.find()) {
            return;
        }
        // ISO-8859-1 maps each byte to one char, so file bytes come back unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = NAME.matcher(head);
            Matcher filename = FILENAME.matcher(head);
            String field = name.find() ? name.group(1) : "";
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename.find() && !field.equals("act")) {
                files.put(filename.group(1), bytes);
            } else {
                form.put(field, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
