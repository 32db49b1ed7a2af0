// Stand-in for internals of the Smaato ad SDK (not served): only the members the bundled fragments use.
package playback;

public interface PlayerEvent {
}
