// Stand-in for a renamed Firestore internal (FieldIndex.IndexState): sequence number and offset.
package app.model;

public class IndexSequence {
    public final long sequenceNumber;
    public final IndexOffset offset;

    public IndexSequence(long sequenceNumber, IndexOffset offset) {
        this.sequenceNumber = sequenceNumber;
        this.offset = offset;
    }
}
