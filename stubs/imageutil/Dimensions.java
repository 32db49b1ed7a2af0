// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package imageutil;

public final class Dimensions {
    private Dimensions() {}
    public static int toPixels(int dimension, Object scale) {
        return dimension;
    }
}
