// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package suppliers;

public class CachingSupplier implements ValueSupplier, java.io.Serializable {
    public final ValueSupplier delegate;
    private transient boolean computed;
    private transient Object value;
    public CachingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }
    @Override
    public synchronized Object get() {
        if (!computed) {
            value = delegate.get();
            computed = true;
        }
        return value;
    }
}
