package app.protocol;

/**
 * Nested message: field 2 of MediaSession. Its own fields are used nowhere in the app, so it keeps
 * them as read.
 */
public final class PlayerInfo extends OpaqueMessage<PlayerInfo> {
}
