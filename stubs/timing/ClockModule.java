// Stand-in for a renamed Dagger module of a bundled SDK (not served): provides the clock.
package timing;

import javax.inject.Provider;

public enum ClockModule implements Provider<Object> {
    INSTANCE;

    @Override
    public Object get() {
        return new clock.TimeProvider();
    }
}
