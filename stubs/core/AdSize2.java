// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package core;

public class AdSize2 {
    public boolean loaded;
    public String location;
    public String bidId;
    public Object request;
    public AdHolder holder;
    public void reportError(AdErrorEvent event) {}
}
