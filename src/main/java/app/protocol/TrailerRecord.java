package app.protocol;

/**
 * Nested message: field 7 of VideoEventMessage. Its own fields are used nowhere in the app, so it
 * keeps them as read.
 */
public final class TrailerRecord extends OpaqueMessage<TrailerRecord> {
}
