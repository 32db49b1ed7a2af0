// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.video.vast.model;

public final class CompanionAds {
    public enum Required { ALL, ANY, NONE }
    public static final class Builder { public Required required;
    public Builder setRequired(Required required) { this.required = required; return this; } }
}
