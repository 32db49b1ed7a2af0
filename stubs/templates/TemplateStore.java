// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package templates;

public class TemplateStore {
    public final TemplateContext context;
    public TemplateStore(TemplateContext context) {
        this.context = context;
    }
}
