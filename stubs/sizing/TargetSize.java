// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package sizing;

public class TargetSize {
    public static final TargetSize ORIGINAL = new TargetSize(-1, -1);
    public final int width;
    public final int height;
    public TargetSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
