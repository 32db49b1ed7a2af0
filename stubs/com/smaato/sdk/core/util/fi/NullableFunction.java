// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.core.util.fi;

public interface NullableFunction {
    Object apply(Object value);

    // The identity function's body.
    static Object a(Object value) {
        return value;
    }
}
