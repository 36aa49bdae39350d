/*
 * Stand-in for the app's backend (the real server can't be had here): the clinical guidelines
 * (guide/di/GuideApi): the home, newest and filtered lists, the filter choices, a guideline's
 * introduction with its PDFs and limits, share and browse reports, and mailing a PDF; each answer
 * computed from the request and the records of data.json (guides, guideDepartments, guideLanguages,
 * guideSorts, guideRules). Also the files it makes from those records: each guideline's abstract
 * page (/made/guide-intro/<uuid>.html) and the guide pack (/made/guide-pack/<version>.zip).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

final class GuideEndpoints {

    private final Data data;
    /** Guidelines each signed-in user opened by day: "uid/yyyy-MM-dd" -> guide uuids. */
    private final Map<String, Set<String>> browsed = new HashMap<>();
    /** Mails sent, oldest first: {uid, guideUuid, sendEmail, type, time}. */
    private final List<JsonObject> mails = new ArrayList<>();
    /** Shares reported per guideline. */
    private final Map<String, Integer> shares = new HashMap<>();

    GuideEndpoints(Data data) {
        this.data = data;
    }

    void register(Map<String, BackendServer.Endpoint> routes) {
        routes.put("/ysz-drug/guide/queryGuidePageByType", this::pageByType);
        routes.put("/ysz-drug/guide/queryGuideNewestPageList", this::newest);
        routes.put("/ysz-drug/guide/queryGuideRecentUpdatesList", this::recentUpdates);
        routes.put("/ysz-drug/guide/queryDepList", this::filters);
        routes.put("/ysz-drug/guide/queryGuideDetailInfo", this::detail);
        routes.put("/ysz-drug/guide/share", this::share);
        routes.put("/ysz-drug/guide/saveGuideSendInfo", this::sendMail);
        routes.put("/ysz-drug/guide/restrictedRecord", this::restrictedRecord);
    }

    synchronized List<JsonObject> mails() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : mails) out.add(o.deepCopy());
        return out;
    }

    // ---- lists: ListBody{pageNum, pageSize} -> ListData<GuideBean> ----

    /** Every guideline, newest publishDate first. */
    private Answer newest(Call call) {
        return Answer.ok(page(call, sorted("publishDate")));
    }

    /** Every guideline, latest updateTime first. */
    private Answer recentUpdates(Call call) {
        return Answer.ok(page(call, sorted("updateTime")));
    }

    /**
     * GuideListBody{queryType, uuid, hotOrNew, guideLanguage}: queryType 1 the guidelines of the
     * maker uuid; 0 those of the department uuid (a department marked all, or none, takes every
     * one) in the language guideLanguage (a guideLanguages uuid), ordered by hotOrNew (a
     * guideSorts uuid; newest first when unknown).
     */
    private Answer pageByType(Call call) {
        int type = call.integer("queryType", 0);
        String uuid = call.string("uuid");
        if (type == 1 && (uuid == null || uuid.isEmpty())) throw new Answer.Failure(400, "缺少参数 uuid");
        JsonObject sort = find("guideSorts", call.string("hotOrNew"));
        JsonObject language = find("guideLanguages", call.string("guideLanguage"));
        JsonObject department = find("guideDepartments", uuid);
        boolean anyDepartment = uuid == null || uuid.isEmpty()
                || (department != null && department.has("all") && department.get("all").getAsBoolean());
        JsonArray out = new JsonArray();
        for (JsonObject g : sorted(sort == null ? "publishDate" : sort.get("orderBy").getAsString())) {
            if (type == 1 && !contains(g.getAsJsonArray("makers"), uuid)) continue;
            if (type != 1 && !anyDepartment && !contains(g.getAsJsonArray("departments"), uuid)) continue;
            if (type != 1 && language != null
                    && !contains(language.getAsJsonArray("languageFlags"), g.get("languageFlag").getAsString())) continue;
            out.add(g);
        }
        return Answer.ok(page(call, out));
    }

    private JsonObject page(Call call, Iterable<? extends JsonElement> guides) {
        JsonArray beans = new JsonArray();
        for (JsonElement e : guides) beans.add(bean(e.getAsJsonObject(), call.base));
        return BackendMath.page(beans, call.integer("pageNum", 1), call.integer("pageSize", 20));
    }

    private List<JsonObject> sorted(String field) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.list("guides")) all.add(e.getAsJsonObject());
        all.sort(Comparator.comparingLong((JsonObject g) -> g.get(field).getAsLong()).reversed());
        return all;
    }

    /** GuideBean, routeUrl opening its introduction page (/guide/guide_intro). */
    private static JsonObject bean(JsonObject g, String base) {
        JsonObject b = new JsonObject();
        for (String f : new String[] {"uuid", "title", "authors", "brief", "type", "languageFlag", "isTop", "publishDate"}) {
            b.add(f, g.get(f));
        }
        b.add("coverImageUrl", JsonNull.INSTANCE);
        b.addProperty("linkUrl", introPage(g, base));
        JsonObject params = new JsonObject();
        params.add("uuid", g.get("uuid"));
        params.addProperty("linkUrl", introPage(g, base) + "&source=list");
        b.addProperty("routeUrl", routeUrl(base, "guide_intro", params));
        return b;
    }

    static String introPage(JsonObject g, String base) {
        return base + "/made/guide-intro/" + g.get("uuid").getAsString() + ".html?uuid=" + g.get("uuid").getAsString();
    }

    /**
     * A link app/router/RouteNavigator.navigateByUrl opens: the path's first five characters
     * ("/url/") dropped, then AES (the envelope key) of "<group>_<page>?rk=<json>".
     */
    static String routeUrl(String base, String page, JsonObject params) {
        String route = page + "?rk=" + URLEncoder.encode(BackendServer.GSON.toJson(params), StandardCharsets.UTF_8);
        return base + "/url/" + Envelope.encrypt(route);
    }

    /** The guideline uuid as the favourites list it (its GuideBean, recordType 2), or null. */
    static JsonObject favourite(Data data, String uuid, String base) {
        JsonObject guide = data.find("guides", "uuid", uuid);
        if (guide == null) return null;
        JsonObject b = bean(guide, base);
        b.addProperty("recordType", 2);
        return b;
    }

    // ---- /ysz-drug/guide/queryDepList: (no body) -> DepartmentFilterBean ----

    private Answer filters(Call call) {
        JsonObject bean = new JsonObject();
        JsonArray departments = new JsonArray();
        for (JsonElement e : data.list("guideDepartments")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.remove("all");
            departments.add(d);
        }
        bean.add("departmentList", departments);
        bean.add("guideLanguageList", choices("guideLanguages"));
        bean.add("queryGuideTypeList", choices("guideSorts"));
        return Answer.ok(bean);
    }

    private JsonArray choices(String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list(list)) {
            JsonObject c = new JsonObject();
            c.add("uuid", e.getAsJsonObject().get("uuid"));
            c.add("title", e.getAsJsonObject().get("title"));
            out.add(c);
        }
        return out;
    }

    // ---- /ysz-drug/guide/queryGuideDetailInfo: IntroductionBody{guideUuid} -> GuideIntroductionBean ----

    /**
     * The guideline's detail (PDF addresses on this server, fileSize of the original), its share
     * card and its limits: a signed-in user who opened browseCapPerDay other guidelines today is
     * limited (browseLimit); guests are counted by the app itself. Unknown uuid: code 4004.
     */
    private Answer detail(Call call) {
        JsonObject g = find("guides", call.require("guideUuid"));
        if (g == null) throw new Answer.Failure(4004, "指南不存在或已下架");
        JsonObject detail = new JsonObject();
        detail.add("guideUuid", g.get("uuid"));
        for (String f : new String[] {"title", "authors", "publishDate", "onlineTime", "bpGuideDep", "showTranslationFlag"}) {
            detail.add(f, g.get(f));
        }
        detail.addProperty("pdfUrl", call.base + "/static/" + g.get("pdf").getAsString());
        detail.addProperty("fileSize", (size(g.get("pdf").getAsString()) + 1023) / 1024);
        detail.add("cnPdfUrl", g.get("cnPdf").isJsonNull() ? JsonNull.INSTANCE
                : new com.google.gson.JsonPrimitive(call.base + "/static/" + g.get("cnPdf").getAsString()));
        detail.addProperty("collectStatus", BackendServer.collected(call, "GUIDE", g.get("uuid").getAsString()) ? 1 : 0);
        detail.addProperty("jumpOut", 0);
        detail.addProperty("linkUrl", introPage(g, call.base));

        JsonObject share = new JsonObject();
        share.add("title", g.get("title"));
        share.add("brief", g.get("brief"));
        share.add("coverImageUrl", JsonNull.INSTANCE);
        share.addProperty("linkUrl", introPage(g, call.base));
        share.add("uuid", g.get("uuid"));
        share.addProperty("bpContentType", "指南简介页");

        boolean limited = false;
        if (uid(call) > 0) {
            synchronized (this) {
                Set<String> today = browsed.getOrDefault(uid(call) + "/" + LocalDate.now(), new LinkedHashSet<>());
                limited = !today.contains(g.get("uuid").getAsString()) && today.size() >= rules().get("browseCapPerDay").getAsInt();
            }
        }
        JsonObject limit = new JsonObject();
        limit.addProperty("browseLimit", limited);
        limit.addProperty("sendOriginalGuideLimit", false);
        limit.addProperty("sendTranslationGuideLimit", false);
        limit.addProperty("shareLimit", false);
        limit.addProperty("translateLimit", limited);

        JsonObject bean = new JsonObject();
        bean.add("guideDetailInfoToAppDTO", detail);
        bean.add("guideShareInfoToAppDTO", share);
        bean.add("guideLimit", limit);
        return Answer.ok(bean);
    }

    // ---- /ysz-drug/guide/restrictedRecord: ReportBody{guideUuid, type} ----

    /** Counts the guideline as opened today by the signed-in caller (type 3 the original, 2 the translation, as ReportBody says). */
    private Answer restrictedRecord(Call call) {
        String uuid = call.require("guideUuid");
        if (find("guides", uuid) == null) throw new Answer.Failure(4004, "指南不存在或已下架");
        if (uid(call) <= 0) throw new Answer.Failure(401, "请先登录");
        synchronized (this) {
            browsed.computeIfAbsent(uid(call) + "/" + LocalDate.now(), k -> new LinkedHashSet<>()).add(uuid);
        }
        return Answer.ok("记录成功", null);
    }

    // ---- /ysz-drug/guide/share: ShareStatisticBody{guideUuid} ----

    private Answer share(Call call) {
        String uuid = call.require("guideUuid");
        if (find("guides", uuid) == null) throw new Answer.Failure(4004, "指南不存在或已下架");
        int count;
        synchronized (this) {
            count = shares.merge(uuid, 1, Integer::sum);
        }
        return Answer.ok("分享成功", new com.google.gson.JsonPrimitive(String.valueOf(count)));
    }

    // ---- /ysz-drug/guide/saveGuideSendInfo: GuideSendMailBody{guideUuid, sendEmail, type} ----

    /** Records the mail of the guideline's PDF (type 1 the Chinese one) to a well-formed address. */
    private Answer sendMail(Call call) {
        String uuid = call.require("guideUuid");
        String email = call.require("sendEmail").trim();
        JsonObject g = find("guides", uuid);
        if (g == null) throw new Answer.Failure(4004, "指南不存在或已下架");
        if (!Pattern.matches(rules().get("mailAddressPattern").getAsString(), email)) {
            throw new Answer.Failure(400, "邮箱格式不正确");
        }
        int type = call.integer("type", 0);
        if (type == 1 && g.get("cnPdf").isJsonNull()) throw new Answer.Failure(400, "该指南没有中文版");
        JsonObject mail = new JsonObject();
        mail.addProperty("uid", uid(call));
        mail.addProperty("guideUuid", uuid);
        mail.addProperty("sendEmail", email);
        mail.addProperty("type", type);
        mail.addProperty("time", System.currentTimeMillis());
        synchronized (this) {
            mails.add(mail);
        }
        return Answer.ok("发送成功", new com.google.gson.JsonPrimitive(email));
    }

    // ---- made files ----

    /** The abstract page of guide-intro/<uuid>.html, or the pack of guide-pack/<version>.zip, or null. */
    byte[] made(String rel, String base) throws java.io.IOException {
        if (rel.startsWith("guide-pack/") && rel.endsWith(".zip")) {
            return pack(rel.substring("guide-pack/".length(), rel.length() - ".zip".length()));
        }
        if (rel.startsWith("guide-intro/") && rel.endsWith(".html")) {
            JsonObject g = find("guides", rel.substring("guide-intro/".length(), rel.length() - ".html".length()));
            if (g == null) return null;
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(g.get("title").getAsString())
                    + "</title><link rel=\"stylesheet\" href=\"" + base + "/static/css/guide.css\"></head><body>"
                    + "<h1>" + esc(g.get("title").getAsString()) + "</h1><p class=\"authors\">" + esc(g.get("authors").getAsString())
                    + "</p><p class=\"brief\">" + esc(g.get("brief").getAsString()) + "</p></body></html>";
            return html.getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * The guide pack of a guidePacks version, as the app's GuideDataBase reads it: a zip holding
     * guide_<version>.db with author_list (the guideMakers; name, initial and uuid encrypted with
     * the pack's key, md5("YOUR_KEY_SALT" + version) cut to 16, as app/crypto/DrugCrypto reads them;
     * initial the first letter of pinyin or name) and config (the version, encrypted with the
     * app's config key). Room's schema version 1 and identity hash, so Room opens it as it is.
     */
    byte[] pack(String version) throws java.io.IOException {
        boolean offered = false;
        for (JsonElement e : data.list("guidePacks")) {
            offered |= e.getAsJsonObject().get("cacheType").getAsInt() == 2
                    && version.equals(e.getAsJsonObject().get("version").getAsString());
        }
        if (!offered) return null;
        byte[] key = Envelope.md5("YOUR_KEY_SALT" + version).substring(0, 16).getBytes(StandardCharsets.UTF_8);
        SqliteFile db = new SqliteFile(1);
        SqliteFile.Table authors = db.table("author_list",
                "CREATE TABLE `author_list` (`id` INTEGER NOT NULL, `name` TEXT, `initial` TEXT, `uuid` TEXT, PRIMARY KEY(`id`))");
        for (JsonElement e : data.list("guideMakers")) {
            JsonObject m = e.getAsJsonObject();
            String name = m.get("name").getAsString();
            String spelled = m.has("pinyin") ? m.get("pinyin").getAsString() : name;
            String initial = spelled.isEmpty() ? "#" : spelled.substring(0, 1).toUpperCase();
            authors.rows.add(new Object[] {m.get("id").getAsLong(),
                    encrypt(key, name), encrypt(key, initial), encrypt(key, m.get("uuid").getAsString())});
        }
        SqliteFile.Table config = db.table("config",
                "CREATE TABLE `config` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        config.rows.add(new Object[] {"version", encrypt("REPLACE_WITH_KEY".getBytes(StandardCharsets.UTF_8), version)});
        SqliteFile.Table room = db.table("room_master_table",
                "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        room.rows.add(new Object[] {42L, "15769a3732b1502714f4a6840431f4aa"});

        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("guide_" + version + ".db"));
            zip.write(db.bytes());
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** AES/ECB/PKCS5Padding under key, Base64: app/util2/AesCipher.encrypt. */
    private static String encrypt(byte[] key, String plain) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"));
            return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- helpers ----

    private long size(String rel) {
        try {
            byte[] bytes = data.readStatic(rel);
            return bytes == null ? 0 : bytes.length;
        } catch (java.io.IOException e) {
            return 0;
        }
    }

    /** The signed-in caller's uid (AccountEndpoints), or 0 for a guest. */
    private static long uid(Call call) {
        JsonObject user = AccountEndpoints.user(call);
        return user == null ? 0 : user.get("uid").getAsLong();
    }

    private JsonObject rules() {
        return data.object("guideRules");
    }

    private JsonObject find(String list, String uuid) {
        if (uuid == null) return null;
        for (JsonElement e : data.list(list)) {
            if (uuid.equals(e.getAsJsonObject().get("uuid").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement e : values) if (e.getAsString().equals(value)) return true;
        return false;
    }
}
