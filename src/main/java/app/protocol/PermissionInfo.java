package app.protocol;

/**
 * Nested message: field 21 of VrEventRecord. Its own fields are used nowhere in the app, so it
 * keeps them as read.
 */
public final class PermissionInfo extends OpaqueMessage<PermissionInfo> {
}
