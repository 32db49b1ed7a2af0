// Stand-in for a bundled SDK's bounded buffer (renamed by the bundler): an Okio buffer and its size limit.
package sinks;

import okio.Buffer;

public class SizedBuffer {
    public final Buffer buffer;
    public final int size;

    public SizedBuffer(Buffer buffer, int size) {
        this.buffer = buffer;
        this.size = size;
    }
}
