/*
 * Stand-in for the app's backend (the real server can't be had here): the evidence-based medication
 * (EBM) endpoints: hot categories, latest updates (home and paged list by day), the drugs of a pure
 * category, a drug's evidence entries, the detail HTML of an entry and its share data, each computed
 * from the request and data.json (ebmCategories, ebmHotCategories, ebmDrugs, ebmEvidences,
 * ebmUpdates). The category tree itself (/ysz-drug/category/queryEbmCategoryList) is StartEndpoints'.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class EvidenceEndpoints {

    /** How many updates the EBM home shows. */
    private static final int HOME_UPDATES = 5;

    private final Data data;

    EvidenceEndpoints(Data data) {
        this.data = data;
    }

    void register(Map<String, BackendServer.Endpoint> routes) {
        routes.put("/ysz-drug/ebm/query/category", this::hotCategories);
        routes.put("/ysz-drug/ebm/queryEbmUpdateFieldToHome", this::homeUpdates);
        routes.put("/ysz-drug/ebm/queryEbmUpdateFieldToList", this::updateList);
        routes.put("/ysz-drug/ebm/drug/Page", this::drugPage);
        routes.put("/ysz-drug/ebm/query/ebmPureList", this::pureList);
        routes.put("/ysz-drug/ebm/query/ebmDetailHTML", this::detailHtml);
        routes.put("/ysz-drug/ebm/query/shareData", this::shareData);
    }

    // ---- /ysz-drug/ebm/query/category: (no body) -> ListData<EvidenceSortBean> ----

    /**
     * The hot categories by hotSort, each with its place in the category tree: list holds the index
     * at each level from the top (the order queryEbmCategoryList answers in), level its depth.
     */
    private Answer hotCategories(Call call) {
        List<JsonObject> hot = objects("ebmHotCategories");
        hot.sort(Comparator.comparingInt(h -> h.get("hotSort").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject h : hot) {
            long id = h.get("cateId").getAsLong();
            JsonArray path = new JsonArray();
            JsonObject category = locate(id, 0, path);
            if (category == null) continue;
            JsonObject bean = new JsonObject();
            bean.add("parentId", category.get("parentId"));
            bean.addProperty("cateId", id);
            bean.add("cateUuid", category.get("uuid"));
            bean.addProperty("level", path.size());
            bean.add("hotSort", h.get("hotSort"));
            bean.add("cnName", category.get("cnName"));
            bean.add("enName", category.get("enName"));
            bean.add("list", path);
            out.add(bean);
        }
        return Answer.ok(BackendMath.page(out, 1, Math.max(out.size(), 1)));
    }

    /** Category id under parentId, appending the indices on the way down to path; null if absent. */
    private JsonObject locate(long id, long parentId, JsonArray path) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject c : objects("ebmCategories")) {
            if ((c.has("parentId") ? c.get("parentId").getAsLong() : 0) == parentId) children.add(c);
        }
        children.sort(Comparator.comparingInt((JsonObject c) -> c.has("sort") ? c.get("sort").getAsInt() : 0)
                .thenComparingLong(c -> c.get("id").getAsLong()));
        for (int i = 0; i < children.size(); i++) {
            JsonObject c = children.get(i);
            path.add(i);
            if (c.get("id").getAsLong() == id) return c;
            JsonObject found = locate(id, c.get("id").getAsLong(), path);
            if (found != null) return found;
            path.remove(path.size() - 1);
        }
        return null;
    }

    // ---- /ysz-drug/ebm/queryEbmUpdateFieldToHome: (no body) -> ListData<EvidenceUpdateBean> ----

    /** The newest updates (date descending, record order within a day), at most HOME_UPDATES. */
    private Answer homeUpdates(Call call) {
        JsonArray out = new JsonArray();
        for (JsonObject u : updatesNewestFirst()) {
            if (out.size() == HOME_UPDATES) break;
            JsonObject bean = updateBean(u, call.base);
            if (bean != null) out.add(bean);
        }
        return Answer.ok(BackendMath.page(out, 1, Math.max(out.size(), 1)));
    }

    // ---- /ysz-drug/ebm/queryEbmUpdateFieldToList: ListBody -> ListData<EvidenceUpdateListBean> ----

    /**
     * The updates grouped by day, newest day first, paged by day (pageNum or pageNo, pageSize):
     * each day with its entries, how many were updates (updateType 1) and how many new (0).
     */
    private Answer updateList(Call call) {
        Map<String, JsonObject> days = new LinkedHashMap<>();
        for (JsonObject u : updatesNewestFirst()) {
            JsonObject bean = updateBean(u, call.base);
            if (bean == null) continue;
            String date = u.get("updateDate").getAsString();
            JsonObject day = days.computeIfAbsent(date, d -> {
                JsonObject o = new JsonObject();
                o.addProperty("updateDate", d);
                o.add("drugUpdateFieldList", new JsonArray());
                o.addProperty("updateTotal", 0);
                o.addProperty("addTotal", 0);
                return o;
            });
            day.getAsJsonArray("drugUpdateFieldList").add(bean);
            String counter = u.get("updateType").getAsInt() == 1 ? "updateTotal" : "addTotal";
            day.addProperty(counter, day.get(counter).getAsInt() + 1);
        }
        JsonArray all = new JsonArray();
        days.values().forEach(all::add);
        return Answer.ok(BackendMath.page(all, pageNo(call), call.integer("pageSize", 20)));
    }

    private List<JsonObject> updatesNewestFirst() {
        List<JsonObject> updates = objects("ebmUpdates");
        updates.sort(Comparator.comparing((JsonObject u) -> u.get("updateDate").getAsString()).reversed());
        return updates;
    }

    /** An update record as the app's EvidenceUpdateBean; null when its entry is unknown. */
    private JsonObject updateBean(JsonObject update, String base) {
        JsonObject evidence = evidence(update.get("uuid").getAsString());
        if (evidence == null) return null;
        JsonObject bean = evidenceBean(evidence, base);
        bean.add("updateDate", update.get("updateDate"));
        bean.add("updateType", update.get("updateType"));
        bean.add("updateFieldName", update.get("updateFieldName"));
        return bean;
    }

    /** An evidence entry as the app's EvidenceUpdateBean, its routeUrl opening its detail page. */
    private static JsonObject evidenceBean(JsonObject evidence, String base) {
        JsonObject bean = new JsonObject();
        bean.add("uuid", evidence.get("uuid"));
        bean.add("name", evidence.get("name"));
        bean.add("uspCategory", evidence.get("uspCategory"));
        JsonObject param = new JsonObject();
        param.add("uuid", evidence.get("uuid"));
        param.add("navigationTitle", evidence.get("name"));
        bean.addProperty("routeUrl", routeUrl(base, "drug_evidence_detail", param));
        return bean;
    }

    /** The entry uuid as the Mine lists show it (recordType 5: name, category, update date), or null. */
    static JsonObject favourite(Data data, String uuid, String base) {
        JsonObject evidence = data.find("ebmEvidences", "uuid", uuid);
        if (evidence == null) return null;
        JsonObject b = evidenceBean(evidence, base);
        b.addProperty("recordType", 5);
        b.add("title", evidence.get("name"));
        b.add("catalog", evidence.get("uspCategory"));
        b.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(evidence.get("updateTime").getAsLong())));
        return b;
    }

    // ---- /ysz-drug/ebm/drug/Page: CategoryElementBody{pureId, pageNum, pageSize} -> ListData<EvidenceCatalogBean> ----

    /** The drugs of pure category pureId, paged; each opens the list of its evidence entries. */
    private Answer drugPage(Call call) {
        int pureId = call.integer("pureId", 0);
        if (pureId <= 0) throw new Answer.Failure(400, "缺少参数 pureId");
        JsonArray out = new JsonArray();
        for (JsonObject d : objects("ebmDrugs")) {
            if (d.get("pureId").getAsLong() != pureId) continue;
            JsonObject bean = new JsonObject();
            bean.add("id", d.get("id"));
            bean.add("uuid", d.get("uuid"));
            bean.add("cnName", d.get("cnName"));
            bean.add("enName", d.get("enName"));
            bean.addProperty("isPure", false);
            JsonObject param = new JsonObject();
            param.addProperty("pureId", d.get("id").getAsString());
            bean.addProperty("routeUrl", routeUrl(call.base, "drug_evidence_list", param));
            out.add(bean);
        }
        return Answer.ok(BackendMath.page(out, pageNo(call), call.integer("pageSize", 20)));
    }

    // ---- /ysz-drug/ebm/query/ebmPureList: EvidenceCenterBody{pureId} -> ListData<EvidenceUpdateBean> ----

    /** The evidence entries of drug pureId, each with its latest update. */
    private Answer pureList(Call call) {
        String drugId = call.require("pureId");
        JsonArray out = new JsonArray();
        for (JsonObject e : objects("ebmEvidences")) {
            if (!drugId.equals(e.get("drugId").getAsString())) continue;
            JsonObject bean = evidenceBean(e, call.base);
            for (JsonObject u : updatesNewestFirst()) {
                if (!u.get("uuid").getAsString().equals(e.get("uuid").getAsString())) continue;
                bean.add("updateDate", u.get("updateDate"));
                bean.add("updateType", u.get("updateType"));
                bean.add("updateFieldName", u.get("updateFieldName"));
                break;
            }
            out.add(bean);
        }
        return Answer.ok(BackendMath.page(out, 1, Math.max(out.size(), 1)));
    }

    // ---- ysz-drug/ebm/query/ebmDetailHTML: EvidenceHtmlListBody -> CacheList<EvidenceHtmlBean> ----

    /**
     * For each {uuid, updateTime} asked for: the entry's page when it changed after updateTime (the
     * caller's copy), with its catalogue (drugFieldList) and its sections as one HTML page; entries
     * the caller holds up to date and unknown ones are left out.
     */
    private Answer detailHtml(Call call) {
        JsonElement asked = call.object().get("queryEbmInfoHTMLDTOList");
        if (asked == null || !asked.isJsonArray()) throw new Answer.Failure(400, "缺少参数 queryEbmInfoHTMLDTOList");
        JsonArray list = new JsonArray();
        for (JsonElement a : asked.getAsJsonArray()) {
            JsonObject q = a.getAsJsonObject();
            JsonObject e = q.has("uuid") ? evidence(q.get("uuid").getAsString()) : null;
            long held = q.has("updateTime") && !q.get("updateTime").isJsonNull() ? q.get("updateTime").getAsLong() : 0;
            if (e == null || e.get("updateTime").getAsLong() <= held) continue;
            JsonArray fields = new JsonArray();
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
            html.append("<h1>").append(e.get("cname").getAsString()).append("</h1>");
            for (JsonElement f : e.getAsJsonArray("fields")) {
                JsonObject field = f.getAsJsonObject();
                JsonObject catalog = new JsonObject();
                catalog.add("fieldId", field.get("fieldId"));
                catalog.add("fieldName", field.get("fieldName"));
                fields.add(catalog);
                html.append("<section id=\"").append(field.get("fieldId").getAsString()).append("\"><h2>")
                        .append(field.get("fieldName").getAsString()).append("</h2>")
                        .append(field.get("html").getAsString()).append("</section>");
            }
            html.append("</body></html>");
            JsonObject bean = new JsonObject();
            bean.add("uuid", e.get("uuid"));
            bean.add("updateTime", e.get("updateTime"));
            bean.addProperty("status", 0);
            bean.add("drugFieldList", fields);
            bean.addProperty("detail", html.toString());
            bean.add("cname", e.get("cname"));
            bean.add("ename", e.get("ename"));
            list.add(bean);
        }
        JsonObject cache = new JsonObject();
        cache.add("list", list);
        return Answer.ok(cache);
    }

    // ---- /ysz-drug/ebm/query/shareData: DrugShareBody{uuid} -> ShareContentBean ----

    /** What sharing an evidence entry sends: its names, a line of its first section and its page. */
    private Answer shareData(Call call) {
        String uuid = call.require("uuid");
        JsonObject e = evidence(uuid);
        if (e == null) throw new Answer.Failure(404, "循证内容不存在");
        JsonObject bean = new JsonObject();
        bean.add("title", e.get("cname"));
        JsonArray fields = e.getAsJsonArray("fields");
        bean.addProperty("brief", fields.size() == 0 ? "" : fields.get(0).getAsJsonObject().get("html").getAsString()
                .replaceAll("<[^>]*>", ""));
        bean.add("coverImageUrl", JsonNull.INSTANCE);
        bean.addProperty("linkUrl", call.base + "/h5/#/ebm/detail?uuid=" + uuid);
        bean.addProperty("uuid", uuid);
        bean.addProperty("bpContentType", "循证用药详情页");
        return Answer.ok(bean);
    }

    // ---- helpers ----

    private List<JsonObject> objects(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject evidence(String uuid) {
        for (JsonObject e : objects("ebmEvidences")) {
            if (e.get("uuid").getAsString().equals(uuid)) return e;
        }
        return null;
    }

    private static int pageNo(Call call) {
        return call.integer("pageNum", call.integer("pageNo", 1));
    }

    /**
     * A server link to route group_page with param as its "rk", in the form app/router/RouteNavigator
     * reads: the path's first five characters ("/app/") are dropped and the rest is the route,
     * AES-encrypted with the app's key.
     */
    private static String routeUrl(String base, String route, JsonObject param) {
        String rk = URLEncoder.encode(BackendServer.GSON.toJson(param), StandardCharsets.UTF_8);
        return base + "/app/" + Envelope.encrypt(route + "?rk=" + rk);
    }
}
