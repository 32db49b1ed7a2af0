// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package builders;

public class RegistryHolder {
    public final Object parent;
    public final registry.TemplateRegistry registry;
    public final Object errorHandler;
    public RegistryHolder(Object parent, registry.TemplateRegistry registry, Object errorHandler) {
        this.parent = parent;
        this.registry = registry;
        this.errorHandler = errorHandler;
    }
}
