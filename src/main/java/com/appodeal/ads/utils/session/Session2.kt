package com.appodeal.ads.utils.session

/**
 * **Описание:** Хранит данные о текущей или завершенной сессии
 * @property sessionId - порядковый номер сессии
 * @property sessionUuid - UUID
 * @property sessionStartTimeMs - ms when session started = Date.now()
 * @property sessionStartTimeMonoMs - mono when session started
 * @property sessionUptimeMs - session uptime
 * @property sessionUptimeMonoMs - session mono uptime
 * @property resumeTimeMs - ms when resumed, 0 when on pause
 * @property resumeTimeMonoMs - elapsedRealTime when resumed, 0 when on pause
 * @property impressionsCount - total impressions on the session
 */
data class Session2(
    val sessionId: Int,
    val sessionUuid: String,
    val sessionStartTimeMs: Long,
    val sessionStartTimeMonoMs: Long,
    val sessionUptimeMs: Long,
    val sessionUptimeMonoMs: Long,
    val resumeTimeMs: Long,
    val resumeTimeMonoMs: Long,
    val impressionsCount: Long,
) {
    /**
     * Overrides the generated toString so the text is labelled "Session" instead of the class
     * name. Fields appear in constructor order, so keep this string in step when a property is
     * added or renamed.
     */
    override fun toString(): String =
        "Session(sessionId=$sessionId, sessionUuid=$sessionUuid, sessionStartTimeMs=$sessionStartTimeMs" +
            ", sessionStartTimeMonoMs=$sessionStartTimeMonoMs, sessionUptimeMs=$sessionUptimeMs" +
            ", sessionUptimeMonoMs=$sessionUptimeMonoMs, resumeTimeMs=$resumeTimeMs" +
            ", resumeTimeMonoMs=$resumeTimeMonoMs, impressionsCount=$impressionsCount)"
}
