// Stand-in for an internal class of an ad SDK (not served): only the members the bundled fragments use.
package sg.bigo.ads.api;

public class b_2 {
}
