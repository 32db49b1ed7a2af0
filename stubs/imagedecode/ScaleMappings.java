// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package imagedecode;

public final class ScaleMappings {
    public static final int[] $EnumSwitchMapping$0 = {1, 2};
    private ScaleMappings() {}
}
