/*
 * Shortens the session history to the last keepCount entries through a compare-and-set retry loop,
 * then saves the kept list on an IO coroutine without waiting.
 */
package com.appodeal.ads.utils.session

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SessionTrimmer(
    private val interactor: SessionsInteractor,
    private val keepCount: Int,
) {

    suspend fun trim() {
        with(interactor) {
            do {
                val currentState = sessionInfo.value
                val oldSessions = currentState.previousSessions

                // With keepCount 2, [A,B,C] becomes [B,C]; a shorter list is kept whole.
                val sessionsToKeep = oldSessions.takeLast(keepCount)

                val newState = currentState.copy(
                    previousSessions = sessionsToKeep
                )
                // This fails if another writer changed sessionInfo after the read, so the loop
                // reads the value again and retries.
                val updated = sessionInfo.compareAndSet(currentState, newState)

                // dispatch for remove trimmed sessions

                if (updated) {
                    CoroutineScope(Dispatchers.IO + CoroutineName("ApdSessionsInteractor")).launch {
                        // The successful attempt launches its save without waiting.
                        storage.savePreviousSessions(sessionsToKeep)
                    }
                }
            } while (!updated)
        }
    }
}
