package app.protocol;

/**
 * Nested message: field 6 of VrEventRecord. Its own fields are used nowhere in the app, so it
 * keeps them as read.
 */
public final class NativeCallback extends OpaqueMessage<NativeCallback> {
}
