// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.richmedia.mraid.presenter;

public final class MraidPresenterImpl {
    public static void g(com.smaato.sdk.core.util.Whatever value, com.smaato.sdk.core.util.fi.Consumer consumer) { consumer.accept(value); }
}
