// Stand-in for an internal class of the Bidon SDK (not served): only the members the bundled fragments use.
package org.bidon.meta.impl;

public class d {
    public com.facebook.ads.AdView c;
}
