// Stand-in for a renamed Firestore internal (SQLiteIndexManager): the field indexes per collection
// group, the queue of groups to backfill and the index sequence number.
package app.bridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import app.collection.DocumentMap;
import app.model.IndexEntry;
import app.model.IndexOffset;

public class IndexManager {
    public boolean started;
    public SqlDatabase db;
    public String uid;
    public long sequenceNumber;
    public final PriorityQueue<IndexEntry> indexQueue = new PriorityQueue<>((a, b) -> Long.compare(a.sequence.sequenceNumber, b.sequence.sequenceNumber));
    private final Map<String, List<IndexEntry>> indexes = new HashMap<>();

    public Collection<IndexEntry> getIndexes(String collectionGroup) {
        List<IndexEntry> list = indexes.get(collectionGroup);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static IndexOffset minOffset(Collection<IndexEntry> entries) {
        IndexOffset min = null;
        for (IndexEntry entry : entries) {
            IndexOffset offset = entry.sequence.offset;
            if (min == null || offset.compareTo(min) < 0) {
                min = offset;
            }
        }
        return min;
    }

    public void updateEntries(DocumentMap documents) {
    }

    public void saveIndex(IndexEntry entry) {
        List<IndexEntry> list = indexes.computeIfAbsent(entry.collectionGroup, k -> new ArrayList<>());
        list.removeIf(e -> e.id == entry.id);
        list.add(entry);
        indexQueue.removeIf(e -> e.id == entry.id);
        indexQueue.add(entry);
    }
}
