// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package gradient;

public class FixedRadius implements app.util.GradientRadius {
    public final float value;
    public FixedRadius(float value) {
        this.value = value;
    }
}
