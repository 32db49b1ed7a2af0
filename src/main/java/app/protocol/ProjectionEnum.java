package app.protocol;

/**
 * The Projection enum's range check, the one ProjectionMessage makes inline for its field 1.
 */
public final class ProjectionEnum {
    private ProjectionEnum() {}

    /**
     * Throws IllegalArgumentException if the value is not a valid Projection (0 to 4).
     */
    public static void validate(int value) {
        if (value < 0 || value > 4) {
            throw new IllegalArgumentException(value + " is not a valid enum Projection");
        }
    }
}
