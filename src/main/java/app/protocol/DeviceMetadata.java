package app.protocol;

/**
 * Nested message: field 7 of AdView2. Its own fields are used nowhere in the app, so it keeps them
 * as read.
 */
public final class DeviceMetadata extends OpaqueMessage<DeviceMetadata> {
}
