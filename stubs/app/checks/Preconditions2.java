// Stand-in for a renamed Firestore internal (Assert): fails with IllegalStateException.
package app.checks;

public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
