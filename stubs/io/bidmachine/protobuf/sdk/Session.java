// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.protobuf.sdk;

public final class Session {
    public static final class Builder { public Context.Builder context; public Builder setContext(Context.Builder context) { this.context = context; return this; } }
    public static final class Context { public static final class Builder { public final java.util.List<ContextualData.Builder> data = new java.util.ArrayList<>(); public Builder addData(ContextualData.Builder item) { data.add(item); return this; } } }
}
