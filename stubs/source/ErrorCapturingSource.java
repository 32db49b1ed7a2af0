// Stand-in for an image decoder's exception-catching source (renamed by the bundler; its library keeps it
// internal): remembers the exception a read threw, so the decoder can rethrow it after BitmapFactory.
package source;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ErrorCapturingSource extends ForwardingSource {
    public Object error;

    public ErrorCapturingSource(Source delegate) {
        super(delegate);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            error = e;
            throw e;
        }
    }
}
