// Stand-in for Firebase Sessions (firebase-sessions needs the real firebase-common, which the
// Firebase stand-in replaces): the session event model, the session generator and the pieces the
// session data store is built from.
package firebase.sessions

import java.util.UUID

data class ProcessDetails(val processName: String, val pid: Int, val importance: Int, val isDefaultProcess: Boolean)

data class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val deviceManufacturer: String,
    val currentProcessDetails: ProcessDetails,
    val appProcessDetails: List<ProcessDetails>,
)

data class ApplicationInfo(
    val appId: String,
    val deviceModel: String,
    val osVersion: String,
    val androidAppInfo: AndroidApplicationInfo,
)

data class DataCollectionStatus(val performance: String, val crashlytics: String, val sessionSamplingRate: Double)

data class SessionInfo(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
    val dataCollectionStatus: DataCollectionStatus,
    val firebaseInstallationId: String,
)

data class SessionEvent(val eventType: String, val sessionData: SessionInfo, val applicationInfo: ApplicationInfo)

// Each new session gets a new id; the first session id and the index carry on from the one before.
class SessionGenerator {
    fun generateNewSession(currentSession: SessionDetails?): SessionDetails {
        val id = UUID.randomUUID().toString().replace("-", "")
        return SessionDetails(
            sessionId = id,
            firstSessionId = currentSession?.firstSessionId ?: id,
            sessionIndex = currentSession?.sessionIndex?.inc() ?: 0,
            sessionStartTimestampUs = System.currentTimeMillis() * 1000,
        )
    }
}

class SessionDataSerializer(val sessionGenerator: SessionGenerator)

class SessionConfig

class SessionConfigHolder(val config: SessionConfig)
