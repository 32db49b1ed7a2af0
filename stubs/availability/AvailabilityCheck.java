// Stand-in for a bundled SDK interface (renamed by the bundler): the members the bundled fragments implement.
package availability;

public interface AvailabilityCheck {
    boolean isAvailable();
}
