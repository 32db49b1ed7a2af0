// Stand-in for Firebase's Timestamp: the value FieldValue.serverTimestamp() writes in the
// Firestore stand-in.
package com.google.firebase;

import androidx.annotation.NonNull;

import java.util.Date;

public final class Timestamp implements Comparable<Timestamp> {
    private final long seconds;
    private final int nanoseconds;

    /**
     * Only nanoseconds are range-checked here; the SDK also throws IllegalArgumentException for
     * seconds outside years 1 to 9999.
     */
    public Timestamp(long seconds, int nanoseconds) {
        if (nanoseconds < 0 || nanoseconds >= 1_000_000_000) {
            throw new IllegalArgumentException("Timestamp nanoseconds out of range: " + nanoseconds);
        }
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public Timestamp(@NonNull Date date) {
        this(Math.floorDiv(date.getTime(), 1000L), (int) Math.floorMod(date.getTime(), 1000L) * 1_000_000);
    }

    @NonNull
    public static Timestamp now() {
        return new Timestamp(new Date());
    }

    @NonNull
    public Date toDate() {
        return new Date(seconds * 1000L + nanoseconds / 1_000_000);
    }

    @Override
    public int compareTo(@NonNull Timestamp other) {
        if (seconds != other.seconds) return Long.compare(seconds, other.seconds);
        return Integer.compare(nanoseconds, other.nanoseconds);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Timestamp && compareTo((Timestamp) o) == 0;
    }

    @Override
    public int hashCode() {
        return (int) (seconds * 37 + nanoseconds);
    }

    @NonNull
    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanoseconds + ")";
    }
}
