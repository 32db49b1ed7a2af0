// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package impression;

import java.util.concurrent.atomic.AtomicInteger;

public class RetryingLoader {
    public final AtomicInteger attemptCounter = new AtomicInteger();
    public void attemptLoad(Object request, int attempt, boolean force) {}
}
