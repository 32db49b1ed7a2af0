// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.video.vast.model;

public final class Extension {
    public static final class Builder { public String type;
    public Builder setType(String type) { this.type = type; return this; } }
}
