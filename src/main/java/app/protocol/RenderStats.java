package app.protocol;

/**
 * Nested message: field 15 of VrEventRecord. Its own fields are used nowhere in the app, so it
 * keeps them as read.
 */
public final class RenderStats extends OpaqueMessage<RenderStats> {
}
