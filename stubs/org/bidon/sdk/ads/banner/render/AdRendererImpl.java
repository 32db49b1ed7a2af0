// Stand-in for an internal class of the Bidon SDK (not served): only the members the bundled fragments use.
package org.bidon.sdk.ads.banner.render;

public final class AdRendererImpl {
    public static void d(android.widget.FrameLayout container, android.view.View view) { container.removeAllViews(); container.addView(view); }
}
