/*
 * Runs v_2 with kinds 7, 16, 17, 18 and 99 and checks the side effect each has on its target. Kind
 * 7 counts down the latch given alongside a report queue. Kind 16 clears the scheduler's flag
 * before running its task, and kind 17 drops a listener from a registry and releases it. Kind 18
 * builds a banner request from the bid and format for CPM bids and fails the load for RTB bids.
 * Kind 99 stores an experiment from a payload, and when analytics is off it adds nothing and does
 * not throw.
 */
package io.bidmachine.media3.exoplayer.video

import abt.AbTesting
import com.google.firebase.inappmessaging.ExperimentPayloadProto.ExperimentPayload
import delivery.TransportHolder
import experiments.ExperimentTracker
import io.bidmachine.banner.BannerSize
import java.util.concurrent.CountDownLatch
import org.bidon.bidmachine.a_2
import org.bidon.bidmachine.impl.c
import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.adapter.DemandId
import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.stats.models.BidType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import registry.ListenerRegistry
import registry.RegistryOwner
import release.Releaser
import reports.ReportQueue
import tasks.TaskScheduler

@RunWith(RobolectricTestRunner::class)
class DeferredCallTest {
    @Test
    fun queueLatchSchedulerAndRegistryCalls() {
        val latch = CountDownLatch(1)
        v_2(7, ReportQueue(TransportHolder(Any())), latch).run()
        assertEquals(0L, latch.count)

        // The flag starts true, so reading false inside the runnable proves the reset happens
        // before the task runs, not after.
        val scheduler = TaskScheduler().apply { scheduled.set(true) }
        var flagWhileRunning: Boolean? = null
        v_2(16, scheduler, Runnable { flagWhileRunning = scheduler.scheduled.get() }).run()
        assertEquals(false, flagWhileRunning)

        val registry = ListenerRegistry(RegistryOwner())
        val listener = Any()
        // The listener sits in both the key map and the queue, so the later check shows a single
        // call removes it from both.
        registry.listenersByKey[listener] = "k"
        registry.listenerQueue.add(listener)
        v_2(17, registry, listener).run()
        assertTrue(registry.listenersByKey.isEmpty() && registry.listenerQueue.isEmpty())
        assertTrue(listener in Releaser.DEFAULT.released)
    }

    @Test
    fun bidMachineBannerRequestFollowsBidTypeAndFormat() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).get()
        val cpm = c(DemandId("bidmachine"))
        // With a CPM bid, MRec format and first value 1.5, the stored request gets size 300x250,
        // an empty networks string, 1.5 as its only floor, and the activity's application context.
        v_2(18, cpm, a_2(1.5, a_2.Bid(BidType.CPM), activity, BannerFormat.MRec, 5000L, null, null)).run()
        assertEquals(BannerSize.Size_300x250, cpm.d.builder.size)
        assertEquals("", cpm.d.builder.networks)
        assertEquals(listOf(1.5), cpm.d.builder.priceFloorParams.floors)
        assertEquals(activity.applicationContext, cpm.d.requestedWith)

        val rtb = c(DemandId("bidmachine"))
        // An RTB bid takes another branch: no request is stored, e is set, and exactly one
        // LoadFailed event is emitted.
        v_2(18, rtb, a_2(1.0, a_2.Bid(BidType.RTB), activity, BannerFormat.Banner, 5000L, null, null)).run()
        assertNull(rtb.d)
        assertTrue(rtb.e != null && rtb.events.single() is AdEvent.LoadFailed)
    }

    @Test
    fun experimentIsActivatedWithoutItsTriggerEvent() {
        val abTesting = AbTesting()
        // Although the payload carries "open", the stored experiment has a null trigger event.
        v_2(99, ExperimentTracker(abTesting), ExperimentPayload("exp", "var", "open", 0L, 100L, 200L)).run()
        val experiment = abTesting.experiments.single()
        assertEquals("exp", experiment.experimentId)
        assertNull(experiment.triggerEvent)

        // With analytics marked unavailable, the second payload adds nothing, leaving one
        // experiment, and run() still returns without an exception.
        abTesting.analyticsAvailable = false
        v_2(99, ExperimentTracker(abTesting), ExperimentPayload("exp2", "var", null, 0L, 100L, 200L)).run()
        assertEquals(1, abTesting.experiments.size)
    }
}
