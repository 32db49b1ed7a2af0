// Stand-in for the Appodeal SDK: the session state shared by the session tracker, its settings,
// its storage and the lifecycle listeners.
package com.appodeal.ads.utils.session

import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal enum class SessionState { NeedToStartNew, ReadyToUse }

internal class SessionsInteractor(
    val activityProvider: ActivityProvider,
    val scope: CoroutineScope,
    initial: SessionInfo,
    keepCount: Int,
    delayMs: Long,
) {
    val sessionInfo = MutableStateFlow(initial)
    val sessionState = MutableStateFlow(SessionState.NeedToStartNew)
    val resumedState = MutableStateFlow(false)
    val config = Config(this, MutableStateFlow(keepCount), delayMs)
    val storage = Storage()
    val lifecycleCallbacks = LifecycleCallbacks()
    var appLaunched = false
        private set

    fun setAppLaunched(launched: Boolean) {
        appLaunched = launched
    }

    class Config internal constructor(
        private val interactor: SessionsInteractor,
        val keepCount: StateFlow<Int>,
        val delayMs: Long,
    ) {
        suspend fun trim() = SessionTrimmer(interactor, keepCount.value).trim()
    }

    class Storage {
        @Volatile var savedSessionInfo: SessionInfo? = null
        @Volatile var savedPreviousSessions: List<Session2>? = null

        suspend fun saveSessionInfo(info: SessionInfo) {
            savedSessionInfo = info
        }

        suspend fun savePreviousSessions(sessions: List<Session2>) {
            savedPreviousSessions = sessions
        }
    }

    class LifecycleCallbacks {
        val listeners = CopyOnWriteArrayList<(ActivityProvider.State) -> Unit>()

        fun onStateChanged(state: ActivityProvider.State) = listeners.forEach { it(state) }
    }
}
