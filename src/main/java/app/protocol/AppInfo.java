package app.protocol;

/**
 * Nested message: field 3 of AdSignalBundle. Its own fields are used nowhere in the app, so it
 * keeps them as read.
 */
public final class AppInfo extends OpaqueMessage<AppInfo> {
}
