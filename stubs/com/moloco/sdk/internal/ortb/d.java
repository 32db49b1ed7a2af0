// Stand-in for an internal class of the Moloco ad SDK (not served): only the members the bundled fragments use.
package com.moloco.sdk.internal.ortb;

import kotlin.Lazy;

public final class d {
    public static final Lazy<b> a = kotlin.LazyKt.lazy(b::new);
    private d() {}
}
