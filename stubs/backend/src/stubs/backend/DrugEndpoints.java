/*
 * Stand-in for the app's backend (the real server can't be had here): the drug pages' endpoints
 * (drug home's hot categories and latest updates, the paged update list, a drug's package insert
 * and its share data) and the drug database pack that checkVersion (type 1) offers, each computed
 * from the records of data.json: drugCategories (the category tree; its last level are the
 * ingredients), drugs (the products, with their insert sections), drugUpdates and drugPacks.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class DrugEndpoints {

    /** How many latest updates the drug home shows. */
    private static final int HOME_UPDATES = 5;
    /** app/dbupdate/CheckDBHelper.getStoredVersion's key for the pack's config version. */
    private static final byte[] CONFIG_KEY = "REPLACE_WITH_KEY".getBytes(StandardCharsets.UTF_8);
    /** app/crypto/DrugCrypto's salt: the pack's texts are keyed by md5(salt + version). */
    private static final String SALT = "YOUR_KEY_SALT";
    /** DrugCategoryDataBase_Impl's identity hash, which Room checks on open. */
    private static final String IDENTITY = "a9ea89427ace8754205719dc90269c6b";

    private final Data data;

    DrugEndpoints(Data data) {
        this.data = data;
    }

    void register(Map<String, BackendServer.Endpoint> routes) {
        routes.put("/ysz-drug/category/queryHotCategory", this::hotCategories);
        routes.put("/ysz-drug/drugUpdateField/queryDrugUpdateFieldToHome", this::updatesHome);
        routes.put("/ysz-drug/drugUpdateField/queryDrugUpdateFieldToList", this::updatesList);
        routes.put("/ysz-drug/phmDrug/query/drugDetailHTML", this::detailHtml);
        routes.put("/ysz-drug/phmDrug/query/shareData", this::share);
        for (JsonElement e : data.list("drugPacks")) {
            String version = e.getAsJsonObject().get("version").getAsString();
            BackendServer.files.put("/packs/drug-" + version + ".zip", () -> pack(version));
        }
    }

    // ---- records ----

    private Map<Long, JsonObject> categories() {
        Map<Long, JsonObject> out = new LinkedHashMap<>();
        for (JsonElement e : data.list("drugCategories")) out.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        return out;
    }

    private static long parent(JsonObject c) {
        return c.has("parentId") ? c.get("parentId").getAsLong() : 0;
    }

    /** 1 for a top category, its parent's level + 1 below. */
    private static int level(Map<Long, JsonObject> all, JsonObject c) {
        int level = 1;
        for (JsonObject p = all.get(parent(c)); p != null; p = all.get(parent(p))) level++;
        return level;
    }

    private JsonObject drug(String uuid) {
        for (JsonElement e : data.list("drugs")) {
            if (e.getAsJsonObject().get("uuid").getAsString().equals(uuid)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- /ysz-drug/category/queryHotCategory: (no body) -> HotSortListBean ----

    /** The categories with a hotSort, in its order, each with its level and its parents (nearest first). */
    private Answer hotCategories(Call call) {
        Map<Long, JsonObject> all = categories();
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject c : all.values()) if (c.has("hotSort")) hot.add(c);
        hot.sort(Comparator.comparingInt(c -> c.get("hotSort").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject c : hot) {
            JsonObject bean = hotBean(all, c);
            bean.add("hotSort", c.get("hotSort"));
            JsonArray parents = new JsonArray();
            for (JsonObject p = all.get(parent(c)); p != null; p = all.get(parent(p))) parents.add(hotBean(all, p));
            bean.add("parentCateList", parents);
            list.add(bean);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return Answer.ok(out);
    }

    private static JsonObject hotBean(Map<Long, JsonObject> all, JsonObject c) {
        JsonObject bean = new JsonObject();
        bean.add("cateId", c.get("id"));
        bean.add("cateUuid", c.get("uuid"));
        bean.add("cnName", c.get("cnName"));
        bean.add("enName", c.get("enName"));
        bean.addProperty("level", level(all, c));
        bean.addProperty("parentId", parent(c));
        return bean;
    }

    // ---- updates: /queryDrugUpdateFieldToHome -> UpdateListBean; /queryDrugUpdateFieldToList: ListBody -> ListData<UpdateDateListBean> ----

    /** Every update of a known drug as an UpdateBean, newest date first (record order within a date). */
    private List<JsonObject> updates(String base) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("drugUpdates")) {
            JsonObject u = e.getAsJsonObject();
            JsonObject drug = drug(u.get("drugUuid").getAsString());
            if (drug == null) continue;
            JsonObject bean = new JsonObject();
            bean.add("drugUuid", u.get("drugUuid"));
            bean.add("drugUpdateType", u.get("drugUpdateType"));
            bean.add("showName", drug.get("name"));
            bean.add("companyInput", drug.get("company"));
            bean.add("updateField", u.has("updateField") ? u.get("updateField") : JsonNull.INSTANCE);
            bean.addProperty("linkUrl", linkUrl(base, drug));
            bean.addProperty("routeUrl", routeUrl(base, drug, "最近更新"));
            bean.add("updateDate", u.get("date"));
            out.add(bean);
        }
        out.sort(Comparator.comparing((JsonObject b) -> b.get("updateDate").getAsString()).reversed());
        return out;
    }

    private Answer updatesHome(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject u : updates(call.base)) {
            if (list.size() == HOME_UPDATES) break;
            list.add(u);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return Answer.ok(out);
    }

    /**
     * Page pageNum of pageSize updates (newest first), grouped by date; each group counts all the
     * additions (type 0) and updates of its date, whichever page they fall on.
     */
    private Answer updatesList(Call call) {
        int pageNum = call.integer("pageNum", 1);
        int pageSize = call.integer("pageSize", 20);
        if (pageNum < 1 || pageSize < 1) throw new Answer.Failure(400, "分页参数错误");
        List<JsonObject> all = updates(call.base);
        Map<String, int[]> totals = new LinkedHashMap<>();
        for (JsonObject u : all) {
            int[] t = totals.computeIfAbsent(u.get("updateDate").getAsString(), k -> new int[2]);
            t[u.get("drugUpdateType").getAsInt() == 0 ? 0 : 1]++;
        }
        JsonArray items = new JsonArray();
        for (JsonObject u : all) items.add(u);
        JsonObject page = BackendMath.page(items, pageNum, pageSize);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : page.getAsJsonArray("list")) {
            String date = e.getAsJsonObject().get("updateDate").getAsString();
            JsonObject g = groups.computeIfAbsent(date, d -> {
                JsonObject o = new JsonObject();
                o.addProperty("updateDate", d);
                o.addProperty("addTotal", totals.get(d)[0]);
                o.addProperty("updateTotal", totals.get(d)[1]);
                o.add("drugUpdateFieldList", new JsonArray());
                return o;
            });
            g.getAsJsonArray("drugUpdateFieldList").add(e);
        }
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        page.add("list", list);
        return Answer.ok(page);
    }

    // ---- ysz-drug/phmDrug/query/drugDetailHTML: DrugHtmlListBody -> CacheList<DrugHtmlBean> ----

    /**
     * The insert of each asked drug whose record is newer than the updateTime the app holds (0: it
     * holds none). Unknown drugs and current copies are left out.
     */
    private Answer detailHtml(Call call) {
        JsonElement asked = call.object().get("queryDrugInfoHTMLDTOList");
        if (asked == null || !asked.isJsonArray()) throw new Answer.Failure(400, "缺少参数 queryDrugInfoHTMLDTOList");
        JsonArray list = new JsonArray();
        for (JsonElement e : asked.getAsJsonArray()) {
            JsonObject q = e.getAsJsonObject();
            JsonObject drug = q.has("drugUuid") ? drug(q.get("drugUuid").getAsString()) : null;
            long held = q.has("updateTime") ? q.get("updateTime").getAsLong() : 0;
            if (drug == null || drug.get("updateTime").getAsLong() <= held) continue;
            JsonObject bean = new JsonObject();
            bean.add("uuid", drug.get("uuid"));
            bean.add("updateTime", drug.get("updateTime"));
            bean.addProperty("accessTime", 0);
            bean.addProperty("status", 0);
            JsonArray fields = new JsonArray();
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">");
            html.append(assets(call.base)).append("<title>").append(escape(text(drug, "name"))).append("</title></head><body>")
                    .append("<h1>").append(escape(text(drug, "name"))).append("</h1>");
            for (JsonElement s : drug.getAsJsonArray("sections")) {
                JsonObject section = s.getAsJsonObject();
                JsonObject field = new JsonObject();
                field.add("fieldId", section.get("fieldId"));
                field.add("fieldName", section.get("fieldName"));
                fields.add(field);
                html.append("<section id=\"").append(escape(text(section, "fieldId"))).append("\"><h2>")
                        .append(escape(text(section, "fieldName"))).append("</h2><p>")
                        .append(escape(text(section, "text"))).append("</p></section>");
            }
            bean.add("drugFieldList", fields);
            bean.addProperty("detail", html.append("</body></html>").toString());
            list.add(bean);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return Answer.ok(out);
    }

    /** The CSS and JS of the drug pages (h5Assets of recordType 1), at the addresses getJsAndCssUrl gives. */
    private String assets(String base) {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : data.list("h5Assets")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.getAsJsonArray("recordTypes").contains(new com.google.gson.JsonPrimitive(1))) continue;
            String url = base + "/static/" + a.get("file").getAsString() + "?t=" + a.get("version").getAsInt();
            out.append("css".equals(a.get("kind").getAsString())
                    ? "<link rel=\"stylesheet\" href=\"" + url + "\">"
                    : "<script src=\"" + url + "\"></script>");
        }
        return out.toString();
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- ysz-drug/phmDrug/query/shareData: DrugShareBody{uuid} -> ShareContentBean ----

    private Answer share(Call call) {
        JsonObject drug = drug(call.require("uuid"));
        if (drug == null) throw new Answer.Failure(404, "药品不存在");
        JsonObject bean = new JsonObject();
        bean.add("uuid", drug.get("uuid"));
        bean.add("title", drug.get("name"));
        bean.addProperty("brief", text(drug, "company") + " " + text(drug, "standardDose"));
        bean.addProperty("linkUrl", linkUrl(call.base, drug));
        bean.addProperty("bpContentType", "药品说明书");
        return Answer.ok(bean);
    }

    static String linkUrl(String base, JsonObject drug) {
        return base + "/h5/#/drugDetail?uuid=" + drug.get("uuid").getAsString();
    }

    /**
     * The app's in-app link to a drug's insert (RouteNavigator.navigateByUrl): a path whose part
     * after its first five characters is the envelope cipher of "drug_detail?rk=<DrugParam json>".
     */
    private static String routeUrl(String base, JsonObject drug, String source) {
        JsonObject param = new JsonObject();
        param.add("uuid", drug.get("uuid"));
        param.addProperty("linkUrl", linkUrl(base, drug));
        param.add("drugName", drug.get("name"));
        param.addProperty("bpViewSource", source);
        String route = "drug_detail?rk=" + URLEncoder.encode(param.toString(), StandardCharsets.UTF_8);
        return base + "/app/" + Envelope.encrypt(route);
    }

    /** The drug uuid as the Mine lists show it (recordType 1: name, dose, company, its insert), or null. */
    static JsonObject favourite(Data data, String uuid, String base) {
        JsonObject drug = data.find("drugs", "uuid", uuid);
        if (drug == null) return null;
        JsonObject b = new JsonObject();
        b.addProperty("recordType", 1);
        b.addProperty("uuid", uuid);
        b.add("title", drug.get("name"));
        b.add("standardSize", drug.get("standardDose"));
        b.add("brief", drug.get("company"));
        b.addProperty("routeUrl", routeUrl(base, drug, "我的"));
        return b;
    }

    // ---- the drug pack: a zip holding the SQLite file DrugCategoryDataBase reads ----

    /**
     * Tables catalog (the category tree), drugInfo (the products) and config (the version), in
     * DrugCategoryDataBase_Impl's schema; texts the app decrypts are AES under DrugCrypto's key for
     * this version, ids it matches against encrypted ids likewise.
     */
    byte[] pack(String version) throws IOException {
        byte[] key = md5(SALT + version).substring(0, 16).getBytes(StandardCharsets.UTF_8);
        Map<Long, JsonObject> all = categories();
        SqliteFile db = new SqliteFile(1);
        SqliteFile.Table catalog = db.table("catalog", "CREATE TABLE `catalog` (`c_id` INTEGER NOT NULL, `id` TEXT, `uuid` TEXT, `name` TEXT, `en_name` TEXT, `pid` TEXT, `level` TEXT, `component_uuid` TEXT, `is_end` TEXT, `num` TEXT, `is_tumour` TEXT, PRIMARY KEY(`c_id`))");
        SqliteFile.Table config = db.table("config", "CREATE TABLE `config` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        SqliteFile.Table drugInfo = db.table("drugInfo", "CREATE TABLE `drugInfo` (`d_id` INTEGER NOT NULL, `uuid` TEXT, `name` TEXT, `component_uuid` TEXT, `company` TEXT, `standard_dose` TEXT, `category_uuids` TEXT, `num` TEXT, `link_url` TEXT, `bp_source` TEXT, PRIMARY KEY(`d_id`))");
        SqliteFile.Table master = db.table("room_master_table", "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");

        List<JsonObject> ordered = new ArrayList<>(all.values());
        ordered.sort(Comparator.comparingInt((JsonObject c) -> c.has("sort") ? c.get("sort").getAsInt() : 0)
                .thenComparingLong(c -> c.get("id").getAsLong()));
        int cId = 0;
        for (JsonObject c : ordered) {
            int drugs = 0;
            for (JsonElement d : data.list("drugs")) {
                if (d.getAsJsonObject().getAsJsonArray("categoryUuids").contains(c.get("uuid"))) drugs++;
            }
            boolean end = c.has("componentUuid");
            catalog.rows.add(new Object[] {++cId, aes(key, c.get("id").getAsString()), aes(key, text(c, "uuid")),
                    aes(key, text(c, "cnName")), aes(key, text(c, "enName")), aes(key, String.valueOf(parent(c))),
                    String.valueOf(level(all, c)), text(c, "componentUuid"), end ? "1" : "0", String.valueOf(drugs),
                    c.has("isTumour") ? text(c, "isTumour") : "0"});
        }
        config.rows.add(new Object[] {"version", aes(CONFIG_KEY, version)});
        int dId = 0;
        for (JsonElement e : data.list("drugs")) {
            JsonObject d = e.getAsJsonObject();
            List<String> cats = new ArrayList<>();
            for (JsonElement u : d.getAsJsonArray("categoryUuids")) cats.add(u.getAsString());
            drugInfo.rows.add(new Object[] {++dId, aes(key, text(d, "uuid")), aes(key, text(d, "name")), text(d, "componentUuid"),
                    aes(key, text(d, "company")), aes(key, text(d, "standardDose")), aes(key, String.join(",", cats)),
                    "1", linkUrl("", d), "1"});
        }
        master.rows.add(new Object[] {42, IDENTITY});

        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("drug_" + version + ".db"));
            out.write(db.bytes());
            out.closeEntry();
        }
        return zip.toByteArray();
    }

    /** AesCipher.encrypt under a given key: AES/ECB/PKCS5Padding, Base64; empty stays empty. */
    private static String aes(byte[] key, String plain) {
        if (plain == null || plain.isEmpty()) return plain;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) {
        return Envelope.md5(text).toLowerCase();
    }
}
