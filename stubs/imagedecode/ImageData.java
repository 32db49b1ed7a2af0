// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package imagedecode;

import okio.Buffer;
import okio.Source;

public class ImageData {
    public final byte[] bytes;
    public final Object metadata;
    public ImageData(byte[] bytes, Object metadata) {
        this.bytes = bytes;
        this.metadata = metadata;
    }
    public Source source() {
        return new Buffer().write(bytes);
    }
    public Object metadata() {
        return metadata;
    }
}
