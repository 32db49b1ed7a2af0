package app.protocol;

/**
 * Nested message: field 12 of AdSignalBundle. Its own fields are used nowhere in the app, so it
 * keeps them as read.
 */
public final class MetricsInfo extends OpaqueMessage<MetricsInfo> {
}
