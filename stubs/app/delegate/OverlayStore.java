// Stand-in for a renamed Firestore internal (SQLiteDocumentOverlayCache): reads overlay rows into a
// map keyed by document key.
package app.delegate;

import android.database.Cursor;

import java.util.Map;

import app.mutation.BatchedMutation;
import app.mutation.MutationEntry;

public class OverlayStore {
    public Object db;
    public String uid;

    public void readRow(OverlayAccumulator accumulator, Map overlays, Cursor cursor) {
        int batchId = cursor.getInt(1);
        MutationEntry mutation = new MutationEntry();
        mutation.key = cursor.getColumnCount() > 3 ? cursor.getString(2) + "/" + cursor.getString(3) : cursor.getString(0);
        accumulator.pending.add(() -> overlays.put(mutation.key, new BatchedMutation(batchId, mutation)));
    }
}
