/*
 * Stand-in for the app's backend (the real server can't be had here): literature tracking under
 * /ysz-content/literatureTrack/ (journals, their articles, subscriptions, the collected list) and
 * the literature filter groups of /ysz-drug/newDrug/getNewDrugSelected (type 9), each computed from
 * the request and the records literatureSources, literatureArticles, literatureFilters and
 * literatureCollections (each user's journals and collected articles) of data.json. The caller is
 * the signed-in user of AccountEndpoints. Subscriptions, collections and the articles seen are kept
 * in memory, so the next call sees them; the push switch is set on the user's record.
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
import java.util.TreeMap;

final class LiteratureEndpoints {

    private static final String PATH = "/ysz-content/literatureTrack/";
    static final String FILTER_PATH = "/ysz-drug/newDrug/getNewDrugSelected";

    private final Data data;
    /** Subscribed source ids by user, in subscription order. */
    private final Map<Long, Set<Long>> subscriptions = new HashMap<>();
    /** Users who have subscribed at least once (firstSub is true only on the first time). */
    private final Set<Long> everSubscribed = new HashSet<>();
    /** Collected entries by user: {collectId, articleId}. */
    private final Map<Long, List<long[]>> collections = new HashMap<>();
    /** Article ids each user has seen in a journal's list (the rest count as unread). */
    private final Map<Long, Set<Long>> seen = new HashMap<>();

    /** The instance of the running server, for the favourites list (MineListEndpoints) to read the collections from. */
    static LiteratureEndpoints current;

    LiteratureEndpoints(Data data) {
        current = this;
        this.data = data;
        for (JsonElement e : data.list("literatureCollections")) {
            JsonObject c = e.getAsJsonObject();
            long uid = c.get("uid").getAsLong();
            for (JsonElement s : c.getAsJsonArray("sourceIds")) {
                subscriptions.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(s.getAsLong());
                everSubscribed.add(uid);
            }
            long collectId = uid * 1000;
            for (JsonElement a : c.getAsJsonArray("articleIds")) {
                collections.computeIfAbsent(uid, k -> new ArrayList<>()).add(new long[] {++collectId, a.getAsLong()});
            }
        }
    }

    void register(Map<String, BackendServer.Endpoint> routes) {
        routes.put(PATH + "getSubscribedList", this::subscribedList);
        routes.put(PATH + "querySubSource", this::subscribedSources);
        routes.put(PATH + "queryRecommendSubSource", this::recommendSources);
        routes.put(PATH + "getAllJournals", this::allJournals);
        routes.put(PATH + "subOrCancelLiteratureTrackSource", this::subscribe);
        routes.put(PATH + "getSourceListById", this::sourceArticles);
        routes.put(PATH + "queryUpdateLiteratureTrack", this::updatedArticles);
        routes.put(PATH + "queryUserSubscriptionLiteratureTrackList", this::pushedArticles);
        routes.put(PATH + "queryLiteratureTrack", this::collected);
        routes.put(PATH + "removeLiteratureTrack", this::remove);
        // The filter path serves other lists too: type 9 is answered here, any other type by the
        // endpoint registered before this one.
        BackendServer.Endpoint other = routes.get(FILTER_PATH);
        routes.put(FILTER_PATH, call -> call.integer("type", 0) == 9 ? filters(call)
                : other != null ? other.handle(call) : Answer.fail(404, "接口不存在: " + call.path));
    }

    // ---- records ----

    private JsonObject source(long id) {
        for (JsonElement e : data.list("literatureSources")) {
            if (e.getAsJsonObject().get("sourceId").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject article(long id) {
        for (JsonElement e : data.list("literatureArticles")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Articles of the sources (all sources when null), newest publishDate first. */
    private List<JsonObject> articles(Set<Long> sources) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.list("literatureArticles")) {
            JsonObject a = e.getAsJsonObject();
            if (sources == null || sources.contains(a.get("sourceId").getAsLong())) out.add(a);
        }
        out.sort(Comparator.comparing((JsonObject a) -> a.get("publishDate").getAsString()).reversed());
        return out;
    }

    private Set<Long> subscribed(long uid) {
        return subscriptions.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    /** The signed-in caller's uid (AccountEndpoints), or 0 for a guest. */
    private static long uid(Call call) {
        JsonObject u = AccountEndpoints.user(call);
        return u == null ? 0 : u.get("uid").getAsLong();
    }

    /** The signed-in caller's uid; a guest gets code 401, which the app reads as "sign in again". */
    private static long user(Call call) {
        return AccountEndpoints.signedIn(call).get("uid").getAsLong();
    }

    // ---- beans ----

    /** A PeriodicalBean: the source with the caller's isSubscribe, unread count and route. */
    private JsonObject periodical(JsonObject s, long uid, Call call) {
        long id = s.get("sourceId").getAsLong();
        JsonObject bean = new JsonObject();
        bean.addProperty("sourceId", id);
        bean.addProperty("sourceName", s.get("sourceName").getAsString());
        bean.addProperty("impactFactor", s.get("impactFactor").getAsString());
        bean.addProperty("chineseSpell", s.get("chineseSpell").getAsString());
        bean.addProperty("coverUrl", call.base + "/static/literature/cover.png");
        boolean subscribed = uid > 0 && subscribed(uid).contains(id);
        bean.addProperty("isSubscribe", subscribed);
        long unread = 0;
        if (subscribed) {
            Set<Long> read = seen.getOrDefault(uid, new HashSet<>());
            for (JsonObject a : articles(Set.of(id))) if (!read.contains(a.get("id").getAsLong())) unread++;
        }
        bean.addProperty("noReadNum", unread);
        JsonObject rk = new JsonObject();
        rk.addProperty("typeId", id);
        rk.addProperty("navigationTitle", s.get("sourceName").getAsString());
        rk.addProperty("bpSubject", s.get("subject").getAsString());
        rk.addProperty("bpIF", s.get("impactFactor").getAsFloat());
        bean.addProperty("routeUrl", route("literature_periodical_article_list", rk));
        return bean;
    }

    /** A LiteratureBean of the article, with collectId when it comes from a collection. */
    private JsonObject literature(JsonObject a, long collectId, Call call) {
        JsonObject bean = new JsonObject();
        long id = a.get("id").getAsLong();
        JsonObject s = source(a.get("sourceId").getAsLong());
        for (String f : new String[] {"cnName", "enName", "author", "keyword", "literatureType", "publishDate"}) {
            bean.add(f, a.get(f));
        }
        bean.addProperty("id", id);
        bean.addProperty("key", "lt-" + id);
        bean.addProperty("collectId", collectId);
        bean.addProperty("sourceId", a.get("sourceId").getAsLong());
        bean.addProperty("sourceName", s == null ? "" : s.get("sourceName").getAsString());
        bean.addProperty("impactFactor", s == null ? "" : "IF:" + s.get("impactFactor").getAsString());
        JsonObject rk = new JsonObject();
        rk.addProperty("linkUrl", call.base + "/static/literature/detail.html?id=" + id);
        rk.addProperty("bpViewSource", "文献追踪");
        bean.addProperty("routeUrl", route("literature_detail", rk));
        return bean;
    }

    /**
     * A route link as RouteNavigator.navigateByUrl reads it: the path after its first five
     * characters is AES("<group>_<page>?rk=<json>"), the route's group being the text before "_".
     * The page parameters hold no spaces (the app turns them into "+").
     */
    static String route(String page, JsonObject rk) {
        String plain = page + "?rk=" + URLEncoder.encode(BackendServer.GSON.toJson(rk), StandardCharsets.UTF_8);
        return "ysz://route/app/" + Envelope.encrypt(plain);
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    // ---- journals ----

    /** getSubscribedList: ListBody -> ListData<PeriodicalBean>, the caller's journals; a guest has none. */
    private synchronized Answer subscribedList(Call call) {
        long uid = uid(call);
        List<JsonObject> out = new ArrayList<>();
        if (uid > 0) for (long id : subscribed(uid)) out.add(periodical(source(id), uid, call));
        return Answer.ok(BackendMath.page(array(out), call.integer("pageNum", 1), call.integer("pageSize", 20)));
    }

    /** querySubSource: (no body) -> ListData<PeriodicalBean>, all of the caller's journals, unread first. */
    private synchronized Answer subscribedSources(Call call) {
        long uid = uid(call);
        List<JsonObject> out = new ArrayList<>();
        if (uid > 0) for (long id : subscribed(uid)) out.add(periodical(source(id), uid, call));
        out.sort(Comparator.comparingLong((JsonObject p) -> p.get("noReadNum").getAsLong()).reversed());
        return Answer.ok(BackendMath.page(array(out), 1, Math.max(out.size(), 1)));
    }

    /** queryRecommendSubSource: -> RecommendSubscribeBean {allSubject, specialSubject}, by the source's special flag. */
    private synchronized Answer recommendSources(Call call) {
        long uid = uid(call);
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> special = new ArrayList<>();
        for (JsonElement e : data.list("literatureSources")) {
            JsonObject s = e.getAsJsonObject();
            (s.get("special").getAsBoolean() ? special : all).add(periodical(s, uid, call));
        }
        JsonObject bean = new JsonObject();
        bean.add("allSubject", array(all));
        bean.add("specialSubject", array(special));
        return Answer.ok(bean);
    }

    /**
     * getAllJournals: AllPeriodicalListBody {impactFactor (lowest IF), subject} -> ListData of
     * AllPeriodicalBean {key: first letter, list}, letters in order, one page holding them all.
     */
    private synchronized Answer allJournals(Call call) {
        long uid = uid(call);
        String minIf = call.string("impactFactor");
        String subject = call.string("subject");
        Map<String, List<JsonObject>> groups = new TreeMap<>();
        for (JsonElement e : data.list("literatureSources")) {
            JsonObject s = e.getAsJsonObject();
            if (minIf != null && !minIf.isEmpty() && s.get("impactFactor").getAsDouble() < Double.parseDouble(minIf)) continue;
            if (subject != null && !subject.isEmpty() && !subject.equals(s.get("subject").getAsString())) continue;
            groups.computeIfAbsent(s.get("chineseSpell").getAsString(), k -> new ArrayList<>()).add(periodical(s, uid, call));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("key", g.getKey());
            group.add("list", array(g.getValue()));
            out.add(group);
        }
        return Answer.ok(BackendMath.page(out, 1, Math.max(out.size(), 1)));
    }

    /**
     * subOrCancelLiteratureTrackSource: {operateType 1 subscribe / 0 cancel, sourceId} ->
     * SubscribeResultBean {firstSub: the caller's first subscription ever}. Signed-in callers only.
     */
    private synchronized Answer subscribe(Call call) {
        long uid = user(call);
        long id = call.integer("sourceId", 0);
        if (source(id) == null) return Answer.fail(404, "期刊不存在");
        JsonObject bean = new JsonObject();
        if (call.integer("operateType", 1) == 1) {
            subscribed(uid).add(id);
            bean.addProperty("firstSub", everSubscribed.add(uid));
        } else {
            subscribed(uid).remove(id);
            bean.addProperty("firstSub", false);
        }
        return Answer.ok(bean);
    }

    // ---- articles ----

    /**
     * getSourceListById: {sourceId, pageNum, pageSize} -> PeriodicalLiteratureBean, the journal's
     * articles newest first with isSubscribe of the caller; the page's articles count as seen.
     */
    private synchronized Answer sourceArticles(Call call) {
        long uid = uid(call);
        long id = call.integer("sourceId", 0);
        if (source(id) == null) return Answer.fail(404, "期刊不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : articles(Set.of(id))) {
            out.add(literature(a, 0, call));
            if (uid > 0) seen.computeIfAbsent(uid, k -> new HashSet<>()).add(a.get("id").getAsLong());
        }
        JsonObject page = BackendMath.page(array(out), call.integer("pageNum", 1), call.integer("pageSize", 20));
        page.addProperty("isSubscribe", uid > 0 && subscribed(uid).contains(id));
        return Answer.ok(page);
    }

    /**
     * queryUpdateLiteratureTrack: ListBody -> the newest articles of the caller's journals, or of
     * every journal for a guest or a caller with none.
     */
    private synchronized Answer updatedArticles(Call call) {
        long uid = uid(call);
        Set<Long> mine = uid > 0 && !subscribed(uid).isEmpty() ? subscribed(uid) : null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : articles(mine)) out.add(literature(a, 0, call));
        return Answer.ok(BackendMath.page(array(out), call.integer("pageNum", 1), call.integer("pageSize", 20)));
    }

    /**
     * queryUserSubscriptionLiteratureTrackList: {pushTime "yyyy-M-d", recordId, page} -> the
     * articles of the caller's journals pushed that day; a guest has none.
     */
    private synchronized Answer pushedArticles(Call call) {
        long uid = uid(call);
        String day = normalizeDay(call.require("pushTime"));
        List<JsonObject> out = new ArrayList<>();
        if (uid > 0) {
            for (JsonObject a : articles(subscribed(uid))) {
                if (day.equals(normalizeDay(a.get("pushTime").getAsString()))) out.add(literature(a, 0, call));
            }
        }
        return Answer.ok(BackendMath.page(array(out), call.integer("pageNum", 1), call.integer("pageSize", 20)));
    }

    /** "2023-2-28" and "2023-02-28" -> "2023-2-28"; anything else is a 400 answer. */
    private static String normalizeDay(String text) {
        String[] p = text.trim().split("-");
        try {
            if (p.length == 3) return Integer.parseInt(p[0]) + "-" + Integer.parseInt(p[1]) + "-" + Integer.parseInt(p[2]);
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new Answer.Failure(400, "pushTime 不是日期: " + text);
    }

    // ---- the collected list ----

    /** queryLiteratureTrack: ListBody -> the caller's collected articles, newest collected first; a guest has none. */
    private Answer collected(Call call) {
        return Answer.ok(BackendMath.page(array(collectedOf(call)), call.integer("pageNum", 1), call.integer("pageSize", 20)));
    }

    private synchronized List<JsonObject> collectedOf(Call call) {
        long uid = uid(call);
        List<JsonObject> out = new ArrayList<>();
        List<long[]> mine = uid > 0 ? collections.getOrDefault(uid, List.of()) : List.of();
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject a = article(mine.get(i)[1]);
            if (a != null) out.add(literature(a, mine.get(i)[0], call));
        }
        return out;
    }

    /**
     * phm-collect/list with collectType LITERATURE_TRACK (the favourites' literature tab): the same
     * collected articles, each with its date as the publishTime that tab shows.
     */
    Answer favourites(Call call) {
        List<JsonObject> rows = collectedOf(call);
        for (JsonObject r : rows) r.add("publishTime", r.remove("publishDate"));
        return Answer.ok(BackendMath.page(array(rows), call.integer("pageNum", 1), call.integer("pageSize", 20)));
    }

    /**
     * removeLiteratureTrack: {isCheckAll, idList}: with isCheckAll 1 every collected entry but
     * those of idList (collectIds) goes, else those of idList. Signed-in callers only.
     */
    private synchronized Answer remove(Call call) {
        long uid = user(call);
        Set<Long> ids = new HashSet<>();
        JsonElement list = call.object().get("idList");
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) ids.add(e.getAsLong());
        boolean all = call.integer("isCheckAll", 0) == 1;
        if (!all && ids.isEmpty()) return Answer.fail(400, "请选择要删除的文献");
        List<long[]> mine = collections.getOrDefault(uid, new ArrayList<>());
        int before = mine.size();
        mine.removeIf(c -> all != ids.contains(c[0]));
        return Answer.ok("已删除" + (before - mine.size()) + "条", new com.google.gson.JsonPrimitive(String.valueOf(before - mine.size())));
    }

    // ---- filters ----

    /** getNewDrugSelected type 9: FilterAllBean {organVO: impact factor, timeVO: subject}. */
    private Answer filters(Call call) {
        return Answer.ok(data.object("literatureFilters").deepCopy());
    }
}
