// Stand-in for an internal class of the BidMachine SDK (not served): only the members the bundled fragments use.
package io.bidmachine.rendering.internal.adform.video;

public class a_2 {
    public String value;
    public static void g(a_2 target, String value) { target.value = value; }
}
