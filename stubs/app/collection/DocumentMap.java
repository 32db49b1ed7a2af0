// Stand-in for a renamed Firestore internal (ImmutableSortedMap of documents): key to document.
package app.collection;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentMap implements Iterable<Map.Entry<Object, Object>> {
    private final Map<Object, Object> entries;

    public DocumentMap(Map<Object, Object> entries) {
        this.entries = new LinkedHashMap<>(entries);
    }

    @Override
    public Iterator<Map.Entry<Object, Object>> iterator() {
        return entries.entrySet().iterator();
    }

    public int size() {
        return entries.size();
    }
}
