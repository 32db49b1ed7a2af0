// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package targeting;

public class Condition {
    public int type;
    public Object value;
    public Condition(int type, Object value) {
        this.type = type;
        this.value = value;
    }
}
