// Stand-in for a renamed SDK internal: the application module that the bundled Dagger component hands
// to its resource providers.
package app.render.bridge;

public class ResourceHolder {
}
