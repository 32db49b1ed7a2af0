// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.video.vast.model;

public final class ViewableImpression {
    public static final class Builder { public String id;
    public Builder setId(String id) { this.id = id; return this; } }
}
