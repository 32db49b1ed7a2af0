// Stand-in for an R8-merged lambda of the bundled ad SDKs (follow-ups of the AppLovin MAX adapter
// start and of Appodeal's video player), posted to the main thread; the SDKs are not in the
// build, so it does nothing.
package app.bridge;

public class IndexListener implements Runnable {
    private final Object target;
    private final int kind;

    public IndexListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
