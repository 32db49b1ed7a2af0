// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package factories;

public final class ParameterBuilders {
    private ParameterBuilders() {}
    public static builders.ParameterBuilder create() {
        return new builders.ParameterBuilder();
    }
}
