/*
 * Serializable value holding a session's ID, first session ID, index and start timestamp.
 */
package firebase.sessions

import kotlinx.serialization.Serializable

@Serializable
public data class SessionDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long,
)
