// Stand-in for a renamed Firebase components internal (Deferred.DeferredHandler).
package app.inject;

public interface DependencyListener {
    void handle(DependencyProvider provider);
}
