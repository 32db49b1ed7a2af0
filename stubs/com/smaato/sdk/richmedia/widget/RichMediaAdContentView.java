// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.richmedia.widget;

public class RichMediaAdContentView extends android.widget.FrameLayout {
    public RichMediaAdContentView(android.content.Context context) { super(context); }
    public interface Callback { void onUseCustomClose(Boolean useCustomClose); }
}
