/*
 * Shared singleton exposing the LoadContext from ContextModule, which is resolved once when this
 * class initializes.
 */
package com.appodeal.ads.context;

public final class ContextHolder {
    public static final ContextHolder INSTANCE = new ContextHolder();

    public final LoadContext context = (LoadContext) ContextModule.contextLazy.getValue();
}
