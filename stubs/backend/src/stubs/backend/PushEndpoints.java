/*
 * Stand-in for the push service's server (Getui), which the app can't reach here; the Getui SDK
 * stand-in (stubs/src/com/igexin/sdk) talks to it. A push is sent to a user (send/sendData, the
 * operator's console): it goes to every device whose latest client-id report
 * (/ysz-app/phmAppPush/report, StartEndpoints) carried that user, waiting there until the device's
 * push service collects it (/getui/pull); a notification push is also recorded in the user's push
 * history (MineListEndpoints, /ysz-user/userPush/list). Feedback the devices send (/getui/feedback)
 * is kept per task. The app's side of the click (which page its notification opens) comes from
 * data.json "pushApp".
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PushEndpoints {

    private static PushEndpoints current;

    private final Data data;
    /** Messages waiting for each client id, oldest first. */
    private final Map<String, JsonArray> waiting = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private long nextTask = 1;

    PushEndpoints(Data data) {
        this.data = data;
        current = this;
    }

    void register(Map<String, BackendServer.Endpoint> routes) {
        routes.put("/getui/pull", this::pull);
        routes.put("/getui/feedback", this::feedback);
    }

    /**
     * Sends a notification to the user uid: shown with title and content, its tap opening the app's
     * main page with the push (GeTuiData: title, pushId, url, content, bpContentType) that routes to
     * routeUrl (an app link). Returns the task with the client ids it went to.
     */
    public static JsonObject send(long uid, String title, String content, String routeUrl) {
        PushEndpoints p = running();
        synchronized (p) {
            long task = p.nextTask++;
            JsonObject app = p.data.object("pushApp");
            JsonObject push = new JsonObject();
            push.addProperty("title", title);
            push.addProperty("pushId", task);
            push.addProperty("url", routeUrl);
            push.addProperty("content", content);
            push.addProperty("bpContentType", app.get("contentType").getAsString());
            String intent = "intent:#Intent;launchFlags=0x10000000;component="
                    + app.get("package").getAsString() + "/" + app.get("activity").getAsString()
                    + ";S.rk=" + enc(BackendServer.GSON.toJson(push))
                    + ";S.gttask=" + enc("task-" + task)
                    + ";S.gtaction=" + enc(app.get("clickAction").getAsString()) + ";end";
            JsonObject message = new JsonObject();
            message.addProperty("taskId", "task-" + task);
            message.addProperty("title", title);
            message.addProperty("content", content);
            message.addProperty("intent", intent);
            MineListEndpoints.current.recordPush(uid, task, title, content, routeUrl, System.currentTimeMillis());
            return p.queue(uid, task, message);
        }
    }

    /** Sends a pass-through message (payload for the app alone, nothing shown) to the user uid. */
    public static JsonObject sendData(long uid, String payload) {
        PushEndpoints p = running();
        synchronized (p) {
            long task = p.nextTask++;
            JsonObject message = new JsonObject();
            message.addProperty("taskId", "task-" + task);
            message.addProperty("payload", payload);
            return p.queue(uid, task, message);
        }
    }

    /** The feedback the devices sent for taskId ({cid, taskId, messageId, actionId}), oldest first. */
    public static List<JsonObject> feedback(String taskId) {
        PushEndpoints p = running();
        List<JsonObject> out = new ArrayList<>();
        synchronized (p) {
            for (JsonObject f : p.feedback) if (taskId.equals(f.get("taskId").getAsString())) out.add(f.deepCopy());
        }
        return out;
    }

    private static PushEndpoints running() {
        if (current == null || !BackendServer.isRunning()) throw new IllegalStateException("backend stand-in not started");
        return current;
    }

    private JsonObject queue(long uid, long task, JsonObject message) {
        JsonArray to = new JsonArray();
        int n = 0;
        for (JsonObject report : BackendServer.pushReports()) {
            if (report.get("uid").getAsLong() != uid) continue;
            String cid = report.get("cid").getAsString();
            JsonObject m = message.deepCopy();
            m.addProperty("messageId", "msg-" + task + "-" + (++n));
            waiting.computeIfAbsent(cid, k -> new JsonArray()).add(m);
            to.add(cid);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("taskId", "task-" + task);
        answer.add("cids", to);
        BackendServer.log("push task-" + task + " to uid " + uid + ": " + to);
        return answer;
    }

    // ---- /getui/pull: {cid} -> the messages waiting for it, which leave the queue ----

    private synchronized Answer pull(Call call) {
        JsonArray out = waiting.remove(call.require("cid"));
        return Answer.ok(out == null ? new JsonArray() : out);
    }

    // ---- /getui/feedback: {cid, taskId, messageId, actionId} ----

    private synchronized Answer feedback(Call call) {
        JsonObject f = new JsonObject();
        f.addProperty("cid", call.require("cid"));
        f.addProperty("taskId", call.require("taskId"));
        f.addProperty("messageId", call.string("messageId"));
        f.addProperty("actionId", call.integer("actionId", 0));
        feedback.add(f);
        return Answer.ok(f);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
