// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package imagedecode;

public class ExifTransform {
    public static final ExifTransform NONE = new ExifTransform(false, 0);
    public final boolean isFlipped;
    public final int rotationDegrees;
    public ExifTransform(boolean isFlipped, int rotationDegrees) {
        this.isFlipped = isFlipped;
        this.rotationDegrees = rotationDegrees;
    }
}
