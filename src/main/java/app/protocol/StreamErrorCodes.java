package app.protocol;

/**
 * The range check of StreamStatus's error code.
 */
public final class StreamErrorCodes {
    private StreamErrorCodes() {}

    /**
     * Throws IllegalArgumentException if the value is not a valid StreamErrorCodes value. The tree
     * names none of its values; like every enum of these messages it numbers from 0, so only a
     * negative value throws.
     */
    public static void validate(int value) {
        if (value < 0) {
            throw new IllegalArgumentException(value + " is not a valid enum StreamErrorCodes");
        }
    }
}
