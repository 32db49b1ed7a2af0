// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package suppliers;

public class NonSerializableCachingSupplier implements ValueSupplier {
    public ValueSupplier delegate;
    private boolean computed;
    private Object value;
    @Override
    public synchronized Object get() {
        if (!computed) {
            value = delegate.get();
            computed = true;
            delegate = null;
        }
        return value;
    }
}
