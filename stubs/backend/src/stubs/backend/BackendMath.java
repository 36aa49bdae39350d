/*
 * Stand-in for the app's backend (the real server can't be had here): small shared helpers of its
 * endpoints: version order and paging into the app's ListData shape.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigInteger;

final class BackendMath {

    private BackendMath() {}

    /** "1.10.0" > "1.9" > "1.0" == "1" ; non-digit runs separate the parts; "" is lowest. */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.trim().split("[^0-9]+");
        String[] y = b == null ? new String[0] : b.trim().split("[^0-9]+");
        int n = Math.max(x.length, y.length);
        for (int i = 0; i < n; i++) {
            BigInteger p = i < x.length && !x[i].isEmpty() ? new BigInteger(x[i]) : BigInteger.ZERO;
            BigInteger q = i < y.length && !y[i].isEmpty() ? new BigInteger(y[i]) : BigInteger.ZERO;
            if (p.compareTo(q) != 0) return p.compareTo(q);
        }
        return 0;
    }

    /**
     * Page currentPage (from 1) of pageSize items of all, as the app's ListData:
     * {currentPage, total, pageSize, pages, list, isEnd}.
     */
    static JsonObject page(JsonArray all, int currentPage, int pageSize) {
        int size = Math.max(pageSize, 1);
        int pageNo = Math.max(currentPage, 1);
        int total = all.size();
        int pages = (total + size - 1) / size;
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(total, pageNo * size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("currentPage", pageNo);
        o.addProperty("total", total);
        o.addProperty("pageSize", size);
        o.addProperty("pages", pages);
        o.add("list", list);
        o.addProperty("isEnd", pageNo >= pages);
        return o;
    }
}
