/*
 * Checks that TaskRacer.race settles with whichever input task settles first, whether that input
 * succeeds or fails. Each test completes the sources in a set order and then reads the raced task.
 */
package app.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRacerTest {

    @Test
    public void firstSettledTaskWins() {
        TaskCompletionSource<String> slow = new TaskCompletionSource<>();
        TaskCompletionSource<String> fast = new TaskCompletionSource<>();
        Task<?> race = TaskRacer.race(slow.getTask(), fast.getTask());
        assertFalse(race.isComplete());
        fast.setResult("fast");
        // The slow source settles afterwards, and its result must not replace the one already
        // taken from the fast source.
        slow.setResult("slow");
        assertEquals("fast", race.getResult());
    }

    @Test
    public void firstFailureWinsToo() {
        TaskCompletionSource<String> failing = new TaskCompletionSource<>();
        TaskCompletionSource<String> other = new TaskCompletionSource<>();
        Task<?> race = TaskRacer.race(failing.getTask(), other.getTask());
        IllegalStateException error = new IllegalStateException("x");
        failing.setException(error);
        other.setResult("late");
        // A failure that settles first wins in the same way, and the later success does not
        // override it.
        assertSame(error, race.getException());
    }
}
