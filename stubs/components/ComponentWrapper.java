// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package components;

public class ComponentWrapper {
    public final ComponentSource source;
    public ComponentWrapper(ComponentSource source) {
        this.source = source;
    }
}
