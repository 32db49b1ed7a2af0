// Stand-in for Firebase Sessions: the session configs used when none are stored.
package sessions

data class SessionConfigs(val sessionsEnabled: Boolean?, val sessionSamplingRate: Double?, val sessionTimeoutSeconds: Int?)

object SessionConfigsDefaults {
    val defaultValue = SessionConfigs(null, null, null)
}
