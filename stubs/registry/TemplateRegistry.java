// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package registry;

public class TemplateRegistry {
    public final Object context;
    public final Object errorHandler;
    public final Object helper;
    public final Object parserProvider;
    public TemplateRegistry(Object context, Object errorHandler, Object helper, Object parserProvider) {
        this.context = context;
        this.errorHandler = errorHandler;
        this.helper = helper;
        this.parserProvider = parserProvider;
    }
}
