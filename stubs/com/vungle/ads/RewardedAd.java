// Stand-in for an internal class of the Vungle ad SDK (not served): only the members the bundled fragments use.
package com.vungle.ads;

public class RewardedAd {
}
