// Stand-in for the maker's online document store: one JSON file per collection in the data folder (setting rms.data, default data/).
package com.bfill.fs.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public class FSData {

    static final Gson GSON = new Gson();
    static final List<BiConsumer<String, String>> listeners = new CopyOnWriteArrayList<>();

    public static File folder() {
        return new File(System.getProperty("rms.data", "data"));
    }

    static synchronized JsonObject read(String collection) {
        File file = new File(folder(), collection + ".json");
        if (!file.exists()) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static synchronized void write(String collection, JsonObject docs) {
        try {
            folder().mkdirs();
            Files.writeString(new File(folder(), collection + ".json").toPath(), GSON.toJson(docs));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static <T> ArrayList<T> list(String collection, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> doc : read(collection).entrySet()) {
            list.add(GSON.fromJson(doc.getValue(), type));
        }
        return list;
    }

    public static <T> T get(String collection, String id, Class<T> type) {
        JsonElement doc = read(collection).get(id);
        return doc == null ? null : GSON.fromJson(doc, type);
    }

    public static String create(String collection, Object model) {
        String id;
        synchronized (FSData.class) {
            JsonObject docs = read(collection);
            long max = 0;
            for (String key : docs.keySet()) {
                max = Math.max(max, Long.parseLong(key));
            }
            id = String.valueOf(max + 1);
            JsonObject doc = GSON.toJsonTree(model).getAsJsonObject();
            doc.addProperty("id", id);
            docs.add(id, doc);
            write(collection, docs);
        }
        changed(collection, id);
        return id;
    }

    public static long put(String collection, String id, Object model) {
        synchronized (FSData.class) {
            JsonObject docs = read(collection);
            JsonObject doc = GSON.toJsonTree(model).getAsJsonObject();
            doc.addProperty("id", id);
            docs.add(id, doc);
            write(collection, docs);
        }
        changed(collection, id);
        return System.currentTimeMillis();
    }

    public static long merge(String collection, String id, Map<?, ?> fields) {
        synchronized (FSData.class) {
            JsonObject docs = read(collection);
            JsonObject doc = docs.getAsJsonObject(id);
            if (doc == null) {
                return 0;
            }
            fields.forEach((k, v) -> doc.add(k.toString(), GSON.toJsonTree(v)));
            write(collection, docs);
        }
        changed(collection, id);
        return System.currentTimeMillis();
    }

    public static boolean delete(String collection, String id) {
        synchronized (FSData.class) {
            JsonObject docs = read(collection);
            if (docs.remove(id) == null) {
                return false;
            }
            write(collection, docs);
        }
        changed(collection, id);
        return true;
    }

    // callback(collection, id) after every write, in the writer's thread
    public static void onChange(BiConsumer<String, String> callback) {
        listeners.add(callback);
    }

    public static void offChange(BiConsumer<String, String> callback) {
        listeners.remove(callback);
    }

    static void changed(String collection, String id) {
        listeners.forEach(l -> l.accept(collection, id));
    }

    // writes the seed's collections ({collection: {id: record}}) into an empty store
    public static synchronized void seed(InputStream in) {
        String[] files = folder().list((dir, name) -> name.endsWith(".json"));
        if (files != null && files.length > 0) {
            return;
        }
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        seed.entrySet().forEach(c -> write(c.getKey(), c.getValue().getAsJsonObject()));
    }
}
