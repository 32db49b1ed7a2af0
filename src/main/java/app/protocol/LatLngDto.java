package app.protocol;

/**
 * Nested message: field 1 of AdSignalBundle. Its own fields are used nowhere in the app, so it
 * keeps them as read.
 */
public final class LatLngDto extends OpaqueMessage<LatLngDto> {
}
