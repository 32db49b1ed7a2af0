/*
 * Tests for the static helpers of NoOpCallbacks: hop-by-hop header detection, clamping of buffer
 * sizes, list merging, and turning text or a File into a path or a body.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class NoOpCallbacksTest {

    @Test
    public void hopByHopHeadersAreNotEndToEnd() {
        // The names come in mixed case, such as "keep-alive", "TE" and "transfer-encoding", so the
        // check must match regardless of case.
        for (String h : new String[] {"Connection", "keep-alive", "Proxy-Authenticate", "Proxy-Authorization", "TE",
                "Trailers", "transfer-encoding", "Upgrade"}) {
            assertFalse(h, NoOpCallbacks.isEndToEndHeader(h));
        }
        assertTrue(NoOpCallbacks.isEndToEndHeader("Content-Type"));
    }

    @Test
    public void bufferSizeIsClamped() {
        // Sizes are clamped to the range 4096 to 1048576: 10 rises to 4096, 65536 is kept, and
        // 5,000,000 drops to 1048576.
        assertEquals(4096, NoOpCallbacks.createBuffer(10).size);
        assertEquals(65536, NoOpCallbacks.createBuffer(65536).size);
        assertEquals(1048576, NoOpCallbacks.createBuffer(5_000_000).size);
    }

    @Test
    public void listsMergeInOrderAndSkipNull() {
        assertEquals(Arrays.asList(1, 2, 3), NoOpCallbacks.mergeLists(Arrays.asList(1, 2), Arrays.asList(3)));
        // A null first list is treated as empty, so only the second list's items remain.
        assertEquals(Arrays.asList(3), NoOpCallbacks.mergeLists(null, Arrays.asList(3)));
    }

    @Test
    public void textBecomesPath() {
        assertEquals("a/b/c.txt", NoOpCallbacks.encodeString("a/b/c.txt", false).toString());
        // The body's name is the file's last path segment, without its directory.
        assertEquals("c.txt", NoOpCallbacks.fileToBody(new java.io.File("a/c.txt")).name());
    }
}
