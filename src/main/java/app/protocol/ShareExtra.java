package app.protocol;

/**
 * Nested message: field 7 of FileTransferMessage and field 4 of ShareInfo. Its own fields are used
 * nowhere in the app, so it keeps them as read.
 */
public final class ShareExtra extends OpaqueMessage<ShareExtra> {
}
