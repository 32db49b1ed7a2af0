/*
 * Holds app totals, the active session and retained history, and computes average uptime per
 * session by adding the active session's current running stretch when it is resumed.
 */
package com.appodeal.ads.utils.session

import android.os.SystemClock

data class SessionInfo(
    val appTimes: AppTimes,
    val activeSession: Session2,
    val previousSessions: List<Session2>,
) {

    fun averageMonoUptimeMs(): Long {
        // With no sessions counted, the result is 0 and no division happens.
        if (appTimes.sessionCount == 0) return 0
        // if on pause - is zero
        val currentSession: Session2 = activeSession
        val uptimeCurrent: Long =
            if (currentSession.resumeTimeMonoMs == 0L) 0 else SystemClock.elapsedRealtime() - currentSession.resumeTimeMonoMs
        // Integer division: a 9000 ms sum, 3000 ms running and 3 sessions give 4000.
        return (appTimes.monoUptimeSumMs + uptimeCurrent) / appTimes.sessionCount
    }


    fun averageUptimeMs(): Long {
        if (appTimes.sessionCount == 0) return 0
        // if on pause - is zero
        val currentSession: Session2 = activeSession
        val uptimeCurrent: Long =
            if (currentSession.resumeTimeMs == 0L) 0 else System.currentTimeMillis() - currentSession.resumeTimeMs
        return (appTimes.uptimeSumMs + uptimeCurrent) / appTimes.sessionCount
    }
}
