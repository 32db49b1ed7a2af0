// Stand-in for Firestore's state assertions (renamed by the bundler): a failed check throws IllegalStateException.
package app.util;

public final class Preconditions2 {
    private Preconditions2() {}

    public static void checkState(boolean valid, String format, Object... args) {
        if (!valid) {
            throw new IllegalStateException(String.format(format, args));
        }
    }
}
