/*
 * Stand-in for the app's backend (the real server can't be had here): the endpoints of the Mine
 * tab and its settings (banner, event square, about us), each computed from the request and
 * data.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MineEndpoints {

    private final Data data;

    MineEndpoints(Data data) {
        this.data = data;
    }

    void register(Map<String, BackendServer.Endpoint> routes) {
        routes.put("/ysz-content/phmAdvertisingManagement/getBanner", this::banner);
        routes.put("/ysz-content/phmAdvertisingManagement/getEventSquare", this::eventSquare);
        routes.put("/ysz-app/phmAppBaseData/queryAboutUsData", this::aboutUs);
    }

    /** Signed in: the uid header names a user. */
    private static boolean signedIn(Call call) {
        return call.uid() > 0;
    }

    /** Whether a record's [startTime, endTime] holds now and its userGroup (0 all, 1 users, 2 guests) admits the caller. */
    private static boolean running(JsonObject r, Call call, long now) {
        int group = r.has("userGroup") ? r.get("userGroup").getAsInt() : 0;
        boolean admits = group == 0 || (group == 1) == signedIn(call);
        return admits && r.get("startTime").getAsLong() <= now && now <= r.get("endTime").getAsLong();
    }

    /**
     * An app route ("drug_main", "mine_activity_zone?rk=...") as the link the app's
     * RouteNavigator.navigateByUrl reads: a five-character path head, then the route AES-encrypted.
     */
    static String routeUrl(String base, String route) {
        return base + "/app/" + Envelope.encrypt(route);
    }

    // ---- /ysz-content/phmAdvertisingManagement/getBanner: (no body) -> BannerListBean ----

    /**
     * The banners running now for the caller (signed in or not), by sort; each one's route as an
     * encrypted routeUrl.
     */
    private Answer banner(Call call) {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> shown = new ArrayList<>();
        for (JsonElement e : data.list("mineBanners")) {
            if (running(e.getAsJsonObject(), call, now)) shown.add(e.getAsJsonObject());
        }
        shown.sort(Comparator.comparingInt((JsonObject b) -> b.get("sort").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject b : shown) {
            JsonObject bean = new JsonObject();
            bean.addProperty("routeUrl", routeUrl(call.base, b.get("route").getAsString()));
            bean.add("img", b.get("img"));
            bean.add("title", b.get("title"));
            bean.add("bpContentType", b.get("bpContentType"));
            bean.add("contentId", b.get("contentId"));
            list.add(bean);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("navigationTitle", "我的banner");
        answer.add("list", list);
        answer.add("routeUrl", JsonNull.INSTANCE);
        return Answer.ok(Data.withBase(answer, call.base));
    }

    // ---- /ysz-content/phmAdvertisingManagement/getEventSquare: (no body) -> EventSquareBean ----

    /** The title of the event running now for the caller that started last; none: title null. */
    private Answer eventSquare(Call call) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject latest = null;
        for (JsonElement e : data.list("mineEvents")) {
            JsonObject ev = e.getAsJsonObject();
            if (running(ev, call, now)
                    && (latest == null || ev.get("startTime").getAsLong() > latest.get("startTime").getAsLong())) {
                latest = ev;
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("title", latest == null ? JsonNull.INSTANCE : latest.get("title"));
        return Answer.ok(bean);
    }

    // ---- /ysz-app/phmAppBaseData/queryAboutUsData: (no body) -> AboutUsBean ----

    /** The customer-service contacts in force: the record with the latest effectiveTime not after now. */
    private Answer aboutUs(Call call) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject current = null;
        for (JsonElement e : data.list("aboutUsContacts")) {
            JsonObject c = e.getAsJsonObject();
            long from = c.get("effectiveTime").getAsLong();
            if (from <= now && (current == null || from > current.get("effectiveTime").getAsLong())) current = c;
        }
        if (current == null) return Answer.ok(null);
        JsonObject bean = new JsonObject();
        bean.add("phmWxService", current.get("phmWxService"));
        bean.add("phmCustomerServiceTelphone", current.get("phmCustomerServiceTelphone"));
        bean.add("phmWorkingHours", current.get("phmWorkingHours"));
        return Answer.ok(bean);
    }
}
