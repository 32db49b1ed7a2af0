// Stand-in for a renamed Firestore internal (Supplier).
package app.delegate;

public interface ResultCallback {
    Object get();
}
