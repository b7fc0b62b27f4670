// Stand-in for the app's REST server: its in-memory data, seeded from JSON.
package doctorserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Named collections of JSON objects. The seed is a JSON file ({"collection":[{...}], ...}) or a
 * directory of such files, merged by collection in file-name order.
 */
public final class Store {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Path seed;
    private final String baseUrl;
    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    /** Uploaded file contents by key; their descriptions are in the collection "files". */
    private final Map<String, byte[]> files = new HashMap<>();

    /** "${server}" in the seed's text stands for baseUrl; a "files" record may hold its contents as "base64". */
    public Store(Path seed, String baseUrl) {
        this.seed = seed;
        this.baseUrl = baseUrl;
        reset();
    }

    public synchronized void reset() {
        collections.clear();
        files.clear();
        try (Stream<Path> paths = Files.isDirectory(seed) ? Files.list(seed) : Stream.of(seed)) {
            for (Path file : paths.filter(p -> p.toString().endsWith(".json")).sorted().collect(Collectors.toList())) {
                String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("${server}", baseUrl);
                JsonObject root = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                    for (JsonElement item : e.getValue().getAsJsonArray()) {
                        all(e.getKey()).add(item.getAsJsonObject());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seed, e);
        }
        for (JsonObject file : all("files")) {
            if (str(file, "base64") != null) {
                files.put(str(file, "key"), Base64.getDecoder().decode(str(file, "base64")));
            }
        }
    }

    /** The live list of a collection (created empty when unknown). */
    public List<JsonObject> all(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    public List<JsonObject> filter(String collection, Predicate<JsonObject> test) {
        return all(collection).stream().filter(test).collect(Collectors.toList());
    }

    /** The first object whose field equals value (compared as text), or null. */
    public JsonObject find(String collection, String field, String value) {
        for (JsonObject o : all(collection)) {
            if (value != null && value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** Adds obj, giving it a new id in idField when it has none; returns the id. */
    public String insert(String collection, JsonObject obj, String idField) {
        if (str(obj, idField) == null) {
            long max = 1000;
            for (JsonObject o : all(collection)) {
                try {
                    max = Math.max(max, Long.parseLong(str(o, idField)));
                } catch (NumberFormatException ignored) {
                    // ids that are not numbers don't take part in numbering
                }
            }
            obj.addProperty(idField, String.valueOf(max + 1));
        }
        all(collection).add(obj);
        return str(obj, idField);
    }

    /** Copies the fields of patch into the object whose field equals value; returns it, or null. */
    public JsonObject update(String collection, String field, String value, JsonObject patch) {
        JsonObject o = find(collection, field, value);
        if (o != null) {
            for (Map.Entry<String, JsonElement> e : patch.entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    public boolean remove(String collection, Predicate<JsonObject> test) {
        return all(collection).removeIf(test);
    }

    public byte[] fileContents(String key) {
        return files.get(key);
    }

    public void putFileContents(String key, byte[] data) {
        files.put(key, data);
    }

    /** A field as text (numbers and booleans too), or null when absent or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static JsonObject obj(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public static JsonArray arr(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
