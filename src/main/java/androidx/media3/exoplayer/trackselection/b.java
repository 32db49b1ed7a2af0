/*
 * One object serves as a track-info factory for two track selector variants and as a schedule
 * callback, reusing its four fields with different types per role. As a factory, create() passes
 * the stored selector, its parameters, the flag and an int array, plus the group index, track
 * group and support array, to the variant's static builder. As a callback, onSchedule fails a task
 * source on error, or otherwise resolves it with the stored session report after an optional wait
 * of up to two seconds for a background thread.
 */
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import com.google.android.gms.tasks.TaskCompletionSource;

import crashreport.CrashUtils;
import crashreport.SessionReport;

import io.bidmachine.media3.exoplayer.video.v_2;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import reporting.ReportSendQueue;

import transport.ScheduleCallback;

public final class b implements DefaultTrackSelector.TrackInfo.Factory, io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector$TrackInfo$Factory, ScheduleCallback {
    public final Object d;
    public final Object e;
    public final boolean b;
    public final Object c;

    /**
     * Arguments are stored out of declaration order: obj goes to d, obj2 to e, the flag to b and
     * obj3 to c.
     */
    public b(boolean z, Object obj, Object obj2, Object obj3) {
        this.d = obj;
        this.e = obj2;
        this.b = z;
        this.c = obj3;
    }

    @Override
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        boolean z = this.b;
        return DefaultTrackSelector.b((DefaultTrackSelector) this.d, (DefaultTrackSelector.Parameters) this.e, z, (int[]) this.c, i, trackGroup, iArr);
    }

    @Override
    public final List create(int i, io.bidmachine.media3.common.TrackGroup trackGroup, int[] iArr) {
        boolean z = this.b;
        return io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.f((io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector) this.d, (io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters) this.e, z, (int[]) this.c, i, trackGroup, iArr);
    }

    @Override
    public final void onSchedule(Exception exc) {
        ReportSendQueue queue = (ReportSendQueue) this.d;
        queue.getClass();
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.e;
        // A scheduling failure completes the task exceptionally and skips both the wait and the
        // result.
        if (exc != null) {
            taskCompletionSource.trySetException(exc);
            return;
        }
        if (this.b) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // The thread runs v_2 kind 7 with the queue and the latch; the wait below ends as soon
            // as the latch reaches zero.
            new Thread(new v_2(7, queue, countDownLatch)).start();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            ExecutorService executor = CrashUtils.timeoutExecutor;
            // Waits up to two seconds for the latch, restoring the interrupt flag afterwards.
            boolean interrupted = false;
            try {
                long nanos = timeUnit.toNanos(2L);
                long deadline = System.nanoTime() + nanos;
                while (true) {
                    try {
                        countDownLatch.await(nanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException unused) {
                        interrupted = true;
                        // After an interrupt the wait resumes with only the time left, e.g. an
                        // interrupt 0.5 s in leaves about 1.5 s; the loop ends once await returns,
                        // whether by countdown or timeout.
                        nanos = deadline - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Reached after a countdown or a timeout alike, so the task succeeds with the report even
        // if the thread has not finished.
        taskCompletionSource.trySetResult((SessionReport) this.c);
    }
}
