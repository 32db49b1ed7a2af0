// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.iab.mraid;

public class MraidAdView {
    public final java.util.List<String> executed = new java.util.ArrayList<>();
    public static void onExecute(MraidAdView view, String command) { view.executed.add(command); }
}
