/*
 * Groups a mediation name with library and adapter version strings.
 */
package webview.bridge

internal data class MediationBodyFields(
    val mediationName: String,
    val libraryVersion: String,
    val adapterVersion: String,
)
