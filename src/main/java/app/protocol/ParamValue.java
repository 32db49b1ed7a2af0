package app.protocol;

/**
 * Nested message: field 14 of AdSignalBundle. Its own fields are used nowhere in the app, so it
 * keeps them as read.
 */
public final class ParamValue extends OpaqueMessage<ParamValue> {
}
