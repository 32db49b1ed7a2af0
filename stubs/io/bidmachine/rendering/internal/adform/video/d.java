// Stand-in for an internal class of the BidMachine SDK (not served): only the members the bundled fragments use.
package io.bidmachine.rendering.internal.adform.video;

public class d {
    public android.net.Uri uri;
    public static void a(d target, android.net.Uri uri) { target.uri = uri; }
}
