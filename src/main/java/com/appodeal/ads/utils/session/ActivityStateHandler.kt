/*
 * Reacts to each activity lifecycle change by checking whether any activity is resumed. When one
 * is, it stamps resume times and, if a session end is pending, moves the active session into
 * history and starts a new one. When none is, it schedules a delayed end of session. It then
 * publishes the resumed flag and passes the state to the lifecycle callbacks.
 */
package com.appodeal.ads.utils.session

import android.os.SystemClock
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import java.util.UUID
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ActivityStateHandler(
    private val interactor: SessionsInteractor,
) {
    /**
     * Pending background timeout job; every call cancels it, so only a pause with no later call
     * can end the session.
     */
    private var jobRef: Job? = null
    /**
     * When true, the next resume leaves the stored resume times alone and clears the flag instead.
     */
    private var skipNextRestore = false

    suspend operator fun invoke(
        activityState: ActivityProvider.State,
    ) {
        with(interactor) {

            // Cancelling first means a resume that arrives within delayMs of a pause stops the
            // timeout, so the current session simply continues.
            jobRef?.cancel()
            val isAtLeastOneResumed = activityProvider.resumedActivity != null
            if (isAtLeastOneResumed) {
                if (!skipNextRestore) {
                    sessionInfo.update { session ->
                        val activeSession = session.activeSession
                        val newState = activeSession.copy(
                            resumeTimeMs = System.currentTimeMillis(),
                            resumeTimeMonoMs = SystemClock.elapsedRealtime()
                        )
                        session.copy(activeSession = newState)
                    }
                } else {
                    skipNextRestore = false
                }
                // Every resume leaves the state ReadyToUse; only NeedToStartNew also builds a
                // fresh session before that.
                sessionState.update { state ->
                    if (state == SessionState.NeedToStartNew) {
                        sessionInfo.update { value ->
                            val keepCount = config.keepCount.value
                            val currentTimeMs = System.currentTimeMillis()
                            val currentTimeMonoMs = SystemClock.elapsedRealtime()
                            // The counter and the new session id advance together, for example a
                            // sessionCount of 4 gives id 5.
                            val newSessionCount = value.appTimes.sessionCount + 1
                            val newSession = Session2(
                                sessionId = newSessionCount,
                                sessionUuid = UUID.randomUUID().toString(),
                                sessionStartTimeMs = currentTimeMs,
                                sessionStartTimeMonoMs = currentTimeMonoMs,
                                sessionUptimeMs = 0L,
                                sessionUptimeMonoMs = 0L,
                                resumeTimeMs = currentTimeMs,
                                resumeTimeMonoMs = currentTimeMonoMs,
                                impressionsCount = 0L,
                            )

                            val newAppTimes = value.appTimes.copy(sessionCount = newSessionCount)
                            val allSessions = buildList {
                                val appSession = value.activeSession
                                addAll(value.previousSessions)
                                add(appSession)
                            }
                            // With keepCount 3, history [A,B,C] plus the old active D gives
                            // [A,B,C,D], which trims to [B,C,D].
                            val trimmedSessions = allSessions.takeLast(keepCount)

                            // dispatch to save and start new session
                            val newState = value.copy(
                                appTimes = newAppTimes,
                                previousSessions = trimmedSessions,
                                activeSession = newSession
                            )
                            CoroutineScope(Dispatchers.IO + CoroutineName("ApdSessionsInteractor")).launch {
                                storage.saveSessionInfo(newState)
                            }
                            newState
                        }
                        // A second trim through config runs only once the history has reached
                        // keepCount.
                        if (sessionInfo.value.previousSessions.size >= config.keepCount.value) {
                            config.trim()
                        }
                        logInternal("SessionTracker", "New session started: ${sessionInfo.value.activeSession.sessionUuid}")
                    }
                    SessionState.ReadyToUse
                }
            } else {
                // stop session

                setAppLaunched(launched = true)

                // The session is marked to restart only if no further call arrives within
                // config.delayMs, because the next call cancels this job.
                jobRef = scope.launch {
                    delay(config.delayMs)
                    sessionState.value = SessionState.NeedToStartNew
                }
            }

            resumedState.value = isAtLeastOneResumed

            // Listeners run on the main dispatcher and see session and resumed state that is
            // already updated.
            withContext(Dispatchers.Main + CoroutineName("ApdLifecycleCallbacks")) {
                lifecycleCallbacks.onStateChanged(activityState)
            }
        }
    }
}
