// Stand-in for an internal class of the Moloco ad SDK (not served): only the members the bundled fragments use.
package com.moloco.sdk.internal.publisher.nativead.model;

import java.util.List;

public class n_2 {
    public List<Object> a;
    public List<Object> b;
    public List<Object> c;
    public List<Object> d;
}
