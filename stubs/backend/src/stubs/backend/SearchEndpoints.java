package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The search (search/api/SearchService): /ysz-drug/phmSearch/mainSearch over the records the other
 * areas keep in data.json (drugs, evidence, guides, formulas, new drugs, warnings, literature,
 * top-journal articles), by keyword and domain, paged as asked. Each hit carries what opens its
 * detail page. The suggestions of /ysz-drug/phmSearch/mainSuggest come from {@link #suggestions},
 * which InteractionEndpoints' handler of that path calls for every domain but "component".
 */
final class SearchEndpoints {

    /** One searchable domain: the records it reads, the fields matched, and its key in the answers. */
    private static final class Domain {
        final String records;
        final String titleField;
        final String[] fields;
        final String resultKey;
        final String suggestKey;

        Domain(String records, String titleField, String resultKey, String suggestKey, String... fields) {
            this.records = records;
            this.titleField = titleField;
            this.resultKey = resultKey;
            this.suggestKey = suggestKey;
            this.fields = fields;
        }
    }

    private static final Map<String, Domain> DOMAINS = new LinkedHashMap<>();

    static {
        DOMAINS.put("drug", new Domain("drugs", "name", "phmDrug", "phmDrugSuggest", "name", "company"));
        DOMAINS.put("guide", new Domain("guides", "title", "phmGuide", "phmGuideSuggest", "title", "authors", "brief"));
        DOMAINS.put("ebm", new Domain("ebmEvidences", "name", "phmEbm", "phmEbmSuggest", "name", "uspCategory", "cname"));
        DOMAINS.put("formula", new Domain("formulas", "title", "phmFormula", "phmFormulaSuggest", "title", "brief"));
        DOMAINS.put("newDrug", new Domain("newDrugs", "titleCn", "phmNewDrug", "phmNewDrugSuggest", "titleCn", "medicineName", "cureIllness"));
        DOMAINS.put("gardaTra", new Domain("drugWarnings", "title", "phmGardaTra", "phmGardaTraSuggest", "title", "text"));
        DOMAINS.put("literatureTrack", new Domain("literatureArticles", "cnName", "phmLiteratureTrack", "phmLiteratureTrackSuggest", "cnName", "enName", "keyword"));
        DOMAINS.put("news", new Domain("medicalNews", "title", "phmNews", null, "title", "shortTitle", "clinical"));
    }

    private final Data data;

    SearchEndpoints(Data data) {
        this.data = data;
    }

    void register(Map<String, BackendServer.Endpoint> routes) {
        routes.put("/ysz-drug/phmSearch/mainSearch", this::mainSearch);
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean has(String haystack, String keyWord) {
        return haystack.toLowerCase(Locale.ROOT).contains(keyWord.toLowerCase(Locale.ROOT));
    }

    /** text with each occurrence of keyWord (any case) between the <YSZ> tags the app colours. */
    static String mark(String text, String keyWord) {
        if (text.isEmpty() || keyWord.isEmpty()) return text;
        Matcher m = Pattern.compile(Pattern.quote(keyWord), Pattern.CASE_INSENSITIVE).matcher(text);
        return m.replaceAll(r -> "<YSZ>" + Matcher.quoteReplacement(r.group()) + "</YSZ>");
    }

    /** The records of domain holding keyWord in one of its fields, in record order. */
    private List<JsonObject> hits(Domain d, String keyWord) {
        List<JsonObject> out = new ArrayList<>();
        if (keyWord.isEmpty()) return out;
        for (JsonElement e : data.list(d.records)) {
            JsonObject r = e.getAsJsonObject();
            for (String f : d.fields) {
                if (has(text(r, f), keyWord)) {
                    out.add(r);
                    break;
                }
            }
        }
        return out;
    }

    /** The key of domain's suggestions in SearchSuggestBean, or null for a domain that has none. */
    static String suggestKey(String domain) {
        Domain d = DOMAINS.get(domain);
        return d == null ? null : d.suggestKey;
    }

    /**
     * The suggestions of domain for keyWord as ListData&lt;SuggestBean&gt;: the titles of its
     * records that hold it, at most limit, with the match marked in hkeyWord.
     */

    JsonObject suggestions(String domain, String keyWord, int limit) {
        JsonArray list = new JsonArray();
        Domain d = DOMAINS.get(domain);
        if (d != null && !keyWord.isEmpty()) {
            for (JsonElement e : data.list(d.records)) {
                if (list.size() >= limit) break;
                String title = text(e.getAsJsonObject(), d.titleField);
                if (!has(title, keyWord)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("keyWord", title);
                o.addProperty("hkeyWord", mark(title, keyWord));
                o.addProperty("domain", domain);
                list.add(o);
            }
        }
        return BackendMath.page(list, 1, Math.max(list.size(), 1));
    }

    // ---- /ysz-drug/phmSearch/mainSearch: MainSearchBody{keyWord, domains, language, pageNum, pageSize} -> SearchResultBean ----

    private Answer mainSearch(Call call) {
        String keyWord = call.string("keyWord");
        keyWord = keyWord == null ? "" : keyWord.trim();
        String language = call.string("language");
        int pageNum = call.integer("pageNum", 1);
        int pageSize = call.integer("pageSize", 20);
        JsonArray asked = new JsonArray();
        JsonObject bean = new JsonObject();
        JsonElement domains = call.object().get("domains");
        if (domains != null && domains.isJsonArray()) {
            for (JsonElement e : domains.getAsJsonArray()) {
                String name = e.getAsString();
                Domain d = DOMAINS.get(name);
                if (d == null) continue;
                JsonArray list = new JsonArray();
                for (JsonObject r : hits(d, keyWord)) {
                    if ("guide".equals(name) && !speaks(language, r)) continue;
                    list.add(bean(name, r, keyWord, call.base));
                }
                asked.add(name);
                bean.add(d.resultKey, BackendMath.page(list, pageNum, pageSize));
            }
        }
        bean.add("domains", asked);
        return Answer.ok(bean);
    }

    /** Whether guide g is in language ("cn", "en"; null is any), by the guideLanguages record "lang-" + language. */
    private boolean speaks(String language, JsonObject g) {
        if (language == null || language.isEmpty()) return true;
        for (JsonElement e : data.list("guideLanguages")) {
            JsonObject l = e.getAsJsonObject();
            if (!text(l, "uuid").equals("lang-" + language)) continue;
            return l.getAsJsonArray("languageFlags").contains(g.get("languageFlag"));
        }
        return false;
    }

    /** One hit as the result bean of its domain, with what opens its detail page. */
    private JsonObject bean(String domain, JsonObject r, String keyWord, String base) {
        JsonObject o = new JsonObject();
        switch (domain) {
            case "drug": {
                o.add("uuid", r.get("uuid"));
                o.add("showName", r.get("name"));
                o.addProperty("hshowName", mark(text(r, "name"), keyWord));
                o.add("companyInput", r.get("company"));
                o.addProperty("hcompanyInput", mark(text(r, "company"), keyWord));
                o.addProperty("linkUrl", DrugEndpoints.linkUrl(base, r));
                o.addProperty("bpContentType", "药品说明书");
                break;
            }
            case "ebm": {
                o.addProperty("ebmId", Long.parseLong(text(r, "uuid")));
                o.add("name", r.get("name"));
                o.addProperty("hname", mark(text(r, "name"), keyWord));
                o.add("uspCategory", r.get("uspCategory"));
                o.addProperty("huspCategory", mark(text(r, "uspCategory"), keyWord));
                o.addProperty("bpContentType", "循证用药详情");
                break;
            }
            case "guide": {
                for (String f : new String[] {"uuid", "title", "authors", "brief", "type", "languageFlag", "publishDate"}) {
                    o.add(f, r.get(f));
                }
                o.addProperty("htitle", mark(text(r, "title"), keyWord));
                o.addProperty("hauthors", mark(text(r, "authors"), keyWord));
                o.addProperty("hbrief", mark(text(r, "brief"), keyWord));
                o.addProperty("linkUrl", GuideEndpoints.introPage(r, base));
                o.addProperty("bpContentType", "指南详情");
                break;
            }
            case "formula": {
                String id = text(r, "uuid");
                o.addProperty("uuid", id);
                o.add("title", r.get("title"));
                o.addProperty("htitle", mark(text(r, "title"), keyWord));
                o.add("brief", r.get("brief"));
                o.addProperty("hbrief", mark(text(r, "brief"), keyWord));
                o.addProperty("linkUrl", InteractionEndpoints.pageUrl(base, "formula", id, text(r, "title")));
                o.addProperty("bpContentType", "医学公式详情");
                break;
            }
            case "newDrug": {
                for (String f : new String[] {"globalNewDrugId", "titleCn", "medicineName", "cureIllness", "company", "department", "time"}) {
                    o.add(f, r.get(f));
                }
                String id = text(r, "globalNewDrugId");
                JsonObject params = new JsonObject();
                params.addProperty("globalNewDrugId", id);
                params.addProperty("linkUrl", InteractionEndpoints.pageUrl(base, "newDrug", id, text(r, "titleCn")));
                params.add("navigationTitle", r.get("titleCn"));
                params.addProperty("bpViewSource", "搜索");
                o.addProperty("routeUrl", InteractionEndpoints.routeUrl(base, "drug_global_new_drug_detail", params));
                o.addProperty("bpContentType", "全球新药详情");
                break;
            }
            case "gardaTra": {
                for (String f : new String[] {"uuid", "title", "organ", "publishTime"}) o.add(f, r.get(f));
                JsonObject params = new JsonObject();
                params.add("uuid", r.get("uuid"));
                params.addProperty("linkUrl", InteractionEndpoints.pageUrl(base, "drugWarning", text(r, "uuid"), text(r, "title")));
                params.add("navigationTitle", r.get("title"));
                params.addProperty("bpViewSource", "搜索");
                o.addProperty("routeUrl", InteractionEndpoints.routeUrl(base, "drug_warning_detail", params));
                o.addProperty("bpContentType", "药物警示详情");
                break;
            }
            case "literatureTrack": {
                for (String f : new String[] {"id", "sourceId", "cnName", "enName", "author", "keyword", "literatureType", "publishDate"}) {
                    o.add(f, r.get(f));
                }
                o.addProperty("henName", mark(text(r, "enName"), keyWord));
                for (JsonElement e : data.list("literatureSources")) {
                    JsonObject s = e.getAsJsonObject();
                    if (!s.get("sourceId").equals(r.get("sourceId"))) continue;
                    o.add("sourceName", s.get("sourceName"));
                    o.addProperty("impactFactor", "IF:" + text(s, "impactFactor"));
                }
                JsonObject rk = new JsonObject();
                rk.addProperty("linkUrl", base + "/static/literature/detail.html?id=" + text(r, "id"));
                rk.addProperty("bpViewSource", "搜索");
                o.addProperty("routeUrl", LiteratureEndpoints.route("literature_detail", rk));
                o.addProperty("bpContentType", "文献详情");
                break;
            }
            default: {
                o = r.deepCopy();
                o.addProperty("htitle", mark(text(r, "title"), keyWord));
                o.addProperty("hshortTitle", mark(text(r, "shortTitle"), keyWord));
                o.addProperty("hclinical", mark(text(r, "clinical"), keyWord));
            }
        }
        return o;
    }
}
