// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package templates;

public class TemplateParsingEnvironment {
    public final Object helper;
    public final TemplateStore store;
    public final TemplateContext context;
    public TemplateParsingEnvironment(Object helper, TemplateStore store, TemplateContext context) {
        this.helper = helper;
        this.store = store;
        this.context = context;
    }
}
