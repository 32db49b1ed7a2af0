// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package gradient;

public class RelativeRadius implements app.util.GradientRadius {
    public final Kind kind;
    public RelativeRadius(Kind kind) {
        this.kind = kind;
    }
    public enum Kind {
        NEAREST_CORNER, FARTHEST_CORNER, NEAREST_SIDE, FARTHEST_SIDE
    }
}
