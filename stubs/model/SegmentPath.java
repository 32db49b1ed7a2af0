// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package model;

import java.util.List;

public class SegmentPath {
    public final List<String> segments;
    public SegmentPath(List<String> segments) {
        this.segments = segments;
    }
    public String getSegment(int index) {
        return segments.get(index);
    }
}
