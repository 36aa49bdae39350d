/*
 * Stand-in for the app's backend (the real server can't be had here): the endpoints of the
 * interaction check, the global new drugs and the drug safety warnings, each computed
 * from the request and the records of data.json (interactionPures, interactionDegrees,
 * interactions, newDrugFilters, newDrugs, drugWarningFilters, drugWarnings), and the web page of
 * one of those records or a formula, made from it (/made/detail.html).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

final class InteractionEndpoints {

    private final Data data;

    InteractionEndpoints(Data data) {
        this.data = data;
    }

    void register(Map<String, BackendServer.Endpoint> routes) {
        routes.put("/ysz-drug/pure/listByFirstLetter", this::pureListByFirstLetter);
        routes.put("/ysz-drug/pure/getPureInnById", this::relatedPures);
        routes.put("/ysz-drug/phmSearch/mainSuggest", this::suggest);
        routes.put("/ysz-drug/interaction/info/app", this::interactionInfo);
        routes.put("/ysz-drug/interaction/listByDrugPureNames", this::interactionsByPureNames);
        routes.put("/ysz-drug/newDrug/getNewDrugSelected", this::filters);
        routes.put("/ysz-drug/newDrug/getDrugList", this::newDrugList);
        routes.put("/ysz-drug/medicalWarn/queryList", this::warningList);
    }

    // ---- ingredients ----

    private List<JsonObject> pures() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("interactionPures")) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject pureBean(JsonObject pure) {
        JsonObject o = new JsonObject();
        o.add("pureInnUuid", pure.get("pureInnUuid"));
        o.add("pureName", pure.get("pureName"));
        o.add("initial", pure.get("initial"));
        return o;
    }

    /** The ingredients as CompositionNameListBean groups: one per initial, A to Z. */
    private static JsonArray byInitial(List<JsonObject> pures) {
        Map<String, JsonArray> groups = new java.util.TreeMap<>();
        for (JsonObject p : pures) {
            groups.computeIfAbsent(p.get("initial").getAsString(), k -> new JsonArray()).add(pureBean(p));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("initial", g.getKey());
            o.addProperty("hot", false);
            o.add("interactionPureList", g.getValue());
            out.add(o);
        }
        return out;
    }

    /** /ysz-drug/pure/listByFirstLetter: the hot ingredients as one group ("热"), then all by initial. */
    private Answer pureListByFirstLetter(Call call) {
        List<JsonObject> all = pures();
        JsonArray hot = new JsonArray();
        for (JsonObject p : all) if (p.has("hot") && p.get("hot").getAsBoolean()) hot.add(pureBean(p));
        JsonArray list = new JsonArray();
        if (hot.size() > 0) {
            JsonObject o = new JsonObject();
            o.addProperty("initial", "热");
            o.addProperty("hot", true);
            o.add("interactionPureList", hot);
            list.add(o);
        }
        list.addAll(byInitial(all));
        return Answer.ok(BackendMath.page(list, 1, Math.max(list.size(), 1)));
    }

    /** The other ingredient of each interaction that names pureName, in record order. */
    private List<String> partners(String pureName) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : data.list("interactions")) {
            JsonObject i = e.getAsJsonObject();
            String one = i.get("pureNameOne").getAsString();
            String two = i.get("pureNameTwo").getAsString();
            if (one.equals(pureName) && !out.contains(two)) out.add(two);
            if (two.equals(pureName) && !out.contains(one)) out.add(one);
        }
        return out;
    }

    private JsonObject pureNamed(String name) {
        for (JsonObject p : pures()) if (p.get("pureName").getAsString().equals(name)) return p;
        return null;
    }

    /** /ysz-drug/pure/getPureInnById {pureInnName}: the ingredients that interact with it, by initial. */
    private Answer relatedPures(Call call) {
        String name = call.require("pureInnName").trim();
        List<JsonObject> related = new ArrayList<>();
        for (String partner : partners(name)) {
            JsonObject p = pureNamed(partner);
            if (p != null) related.add(p);
        }
        JsonArray list = byInitial(related);
        return Answer.ok(BackendMath.page(list, 1, Math.max(list.size(), 1)));
    }

    /**
     * /ysz-drug/phmSearch/mainSuggest {domains, keyWord, suggestNum}: for the domain "component",
     * the ingredient names holding keyWord (or whose initial is it), at most suggestNum, with the
     * matched part between the <YSZ> tags the app colours (CommonUtils.setTextWithColorTags) in hkeyWord;
     * for the search's domains (drug, guide, ebm, ...), the same of their records' titles.
     */
    private Answer suggest(Call call) {
        String keyWord = call.require("keyWord").trim();
        int limit = call.integer("suggestNum", 15);
        JsonElement domains = call.object().get("domains");
        boolean components = domains == null || !domains.isJsonArray() || domains.getAsJsonArray().size() == 0
                || domains.getAsJsonArray().contains(new com.google.gson.JsonPrimitive("component"));
        JsonArray list = new JsonArray();
        if (components) {
            String needle = keyWord.toLowerCase(Locale.ROOT);
            for (JsonObject p : pures()) {
                if (list.size() >= limit) break;
                String name = p.get("pureName").getAsString();
                boolean byName = name.toLowerCase(Locale.ROOT).contains(needle);
                boolean byInitial = p.get("initial").getAsString().equalsIgnoreCase(keyWord);
                if (!byName && !byInitial) continue;
                JsonObject o = new JsonObject();
                o.addProperty("keyWord", name);
                o.addProperty("domain", "component");
                o.addProperty("hkeyWord", byName
                        ? name.replace(keyWord, "<YSZ>" + keyWord + "</YSZ>") : name);
                list.add(o);
            }
        }
        JsonObject suggest = new JsonObject();
        suggest.add("list", list);
        JsonObject bean = new JsonObject();
        bean.add("phmComponentSuggest", suggest);
        JsonArray asked = new JsonArray();
        if (components) asked.add("component");
        // The other domains (the search pages'): the titles of their records (SearchEndpoints).
        if (domains != null && domains.isJsonArray()) {
            SearchEndpoints search = new SearchEndpoints(data);
            for (JsonElement d : domains.getAsJsonArray()) {
                String key = SearchEndpoints.suggestKey(d.getAsString());
                if (key == null) continue;
                bean.add(key, search.suggestions(d.getAsString(), keyWord, limit));
                asked.add(d);
            }
        }
        bean.add("domains", asked);
        return Answer.ok(bean);
    }

    // ---- interactions ----

    private JsonObject interactionOf(String a, String b) {
        for (JsonElement e : data.list("interactions")) {
            JsonObject i = e.getAsJsonObject();
            String one = i.get("pureNameOne").getAsString();
            String two = i.get("pureNameTwo").getAsString();
            if ((one.equals(a) && two.equals(b)) || (one.equals(b) && two.equals(a))) return i;
        }
        return null;
    }

    /** The stand-in's web page of one record (made by page from the record): its kind, id and title. */
    static String pageUrl(String base, String kind, String id, String title) {
        return base + "/made/detail.html?kind=" + kind + "&id=" + enc(id) + "&t=" + enc(title);
    }

    /** Per kind of page: its name, its records, their id and title fields, then each shown field and its heading. */
    private static final String[][] PAGES = {
        {"interaction", "药物相互作用", "interactions", "id", "title", "effectDegree", "严重程度", "summary", "说明"},
        {"newDrug", "全球新药", "newDrugs", "globalNewDrugId", "titleCn", "medicineName", "药品名称", "cureIllness", "适应症",
                "company", "企业", "department", "科室", "organ", "批准机构", "approveName", "批准类型", "time", "批准时间"},
        {"drugWarning", "药物警示", "drugWarnings", "uuid", "title", "organ", "发布机构", "publishTime", "发布时间", "text", "内容"},
        {"formula", "医学公式", "formulas", "uuid", "title", "categoryName", "分类", "brief", "说明"},
    };

    /**
     * made/detail.html?kind=&id= (pageUrl): the record's own content in the page template
     * static/pages/detail.html, as the app's web view loads it (no script runs there); null for
     * an unknown kind or record.
     */
    byte[] page(String query) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        for (String[] spec : PAGES) {
            if (!spec[0].equals(q.get("kind"))) continue;
            for (JsonElement e : data.list(spec[2])) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                if (!r.get(spec[3]).getAsString().equals(q.get("id"))) continue;
                if (r.has("pureNameOne")) r.addProperty("title", r.get("pureNameOne").getAsString() + "+" + r.get("pureNameTwo").getAsString());
                if (r.has("approveType")) r.add("approveName", option(data.object("newDrugFilters").getAsJsonObject("approval").getAsJsonArray("options"), "value", r.get("approveType"), "name"));
                if (r.has("category")) r.add("categoryName", option(data.list("formulaCategories"), "uuid", r.get("category"), "title"));
                StringBuilder fields = new StringBuilder();
                for (int i = 5; i < spec.length; i += 2) {
                    fields.append("<h2>").append(spec[i + 1]).append("</h2><p class=\"").append(spec[i]).append("\">")
                            .append(esc(r.get(spec[i]).getAsString())).append("</p>\n");
                }
                String html = new String(data.readStatic("pages/detail.html"), StandardCharsets.UTF_8)
                        .replace("{kind}", spec[1]).replace("{title}", esc(r.get(spec[4]).getAsString()))
                        .replace("{id}", esc(q.get("id"))).replace("{fields}", fields);
                return html.getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** The nameField of the option in options whose keyField is value. */
    private static JsonElement option(JsonArray options, String keyField, JsonElement value, String nameField) {
        for (JsonElement o : options) {
            if (o.getAsJsonObject().get(keyField).equals(value)) return o.getAsJsonObject().get(nameField);
        }
        return value;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /**
     * A route link as RouteNavigator.navigateByUrl reads it: five characters of path, then the
     * route "group_page?rk=json" in the app's AES envelope.
     */
    static String routeUrl(String base, String page, JsonObject params) {
        return base + "/app/" + Envelope.encrypt(page + "?rk=" + enc(params.toString()));
    }

    /**
     * /ysz-drug/interaction/info/app {pureNameOne, pureNameTwo}: the pair's interaction (status 2,
     * its page in linkUrl); a pair with none answers status 4 (nothing found).
     */
    private Answer interactionInfo(Call call) {
        String a = call.require("pureNameOne").trim();
        String b = call.require("pureNameTwo").trim();
        JsonObject found = interactionOf(a, b);
        JsonObject bean = new JsonObject();
        if (found == null) {
            bean.add("id", JsonNull.INSTANCE);
            bean.addProperty("linkUrl", "");
            bean.addProperty("status", 4);
        } else {
            bean.add("id", found.get("id"));
            bean.addProperty("linkUrl", pageUrl(call.base, "interaction", found.get("id").getAsString(), a + "+" + b));
            bean.addProperty("status", 2);
        }
        return Answer.ok(bean);
    }

    /**
     * /ysz-drug/interaction/listByDrugPureNames {pureNames: "a,b"}: for each known ingredient, its
     * interacting ingredients in one group per severity (most severe first), each by initial.
     */
    private Answer interactionsByPureNames(Call call) {
        String names = call.require("pureNames");
        JsonArray medicines = new JsonArray();
        for (String raw : names.split("[,，]")) {
            String name = raw.trim();
            JsonObject pure = pureNamed(name);
            if (pure == null) continue;
            JsonArray degrees = new JsonArray();
            for (JsonElement d : data.list("interactionDegrees")) {
                JsonObject degree = d.getAsJsonObject();
                String level = degree.get("effectDegree").getAsString();
                List<JsonObject> partners = new ArrayList<>();
                for (String partner : partners(name)) {
                    JsonObject i = interactionOf(name, partner);
                    JsonObject p = pureNamed(partner);
                    if (p != null && i.get("effectDegree").getAsString().equals(level)) partners.add(p);
                }
                if (partners.isEmpty()) continue;
                JsonObject o = Data.withBase(degree, call.base).getAsJsonObject();
                o.add("interactionPureList", byInitial(partners));
                degrees.add(o);
            }
            JsonObject medicine = new JsonObject();
            medicine.add("pureInnUuid", pure.get("pureInnUuid"));
            medicine.add("pureName", pure.get("pureName"));
            medicine.add("degreeList", degrees);
            if (degrees.size() > 0) medicines.add(medicine);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("gradeDescriptionUrl", call.base + "/h5/#/dataDescription?type=6");
        bean.add("medicinePureList", medicines);
        return Answer.ok(bean);
    }

    // ---- global new drugs and drug safety warnings ----

    /** One filter group {name, value: "", <listName>: [{name, value}]} of a FilterAllBean. */
    private static JsonObject group(JsonObject spec, String listName, JsonArray options) {
        JsonObject o = new JsonObject();
        o.add("name", spec.get("name"));
        o.addProperty("value", "");
        JsonArray list = new JsonArray();
        JsonObject all = new JsonObject();
        all.add("name", spec.get("name"));
        all.addProperty("value", "");
        list.add(all);
        for (JsonElement e : options) list.add(e.deepCopy());
        o.add(listName, list);
        return o;
    }

    /** The years the records' dateField falls in, newest first, as time options. */
    private static JsonArray years(JsonArray records, String dateField) {
        TreeSet<String> years = new TreeSet<>(java.util.Comparator.reverseOrder());
        for (JsonElement e : records) years.add(e.getAsJsonObject().get(dateField).getAsString().substring(0, 4));
        JsonArray out = new JsonArray();
        for (String y : years) {
            JsonObject o = new JsonObject();
            o.addProperty("name", y + "年");
            o.addProperty("value", y);
            out.add(o);
        }
        return out;
    }

    /**
     * /ysz-drug/newDrug/getNewDrugSelected {type}: the filter groups of a list, type 7 the global
     * new drugs (regulator, approval, time), 8 the drug warnings (regulator, time). The time
     * options are the years the records hold.
     */
    private Answer filters(Call call) {
        int type = call.integer("type", 0);
        JsonObject bean = new JsonObject();
        if (type == 7) {
            JsonObject spec = data.object("newDrugFilters");
            bean.add("organVO", group(spec.getAsJsonObject("organ"), "organList", spec.getAsJsonObject("organ").getAsJsonArray("options")));
            bean.add("approvalVO", group(spec.getAsJsonObject("approval"), "approvalList", spec.getAsJsonObject("approval").getAsJsonArray("options")));
            bean.add("timeVO", group(spec.getAsJsonObject("time"), "timeList", years(data.list("newDrugs"), "time")));
        } else if (type == 8) {
            JsonObject spec = data.object("drugWarningFilters");
            bean.add("organVO", group(spec.getAsJsonObject("organ"), "organList", spec.getAsJsonObject("organ").getAsJsonArray("options")));
            bean.add("timeVO", group(spec.getAsJsonObject("time"), "timeList", years(data.list("drugWarnings"), "publishTime")));
        } else {
            throw new Answer.Failure(400, "未知的筛选类型 " + type);
        }
        return Answer.ok(bean);
    }

    private static boolean matches(String wanted, String actual) {
        return wanted == null || wanted.isEmpty() || wanted.equals(actual);
    }

    /**
     * /ysz-drug/newDrug/getDrugList {organType, approveType, dateType, pageNum, pageSize}: the new
     * drugs the filters admit (dateType a year), newest first, one page; each opens its detail page.
     */
    private Answer newDrugList(Call call) {
        String organ = call.string("organType");
        String approve = call.string("approveType");
        String year = call.string("dateType");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : data.list("newDrugs")) {
            JsonObject d = e.getAsJsonObject();
            if (matches(organ, d.get("organ").getAsString()) && matches(approve, d.get("approveType").getAsString())
                    && matches(year, d.get("time").getAsString().substring(0, 4))) hits.add(d);
        }
        hits.sort((x, y) -> y.get("time").getAsString().compareTo(x.get("time").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject d : hits) {
            JsonObject o = new JsonObject();
            for (String f : new String[] {"globalNewDrugId", "titleCn", "medicineName", "cureIllness", "company", "department", "time"}) {
                o.add(f, d.get(f));
            }
            String id = d.get("globalNewDrugId").getAsString();
            JsonObject params = new JsonObject();
            params.addProperty("globalNewDrugId", id);
            params.addProperty("linkUrl", pageUrl(call.base, "newDrug", id, d.get("titleCn").getAsString()));
            params.add("navigationTitle", d.get("titleCn"));
            params.addProperty("bpViewSource", "全球新药主页");
            o.addProperty("routeUrl", routeUrl(call.base, "drug_global_new_drug_detail", params));
            list.add(o);
        }
        return Answer.ok(BackendMath.page(list, call.integer("pageNum", 1), call.integer("pageSize", 20)));
    }

    /**
     * /ysz-drug/medicalWarn/queryList {organType, dateType, pageNum, pageSize}: the warnings the
     * filters admit (dateType a year), newest first, one page; each opens its detail page.
     */
    private Answer warningList(Call call) {
        String organ = call.string("organType");
        String year = call.string("dateType");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : data.list("drugWarnings")) {
            JsonObject w = e.getAsJsonObject();
            if (matches(organ, w.get("organ").getAsString())
                    && matches(year, w.get("publishTime").getAsString().substring(0, 4))) hits.add(w);
        }
        hits.sort((x, y) -> y.get("publishTime").getAsString().compareTo(x.get("publishTime").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject w : hits) {
            JsonObject o = new JsonObject();
            for (String f : new String[] {"uuid", "title", "organ", "publishTime"}) o.add(f, w.get(f));
            JsonObject params = new JsonObject();
            params.add("uuid", w.get("uuid"));
            params.addProperty("linkUrl", pageUrl(call.base, "drugWarning", w.get("uuid").getAsString(), w.get("title").getAsString()));
            params.add("navigationTitle", w.get("title"));
            params.addProperty("bpViewSource", "药物警示主页");
            o.addProperty("routeUrl", routeUrl(call.base, "drug_warning_detail", params));
            list.add(o);
        }
        return Answer.ok(BackendMath.page(list, call.integer("pageNum", 1), call.integer("pageSize", 20)));
    }
}
