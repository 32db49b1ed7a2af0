// Stand-in for a bundled SDK's view mode (renamed by the bundler).
package modes;

public enum ViewMode {
    DEFAULT
}
