// Stand-in for a bundled SDK interface (renamed by the bundler): the members the bundled fragments implement.
package lifecycle;

public interface Shutdownable {
    void shutdown();
}
