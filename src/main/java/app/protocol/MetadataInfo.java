package app.protocol;

/**
 * Nested message: field 12 of ComposedResponse. Its own fields are used nowhere in the app, so it
 * keeps them as read.
 */
public final class MetadataInfo extends OpaqueMessage<MetadataInfo> {
}
