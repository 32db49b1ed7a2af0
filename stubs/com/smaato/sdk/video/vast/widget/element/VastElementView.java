// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementView {
    public static void e(VastElementView view) {}
    public VastElementPresenter presenter;
    public static void d(VastElementView view, VastElementPresenter presenter) { view.presenter = presenter; }
    public String clickUrl;
    public static void g(VastElementView view, String url) { view.clickUrl = url; }
}
