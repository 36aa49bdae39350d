/*
 * Stand-in for the app's backend (the real server can't be had here): the endpoints of the app's
 * start (splash boot ad, app update check, database pack check, H5 JS/CSS list, push report,
 * evidence categories, web page addresses), each computed from the request and data.json.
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

final class StartEndpoints {

    private final Data data;
    /** Push registrations by device (guid header, else the client id), newest report last. */
    private final Map<String, JsonObject> pushes = new java.util.LinkedHashMap<>();

    StartEndpoints(Data data) {
        this.data = data;
    }

    void register(Map<String, BackendServer.Endpoint> routes) {
        routes.put("/ysz-app/phmbootanimation/getBootAnimation", this::bootAnimation);
        routes.put("/ysz-app/phmAppUpdateConfig/checkPhmAppVersion", this::appVersion);
        routes.put("/ysz-drug/phmDrug/checkVersion", this::dbVersion);
        routes.put("/ysz-app/phmAppBaseData/getJsAndCssUrl", this::jsAndCss);
        routes.put("/ysz-app/phmAppPush/report", this::pushReport);
        routes.put("/ysz-drug/category/queryEbmCategoryList", this::ebmCategories);
        routes.put("/ysz-app/phmAppBaseData/getAppConfig", this::appConfig);
    }

    synchronized List<JsonObject> pushReports() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : pushes.values()) out.add(o.deepCopy());
        return out;
    }

    // ---- /ysz-app/phmbootanimation/getBootAnimation: BootAnimationBody -> BootAnimationBean ----

    /**
     * The ad whose window [bpStartTime, bpEndTime] covers now and whose userGroup admits the caller
     * (signed in: uid header or body uid > 0), the latest started first; its picture is the creative
     * whose resolution is nearest in shape to the body's modelRelResolution ("width*height").
     * No such ad: data null.
     */
    private Answer bootAnimation(Call call) {
        String resolution = call.string("modelRelResolution");
        boolean signedIn = call.uid() > 0 || call.integer("uid", 0) > 0;
        long now = System.currentTimeMillis() / 1000;
        JsonObject best = null;
        for (JsonElement e : data.list("bootAnimations")) {
            JsonObject ad = e.getAsJsonObject();
            long start = ad.get("bpStartTime").getAsLong();
            long end = ad.get("bpEndTime").getAsLong();
            int group = ad.has("userGroup") ? ad.get("userGroup").getAsInt() : 0;
            boolean admits = group == 0 || (group == 1 && signedIn) || (group == 2 && !signedIn);
            if (start <= now && now <= end && admits
                    && (best == null || start > best.get("bpStartTime").getAsLong())) {
                best = ad;
            }
        }
        if (best == null) return Answer.ok("暂无开机广告", null);

        JsonObject bean = best.deepCopy();
        JsonElement creatives = bean.remove("creatives");
        JsonObject creative = nearest(creatives == null ? new JsonArray() : creatives.getAsJsonArray(), resolution);
        bean.add("pic", creative == null ? JsonNull.INSTANCE : creative.get("pic"));
        bean.add("modelResolution", creative == null ? JsonNull.INSTANCE : creative.get("modelResolution"));
        bean.addProperty("modelRelResolution", resolution);
        return Answer.ok(Data.withBase(bean, call.base));
    }

    private static JsonObject nearest(JsonArray creatives, String wanted) {
        if (creatives.size() == 0) return null;
        JsonObject first = creatives.get(0).getAsJsonObject();
        double[] w = size(wanted);
        if (w == null) return first;
        JsonObject best = null;
        double bestShape = 0;
        double bestWidth = 0;
        for (JsonElement e : creatives) {
            JsonObject c = e.getAsJsonObject();
            double[] s = size(c.get("modelResolution").getAsString());
            if (s == null) continue;
            double shape = Math.abs(s[1] / s[0] - w[1] / w[0]);
            double width = Math.abs(s[0] - w[0]);
            if (best == null || shape < bestShape - 1e-9 || (Math.abs(shape - bestShape) <= 1e-9 && width < bestWidth)) {
                best = c;
                bestShape = shape;
                bestWidth = width;
            }
        }
        return best != null ? best : first;
    }

    /** "1080*1920" (or 1080x1920) -> {1080, 1920}; anything else -> null. */
    private static double[] size(String text) {
        if (text == null) return null;
        String[] parts = text.trim().split("\\s*[*xX×]\\s*");
        if (parts.length != 2) return null;
        try {
            double width = Double.parseDouble(parts[0]);
            double height = Double.parseDouble(parts[1]);
            return width > 0 && height > 0 ? new double[] {width, height} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- /ysz-app/phmAppUpdateConfig/checkPhmAppVersion: (no body) -> VersionUpdateBean ----

    /**
     * Compares the "version" header with the releases of the caller's "platform" (header, default
     * Android). Newer ones: updateFlag 1, the newest one's ver, downloadUrl, tipType and tipTime,
     * forceFlag 1 if any release skipped is forced, tipContent the notes of every newer release,
     * newest first. None newer, or no version sent (nothing to compare): updateFlag 0.
     */
    private Answer appVersion(Call call) {
        String current = call.header("version");
        String platform = call.header("platform") == null ? "Android" : call.header("platform");
        List<JsonObject> releases = new ArrayList<>();
        for (JsonElement e : data.list("appVersions")) {
            JsonObject r = e.getAsJsonObject();
            if (platform.equalsIgnoreCase(r.get("platform").getAsString())) releases.add(r);
        }
        releases.sort(Comparator.comparing((JsonObject r) -> r.get("ver").getAsString(), BackendMath::compareVersions).reversed());

        JsonObject bean = new JsonObject();
        bean.addProperty("platform", platform);
        List<JsonObject> newer = new ArrayList<>();
        if (current != null) {
            for (JsonObject r : releases) {
                if (BackendMath.compareVersions(r.get("ver").getAsString(), current) > 0) newer.add(r);
            }
        }
        if (newer.isEmpty()) {
            bean.addProperty("updateFlag", 0);
            bean.addProperty("forceFlag", 0);
            bean.addProperty("tipType", 0);
            bean.addProperty("tipTime", 0);
            bean.addProperty("ver", releases.isEmpty() ? current : releases.get(0).get("ver").getAsString());
            bean.add("downloadUrl", JsonNull.INSTANCE);
            bean.add("tipContent", new JsonArray());
            return Answer.ok("已是最新版本", bean);
        }
        JsonObject latest = newer.get(0);
        boolean forced = false;
        JsonArray notes = new JsonArray();
        for (JsonObject r : newer) {
            forced |= r.has("forceFlag") && r.get("forceFlag").getAsInt() == 1;
            if (r.has("tipContent")) notes.addAll(r.getAsJsonArray("tipContent"));
        }
        bean.addProperty("updateFlag", 1);
        bean.addProperty("forceFlag", forced ? 1 : 0);
        bean.add("tipType", latest.get("tipType"));
        bean.add("tipTime", latest.get("tipTime"));
        bean.add("ver", latest.get("ver"));
        bean.add("downloadUrl", latest.get("downloadUrl"));
        bean.add("tipContent", notes);
        return Answer.ok("发现新版本", Data.withBase(bean, call.base));
    }

    // ---- /ysz-drug/phmDrug/checkVersion: DBVersionBody{cacheType, version} -> DBVersionBean ----

    /**
     * The pack of that cacheType newer than the body's version ({url, version}), else the body's
     * version with no url (the app keeps what it has).
     */
    private Answer dbVersion(Call call) {
        int cacheType = call.integer("cacheType", -1);
        if (cacheType < 0) throw new Answer.Failure(400, "缺少参数 cacheType");
        String version = call.string("version") == null ? "" : call.string("version");
        JsonObject newest = null;
        JsonArray packs = data.list("dbPacks").deepCopy();
        packs.addAll(data.list("drugPacks"));
        packs.addAll(data.list("guidePacks"));
        for (JsonElement e : packs) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("cacheType").getAsInt() != cacheType) continue;
            if (BackendMath.compareVersions(p.get("version").getAsString(), version) <= 0) continue;
            if (newest == null || BackendMath.compareVersions(p.get("version").getAsString(), newest.get("version").getAsString()) > 0) {
                newest = p;
            }
        }
        JsonObject bean = new JsonObject();
        if (newest == null) {
            bean.addProperty("version", version);
            return Answer.ok("已是最新版本", bean);
        }
        bean.add("url", newest.get("url"));
        bean.add("version", newest.get("version"));
        return Answer.ok("有新的数据包", Data.withBase(bean, call.base));
    }

    // ---- ysz-app/phmAppBaseData/getJsAndCssUrl: GalteFenBody{contentType, recordType} -> GalteFenBean ----

    /**
     * The JS and CSS files the pages of recordType use (0: every kind), as URLs on this server
     * carrying their version as ?t=N (the app caches by it).
     */
    private Answer jsAndCss(Call call) {
        int recordType = call.integer("recordType", 0);
        JsonArray js = new JsonArray();
        JsonArray css = new JsonArray();
        for (JsonElement e : data.list("h5Assets")) {
            JsonObject a = e.getAsJsonObject();
            boolean used = recordType == 0;
            for (JsonElement t : a.getAsJsonArray("recordTypes")) used |= t.getAsInt() == recordType;
            if (!used) continue;
            String url = call.base + "/static/" + a.get("file").getAsString() + "?t=" + a.get("version").getAsInt();
            ("css".equals(a.get("kind").getAsString()) ? css : js).add(url);
        }
        JsonObject bean = new JsonObject();
        bean.add("css", css);
        bean.add("javascript", js);
        return Answer.ok(bean);
    }

    // ---- /ysz-app/phmAppPush/report: PushBody{cid} ----

    /** Stores the push client id for the calling device (guid header), replacing its older one. */
    private Answer pushReport(Call call) {
        String cid = call.require("cid");
        String device = call.header("guid") != null ? call.header("guid") : cid;
        JsonObject record = new JsonObject();
        record.addProperty("cid", cid);
        record.addProperty("guid", call.header("guid"));
        record.addProperty("uid", call.uid());
        record.addProperty("platform", call.header("platform"));
        record.addProperty("version", call.header("version"));
        record.addProperty("reportTime", System.currentTimeMillis());
        synchronized (this) {
            pushes.remove(device);
            pushes.put(device, record);
        }
        BackendServer.log("push client " + cid + " for device " + device);
        return Answer.ok("上报成功", record);
    }

    // ---- /ysz-drug/category/queryEbmCategoryList: (no body) -> ListData<EvidenceCatalogBean> ----

    /** The category tree: records joined by parentId, ordered by sort, level 1 at the top. */
    private Answer ebmCategories(Call call) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.list("ebmCategories")) all.add(e.getAsJsonObject());
        all.sort(Comparator.comparingInt((JsonObject c) -> c.has("sort") ? c.get("sort").getAsInt() : 0)
                .thenComparingLong(c -> c.get("id").getAsLong()));
        JsonArray top = children(all, 0, 1);
        return Answer.ok(BackendMath.page(top, 1, Math.max(top.size(), 1)));
    }

    private static JsonArray children(List<JsonObject> all, long parentId, int level) {
        JsonArray out = new JsonArray();
        for (JsonObject c : all) {
            long parent = c.has("parentId") ? c.get("parentId").getAsLong() : 0;
            if (parent != parentId) continue;
            JsonObject bean = new JsonObject();
            bean.add("id", c.get("id"));
            bean.add("uuid", c.get("uuid"));
            bean.add("cnName", c.get("cnName"));
            bean.add("enName", c.get("enName"));
            bean.add("isPure", c.get("isPure"));
            bean.add("routeUrl", c.has("routeUrl") ? c.get("routeUrl") : JsonNull.INSTANCE);
            bean.addProperty("level", level);
            JsonArray kids = children(all, c.get("id").getAsLong(), level + 1);
            bean.add("children", kids.size() == 0 ? JsonNull.INSTANCE : kids);
            out.add(bean);
        }
        return out;
    }

    // ---- /ysz-app/phmAppBaseData/getAppConfig: (no body) -> Map<MMKV key, value> ----

    /**
     * The web page addresses WebLinks reads from MMKV: full URLs on this server for the privacy
     * policy, user agreement and about-us pages; for the others the suffix WebLinks appends to its
     * baseUrl (this server's /h5/#/ pages).
     */
    private Answer appConfig(Call call) {
        return Answer.ok(Data.withBase(data.object("appConfig"), call.base));
    }
}
