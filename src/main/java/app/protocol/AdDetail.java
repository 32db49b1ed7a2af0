package app.protocol;

/**
 * Nested message: fields 2 and 4 of VrEventRecord, 3 and 5 of ComposedResponse and 4 of
 * KeyboardEvent. Its own fields are used nowhere in the app, so it keeps them as read.
 */
public final class AdDetail extends OpaqueMessage<AdDetail> {
    /** One shared zero-length array for repeated AdDetail fields, created on first use. */
    public static volatile AdDetail[] emptyArray;
}
