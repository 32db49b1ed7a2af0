package app.protocol;

/**
 * Nested message: field 4 of SessionInfo. Its own fields are used nowhere in the app, so it keeps
 * them as read.
 */
public final class NetworkInfo2 extends OpaqueMessage<NetworkInfo2> {
}
