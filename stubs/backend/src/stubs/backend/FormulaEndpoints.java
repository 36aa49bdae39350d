/*
 * Stand-in for the app's backend (the real server can't be had here): the endpoints of the medical
 * formulas, each computed from the request and the records of data.json
 * (formulaCategories, formulas).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.TreeMap;

final class FormulaEndpoints {

    private final Data data;

    FormulaEndpoints(Data data) {
        this.data = data;
    }

    void register(Map<String, BackendServer.Endpoint> routes) {
        routes.put("/ysz-content/formula/queryAllCategory", this::categories);
        routes.put("/ysz-content/formula/queryDrugFormulaByCategory", this::formulasOf);
    }

    /** /ysz-content/formula/queryAllCategory: every category with the number of its formulas. */
    private Answer categories(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.list("formulaCategories")) {
            JsonObject c = e.getAsJsonObject();
            int num = 0;
            for (JsonElement f : data.list("formulas")) {
                if (f.getAsJsonObject().get("category").getAsString().equals(c.get("uuid").getAsString())) num++;
            }
            JsonObject o = new JsonObject();
            o.add("uuid", c.get("uuid"));
            o.add("title", c.get("title"));
            o.addProperty("num", num);
            list.add(o);
        }
        return Answer.ok(BackendMath.page(list, 1, Math.max(list.size(), 1)));
    }

    /**
     * /ysz-content/formula/queryDrugFormulaByCategory {uuid}: the category's formulas in one group
     * per initial (chineseSpell), A to Z; each opens its calculator page (/h5/h5_formula_detail).
     */
    private Answer formulasOf(Call call) {
        String uuid = call.require("uuid");
        Map<String, JsonArray> groups = new TreeMap<>();
        for (JsonElement e : data.list("formulas")) {
            JsonObject f = e.getAsJsonObject();
            if (!f.get("category").getAsString().equals(uuid)) continue;
            groups.computeIfAbsent(f.get("chineseSpell").getAsString(), k -> new JsonArray()).add(bean(f, call.base));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("key", g.getKey());
            o.add("list", g.getValue());
            list.add(o);
        }
        return Answer.ok(BackendMath.page(list, 1, Math.max(list.size(), 1)));
    }

    /** A formula as its list shows it, opening its calculator page. */
    private static JsonObject bean(JsonObject f, String base) {
        String id = f.get("uuid").getAsString();
        String title = f.get("title").getAsString();
        String link = InteractionEndpoints.pageUrl(base, "formula", id, title);
        JsonObject params = new JsonObject();
        params.addProperty("linkUrl", link);
        params.addProperty("navigationTitle", title);
        params.addProperty("uuid", id);
        JsonObject o = new JsonObject();
        o.addProperty("uuid", id);
        o.addProperty("title", title);
        o.add("brief", f.get("brief"));
        o.add("chineseSpell", f.get("chineseSpell"));
        o.addProperty("linkUrl", link);
        o.addProperty("routeUrl", InteractionEndpoints.routeUrl(base, "h5_formula_detail", params));
        return o;
    }

    /** The formula uuid as the Mine lists show it (recordType 3), or null. */
    static JsonObject favourite(Data data, String uuid, String base) {
        JsonObject formula = data.find("formulas", "uuid", uuid);
        if (formula == null) return null;
        JsonObject b = bean(formula, base);
        b.addProperty("recordType", 3);
        return b;
    }
}
