// Stand-in for the Firebase Realtime Database SDK and its server. One tree per process, loaded at
// first use from firebase-database.json (stubs/, shipped as a resource): the server's content.
// Writes change that tree, and every listener whose path is at, above or below a write hears the
// new value on the main thread, as a listener of the real database does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final String CONTENT = "/firebase-database.json";
    private static FirebaseDatabase instance;

    private final Map<String, Object> root;
    private final List<Map.Entry<DatabaseReference, ValueEventListener>> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private FirebaseDatabase(Map<String, Object> root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(load());
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    void listen(DatabaseReference ref, ValueEventListener listener) {
        listeners.add(new AbstractMap.SimpleEntry<>(ref, listener));
        deliver(ref, listener);
    }

    void unlisten(DatabaseReference ref, ValueEventListener listener) {
        listeners.removeIf(watch -> watch.getKey().path.equals(ref.path) && watch.getValue() == listener);
    }

    /**
     * Only a top-level number is normalised here; nested maps, lists and other objects are stored
     * as given. The Firebase SDK converts objects to maps and gives nested numbers back as Long or
     * Double.
     */
    void write(String path, Object value) {
        Map<String, Object> parent = root;
        String[] keys = path.split("/");
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = parent.get(keys[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                parent.put(keys[i], next);
            }
            parent = asMap(next);
        }
        String last = keys[keys.length - 1];
        if (value == null) {
            parent.remove(last);
        } else {
            parent.put(last, value);
        }
        for (Map.Entry<DatabaseReference, ValueEventListener> watch : listeners) {
            String at = watch.getKey().path;
            if (at.isEmpty() || (path + "/").startsWith(at + "/") || (at + "/").startsWith(path + "/")) {
                deliver(watch.getKey(), watch.getValue());
            }
        }
    }

    private void deliver(DatabaseReference ref, ValueEventListener listener) {
        // The snapshot is built when the posted task runs and wraps the live tree, not a copy, so
        // it also shows writes made after the one that queued it; a Firebase snapshot holds the
        // data as it was when it was taken.
        main.post(() -> listener.onDataChange(
                ref.path.isEmpty() ? new DataSnapshot(root) : new DataSnapshot(root).child(ref.path)));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }

    private static Map<String, Object> load() {
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream(CONTENT)) {
            if (in == null) {
                throw new IllegalStateException(CONTENT + " is not on the class path");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return asMap(fromJson(new JSONTokener(bytes.toString(StandardCharsets.UTF_8.name())).nextValue()));
        } catch (IOException | org.json.JSONException e) {
            throw new IllegalStateException("cannot read " + CONTENT, e);
        }
    }

    /** JSON as the database gives it back: Long, Double, String, Boolean, Map and List. */
    static Object fromJson(Object json) {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(fromJson(((JSONArray) json).opt(i)));
            }
            return list;
        }
        return normalize(json);
    }

    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) (long) d : (Object) d;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
