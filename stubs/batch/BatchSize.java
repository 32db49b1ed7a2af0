// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package batch;

import android.app.Application;

public class BatchSize {
    public final Application application;
    public BatchSize(Application application) {
        this.application = application;
    }
}
