// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.video.vast.model;

public final class VastTree {
    public static final class Builder { public String version;
    public Builder setVersion(String version) { this.version = version; return this; } }
}
