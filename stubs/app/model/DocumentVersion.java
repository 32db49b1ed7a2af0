// Stand-in for a renamed Firestore internal (SnapshotVersion): a timestamp.
package app.model;

public class DocumentVersion implements Comparable<DocumentVersion> {
    public static final DocumentVersion NONE = new DocumentVersion(0, 0);

    public final Timestamp timestamp;

    public DocumentVersion(long seconds, int nanos) {
        this.timestamp = new Timestamp(seconds, nanos);
    }

    @Override
    public int compareTo(DocumentVersion other) {
        int bySeconds = Long.compare(timestamp.seconds, other.timestamp.seconds);
        return bySeconds != 0 ? bySeconds : Integer.compare(timestamp.nanos, other.timestamp.nanos);
    }

    public static class Timestamp {
        public final long seconds;
        public final int nanos;

        public Timestamp(long seconds, int nanos) {
            this.seconds = seconds;
            this.nanos = nanos;
        }
    }
}
