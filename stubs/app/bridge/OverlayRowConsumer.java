// Stand-in for a renamed Firestore internal: reads one document_overlays row, remembering its
// batch id, collection path and document id, and hands it to the overlay store.
package app.bridge;

import android.database.Cursor;

import java.util.Map;
import java.util.function.Consumer;

import app.delegate.OverlayAccumulator;
import app.delegate.OverlayStore;

public class OverlayRowConsumer implements Consumer<Cursor> {
    private final OverlayStore store;
    private final int[] lastBatchId;
    private final String[] lastPath;
    private final String[] lastDocumentId;
    private final OverlayAccumulator accumulator;
    private final Map overlays;

    public OverlayRowConsumer(OverlayStore store, int[] lastBatchId, String[] lastPath, String[] lastDocumentId, OverlayAccumulator accumulator, Map overlays) {
        this.store = store;
        this.lastBatchId = lastBatchId;
        this.lastPath = lastPath;
        this.lastDocumentId = lastDocumentId;
        this.accumulator = accumulator;
        this.overlays = overlays;
    }

    @Override
    public void accept(Cursor cursor) {
        lastBatchId[0] = cursor.getInt(1);
        lastPath[0] = cursor.getString(2);
        lastDocumentId[0] = cursor.getString(3);
        store.readRow(accumulator, overlays, cursor);
    }
}
