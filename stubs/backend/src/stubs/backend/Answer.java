/*
 * Stand-in for the app's backend (the real server can't be had here): one answer, in the shape of
 * the app's cn/org/dalrifen/lib_net/model/BaseResult: {"code": 200, "msg": "...", "data": ..., "time": ...}.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public final class Answer {

    public final int code;
    public final String msg;
    public final JsonElement data;

    public Answer(int code, String msg, JsonElement data) {
        this.code = code;
        this.msg = msg;
        this.data = data == null ? JsonNull.INSTANCE : data;
    }

    public static Answer ok(JsonElement data) {
        return new Answer(200, "成功", data);
    }

    public static Answer ok(String msg, JsonElement data) {
        return new Answer(200, msg, data);
    }

    public static Answer fail(int code, String msg) {
        return new Answer(code, msg, null);
    }

    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        o.addProperty("time", System.currentTimeMillis());
        return o;
    }

    /** Thrown by an endpoint to answer with an error code. */
    public static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
