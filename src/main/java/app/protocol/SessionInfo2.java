package app.protocol;

/**
 * Nested message: field 4 of MediaSession. Its own fields are used nowhere in the app, so it keeps
 * them as read.
 */
public final class SessionInfo2 extends OpaqueMessage<SessionInfo2> {
}
