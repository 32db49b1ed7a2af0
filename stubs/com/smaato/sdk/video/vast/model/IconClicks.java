// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.video.vast.model;

public final class IconClicks {
    public static final class Builder { public String iconClickThrough;
    public Builder setIconClickThrough(String url) { this.iconClickThrough = url; return this; } }
}
