/*
 * Stand-in for the app's backend (the real server can't be had here): its records. They live in
 * ONE data file the stand-in ships, stubs/backend/data.json, next to the files it serves
 * (stubs/backend/static/). Found, in this order: the system property backend.data (path of a data
 * file; its static/ folder beside it), the class path (backend/data.json, which the build copies from
 * stubs/backend for the tests), or stubs/backend/data.json under the working directory or one of
 * its parents (the repo). Text values may hold "{base}", which answers turn into this server's own
 * http://host:port as the caller reached it.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

public final class Data {

    static final String CLASSPATH_DIR = "backend/";

    /** The parsed data file. */
    final JsonObject root;
    /** Where it came from, for the log. */
    final String origin;
    /** The static/ folder on disk, or null when the files are read from the class path. */
    private final Path staticDir;

    private Data(JsonObject root, String origin, Path staticDir) {
        this.root = root;
        this.origin = origin;
        this.staticDir = staticDir;
    }

    static Data load() throws IOException {
        String property = System.getProperty("backend.data");
        if (property != null && !property.isEmpty()) {
            Path file = Paths.get(property).toAbsolutePath();
            return fromFile(file);
        }
        URL resource = Data.class.getClassLoader().getResource(CLASSPATH_DIR + "data.json");
        if (resource != null) {
            if ("file".equals(resource.getProtocol())) {
                try {
                    return fromFile(Paths.get(resource.toURI()));
                } catch (URISyntaxException ignored) {
                    // read it as a stream below
                }
            }
            try (InputStream in = resource.openStream()) {
                return new Data(parse(in), resource.toString(), null);
            }
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path file = dir.resolve("stubs/backend/data.json");
            if (Files.isRegularFile(file)) return fromFile(file);
        }
        throw new IOException("data.json not found: set -Dbackend.data=path/to/stubs/backend/data.json");
    }

    private static Data fromFile(Path file) throws IOException {
        try (InputStream in = Files.newInputStream(file)) {
            return new Data(parse(in), file.toString(), file.getParent().resolve("static"));
        }
    }

    private static JsonObject parse(InputStream in) {
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The array of records under name (empty when the file has none). */
    JsonArray list(String name) {
        JsonElement e = root.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The record of list name whose field is value, or null. */
    JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject object(String name) {
        JsonElement e = root.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /**
     * Bytes of static/rel, or null when there is no such file. rel is already cleaned of "..".
     */
    byte[] readStatic(String rel) throws IOException {
        if (staticDir != null) {
            Path file = staticDir.resolve(rel).normalize();
            if (!file.startsWith(staticDir) || !Files.isRegularFile(file)) return null;
            return Files.readAllBytes(file);
        }
        try (InputStream in = Data.class.getClassLoader().getResourceAsStream(CLASSPATH_DIR + "static/" + rel)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** A copy of value with every "{base}" in its texts replaced by base. */
    static JsonElement withBase(JsonElement value, String base) {
        if (value == null || value.isJsonNull()) return value;
        if (value.isJsonPrimitive()) {
            JsonPrimitive p = value.getAsJsonPrimitive();
            return p.isString() ? new JsonPrimitive(p.getAsString().replace("{base}", base)) : p;
        }
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) out.add(withBase(e, base));
            return out;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
            out.add(e.getKey(), withBase(e.getValue(), base));
        }
        return out;
    }
}
