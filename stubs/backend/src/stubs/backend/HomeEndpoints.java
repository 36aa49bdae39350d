/*
 * Stand-in for the app's backend (the real server can't be had here): the home tab's endpoints
 * (tool icons and their editing, logo ad, unread messages), today's headlines, top-journal
 * essentials, the article pages (HTML cache, share data, likes) and the drug topics (albums), each
 * computed from the request and the records of data.json. A user's saved home menu and likes are
 * kept in memory, so the next call sees them.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HomeEndpoints {

    private final Data data;
    /** Saved home menus: user id -> tool uuids in the user's order. */
    private final Map<Long, List<String>> menus = new HashMap<>();
    /** Likes: user id -> the uuids of the articles the user likes. */
    private final Map<Long, Set<String>> praised = new HashMap<>();

    HomeEndpoints(Data data) {
        this.data = data;
    }

    void register(Map<String, BackendServer.Endpoint> routes) {
        routes.put("/ysz-app/phmVajraDistrict/queryUserDistrict", this::userDistrict);
        routes.put("/ysz-app/phmVajraDistrict/queryAllDistrict", this::allDistrict);
        routes.put("/ysz-app/phmVajraDistrict/updateHomeIcon", this::updateHomeIcon);
        routes.put("/ysz-content/phmAdvertisingManagement/getLogo", this::logo);
        routes.put("/ysz-app/suggestion/queryHomePageUnreadMessage", this::unreadMessages);
        routes.put("/ysz-content/todayNews/queryTodayNewsList", this::todayNews);
        routes.put("/ysz-content/medicalNews/queryCategoryType", this::categoryTypes);
        routes.put("/ysz-content/medicalNews/queryAllSubjectEnums", this::subjectEnums);
        routes.put("/ysz-content/medicalNews/queryMedicalNewsList", this::medicalNews);
        routes.put("/ysz-content/newsCache/queryNewsCacheList", this::newsCache);
        routes.put("/ysz-content/newsCache/queryMedicalNewsShareData", this::newsShare);
        routes.put("/ysz-content/medicalNews/queryPraiseState", this::praiseState);
        routes.put("/ysz-content/medicalNews/updatePraise", this::updatePraise);
        routes.put("/ysz-content/album/queryAlbumList", this::albumList);
        routes.put("/ysz-content/album/queryAlbumInfo", this::albumInfo);
        routes.put("/ysz-content/album/queryAlbumContentList", this::albumContents);
    }

    /**
     * The app's route link (RouteNavigator.navigateByUrl): a path whose part after "/app/" is the
     * AES text of "route?rk=json". The route's text before its first "_" is its group.
     */
    static String routeUrl(String route, JsonObject rk) {
        String plain = route;
        if (rk != null) plain += "?rk=" + URLEncoder.encode(rk.toString(), StandardCharsets.UTF_8);
        return "dalrifen://tool/app/" + Envelope.encrypt(plain);
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The signed-in caller's user id (AccountEndpoints), or 0. */
    private static long uid(Call call) {
        JsonObject user = AccountEndpoints.user(call);
        return user == null ? 0 : user.get("uid").getAsLong();
    }

    private static JsonObject page(List<JsonObject> all, int pageNum, int pageSize) {
        if (pageNum < 1) pageNum = 1;
        if (pageSize < 1) pageSize = 20;
        JsonArray list = new JsonArray();
        int from = (pageNum - 1) * pageSize;
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) list.add(all.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("currentPage", pageNum);
        out.addProperty("pageSize", pageSize);
        out.addProperty("total", all.size());
        out.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        out.addProperty("isEnd", from + pageSize >= all.size());
        out.add("list", list);
        return out;
    }

    private static JsonObject listOf(List<? extends JsonElement> items) {
        JsonArray list = new JsonArray();
        for (JsonElement e : items) list.add(e);
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", items.size());
        out.addProperty("isEnd", true);
        return out;
    }

    // ---- home menu ----

    private List<JsonObject> tools() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("homeDistricts")) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparingInt(o -> o.get("sort").getAsInt()));
        return out;
    }

    /** The caller's home tools: the saved order of a signed-in user, else the records marked home. */
    private synchronized List<JsonObject> homeTools(long uid) {
        List<JsonObject> out = new ArrayList<>();
        List<String> saved = uid > 0 ? menus.get(uid) : null;
        if (saved != null) {
            for (String uuid : saved) {
                for (JsonObject t : tools()) if (uuid.equals(text(t, "uuid"))) out.add(t);
            }
        } else {
            for (JsonObject t : tools()) if (t.get("home").getAsBoolean()) out.add(t);
        }
        return out;
    }

    /** A tool record as the app's HomeColumnBean. */
    private static JsonObject column(JsonObject t, boolean home, String base) {
        JsonObject c = new JsonObject();
        c.addProperty("bpUuid", text(t, "uuid"));
        c.addProperty("configUuid", text(t, "uuid"));
        c.addProperty("iconName", text(t, "iconName"));
        c.addProperty("iconTitle", text(t, "iconTitle") == null ? text(t, "iconName") : text(t, "iconTitle"));
        c.addProperty("iconUrl", text(t, "iconUrl"));
        c.addProperty("iconListName", text(t, "iconListName"));
        c.addProperty("sort", String.valueOf(t.get("sort")));
        c.addProperty("bpContentType", text(t, "bpContentType"));
        c.addProperty("bpIconType", text(t, "bpIconType"));
        c.addProperty("isCanEdit", t.has("isCanEdit") ? t.get("isCanEdit").getAsInt() : 1);
        c.addProperty("isHomeIcon", home ? 1 : 0);
        JsonElement rk = t.get("rk");
        c.addProperty("routeUrl", routeUrl(text(t, "route"), rk == null ? null : rk.getAsJsonObject()));
        return Data.withBase(c, base).getAsJsonObject();
    }

    /** The caller's home tools in order, then the "all tools" button (addButton true). */
    private Answer userDistrict(Call call) {
        JsonArray list = new JsonArray();
        int position = 1;
        for (JsonObject t : homeTools(uid(call))) {
            JsonObject c = column(t, true, call.base);
            c.addProperty("bpContentSort", String.valueOf(position++));
            list.add(c);
        }
        JsonObject add = column(data.object("homeAddButton"), false, call.base);
        add.addProperty("addButton", true);
        list.add(add);
        JsonObject bean = new JsonObject();
        bean.add("list", list);
        bean.add("secondDistrictInfoDTOList", new JsonArray());
        return Answer.ok(bean);
    }

    /** The caller's home tools as the first group (isHomeIconList 1), then every tool by its group. */
    private Answer allDistrict(Call call) {
        List<JsonObject> home = homeTools(uid(call));
        Set<String> homeIds = new LinkedHashSet<>();
        for (JsonObject t : home) homeIds.add(text(t, "uuid"));
        JsonArray groups = new JsonArray();
        JsonObject mine = new JsonObject();
        mine.addProperty("iconListName", "首页应用");
        mine.addProperty("isHomeIconList", 1);
        JsonArray mineIcons = new JsonArray();
        for (JsonObject t : home) mineIcons.add(column(t, true, call.base));
        mine.add("iconList", mineIcons);
        groups.add(mine);
        Map<String, JsonArray> byGroup = new java.util.LinkedHashMap<>();
        for (JsonObject t : tools()) {
            byGroup.computeIfAbsent(text(t, "iconListName"), k -> new JsonArray())
                    .add(column(t, homeIds.contains(text(t, "uuid")), call.base));
        }
        for (Map.Entry<String, JsonArray> g : byGroup.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("iconListName", g.getKey());
            group.addProperty("isHomeIconList", 0);
            group.add("iconList", g.getValue());
            groups.add(group);
        }
        JsonObject bean = new JsonObject();
        bean.add("allVajraDistrictLists", groups);
        return Answer.ok(bean);
    }

    /**
     * Saves the signed-in caller's home tools in the order of uuidList (the "all tools" button's
     * uuid skipped). Not signed in: 401.
     * An unknown uuid, or a tool that can't be edited left out: 400. The data is the message, as
     * the app reads a string there.
     */
    private Answer updateHomeIcon(Call call) {
        long uid = AccountEndpoints.signedIn(call).get("uid").getAsLong();
        JsonElement ids = call.object().get("uuidList");
        if (ids == null || !ids.isJsonArray()) return Answer.fail(400, "缺少参数 uuidList");
        List<String> order = new ArrayList<>();
        for (JsonElement e : ids.getAsJsonArray()) {
            String uuid = e.getAsString();
            // The app sends its "all tools" button along at the end; it is no tool of the menu.
            if (uuid.equals(text(data.object("homeAddButton"), "uuid"))) continue;
            boolean known = false;
            for (JsonObject t : tools()) known |= uuid.equals(text(t, "uuid"));
            if (!known) return Answer.fail(400, "未知的应用 " + uuid);
            if (!order.contains(uuid)) order.add(uuid);
        }
        for (JsonObject t : tools()) {
            if (t.has("isCanEdit") && t.get("isCanEdit").getAsInt() == 0 && !order.contains(text(t, "uuid"))) {
                return Answer.fail(400, text(t, "iconName") + " 不可移出首页");
            }
        }
        synchronized (this) {
            menus.put(uid, order);
        }
        return Answer.ok("保存成功", new com.google.gson.JsonPrimitive("保存成功"));
    }

    // ---- logo, messages ----

    /** The logo whose window [startTime, endTime] covers now, the latest started first; none: data null. */
    private Answer logo(Call call) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject best = null;
        for (JsonElement e : data.list("homeLogos")) {
            JsonObject l = e.getAsJsonObject();
            long start = l.get("startTime").getAsLong();
            if (start <= now && now <= l.get("endTime").getAsLong()
                    && (best == null || start > best.get("startTime").getAsLong())) {
                best = l;
            }
        }
        if (best == null) return Answer.ok(null);
        JsonObject bean = new JsonObject();
        bean.addProperty("img", text(best, "img"));
        bean.addProperty("title", text(best, "title"));
        bean.addProperty("bpContentType", text(best, "bpContentType"));
        bean.addProperty("contentId", text(best, "contentId"));
        bean.addProperty("routeUrl", routeUrl(text(best, "route"), null));
        return Answer.ok(Data.withBase(bean, call.base));
    }

    /** Unread messages for everyone (uid 0) and for the caller, the newest first. */
    private Answer unreadMessages(Call call) {
        long uid = uid(call);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("homeMessages")) {
            JsonObject m = e.getAsJsonObject();
            long to = m.get("uid").getAsLong();
            if (to == 0 || (uid > 0 && to == uid)) out.add(m);
        }
        out.sort(Comparator.comparingLong((JsonObject m) -> m.get("sentAt").getAsLong()).reversed());
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject m : out) {
            JsonObject b = new JsonObject();
            b.addProperty("type", m.get("type").getAsInt());
            b.addProperty("routeUrl", routeUrl(text(m, "route"), null));
            beans.add(b);
        }
        return Answer.ok(listOf(beans));
    }

    // ---- today's headlines ----

    private static JsonObject articleRk(String uuid, String title) {
        JsonObject rk = new JsonObject();
        rk.addProperty("uuid", uuid);
        if (title != null) rk.addProperty("navigationTitle", title);
        return rk;
    }

    /** The headlines, newest first, a page of pageNum/pageSize. */
    private Answer todayNews(Call call) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.list("todayNews")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            String route = text(n, "route");
            n.remove("route");
            n.addProperty("bpTodayNewsUuid", text(n, "newsUuid"));
            n.addProperty("bpNewsId", text(n, "newsUuid"));
            n.addProperty("routeUrl", routeUrl(route, articleRk(text(n, "newsUuid"), null)));
            all.add(Data.withBase(n, call.base).getAsJsonObject());
        }
        all.sort(Comparator.comparingLong((JsonObject n) -> n.get("newsDate").getAsLong()).reversed());
        return Answer.ok(page(all, call.integer("pageNum", 1), call.integer("pageSize", 20)));
    }

    // ---- top-journal essentials ----

    private Answer categoryTypes(Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("journalCategories")) out.add(e.getAsJsonObject());
        return Answer.ok(listOf(out));
    }

    /** "全科" (all subjects), then each subject the articles hold, in the order first met. */
    private Answer subjectEnums(Call call) {
        Set<String> subjects = new LinkedHashSet<>();
        subjects.add("全科");
        for (JsonElement e : data.list("medicalNews")) subjects.add(text(e.getAsJsonObject(), "subjectArticle"));
        List<JsonElement> out = new ArrayList<>();
        for (String s : subjects) out.add(new com.google.gson.JsonPrimitive(s));
        return Answer.ok(listOf(out));
    }

    /**
     * The articles of subjectArticle ("全科": all) whose category is one of categorys ("ALL": any),
     * by sortField (impactFactor, else publishDate) highest first, a page of pageNum/pageSize.
     */
    private Answer medicalNews(Call call) {
        String subject = call.string("subjectArticle");
        Set<String> categories = new LinkedHashSet<>();
        JsonElement cats = call.object().get("categorys");
        if (cats != null && cats.isJsonArray()) for (JsonElement c : cats.getAsJsonArray()) categories.add(c.getAsString());
        boolean anyCategory = categories.isEmpty() || categories.contains("ALL");
        boolean byFactor = "impactFactor".equals(call.string("sortField"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.list("medicalNews")) {
            JsonObject a = e.getAsJsonObject();
            if (subject != null && !"全科".equals(subject) && !subject.equals(text(a, "subjectArticle"))) continue;
            if (!anyCategory && !categories.contains(text(a, "category"))) continue;
            JsonObject item = a.deepCopy();
            item.addProperty("routeUrl", routeUrl("h5_topIssueEssenceDetail", articleRk(text(a, "uuid"), null)));
            all.add(item);
        }
        Comparator<JsonObject> order = byFactor
                ? Comparator.comparingDouble(a -> Double.parseDouble(text(a, "impactFactor")))
                : Comparator.comparing(a -> text(a, "publishDate"));
        all.sort(order.reversed());
        return Answer.ok(page(all, call.integer("pageNum", 1), call.integer("pageSize", 20)));
    }

    // ---- article pages ----

    private JsonObject article(String uuid) {
        for (JsonElement e : data.list("newsArticles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("uuid").getAsString().equals(uuid)) return a;
        }
        return null;
    }

    /**
     * For each {type, updateTime, uuid} of newsCacheReqDTOList: the article's HTML when it is newer
     * than the caller's copy (updateTime); an unknown or withdrawn article comes back with status 1
     * and no HTML; one the caller holds up to date is left out.
     */
    private Answer newsCache(Call call) {
        JsonElement reqs = call.object().get("newsCacheReqDTOList");
        if (reqs == null || !reqs.isJsonArray()) return Answer.fail(400, "缺少参数 newsCacheReqDTOList");
        JsonArray list = new JsonArray();
        for (JsonElement e : reqs.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            String uuid = text(r, "uuid");
            long have = r.has("updateTime") ? r.get("updateTime").getAsLong() : 0;
            JsonObject a = article(uuid);
            JsonObject bean = new JsonObject();
            bean.addProperty("uuid", uuid);
            if (a == null || a.get("status").getAsInt() != 0) {
                bean.addProperty("status", 1);
                bean.addProperty("contentType", a == null ? r.get("type").getAsInt() : a.get("contentType").getAsInt());
                bean.addProperty("updateTime", a == null ? 0 : a.get("updateTime").getAsLong());
                list.add(bean);
                continue;
            }
            if (a.get("updateTime").getAsLong() <= have) continue;
            bean.addProperty("status", 0);
            bean.addProperty("contentType", a.get("contentType").getAsInt());
            bean.addProperty("bpContentType", text(a, "bpContentType"));
            bean.addProperty("updateTime", a.get("updateTime").getAsLong());
            bean.addProperty("detail", text(a, "detail"));
            list.add(bean);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return Answer.ok(out);
    }

    /** Share data of the article uuid; an unknown or withdrawn one: 404. */
    private Answer newsShare(Call call) {
        String uuid = call.require("uuid");
        JsonObject a = article(uuid);
        if (a == null || a.get("status").getAsInt() != 0) return Answer.fail(404, "内容不存在");
        JsonObject share = new JsonObject();
        share.addProperty("uuid", uuid);
        share.addProperty("title", text(a, "title"));
        share.addProperty("brief", text(a, "brief"));
        share.addProperty("bpContentType", text(a, "bpContentType"));
        share.addProperty("linkUrl", call.base + "/h5/#/share/news?uuid=" + uuid);
        return Answer.ok(share);
    }

    /** Whether the signed-in caller likes the article uuid. */
    private synchronized Answer praiseState(Call call) {
        long uid = AccountEndpoints.signedIn(call).get("uid").getAsLong();
        JsonObject result = new JsonObject();
        result.addProperty("result", praised.getOrDefault(uid, Set.of()).contains(call.require("uuid")));
        return Answer.ok(result);
    }

    /** state 1: the signed-in caller likes the article uuid (unknown or withdrawn: 404); 0 takes the like back. */
    private synchronized Answer updatePraise(Call call) {
        long uid = AccountEndpoints.signedIn(call).get("uid").getAsLong();
        String uuid = call.require("uuid");
        if (call.integer("state", 1) == 0) {
            praised.getOrDefault(uid, new HashSet<>()).remove(uuid);
            return Answer.ok(new com.google.gson.JsonPrimitive("已取消点赞"));
        }
        JsonObject a = article(uuid);
        if (a == null || a.get("status").getAsInt() != 0) return Answer.fail(404, "内容不存在");
        praised.computeIfAbsent(uid, k -> new HashSet<>()).add(uuid);
        return Answer.ok(new com.google.gson.JsonPrimitive("点赞成功"));
    }

    /**
     * Article uuid, or drug topic uuid (its typeId) when subType is 4005, as the Mine lists show it
     * (recordType 4; a headline's cover and reads); null when unknown or withdrawn.
     */
    static JsonObject favourite(Data data, int subType, String uuid, String base) {
        JsonObject a = data.find(subType == 4005 ? "albums" : "newsArticles", subType == 4005 ? "typeId" : "uuid", uuid);
        if (a == null || (a.has("status") && a.get("status").getAsInt() != 0)) return null;
        JsonObject b = new JsonObject();
        b.addProperty("recordType", 4);
        b.addProperty("uuid", uuid);
        b.add("title", a.get("title"));
        b.add("brief", a.get("brief"));
        b.addProperty("showStyle", 1);
        if (subType == 4005) {
            JsonObject rk = new JsonObject();
            rk.add("typeId", a.get("typeId"));
            b.addProperty("newsType", 4005);
            b.add("pvNumber", a.get("pvNumber"));
            b.addProperty("routeUrl", routeUrl("theme_drug_detail", rk));
            return b;
        }
        int type = a.get("contentType").getAsInt();
        b.addProperty("newsType", type);
        b.addProperty("newsDate", a.get("updateTime").getAsLong() / 1000);
        b.addProperty("routeUrl", routeUrl(type == 4001 ? "h5_topIssueEssenceDetail" : "h5_informationDetail", articleRk(uuid, null)));
        JsonObject headline = data.find("todayNews", "newsUuid", uuid);
        if (headline != null) {
            for (String f : new String[] {"shortTitle", "coverImageUrl", "pvNumber", "showStyle"}) b.add(f, headline.get(f));
        }
        return Data.withBase(b, base).getAsJsonObject();
    }

    // ---- drug topics (albums) ----

    private JsonObject album(long typeId) {
        for (JsonElement e : data.list("albums")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("typeId").getAsLong() == typeId) return a;
        }
        return null;
    }

    /** The albums, most read first, each with the titles of its contents. */
    private Answer albumList(Call call) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.list("albums")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.addProperty("typeId", a.get("typeId").getAsLong());
            bean.addProperty("title", text(a, "title"));
            bean.addProperty("pvNumber", a.get("pvNumber").getAsInt());
            JsonArray titles = new JsonArray();
            for (JsonElement c : a.getAsJsonArray("catalogs")) {
                for (JsonElement i : c.getAsJsonObject().getAsJsonArray("items")) titles.add(text(i.getAsJsonObject(), "title"));
            }
            bean.add("albumContentTitleList", titles);
            JsonObject rk = new JsonObject();
            rk.addProperty("themeListEnter", true);
            rk.addProperty("typeId", a.get("typeId").getAsLong());
            rk.addProperty("bpViewSource", "专题列表");
            bean.addProperty("routeUrl", routeUrl("theme_drug_detail", rk));
            all.add(bean);
        }
        all.sort(Comparator.comparingInt((JsonObject b) -> b.get("pvNumber").getAsInt()).reversed());
        return Answer.ok(page(all, call.integer("pageNum", 1), call.integer("pageSize", 20)));
    }

    /** An album item as the app's TopicListBean. */
    private static JsonObject content(JsonObject item, JsonObject catalog) {
        JsonObject b = item.deepCopy();
        String route = text(b, "route");
        b.remove("route");
        b.addProperty("catalogId", text(catalog, "catalogId"));
        b.addProperty("catalogName", text(catalog, "catalogName"));
        b.addProperty("routeUrl", routeUrl(route, articleRk(text(item, "uuid"), null)));
        return b;
    }

    /** Catalogue contents shown with the album's details before "more". */
    static final int FIRST_ITEMS = 2;

    /** The album albumId: its title and brief, share data, and each catalogue with its first items. */
    private Answer albumInfo(Call call) {
        long id = call.integer("albumId", 0);
        JsonObject a = album(id);
        if (a == null) return Answer.fail(404, "专题不存在");
        JsonObject info = new JsonObject();
        info.addProperty("typeId", id);
        info.addProperty("title", text(a, "title"));
        info.addProperty("brief", text(a, "brief"));
        JsonObject share = new JsonObject();
        share.addProperty("uuid", String.valueOf(id));
        share.addProperty("title", text(a, "title"));
        share.addProperty("brief", text(a, "brief"));
        share.addProperty("bpContentType", "专题");
        share.addProperty("linkUrl", call.base + "/h5/#/share/album?id=" + id);
        JsonArray catalogs = new JsonArray();
        for (JsonElement c : a.getAsJsonArray("catalogs")) {
            JsonObject catalog = c.getAsJsonObject();
            JsonArray items = catalog.getAsJsonArray("items");
            JsonArray first = new JsonArray();
            for (int i = 0; i < Math.min(FIRST_ITEMS, items.size()); i++) first.add(content(items.get(i).getAsJsonObject(), catalog));
            JsonObject cb = new JsonObject();
            cb.addProperty("catalogId", text(catalog, "catalogId"));
            cb.addProperty("catalogName", text(catalog, "catalogName"));
            cb.add("contentList", first);
            cb.addProperty("isEnd", items.size() <= FIRST_ITEMS);
            catalogs.add(cb);
        }
        JsonObject bean = new JsonObject();
        bean.add("baseInfo", info);
        bean.add("shareInfo", share);
        bean.add("catalogList", catalogs);
        return Answer.ok(bean);
    }

    /** The items of catalogue catalogId of album albumId after lastContentId (none: from the first), pageSize of them. */
    private Answer albumContents(Call call) {
        JsonObject a = album(call.integer("albumId", 0));
        if (a == null) return Answer.fail(404, "专题不存在");
        String catalogId = call.require("catalogId");
        String last = call.string("lastContentId");
        int pageSize = call.integer("pageSize", 20);
        for (JsonElement c : a.getAsJsonArray("catalogs")) {
            JsonObject catalog = c.getAsJsonObject();
            if (!catalogId.equals(text(catalog, "catalogId"))) continue;
            List<JsonObject> after = new ArrayList<>();
            boolean seen = last == null || last.isEmpty();
            for (JsonElement i : catalog.getAsJsonArray("items")) {
                if (seen) after.add(content(i.getAsJsonObject(), catalog));
                else seen = last.equals(text(i.getAsJsonObject(), "uuid"));
            }
            return Answer.ok(page(after, 1, pageSize));
        }
        return Answer.fail(404, "目录不存在");
    }
}
