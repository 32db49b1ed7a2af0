package app.protocol;

/**
 * Nested message: field 15 of AdSignalBundle. Its own fields are used nowhere in the app, so it
 * keeps them as read.
 */
public final class DiagnosticsInfo extends OpaqueMessage<DiagnosticsInfo> {
}
