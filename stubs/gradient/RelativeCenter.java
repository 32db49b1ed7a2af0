// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package gradient;

public class RelativeCenter extends core.Element {
    public final float value;
    public RelativeCenter(float value) {
        this.value = value;
    }
}
