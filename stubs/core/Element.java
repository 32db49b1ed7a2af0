// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package core;

import com.google.protobuf.ByteString;
import java.util.ArrayList;
import java.util.List;

public class Element {
    public final List<Object> written = new ArrayList<>();
    public void writeLong(long value) {
        written.add(value);
    }
    public void writeDouble(double value) {
        written.add(value);
    }
    public void writeString(String value) {
        written.add(value);
    }
    public void writeBytes(ByteString value) {
        written.add(value);
    }
}
