/*
 * Tests how SessionsInteractor reacts through ActivityStateHandler when an activity resumes or
 * pauses, how SessionTrimmer cuts the previous sessions, and how SessionInfo averages uptime.
 * Handlers run on the default dispatcher while the main looper is drained, and storage saves
 * happen later, so the tests poll for them.
 */
package com.appodeal.ads.utils.session

import android.app.Activity
import android.os.Looper
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityStateHandlerTest {
    /**
     * Builds a session with the given id and a matching uuid; resumeMs sets its resume time, and
     * every other field is zero.
     */
    private fun session(id: Int, resumeMs: Long = 0) = Session2(id, "uuid$id", 0, 0, 0, 0, resumeMs, 0, 0)

    private fun SessionsInteractor.handle(handler: ActivityStateHandler, state: ActivityProvider.State) {
        val job = CoroutineScope(Dispatchers.Default).async { handler(state) }
        // The handler may wait on work posted to the main looper, which only runs when idled here;
        // blocking on the job without this could hang.
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        // await rethrows any failure from the handler.
        runBlocking { job.await() }
    }

    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }

    @Test
    fun resumeStartsANewSessionAndLeavingEndsItAfterTheDelay() {
        val provider = ActivityProvider()
        val start = SessionInfo(AppTimes(4, 0, 0), session(4), listOf(session(2), session(3)))
        val interactor = SessionsInteractor(provider, CoroutineScope(Dispatchers.Default), start, 2, 50)
        val states = mutableListOf<ActivityProvider.State>()
        interactor.lifecycleCallbacks.listeners.add { states.add(it) }
        val handler = ActivityStateHandler(interactor)

        provider.resumedActivity = Robolectric.buildActivity(Activity::class.java).get()
        interactor.handle(handler, ActivityProvider.State.Resumed)
        val info = interactor.sessionInfo.value
        // The new id is the old count 4 plus one. The old active session 4 joins the previous
        // ones, which are cut to the newest two, so 2, 3, 4 becomes 3, 4.
        assertEquals(5, info.activeSession.sessionId)
        assertEquals(5, info.appTimes.sessionCount)
        assertEquals(listOf(3, 4), info.previousSessions.map { it.sessionId })
        assertEquals(SessionState.ReadyToUse, interactor.sessionState.value)
        assertEquals(true, interactor.resumedState.value)
        assertEquals(listOf(ActivityProvider.State.Resumed), states)
        waitFor { interactor.storage.savedSessionInfo != null }
        assertEquals(5, interactor.storage.savedSessionInfo?.activeSession?.sessionId)

        // A second resume keeps the running session.
        interactor.handle(handler, ActivityProvider.State.Resumed)
        assertEquals(5, interactor.sessionInfo.value.activeSession.sessionId)

        provider.resumedActivity = null
        interactor.handle(handler, ActivityProvider.State.Paused)
        assertEquals(false, interactor.resumedState.value)
        assertEquals(true, interactor.appLaunched)
        // The session ends only after a delay once the activity pauses, so the state is polled.
        waitFor { interactor.sessionState.value == SessionState.NeedToStartNew }
        assertEquals(SessionState.NeedToStartNew, interactor.sessionState.value)
    }

    @Test
    fun trimmerKeepsTheNewestSessionsAndSavesThem() = runBlocking {
        val start = SessionInfo(AppTimes(3, 0, 0), session(3), listOf(session(1), session(2), session(3)))
        val interactor = SessionsInteractor(ActivityProvider(), CoroutineScope(Dispatchers.Default), start, 2, 50)
        // Of sessions 1, 2 and 3 only the newest two remain, and the trimmed list is saved later.
        SessionTrimmer(interactor, 2).trim()
        assertEquals(listOf(2, 3), interactor.sessionInfo.value.previousSessions.map { it.sessionId })
        waitFor { interactor.storage.savedPreviousSessions != null }
        assertEquals(listOf(2, 3), interactor.storage.savedPreviousSessions?.map { it.sessionId })
    }

    @Test
    fun averageUptimeCountsOnlyAResumedSession() {
        // Totals are divided by the session count: 9000 / 2 = 4500 for uptime and 3000 / 2 = 1500
        // for mono uptime. A count of 0 gives 0.
        assertEquals(4500, SessionInfo(AppTimes(2, 3000, 9000), session(2), emptyList()).averageUptimeMs())
        assertEquals(1500, SessionInfo(AppTimes(2, 3000, 9000), session(2), emptyList()).averageMonoUptimeMs())
        assertEquals(0, SessionInfo(AppTimes(0, 3000, 9000), session(0), emptyList()).averageUptimeMs())
        // A resume time of 0 adds nothing, but a session resumed a second ago adds its running
        // time, so the average is at least 1000.
        val resumed = SessionInfo(AppTimes(1, 0, 0), session(1, System.currentTimeMillis() - 1000), emptyList())
        assertEquals(true, resumed.averageUptimeMs() >= 1000)
    }
}
