// Backend stand-in: the backend's reply envelope {Result, Message, Desc, Data}, Data the Base64 of JSON or plain text.
package com.zc.clb.server;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Result "0" is success; "60001" makes the app sign in again; an 8xxxx Result with a Message is
 * shown to the user. Desc stays empty: the app answers any Desc with a dialog that leads to login.
 */
public final class Reply {
    public static final String OK = "0";
    public static final String TOKEN_OVERDUE = "60001";

    private static final Gson GSON = new Gson();

    public final String result;
    public final String message;
    /** The payload as the app decodes it: JSON, plain text or "" */
    public final String payload;

    private Reply(String result, String message, String payload) {
        this.result = result;
        this.message = message;
        this.payload = payload;
    }

    /** Success with no Data. */
    public static Reply ok() {
        return new Reply(OK, "", "");
    }

    /** Success with Data = Base64 of data's JSON. */
    public static Reply ok(Object data) {
        return new Reply(OK, "", GSON.toJson(data));
    }

    /** Success with Data = Base64 of the text itself (not quoted). */
    public static Reply text(String text) {
        return new Reply(OK, "", text);
    }

    public static Reply fail(String result, String message) {
        return new Reply(result, message, "");
    }

    /** A failure that still carries data (e.g. the shop of 80017/80018). */
    public static Reply fail(String result, String message, Object data) {
        return new Reply(result, message, GSON.toJson(data));
    }

    String json() {
        Map<String, String> envelope = new LinkedHashMap<>();
        envelope.put("Result", result);
        envelope.put("Message", message);
        envelope.put("Desc", "");
        envelope.put("Data", payload.isEmpty() ? "" : Base64.getEncoder().encodeToString(payload.getBytes(StandardCharsets.UTF_8)));
        return GSON.toJson(envelope);
    }
}
