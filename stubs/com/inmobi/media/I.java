// Stand-in for an internal class of the InMobi ad SDK (not served): only the members the bundled fragments use.
package com.inmobi.media;

public class I {
}
