/*
 * Stand-in for the app's backend (the real server can't be had here): the lists of the Mine area
 * (activity zone, feedback list, message centre and the daily-quiz prize claim with the area tree,
 * browsing and push history, favourites), each computed from the request and data.json; reading a letter,
 * claiming a prize, a favourite, a visit the detail pages report and a deleted record are kept in memory so the
 * next call sees them.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MineListEndpoints {

    private final Data data;
    /** Letters and winner records of this run (a copy of data.json's, changed by the calls). */
    private final JsonArray letters;
    private final JsonArray winners;
    private final JsonArray browsed;
    private final JsonArray pushed;
    private final JsonArray collected;
    private long nextRecordId;

    /** The instance of the running server, for the push server (PushEndpoints) to record into. */
    static MineListEndpoints current;

    MineListEndpoints(Data data) {
        current = this;
        this.data = data;
        this.letters = data.list("mineLetters").deepCopy();
        this.winners = data.list("mineWinners").deepCopy();
        this.browsed = data.list("mineBrowseRecords").deepCopy();
        this.pushed = data.list("minePushHistory").deepCopy();
        this.collected = data.list("mineCollects").deepCopy();
        for (JsonElement e : browsed) nextRecordId = Math.max(nextRecordId, e.getAsJsonObject().get("recordId").getAsLong());
    }

    void register(Map<String, BackendServer.Endpoint> routes) {
        routes.put("/ysz-content/phmAdvertisingManagement/getList", this::zoneList);
        routes.put("/ysz-app/suggestion/querySuggestionList", this::suggestions);
        routes.put("/ysz-user/letterNotify/queryListPage", this::letterPage);
        routes.put("/ysz-user/letterNotify/queryUnreadMessage", this::unreadLetters);
        routes.put("/ysz-user/letterNotify/readLetter", this::readLetter);
        routes.put("/ysz-content/questionBankOrWinnerList/getWinnerInfo", this::winnerInfo);
        routes.put("/ysz-content/questionBankOrWinnerList/submit", this::submitPrize);
        routes.put("/ysz-user/base/area/all/group", this::areaGroup);
        routes.put("/ysz-app/phmBrowseRecord/saveBrowsRecord", this::saveBrowse);
        routes.put("/ysz-app/phmBrowseRecord/queryBrowsRecord", this::browsePage);
        routes.put("/ysz-app/phmBrowseRecord/removeBrowsRecord", this::removeBrowse);
        routes.put("/ysz-user/userPush/list", this::pushPage);
        routes.put("/ysz-user/userPush/delete", this::deletePush);
        routes.put("/ysz-content/phm-collect/list", this::collectPage);
        routes.put("/ysz-content/phm-collect/queryCollectState", this::collectState);
        routes.put("/ysz-content/phm-collect/updateCollect", this::updateCollect);
    }

    // ---- activity zone: the enabled activities, by their sort order, each opening its route ----

    private Answer zoneList(Call call) {
        List<JsonObject> on = new ArrayList<>();
        for (JsonElement e : data.list("mineZoneActivities")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("status").getAsInt() == 1) on.add(o);
        }
        on.sort(Comparator.comparingInt(o -> o.get("sort").getAsInt()));
        JsonArray all = new JsonArray();
        for (JsonObject o : on) all.add(withRouteUrl(o, call.base));
        return Answer.ok(Data.withBase(BackendMath.page(all, 1, Math.max(all.size(), 1)), call.base));
    }

    // ---- feedback list: the signed-in user's suggestions, newest first, paged ----

    private Answer suggestions(Call call) {
        long uid = AccountEndpoints.signedIn(call).get("uid").getAsLong();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : data.list("mineSuggestions")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsLong() == uid) mine.add(o);
        }
        mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("submitTime").getAsLong()).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject o : mine) all.add(o);
        return Answer.ok(BackendMath.page(all, call.integer("pageNum", 1), call.integer("pageSize", 20)));
    }

    // ---- message centre: the signed-in user's letters, newest first, with the unread count ----

    private synchronized List<JsonObject> lettersOf(long uid) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : letters) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsLong() == uid) mine.add(o);
        }
        mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("publishTime").getAsLong()).reversed());
        return mine;
    }

    /**
     * A letter or zone activity as the app gets it: its route ("group_page?rk=...") in the app's link form
     * base/app/AES(route), which RouteNavigator.navigateByUrl opens.
     */
    private static JsonObject withRouteUrl(JsonObject letter, String base) {
        JsonObject o = letter.deepCopy();
        JsonElement route = o.remove("route");
        if (route != null && !route.isJsonNull()) o.addProperty("routeUrl", base + "/app/" + Envelope.encrypt(route.getAsString()));
        return o;
    }

    private static int unread(List<JsonObject> letters) {
        int n = 0;
        for (JsonObject o : letters) if (o.get("isRead").getAsInt() == 0) n++;
        return n;
    }

    private synchronized Answer letterPage(Call call) {
        List<JsonObject> mine = lettersOf(AccountEndpoints.signedIn(call).get("uid").getAsLong());
        JsonArray all = new JsonArray();
        for (JsonObject o : mine) all.add(withRouteUrl(o, call.base));
        JsonObject page = BackendMath.page(all, call.integer("pageNum", 1), call.integer("pageSize", 20));
        page.addProperty("unreadTotal", unread(mine));
        return Answer.ok(page);
    }

    private synchronized Answer unreadLetters(Call call) {
        List<JsonObject> mine = lettersOf(AccountEndpoints.signedIn(call).get("uid").getAsLong());
        JsonArray unread = new JsonArray();
        for (JsonObject o : mine) if (o.get("isRead").getAsInt() == 0) unread.add(withRouteUrl(o, call.base));
        JsonObject page = BackendMath.page(unread, 1, Math.max(unread.size(), 1));
        page.addProperty("unreadTotal", unread.size());
        return Answer.ok(page);
    }

    /** isAll 1: every letter of the user read; else the one letterId (another user's: 404). */
    private synchronized Answer readLetter(Call call) {
        List<JsonObject> mine = lettersOf(AccountEndpoints.signedIn(call).get("uid").getAsLong());
        boolean all = call.integer("isAll", 0) == 1;
        long id = all ? 0 : call.object().has("letterId") ? call.object().get("letterId").getAsLong() : 0;
        int marked = 0;
        for (JsonObject o : mine) {
            if (all || o.get("letterId").getAsLong() == id) {
                o.addProperty("isRead", 1);
                marked++;
            }
        }
        if (!all && marked == 0) return Answer.fail(404, "消息不存在");
        return Answer.ok(new JsonPrimitive(String.valueOf(marked)));
    }

    // ---- prize claim: the signed-in user's winner record of a quiz, and its claim ----

    private synchronized JsonObject winnerOf(Call call) {
        long uid = AccountEndpoints.signedIn(call).get("uid").getAsLong();
        String id = call.require("id");
        for (JsonElement e : winners) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsLong() == uid && id.equals(o.get("id").getAsString())) return o;
        }
        throw new Answer.Failure(404, "未查询到中奖信息");
    }

    private synchronized Answer winnerInfo(Call call) {
        return Answer.ok(Data.withBase(winnerOf(call), call.base));
    }

    /**
     * A physical prize (prizeType 1) needs consignee, an 11-digit phone, area and address; any
     * other needs consignee and mailbox. A claimed prize can't be claimed again.
     */
    private synchronized Answer submitPrize(Call call) {
        JsonObject w = winnerOf(call);
        if (w.get("isReceiveAward").getAsInt() == 1) return Answer.fail(400, "奖品已领取");
        String[] fields = w.get("prizeType").getAsInt() == 1
                ? new String[] {"consignee", "phone", "area", "detailedAddress"}
                : new String[] {"consignee", "mailbox"};
        for (String f : fields) w.addProperty(f, call.require(f).trim());
        if (w.get("prizeType").getAsInt() == 1 && !w.get("phone").getAsString().matches("1\\d{10}")) {
            return Answer.fail(400, "手机号格式不正确");
        }
        w.addProperty("isReceiveAward", 1);
        return Answer.ok(Data.withBase(w, call.base));
    }

    // ---- the province / city / district tree ----

    private Answer areaGroup(Call call) {
        JsonArray all = data.list("mineAreaGroups");
        return Answer.ok(BackendMath.page(all, 1, Math.max(all.size(), 1)));
    }

    // ---- browsing history: visits the detail pages report, listed newest first by type ----

    static final int CURSOR_PAGE = 20;

    /**
     * Content id of recordType (1 drug, 2 guide, 3 formula, 4 news, 5 evidence) as the Mine lists
     * show it, built from its area's record (subType: a news page's own kind, 4005 a drug topic);
     * null when unknown.
     */
    private JsonObject content(int recordType, int subType, String id, String base) {
        return switch (recordType) {
            case 1 -> DrugEndpoints.favourite(data, id, base);
            case 2 -> GuideEndpoints.favourite(data, id, base);
            case 3 -> FormulaEndpoints.favourite(data, id, base);
            case 4 -> HomeEndpoints.favourite(data, subType, id, base);
            case 5 -> EvidenceEndpoints.favourite(data, id, base);
            default -> null;
        };
    }

    /**
     * data.json's seeded records name their content (recordType, uuid) and carry no routeUrl: the first
     * listing builds each into the content's row with the route that opens it, keeping its own fields
     * (ids, times, a push's title).
     */
    private void build(JsonArray records, String base) {
        for (int i = 0; i < records.size(); i++) {
            JsonObject o = records.get(i).getAsJsonObject();
            if (o.has("routeUrl")) continue;
            JsonObject row = content(o.get("recordType").getAsInt(), 0, o.get("uuid").getAsString(), base);
            for (Map.Entry<String, JsonElement> e : o.entrySet()) row.add(e.getKey(), e.getValue());
            records.set(i, row);
        }
    }

    /**
     * A visit of content (contentType 1 drug, 2 guide, 3 formula, 5 evidence, 9 literature; a news
     * page sends its own kind, 4001 or 4002, listed as news, 4) by the signed-in user: the content
     * must be known (content); an earlier visit of it gives way to this one, which goes on top.
     */
    private synchronized Answer saveBrowse(Call call) {
        long uid = AccountEndpoints.signedIn(call).get("uid").getAsLong();
        int contentType = call.integer("contentType", 0);
        int type = contentType > 1000 ? contentType / 1000 : contentType;
        String id = call.require("contentId");
        JsonObject content = content(type, contentType, id, call.base);
        if (content == null) return Answer.fail(404, "内容不存在");
        for (int i = browsed.size() - 1; i >= 0; i--) {
            JsonObject o = browsed.get(i).getAsJsonObject();
            if (o.get("userId").getAsLong() == uid && o.get("recordType").getAsInt() == type
                    && id.equals(o.get("uuid").getAsString())) browsed.remove(i);
        }
        JsonObject record = content.deepCopy();
        record.addProperty("recordId", ++nextRecordId);
        record.addProperty("userId", uid);
        record.addProperty("recordTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        browsed.add(record);
        return Answer.ok(new JsonPrimitive(String.valueOf(record.get("recordId").getAsLong())));
    }

    private List<JsonObject> browsedOf(long uid, int type) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : browsed) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsLong() == uid && (type == 0 || o.get("recordType").getAsInt() == type)) mine.add(o);
        }
        mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("recordId").getAsLong()).reversed());
        return mine;
    }

    /** The page after recordId (0: the newest) of recordType (0: all types). */
    private synchronized Answer browsePage(Call call) {
        long uid = AccountEndpoints.signedIn(call).get("uid").getAsLong();
        build(browsed, call.base);
        return Answer.ok(afterCursor(browsedOf(uid, call.integer("recordType", 0)), "recordId", longOf(call, "recordId")));
    }

    /** isCheckAll 1: every record of recordType except uuidList; else the records in uuidList. */
    private synchronized Answer removeBrowse(Call call) {
        long uid = AccountEndpoints.signedIn(call).get("uid").getAsLong();
        List<Long> ids = ids(call);
        boolean all = call.integer("isCheckAll", 0) == 1;
        int removed = 0;
        for (JsonObject o : browsedOf(uid, call.integer("recordType", 0))) {
            if (all != ids.contains(o.get("recordId").getAsLong())) {
                browsed.remove(o);
                removed++;
            }
        }
        return Answer.ok(new JsonPrimitive(String.valueOf(removed)));
    }

    // ---- push history: the pushes the signed-in user got, newest first ----

    private List<JsonObject> pushedOf(long uid) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : pushed) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsLong() == uid) mine.add(o);
        }
        mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("id").getAsLong()).reversed());
        return mine;
    }

    /** A push sent to uid (PushEndpoints): recorded in that user's push history, newest id. */
    synchronized JsonObject recordPush(long uid, long pushId, String title, String subhead, String routeUrl, long time) {
        long id = 0;
        for (JsonElement e : pushed) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
        java.time.LocalDateTime at = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(time), java.time.ZoneId.systemDefault());
        JsonObject o = new JsonObject();
        o.addProperty("id", id + 1);
        o.addProperty("uid", uid);
        o.addProperty("pushId", pushId);
        o.addProperty("title", title);
        o.addProperty("subhead", subhead);
        o.addProperty("recordTime", at.toLocalDate().toString());
        o.addProperty("time", String.format("%02d:%02d", at.getHour(), at.getMinute()));
        o.addProperty("status", 1);
        o.addProperty("createTime", time);
        o.addProperty("updateTime", time);
        o.addProperty("routeUrl", routeUrl);
        pushed.add(o);
        return o.deepCopy();
    }

    private synchronized Answer pushPage(Call call) {
        long uid = AccountEndpoints.signedIn(call).get("uid").getAsLong();
        build(pushed, call.base);
        return Answer.ok(afterCursor(pushedOf(uid), "id", longOf(call, "id")));
    }

    private synchronized Answer deletePush(Call call) {
        long uid = AccountEndpoints.signedIn(call).get("uid").getAsLong();
        List<Long> ids = ids(call);
        boolean all = call.integer("isCheckAll", 0) == 1;
        int removed = 0;
        for (JsonObject o : pushedOf(uid)) {
            if (all != ids.contains(o.get("id").getAsLong())) {
                pushed.remove(o);
                removed++;
            }
        }
        return Answer.ok(new JsonPrimitive(String.valueOf(removed)));
    }

    private static long longOf(Call call, String field) {
        JsonElement e = call.object().get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static List<Long> ids(Call call) {
        List<Long> ids = new ArrayList<>();
        JsonElement list = call.object().get("uuidList");
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) ids.add(e.getAsLong());
        return ids;
    }

    /** The CURSOR_PAGE records after the one whose key is cursor (0: from the first), as a ListData. */
    private static JsonObject afterCursor(List<JsonObject> newestFirst, String key, long cursor) {
        int from = 0;
        if (cursor != 0) {
            while (from < newestFirst.size() && newestFirst.get(from).get(key).getAsLong() >= cursor) from++;
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(newestFirst.size(), from + CURSOR_PAGE); i++) list.add(newestFirst.get(i).deepCopy());
        JsonObject o = new JsonObject();
        o.addProperty("currentPage", from / CURSOR_PAGE + 1);
        o.addProperty("total", newestFirst.size());
        o.addProperty("pageSize", CURSOR_PAGE);
        o.addProperty("pages", (newestFirst.size() + CURSOR_PAGE - 1) / CURSOR_PAGE);
        o.add("list", list);
        o.addProperty("isEnd", from + CURSOR_PAGE >= newestFirst.size());
        return o;
    }

    // ---- favourites: the signed-in user's collected content by type, newest first ----

    /** The collect types of the app (CollectionBody.resType, CollectRecordBody.collectType) by record type. */
    private static final Map<String, Integer> COLLECT_TYPES = Map.of(
            "DRUG", 1, "GUIDE", 2, "FORMULA", 3, "NEWS", 4, "EBM", 5, "LITERATURE_TRACK", 9);

    private JsonObject collectOf(long uid, String type, String id) {
        for (JsonElement e : collected) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsLong() == uid && type.equals(o.get("collectType").getAsString())
                    && id.equals(o.get("uuid").getAsString())) return o;
        }
        return null;
    }

    /** Whether the signed-in caller of call (a guest: no) has collected id of type. */
    synchronized boolean collected(Call call, String type, String id) {
        JsonObject user = AccountEndpoints.user(call);
        return user != null && collectOf(user.get("uid").getAsLong(), type, id) != null;
    }

    private synchronized Answer collectPage(Call call) {
        long uid = AccountEndpoints.signedIn(call).get("uid").getAsLong();
        String type = call.require("collectType");
        if (type.equals("LITERATURE_TRACK")) return LiteratureEndpoints.current.favourites(call);
        build(collected, call.base);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : collected) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsLong() == uid && type.equals(o.get("collectType").getAsString())) mine.add(o);
        }
        mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("collectTime").getAsLong()).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject o : mine) all.add(o.deepCopy());
        return Answer.ok(BackendMath.page(all, call.integer("pageNum", 1), call.integer("pageSize", 20)));
    }

    private synchronized Answer collectState(Call call) {
        long uid = AccountEndpoints.signedIn(call).get("uid").getAsLong();
        JsonObject result = new JsonObject();
        result.addProperty("result", collectOf(uid, call.require("resType"), call.require("selectId")) != null);
        return Answer.ok(result);
    }

    /** state 1 collects content of the areas' lists (unknown: 404), 0 cancels. */
    private synchronized Answer updateCollect(Call call) {
        long uid = AccountEndpoints.signedIn(call).get("uid").getAsLong();
        String type = call.require("resType");
        String id = call.require("selectId");
        JsonObject had = collectOf(uid, type, id);
        if (call.integer("state", 1) == 0) {
            if (had != null) collected.remove(had);
            return Answer.ok(new JsonPrimitive("已取消收藏"));
        }
        if (had != null) return Answer.ok(new JsonPrimitive("已收藏"));
        Integer recordType = COLLECT_TYPES.get(type);
        JsonObject c = recordType == null ? null : content(recordType, call.integer("resSubType", 0), id, call.base);
        if (c == null) return Answer.fail(404, "内容不存在");
        c.addProperty("userId", uid);
        c.addProperty("collectType", type);
        c.addProperty("collectTime", System.currentTimeMillis());
        collected.add(c);
        return Answer.ok(new JsonPrimitive("收藏成功"));
    }
}
