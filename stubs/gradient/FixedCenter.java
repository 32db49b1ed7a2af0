// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package gradient;

public class FixedCenter extends core.Element {
    public final float value;
    public FixedCenter(float value) {
        this.value = value;
    }
}
