// Stand-in for an internal class of the Moloco ad SDK (not served): only the members the bundled fragments use.
package com.moloco.sdk.internal.publisher;

import kotlin.jvm.functions.Function1;

public class u {
    public final scope.TopLevelScope scope;
    public final String adUnitId;
    public final com.moloco.sdk.publisher.AdFormatType adFormatType;
    public u(scope.TopLevelScope scope, Function1<Object, Object> createLoader, String adUnitId, Function1<Object, Object> createRenderer, com.moloco.sdk.internal.ortb.b parser, callbacks.DefaultCallbacks callbacks, com.moloco.sdk.publisher.AdFormatType adFormatType) {
        this.scope = scope;
        this.adUnitId = adUnitId;
        this.adFormatType = adFormatType;
    }
}
