// Stand-in for an internal class of the Bidon mediation SDK (not served): only the members the bundled fragments use.
package org.bidon.chartboost.impl;

public class i_2 {
    public void e(callbacks.CallbackSet callbacks, options.Options options) {}
}
