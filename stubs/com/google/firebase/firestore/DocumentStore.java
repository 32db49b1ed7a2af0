// Part of the Firestore stand-in: the in-memory backend of one FirebaseApp. It holds every
// document by path, applies writes atomically (with the FieldValue sentinels), answers reads, and
// re-checks each snapshot listener on the main looper after every change. On creation it loads the
// documents the backend already holds from the seed resource firebase-seed/firestore.json
// ({"collection/document": {fields}}).
package com.google.firebase.firestore;

import com.google.firebase.MainThreadTasks;
import com.google.firebase.Timestamp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.function.Supplier;

final class DocumentStore {
    static final String SEED = "firebase-seed/firestore.json";

    /** Turns a document's old data (null when absent) into its new data (null deletes it). */
    interface Mutation {
        Map<String, Object> apply(String path, Map<String, Object> old) throws FirebaseFirestoreException;
    }

    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Runnable> watches = new ArrayList<>();

    DocumentStore() {
        loadSeed();
    }

    synchronized Map<String, Object> read(String path) {
        return copyMap(documents.get(path));
    }

    /** The ids and data of the documents directly in a collection, in document-id order. */
    synchronized Map<String, Map<String, Object>> readCollection(String collectionPath) {
        Map<String, Map<String, Object>> result = new LinkedHashMap<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : documents.tailMap(prefix).entrySet()) {
            if (!e.getKey().startsWith(prefix)) break;
            String id = e.getKey().substring(prefix.length());
            if (!id.contains("/")) result.put(id, copyMap(e.getValue()));
        }
        return result;
    }

    /** Applies the writes in order, all or none, then lets the listeners see the change. */
    void commit(List<String> paths, List<Mutation> mutations) throws FirebaseFirestoreException {
        synchronized (this) {
            Map<String, Map<String, Object>> working = new HashMap<>();
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                Map<String, Object> old = working.containsKey(path) ? working.get(path) : copyMap(documents.get(path));
                working.put(path, mutations.get(i).apply(path, old));
            }
            for (Map.Entry<String, Map<String, Object>> e : working.entrySet()) {
                if (e.getValue() == null) documents.remove(e.getKey());
                else documents.put(e.getKey(), e.getValue());
            }
        }
        List<Runnable> toCheck;
        synchronized (this) {
            toCheck = new ArrayList<>(watches);
        }
        for (Runnable check : toCheck) MainThreadTasks.post(check);
    }

    /** Delivers the snapshot now (on the main looper) and again after every change to it. */
    <T> ListenerRegistration watch(Supplier<T> snapshot, Consumer<T> listener) {
        Object[] last = {null};
        boolean[] active = {true};
        Runnable check = () -> {
            if (!active[0]) return;
            T current = snapshot.get();
            if (last[0] != null && last[0].equals(current)) return;
            last[0] = current;
            listener.accept(current);
        };
        synchronized (this) {
            watches.add(check);
        }
        MainThreadTasks.post(check);
        return () -> {
            active[0] = false;
            synchronized (DocumentStore.this) {
                watches.remove(check);
            }
        };
    }

    // ---- mutations ----

    static Mutation set(Map<String, Object> data, boolean merge) {
        return (path, old) -> {
            Map<String, Object> doc = merge && old != null ? old : new LinkedHashMap<>();
            writeTree(doc, data, merge);
            return doc;
        };
    }

    static Mutation update(Map<FieldPath, Object> fields) {
        return (path, old) -> {
            if (old == null) {
                throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path);
            }
            for (Map.Entry<FieldPath, Object> e : fields.entrySet()) {
                put(old, e.getKey().segments, e.getValue());
            }
            return old;
        };
    }

    static Mutation delete() {
        return (path, old) -> null;
    }

    @SuppressWarnings("unchecked")
    private static void writeTree(Map<String, Object> target, Map<String, Object> source, boolean merge) {
        for (Map.Entry<String, Object> e : source.entrySet()) {
            Object value = e.getValue();
            if (value instanceof Map) {
                Object existing = target.get(e.getKey());
                Map<String, Object> child = merge && existing instanceof Map ? (Map<String, Object>) existing : new LinkedHashMap<>();
                writeTree(child, (Map<String, Object>) value, merge);
                target.put(e.getKey(), child);
            } else {
                putValue(target, e.getKey(), value);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> doc, List<String> segments, Object value) {
        Map<String, Object> map = doc;
        for (int i = 0; i < segments.size() - 1; i++) {
            Object child = map.get(segments.get(i));
            if (!(child instanceof Map)) {
                if (value instanceof FieldValue && ((FieldValue) value).apply(null) == FieldValue.REMOVE) return;
                child = new LinkedHashMap<String, Object>();
                map.put(segments.get(i), child);
            }
            map = (Map<String, Object>) child;
        }
        putValue(map, segments.get(segments.size() - 1), value);
    }

    private static void putValue(Map<String, Object> map, String key, Object value) {
        if (value instanceof FieldValue) {
            // Sentinels resolve when the write is made, so a serverTimestamp field reads as the
            // local clock at once. Firestore, by default, reads such a pending field as null until
            // the server confirms the write.
            Object result = ((FieldValue) value).apply(map.get(key));
            if (result == FieldValue.REMOVE) map.remove(key);
            else map.put(key, result);
        } else {
            map.put(key, copyValue(value));
        }
    }

    // ---- values ----

    @SuppressWarnings("unchecked")
    static Object field(Map<String, Object> doc, List<String> segments) {
        Object value = doc;
        for (String segment : segments) {
            if (!(value instanceof Map) || !((Map<String, Object>) value).containsKey(segment)) return MISSING;
            value = ((Map<String, Object>) value).get(segment);
        }
        return value;
    }

    static final Object MISSING = new Object();

    @SuppressWarnings("unchecked")
    static Map<String, Object> copyMap(Map<String, Object> map) {
        return map == null ? null : (Map<String, Object>) copyValue(map);
    }

    @SuppressWarnings("unchecked")
    static Object copyValue(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                copy.put(e.getKey(), copyValue(e.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object element : (List<?>) value) copy.add(copyValue(element));
            return copy;
        }
        return value;
    }

    static boolean containsValue(List<?> list, Object value) {
        for (Object element : list) {
            if (compare(element, value) == 0) return true;
        }
        return false;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof DocumentReference) return 6;
        if (v instanceof GeoPoint) return 7;
        if (v instanceof List) return 8;
        // Any other type, bytes included, ranks with maps here. Firestore orders bytes between
        // strings and references.
        return 9;
    }

    /** Firestore's value order: null, booleans, numbers, timestamps, strings, references, geopoints, arrays, maps. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 0: return 0;
            case 1: return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
                // Double.compare puts NaN above every other number. Firestore sorts NaN before all
                // other numbers.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3: return ((Timestamp) a).compareTo((Timestamp) b);
            // String.compareTo orders by UTF-16 code units. Firestore orders strings by their
            // UTF-8 bytes, so characters outside the Basic Multilingual Plane can sort
            // differently.
            case 4: return ((String) a).compareTo((String) b);
            // References compare here as whole path strings. Firestore compares them segment by
            // segment. So "a/x" sorts after "a-b/x" here, because '-' is below '/', while
            // Firestore puts it first because segment "a" is below "a-b".
            case 6: return ((DocumentReference) a).getPath().compareTo(((DocumentReference) b).getPath());
            case 7: return ((GeoPoint) a).compareTo((GeoPoint) b);
            case 8: {
                List<Object> la = (List<Object>) a, lb = (List<Object>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            default: {
                Iterator<Map.Entry<String, Object>> ia = new TreeMap<>((Map<String, Object>) a).entrySet().iterator();
                Iterator<Map.Entry<String, Object>> ib = new TreeMap<>((Map<String, Object>) b).entrySet().iterator();
                while (ia.hasNext() && ib.hasNext()) {
                    Map.Entry<String, Object> ea = ia.next(), eb = ib.next();
                    int c = ea.getKey().compareTo(eb.getKey());
                    if (c == 0) c = compare(ea.getValue(), eb.getValue());
                    if (c != 0) return c;
                }
                return Boolean.compare(ia.hasNext(), ib.hasNext());
            }
        }
    }

    // ---- seed ----

    @SuppressWarnings("unchecked")
    private void loadSeed() {
        InputStream in = DocumentStore.class.getClassLoader().getResourceAsStream(SEED);
        if (in == null) return;
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            JSONObject root = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (Iterator<String> keys = root.keys(); keys.hasNext(); ) {
                String path = keys.next();
                documents.put(path, (Map<String, Object>) fromJson(root.getJSONObject(path)));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the Firestore seed " + SEED, e);
        }
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(fromJson(((JSONArray) json).get(i)));
            return list;
        }
        if (json == JSONObject.NULL) return null;
        if (json instanceof Number) {
            Number n = (Number) json;
            return n instanceof Double || n instanceof Float ? (Object) n.doubleValue() : (Object) n.longValue();
        }
        return json;
    }
}
