/*
 * Stand-in for the app's backend (the real server can't be had here): one API call as an endpoint
 * sees it, after the envelope is opened: its path, its headers (CommonParamsInterceptor's version,
 * platform, guid, token, uid ...), its JSON body and the base http://host:port the caller used.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

public final class Call {

    public final String path;
    public final JsonElement body;
    /** http://host:port of this server as the caller reached it, without a trailing slash. */
    public final String base;
    private final Headers headers;

    Call(String path, Headers headers, JsonElement body, String base) {
        this.path = path;
        this.headers = headers;
        this.body = body == null ? JsonNull.INSTANCE : body;
        this.base = base;
    }

    /** A request header, or null. */
    public String header(String name) {
        String v = headers.getFirst(name);
        return v == null || v.isEmpty() ? null : v;
    }

    /** The body as an object; an absent body reads as an empty object. */
    public JsonObject object() {
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    public String string(String field) {
        JsonElement e = object().get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A required text field; a missing or blank one is a 400 answer. */
    public String require(String field) {
        String v = string(field);
        if (v == null || v.trim().isEmpty()) throw new Answer.Failure(400, "缺少参数 " + field);
        return v;
    }

    public int integer(String field, int otherwise) {
        JsonElement e = object().get(field);
        if (e == null || e.isJsonNull()) return otherwise;
        try {
            return e.getAsInt();
        } catch (RuntimeException bad) {
            throw new Answer.Failure(400, "参数 " + field + " 不是整数");
        }
    }

    /** The signed-in user's id from the uid header, or 0. */
    public long uid() {
        String v = header("uid");
        if (v == null) return 0;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
