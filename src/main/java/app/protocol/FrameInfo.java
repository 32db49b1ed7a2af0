package app.protocol;

/**
 * Nested message: field 5 of MediaConfig. Its own fields are used nowhere in the app, so it keeps
 * them as read.
 */
public final class FrameInfo extends OpaqueMessage<FrameInfo> {
}
