package app.protocol;

/**
 * Nested message: field 6 of MediaConfig. Its own fields are used nowhere in the app, so it keeps
 * them as read.
 */
public final class SubtitleInfo extends OpaqueMessage<SubtitleInfo> {
}
