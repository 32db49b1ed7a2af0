// Stand-in for a renamed Firebase components internal (Provider).
package app.inject;

public interface DependencyProvider {
    Object get();
}
