// Stand-in campus server: in-memory data, one named collection per JSON file in campus-data/.
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Each file campus-data/NAME.json holds a JSON array of objects and becomes collection NAME.
 * Files are read from the class path, else from stubs/server/data/campus-data. Reads return the
 * stored objects themselves, so a handler that changes one changes what later reads see.
 */
public class Store {
    public static final String DIR = "campus-data";
    public static final String FILE_DIR = "stubs/server/data/" + DIR;

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();

    /** A store seeded from the data files. */
    public static Store load() {
        Store store = new Store();
        try {
            URL url = Store.class.getResource("/" + DIR + "/");
            if (url != null && url.getProtocol().equals("jar")) {
                JarURLConnection connection = (JarURLConnection) url.openConnection();
                JarFile jar = connection.getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    JarEntry entry = e.nextElement();
                    String name = entry.getName();
                    if (name.startsWith(DIR + "/") && name.endsWith(".json") && name.indexOf('/', DIR.length() + 1) < 0) {
                        try (InputStream in = jar.getInputStream(entry)) {
                            store.add(name.substring(DIR.length() + 1), new String(in.readAllBytes(), StandardCharsets.UTF_8));
                        }
                    }
                }
            } else {
                File dir = url != null ? new File(url.toURI()) : new File(FILE_DIR);
                File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
                if (files == null) throw new IllegalStateException("no data files in " + dir.getAbsolutePath());
                for (File file : files) {
                    store.add(file.getName(), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("cannot read campus data", e);
        }
        return store;
    }

    private void add(String fileName, String text) {
        List<JsonObject> list = all(fileName.substring(0, fileName.length() - ".json".length()));
        for (JsonElement element : JsonParser.parseString(text).getAsJsonArray()) {
            list.add(element.getAsJsonObject());
        }
    }

    /** The collection's objects (a new empty collection if there is none). */
    public synchronized List<JsonObject> all(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    /** The first object whose field, as text, equals value (case-insensitive); null if none. */
    public synchronized JsonObject find(String collection, String field, String value) {
        List<JsonObject> found = findAll(collection, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every object whose field, as text, equals value (case-insensitive). */
    public synchronized List<JsonObject> findAll(String collection, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject object : all(collection)) {
            if (value != null && value.equalsIgnoreCase(text(object, field))) found.add(object);
        }
        return found;
    }

    /** The object with this "id"; null if none. */
    public synchronized JsonObject byId(String collection, Object id) {
        return id == null ? null : find(collection, "id", String.valueOf(id));
    }

    /** One more than the largest numeric "id" in the collection. */
    public synchronized long nextId(String collection) {
        long max = 0;
        for (JsonObject object : all(collection)) {
            try {
                max = Math.max(max, Long.parseLong(text(object, "id")));
            } catch (NumberFormatException e) {
                // ids that are not numbers do not count
            }
        }
        return max + 1;
    }

    /** Adds the object, giving it the next "id" when it has none; returns it. */
    public synchronized JsonObject insert(String collection, JsonObject object) {
        if (!object.has("id")) object.addProperty("id", nextId(collection));
        all(collection).add(object);
        return object;
    }

    /** Removes the object with this "id"; true if there was one. */
    public synchronized boolean remove(String collection, Object id) {
        return all(collection).remove(byId(collection, id));
    }

    /** A field as text: a string or number as it reads, null when absent or not a primitive. */
    public static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    /** The objects as a JSON array (the same objects, not copies). */
    public static JsonArray array(List<JsonObject> objects) {
        JsonArray array = new JsonArray();
        objects.forEach(array::add);
        return array;
    }
}
