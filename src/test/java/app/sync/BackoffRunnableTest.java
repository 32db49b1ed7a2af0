/*
 * Tests for BackoffRunnable on a ManagedStream. Kind 0 ends a backoff by moving the stream to
 * Starting, and kind 1 is an idle check that moves only an Open stream to Healthy.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class BackoffRunnableTest {

    @Test
    public void endOfBackoffRestartsTheStream() {
        ManagedStream stream = new ManagedStream();
        stream.state = StreamState.Backoff;
        new BackoffRunnable(stream, 0).run();
        assertEquals(StreamState.Starting, stream.state);
        // Only a stream still in backoff may be restarted.
        assertThrows(IllegalStateException.class, () -> new BackoffRunnable(stream, 0).run());
    }

    @Test
    public void idleCheckMarksOnlyAnOpenStreamHealthy() {
        ManagedStream stream = new ManagedStream();
        // A new stream starts in Initial, and the idle check leaves it there.
        new BackoffRunnable(stream, 1).run();
        assertEquals(StreamState.Initial, stream.state);
        stream.state = StreamState.Open;
        new BackoffRunnable(stream, 1).run();
        assertEquals(StreamState.Healthy, stream.state);
    }
}
