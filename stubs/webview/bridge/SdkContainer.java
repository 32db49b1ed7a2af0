// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package webview.bridge;

public class SdkContainer {
    public static final SdkContainer instance = new SdkContainer();
    public final Dependencies dependencies = new Dependencies();
    public static class Dependencies {
        public Component component() {
            return new Component();
        }
    }
    public static class Component {
        public javax.inject.Provider<Object> adTypeConverterProvider() {
            return AdTypeConverter::new;
        }
    }
}
